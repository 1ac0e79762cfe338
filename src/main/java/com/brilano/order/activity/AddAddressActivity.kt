/*
 * Screen for adding or editing a shipping address, opened through the router path with injected
 * extras. When addressId is set, it loads the stored address into the form. In every case it
 * fetches the region list that feeds the city picker. The picker and the default toggle write
 * private fields, which the confirm handler checks and copies into mAddressData before saving.
 * Without orderId, the saved address is posted on EventBus and, when it is the default, cached in
 * UserProvider. With orderId, the saved address is then assigned to that order.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ActivityAddAddressBinding
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.order.widget.AddressPickTask
import com.brilano.provider.UserProvider
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_order/shop_add_address")
class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>() {

    /**
     * A non-empty value switches the confirm handler to the branch that saves and then updates the
     * order.
     */
    @JvmField
    @Autowired
    var orderId: String? = null

    /**
     * A non-empty value puts the screen in edit mode: the title changes and the stored address is
     * fetched.
     */
    @JvmField
    @Autowired
    var addressId: String? = null

    @JvmField
    @Autowired
    var isCallback = false

    /**
     * Stays null until the edit fetch returns or confirm creates a new entity. The confirm handler
     * relies on this to block saving before edit data arrives.
     */
    var mAddressData: ShopAddressEntity? = null

    /**
     * Starts true, so a new address is the default unless the user toggles it. In edit mode it
     * follows the loaded isDefault, and a null isDefault counts as true.
     */
    private var mIsSetDefaultAddress = true

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AddressViewModel>() }

    /**
     * Set when the first city list request returns. Until then, taps on the region row are
     * ignored.
     */
    private var mIsHaveAddressResult = false

    // 选择地址
    private var mProvince: String? = null
    private var mCity: String? = null
    private var mDistrict: String? = null
    private var mCityId: String? = null
    /**
     * An empty or null list at the time the region row is tapped triggers a fresh fetch before the
     * picker opens.
     */
    var mAddressDataList: List<Province>? = ArrayList()

    override fun getClassName(): String {
        return AddAddressActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let {
            if (!StringUtils.isEmpty(addressId)) {
                it.tvTitle.text = "修改地址"
                mViewModel.addressDetail(addressId) { result: ShopAddressEntity? ->
                    // 将地址详情信息赋值
                    mAddressData = result
                    it.tvName.setText(StringUtils.getNotNullParam(result?.realName))
                    it.tvPhone.setText(StringUtils.getNotNullParam(result?.phone))
                    mProvince = result?.province
                    mCity = result?.city
                    mDistrict = result?.district
                    it.tvDistrict.text =
                        StringUtils.getStringBuilder().append(result?.province).append("-")
                            .append(result?.city).append("-")
                            .append(result?.district).toString()
                    mCityId = result?.cityId

                    it.tvAddress.setText(StringUtils.getNotNullParam(result?.detail))
                    mIsSetDefaultAddress = result?.isDefault ?: true
                    if (result?.isDefault == true) {
                        it.ivOpen.hasVisibility()
                        it.ivClose.hasGone()
                    } else {
                        it.ivOpen.hasGone()
                        it.ivClose.hasVisibility()
                    }
                }
            }
            // Runs in both modes. The flag is set only in the callback, even when the returned
            // list is empty.
            mViewModel.cityList {
                mAddressDataList = it
                mIsHaveAddressResult = true
            }
            // A visible ivOpen means the address is the default. Tapping it turns the default off,
            // and ivClose does the reverse, so the visible icon tracks mIsSetDefaultAddress.
            it.ivOpen.setOnClickListener { _ ->
                it.ivOpen.hasGone()
                it.ivClose.hasVisibility()
                mIsSetDefaultAddress = false
            }

            it.ivClose.setOnClickListener { _ ->
                it.ivOpen.hasVisibility()
                it.ivClose.hasGone()
                mIsSetDefaultAddress = true
            }

        }
    }

    override fun initListener() {

        mBinding?.let {

            it.llBack.setOnClickListener { this@AddAddressActivity.finish() }

            // The checks run in order and stop at the first empty field, so each tap shows at most
            // one toast.
            it.tvConfig.setOnClickListener { _ ->
                if (TextUtils.isEmpty(it.tvName.text)) {
                    ToastUtils.toast("请填写收货人真实姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(it.tvPhone.text)) {
                    ToastUtils.toast("请填写收货人手机号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(it.tvDistrict.text)) {
                    ToastUtils.toast("请填写收货人所在地区")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(it.tvAddress.text)) {
                    ToastUtils.toast("请填写收货人地址")
                    return@setOnClickListener
                }
                // In edit mode, confirming before the detail fetch returns would otherwise build a
                // fresh entity instead of updating the loaded one.
                if (!StringUtils.isEmpty(addressId) && mAddressData == null) {
                    ToastUtils.toast("正在获取地址数据，请稍等")
                    return@setOnClickListener
                }
                if (mAddressData == null) {
                    mAddressData = ShopAddressEntity()
                }
                // Only these fields are overwritten. In edit mode, anything else on the loaded
                // entity, such as its id, goes to the save unchanged.
                mAddressData?.phone = it.tvPhone.text.toString()
                mAddressData?.isDefault = mIsSetDefaultAddress
                mAddressData?.realName = it.tvName.text.toString()
                mAddressData?.city = mCity
                mAddressData?.cityId = mCityId
                mAddressData?.detail = it.tvAddress.text.toString()
                mAddressData?.district = mDistrict
                mAddressData?.province = mProvince
                // Without orderId the whole address is saved. With one, the address is saved first
                // and its saved id is then set on the order.
                if (StringUtils.isEmpty(orderId)) {
                    // The returned entity replaces mAddressData, and that saved copy is what gets
                    // posted to EventBus.
                    mViewModel.shopSaveAddress(mAddressData) {
                        ToastUtils.toast("保存成功")
                        mAddressData = it
                        if (it?.isDefault == true) {
                            // Only a default address updates the cached default id and text. The
                            // text joins province, city, district and detail with no separator.
                            UserProvider.instance?.userDefaultDetailAddressId =
                                StringUtils.getNotNullParam(it.id)
                            UserProvider.instance?.userDefaultDetailAddress =
                                StringUtils.getNotNullParam(
                                    StringUtils.getStringBuilder()
                                        .append(StringUtils.getNotNullParam(it.province))
                                        .append(StringUtils.getNotNullParam(it.city))
                                        .append(StringUtils.getNotNullParam(it.district))
                                        .append(StringUtils.getNotNullParam(it.detail))
                                        .toString()
                                )
                        }
                        EventBus.getDefault().post(mAddressData)
                        finish()
                    }
                } else {
                    mViewModel.shopSaveAddress(mAddressData) { saved ->
                        mViewModel.updateOrderAddress(saved?.id ?: addressId,orderId){
                            // A null result does nothing and keeps the screen open. A false result
                            // shows a failure toast and also keeps it open.
                            if (it != null) {
                                if (it) {
                                    ToastUtils.toast("修改成功")
                                    finish()
                                } else {
                                    ToastUtils.toast("修改失败")
                                }
                            }
                        }
                    }
                }
            }

            // Taps before the first city list arrives do nothing. An empty list triggers one
            // refetch, and the picker then opens with whatever list comes back.
            it.llCity.setOnClickListener {
                if (mIsHaveAddressResult) {
                    if ((mAddressDataList?.size ?: 0) == 0) {
                        mViewModel.cityList{
                            mAddressDataList = it
                            showCityPicker()
                        }
                    } else {
                        showCityPicker()
                    }
                }
            }

        }
    }

    fun showCityPicker() {
        mBinding?.let {
            val task = AddressPickTask(this@AddAddressActivity, mAddressDataList)
            task.setCallback(object : AddressPickTask.Callback {
                // A failed init is ignored, and the form keeps its previous region.
                override fun onAddressInitFailed() {
                }

                override fun onAddressPicked(
                    province: Province,
                    city: City,
                    county: County?
                ) {
                    // With no county, the province name fills both mProvince and mCity, the picked
                    // city fills mDistrict, and its area id becomes mCityId. For example, picking
                    // province P and city C stores P, P, C and shows P-C.
                    if (county == null) {
                        mProvince = province.areaName
                        mCity = province.areaName
                        mDistrict = city.areaName
                        mCityId = city.areaId
                        it.tvDistrict.text =
                            StringUtils.getStringBuilder().append(province.areaName).append("-")
                                .append(city.areaName).toString()
                    } else {
                        // With a county, each level maps to its own field, the county's area id is
                        // kept as mCityId, and the label shows all three names.
                        mProvince = province.areaName
                        mCity = city.areaName
                        mDistrict = county.areaName
                        mCityId = county.areaId
                        it.tvDistrict.text =
                            StringUtils.getStringBuilder().append(province.areaName).append("-")
                                .append(city.areaName).append("-").append(county.areaName)
                                .toString()
                    }
                }
            })
            task.execute()
        }

    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(layoutInflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        const val ADDRESS_DATA = "ADDRESS_DATA"

        const val ADDRESS_CODE = 100
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }


}
