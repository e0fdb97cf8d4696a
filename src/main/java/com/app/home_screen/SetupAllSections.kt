package com.app.home_screen

//load notifications, stories, report banner and banners in order
suspend fun HomeFragment.setupAllSections() {
    // Sections load one after another, each suspending call finishing before the next starts.
    setNotifications()
    setStories()
    setReportBanner()
    setupBanners(true)
}
