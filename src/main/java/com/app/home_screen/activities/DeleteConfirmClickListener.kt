package com.app.home_screen.activities

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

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
     * Every click passes the values captured at construction, plus the tapped view, to
     * handleDeleteClick.
     */
    override fun onClick(view: View) {
        handleDeleteClick(activity,layout,id,reasons,edtMessage,dialog,view)
    }
}
