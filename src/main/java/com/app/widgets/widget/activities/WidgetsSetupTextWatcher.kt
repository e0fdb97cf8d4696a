/*
 * Watches the setup search field. Short text hides the search dropdown card; otherwise a search is
 * launched with the edited text on the activity's lifecycle scope.
 */
package com.app.widgets.widget.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class WidgetsSetupTextWatcher(private val activity: WidgetsSetupActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A search starts only once at least three characters are entered.
        if (s.isNullOrEmpty() || s.length < 3) {
            activity.binding.cardSearchDropdown.visibility = View.GONE
        } else {
            // For example, typing "ab" hides the card, and the third character ("abc") launches a
            // search.
            activity.lifecycleScope.launch { activity.searchTrimmed(s) }
        }
    }

    /**
     * Only the final text is needed, so this callback and the next one do nothing.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

}
