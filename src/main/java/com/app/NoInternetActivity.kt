/*
 * Shows an offline screen whose try-again text finishes the activity with RESULT_OK, returning the
 * "retryApiCode" extra it was started with in a new result Intent.
 */
package com.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.databinding.ActivityNoInternetBinding

class NoInternetActivity : RootActivity() {
    private lateinit var binding: ActivityNoInternetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing intent or extra becomes an empty string, so the returned extra is never null.
        val apiCode = intent?.getStringExtra("retryApiCode") ?: ""
        binding.txtTryAgain.setOnClickListener {
            val intent = Intent()
            intent.putExtra("retryApiCode", apiCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
