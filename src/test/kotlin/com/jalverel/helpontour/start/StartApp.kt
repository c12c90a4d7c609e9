package com.jalverel.helpontour.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalverel.helpontour.R
import com.jalverel.helpontour.accounts.awaitMain
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The host's part of the start (`mvn -B clean test -Dtest=StartApp`): runs the stand-in server, launches the app from its
 * launcher activity pointed at the stand-in, follows it to its first screen and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and !! then fails the run.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra(SplashActivity.appConfigurationUrlExtra, server.baseUrl + "app-configuration.json")
        val launcher = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        awaitMain {
            // Either outcome ends the wait: an activity started by the splash, or a non-empty
            // splash_error text.
            shadowOf(launcher).peekNextStartedActivity() != null ||
                launcher.findViewById<TextView>(R.id.splash_error).text.isNotEmpty()
        }

        // nextStartedActivity removes the intent. Null means the splash stayed on its error, so
        // the splash itself is reported.
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = if (next == null) launcher else
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // Lets the new screen run its pending main-thread work before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        // Drawing or writing the file may fail; runCatching drops that failure, and the texts have
        // already been printed.
        runCatching {
            // A view that was never laid out has width or height 0, and createBitmap rejects a
            // zero size, hence the minimum of 1.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        }
        server.shutdown()
    }

    /**
     * Depth-first collection: an invisible or gone view is skipped along with all its children,
     * blank texts are dropped, and views that are neither text nor group give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
