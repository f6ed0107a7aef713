/*
 * Builds the per-activity Dagger graph as a child of the application graph, linked through a
 * component dependency rather than as a subcomponent. A caller gives the builder the application
 * component and the activity, calls build, then injects one of the three activity types. Fragment
 * graphs are spawned from it with plus.
 */
package com.galnovo.hyperlink.di.activity

import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.di.application.ApplicationComponent
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.di.fragment.FragmentModule
import com.galnovo.hyperlink.ui.base.BaseActivity
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.manager.Navigator
import com.galnovo.hyperlink.ui.splash.SplashActivity

import dagger.BindsInstance
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {
    fun navigator(): Navigator
    fun inject(activity: MainActivity)
    fun inject(activity: IsolatedActivity)
    fun inject(activity: SplashActivity)
    fun activity(): BaseActivity
    operator fun plus(fragmentModule: FragmentModule): FragmentComponent

    @Component.Builder
    interface Builder {
        /**
         * Must be set before build. Only the bindings ApplicationComponent exposes through
         * provision methods reach this graph.
         */
        fun bindApplicationComponent(bindApplicationComponent: ApplicationComponent): Builder

        @BindsInstance
        fun bindActivity(activity: BaseActivity): Builder

        fun build(): ActivityComponent
    }
}
