package com.jalverel.helpontour.accounts

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.models.AppConfiguration
import org.robolectric.Shadows.shadowOf
import standin.AccountStore
import standin.StandInServer
import standin.accounts
import standin.config

/** Stores the stand-in's app configuration, as the start does, so every request goes to it. */
fun StandInServer.useAsAppConfiguration() {
    val gson = Gson()
    App.preferencesRepository.appConfiguration =
        gson.fromJson(gson.toJson(config.appConfiguration), AppConfiguration::class.java)
}

/** Signs the account in on the device with tokens the stand-in issued. */
fun StandInServer.signIn(account: AccountStore.Account) {
    val tokens = accounts.issueTokens(account)
    App.credentialsStore.setTokens(tokens["access_token"], tokens["refresh_token"])
}

/** Runs the main looper, its clock included, until the condition holds; network answers arrive there. */
fun awaitMain(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** The fragments of this manager and of all their children. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
