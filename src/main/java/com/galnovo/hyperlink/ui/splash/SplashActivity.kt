/*
 * Shows a full-screen splash in which the logo animates in, then a background view animates, and
 * only when that second animation ends does it start MainActivity through loadActivity. The two
 * animations are chained through their end listeners, so the order is fixed: logo, then
 * background, then navigation. The layout and the injection are supplied through the BaseActivity
 * hooks.
 */
package com.galnovo.hyperlink.ui.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.activity.ActivityComponent
import com.galnovo.hyperlink.ui.base.BaseActivity
import kotlinx.android.synthetic.main.splash_activity.*

class SplashActivity : BaseActivity() {


    companion object {
        const val TIME_OUT = 1500L
    }

    override fun findContentView(): Int = R.layout.splash_activity

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content lay out under the status bar, and the transparent color set next makes the
        // splash show through it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT


        // Drops any animation left on the logo, so the entry animation below starts from a clean
        // state.
        ivLogo.clearAnimation()


        // The logo enters first, then the background animation runs before the main screen opens
        ivLogo.post {
            // Running inside post delays loading until the view's message queue reaches it after
            // onCreate, so the animation starts on an attached, laid-out view.
            val anim = AnimationUtils.loadAnimation(this, R.anim.splash_image_enter)

            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {


                    // The background view becomes visible only here, so it stays hidden while the
                    // logo enters.
                    viewBackground.visibility = View.VISIBLE
                    viewBackground.clearAnimation()
                    val anim = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.splash_background)

                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Detaching the listener stops this end callback from firing again and
                            // opening MainActivity twice.
                            animation!!.setAnimationListener(null)
                            viewBackground.clearAnimation()
                            viewBackground.visibility = View.GONE
                            // Once the animated view is gone, the container's white background
                            // takes its place.
                            mainContainer.setBackgroundColor(resources.getColor(R.color.colorWhite))
                            loadActivity(MainActivity::class.java).byFinishingAll().start()

                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }
                    })
                    viewBackground.startAnimation(anim)
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
            ivLogo.startAnimation(anim)
            ivLogo.visibility = View.VISIBLE
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun findFragmentPlaceHolder(): Int = 0

}
