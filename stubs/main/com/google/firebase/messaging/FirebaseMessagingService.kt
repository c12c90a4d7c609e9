// Stand-in for Firebase Cloud Messaging's client library (its push service can't be reached here): the service base class the app
// extends and the message it is handed. Nothing delivers messages here; a test calls the callbacks.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val data: Map<String, String>)
