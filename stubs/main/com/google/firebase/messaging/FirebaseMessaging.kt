// Stand-in for Firebase Cloud Messaging's client library (its push service can't be reached here): the members of
// com.google.firebase.messaging.FirebaseMessaging that the app calls. It hands out one token per
// process, made on first request.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val currentToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = Task(currentToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
