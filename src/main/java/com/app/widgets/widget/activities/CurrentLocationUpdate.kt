/*
 * Extension on the setup activity that just calls sendWidgetUpdate.
 */
package com.app.widgets.widget.activities

private suspend fun WidgetsSetupActivity.updateWidgetToCurrentLocation() {

    sendWidgetUpdate()
}
