/*
 * Holds the suspended state of RankingComparisonActivity.searchLocation, and when resumed it
 * stores the result, sets the sign bit of label and calls searchLocation again.
 */
package com.app.ranking_screen.activities

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SearchLocationContinuation(
    private val activity: RankingComparisonActivity,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var l4: Any? = null
    var l5: Any? = null
    var l6: Any? = null


    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // All five arguments are null here, so only this continuation carries anything into the
        // resumed call.
        return activity.searchLocation(null, null,
            null, null, null,this
        )
    }

    var result: Any? = null
    var label = 0

}
