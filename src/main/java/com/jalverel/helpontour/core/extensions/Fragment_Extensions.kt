/*
 * Fragment helpers for checking whether the fragment is destroyed, finding a NavController without
 * throwing, observing LiveData tied to the view lifecycle, and opening an email chooser addressed
 * to the configured support address.
 */
package com.jalverel.helpontour.core.extensions

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

fun Fragment.isDestroyed(): Boolean = lifecycle.currentState == Lifecycle.State.DESTROYED

// Find nav controller and catch if it fails
fun Fragment.safeFindNavController(): NavController? {
    // findNavController throws when the fragment has no navigation host, so the error is logged
    // and callers get null.
    return runCatching {
        findNavController()
    }.getOrElse { exception ->
        Log.e("HelpOnTour", exception.message ?: "")
        null
    }
}

fun <T, L : LiveData<T>> Fragment.observe(liveData: L, body: (T) -> Unit) {
    // viewLifecycleOwner is only available while the view exists, and the observer is removed when
    // the view is destroyed.
    liveData.observe(viewLifecycleOwner, Observer(body))
}

fun Fragment.openSupportEmailComposer() {
    // With no config or no support email, nothing is opened.
    val supportEmailAddress = ArtistConfig.sharedOrNull?.supportEmail ?: return
    val intent = Intent(Intent.ACTION_SEND)

    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmailAddress))
    intent.type = "text/html"

    startActivity(Intent.createChooser(intent, "Send mail"))
}
