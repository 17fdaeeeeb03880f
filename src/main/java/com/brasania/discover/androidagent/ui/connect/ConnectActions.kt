package com.brasania.discover.androidagent.ui.connect

/**
 * Each action is a singleton, so observers match by identity.
 */
sealed class ConnectActions {
    object ErrorQR : ConnectActions()
    object RegistrationOK : ConnectActions()
    object AbleExperimentalMode : ConnectActions()
    object RegistrationError : ConnectActions()
}
