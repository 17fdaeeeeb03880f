/*
 * Operating system details for Gson, with string fields that default to empty and a nested
 * TIMEZONE object.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * The serialized names keep the casing given in the annotations, for example "FQDN", "Name" and
 * "TIMEZONE", so JSON keys are not uniform camel case.
 */
data class OperatingSystem(
    @SerializedName("architecture")
	var architecture: String = "",

	@SerializedName("bootTime")
	var bootTime: String = "",

	@SerializedName("dnsDomain")
	var dnsDomain: String = "",

	@SerializedName("FQDN")
	var fqdn: String = "",

	@SerializedName("fullName")
	var fullName: String = "",

	@SerializedName("kernelName")
	var kernelName: String = "",

	@SerializedName("kernelVersion")
	var kernelVersion: String = "",

	@SerializedName("Name")
	var name: String = "",

	@SerializedName("sshKey")
	var sshKey: String = "",

	@SerializedName("TIMEZONE")
	var timezone: TIMEZONE = TIMEZONE(),

	@SerializedName("Version")
	var version: String = ""
)
