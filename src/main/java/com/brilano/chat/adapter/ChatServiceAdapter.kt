/*
 * Shows chat messages in a RecyclerView, with each row placed on the left or right side according
 * to the entity's viewType. getItemViewType picks the type, onCreateViewHolder inflates the layout
 * from getLayoutId and wraps it in the matching holder, and bind puts the entity's content into
 * that holder's tv_message view. Any type other than 0 falls back to the right-hand layout and
 * holder, so the three switches must stay in step.
 */
package com.brilano.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.chat.R
import com.brilano.chat.entity.ChatListEntity
import com.brilano.utils.StringUtils

class ChatServiceAdapter(context: Context, protocolType: Any?) :
    BaseRecyclerViewAdapter<ChatListEntity, BaseViewHolder>(context, protocolType) {

    override fun getItemViewType(position: Int): Int {
        // A position past mDataList, or a null entity or viewType, yields 1, the right-side type.
        return if (position < mDataList.size) {
            mDataList[position]?.viewType ?: 1
        } else {
            1
        }
    }

    companion object {
        /**
         * 左边
         */
        const val CHAT_TYPE_LEFT = 0

        /**
         * 右边
         */
        const val CHAT_TYPE_RIGHT = 1
    }

    override fun getLayoutId(viewType: Int): Int {
        // Example: viewType 5 maps to item_right_list, which matches the ViewRightHolder that
        // onCreateViewHolder creates for the same value.
        return when (viewType) {
            CHAT_TYPE_LEFT -> {
                R.layout.item_left_list
            }
            CHAT_TYPE_RIGHT -> {
                R.layout.item_right_list
            }
            else -> {
                R.layout.item_right_list
            }
        }
    }


    override fun bind(holder: BaseViewHolder?, entity: ChatListEntity?, position: Int) {
        // Returns without touching the row's views when either argument is null.
        if (holder == null || entity == null) return
        // Both branches do the same work; they are split by holder class so that each side can
        // bind its own layout.
        when (holder) {
            is ViewLeftHolder -> {
                holder.tvMessage?.text = StringUtils.getNotNullParam(entity.content)
            }
            is ViewRightHolder -> {
                holder.tvMessage?.text = StringUtils.getNotNullParam(entity.content)
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; viewGroup only
        // supplies layout params.
        val root = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return when (viewType) {
            CHAT_TYPE_LEFT -> {
                ViewLeftHolder(root)
            }
            CHAT_TYPE_RIGHT -> {
                ViewRightHolder(root)
            }
            else -> {
                ViewRightHolder(root)
            }
        }
    }

    class ViewLeftHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Null if the inflated layout has no tv_message, in which case bind sets no text through
         * the safe call.
         */
        val tvMessage: AppCompatTextView? = itemView.findViewById(R.id.tv_message)

    }

    class ViewRightHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMessage: AppCompatTextView? = itemView.findViewById(R.id.tv_message)

    }

}
