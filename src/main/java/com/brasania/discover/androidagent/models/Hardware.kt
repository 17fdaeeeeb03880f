/*
 * Holds device and operating-system details plus the last logged user and its date, all as strings
 * mapped to JSON keys by Gson.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Hardware() builds a blank record.
 */
data class Hardware(
    @SerializedName("archName")
    val archName: String = "",
    @SerializedName("dateLastLoggedUser")
    val dateLastLoggedUser: String = "",
    @SerializedName("lastLoggedUser")
    val lastLoggedUser: String = "",
    @SerializedName("memory")
    val memory: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("osName")
    val osName: String = "",
    @SerializedName("osVersion")
    val osVersion: String = "",
    @SerializedName("userid")
    val userid: String = "",
    @SerializedName("uuid")
    val uuid: String = ""
)
