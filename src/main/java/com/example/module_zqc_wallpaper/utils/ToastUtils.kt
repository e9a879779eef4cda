package com.example.module_zqc_wallpaper.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /**
     * 短时提示；须在主线程调用
     */
    fun showShortToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
