package com.app

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.decode.SvgDecoder
import coil.load
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.DevicesFragment
import com.app.home_screen.HomeFragment
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), MyLocationFragment.MyLocationFragmentDataListener {

    lateinit var binding: ActivityMainBinding
    lateinit var mPreferenceManager: PreferenceManager

    private var isLoggedIn: Boolean = false

    private lateinit var mHomeFragment: HomeFragment
    private lateinit var mDevicesFragment: DevicesFragment

    fun logout() {
        // Login flag, token and user JSON are cleared before the side menu is redrawn, so
        // setLogoutButtonInSideMenu takes the logged-out branch.
        PreferenceManager.setBooleanPref(this, "is_logged_in", false)
        PreferenceManager.setStringPref(this, "user_auth_token", "")
        PreferenceManager.setStringPref(this, "user_details", "")
        mPreferenceManager.setCurrentAQIStandard(1)
        isLoggedIn = false
        Constants.showLongToast(this, getString(R.string.logged_out))
        setLogoutButtonInSideMenu(isLoggedIn = isLoggedIn)

        // Selecting the home tab moves the user off screens that only make sense while logged in.
        setBottomNavSelectedItem(R.id.homeFragment3)

        binding.drawerLayout.closeDrawer(GravityCompat.START)

        binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
        binding.sideMenu.txtUserName.text = getString(R.string.login)
        binding.sideMenu.txtUserEmail.isVisible = false

        // Fragments are assigned lazily, so each one is touched only if it has been created; a
        // logout before the home or devices screen is built skips it.
        if (::mHomeFragment.isInitialized) {
            mHomeFragment.setProfileImage(null)
        }
        if (::mDevicesFragment.isInitialized) {
            mDevicesFragment.setProfileImage(null)
            mDevicesFragment.clearDevicesData()
        }

    }

    fun setLogoutButtonInSideMenu(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            binding.sideMenu.llLogout.isVisible = true
            binding.sideMenu.llDevices.isVisible = true

            val userDetailsJson =
                mPreferenceManager.getStringPref("user_details")
            // An empty stored JSON leaves the side menu's name, email and picture as they were,
            // even though the logout and devices entries are shown.
            if (userDetailsJson.isNotEmpty()) {
                val user = Gson().fromJson<User>(userDetailsJson, User::class.java)
                // isDefaultUserAvatar == 1 means the built-in icon is shown and the home screen
                // gets a null profile image.
                if (user.isDefaultUserAvatar == 1) {
                    binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
                    if (::mHomeFragment.isInitialized) {
                        mHomeFragment.setProfileImage(null)
                    }
                } else {
                    // A non-default avatar loads from user.profilePic; if that load fails, it is
                    // requested again with an SVG decoder, so vector avatars still show.
                    binding.sideMenu.imgUser.load(user.profilePic) {
                        // Retry with a dedicated decoder when the default load fails
                        listener(onError = { _, _ ->
                            binding.sideMenu.imgUser.load(user.profilePic) {
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            }
                        })
                    }

                    if (::mHomeFragment.isInitialized) {
                        mHomeFragment.setProfileImage(user.profilePic)
                    }
                }
                binding.sideMenu.txtUserName.text = "${user.firstName} ${user.lastName}"
                binding.sideMenu.txtUserEmail.text = user.email
                binding.sideMenu.txtUserEmail.isVisible = true
            }

        } else {
            binding.sideMenu.llLogout.isVisible = false
            binding.sideMenu.llDevices.isVisible = false

            binding.sideMenu.imgUser.setImageResource(R.drawable.ic_user)
            binding.sideMenu.txtUserName.text = getString(R.string.login)
            binding.sideMenu.txtUserEmail.isVisible = false

        }
    }

    fun setCurrentLocationInHomeFragment(lat: Double, lon: Double) {
        if (::mHomeFragment.isInitialized) {
            mHomeFragment.setCurrentLatLng(LatLng(lat, lon))
            // The nearest-location lookup runs in lifecycleScope, so it is cancelled when the
            // activity is destroyed; the coordinates are set first so the lookup can use them.
            lifecycleScope.launch {
                mHomeFragment.getNearestLocation()
            }
        }
    }

    fun setSkeletonVisibility(isVisible: Boolean) {
        if (isVisible) binding.imgSkeleton.isVisible = true else binding.imgSkeleton.isVisible = false
    }

    fun setLocationDetailsInHomeFragment(locationId: String, searchType: String) {
        lifecycleScope.launch {
            // The check runs inside the coroutine, so a call made before the home fragment exists
            // does nothing.
            if (!::mHomeFragment.isInitialized) return@launch

            mHomeFragment.mSearchType = searchType
            mHomeFragment.mLocationId = locationId

            // Search type and id are stored on the fragment before loading, so the fragment keeps
            // the current selection.
            mHomeFragment.getLocationDetails(locationId, searchType)

            mHomeFragment.scrollToTop()
        }
    }

    fun setBottomNavSelectedItem(id: Int) {
        binding.bottomNavigation.selectedItemId = id
    }

    fun openSideMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun toggleTopBarDullness(dull: Boolean) {
        if (dull) binding.bgDull.isVisible = true else binding.bgDull.isVisible = false
    }

    /**
     * Called by MyLocationFragment through its listener; ignored until the home fragment exists.
     */
    override fun loadData() {
        if (::mHomeFragment.isInitialized) {
            mHomeFragment.loadGaugeDataWhenStartingWithMyDevices()
        }
    }

}
