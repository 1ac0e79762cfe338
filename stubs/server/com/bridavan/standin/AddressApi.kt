// Part of the backend stand-in (see BackendStandIn.kt): delivery addresses and the region tree.
package com.bridavan.standin

import com.google.gson.JsonObject

/**
 * The user's delivery addresses (OrderService): list, detail, add or edit, delete, set the
 * default, and the province / city / district tree the address form picks from. Every handler
 * here needs a user.
 */
class AddressApi(private val state: BackendState) {

    private fun mine(user: User): List<Address> =
        state.addresses.filter { it.uid == user.uid }.sortedWith(compareByDescending<Address> { it.isDefault }.thenByDescending { it.id })

    private fun mine(user: User, id: String?): Address? = state.addresses.firstOrNull { it.uid == user.uid && it.id.toString() == id }

    /** GET /api/app/address/list?page&limit: the default address first, then the newest. */
    fun list(call: Call, user: User): Reply =
        Replies.ok(linkedMapOf("list" to call.paging().of(mine(user)).map(Shapes::address)))

    /** GET /api/app/address/detail/{id}. */
    fun detail(call: Call, user: User): Reply {
        val address = mine(user, call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "地址不存在")
        return Replies.ok(Shapes.address(address))
    }

    /**
     * POST /api/app/address/edit {address{province, city, cityId?, district}, detail, isDefault,
     * phone, realName, id?}: a new address, or a change to the one with that id. A default
     * address takes the place of the old default; the user's first address is the default.
     */
    fun edit(call: Call, user: User): Reply {
        val region = call.json.get("address")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        val realName = call.json.text("realName")
        val phone = call.json.text("phone")
        val detail = call.json.text("detail")
        val province = region.text("province")
        val city = region.text("city")
        val district = region.text("district")
        val isDefault = call.json.get("isDefault")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        when {
            realName.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请填写收货人姓名")
            !Regex("1\\d{10}").matches(phone) -> return Replies.fail(Replies.BAD_REQUEST, "请填写正确的手机号")
            province.isEmpty() || city.isEmpty() || district.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请选择所在地区")
            detail.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请填写详细地址")
        }
        val id = call.jsonString("id")?.takeIf { it.isNotEmpty() }
        val address = if (id == null) {
            state.addAddress(user, realName, phone, province, city, region.text("cityId"), district, detail, isDefault)
        } else {
            val old = mine(user, id) ?: return Replies.fail(Replies.BAD_REQUEST, "地址不存在")
            old.realName = realName
            old.phone = phone
            old.province = province
            old.city = city
            old.cityId = region.text("cityId")
            old.district = district
            old.detail = detail
            if (isDefault) makeDefault(user, old) else old.isDefault = false
            old
        }
        return Replies.ok(Shapes.address(address))
    }

    /** POST /api/app/address/del {id}: when the default goes, the newest address left becomes the default. */
    fun delete(call: Call, user: User): Reply {
        val address = mine(user, call.jsonString("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "地址不存在")
        state.addresses.remove(address)
        if (address.isDefault) mine(user).firstOrNull()?.isDefault = true
        return Replies.ok("删除成功")
    }

    /** POST /api/app/address/default/set {id}. */
    fun setDefault(call: Call, user: User): Reply {
        val address = mine(user, call.jsonString("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "地址不存在")
        makeDefault(user, address)
        return Replies.ok(Shapes.address(address))
    }

    private fun makeDefault(user: User, address: Address) {
        state.addresses.filter { it.uid == user.uid }.forEach { it.isDefault = it === address }
    }

    /** GET /api/app/address/list/tree: provinces with their cities and districts (the picker's Province, City, County). */
    fun tree(call: Call, user: User): Reply = Replies.ok(
        AddressTree.provinces.map { province ->
            linkedMapOf(
                "areaId" to province.id,
                "areaName" to province.name,
                "cities" to province.children.map { city ->
                    linkedMapOf(
                        "areaId" to city.id,
                        "areaName" to city.name,
                        "provinceId" to province.id,
                        "counties" to city.children.map { county ->
                            linkedMapOf("areaId" to county.id, "areaName" to county.name, "cityId" to city.id)
                        }
                    )
                }
            )
        }
    )
}

/** The regions addresses are picked from: provinces, their cities and the cities' districts, with their codes. */
object AddressTree {

    class Area(val id: String, val name: String, val children: List<Area> = emptyList())

    val provinces = listOf(
        Area("110000", "北京市", listOf(
            Area("110100", "北京市", listOf(Area("110101", "东城区"), Area("110105", "朝阳区"), Area("110108", "海淀区")))
        )),
        Area("310000", "上海市", listOf(
            Area("310100", "上海市", listOf(Area("310101", "黄浦区"), Area("310104", "徐汇区"), Area("310115", "浦东新区")))
        )),
        Area("330000", "浙江省", listOf(
            Area("330100", "杭州市", listOf(Area("330102", "上城区"), Area("330106", "西湖区"), Area("330110", "余杭区"))),
            Area("330200", "宁波市", listOf(Area("330203", "海曙区"), Area("330212", "鄞州区")))
        )),
        Area("440000", "广东省", listOf(
            Area("440100", "广州市", listOf(Area("440103", "荔湾区"), Area("440104", "越秀区"), Area("440106", "天河区"))),
            Area("440300", "深圳市", listOf(Area("440303", "罗湖区"), Area("440304", "福田区"), Area("440305", "南山区")))
        ))
    )
}
