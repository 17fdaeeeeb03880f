/*
 * Holds the BIOS, motherboard and system identity details of one machine as plain strings, with
 * each property tied by a Gson SerializedName annotation to a JSON key spelled exactly like the
 * property.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, leaving any key absent from the JSON as an empty string rather than null.
 */
data class Bio (
    @SerializedName("assettag")
    val  assettag:String="",
    @SerializedName("biosManufacturer")
    val biosManufacturer: String="",
    @SerializedName("biosReleaseDate")
    val biosReleaseDate:String="",
    @SerializedName("biosVersion")
    val biosVersion:String="",
    @SerializedName("motherBoardManufacturer")
    val motherBoardManufacturer: String="",
    @SerializedName("motherBoardModel")
    val motherBoardModel: String="",
    @SerializedName("motherBoardSerialNumber")
    val motherBoardSerialNumber: String="",
    @SerializedName("systemManufacturer")
    val systemManufacturer: String="",
    @SerializedName("systemModel")
    val systemModel:String="",
    @SerializedName("systemSerialNumber")
    val systemSerialNumber:String=""
)
