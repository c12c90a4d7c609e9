package com.jalverel.helpontour.domain.pushNotifications

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Asks the push service for this device's token; null when it cannot give one.
 */
class FetchPushNotificationsTokenUseCaseImpl : FetchPushNotificationsTokenUseCase {
    override suspend fun invoke(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result else null)
        }
    }
}
