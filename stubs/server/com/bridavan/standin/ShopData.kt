// Part of the backend stand-in (see BackendStandIn.kt): the shop area's state.
package com.bridavan.standin

import java.math.BigDecimal

/** One label of a product's specs (colour, size...) and the values it offers, in order. */
class SkuLabel(val id: Int, val name: String, val values: List<String>)

/**
 * One spec combination of a product: its values in label order, joined by commas in [text]
 * (what the app matches the picked values against), its own price, picture and stock.
 */
class Sku(val id: Int, val productId: Int, val values: List<String>, val price: BigDecimal, val image: String, var stock: Int) {
    val text: String get() = values.joinToString(",")
}

class ProductReview(
    val productId: Int,
    val nickname: String,
    val avatar: String,
    val score: Int,
    val comment: String,
    val createTime: String
)

/** A row of a user's cart: one sku of one product and how many. */
class CartRow(val id: Int, val uid: Int, val productId: Int, val skuId: Int, var cartNum: Int)

/**
 * The shop's own state: the spec labels and skus of every product and their reviews (shipped as
 * data, made for each product of the catalog when first asked for), and each user's cart and
 * collection.
 */
class ShopData(private val state: BackendState) {

    val labels = HashMap<Int, List<SkuLabel>>()
    val skus = mutableListOf<Sku>()
    val reviews = mutableListOf<ProductReview>()
    val carts = mutableListOf<CartRow>()
    /** uid -> ids of the products the user collected. */
    val collections = HashMap<Int, MutableSet<Int>>()

    private var nextCartId = 1

    /** Makes the specs, skus and reviews of the catalog's products that have none yet. */
    private fun built(): ShopData {
        for (product in state.products) {
            if (product.id in labels) continue
            val specs = SPECS[product.categoryId].orEmpty()
            val productLabels = specs.mapIndexed { i, (name, values) -> SkuLabel(product.id * 10 + i + 1, name, values) }
            labels[product.id] = productLabels
            // every combination of the label values; a product without labels has one plain sku
            var combos = listOf(emptyList<String>())
            for (label in productLabels) combos = combos.flatMap { c -> label.values.map { c + it } }
            combos.forEachIndexed { i, values ->
                // a later value of a label costs more: 10% of the price per step, in whole yuan
                val steps = values.withIndex().sumOf { (l, v) -> productLabels[l].values.indexOf(v) }
                val extra = (product.price * BigDecimal("0.10")).setScale(0, java.math.RoundingMode.DOWN) * BigDecimal(steps)
                // the picture of its first label's value (a colour shows that colour)
                val picture = if (values.isEmpty()) 0 else productLabels[0].values.indexOf(values[0])
                val image = product.sliderImages[picture % product.sliderImages.size]
                skus += Sku(product.id * 100 + i + 1, product.id, values, money((product.price + extra).toPlainString()), image, product.stock)
            }
            val count = (product.id * 11 + 4) % 19
            for (n in 0 until count) {
                val who = REVIEWERS[(product.id + n) % REVIEWERS.size]
                reviews += ProductReview(
                    productId = product.id,
                    nickname = who,
                    avatar = Seed.DEFAULT_AVATAR,
                    score = 5 - (product.id + n * 3) % 4,
                    comment = REVIEW_TEXTS[(product.id * 3 + n) % REVIEW_TEXTS.size],
                    createTime = String.format("2024-%02d-%02d 10:%02d:00", 1 + (n % 12), 1 + (n * 7 % 28), n % 60)
                )
            }
        }
        return this
    }

    fun labelsOf(productId: Int): List<SkuLabel> = built().labels[productId].orEmpty()

    fun skusOf(productId: Int): List<Sku> = built().skus.filter { it.productId == productId }

    fun sku(id: Int?): Sku? = built().skus.firstOrNull { it.id == id }

    /** Newest first, as the list shows them. */
    fun reviewsOf(productId: Int): List<ProductReview> =
        built().reviews.filter { it.productId == productId }.sortedByDescending { it.createTime }

    fun cartOf(user: User): List<CartRow> = carts.filter { it.uid == user.uid }.sortedByDescending { it.id }

    fun cartRow(user: User, id: Int?): CartRow? = carts.firstOrNull { it.uid == user.uid && it.id == id }

    /** Adds [num] of the sku to the user's cart, onto the row that already holds it if any. */
    fun addToCart(user: User, sku: Sku, num: Int): CartRow {
        carts.firstOrNull { it.uid == user.uid && it.skuId == sku.id }?.let {
            it.cartNum += num
            return it
        }
        return CartRow(nextCartId++, user.uid, sku.productId, sku.id, num).also { carts += it }
    }

    fun collected(user: User?): MutableSet<Int> =
        if (user == null) mutableSetOf() else collections.getOrPut(user.uid) { mutableSetOf() }

    private companion object {
        /** The spec labels of each category's products. */
        val SPECS: Map<Int, List<Pair<String, List<String>>>> = mapOf(
            1 to listOf("颜色" to listOf("曜石黑", "冰川白", "远峰蓝"), "套餐" to listOf("官方标配", "碎屏保套装")),
            2 to listOf("颜色" to listOf("深空灰", "银色"), "配置" to listOf("16G+512G", "32G+1T")),
            3 to listOf("颜色" to listOf("深空灰", "星光色"), "容量" to listOf("128G", "256G")),
            4 to listOf("颜色" to listOf("黑色", "白色")),
            5 to listOf("表带" to listOf("氟橡胶表带", "真皮表带")),
            6 to listOf("套餐" to listOf("单机身", "标准套机")),
            8 to listOf("颜色" to listOf("白色", "灰色")),
            10 to listOf("规格" to listOf("单支装", "礼盒装"))
        )

        val REVIEWERS = listOf("小*蓝", "阿*明", "王**", "李*华", "陈*", "周**", "吴*婷")

        val REVIEW_TEXTS = listOf(
            "包装完好，物流很快，用着很顺手。",
            "和描述一致，性价比不错。",
            "第二次回购了，质量稳定。",
            "颜色很正，做工精细。",
            "客服耐心，发货及时。",
            "一般般，还可以再改进。",
            "送给家人的，很喜欢。"
        )
    }
}
