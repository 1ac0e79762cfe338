package com.brilano.mine.entity

/**
 * One title/value row of the withdrawal detail sheets. A null or -1 color means the default text
 * color.
 */
class LoanDetailEntity(
    var title: String? = null,
    var desc: String? = null,
    var color: Int? = null
)
