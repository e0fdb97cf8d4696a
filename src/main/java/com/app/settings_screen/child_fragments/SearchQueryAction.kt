/*
 * Callable that runs a search on the given dialog fragment using an Editable's text.
 */
package com.app.settings_screen.child_fragments

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchQueryAction(
    private val fragment: StartupLocationDialogFragment,
    private val editable: Editable
) : () -> Unit {
    override fun invoke() {
        // The text is read when the coroutine runs, not when this action is built.
        fragment.lifecycleScope.launch {
            fragment.apply {
                search(editable.toString())
            }
        }
    }

}
