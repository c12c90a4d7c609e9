// Stand-in routes for the two configuration files: the app configuration (its URLs point at this server) and the
// artist configuration archive, zipped at request time from stubs/server/artist under one top-level folder.
package standin

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

class ConfigState(baseUrl: String) {
    /** Served as the app configuration; tests may change a value before the app loads it. */
    val appConfiguration: MutableMap<String, Any?> = mutableMapOf(
        "archive_url" to baseUrl + "artist-configuration.zip",
        "base_url" to baseUrl,
        "join_url" to baseUrl + "join",
        "shop_url" to baseUrl + "shop",
        "reset_password_url" to baseUrl + "reset-password",
        "action_cable_url" to baseUrl.replaceFirst("http", "ws") + "cable",
        "subscription_method" to "web",
        "enable_email_verification_after_signup" to true,
        "require_email_verification_before_subscribing" to true,
        "display_welcome_page" to true,
        "ar_available_only_for_subscribers" to true,
        "post_creation_only_for_subscribers" to false,
    )
}

val StandInServer.config: ConfigState get() = store(ConfigState::class.java) { ConfigState(baseUrl) }

val artistDir = File("stubs/server/artist")

fun StandInServer.configRoutes() {
    route("GET", "/app-configuration.json") { StandInServer.json(config.appConfiguration) }
    route("GET", "/artist-configuration.zip") {
        val buffer = Buffer()
        ZipOutputStream(buffer.outputStream()).use { zip ->
            artistDir.walkTopDown().filter { it.isFile }.sorted().forEach { file ->
                zip.putNextEntry(ZipEntry("artist/" + file.relativeTo(artistDir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        MockResponse().setHeader("Content-Type", "application/zip").setBody(buffer)
    }
}
