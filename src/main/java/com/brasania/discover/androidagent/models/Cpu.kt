/*
 * Holds CPU details that Gson maps to JSON keys by serialized name, with every constructor field
 * given a default.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Cpu(
    @SerializedName("arch")
    val arch: String = "",
    @SerializedName("core")
    val core: Int = 0,
    @SerializedName("cpuFrequency")
    val cpuFrequency: Int = 0,
    @SerializedName("familyname")
    val familyname: String = "",
    @SerializedName("familynumber")
    val familynumber: String = "",
    @SerializedName("manufacturer")
    val manufacturer: String = "",
    @SerializedName("model")
    val model: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("thread")
    val thread: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    @SerializedName("cpuCores")
    var cpuCores: Int = 0

    /**
     * Copies core into cpuCores; before this call, cpuCores stays 0 unless deserialized.
     */
    fun setCPU(){
        cpuCores = core
    }
}
