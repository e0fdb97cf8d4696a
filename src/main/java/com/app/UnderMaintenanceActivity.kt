/*
 * Shows a maintenance screen whose close text calls finishAndRemoveTask, ending the app's task and
 * dropping it from the recent-tasks list rather than going back.
 */
package com.app

import android.os.Bundle
import com.app.databinding.ActivityUnderMaintenanceBinding

class UnderMaintenanceActivity : RootActivity() {
    private lateinit var binding: ActivityUnderMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnderMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtClose.setOnClickListener {
            finishAndRemoveTask()
        }
    }
}
