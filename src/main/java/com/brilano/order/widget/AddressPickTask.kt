package com.brilano.order.widget

import android.app.Activity
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import cn.addapp.pickers.picker.AddressPicker

/**
 * 省市区选择: shows the province / city / district picker over the address tree given (the
 * server's). The callback hears the picked places (county null when the city has none), or
 * onAddressInitFailed when there is no tree to pick from.
 */
class AddressPickTask(private val activity: Activity, private val provinces: List<Province>?) {

    interface Callback {
        fun onAddressInitFailed()

        fun onAddressPicked(province: Province, city: City, county: County?)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun execute() {
        if (provinces.isNullOrEmpty()) {
            callback?.onAddressInitFailed()
            return
        }
        val picker = AddressPicker(activity, provinces)
        picker.setOnAddressPickListener { province, city, county ->
            callback?.onAddressPicked(province, city, county)
        }
        picker.show()
    }
}
