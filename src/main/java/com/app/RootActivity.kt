package com.app

import androidx.appcompat.app.AppCompatActivity

/**
 * The common superclass of the app's plain screens (splash, error screens, plans, Wi-Fi steps).
 */
open class RootActivity : AppCompatActivity()
