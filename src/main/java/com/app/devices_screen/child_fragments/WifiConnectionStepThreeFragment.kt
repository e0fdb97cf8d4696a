/*
 * Shows step three of the Wi-Fi setup, where a single text opens a fixed local web page in a
 * browser; the screen does nothing else.
 */
package com.app.devices_screen.child_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.databinding.FragmentWifiConnectionStepThreeBinding

class WifiConnectionStepThreeFragment : Fragment() {
    private lateinit var binding: FragmentWifiConnectionStepThreeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWifiConnectionStepThreeBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    private fun setup() {
        setListeners()
    }

    private fun setListeners() {
        binding.txtOpenBrowser.setOnClickListener {
            launchBrowser()
        }
    }

    private fun launchBrowser() {
        // ACTION_VIEW lets the system pick the app for this plain-http URL, and startActivity
        // throws ActivityNotFoundException if no installed app can handle it.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://192.168.4.1/"))
        startActivity(browserIntent)
    }


    companion object {

        @JvmStatic
        fun newInstance() = WifiConnectionStepThreeFragment()
    }
}
