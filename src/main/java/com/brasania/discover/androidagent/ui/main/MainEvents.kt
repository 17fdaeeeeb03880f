/*
 * Wraps one MainActions signal with an optional untyped extra payload.
 */
package com.brasania.discover.androidagent.ui.main

data class MainEvents(
    var mainActions: MainActions,
    var extras: Any? = null
)
