/*
 * Shows comments in a list by inflating item_shop_comment_list for each row and handing the whole
 * ShopCommentEntity to the ShopCommentView inside it, which does all field-level rendering.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.shop.R
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.shop.view.ShopCommentView

class ShopCommentListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopCommentEntity, ShopCommentListAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int) = R.layout.item_shop_comment_list

    /**
     * A null holder or entity skips the update, so a recycled row keeps its previous comment
     * content.
     */
    override fun bind(holder: ViewHolder?, entity: ShopCommentEntity?, position: Int) {
        if (holder != null && entity != null) {
            holder.viewShopComment?.updateShopDetailCommentUI(entity)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Looked up once per created row; it is null if the layout has no view_shop_comment, and
         * then bind does nothing.
         */
        val viewShopComment = itemView.findViewById<ShopCommentView?>(R.id.view_shop_comment)
    }
}
