/*
 * Extension functions that let an Activity open a URL in the browser, open its own app-settings
 * page, copy text to the clipboard, restart into a new task, apply ArtistConfig colors, and push
 * turbolink screens. openGlobalTurbolink builds an adapter whose callbacks send later turbolinks
 * back into itself and web links out to openUrlInExternalBrowser.
 */
package com.jalverel.helpontour.core.extensions

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.primaryBackgroundColor
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksGlobalAdapter
import java.net.URL
import org.jetbrains.anko.clipboardManager

fun Activity.openUrlInExternalBrowser(url: String) {
    // A malformed URL or a missing activity to handle the intent throws here and is silently
    // dropped, so nothing opens.
    runCatching {
        val urlAsString = URL(url).toURI().toString()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlAsString)))
    }
}

fun Activity.openGlobalTurbolink(url: String, navFragment: ToolbarNavigation.NavigationFragment) {
    val turbolinksAdapter = TurbolinksGlobalAdapter().apply {
        // The lambda's url shadows the outer one, and each tapped turbolink pushes another
        // fragment onto the same navFragment.
        onOpenTurbolink = { url -> openGlobalTurbolink(url, navFragment) }
        onOpenWebLink = { url -> openUrlInExternalBrowser(url) }
    }

    val turbolinksFragment = TurbolinksFragment.create(url, turbolinksAdapter)
    navFragment.push(turbolinksFragment, false)
}

fun Activity.openApplicationSetting() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

fun Activity.applyUIConfig(){
    // With no shared config yet, the window keeps its current colors.
    val artistConfig = ArtistConfig.sharedOrNull ?: return

    runOnUiThread {
        window.statusBarColor = artistConfig.primaryBackgroundColor
        window.setBackgroundDrawable(DrawableBuilder.createColorDrawable(artistConfig.primaryBackgroundColor))

        // Light status bar flags exist only from API 23, and a dark status bar style passes false
        // to the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.updateWindowStatusBarLightFlag(!ArtistConfig.shared.isStatusBarStyleDark)
        }
    }
}

fun Activity.copyFCMToken(token: String?) {
    // A null token copies a fixed message instead, and the same text serves as both clip label and
    // content.
    val copyText = token ?: "Cannot get FCM token"
    val clip = ClipData.newPlainText(copyText, copyText)
    clipboardManager.setPrimaryClip(clip)
}

/**
 * CLEAR_TASK only takes effect together with NEW_TASK, and finish() then closes this activity as
 * well.
 */
fun Activity.startAndClearStack(classToNavigate: Class<*>) = startActivity(Intent(this, classToNavigate).apply {
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}).also { finish() }
