package com.brilano.module.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilano.base.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File

class AuthViewModel : BaseViewModel() {
    /**
     * 上传身份证信息
     * @param isFront 是否是正面 true：正面 false：反面
     */
    fun uploadIdCardImage(isFront : Boolean, file : File, block : (String?, String?, String?) -> Unit, uri: Uri) {
        viewModelScope.launch {
            // The back side uploads by uri and returns only the url, with name and idCard null.
            // The front side uploads the file and fills all three from the entity, or nulls if
            // there is none.
            if (!isFront) {
                uploadImage(uri){ url ->
                    block(url, null, null)
                }
            } else {
                val part = requestStartDateTransform(file = file, isMulti = false)
                val entity = getUploadIdCardImage(imgUri = part)
                block(entity?.url, entity?.name, entity?.idCard)
            }
        }
    }
}
