package com.app.devices_screen.activities

import android.text.Editable
import android.text.TextWatcher

import com.app.devices_screen.adapters.AddDeviceBluetoothCityAdapter

/**
 * Feeds typed city text into the adapter's filter for suggestions.
 */
class AddDeviceCityTextWatcher(private val adapter: AddDeviceBluetoothCityAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

    override fun afterTextChanged(s: Editable?) {
        // Null and empty input both clear the filter, so the full list shows again.
        if (!s.isNullOrEmpty()) {
            adapter.filter.filter(s) // Filter suggestions based on user input
        } else {
            adapter.filter.filter(null) // Clear the filter when the input is empty
        }
    }
}
