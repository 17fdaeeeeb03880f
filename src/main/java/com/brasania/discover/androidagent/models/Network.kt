/*
 * Describes one network interface for Gson serialization: IPv4 and IPv6 addresses, masks and
 * subnets, gateway, DHCP, MAC, speed, status, type and Wi-Fi SSID/BSSID, all as strings defaulting
 * to empty.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Only driver and ipAddress are var, so these two alone can be reassigned after construction;
 * every other field stays fixed once built.
 */
data class Network(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("driver")
    var driver: String = "",
    @SerializedName("ipAddress")
    var ipAddress: String = "",
    @SerializedName("ipDhcp")
    val ipDhcp: String = "",
    @SerializedName("ipGateway")
    val ipGateway: String = "",
    @SerializedName("ipMask")
    val ipMask: String = "",
    @SerializedName("ipMask6")
    val ipMask6: String = "",
    @SerializedName("ipSubnet")
    val ipSubnet: String = "",
    @SerializedName("ipSubnet6")
    val ipSubnet6: String = "",
    @SerializedName("ipaddress6")
    val ipaddress6: String = "",
    @SerializedName("macAddress")
    val macAddress: String = "",
    @SerializedName("speed")
    val speed: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("wifiBssid")
    val wifiBssid: String = "",
    @SerializedName("wifiSsid")
    val wifiSsid: String = ""
)
