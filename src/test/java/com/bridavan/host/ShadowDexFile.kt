package com.bridavan.host

import dalvik.system.DexFile
import java.io.File
import java.util.Collections
import java.util.Enumeration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of the device under Robolectric, which has no dex files: ARouter finds its
 * generated route tables by listing the classes of the app's dex files, so this lists the
 * classes of the package com.alibaba.android.arouter.routes from the class path instead.
 */
@Implements(DexFile::class)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String?) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val loader = Thread.currentThread().contextClassLoader ?: ShadowDexFile::class.java.classLoader
        val names = loader.getResources(ROUTES).toList()
            .filter { it.protocol == "file" }
            .flatMap { url -> File(url.toURI()).listFiles().orEmpty().toList() }
            .filter { it.name.endsWith(".class") }
            .map { ROUTES.replace('/', '.') + it.name.removeSuffix(".class") }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {
    }

    private companion object {
        const val ROUTES = "com/alibaba/android/arouter/routes/"
    }
}
