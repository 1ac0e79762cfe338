package com.brilano.module.entity

import com.brilano.common.entity.ShopEntity

/**
 * One row of the home list, built on the client: viewType 0 is the title row (banner and
 * catalogue from titleData), 1 a ranking shop and 3 a recommended shop (data).
 */
class HomeDataEntity(
    var viewType: Int = 0,
    var titleData: HomeTitleDataEntity? = null,
    var data: ShopEntity? = null
)
