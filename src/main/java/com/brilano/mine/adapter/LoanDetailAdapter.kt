/*
 * Binds LoanDetailEntity rows as title and content text and colours the content per entity. It
 * also makes certain row positions open a page in common_web_activity through KRouter. mViewType,
 * changed by setViewType, decides which positions link. LOAN_PROTOCOL_MONEY uses 8 and 9, and any
 * other value uses 7 and 8. The click handlers read mViewType when the click happens, not when the
 * row is bound. Calling setViewType later therefore changes what rows that are already bound do.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.mine.R
import com.brilano.mine.entity.LoanDetailEntity
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils

class LoanDetailAdapter(context: Context,type: Any): BaseRecyclerViewAdapter<LoanDetailEntity, LoanDetailAdapter.ViewHolder>(context,type) {


    /**
     * Starts as LOAN_BACKUP_MONEY, so rows link at positions 7 and 8 until setViewType is called.
     */
    private var mViewType = LOAN_BACKUP_MONEY

    companion object {
        const val LOAN_BACKUP_MONEY = 0


        const val LOAN_PROTOCOL_MONEY = 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_loan_detail
    }


    fun setViewType(type: Int) {
        mViewType= type
    }


    class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)

         val tvContent: AppCompatTextView? = itemView.findViewById(R.id.tv_content)

    }

    override fun bind(
        holder: ViewHolder?,
        entity: LoanDetailEntity?,
        position: Int
    ) {
        // A null holder or entity leaves the row untouched, including any text or listener left
        // from a recycled row.
        if ((holder!=null)&&(entity!=null)) {
            holder.tvTitle?.text = StringUtils.getNotNullParam(entity.title)
            holder.tvContent?.text = StringUtils.getNotNullParam(entity.desc)

            // A null colour or -1 falls back to color_1A1A1A. Any other value is passed straight
            // to setTextColor as a colour int.
            entity.color?.let {
                if (it != -1) {
                    holder.tvContent?.setTextColor(it)
                } else {
                    holder.tvContent?.setTextColor(
                        ContextCompat.getColor(
                            this.mContext, R.color.color_1A1A1A
                        )
                    )
                }
            }?:run {
                holder.tvContent?.setTextColor(
                    ContextCompat.getColor(
                        this.mContext, R.color.color_1A1A1A
                    )
                )
            }


            holder.tvContent?.apply {
                // A listener is set on every bound row. At positions no branch matches, a click
                // does nothing. The position used is the one captured at bind time.
                setOnClickListener {

                    if (mViewType == LOAN_PROTOCOL_MONEY) {
                        // In protocol mode, position 8 opens the contract page and 9 opens the
                        // agreement page, each with its own url and title.
                        when (position) {
                            8 -> {
                                KRouter.push(
                                    "/module_mine/common_web_activity",params = mapOf(
                                        "url" to  "https://www.loan.example/htscqxht.html",
                                        "title" to "取现合同"
                                    )
                                )
                            }

                            9 -> {
                                KRouter.push(
                                    "/module_mine/common_web_activity",params = mapOf(
                                        "url" to  "https://www.loan.example/htscgrxxsq.html",
                                        "title" to "服务协议"
                                    )
                                )
                            }
                        }
                    } else {
                        // In every other mode the links move up by one: position 7 opens the same
                        // contract page, and 8 opens the second page with a different title.
                        when (position) {
                            7 -> {
                                KRouter.push(
                                    "/module_mine/common_web_activity",params = mapOf(
                                        "url" to  "https://www.loan.example/htscqxht.html",
                                        "title" to "取现合同"
                                    )
                                )
                            }

                            8 -> {
                                KRouter.push(
                                    "/module_mine/common_web_activity",params = mapOf(
                                        "url" to  "https://www.loan.example/htscgrxxsq.html",
                                        "title" to "相关协议"
                                    )
                                )
                            }

                        }
                    }


                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

}
