/*
 * Holds one device inventory report as a single Gson-mapped object, grouping component lists,
 * system and user data, client version and SIM or telephony details under fixed JSON keys. Every
 * property has a default, so because every constructor parameter has one, Kotlin also generates a
 * no-argument constructor, and any key missing from the JSON keeps its empty default.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * The keys "accountInfo" and "accountinfo" differ only in case and map to separate properties, an
 * object and a string. Only carrier, imei and lineNumber are var, so they can be set after
 * construction, and carrier alone accepts null.
 */
data class Content(
    @SerializedName("accessLog")
    val accessLog: AccessLog = AccessLog(),
    @SerializedName("accountInfo")
    val accountInfo: AccountInfo = AccountInfo(),
    @SerializedName("accountinfo")
    val accountinfo: String = "",
    @SerializedName("batteries")
    val batteries: List<Battery> = listOf(),
    @SerializedName("bios")
    val bios: List<Bio> = listOf(),
    @SerializedName("cpus")
    val cpus: List<Cpu> = listOf(),
    @SerializedName("cameras")
    val cameras: List<Camera> = listOf(),
    @SerializedName("drives")
    val drives: List<Drive> = listOf(),
    @SerializedName("envs")
    val envs: List<Env> = listOf(),
    @SerializedName("hardware")
    val hardware: List<Hardware> = listOf(),
    @SerializedName("inputs")
    val inputs: List<Input> = listOf(),
    @SerializedName("jvms")
    val jvms: List<Jvm> = listOf(),
    @SerializedName("memories")
    val memories: List<Memory> = listOf(),
    @SerializedName("modems")
    val modems: List<Modem> = listOf(),
    @SerializedName("networks")
    val networks: List<Network> = listOf(),
    @SerializedName("operatingSystem")
    val operatingSystem: List<OperatingSystem> = listOf(),
    @SerializedName("sensors")
    val sensors: List<Sensor> = listOf(),
    @SerializedName("softwares")
    val softwares: List<Software> = listOf(),
    @SerializedName("user")
    val user: List<User> = listOf(),
    @SerializedName("versionClient")
    val versionClient: String = "",
    @SerializedName("videos")
    val videos: List<Video> = listOf(),
    @SerializedName("")
    val x: List<Any> = listOf(),

    @SerializedName("carrier")
    var carrier: String? = "",
    @SerializedName("imei")
    var imei: String = "",
    @SerializedName("lineNumber")
    var lineNumber: String = "",
    @SerializedName("simcards")
    val simcards: List<Simcard> = listOf(),
)
