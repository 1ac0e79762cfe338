// Part of the backend stand-in (see BackendStandIn.kt): app start: splash, versions, IP lookup, images, packages.
package com.bridavan.standin

import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** App start: splash image, newest release and its package, IP lookup, and the images. */
class AppApi(private val state: BackendState) {

    /** GET /api/app/index/get-app-load: the splash image path ("" when none is set). */
    fun splash(call: Call): Reply = Replies.ok(state.splashImage ?: "")

    /** GET /api/app/system/last-update: the newest release; downloadUrl points back at this server. */
    fun lastUpdate(call: Call): Reply {
        val version = state.newestVersion() ?: return Replies.ok(null)
        return Replies.ok(
            linkedMapOf(
                "versionCode" to version.versionCode,
                "versionName" to version.versionName,
                "downloadUrl" to "${call.origin}/downloads/${version.fileName}",
                "apkSize" to (version.apkSize ?: sizeText(packageOf(version).size)),
                "apkDesc" to version.apkDesc
            )
        )
    }

    /**
     * GET /api/index?ip&type=0 (the IP lookup host): answers {"ip": ...} without the envelope,
     * for the address in the ip parameter or, when that is empty, the caller's own.
     */
    fun ipLookup(call: Call): Reply {
        val ip = call.query("ip")?.trim()?.takeIf { it.isNotEmpty() } ?: call.callerAddress
        return Replies.json(linkedMapOf("ip" to ip))
    }

    /** GET /images/{name}: a PNG drawn from the image's spec. */
    fun image(call: Call): Reply {
        val spec = state.images[call.pathParam("name")] ?: return Replies.notFound(call.path)
        return Replies.bytes("image/png", Png.solid(spec.width, spec.height, spec.rgb))
    }

    /** GET /downloads/{file}: the package of a known release. */
    fun download(call: Call): Reply {
        val version = state.versions.firstOrNull { it.fileName == call.pathParam("file") }
            ?: return Replies.notFound(call.path)
        return Replies.bytes("application/vnd.android.package-archive", packageOf(version))
    }

    /** A zip archive naming the release (not installable: there is no real build behind it). */
    private fun packageOf(version: AppVersion): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            val entry = ZipEntry("version.txt")
            entry.time = 0L
            zip.putNextEntry(entry)
            zip.write("versionCode=${version.versionCode}\nversionName=${version.versionName}\n".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    private fun sizeText(bytes: Int): String =
        if (bytes >= 1024 * 1024) String.format(Locale.ROOT, "%.1fMB", bytes / 1048576.0)
        else String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0)
}
