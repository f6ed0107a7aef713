package com.galnovo.hyperlink.core

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Application-wide executors holder, provided by the application component.
 */
@Singleton
class AppExecutors @Inject constructor()
