/*
 * Holds a user's login as a string under the JSON key login.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("login") val login: String = ""
)
