/*
 * Keeps the application component in one process-wide object. initAppComponent must run before any
 * read of applicationComponent, since reading the lateinit property earlier throws
 * UninitializedPropertyAccessException.
 */
package com.galnovo.hyperlink.di

import android.app.Application

import com.galnovo.hyperlink.di.application.ApplicationComponent
import com.galnovo.hyperlink.di.application.DaggerApplicationComponent

/**
 * Holds the application object graph, built once in BaseApplication.onCreate.
 */
object Injector {

    lateinit var applicationComponent: ApplicationComponent
        private set

    fun initAppComponent(application: Application, apiKey: String) {
        applicationComponent = DaggerApplicationComponent.builder()
            .application(application)
            .apiKey(apiKey)
            .build()
    }
}
