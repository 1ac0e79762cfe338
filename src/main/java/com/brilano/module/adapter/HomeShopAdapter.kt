/*
 * Feeds a home shop RecyclerView that mixes a header row, ranked sort rows and plain product rows.
 * getItemViewType reads each HomeDataEntity's viewType, getLayoutId and onCreateViewHolder turn
 * that type into a layout and a matching holder, and bind then branches on the holder's class to
 * fill it. The header fills a banner and a category view, while the other two rows show price,
 * image and a recycle badge. Items come from the inherited mDataList and views are inflated with
 * the inherited mLayoutInflater.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.adapter.ViewBindingSampleAdapter
import com.brilano.common.entity.BannerEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.module.R
import com.brilano.module.entity.HomeDataEntity
import com.brilano.module.view.HomeCatalogueView
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.zhpan.bannerview.BannerViewPager

class HomeShopAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<HomeDataEntity, BaseViewHolder>(context, type) {

    /**
     * Any viewType other than 0 or 1 (for example 2 or 3) falls through to the product layout and
     * ViewHolder.
     */
    companion object {
        // 首页标题类型
        const val SHOP_HOME_TITLE = 0

        // 产品列表类型
        const val SHOP_CONTENT_SORT = 1

        // 产品类型
        const val SHOP_CONTENT_NORMAL = 3
    }

    /**
     * Turns a null banner list into an empty one, so the banner's create call always gets a
     * non-null list.
     */
    private fun getPicList(bannerData: MutableList<BannerEntity?>?): MutableList<BannerEntity?> {
        if (bannerData == null) {
            return ArrayList()
        }
        return bannerData
    }

    // 点击item跳转页面
    private fun itemClick(
        s: String
    ) = KRouter.push(s)

    /**
     * A position past the end of mDataList, a null entry or a null viewType all give
     * SHOP_CONTENT_NORMAL; for example, with 5 items, position 5 yields 3.
     */
    override fun getItemViewType(position: Int): Int {
        val type =
            if (position < mDataList.size) mDataList[position]?.viewType ?: SHOP_CONTENT_NORMAL
            else SHOP_CONTENT_NORMAL
        return type
    }

    /**
     * This mapping must stay in step with onCreateViewHolder, so that each holder looks up ids in
     * the layout that was inflated for it.
     */
    override fun getLayoutId(viewType: Int): Int {
        val layoutId = when (viewType) {
            SHOP_HOME_TITLE -> {
                R.layout.item_home_title
            }
            SHOP_CONTENT_SORT -> {
                R.layout.item_home_sort
            }
            else -> {
                R.layout.item_home_shop
            }
        }

        return layoutId
    }

    /**
     * Dispatch is by holder class, not by the entity's viewType, so the holder created in
     * onCreateViewHolder decides which branch runs.
     */
    override fun bind(holder: BaseViewHolder?, entity: HomeDataEntity?, position: Int) {
        if (holder == null) return
        if (holder is ViewTitleHolder) {
            // With a null or empty banner list the banner view is left untouched.
            if ((entity?.titleData?.banner?.size ?: 0) != 0) {
                holder.viewBanner?.let {
                    it.setAdapter(ViewBindingSampleAdapter())
                    it.setIndicatorStyle(2)
                    it.setOnPageClickListener({ _: View, _: Int ->
                        itemClick("")
                    }, true)
                    // The auto-scroll interval is 5000 milliseconds.
                    it.setInterval(5000)
                    // create runs last, after the adapter, indicator, click listener and interval
                    // are set, and it receives the banner list made non-null by getPicList.
                    it.create(getPicList(entity?.titleData?.banner))
                }
            }

            // A null or empty category list hides the catalogue view; otherwise it is made visible
            // and refreshed with the list.
            if ((entity?.titleData?.menuCategoryList?.size ?: 0) == 0) {
                holder.viewHomeCatalogue?.let { it.hasGone() }
            } else {
                holder.viewHomeCatalogue?.let {
                    it.hasVisibility()
                    it.updateHomeCatalogueUI(entity?.titleData?.menuCategoryList)
                }
            }
        } else if (holder is ViewSortHolder) {
            // This compares the adapter position with the constant 1, so only the row at position
            // 1 (the one right after a header at 0) gets the first style; every other sort row
            // gets the second.
            if (position == SHOP_CONTENT_SORT) {
                holder.llShopTitle?.setBackgroundResource(R.drawable.home_shop_title_first_ground)
                holder.tvTitle?.text = "IPones"
            } else {
                holder.llShopTitle?.setBackgroundResource(R.drawable.home_shop_title_two_ground)
                holder.tvTitle?.text = "排行榜"
            }

            holder.tvMoney?.text = StringUtils.getEliminateTwoDot(entity?.data?.price)
            GlideUtils.displayImage(holder.ivShop, entity?.data?.flatPattern)

            // The badge shows only for recycleType 1 or 2; a null entity, null data or any other
            // value hides it.
            if (entity?.data?.recycleType == 1 || entity?.data?.recycleType == 2) {
                holder.tvRecycleStatus?.let { it.hasVisibility() }
            } else {
                holder.tvRecycleStatus?.let { it.hasGone() }
            }
        } else if (holder is ViewHolder) {
            holder.tvMoney?.text = StringUtils.getEliminateTwoDot(entity?.data?.price)
            GlideUtils.displayImage(holder.ivShop, entity?.data?.flatPattern)
            holder.tvTitle?.text = StringUtils.getNotNullParam(entity?.data?.storeName)

            if (entity?.data?.recycleType == 1 || entity?.data?.recycleType == 2) {
                holder.tvRecycleStatus?.let { it.hasVisibility() }
            } else {
                holder.tvRecycleStatus?.let { it.hasGone() }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return when (viewType) {
            SHOP_HOME_TITLE -> ViewTitleHolder(view)
            SHOP_CONTENT_SORT -> ViewSortHolder(view)
            else -> ViewHolder(view)
        }
    }

    /**
     * The fields are nullable because findViewById returns null when an id is missing from the
     * layout, and bind reaches each one through a safe call.
     */
    class ViewTitleHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewBanner: BannerViewPager<BannerEntity>? = itemView.findViewById(R.id.view_banner)
        val viewHomeCatalogue: HomeCatalogueView? =
            itemView.findViewById(R.id.view_home_catalogue)
    }

    class ViewSortHolder(itemView: View) : BaseViewHolder(itemView) {
        val llShopTitle: LinearLayout? = itemView.findViewById(R.id.ll_shop_title)
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)
        val ivShop: AppCompatImageView? = itemView.findViewById(R.id.iv_shop)
        val tvRecycleStatus: AppCompatTextView? = itemView.findViewById(R.id.tv_recycle_status)
    }

    /**
     * Product row holder; it uses the same ids as ViewSortHolder, minus the title background
     * container.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)

        val ivShop: AppCompatImageView? = itemView.findViewById(R.id.iv_shop)

        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)

        val tvRecycleStatus: AppCompatTextView? = itemView.findViewById(R.id.tv_recycle_status)
    }
}
