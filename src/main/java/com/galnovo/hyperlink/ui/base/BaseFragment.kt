/*
 * Base fragment that injects itself from its host activity's component, inflates its layout and
 * exposes loader and ad helpers. onAttach needs the host to be a BaseActivity, since the cast
 * there throws otherwise. Then onCreateView inflates createLayout() and onViewCreated calls
 * bindData(), so bindData may touch views.
 */
package com.galnovo.hyperlink.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.di.fragment.FragmentModule
import com.galnovo.hyperlink.ui.manager.Navigator

import javax.inject.Inject

/**
 * Base of every page: injected from its activity's component when attached, inflates
 * createLayout() and calls bindData() once the view exists.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var interstitialAd: InterstitialAd? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach creates a subcomponent with FragmentModule bound to this fragment, so
        // session, navigator and viewModelFactory are set before onCreateView.
        inject((requireActivity() as BaseActivity).activityComponent.plus(FragmentModule(this)))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(createLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    abstract fun inject(fragmentComponent: FragmentComponent)

    abstract fun createLayout(): Int

    abstract fun bindData()

    /**
     * Uses a safe cast, so it does nothing when the fragment is detached or its host is not a
     * BaseActivity; hideLoader behaves the same way.
     */
    fun showLoader() {
        (activity as? BaseActivity)?.showLoader()
    }

    fun hideLoader() {
        (activity as? BaseActivity)?.hideLoader()
    }

    /**
     * Requests an interstitial ad; callers set interstitialAd's listener and show it once loaded.
     */
    fun showInterstitialAds(context: Context) {
        interstitialAd = InterstitialAd(context).apply {
            adUnitId = context.getString(R.string.admob_interstitial_id)
            loadAd(AdRequest.Builder().build())
        }
    }
}
