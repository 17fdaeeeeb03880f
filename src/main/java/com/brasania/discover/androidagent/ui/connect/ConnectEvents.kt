package com.brasania.discover.androidagent.ui.connect

/**
 * Pairs an action with an optional payload; the fragments read only connectAction.
 */
data class ConnectEvents(
    var connectAction: ConnectActions,
    var extras: Any? = null
)
