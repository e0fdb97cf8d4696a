/*
 * Extension that passes a location id and search type to getLocationDetails.
 */
package com.app.widgets.widget.activities

private suspend fun WidgetsSetupActivity.loadLocationDetails(locationId: String, searchType: String) {

    getLocationDetails(locationId, searchType)
}
