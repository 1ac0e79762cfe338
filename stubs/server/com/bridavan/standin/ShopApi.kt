// Part of the backend stand-in (see BackendStandIn.kt): product detail, cart, collect, comments, search.
package com.bridavan.standin

/**
 * The shop (ShopService): categories, product lists and detail, reviews, and each user's
 * collection and cart. Catalog reads are public (the detail says whether the caller collected the
 * product when a token comes with it); the cart and the collection need a user.
 */
class ShopApi(private val state: BackendState) {

    private val shop: ShopData get() = state.area { ShopData(state) }

    /** GET /api/app/category/list: every category (ShopSortEntity). */
    fun categories(call: Call): Reply =
        Replies.ok(linkedMapOf("list" to state.categoriesInOrder().map(Shapes::menu)))

    /**
     * GET /api/app/products?cid|keyword&page&limit: the products of a category, or those whose
     * name holds the keyword (ignoring case), one page (ShopSortShopEntity).
     */
    fun products(call: Call): Reply {
        val cid = call.query("cid")?.trim().orEmpty()
        val keyword = call.query("keyword")?.trim().orEmpty()
        if (call.query("cid") == null && call.query("keyword") == null) {
            return Replies.fail(Replies.BAD_REQUEST, "缺少分类或关键字")
        }
        val found = state.products
            .filter { cid.isEmpty() || it.categoryId.toString() == cid }
            .filter { keyword.isEmpty() || it.storeName.contains(keyword, ignoreCase = true) }
            .sortedBy { it.id }
        return Replies.ok(linkedMapOf("list" to call.paging().of(found).map(::listItem)))
    }

    /** GET /api/app/product/detail/{id}: the product, its spec labels and skus (ShopDetailEntity). */
    fun detail(call: Call): Reply {
        val product = productOf(call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "商品不存在")
        val user = state.userByToken(call.token)
        val labels = shop.labelsOf(product.id)
        val skus = shop.skusOf(product.id)
        val info = listItem(product) + linkedMapOf(
            "specType" to labels.isNotEmpty(),
            "content" to "<p>${product.content}</p><p>销量 <b>${product.sales}</b> 件</p>",
            "sliderImageList" to product.sliderImages
        )
        return Replies.ok(
            linkedMapOf(
                "productInfo" to info,
                "productAttr" to labels.mapIndexed { l, label ->
                    linkedMapOf(
                        "id" to label.id,
                        "attrName" to label.name,
                        "attrDetailList" to label.values.mapIndexed { i, value ->
                            // the first label's values show the picture of a sku having them
                            val image = if (l == 0) skus.first { it.values[0] == value }.image else null
                            linkedMapOf("attrValue" to value, "image" to image?.let { call.origin + it })
                        }
                    )
                },
                "productValueList" to skus.map { sku ->
                    linkedMapOf(
                        "id" to sku.id,
                        "productId" to sku.productId.toString(),
                        "sku" to sku.text,
                        "price" to sku.price.text(),
                        "image" to sku.image
                    )
                },
                "userCollect" to (product.id in shop.collected(user))
            )
        )
    }

    /**
     * GET /api/app/reply/list/{id}?type&page&limit: a page of the product's reviews, newest first,
     * and how many there are (ShopCommentOutEntity). type 0 all, 1 good (4-5 stars), 2 middling
     * (3), 3 poor (0-2).
     */
    fun reviews(call: Call): Reply {
        val product = productOf(call.pathParam("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "商品不存在")
        val all = shop.reviewsOf(product.id)
        val picked = when (call.query("type") ?: "0") {
            "0" -> all
            "1" -> all.filter { it.score >= 4 }
            "2" -> all.filter { it.score == 3 }
            "3" -> all.filter { it.score <= 2 }
            else -> return Replies.fail(Replies.BAD_REQUEST, "评价类型不正确")
        }
        return Replies.ok(
            linkedMapOf(
                "total" to picked.size,
                "list" to call.paging().of(picked).map {
                    linkedMapOf(
                        "nickname" to it.nickname,
                        "avatar" to it.avatar,
                        "score" to it.score,
                        "comment" to it.comment,
                        "createTime" to it.createTime
                    )
                }
            )
        )
    }

    /** POST /api/app/collect/add {category, id}: the user collects the product. */
    fun collect(call: Call, user: User): Reply {
        val product = productOf(call.jsonString("id")) ?: return Replies.fail(Replies.BAD_REQUEST, "商品不存在")
        shop.collected(user) += product.id
        return Replies.ok(null, "收藏成功")
    }

    /** POST /api/app/collect/delete {productId}: the product leaves the user's collection. */
    fun uncollect(call: Call, user: User): Reply {
        val product = productOf(call.jsonString("productId")) ?: return Replies.fail(Replies.BAD_REQUEST, "商品不存在")
        if (!shop.collected(user).remove(product.id)) return Replies.fail(Replies.BAD_REQUEST, "未收藏该商品")
        return Replies.ok(null, "已取消收藏")
    }

    /**
     * POST /api/app/cart/save {cartNum, productId, productAttrUnique}: adds that many of the sku to
     * the cart and answers the row's id (ShopAddCarEntity).
     */
    fun cartSave(call: Call, user: User): Reply {
        val product = productOf(call.jsonString("productId")) ?: return Replies.fail(Replies.BAD_REQUEST, "商品不存在")
        val num = call.jsonString("cartNum")?.toIntOrNull()
        if (num == null || num < 1) return Replies.fail(Replies.BAD_REQUEST, "数量不正确")
        val sku = shop.sku(call.jsonString("productAttrUnique")?.toIntOrNull())?.takeIf { it.productId == product.id }
            ?: return Replies.fail(Replies.BAD_REQUEST, "请选择商品规格")
        val inCart = shop.cartOf(user).firstOrNull { it.skuId == sku.id }?.cartNum ?: 0
        if (inCart + num > sku.stock) return Replies.fail(Replies.BAD_REQUEST, "库存不足")
        return Replies.ok(linkedMapOf("cartId" to shop.addToCart(user, sku, num).id))
    }

    /** GET /api/app/cart/list?page&limit: the user's cart rows, newest first (ShopOutCarEntity). */
    fun cartList(call: Call, user: User): Reply =
        Replies.ok(linkedMapOf("list" to call.paging().of(shop.cartOf(user)).map(::cartItem)))

    /** POST /api/app/cart/num?id&number: sets a row's count (1 up to the stock). */
    fun cartNum(call: Call, user: User): Reply {
        val row = shop.cartRow(user, call.query("id")?.toIntOrNull())
            ?: return Replies.fail(Replies.BAD_REQUEST, "购物车里没有这件商品")
        val number = call.query("number")?.toIntOrNull()
        if (number == null || number < 1) return Replies.fail(Replies.BAD_REQUEST, "数量不能小于1")
        if (number > (shop.sku(row.skuId)?.stock ?: 0)) return Replies.fail(Replies.BAD_REQUEST, "库存不足")
        row.cartNum = number
        return Replies.ok(null, "修改成功")
    }

    /** POST /api/app/cart/delete {ids: [..]}: removes those rows of the user's cart. */
    fun cartDelete(call: Call, user: User): Reply {
        val ids = call.json.get("ids")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { runCatching { it.asInt }.getOrNull() }.orEmpty()
        if (ids.isEmpty()) return Replies.fail(Replies.BAD_REQUEST, "请选择要删除的商品")
        val rows = ids.map { shop.cartRow(user, it) ?: return Replies.fail(Replies.BAD_REQUEST, "购物车里没有这件商品") }
        shop.carts.removeAll(rows)
        return Replies.ok(null, "删除成功")
    }

    /**
     * GET /api/app/cart/count?numType&type: how much is in the cart (ShopCarSumEntity): the
     * pieces when numType is true, else the rows. type is total or sum (every row here is valid,
     * so both count the whole cart).
     */
    fun cartCount(call: Call, user: User): Reply {
        if (call.query("type") !in setOf("total", "sum")) return Replies.fail(Replies.BAD_REQUEST, "类型不正确")
        val rows = shop.cartOf(user)
        val count = if (call.query("numType") == "true") rows.sumOf { it.cartNum } else rows.size
        return Replies.ok(linkedMapOf("count" to count))
    }

    private fun productOf(id: String?): Product? = state.products.firstOrNull { it.id.toString() == id?.trim() }

    /** ShopInfoEntity, as the lists send it. */
    private fun listItem(product: Product): Map<String, Any?> = linkedMapOf(
        "id" to product.id,
        "storeName" to product.storeName,
        "price" to product.price.text(),
        "flatPattern" to product.image
    )

    /** ShopCarEntity. */
    private fun cartItem(row: CartRow): Map<String, Any?> {
        val product = state.products.first { it.id == row.productId }
        val sku = shop.sku(row.skuId)
        return linkedMapOf(
            "id" to row.id.toString(),
            "attrId" to row.skuId.toString(),
            "productId" to row.productId.toString(),
            "image" to (sku?.image ?: product.image),
            "price" to (sku?.price ?: product.price).text(),
            "storeName" to product.storeName,
            "suk" to sku?.text.orEmpty(),
            "cartNum" to row.cartNum,
            "recycleType" to product.recycleType
        )
    }
}
