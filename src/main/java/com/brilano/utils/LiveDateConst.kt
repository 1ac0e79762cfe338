/*
 * Defines string constants whose values equal their own names, so all five are distinct and each
 * can be found by searching its name.
 */
package com.brilano.utils

object LiveDateConst {
    const val GOOGLE_PAY_RECALL_SERVICE = "GOOGLE_PAY_RECALL_SERVICE"
    const val VIDEO_PLAY_CHILD_TV_ID_REFRESH = "VIDEO_PLAY_CHILD_TV_ID_REFRESH"    //视频播放页刷新
    const val VIDEO_PLAY_CHILD_UNLOCK_REFRESH = "VIDEO_PLAY_CHILD_UNLOCK_REFRESH"    //视频播放页解锁后刷新解锁状态
    const val VIDEO_PLAY_CHILD_COLLECT_REFRESH = "VIDEO_PLAY_CHILD_COLLECT_REFRESH"    //视频播放页刷新
    const val VIDEO_PLAY_ALL_REFRESH = "VIDEO_PLAY_ALL_REFRESH"    //视频播放页刷新

}
