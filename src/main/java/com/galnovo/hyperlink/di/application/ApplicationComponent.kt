/*
 * Declares the root singleton Dagger graph, assembled from the application, network, service and
 * ViewModel modules. The builder takes the Application and an API key string as bound instances.
 * After build, the inject methods fill fields of objects constructed outside Dagger. The provision
 * methods are the only bindings a dependent component such as ActivityComponent can see.
 */
package com.galnovo.hyperlink.di.application

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.ViewModelProvider

import com.galnovo.hyperlink.BaseApplication
import com.galnovo.hyperlink.core.AppExecutors
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.data.database.Database
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.eventbus.EventBusSubscriber
import com.galnovo.hyperlink.notification.NotificationReceiver
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver
import com.galnovo.hyperlink.ui.common.dialog.CustomProgressBarDialog
import com.galnovo.hyperlink.util.imageloader.ImageLoader

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, NetModule::class, ServiceModule::class, ViewModelModule::class])
interface ApplicationComponent {
    /**
     * Members injection for instances Dagger does not create, such as the application object and
     * broadcast receivers that the system instantiates.
     */
    fun inject(application: BaseApplication)
    fun inject(notificationReceiver: NotificationReceiver)
    fun inject(vehicleNotificationReceiver: VehicleNotificationReceiver)
    fun inject(customProgressBarDialog: CustomProgressBarDialog)

    fun context(): Context

    fun provideViewModelFactory(): ViewModelProvider.Factory

    fun provideResources(): Resources

    fun provideImageLoader(): ImageLoader

    fun provideSession(): Session

    fun provideEventBusSubscriber(): EventBusSubscriber

    fun provideEventBusPoster(): EventBusPoster

    fun provideAppExecutors(): AppExecutors

    fun provideAlarmManager(): AlarmManager


    fun provideDatabaseInstance(): Database

    @Component.Builder
    interface ApplicationComponentBuilder {


        fun build(): ApplicationComponent

        @BindsInstance
        fun application(application: Application): ApplicationComponentBuilder

        @BindsInstance
        fun apiKey(@Named("api-key") apiKey: String): ApplicationComponentBuilder
    }
}
