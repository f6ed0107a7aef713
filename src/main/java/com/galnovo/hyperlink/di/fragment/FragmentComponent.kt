/*
 * Dagger subcomponent in the @PerFragment scope, built with FragmentModule, which supplies the
 * BaseFragment it exposes. Its inject overloads fill the @Inject fields of the listed fragments
 * and web views, and a class must be listed here before this component can inject its fields.
 */
package com.galnovo.hyperlink.di.fragment

import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment
import com.galnovo.hyperlink.ui.main.home.HomeFragment
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleFragment
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment
import com.galnovo.hyperlink.ui.main.settings.SettingFragment
import com.galnovo.hyperlink.ui.main.subscription.SubscriptionFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.CheckChallanFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules=[(FragmentModule::class)])
interface FragmentComponent {

    /**
     * Returns the instance FragmentModule was built with, the same object for the life of one
     * component.
     */
    fun baseFragment(): BaseFragment
    fun inject(termsAndConditionsWebView: TermsAndConditionsWebView)
    fun inject(privacyPolicyWebView: PrivacyPolicyWebView)
    fun inject(aboutUsWebView: AboutUsWebView)
    fun inject(termsOfUseWebView: TermsOfUseWebView)

    // Add your Fragment or ViewModel injection here

    fun inject(homeFragment: HomeFragment)
    fun inject(vehicleInfoFragment: VehicleInfoFragment)
    fun inject(fragment: MyVehicleFragment)
    fun inject(fragment: SettingFragment)
    fun inject(fragment: AddProfileFragment)
    fun inject(fragment: SubscriptionFragment)
    fun inject(fragment: CheckChallanFragment)
    fun inject(fragment: ScannerFragment)
}
