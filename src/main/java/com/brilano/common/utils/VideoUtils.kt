/*
 * Turns SRT subtitle text into SrtSubtitle lists, either from a string or from an asset file. It
 * also decides from a VideoEntity's is_vip and unlock fields and the user's VIP flag whether to
 * jump to an ad. Both parsers walk the lines with the same state machine: a blank line closes the
 * current block, and the first line of a new block is its number. The first line holding --> sets
 * the start and end seconds through convertSrtTimeToSeconds, and any other line is text.
 */
package com.brilano.common.utils

import android.content.Context
import com.brilano.common.entity.VideoEntity
import com.brilano.provider.UserProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object VideoUtils {
    // 将SRT时间格式(00:09:46,904)转换为秒数
    private fun convertSrtTimeToSeconds(timeString: String): Int {
        // Splits on colon or comma, so 00:09:46,904 gives 0*3600 + 9*60 + 46 + 0.904 = 586.904,
        // truncated to 586; a bad number or fewer than four parts is caught and returns 0.
        return try {
            val parts = timeString.split(":|,".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            val seconds = parts[2].toInt()
            val milliseconds = parts[3].toInt()
            (hours * 3600 + minutes * 60 + seconds + milliseconds / 1000.0).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // 非免费且未解锁的视频，当前用户不是会员时返回 true
    fun isJumpAd(entity: VideoEntity?): Boolean {
        // A null entity, a free video (is_vip "0") or an unlocked one (unlock 1) returns false;
        // otherwise the result is true unless UserProvider exists and reports a VIP user.
        entity?.run {
            if (is_vip == "0") {
                return false
            }
            if (unlock != 1) {
                val userProvider = UserProvider.getInstance()
                return !(null != userProvider && userProvider.isUserVip)
            }
        }
        return false
    }

    // 解析SRT内容
    fun parseSrtContent(srtContent: String): List<SrtSubtitle> {
        val result = mutableListOf<SrtSubtitle>()
        // Lines are split on \n only; the trim below also drops a trailing \r, since it removes
        // every char up to space.
        val lines = srtContent.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var currentSubtitle: SrtSubtitle? = null

        for (line in lines) {
            val trimmedLine = line.trim { it <= ' ' }
            if (trimmedLine.isEmpty()) {
                if (currentSubtitle != null) {
                    result.add(currentSubtitle)
                    currentSubtitle = null
                }
                continue
            }

            if (currentSubtitle == null) {
                // 新字幕块开始
                currentSubtitle = SrtSubtitle()
                // A non-numeric first line of a block makes toInt throw NumberFormatException out
                // of this method.
                currentSubtitle.number = trimmedLine.toInt()
            } else if (currentSubtitle.startTime == 0 && trimmedLine.contains("-->")) {
                // 时间戳行
                val timeParts = trimmedLine.split(" --> ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (timeParts.size != 0) {
                    currentSubtitle.startTime = convertSrtTimeToSeconds(timeParts[0])
                }
                if (timeParts.size > 1) {
                    currentSubtitle.endTime = convertSrtTimeToSeconds(timeParts[1])
                }
            } else {
                // 字幕内容
                currentSubtitle.appendTextLine(trimmedLine)
            }
        }

        // 添加最后一个字幕
        if (currentSubtitle != null) {
            // Saves the final block even when the text has no trailing blank line.
            result.add(currentSubtitle)
        }
        return result
    }

    /**
     * Reads the named asset line by line and collects each block's text in currentText, joined
     * with newlines and trimmed, instead of using appendTextLine.
     */
    fun parseSrtFromAssets(context: Context, filename: String?): List<SrtSubtitle> {
        val list = mutableListOf<SrtSubtitle>()
        val assetManager = context.assets
        var reader: BufferedReader? = null
        try {
            // A null filename throws NullPointerException here, which neither catch below handles.
            val inputStream = assetManager.open(filename!!)
            reader = BufferedReader(InputStreamReader(inputStream))

            var line: String =""
            var subtitle: SrtSubtitle? = null
            val currentText = StringBuilder()
            // The also block copies each non-null line into line; the loop ends when readLine
            // returns null.
            while ((reader.readLine().also {
                    if (it != null) {
                        line = it
                    }
                } != null)) {
                if (line.trim { it <= ' ' }.isEmpty()) {
                    if (subtitle != null) {
                        //一段字幕结束了开始解析下一段字幕
                        subtitle.content = currentText.toString().trim { it <= ' ' }
                        list.add(subtitle)
                        subtitle = null
                        currentText.setLength(0)
                    }
                    continue
                }

                if (subtitle == null) {
                    //初始化字幕,插入编号
                    subtitle = SrtSubtitle()
                    subtitle.number = line.toInt()
                } else if (subtitle.startTime == 0 && line.contains("-->")) {
                    val timeParts =
                        line.split(" --> ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    //插入时间
                    subtitle.startTime = convertSrtTimeToSeconds(timeParts[0])
                    subtitle.endTime = convertSrtTimeToSeconds(timeParts[1])
                } else {
                    //插入显示的文字
                    currentText.append(line).append("\n")
                }
            }
            // 文件结束，最后处理最后一段字幕
            if (subtitle != null && currentText.isNotEmpty()) {
                subtitle.content = currentText.toString().trim { it <= ' ' }
                list.add(subtitle)
            }
            reader.close()
            inputStream.close()
        } catch (e: IOException) {
            // On a read or number failure, the blocks finished so far are returned.
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } finally {
            // Closes the reader again on every path, including after the close above or after an
            // exception.
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return list
    }
}
