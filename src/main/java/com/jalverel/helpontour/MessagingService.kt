package com.jalverel.helpontour

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Posts each new push token for the user. A message arriving while the app is in front is handed
 * to the open screen as a "DeepLinkIntent" broadcast; its data ("title", "body", "link") are the
 * extras.
 */
@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase

    @OptIn(DelicateCoroutinesApi::class)
    override fun onNewToken(token: String) {
        // Outlives the service, which may stop right after this call.
        GlobalScope.launch { postPushNotificationsTokenUseCase(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent("DeepLinkIntent").putExtras(bundleOf(*message.data.toList().toTypedArray()))
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
