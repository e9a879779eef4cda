// Stand-in for com.fwlst.lib_ad.AdUtils (lib_ad, not served): the ad service. Loads no ads and leaves
// the containers as they are.
package com.fwlst.lib_ad

import android.app.Activity
import android.view.ViewGroup

class AdUtils private constructor() {
    fun loadBannerAd(activity: Activity, container: ViewGroup) {}

    fun destroyBannerAd() {}

    fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {}

    fun destroyInformationFlowAd() {}

    companion object {
        private val instance = AdUtils()

        fun getInstance() = instance
    }
}
