/*
 * Shows a list of ShopEntity rows where each entry's viewType picks one of three layouts: an
 * empty-order block, a title row, or a product card. getItemViewType drives both getLayoutId and
 * onCreateViewHolder. The two header types get a holder with no looked-up views, and all other
 * types get ViewHolder, which bind fills with price, image and store name. isHeaderView lets
 * callers tell those header rows apart from cards.
 */
package com.brilano.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.R
import com.brilano.common.entity.ShopEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

/**
 * @Desc 商品推荐 适配器
 */
class ShopRecommendAdapter(context: Context, type: Any) : BaseRecyclerViewAdapter<ShopEntity, BaseViewHolder>(context, type) {
  companion object {
    const val RECOMMEND_CONTENT = 0
    const val RECOMMEND_EMPTY_ORDER = 1
    const val RECOMMEND_TITLE = 2
  }

  override fun getItemViewType(position: Int): Int {
    // A null entry or a null viewType falls back to RECOMMEND_CONTENT, so that row is drawn as a
    // product card.
    return mDataList[position]?.viewType ?: RECOMMEND_CONTENT
  }

  override fun getLayoutId(viewType: Int): Int {
    // Any type other than 1 or 2, for example 7, gets the product card layout.
    return when (viewType) {
      RECOMMEND_EMPTY_ORDER -> R.layout.item_empty_order
      RECOMMEND_TITLE -> R.layout.item_shop_recommend_title
      else -> R.layout.item_shop_recommend
    }
  }

   /**
    * True only for types 1 and 2; every other value, including 0, counts as a card.
    */
   fun isHeaderView(position: Int): Boolean{
    return  getItemViewType(position) == RECOMMEND_EMPTY_ORDER ||
      getItemViewType(position) == RECOMMEND_TITLE
  }

  override fun bind(holder: BaseViewHolder?, entity: ShopEntity?, position: Int) {
    if (holder == null) {
      return
    }
    // Only ViewHolder rows are filled in; ViewNoDataHolder rows keep whatever their inflated
    // layout shows.
    when(holder){
      is ViewHolder -> {
        holder.tvMoney?.text = StringUtils.getEliminateTwoDot(entity?.price)
        GlideUtils.displayImage(holder.ivShop, entity?.flatPattern)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity?.storeName)
      }
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
    val itemView = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
    // These branches must match getLayoutId, so a card layout always gets the holder that looks up
    // tv_money, iv_shop and tv_title.
    when(viewType){
      RECOMMEND_EMPTY_ORDER, RECOMMEND_TITLE -> {
        return ViewNoDataHolder(itemView)
      }
      else -> {
        return ViewHolder(itemView)
      }
    }
  }

  /**
   * Each field is null if the inflated layout has no view with that id, and bind then skips it
   * through the safe calls.
   */
  class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)
    val ivShop: AppCompatImageView? = itemView.findViewById(R.id.iv_shop)
    val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
  }

  class ViewNoDataHolder(itemView: View) : BaseViewHolder(itemView)
}
