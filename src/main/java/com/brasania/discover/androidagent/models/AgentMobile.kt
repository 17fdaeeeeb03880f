/*
 * Gson model wrapping a single token read from the access_token key.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class AgentMobile(
    @SerializedName("access_token")
    val accessToken: String
)
