/*
 * Builds the settings screen, where each row starts a separate action. One row opens the about-us
 * page and another the terms page, both as web pages inside IsolatedActivity. Other rows share the
 * app through a chooser, write an email to the developer, or open the app's store listing.
 * BaseFragment drives the flow: createLayout names the layout, inject receives dependencies, and
 * bindData wires the views. bindData reads views through kotlinx synthetic accessors, so it relies
 * on the layout from createLayout already being inflated.
 */
package com.galnovo.hyperlink.ui.main.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.google.firebase.FirebaseApp
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView
import com.galnovo.hyperlink.util.sendEmail
import com.galnovo.hyperlink.util.setStatusBarColor

import kotlinx.android.synthetic.main.fragment_setting.*

import java.net.URL
import java.net.URLDecoder

class SettingFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {

        requireActivity().setStatusBarColor(R.color.colorWhite, true)

        setUpToolbar()

        setUpViewListener()

        // The fade is attached through the view's animation property rather than started with
        // startAnimation, as the subscription screen does.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_transition_animation)
        layoutLinks.animation = animation
    }

    private fun setUpToolbar() {
        toolbarTitleBack.setNavigationOnClickListener {
            navigator.goBack()
        }

        textViewTitleBack.text = getString(R.string.screen_title_settings)
    }

    private fun setUpViewListener() {

        textViewAboutUS.setOnClickListener {
            // Web-page rows follow one builder chain: choose the host activity, then setPage with
            // the page class, and only then start.
            navigator.loadActivity(IsolatedActivity::class.java).setPage(AboutUsWebView::class.java)
                    .start()
        }

        textViewShareApp.setOnClickListener {
            shareProfileIntent()

        }

        textViewTermsAndConditions.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                    .setPage(TermsAndConditionsWebView::class.java)
                    .start()
        }

        textViewContactDeveloper.setOnClickListener {
            // Arguments are recipient, subject and body. The body ends in a newline so the user's
            // own text begins on a fresh line.
            requireContext().sendEmail(getString(R.string.developer_email),
                getString(R.string.label_contact_developer),
                "Thank you for using " + getString(R.string.app_name) + ", please let us know your feedback for the app.\n")
        }

        textViewRateApp.setOnClickListener {
            // The market scheme resolves only when a store app is installed to handle it.
            // Appending packageName points the listing at whichever app is running this code.
            val uri = Uri.parse("market://details?id=" + context!!.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store off the back stack. NEW_DOCUMENT together with
            // MULTIPLE_TASK opens it in its own task, so returning lands back in this app.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // With no handler for the market URI, startActivity throws ActivityNotFoundException
            // and the same listing opens as a web URL.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // Play Store app not available, fall back to the web listing
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)
                    )
                )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Firebase is initialised on every view creation, before BaseFragment's own onCreateView
        // runs.
        FirebaseApp.initializeApp(requireContext())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun shareProfileIntent() {

        // The text ends with "Download Here:\n", and EXTRA_TEXT adds a space and the app link, so
        // the link sits on the next line.
        val text: String = getString(R.string.share_app_message) + " " + getString(R.string.app_name) + ". Download Here:\n"

        // URLDecoder leaves both literals unchanged because they have no percent escapes or plus
        // signs. The URL constructor throws MalformedURLException on a malformed string.
        val appLink: URL = URL(URLDecoder.decode("https://share-link.example/app", "UTF-8"))

        val imageLink: URL = URL(URLDecoder.decode("http://203.0.113.10:8080/vehicle-check/download/icon.png?subDir=/logo/", "UTF-8"))

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"

        // The subject extra carries the image link's string form.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, imageLink.toString())
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$text $appLink")

        // The chooser is titled with the app name and lets the user pick a share target each time.
        startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.app_name)))
    }


    override fun createLayout(): Int {
        return R.layout.fragment_setting
    }

}
