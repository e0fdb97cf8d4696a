package com.app.home_screen.activities

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * [View.OnClickListener] for the delete-account confirmation button.
 */
class DeleteConfirmClickListener(
    private val activity: ManageAccountActivity,
    private val layout: LinearLayoutCompat,
    private val id: Long,
    private val reasons: ArrayList<String>,
    private val edtMessage: AppCompatEditText,
    private val dialog: Dialog
) : View.OnClickListener {

    /**
     * Every click deletes the account with the values captured at construction, showing the
     * progress while the request runs.
     */
    override fun onClick(view: View) {
        activity.lifecycleScope.launch {
            activity.deleteAccountWithProgress(layout, id, reasons, edtMessage, dialog)
        }
    }
}
