/*
 * Fills list rows that describe HotBusinesspro products: an amount range, an introduction, a
 * monthly figure, a name, a day count and a logo image. onCreateViewHolder inflates the row
 * layout, and the ViewHolder finds every child view once. bind then copies fields from the entity
 * into those views. Each text goes through StringUtils.getNotNullParam, and the logo is handed to
 * GlideUtils.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.module.R
import com.brilano.module.entity.HotBusinesspro
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

/**
 * 审查产品
 */
class ExamineProductAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<HotBusinesspro, ExamineProductAdapter.ViewHolder>(context, type) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_app_list

    override fun bind(holder: ViewHolder?, entity: HotBusinesspro?, position: Int) {
        holder ?: return
        // When the holder or entity is null, nothing is written, so a reused row still shows the
        // previous product's values.
        entity ?: return

        holder.tvMiniloan?.text = StringUtils.getNotNullParam(entity.miniloan)
        holder.tvMaxloan?.text = StringUtils.getNotNullParam(entity.maxloan)
        holder.tvIntroduce?.text = StringUtils.getNotNullParam(entity.introduce)
        holder.tvMonthly?.text = StringUtils.getNotNullParam(entity.monthly)
        holder.tvProductName?.text = StringUtils.getNotNullParam(entity.productname)
        // loadday is the only field converted with toString before it reaches the null-text
        // helper; the other fields are passed as they are.
        holder.tvLoadday?.text = StringUtils.getNotNullParam(entity.loadday.toString())
        GlideUtils.displayAvatar(holder.ivLogo, entity.logo)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * findViewById gives null when the layout lacks an id, which is why these fields are nullable
     * and bind uses safe calls on each one.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMiniloan: AppCompatTextView? = itemView.findViewById(R.id.tv_miniloan)
        val tvMaxloan: AppCompatTextView? = itemView.findViewById(R.id.tv_maxloan)
        val tvIntroduce: AppCompatTextView? = itemView.findViewById(R.id.tv_introduce)
        val tvMonthly: AppCompatTextView? = itemView.findViewById(R.id.tv_monthly)
        val tvLoadday: AppCompatTextView? = itemView.findViewById(R.id.tv_loadday)
        val tvProductName: AppCompatTextView? = itemView.findViewById(R.id.tv_product_name)
        val ivLogo: AppCompatImageView? = itemView.findViewById(R.id.iv_logo)
    }
}
