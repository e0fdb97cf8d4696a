/*
 * Waits for the phone to join a Wi-Fi network whose SSID contains "Air Monitor", ignoring case,
 * and then moves on to step three of the Wi-Fi setup. On Android 12 and newer it uses
 * networkCallback, registered in setup, registered again through requestNetwork on later resumes
 * and removed in onPause, while callbackRegistered keeps it from being added twice. Older versions
 * read the current SSID once on each resume. The back icon goes to pairing entry and a text opens
 * the system Wi-Fi settings.
 */
package com.app.devices_screen.child_fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.app.R
import com.app.databinding.FragmentWifiConnectionBinding
import com.app.utils.Constants

class WifiConnectionFragment : Fragment() {

    private lateinit var binding: FragmentWifiConnectionBinding

    private var connectivityManager: ConnectivityManager? = null

    /**
     * Built lazily once per fragment so the very same object is registered and later unregistered;
     * FLAG_INCLUDE_LOCATION_INFO asks for location-sensitive fields such as the SSID to be kept in
     * the capabilities.
     */
    val networkCallback: ConnectivityManager.NetworkCallback by lazy { object : ConnectivityManager.NetworkCallback(
        ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)

            val networkInfo = networkCapabilities.transportInfo as WifiInfo
            val ssidName = networkInfo.ssid
            if (ssidName.contains("Air Monitor", true)) {
                // Network callbacks arrive off the main thread, so the navigation is posted to the
                // UI thread.
                requireActivity().runOnUiThread {
                    binding.root.findNavController().navigate(
                        WifiConnectionFragmentDirections.actionWifiConnectionFragmentToWifiConnectionStepThreeFragment()
                    )
                }
            }
        }

    } }

    val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

    /**
     * True while networkCallback is registered with connectivityManager; lets setup, onResume and
     * onPause avoid registering it twice or unregistering it when absent.
     */
    private var callbackRegistered = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWifiConnectionBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        checkConnectionToDeviceNetwork()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag after unregistering lets the next onResume register the callback
        // again.
        if (callbackRegistered) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            callbackRegistered = false
        }
    }

    private fun checkConnectionToDeviceNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On the first resume setup has already registered the callback, so this step is
            // skipped; after a pause it registers again with requestNetwork.
            if (!callbackRegistered) {
                connectivityManager?.requestNetwork(request,networkCallback)
                callbackRegistered = true
            }
        } else {
            // Before Android 12 no callback is used: the SSID is checked once per resume, so
            // joining the network while this screen stays visible is only noticed on the next
            // resume.
            val wifiManager = requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            val info = wifiManager.connectionInfo
            if (info.ssid.contains("Air Monitor", true)) {
                binding.clContainer.findNavController().navigate(
                        WifiConnectionFragmentDirections.actionWifiConnectionFragmentToWifiConnectionStepThreeFragment()
                )
            }
        }
    }

    private fun setup() {
        // Horizontal padding is dp_30 on both sides, top padding comes from
        // Constants.getStatusBarHeight, and bottom padding is zero.
        binding.clWifiConnect.setPadding(
                resources.getDimension(R.dimen.dp_30).toInt(),
                Constants.getStatusBarHeight(requireActivity()), resources.getDimension(R.dimen.dp_30).toInt(), 0
        )
        setListeners()
        // Must be set before the registration below and before onResume, which both reach it
        // through safe calls.
        connectivityManager =  requireActivity().applicationContext.getSystemService(ConnectivityManager::class.java)!!
        // On Android 12 and newer the callback is registered while the screen is shown and reports
        // later changes to Wi-Fi capabilities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !callbackRegistered) {
            connectivityManager?.registerNetworkCallback(request,networkCallback)
            callbackRegistered = true
        }

    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            // Back navigates forward through an action to pairing entry instead of popping the
            // back stack.
            it.findNavController().navigate(
                    WifiConnectionFragmentDirections.actionWifiConnectionFragmentToEnterPairingFragment()
            )
        }
        binding.txtOpenWifi.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            Constants.launchActivity(intent, requireActivity())
        }
    }


    companion object {

        @JvmStatic
        fun newInstance() = WifiConnectionFragment()
    }
}
