/*
 * Callable that launches searchFor in the dialog's lifecycle scope; the Editable's text is read
 * when that coroutine runs, not at construction.
 */
package com.app.home_screen.utils

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchTextAction(
    private val fragment: DesiredLocationDialogFragment,
    private val editable: Editable
) : () -> Unit {
    override fun invoke() {
        launchSearch()
    }

    fun launchSearch() {
        fragment.lifecycleScope.launch {
            searchFor(fragment, editable)
        }
    }

}
