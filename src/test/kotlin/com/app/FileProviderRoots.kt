/*
 * A test helper that uses reflection to empty FileProvider's private static cache of roots.
 */
package com.app

import androidx.core.content.FileProvider

/**
 * FileProvider keeps the roots it reads from the manifest in a static cache, which outlives a test,
 * while Robolectric gives each test its own temporary directories: the cache is emptied so that
 * the files a test's screen shares are found under this test's directories.
 */
fun clearFileProviderRoots() {
    // The field is static, so it is read with a null receiver; the cast assumes a HashMap.
    val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as HashMap<*, *>).clear()
}
