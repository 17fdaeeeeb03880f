/*
 * Wraps a value so it is consumed once. The first getContentIfNotHandled call returns it and later
 * calls get null, while peekContent ignores the flag.
 */
package com.brasania.discover.androidagent.utils

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val extras = mutableMapOf<String, Any>()

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
