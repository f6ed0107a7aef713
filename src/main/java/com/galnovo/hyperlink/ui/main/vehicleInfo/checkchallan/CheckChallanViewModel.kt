/*
 * Holds a late-assigned ApiInterface and a lazily created LiveData of Any; neither has behaviour
 * defined here.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan

import androidx.lifecycle.MutableLiveData

import com.galnovo.hyperlink.ui.base.BaseViewModel
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.retrofit.ApiInterface

class CheckChallanViewModel : BaseViewModel() {

    lateinit var apiInterface: ApiInterface

    val challanLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

}
