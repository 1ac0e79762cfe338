// Part of the backend stand-in (see BackendStandIn.kt): the JSON shapes the app reads.
package com.bridavan.standin

/**
 * The JSON shapes of the app's entity classes, with their field names, built from the state.
 * Shared by every area, so an entity looks the same wherever it is sent.
 */
object Shapes {

    /** UserInfoEntity (com.brilano.entity): also the data of the login answers. */
    fun userInfo(user: User): Map<String, Any?> = linkedMapOf(
        "uid" to user.uid.toString(),
        "token" to user.token,
        "phone" to user.phone,
        "nikeName" to user.nickname,
        "type" to "0",
        "avatar" to user.avatar,
        "hasPayPassword" to user.hasPayPassword,
        "hasAuthentication" to user.hasAuthentication,
        "nowMoney" to user.money.text(),
        "channelSwitch" to user.channelSwitch,
        "creditAppUser" to creditAppUser(user.credit)
    )

    /** UserInfoEntity.CreditAppUser: present only while the credit line is open. */
    private fun creditAppUser(credit: CreditState): Map<String, Any?>? {
        if (!credit.openMonthPay) return null
        return linkedMapOf(
            "creditAmountResult" to credit.creditAmount.text(),
            "upMonthUnpaidAmount" to (credit.lastBill?.unpaid ?: money("0")).text(),
            "repaymentDate" to credit.repaymentDay
        )
    }

    /** UserCreditEntity (com.brilano.common.entity). */
    fun userCredit(credit: CreditState): Map<String, Any?> = linkedMapOf(
        "status" to credit.status,
        "hasApply" to credit.hasApply,
        "nextApplyTime" to credit.nextApplyTime
    )

    /** ShopAddressEntity (com.brilano.common.entity). */
    fun address(address: Address): Map<String, Any?> = linkedMapOf(
        "id" to address.id.toString(),
        "realName" to address.realName,
        "phone" to address.phone,
        "province" to address.province,
        "city" to address.city,
        "cityId" to address.cityId,
        "district" to address.district,
        "detail" to address.detail,
        "isDefault" to address.isDefault
    )

    /** ShopEntity (com.brilano.common.entity): a row of the home, ranking and hot lists. */
    fun shopItem(product: Product): Map<String, Any?> = linkedMapOf(
        "id" to product.id,
        "storeName" to product.storeName,
        "price" to product.price.text(),
        "flatPattern" to product.image,
        "recycleType" to product.recycleType
    )

    /** ShopOutEntity: one page of a product list. */
    fun shopPage(products: List<Product>, paging: Paging): Map<String, Any?> =
        linkedMapOf("list" to paging.of(products).map(::shopItem))

    /** MenuEntity (com.brilano.common.entity): a category with its icon. */
    fun menu(category: Category): Map<String, Any?> = linkedMapOf(
        "id" to category.id,
        "name" to category.name,
        "url" to category.icon
    )

    /** BannerEntity (com.brilano.common.entity): linkUrl is the picture shown. */
    fun banner(banner: Banner): Map<String, Any?> = linkedMapOf(
        "id" to banner.id,
        "linkUrl" to banner.image,
        "jumpUrl" to banner.jumpUrl
    )
}
