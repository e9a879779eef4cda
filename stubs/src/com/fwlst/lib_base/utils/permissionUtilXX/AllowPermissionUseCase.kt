// Stand-in for com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase (lib_base, not served):
// runs the action once the permissions are granted, asking for them through the Android permission API.
// It shows no explanation dialog, so title and message go unused.
package com.fwlst.lib_base.utils.permissionUtilXX

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

object AllowPermissionUseCase {
    private val nextKey = AtomicInteger()

    /** Storage access for saving to the gallery: READ_MEDIA_IMAGES from API 33, WRITE_EXTERNAL_STORAGE below. */
    fun useGallery(activity: FragmentActivity, title: String, message: String, block: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestWithPreviewDialogMulti(activity, mutableListOf(permission), title, message, block)
    }

    fun requestWithPreviewDialogMulti(
        activity: FragmentActivity,
        permissions: MutableList<String>,
        title: String,
        message: String,
        block: () -> Unit
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            block()
            return
        }
        // Registered without a lifecycle, so it is unregistered by hand once the answer comes.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "AllowPermissionUseCase#${nextKey.getAndIncrement()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (permissions.all { result[it] == true }) block()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
