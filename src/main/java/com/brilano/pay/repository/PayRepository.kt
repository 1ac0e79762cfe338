/*
 * Exposes the Alipay SDK and the payment endpoints of PayService through one object that view
 * models call. The Alipay call runs synchronously through PayTask. The four suspend methods pass
 * their request body or query map unchanged to PayService and return its nullable response without
 * checking it.
 */
package com.brilano.pay.repository

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.brilano.base.BaseResultData
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.pay.entity.MonthPayRecallEntity
import com.brilano.pay.entity.ShopPayEntity
import com.brilano.pay.service.PayService
import okhttp3.RequestBody

class PayRepository(private val api: PayService) {

    /**
     * 支付宝
     * */
    fun getAliPay(activity: Activity?,orderInfo: String?): Map<String, String> {
       // payV2 returns only when the Alipay flow ends, and its result map is returned as is; true
       // asks the SDK to show its loading indicator.
       return PayTask(activity).payV2(orderInfo, true)
    }

    /**
     * 创建支付订单
     * */
    suspend fun getCreateOrder(body: RequestBody?):BaseResultData<OrderNoResultEntity>?{
        // Exceptions from the service are not caught here; ShopPayViewModel catches them with
        // runCatching.
        return api.getCreateOrder(body)
    }

    /**
     * 支付订单
     * */
    suspend fun getPayOrder(body: RequestBody?):BaseResultData<ShopPayEntity>?{
        return api.getPayOrder(body)
    }

    /**
     * 海南星级通额度还款详情接口
     * */
    suspend fun getUserCreditDetail(map: Map<String,String>?):BaseResultData<UserCreditEntity>?{
        return api.getUserCreditDetail(map)
    }
    /**
     * 海南星级通额度---还款
     * */
    suspend fun getRecallMonthMoney(body: RequestBody?):BaseResultData<MonthPayRecallEntity>?{
        return api.getRecallMonthMoney(body)
    }
}
