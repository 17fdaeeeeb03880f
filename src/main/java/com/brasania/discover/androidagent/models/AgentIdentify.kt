/*
 * Gson model describing an agent by numeric id, uuid, platform, version, report count and last
 * report time.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys onto camelCase properties.
 */
data class AgentIdentify(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("last_report")
    val lastReport: String = "",
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("report_counter")
    val reportCounter: Int = 0,
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("version")
    val version: String = ""
)
