/*
 * Holds the suspended state of RankingComparisonActivity.call24HourHistoryForLocation1, and when
 * resumed it stores the result and calls that method again, passing itself.
 */
package com.app.ranking_screen.activities

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class Call24HourHistoryForLocation1Continuation(
    private val activity: RankingComparisonActivity,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null


    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return activity.call24HourHistoryForLocation1(this)
    }

    var result: Any? = null
    var label = 0

}
