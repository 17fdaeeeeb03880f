/*
 * Wraps a Request under the JSON key request, defaulting to Request().
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class InventoryModel(
    @SerializedName("request")
    val request: Request = Request()
)
