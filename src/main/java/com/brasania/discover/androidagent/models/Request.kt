/*
 * Gson request payload: constructor properties hold identity and content, storage totals are read
 * when the object is built, and setDataRequest adds memory and version fields.
 */
package com.brasania.discover.androidagent.models

import com.brasania.discover.androidagent.BuildConfig
import com.google.gson.annotations.SerializedName
import com.brasania.discover.androidagent.utils.Storage

data class Request(
    @SerializedName("content")
    val content: Content = Content(),

    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("query")
    val query: String = "",

    @SerializedName("versionClient")
    var versionClient: String = "",

    @SerializedName("agentId")
    var agentId: String = "",

    @SerializedName("IMEI")
    var IMEI: String = "",

    @SerializedName("itemtype")
    var itemtype: String = ""
) {
    /**
     * Gson writes private fields too.
     */
    @SerializedName("freeStorage")
    private var freeStorage: Double = 0.0

    @SerializedName("screenSize")
    var screenSize: Double = 0.0

    @SerializedName("totalMemory")
    private var totalMemory: Double = 0.0

    @SerializedName("totalStorage")
    private var totalStorage: Double = 0.0

    @SerializedName("agentVersion")
    var agentVersion: String = ""

    /**
     * Adds the external and internal sizes together, in whatever unit Storage returns.
     */
    private fun setStorage() {
        val storage = Storage()
        val externalSize = storage.getTotalExternalMemorySize()
        val internalSize = storage.getTotalInternalMemorySize()
        freeStorage =
            storage.getAvailableExternalMemorySize().toDouble() + storage.getAvailableInternalMemorySize().toDouble()
        totalStorage = externalSize.toDouble() + internalSize.toDouble()
    }

    /**
     * The order matters: agentVersion copies versionClient before it becomes the build code. A
     * second call copies the build code into both.
     */
    fun setDataRequest() {
        val memories = content.memories
        var totalMemory = 0.0
        memories.asReversed().forEach {
            // A capacity that does not parse counts as zero, so "2048" and "n/a" give 2048.0.
            totalMemory += it.capacity.toDoubleOrNull() ?: 0.0
        }
        this.totalMemory = totalMemory
        this.agentVersion = versionClient
        this.versionClient = BuildConfig.VERSION_CODE.toString()
    }

    /**
     * This runs after the field defaults above, so the storage readings replace their 0.0 values.
     */
    init {
        setStorage()
    }
}
