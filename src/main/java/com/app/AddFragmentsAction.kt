/*
 * Adds the activity's fragments once, guarded by its didAddFragments flag.
 */
package com.app

class AddFragmentsAction(private val activity: MainActivity) {
    fun run() {
        if (activity.didAddFragments.not()) {
            activity.didAddFragments = true
            activity.addFragments()
        }
    }
}
