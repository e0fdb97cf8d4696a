package com.app.home_screen.activities

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Shows the progress bar and calls [ManageAccountActivity.deleteAccount], then
 * hides the progress bar and dismisses the dialog.
 */
internal suspend fun ManageAccountActivity.deleteAccountWithProgress(
    llProgress: LinearLayoutCompat,
    id: Long,
    reasonArrayList: ArrayList<String>,
    edtMessage: AppCompatEditText,
    dialog: Dialog
) {
    llProgress.visibility = View.VISIBLE
    // The list's toString form is sent, e.g. ["a", "b"] becomes "[a, b]", and an empty list
    // becomes "[]".
    val reason = reasonArrayList.toString()
    val otherReason = edtMessage.text.toString().trim()
    deleteAccount(id, reason, otherReason)
    // Runs only after deleteAccount returns, so the progress bar covers the whole call.
    llProgress.visibility = View.GONE
    dialog.dismiss()
}
