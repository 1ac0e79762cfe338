/*
 * Displays a product's price, title, delivery address and SKU option labels, and reports user
 * choices through two callback properties. The host screen pushes data in with updateShopDetailUI,
 * updateShopDetailAddress and updateLabelSortList. The view keeps the last address and the SKU
 * list as shared state. Tapping the address row hands the stored address to
 * onUpdateAddressCallBack. Each label pick in the adapter is matched against the stored SKUs, then
 * the matched price is shown and onSelectSkuCallBack fires, so updateLabelSortList must run before
 * any pick can be reported.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.shop.adapter.HomeShopLabelAdapter
import com.brilano.shop.databinding.ViewShopDetailMessageBinding
import com.brilano.shop.entity.ProduceValueEntity
import com.brilano.shop.entity.ShopAttrEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopDetailMessageView : BaseLinearLayout<ViewShopDetailMessageBinding> {

    var onUpdateAddressCallBack: (ShopAddressEntity?) -> Unit = {}
    var onSelectSkuCallBack: (ProduceValueEntity?) -> Unit = {}

    private var mHomeShopLabelAdapter: HomeShopLabelAdapter? = null
    private val mDataList: MutableList<ProduceValueEntity> = mutableListOf()
    /**
     * Holds one entry per label the user has picked, keyed by the label id with the chosen value
     * in attrValue; picking the same label again overwrites its value instead of adding an entry.
     */
    private val mLabelSelect: MutableList<ProduceValueEntity> = mutableListOf()

    /**
     * Holds the last address given to updateShopDetailAddress; getAddressData reads it, and a tap
     * on llAddress passes it to onUpdateAddressCallBack.
     */
    private var mAddressEntity: ShopAddressEntity? = null

    fun getAddressData(): ShopAddressEntity? = mAddressEntity

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding.llAddress.setOnClickListener {
            onUpdateAddressCallBack(mAddressEntity)
        }
    }

    override fun createView(): ViewShopDetailMessageBinding {
        return ViewShopDetailMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    //更新SKU标签
    fun updateLabelSortList(list: MutableList<ProduceValueEntity>?, labelList: MutableList<ShopAttrEntity>?, showSkuLabel: Boolean) {
        if (!showSkuLabel) {//不显示SKU标签
            binding.recyclerView.hasGone()
        } else {//显示SKU商品
            binding.recyclerView.hasVisibility()
        }
        mDataList.clear()
        if (list != null && list.size > 0) mDataList.addAll(list)
        // The adapter, layout manager, spacing decoration and selection handler are set up only on
        // the first call, so repeated calls do not stack extra item decorations.
        if (mHomeShopLabelAdapter == null) {
            mHomeShopLabelAdapter = HomeShopLabelAdapter(context, 1)
            val manager = LinearLayoutManager(context)
            val spaceItemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(context, 10f), DisplayUtil.dip2px(context, 10f))
            binding.recyclerView.addItemDecoration(spaceItemDecoration)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = mHomeShopLabelAdapter
            mHomeShopLabelAdapter?.onItemSelect = { labelId, valuesName ->
                if (mLabelSelect.size > 0) {
                    // Scans existing picks for this label id. A new entry is appended only after
                    // the last one has been checked without a match, and the break stops the loop
                    // right after that.
                    for (i in mLabelSelect.indices) {
                        if (labelId == mLabelSelect[i].id) {//修改
                            mLabelSelect[i].attrValue = valuesName
                            break
                        } else {
                            if (i == mLabelSelect.size - 1) {
                                mLabelSelect.add(ProduceValueEntity(valuesName, null, labelId, null, false, "", ""))
                                break
                            }
                        }
                    }
                } else {
                    mLabelSelect.add(ProduceValueEntity(valuesName, null, labelId, null, false, "", ""))
                }
                //在标签集合中去筛选sku
                var sku = ""
                var id = -1
                var money = ""
                var image = ""
                for (itemIndex in mDataList.indices) {
                    for (selectIndex in mLabelSelect.indices) {
                        var isAttrExist = false
                        val selAttrValue = mLabelSelect[selectIndex].attrValue
                        // A pick with a null value counts as a mismatch.
                        if (selAttrValue != null) {
                            isAttrExist = selAttrValue.let { mDataList[itemIndex]?.sku?.split(",")?.contains(it) } == true
                        }
                        if (isAttrExist) {
                            sku = mDataList[itemIndex].sku ?: ""
                            id = mDataList[itemIndex].id ?: -1
                            money = mDataList[itemIndex].price ?: ""
                            image = mDataList[itemIndex].image ?: ""
                        } else {//有标签不匹配则清空
                            sku = ""
                            id = -1
                            money = ""
                            image = ""
                            break
                        }
                    }
                    // Stops at the first SKU that left a non-empty sku and a real id; if no SKU
                    // does, the empty fields with id -1 are still shown and reported.
                    if (!StringUtils.isEmpty(sku) && id != -1) {
                        break
                    }
                }
                binding.tvMoney.text = StringUtils.getEliminateDot(money)
                binding.tvMoneyAfter.text = StringUtils.getEliminateDotAfter(money)
                onSelectSkuCallBack(ProduceValueEntity(null, null, id, sku, false, money, image))
            }
        }
        // Runs on every call, so each new labelList reaches the adapter even when it already
        // exists.
        mHomeShopLabelAdapter?.refreshAdapter(labelList)
    }

    //更新收货地址
    fun updateShopDetailAddress(entity: ShopAddressEntity?) {
        // The address parts are joined with no separator between them.
        mAddressEntity = entity
        binding.tvAddress.text = StringUtils.getNotNullParam(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(entity?.province))
            .append(StringUtils.getNotNullParam(entity?.city)).append(StringUtils.getNotNullParam(entity?.district))
            .append(StringUtils.getNotNullParam(entity?.detail)).toString())
    }

    fun updateShopDetailUI(entity: ShopDetailEntity?) {
        // A null entity leaves the price row and title as they were.
        if (entity != null) {
            binding.llMoney.hasVisibility()
            binding.tvMoney.text = StringUtils.getEliminateDot(entity.productInfo?.price)
            binding.tvMoneyAfter.text = StringUtils.getEliminateDotAfter(entity.productInfo?.price)
            binding.tvTitle.text = StringUtils.getNotNullParam(entity.productInfo?.storeName)
        }
    }
}
