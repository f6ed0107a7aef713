/*
 * Builds the URLs the app calls. A fixed environment picks the scheme, host and port through
 * getters, and httpUrl joins them into a base URL unless the hyperlink.backend.url system property
 * overrides it. Method groups relative endpoint paths for the backend and the Maps base, plus some
 * absolute share and logo links. The two terms pages are built from httpUrl once, when the object
 * initialises.
 */
package com.galnovo.hyperlink.data

object URLFactory {
    /**
     * Fixed at LIVE. LOCALHOST makes scheme, host and port throw, so it can only work when the
     * system property supplies httpUrl.
     */
    private val environment = ApplicationEnvironment.LIVE

    private val scheme: String
        get() = when (environment) {
            ApplicationEnvironment.LOCALHOST -> throw RuntimeException("ApplicationEnvironment.$environment is not supported")
            ApplicationEnvironment.LOCAL -> "http"
            ApplicationEnvironment.LIVE -> "https"
        }

    private val host: String
        get() = when (environment) {
            ApplicationEnvironment.LOCALHOST -> throw RuntimeException("ApplicationEnvironment.$environment is not supported")
            ApplicationEnvironment.LOCAL, ApplicationEnvironment.LIVE -> "203.0.113.10"
        }

    private val port: Int
        get() = when (environment) {
            ApplicationEnvironment.LOCALHOST -> throw RuntimeException("ApplicationEnvironment.$environment is not supported")
            ApplicationEnvironment.LOCAL -> 8082
            ApplicationEnvironment.LIVE -> 8080
        }

    /**
     * Read again on every access. The elvis operator evaluates the template only when the property
     * is absent. With LIVE this gives scheme https, port 8080 and a trailing /vehicle-check/ path.
     */
    val httpUrl: String
        get() = System.getProperty("hyperlink.backend.url") ?: "$scheme://$host:$port/vehicle-check/"

    val baseURLForGoogleAPIs: String
        get() = "https://maps.googleapis.com/maps/api/"

    interface Method {
        companion object {
            const val AUTH = "home/auth"
            const val PROFILE = "user/profile"
            const val UPDATE_USER_PHOTO = "photo/update"
            const val UPDATE_PROFILE = "user/profile/update"
            const val ADD_VEHICLE = "user/vehicle/add"
            const val DELETE_VEHICLE = "user/vehicle/delete"
            const val GET_VEHICLE_LIST = "user/vehicle/all"
            const val GET_VEHICLE_DETAILS = "home/get"
            const val IOS_BUNDLE_ID = "com.galnovo.hyperlink"
            const val IOS_APPSTORE_ID = "YOUR_APP_STORE_ID"

            const val FIREBASE_SHARE_DYNAMIC_LINK = "https://sharelink.example"
            const val FIREBASE_SHARE_LINK = "https://sharelink.example/app"
            const val FIREBASE_SHARE_LOCAL_SHARING_URL = "https://www.company.example/"
            const val APP_LOGO_URL = "http://203.0.113.10:8080/vehicle-check/download/icon.png?subDir=/logo/"
            const val AUTO_COMPLETE = "place/autocomplete/json"
            const val PLACE_DETAILS = "place/details/json"
            const val REVERSE_GEOCODE = "geocode/json"
            const val GOOGLE_DIRECTIONS = "directions/json"
        }
    }

    const val ABOUT_US = "https://www.company.example"
    /**
     * Computed once at object initialisation, so a later change to the system property is not
     * reflected here. It relies on httpUrl ending in a slash, giving
     * .../vehicle-check/terms-conditions.
     */
    val TERMS_AND_CONDITIONS = "${httpUrl}terms-conditions"
    const val PRIVACY_POLICY = "https://www.company.example/privacy-policy.html"
    val TERMS_OF_USE = "${httpUrl}terms-use"
    const val CHALLAN = "https://echallan.parivahan.gov.in/api/search-challan-by-rc-mparivahan-new/"
    enum class ApplicationEnvironment {
        LOCALHOST, LOCAL, LIVE
    }
}
