/*
 * Orders Calendar instances chronologically by their Date; a null argument throws
 * NullPointerException.
 */
package com.app.devices_screen.activities

import java.util.Calendar

class CalendarTimeComparator : Comparator<Calendar> {
    override fun compare(c1: Calendar?, c2: Calendar?): Int {
        return compareValues(c1!!.time, c2!!.time)
    }
}
