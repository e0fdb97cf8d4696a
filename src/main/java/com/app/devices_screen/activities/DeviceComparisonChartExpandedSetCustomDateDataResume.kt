package com.app.devices_screen.activities
