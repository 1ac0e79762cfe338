// Part of the backend stand-in (see BackendStandIn.kt): the seeded catalog, versions and demo user.
package com.bridavan.standin

/**
 * The state the stand-in starts from (and reset() returns to): a catalog, home banners and
 * settings, the images they name, one app release no newer than the app itself, and one demo
 * user with a default address.
 */
object Seed {

    const val DEFAULT_AVATAR = "/images/avatar-default.png"
    const val DEMO_PHONE = "13800138000"

    private val palette = intArrayOf(
        0xE53935, 0x8E24AA, 0x3949AB, 0x039BE5, 0x00897B, 0x7CB342,
        0xFDD835, 0xFB8C00, 0x6D4C41, 0x546E7A, 0xD81B60, 0x43A047
    )

    private fun colour(i: Int) = palette[Math.floorMod(i, palette.size)]

    private class Item(
        val category: Int, val name: String, val price: String, val sales: Int,
        val rank: Int? = null, val premium: Int? = null
    )

    private val categories = listOf(
        1 to "手机", 2 to "电脑", 3 to "平板", 4 to "耳机", 5 to "手表",
        6 to "相机", 7 to "黄金", 8 to "家电", 9 to "配件", 10 to "美妆"
    )

    private val items = listOf(
        Item(1, "旗舰手机 Pro 256G", "6999.00", 1820, rank = 1, premium = 1),
        Item(1, "轻薄手机 5G 128G", "2599.00", 2630, rank = 3, premium = 2),
        Item(1, "影像手机 Ultra 512G", "8999.00", 740, premium = 3),
        Item(2, "轻薄笔记本 14英寸", "5499.00", 960, rank = 2, premium = 4),
        Item(2, "游戏笔记本 16英寸", "8299.00", 410, premium = 5),
        Item(2, "一体机电脑 24英寸", "6799.00", 150),
        Item(3, "平板电脑 11英寸", "3299.00", 1330, rank = 4, premium = 6),
        Item(3, "学习平板 10英寸", "1599.00", 880),
        Item(3, "绘画平板 13英寸", "4599.00", 260, premium = 7),
        Item(4, "降噪耳机 头戴式", "1899.00", 1540, rank = 5, premium = 8),
        Item(4, "真无线耳机", "899.00", 3120, rank = 6),
        Item(4, "运动耳机 挂耳式", "399.00", 1710),
        Item(5, "智能手表 46mm", "2299.00", 1260, rank = 7, premium = 9),
        Item(5, "儿童手表 4G", "699.00", 940),
        Item(5, "运动手环", "249.00", 2890),
        Item(6, "微单相机 套机", "7499.00", 320, premium = 10),
        Item(6, "运动相机", "2798.00", 610, rank = 8),
        Item(6, "拍立得相机", "599.00", 1050),
        Item(7, "足金手镯 20g", "11800.00", 230, rank = 9, premium = 11),
        Item(7, "足金项链 8g", "4780.00", 410, premium = 12),
        Item(7, "投资金条 50g", "28900.00", 120),
        Item(8, "扫地机器人", "2999.00", 720, rank = 10, premium = 13),
        Item(8, "空气净化器", "1699.00", 530),
        Item(8, "电动牙刷", "299.00", 2240),
        Item(9, "氮化镓快充 65W", "199.00", 3540, premium = 14),
        Item(9, "磁吸充电宝 10000mAh", "259.00", 2760),
        Item(9, "手机壳 透明款", "59.00", 4180),
        Item(10, "精华液 50ml", "799.00", 1380, premium = 15),
        Item(10, "口红礼盒", "499.00", 1620),
        Item(10, "防晒霜 60ml", "229.00", 2050)
    )

    fun fill(state: BackendState) {
        val images = state.images

        // app: one release, the same versionCode as the app, so no update is offered
        state.versions += AppVersion(1, "1.0.0", "首个版本")
        state.splashImage = "/images/splash.png"
        images["splash.png"] = ImageSpec(375, 667, 0x0D62C5)
        images["logo.png"] = ImageSpec(120, 120, 0x3BD6CC)
        images["avatar-default.png"] = ImageSpec(120, 120, 0x9E9E9E)

        state.homeConfig = HomeConfig(
            logoUrl = "/images/logo.png",
            consumerHotline = "400-800-1234",
            telephoneServiceSwitch = "1",
            categoryPageConfig = "1",
            homePageSaleListStyle = "1",
            explosiveCount = 3
        )

        for ((id, name) in categories) {
            val icon = "category-$id.png"
            images[icon] = ImageSpec(96, 96, colour(id))
            state.categories += Category(id, name, "/images/$icon", id)
        }

        items.forEachIndexed { i, item ->
            val id = i + 1
            images["product-$id.png"] = ImageSpec(300, 300, colour(id))
            val sliders = (1..3).map { n ->
                images["product-$id-$n.png"] = ImageSpec(750, 750, colour(id + n))
                "/images/product-$id-$n.png"
            }
            state.products += Product(
                id = id,
                categoryId = item.category,
                storeName = item.name,
                price = money(item.price),
                image = "/images/product-$id.png",
                sliderImages = sliders,
                content = "${item.name}，正品行货，全国联保。",
                sales = item.sales,
                stock = 100,
                rank = item.rank,
                premiumRank = item.premium,
                recycleType = when (item.category) {
                    7 -> 1
                    1 -> 2
                    else -> null
                }
            )
        }

        listOf(1, 4, 19).forEachIndexed { i, productId ->
            val id = i + 1
            images["banner-$id.png"] = ImageSpec(750, 300, colour(id * 5))
            state.banners += Banner(id, "/images/banner-$id.png", "/module_shop/shop_detail?id=$productId", id)
        }

        val demo = state.createUser(DEMO_PHONE)
        state.addAddress(
            demo, realName = "张三", phone = DEMO_PHONE, province = "广东省", city = "深圳市",
            cityId = "440300", district = "南山区", detail = "科技园路1号", isDefault = true
        )
    }
}
