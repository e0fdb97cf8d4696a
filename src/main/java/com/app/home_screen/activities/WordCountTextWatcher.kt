package com.app.home_screen.activities

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.app.R

/**
 * TextWatcher that enforces a word-count limit on the delete-account message input.
 */
class WordCountTextWatcher(
    private val txtWordCount: AppCompatTextView,
    private val edtMessage: AppCompatEditText,
    private val activity: ManageAccountActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val wordCount = s?.split(Regex("\\s+"))?.size ?: 0
        txtWordCount.text = "$wordCount/200"

        if (wordCount > 200) {  // 200-word limit
            // Caps the field at its current length, so nothing more can be typed until text is
            // removed.
            edtMessage.filters = arrayOf(InputFilter.LengthFilter(s?.length ?: 0))
            edtMessage.error = activity.getString(R.string.word_limit_reached)
        } else {
            // Clears the length cap and the error once the count is back at 200 or fewer.
            edtMessage.filters = arrayOf()
            edtMessage.error = null
        }
    }
}
