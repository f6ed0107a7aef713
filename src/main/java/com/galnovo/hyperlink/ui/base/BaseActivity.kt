/*
 * Base activity that wires each screen into Dagger and implements Navigator for its fragments.
 * onCreate builds an ActivityComponent from the application component and this activity, lets the
 * subclass inject itself, then sets findContentView() as the layout. Fragment navigation goes
 * through the injected FragmentNavigationFactory and activity starts through ActivityStarter. A
 * single progress dialog is tracked in progressDialog for showLoader and hideLoader.
 */
package com.galnovo.hyperlink.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.di.activity.ActivityComponent
import com.galnovo.hyperlink.di.activity.DaggerActivityComponent
import com.galnovo.hyperlink.ui.common.dialog.CustomProgressBarDialog
import com.galnovo.hyperlink.ui.manager.ActivityStarter
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory
import com.galnovo.hyperlink.ui.manager.Navigator
import com.galnovo.hyperlink.util.AlertNotification

import javax.inject.Inject

/**
 * Base of every screen: builds the activity component, shows findContentView() and navigates
 * between fragments in findFragmentPlaceHolder().
 */
abstract class BaseActivity : AppCompatActivity(), Navigator {

    @Inject
    lateinit var navigationFactory: FragmentNavigationFactory

    @Inject
    lateinit var activityStarter: ActivityStarter

    @Inject
    lateinit var session: Session

    /**
     * The setter is private; fragments read this to build their own component.
     */
    lateinit var activityComponent: ActivityComponent
        private set

    private var progressDialog: CustomProgressBarDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate because on recreation super.onCreate restores fragments, and
        // their onAttach reads activityComponent; set any later, it would still be uninitialized
        // there.
        activityComponent = DaggerActivityComponent.builder()
            .bindApplicationComponent(Injector.applicationComponent)
            .bindActivity(this)
            .build()
        inject(activityComponent)
        super.onCreate(savedInstanceState)
        setContentView(findContentView())
    }

    abstract fun findContentView(): Int

    abstract fun findFragmentPlaceHolder(): Int

    abstract fun inject(activityComponent: ActivityComponent)

    override fun <T : BaseFragment> load(tClass: Class<T>) = navigationFactory.make(tClass)

    override fun loadActivity(aClass: Class<out BaseActivity>) = activityStarter.make(aClass)

    override fun goBack() {
        onBackPressed()
    }

    override fun showErrorMessage(message: String?) {
        // A null message is shown as an empty string.
        AlertNotification.showErrorMessage(this, message.orEmpty())
    }

    override fun showSuccessMessage(message: String?) {
        AlertNotification.showSuccessMessage(this, message.orEmpty())
    }

    fun showLoader() {
        // Keeps at most one dialog. A second call while one is shown does nothing until hideLoader
        // clears the field.
        if (progressDialog == null) {
            progressDialog = CustomProgressBarDialog().also {
                it.show(supportFragmentManager.beginTransaction(), LOADER_TAG)
            }
        }
    }

    fun hideLoader() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    companion object {
        private const val LOADER_TAG = "loader"
    }
}
