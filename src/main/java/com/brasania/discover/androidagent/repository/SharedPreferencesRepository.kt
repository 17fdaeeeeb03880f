package com.brasania.discover.androidagent.repository

import java.util.Date

/**
 * screenSize must hold a decimal number such as "5.5" or "5,5", because the inventory request
 * parses it after turning commas into points. UUID is sent as the agent id. userName overwrites
 * the username in every Loggly report.
 */
interface SharedPreferencesRepository {

    /**
     * Return a device unique id as uuid
     */
    var UUID: String

    /**
     * Return device user name
     */
    var userName: String

    /**
     * Return connection status to discover cloud server
     */
    var connected: Boolean

    /**
     * return last report date send to discover cloud
     */
    fun getLastReport(): String

    /**
     * Set last report date send to discover cloud
     */
    fun setLastReport(date: Date?)

    /**
     * store in preferences an interval time for automatic report.
     */
    var intervalTime: Long

    /**
     * store a value of the [Boolean] type , notification can be activate or deactivate depending on the value.
     */
    var notificationActive: Boolean

    /**
     * Store a value of the [Boolean] type for the experimental mode.
     */
    var experimentalMode: Boolean

    /**
     * store in preferences a screen size
     */
    var screenSize: String

    /**
     * store in preferences an own url
     */
    var URL: String

    /**
     * store in preferences an own cloud url
     */
    var cloudURL: String

    /**
     * store in preferences an own token for server services
     */
    var token: String

    /**
     * Store whether the last report was sent in Experimental Mode
     */
    var experimentalConnected: Boolean

    /**
     * Store last date in experimental form.
     */
    var lastExperimentalReport: String
}
