/*
 * Builds one flow-layout chip per ShopAttrListEntity. The chip's background depends on isSelect.
 * Its text and icon are shown only when the value and image are non-empty. Tapping the icon opens
 * the big-photo route with that image. getItem and getItemCount read the same list that
 * setDataList replaces.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilano.common.adapter.FlowLayoutAdapter
import com.brilano.common.view.FlowLayout
import com.brilano.router.KRouter
import com.brilano.shop.R
import com.brilano.shop.entity.ShopAttrListEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class MainFlowLayoutAdapter(dataList: List<ShopAttrListEntity>?) : FlowLayoutAdapter() {
    private var dataList: List<ShopAttrListEntity>? = dataList

    /**
     * A fresh view is inflated on every call and styling is read only here, so a changed isSelect
     * appears only once the views are created again.
     */
    override fun createView(context: Context, parent: FlowLayout, position: Int): View {
        val view = View.inflate(context, R.layout.item_flow_layout, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)!!
        val ivIcon = view.findViewById<ImageView>(R.id.iv_label)!!
        if(dataList?.get(position)?.isSelect == true){
            tvContent.setBackgroundResource(R.drawable.app_select_label_ground)
        }else{
            tvContent.setBackgroundResource(R.drawable.app_label_ground)
        }
        val content = dataList?.get(position)?.attrValue
        if (!StringUtils.isEmpty(content)) {
            tvContent.visibility = View.VISIBLE
            tvContent.text = StringUtils.getNotNullParam(content)
        } else {
            tvContent.visibility = View.GONE
        }

        val image = dataList?.get(position)?.image
        if (!StringUtils.isEmpty(image)) {
            ivIcon.visibility = View.VISIBLE
            image.let { GlideUtils.displayImage(ivIcon, it) }
        } else {
            ivIcon.visibility = View.GONE
        }
        // dataList is read at click time, so after setDataList the tap uses the new list at this
        // position.
        ivIcon.setOnClickListener {
            Log.d("测试数据", "=dataList=${dataList?.get(position)?.image}")
            KRouter.push("/module_shop/shop_big_photo", mapOf("photo" to dataList?.get(position)?.image))
        }
        return view;
    }

    override fun getItem(position: Int): Any? {
        return dataList?.get(position)
    }

    override fun getItemCount(): Int {
        // A null list yields zero chips rather than failing.
        return dataList?.size ?: 0
    }

    fun setDataList(dataList: List<ShopAttrListEntity>?) {
        this.dataList = dataList
    }
}
