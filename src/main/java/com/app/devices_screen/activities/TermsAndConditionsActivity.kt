/*
 * A screen that only inflates its terms and conditions layout through view binding and shows it,
 * with no input handling.
 */
package com.app.devices_screen.activities

import android.os.Bundle

import com.app.RootActivity
import com.app.databinding.ActivityTermsAndConditionsBinding

class TermsAndConditionsActivity : RootActivity() {
    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
