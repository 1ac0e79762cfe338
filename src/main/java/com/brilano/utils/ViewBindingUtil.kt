package com.brilano.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view binding of a list row, made once per row view with [bind] and kept in the view's tag,
 * so a recycled row reuses its binding.
 */
object ViewBindingUtil {

    fun <VB : ViewBinding> getBinding(holder: RecyclerView.ViewHolder, bind: (View) -> VB): VB {
        val itemView = holder.itemView
        @Suppress("UNCHECKED_CAST")
        val kept = itemView.tag as? VB
        return kept ?: bind(itemView).also { itemView.tag = it }
    }
}
