package com.brilano.mine.entity

/**
 * Withdrawal records (GET /api/app/user/finance/extract/record).
 */
class WithDrawRecordShell(
    var list: List<WithDrawRecord>? = null
)
