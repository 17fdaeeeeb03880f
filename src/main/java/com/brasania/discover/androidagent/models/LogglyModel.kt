/*
 * Assembles a nested error report for Gson: a top record with category, type and build version
 * wraps a context block and an error block.
 */
package com.brasania.discover.androidagent.models

import com.brasania.discover.androidagent.BuildConfig
import com.google.gson.annotations.SerializedName

/**
 * Mutable fields let callers fill in a default instance; versionCode is the build's numeric code
 * as text.
 */
class LogglyModel(

    @SerializedName("category")
    var category: String = "APP_ERROR_EMPTY",

    @SerializedName("context")
    var logContext: LogContext = LogContext(),

    @SerializedName("error")
    var error: Error = Error(),

    @SerializedName("type")
    var type: String = "ERROR",

    @SerializedName("version")
    var version: String = BuildConfig.VERSION_NAME,

    @SerializedName("version_code")
    var versionCode: String = BuildConfig.VERSION_CODE.toString()
) {
    /**
     * data is typed Any, so Gson writes it by its runtime class; the default plain Any serializes
     * as an empty object.
     */
    data class LogContext(
        @SerializedName("module")
        var module: String = "",

        @SerializedName("device")
        var device: String = "Android",

        @SerializedName("user")
        var user: User = User(),

        @SerializedName("url")
        var url: String = "",

        @SerializedName("data")
        var data: Any = Any()
    ) {
        data class User(
            @SerializedName("customerId")
            var customerId: String = "",

            @SerializedName("username")
            var username: String = ""
        )
    }


    /**
     * Unlike the blocks above, these fields are read-only, so a different error needs a new
     * instance or a copy.
     */
    data class Error(
        @SerializedName("code")
        val code: String = "000",

        @SerializedName("level")
        val level: String = "low",

        @SerializedName("type")
        val type: String = "empty",
    )
}
