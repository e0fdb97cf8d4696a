/*
 * Time ranges from the last hour up to the last month.
 */
package com.app.devices_screen.utils

enum class Time {
LAST_HOUR,LAST_24_HOUR,LAST_WEEK,LAST_MONTH
}
