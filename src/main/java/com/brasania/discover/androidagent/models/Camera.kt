/*
 * Holds the descriptive attributes of one camera as strings, each bound by a Gson SerializedName
 * annotation to an identically spelled JSON key, with empty-string defaults for any field that is
 * not supplied.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * The resolutions property is the only var, so it alone can be reassigned after construction; all
 * other properties stay fixed. Dates, sizes and resolutions are kept as raw strings, so no parsing
 * or validation happens here.
 */
data class Camera (
    @SerializedName("designation")
    val designation: String="",
    @SerializedName("flashunit")
    val flashunit: String="",
    @SerializedName("focallength")
    val focallength: String="",
    @SerializedName("imageformats")
    val imageformats: String="",
    @SerializedName("lensfacing")
    val lensfacing: String="",
    @SerializedName("manufacturer")
    val manufacturer: String="",
    @SerializedName("model")
    val model: String="",
    @SerializedName("orientation")
    val orientation: String="",
    @SerializedName("resolution")
    val resolution: String="",
    @SerializedName("resolutions")
    var resolutions: String="",
    @SerializedName("resolutionvideo")
    val resolutionvideo: String="",
    @SerializedName("sensorsize")
    val sensorsize: String="",
    @SerializedName("supports")
    val supports: String="",
)
