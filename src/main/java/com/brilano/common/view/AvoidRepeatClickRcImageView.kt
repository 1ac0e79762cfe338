/*
 * RCImageView subclass with the same touch screening as the other repeat-click views. A fast
 * second down event is refused. When is_jump_login is set and no user is logged in, the login
 * route is pushed and the touch is declined.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.brilano.common.R
import com.brilano.provider.UserProvider
import com.brilano.rclayout.RCImageView
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils

/**
 * 防重复点击ImageView
 */
open class AvoidRepeatClickRcImageView : RCImageView {

    /** 是否进入登录页面 */
    private var mIsJumpLogin = false;

    constructor(context: Context) : super(context) {
    }

    /**
     * This is open and is called from the two-argument constructor, so an override runs during
     * construction.
     */
    open fun initView(attrs: AttributeSet?) {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.AvoidRepeatClickImageView)
            mIsJumpLogin = typeArray.getBoolean(R.styleable.AvoidRepeatClickTextView_is_jump_login, false)
            typeArray.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The double-click check comes first, so a rapid second tap is dropped before it can
        // trigger another login redirect.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (AppUtils.isFastDoubleClick()) {
                return false
            }
        }
        if (mIsJumpLogin) {
            val userProvider = UserProvider.getInstance()
            if (userProvider != null) {
                // On a down event, returning false here ends the gesture, so the route is pushed
                // once per tap, not once per move.
                if (!userProvider.isLogin()) {
                    KRouter.push("/module_login/union_login_activity")
                    return false
                }
            }
        }

        return super.onTouchEvent(event)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }
}
