/*
 * Passes an Event's content to the callback only on first delivery. Null events and events already
 * consumed are skipped.
 */
package com.brasania.discover.androidagent.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
