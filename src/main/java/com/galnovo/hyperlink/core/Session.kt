/*
 * Contract for app-wide stored state: the user and its token, device and install identifiers, the
 * photo, ad and search counters, login and profile flags, the notification flag, the API key, and
 * language. The companion object holds the preference keys an implementation stores these under.
 * clearSession resets everything at once.
 */
package com.galnovo.hyperlink.core

import com.galnovo.hyperlink.data.model.response.User

interface Session {

    /**
     * These strings are storage keys, so renaming one makes values already saved under the old key
     * unreadable. Their casing is mixed, and each must be used exactly as written.
     */
    companion object{
        const val API_KEY = "API_KEY"
        const val USER = "USER"
        const val USER_TOKEN = "USER_TOKEN"
        const val P_IS_LOGGED_IN = "P_IS_LOGGED_IN"
        const val LANGUAGE = "language"
        const val UUID = "UUID"
        const val DEVICE_TOKEN = "DEVICE_TOKEN"
        const val IS_PROFILE_ADDED = "IS_PROFILE_ADDED"
        const val NOTIFICATION_DAYS_ADDED = "notification_days_added"

        const val PHOTO = "photo"
        const val LOAD_AD = "load_ad"
        const val SEARCH_COUNTER = "search_counter"

        const val HOME_SEARCH_FOR_ADS = "HOME_SEARCH_FOR_ADS"
        const val CHECK_CHALLAN_ADS = "CHECK_CHALLAN_ADS"
    }

    // P_USER
    fun setUser(user: User?)
    fun getUser():User?

    fun setUserToken(userToken: String)
    fun getUserToken():String?

    fun setDevice_token(device_token: String)
    fun getDevice_token():String?

    fun setUuid(uuid: String)
    fun getUuid():String?

    fun setPhoto(photo: String)
    fun getPhoto():String?

    fun setLoadAd(loadAd: String)
    fun getLoadAd():String?

    fun setSearchCounter(counter:Int)
    fun getSearchCounter():Int

    /**
     * Ad-related counters are plain integers; the rules for changing them belong to the callers.
     */
    fun setHomeSearchForAds(counter:Int)
    fun getHomeSearchForAds():Int

    fun setCheckChallanSearch(counter:Int)
    fun getCheckChallanSearch():Int

    // P_IS_LOGGED_IN
    fun setPIsLoggedIn(isLoggedIn: Boolean)
    fun getPIsLoggedIn(): Boolean

    fun setProfileAdded(isProfileAdded: Boolean)
    fun isProfileAdded(): Boolean

    fun setNotificationDaysAdded(notificationDaysAdded:Boolean)
    fun getNotificationDaysAdded():Boolean

    /**
     * Unlike its neighbours, getApiKey returns a non-null String.
     */
    fun setApiKey(apiKey:String)
    fun getApiKey():String

    // Clear Session
    fun clearSession()

    fun setLanguage(language: String)
    fun getLanguage():String?
}
