/*
 * Shows a Material 3 alert dialog with an info icon, a title, a message and fixed button labels,
 * handing each click or dismissal to the caller's callbacks.
 */
package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Neither button closes the dialog by itself, so the caller's actions must hide it.
 */
@Composable
fun CommonDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message:String,
    confirmAction: () -> Unit,
    dismissAction: (() -> Unit)? = null
) {
    // onDismissRequest fires on back press or an outside tap, not on button clicks.
    AlertDialog(
        icon = { Icon(Icons.Rounded.Info, contentDescription = null) },
        title = { Text(text = title) },
        text = { Text(text = message) },
        onDismissRequest = { onDismissRequest.invoke() },
        confirmButton = { TextButton(onClick = { confirmAction.invoke() }) { Text(text = "确定") } },
        // The cancel button is only shown when a dismiss action is given
        dismissButton = dismissAction?.let { { TextButton(onClick = { it.invoke() }) { Text(text = "取消") } } }
    )
}
