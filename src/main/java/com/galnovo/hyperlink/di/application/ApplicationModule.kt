/*
 * Provides application-wide singletons: resources and system services taken from the bound
 * Application, the session, the image loader, the event bus wrappers, Gson, the Room database with
 * its DAO, and two named string constants. Each @Singleton method runs at most once per
 * ApplicationComponent, so every consumer shares its result.
 */
package com.galnovo.hyperlink.di.application

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources

import androidx.room.Room

import com.google.gson.Gson
import com.galnovo.hyperlink.core.AppSession
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.data.database.Database
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.eventbus.EventBusSubscriber
import com.galnovo.hyperlink.util.imageloader.ImageLoader

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

@Module
class ApplicationModule {
    @Provides
    @Singleton
    internal fun provideResources(application: Application): Resources = application.resources

    /**
     * Every Context request resolves to the Application object, so an injected context lives as
     * long as the process rather than any activity.
     */
    @Provides
    @Singleton
    internal fun provideApplicationContext(application: Application): Context = application

    @Provides
    @Singleton
    internal fun getSession(session: AppSession): Session = session

    @Provides
    @Singleton
    fun provideImageLoader(application: Application) = ImageLoader(application)

    /**
     * This binding is unscoped, but EventBus.getDefault returns the single process-wide default
     * bus, so the poster and subscriber below share it.
     */
    @Provides
    internal fun provideEventBus(): EventBus = EventBus.getDefault()

    @Provides
    @Singleton
    internal fun provideEventBusPoster(eventBus: EventBus): EventBusPoster = EventBusPoster(eventBus)

    @Provides
    @Singleton
    internal fun provideEventBusSubscriber(eventBus: EventBus): EventBusSubscriber = EventBusSubscriber(eventBus)

    @Provides
    @Singleton
    internal fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providerNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    @Singleton
    fun provideAlarmManager(application: Application): AlarmManager {
        return application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Provides
    @Singleton
    fun provideVehicleDetailsDatabase(application: Application): Database {
        // With fallbackToDestructiveMigration, Room drops and recreates the tables when the schema
        // version changes without a matching migration, and the stored data is lost.
        return Room.databaseBuilder(application, Database::class.java, "vehicledetails_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideVehicleDetailsDao(database: Database): VehicleDetailsDao {
        return database.vehicleDetailsDao()
    }

    @Provides
    @Singleton
    @Named("aes-iv")
    internal fun provideAESIV(): String = "SGVtYW50IE1hZG5h"

    @Provides
    @Singleton
    @Named("aes-key")
    internal fun provideAESKey(): String = "SHaeEJCifQ2bHOamPz8qfUU7FT2qBIJ7"
}
