package com.brilano.common.utils

/**
 * One SRT block: its number, start and end in whole seconds, and its text lines.
 */
class SrtSubtitle {
    var number: Int = 0
    var startTime: Int = 0
    var endTime: Int = 0
    var content: String? = null

    /**
     * Adds a text line, after a line break when there is text already.
     */
    fun appendTextLine(line: String) {
        content = if (content.isNullOrEmpty()) line else content + "\n" + line
    }
}
