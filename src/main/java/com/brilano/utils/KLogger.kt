package com.brilano.utils

interface KLogger {
    /**
     * The tag comes from the runtime class, so each implementing class gets its own tag.
     */
    val loggerTag: String get() = getTag(javaClass)
}
