/*
 * Forwards wallet calls straight to WalletService with no caching, mapping or error handling.
 * These cover the payment password, petty-cash and regular withdrawals, withdrawal records and
 * monthly bills.
 */
package com.brilano.mine.repository

import com.brilano.mine.service.WalletService
import okhttp3.RequestBody

/**
 * Two methods reach the same endpoints as MineRepository's invite-list and credit calls, so either
 * repository can serve them.
 */
class WalletRepository(private val api: WalletService) {
    suspend fun getSendPasswordCode(body: RequestBody?) = api.getSendPasswordCode(body)
    suspend fun getSetPayPassword(body: RequestBody?) = api.getSetPayPassword(body)
    suspend fun getUserInviteList(map: Map<String, String>?) = api.getUserInviteList(map)
    suspend fun getMineCredit(map: Map<String, String>?) = api.getMineCredit(map)
    suspend fun getTakeBackUpMoney(body: RequestBody?) = api.getTakeBackUpMoney(body)
    suspend fun getWithDraw(body: RequestBody?) = api.getWithDraw(body)
    suspend fun getWithDrawRecord(map: Map<String, String>?) = api.getWithDrawRecord(map)

    suspend fun getUserMonthPayList(map: Map<String, String>?) =
        api.getUserMonthPayList(map)

    suspend fun getWithDrawUserInfo(map: Map<String, String>?) =
        api.getWithDrawUserInfo(map)
}
