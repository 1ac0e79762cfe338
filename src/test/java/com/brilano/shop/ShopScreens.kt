package com.brilano.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.bridavan.host.texts

// What the shop tests do on a screen, as a user would: find views by id or text, and tap.

fun Activity.id(name: String) = resources.getIdentifier(name, "id", packageName)

fun Activity.view(name: String): View = findViewById(id(name))!!

fun Activity.text(name: String) = (view(name) as TextView).text.toString()

fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

fun View.textView(text: String): TextView = find(this) { it is TextView && it.text.toString() == text } as TextView

/** Taps the text: the nearest view under the finger that takes clicks gets the click. */
fun View.tap(text: String) {
    var v: View = textView(text)
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

fun Activity.tap(text: String) = window.decorView.tap(text)

private fun find(view: View, match: (View) -> Boolean): View? {
    if (match(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
    return null
}

/**
 * Order confirmation comes with the order screens; while they are not in the build, its route
 * leads to a plain activity, so the push and what it carries can be seen.
 */
fun routeOrderConfirmation() {
    val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
    fun <T> field(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as T
    if (field<Map<String, Any>>("groupsIndex").containsKey("module_order")) return
    val path = "/module_order/shop_config_order"
    field<MutableMap<String, RouteMeta>>("routes")[path] =
        RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, "module_order", null, -1, Int.MIN_VALUE)
}
