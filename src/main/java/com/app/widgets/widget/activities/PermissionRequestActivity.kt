package com.app.widgets.widget.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for fine location first, then background location, and broadcasts and finishes once the
 * current request is granted. On denial the activity stays open.
 */
class PermissionRequestActivity : AppCompatActivity() {

    /**
     * Shared by the foreground and background requests, so the result handler cannot tell which of
     * the two was answered.
     */
    private val REQUEST_CODE_LOCATION = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if the foreground location permission is already granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Request foreground location permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        } else {
            // Request background location permission if foreground is already granted
            requestBackgroundLocationPermission()
        }
    }

    /**
     * Only reached from onCreate when fine location is already held; background location is asked
     * for in a separate request after foreground.
     */
    private fun requestBackgroundLocationPermission() {
        // Check if the background location permission is already granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Request background location permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                REQUEST_CODE_LOCATION
            )
        } else {
            // Both foreground and background permissions already granted, close activity and return to widget
            finishAndReturnToWidget()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A foreground grant alone also lands here and finishes, so background location is
        // requested only on a later launch.
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Check if permission was granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted!", Toast.LENGTH_SHORT).show()
                // Permission granted, close activity
                finishAndReturnToWidget()
            } else {
                // Permission denied
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun finishAndReturnToWidget() {
        // Send a broadcast to inform that permission is granted
        val intent = Intent("com.app.WIDGET_PERMISSION_GRANTED")
        // Sent on every grant path, including when both permissions were already held.
        sendBroadcast(intent)

        // Finish the activity to return to the widget
        finish()
    }
}
