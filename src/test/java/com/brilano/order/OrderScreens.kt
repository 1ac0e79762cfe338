package com.brilano.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridavan.host.texts
import com.bridavan.standin.BackendStandIn
import com.bridavan.standin.ShopData
import com.bridavan.standin.Sku

/** Helpers the order tests share: finding and tapping the views of the screens they drive. */

fun Activity.id(name: String) = resources.getIdentifier(name, "id", packageName)

fun Activity.shows(text: String) = shownTexts(window.decorView).any { it.contains(text) }

/** The texts of the views under [view] that are visible (a gone list keeps its old rows). */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.tap(name: String) = check(findViewById<View>(id(name))!!.performClick())

/** The first view under [root] whose own text is [text]. */
fun withText(root: View, text: String): View? = when {
    root is android.widget.TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { withText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

fun Activity.tapText(text: String) = check(withText(window.decorView, text)!!.performClick())

/** Row [index] shown by the RecyclerView with id [list] under [root]. */
fun View.row(list: String, index: Int): View =
    findViewById<RecyclerView>(resources.getIdentifier(list, "id", context.packageName))!!.getChildAt(index)!!

fun View.tap(name: String) = check(findViewById<View>(resources.getIdentifier(name, "id", context.packageName))!!.performClick())

/** The shop's sku [index] of a product: its id is what the app sends as attrValueId. */
fun BackendStandIn.sku(productId: Int, index: Int = 0): Sku = withState { area { ShopData(this) }.skusOf(productId)[index] }

/** The row of the RecyclerView with id [list] under [root] that shows [text]. */
fun View.rowShowing(list: String, text: String): View {
    val rows = findViewById<RecyclerView>(resources.getIdentifier(list, "id", context.packageName))!!
    return (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }
}
