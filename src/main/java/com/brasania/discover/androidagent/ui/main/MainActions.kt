/*
 * Closed set of payload-free signals that the main screen's view model sends to its fragment.
 */
package com.brasania.discover.androidagent.ui.main

sealed class MainActions {
    object ErrorQR : MainActions()
    object FailReport : MainActions()
    object RegistrationOK : MainActions()
    object ChangeLastReport : MainActions()
    object AbleExperimentalMode : MainActions()
    object BackToConnect : MainActions()
}
