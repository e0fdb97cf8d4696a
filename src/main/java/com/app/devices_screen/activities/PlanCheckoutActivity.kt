/*
 * Shows the plan checkout screen by inflating its view binding and setting it as the content view;
 * no further behaviour is attached here.
 */
package com.app.devices_screen.activities

import android.os.Bundle
import com.app.RootActivity
import com.app.databinding.ActivityPlanCheckoutBinding

class PlanCheckoutActivity : RootActivity() {

    private lateinit var binding: ActivityPlanCheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
