/*
 * Fills one product-comment row from a ShopCommentEntity. It shows or hides the text, builds a row
 * of five star icons from the score, writes the nickname and time, and loads the avatar. All
 * building happens in updateShopDetailCommentUI, and the star row is cleared first, so calling it
 * again for a new entity replaces the old row.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopCommentBinding
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.utils.DisplayUtil
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopCommentView : BaseLinearLayout<ViewShopCommentBinding> {


    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {

    }


    /**
     * Left empty, so the view shows only the inflated layout until updateShopDetailCommentUI is
     * called.
     */
    override fun initView(context: Context?, attributeSet: AttributeSet?) {

    }

    fun updateShopDetailCommentUI(entity: ShopCommentEntity?) {
        binding.apply {

            // A null entity leaves every view as it was, including any stars from an earlier call.
            entity?.let {


                if (!StringUtils.isEmpty(it.comment)) {
                    tvContent.hasVisibility()
                } else {
                    tvContent.hasGone()
                }


                // The score is capped at 5, and the leftover count becomes grey stars. Example: a
                // score of 3 gives 3 filled stars and 2 empty ones, and a missing score gives 5
                // empty ones.
                var score = it?.score ?: 0
                if (score > 5) {
                    score = 5
                }
                var noStar = 5 - score

                // Clearing first stops the stars from piling up across calls.
                llScore.removeAllViews()
                for (i in 0 until score) {
                    // Each icon gets new 10dp by 10dp params, because a params object cannot be
                    // shared between views that each set their own margin.
                    val params =
                        LinearLayout.LayoutParams(
                            DisplayUtil.dip2px(context, 10f),
                            DisplayUtil.dip2px(context, 10f)
                        )

                    val imageView = AppCompatImageView(context)
                    imageView.apply {
                        setImageResource(R.drawable.shop_star)
                        // The first filled star has no left margin, so the row starts flush, and
                        // each later star sits 4.5dp after the one before.
                        if (i > 0) {
                            params.leftMargin = DisplayUtil.dip2px(this@ShopCommentView.context, 4.5f)
                        }
                        setLayoutParams(params)
                    }
                    llScore.addView(imageView)

                }

                if (noStar > 0) {
                    for (j in 0 until noStar) {
                        val params =
                            LinearLayout.LayoutParams(
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f)
                            )
                        val imageView = AppCompatImageView(context)
                        imageView?.apply {
                            setImageResource(R.drawable.shop_un_star)
                            // Both branches set the same 4.5dp margin, so even the first empty
                            // star is offset when the score is 0.
                            if (score > 0) {
                                params.leftMargin = DisplayUtil.dip2px(this@ShopCommentView.context, 4.5f)
                            } else {
                                params.leftMargin = DisplayUtil.dip2px(this@ShopCommentView.context, 4.5f)
                            }

                            setLayoutParams(params)
                        }
                        llScore.addView(imageView)

                    }
                }


                tvContent.setText(StringUtils.getNotNullParam(it?.comment))
                // Nickname and creation time share one TextView, separated by two spaces, with
                // null parts replaced through getNotNullParam.
                tvPhone.setText("${StringUtils.getNotNullParam(it?.nickname)}  ${StringUtils.getNotNullParam(it?.createTime)}")


                //展示头像
                GlideUtils.displayAvatar(binding.ivAvatar, it.avatar)


            }
        }
    }

    /**
     * Inflates with attachToParent true, so the layout's root views are added straight into this
     * LinearLayout.
     */
    override fun createView(): ViewShopCommentBinding =
        ViewShopCommentBinding.inflate(LayoutInflater.from(context), this, true)


}
