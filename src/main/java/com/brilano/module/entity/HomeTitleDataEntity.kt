/*
 * Holds home page header data as one value: banner, menu and explosiveMoney lists plus display
 * settings, with flags such as isShowCategory stored as String? rather than Boolean.
 */
package com.brilano.module.entity

import com.brilano.common.entity.BannerEntity
import com.brilano.common.entity.MenuEntity

/**
 * Every property is a nullable var, and each list can also hold null elements, so readers must
 * check both the list and its items.
 */
data class HomeTitleDataEntity(
    var banner: MutableList<BannerEntity?>?,
    var menuCategoryList: MutableList<MenuEntity?>?,
    var categoryPageConfig: String?,
    var consumerHotline: String?,
    var explosiveMoney: MutableList<ExplosiveMoneyEntity?>?,
    var homePageSaleListStyle: String?,
    var isShowCategory: String?,
    var logoUrl: String?,
    var telephoneServiceSwitch: String?
)
