package com.brilano.login.entity

import com.brilano.entity.UserInfoEntity

/**
 * Answer of register and third-party login, which nest the user under "userinfo" (phone login
 * returns the user itself).
 */
class UserInfoSkinEntity(
    var userinfo: UserInfoEntity? = null
)
