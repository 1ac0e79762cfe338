package com.brilano.xiaoxlh.entity

/**
 * Latest release (GET /api/app/system/last-update). An update is offered when versionCode is
 * above the installed one.
 */
class AppUpdateEntity(
    var versionCode: Int? = null,
    var versionName: String? = null,
    var downloadUrl: String? = null,
    var apkSize: String? = null,
    var apkDesc: String? = null
)
