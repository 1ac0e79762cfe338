/*
 * Stores and reads the user's search record string in BasePreference under the key
 * user_search_record, using the application instance as context, behind one lazily created shared
 * AppProvider.
 */
package com.brilano.common.provider

import com.brilano.base.BaseApplication
import com.brilano.utils.BasePreference

class AppProvider {

    var userSearchRecord: String?
        get() {
            return BasePreference.getInstance().getString(BaseApplication.getInstance(), "user_search_record", "")
        }
        set(historyStr) {
            BasePreference.getInstance().putString(BaseApplication.getInstance(), "user_search_record", historyStr)
        }

    companion object {
        private var userPreference: AppProvider? = null

        /**
         * Synchronized getter, so concurrent first calls create only one AppProvider.
         */
        @get:Synchronized
        val instance: AppProvider?
            get() {
                if (userPreference == null) {
                    userPreference = AppProvider()
                }
                return userPreference
            }

    }

}
