/*
 * Singleton Session implementation that keeps app-wide state in AppPreferences under the key
 * constants from Session. Most values pass straight through: each getter reads its key and each
 * setter writes it. The User is the exception: it is stored as JSON via Gson and cached in memory
 * after the first read. The API key is held only in memory, starting from the value injected as
 * "api-key". clearSession resets the user cache and wipes every preference.
 */
package com.galnovo.hyperlink.core

import com.google.gson.Gson
import com.galnovo.hyperlink.data.model.response.User

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppSession @Inject constructor(private val appPreferences: AppPreferences, @Named("api-key")private var apiKey : String) :
    Session {

    /**
     * The API key is not persisted, so a value set through setApiKey lasts only for this instance.
     * A new process starts again from the injected value.
     */
    override fun getApiKey(): String = apiKey

    override fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    private val gson : Gson = Gson()

    // The user is read from preferences once and cached afterwards
    override fun getUser(): User? {
        // A null result leaves the cache empty, so the next call reads preferences again.
        if(user == null){
            user = gson.fromJson(appPreferences.getString(Session.USER), User::class.java)
        }
        return user
    }

    /**
     * Declared below getUser, but it is still initialised during construction, before any getter
     * can run.
     */
    private var user : User? = null
    override fun setUser(user: User?) {
        this.user = user
        // Gson serialises a null user as the text "null", which parses back to null in getUser.
        val userJson = gson.toJson(user)
        appPreferences.putString(Session.USER, userJson)
    }

    override fun getUserToken(): String? =appPreferences.getString(Session.USER_TOKEN)

    override fun setUserToken(userToken: String) {
        appPreferences.putString(Session.USER_TOKEN, userToken)
    }

    override fun getPIsLoggedIn(): Boolean =appPreferences.getBoolean(Session.P_IS_LOGGED_IN)


    override fun setPIsLoggedIn(isLoggedIn: Boolean) {
        appPreferences.putBoolean(Session.P_IS_LOGGED_IN,isLoggedIn)
    }

    override fun isProfileAdded(): Boolean =appPreferences.getBoolean(Session.IS_PROFILE_ADDED)

    override fun setProfileAdded(isProfileAdded: Boolean) {
        appPreferences.putBoolean(Session.IS_PROFILE_ADDED,isProfileAdded)
    }

    /**
     * MainActivity checks this flag to schedule the rate-us alarm only once.
     */
    override fun getNotificationDaysAdded(): Boolean =appPreferences.getBoolean(Session.NOTIFICATION_DAYS_ADDED)

    override fun setNotificationDaysAdded(notificationDaysAdded: Boolean) {
        appPreferences.putBoolean(Session.NOTIFICATION_DAYS_ADDED, notificationDaysAdded)
    }

    override fun getLanguage(): String? = appPreferences.getString(Session.LANGUAGE)

    override fun setLanguage(language: String) = appPreferences.putString(Session.LANGUAGE, language)

    override fun setUuid(uuid: String){
        appPreferences.putString(Session.UUID, uuid)
    }
    override fun getUuid():String? = appPreferences.getString(Session.UUID)

    override fun setDevice_token(device_token: String) {
        appPreferences.putString(Session.DEVICE_TOKEN,device_token)
    }

    override fun getDevice_token(): String? = appPreferences.getString(Session.DEVICE_TOKEN)

    override fun clearSession() {
        // The cache is reset along with the preferences; otherwise getUser would keep returning
        // the cleared user.
        user = null
        appPreferences.clearAll()
    }


    override fun getPhoto(): String? = appPreferences.getString(Session.PHOTO)

    override fun setPhoto(photo: String) {
        appPreferences.putString(Session.PHOTO,photo)
    }

    override fun getLoadAd(): String? = appPreferences.getString(Session.LOAD_AD)

    override fun setLoadAd(loadAd: String) {
        appPreferences.putString(Session.LOAD_AD,loadAd)
    }

    override fun getSearchCounter(): Int =appPreferences.getInt(Session.SEARCH_COUNTER)

    override fun setSearchCounter(counter: Int) = appPreferences.putInt(Session.SEARCH_COUNTER,counter)

    // Ads
    override fun getHomeSearchForAds(): Int = appPreferences.getInt(Session.HOME_SEARCH_FOR_ADS)

    override fun setHomeSearchForAds(homeSearchForAds: Int) = appPreferences.putInt(Session.HOME_SEARCH_FOR_ADS, homeSearchForAds)

    override fun getCheckChallanSearch():  Int = appPreferences.getInt(Session.CHECK_CHALLAN_ADS)

    override fun setCheckChallanSearch(checkChallanAds: Int) = appPreferences.putInt(Session.CHECK_CHALLAN_ADS, checkChallanAds)
}
