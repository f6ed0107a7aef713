/*
 * Supplies the activity-scoped bindings, all derived from the BaseActivity bound in
 * ActivityComponent's builder. Each is cached once per built component.
 */
package com.galnovo.hyperlink.di.activity

import androidx.fragment.app.FragmentManager

import com.galnovo.hyperlink.ui.base.BaseActivity
import com.galnovo.hyperlink.ui.manager.FragmentHandler
import com.galnovo.hyperlink.ui.manager.Navigator

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ActivityModule {
    /**
     * The activity itself serves as the Navigator, so navigation calls land on the current
     * activity.
     */
    @PerActivity
    @Provides
    internal fun navigator(activity: BaseActivity): Navigator = activity

    @PerActivity
    @Provides
    internal fun fragmentManager(baseActivity: BaseActivity): FragmentManager = baseActivity.supportFragmentManager

    @PerActivity
    @Provides
    @Named("placeholder")
    internal fun placeHolder(baseActivity: BaseActivity): Int = baseActivity.findFragmentPlaceHolder()


    /**
     * The parameter is the app's own FragmentManager class, not the androidx one provided above.
     * It is handed out under its FragmentHandler type.
     */
    @PerActivity
    @Provides
    internal fun fragmentHandler(fragmentManager: com.galnovo.hyperlink.ui.manager.FragmentManager): FragmentHandler = fragmentManager
}
