package com.app.home_screen.model
