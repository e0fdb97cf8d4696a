package com.app

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.app.buy_screen.BuyFragment
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.activities.MyTransactionsActivity
import com.app.devices_screen.activities.PlanComparisonActivity
import com.app.devices_screen.activities.RenewDevicesActivity
import com.app.home_screen.HomeFragment
import com.app.home_screen.activities.BlogActivity
import com.app.home_screen.activities.FavouritesActivity
import com.app.home_screen.activities.ManageAccountActivity
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.login_and_signup_screen.LoginAndSignupActivity
import com.app.map_screen.MapFragment
import com.app.ranking_screen.RankingFragment
import com.app.settings_screen.SettingsActivity
import com.app.utils.Constants.getStatusBarHeight
import com.app.utils.Constants.launchActivity
import com.app.utils.Constants.setStatusBarColor
import com.app.widgets.widget.activities.WidgetsSetupActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseLocation(), MyLocationFragment.MyLocationFragmentDataListener {

    lateinit var binding: ActivityMainBinding

    private var mHomeFragment: HomeFragment? = null
    private var mDevicesFragment: DevicesFragment? = null
    private var mRankingFragment: RankingFragment? = null
    private var mMapFragment: MapFragment? = null
    private var mBuyFragment: BuyFragment? = null

    private var isLoggedIn = false

    private lateinit var activeFragment: Fragment

    private lateinit var launchFavouritesScreen: ActivityResultLauncher<Intent>
    private lateinit var launchLoginScreen: ActivityResultLauncher<Intent>
    private lateinit var launchManageAccountScreen: ActivityResultLauncher<Intent>
    private lateinit var launchSettingsScreen: ActivityResultLauncher<Intent>

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Held as an Int. Only the value 1 is ever tested in this class.
     */
    private var isCommunityMonitorBanner2Active = 0

    /**
     * Starts expanded. The first tap on the image opens the web page rather than expanding.
     */
    private var isAQINearMeExpanded = true

    private fun setListeners() {
        // Each branch must create its fragment if needed, ensure activeFragment is set, add or
        // show it, and then update the overlays.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment3 -> {
                    // Each tab fragment is created once and kept, then hidden or shown rather than
                    // replaced. Its state survives switching tabs.
                    if (mHomeFragment == null) mHomeFragment = HomeFragment.newInstance()
                    // An already added fragment only needs hide/show. Adding it again under the
                    // same container would fail.
                    if (mHomeFragment!!.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mHomeFragment!!).commit()
                    } else {
                        // The home fragment is added 100 ms later, but activeFragment is
                        // reassigned to it at once below. When the posted transaction runs, it
                        // reads activeFragment at that moment, not at the time of the tap.
                        Handler(Looper.getMainLooper()).postDelayed({
                            supportFragmentManager.beginTransaction()
                                .add(R.id.fragment_container, mHomeFragment!!, "home")
                                .hide(activeFragment).show(mHomeFragment!!).commit()
                        }, 100)
                    }
                    // activeFragment must always point at the fragment now shown, because the next
                    // switch hides whatever it holds.
                    activeFragment = mHomeFragment!!

                    // The AQI Near Me overlay belongs to the activity, not to a fragment, so each
                    // switch sets it again: visible only while home is active.
                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    // The monitor banner is touched only when this flag is 1. With any other
                    // value, its visibility is left as it was.
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    return@setOnItemSelectedListener true
                }

                R.id.devicesFragment2 -> {
                    // isLoggedIn decides whether the Devices tab opens or the login screen is
                    // launched.
                    if (isLoggedIn) {
                        if (mDevicesFragment == null) mDevicesFragment =
                            DevicesFragment.newInstance()

                        // activeFragment is lateinit, so reading it before any tab switch would
                        // throw. Falling back to the home fragment gives hide() a target even if
                        // home was never added.
                        if (!::activeFragment.isInitialized) {
                            if (mHomeFragment == null) mHomeFragment = HomeFragment.newInstance()
                            activeFragment = mHomeFragment!!
                        }

                        if (mDevicesFragment!!.isAdded) {
                            supportFragmentManager.beginTransaction().hide(activeFragment)
                                .show(mDevicesFragment!!).commit()
                        } else {
                            supportFragmentManager.beginTransaction()
                                .add(R.id.fragment_container, mDevicesFragment!!, "devices")
                                .hide(activeFragment)
                                .show(mDevicesFragment!!).commit()
                        }
                        activeFragment = mDevicesFragment!!
                        toggleTopBarDullness(false)

                        binding.frameAqiNearMe.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                        if (isCommunityMonitorBanner2Active == 1) {
                            binding.llGetAMonitor.visibility =
                                if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                        }
                        return@setOnItemSelectedListener true
                    } else {
                        // A guest is sent to login instead. This branch returns no value, so
                        // control reaches the trailing false and the Devices tab is not shown as
                        // selected.
                        launchLoginScreen.launch(Intent(this, LoginAndSignupActivity::class.java))
                    }
                }

                R.id.rankingFragment -> {
                    if (mRankingFragment == null) mRankingFragment = RankingFragment.newInstance()

                    if (!::activeFragment.isInitialized) {
                        if (mHomeFragment == null) mHomeFragment = HomeFragment.newInstance()
                        activeFragment = mHomeFragment!!
                    }

                    if (mRankingFragment!!.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mRankingFragment!!).commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, mRankingFragment!!, "ranking")
                            .hide(activeFragment)
                            .show(mRankingFragment!!).commit()
                    }
                    activeFragment = mRankingFragment!!

                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    return@setOnItemSelectedListener true
                }

                R.id.mapFragment -> {
                    if (mMapFragment == null) mMapFragment = MapFragment.newInstance()

                    if (!::activeFragment.isInitialized) {
                        if (mHomeFragment == null) mHomeFragment = HomeFragment.newInstance()
                        activeFragment = mHomeFragment!!
                    }

                    if (mMapFragment!!.isAdded) {
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(mMapFragment!!).commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, mMapFragment!!, "map").hide(activeFragment)
                            .show(mMapFragment!!).commit()
                    }
                    activeFragment = mMapFragment!!

                    binding.frameAqiNearMe.visibility =
                        if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    if (isCommunityMonitorBanner2Active == 1) {
                        binding.llGetAMonitor.visibility =
                            if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
                    }
                    return@setOnItemSelectedListener true
                }
            }
            // Returning false leaves the bottom navigation selection unchanged. Only the branches
            // that switch fragments return true.
            false
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The status bar turns black once the drawer is more than 20% open. Smaller slides
                // leave the colour as it is.
                if (slideOffset > 0.2f) {
                    setStatusBarColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, R.color.black))
                    // Blur is changed only while the home fragment is attached. A created but
                    // never added instance is skipped.
                    mHomeFragment?.let {
                        if(it.isAdded){
                            it.removeBlur()
                        }
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Closing the drawer restores a transparent status bar and the home blur,
                // reversing onDrawerSlide.
                setStatusBarColor(this@MainActivity, Color.TRANSPARENT)
                mHomeFragment?.let {
                    if(it.isAdded){
                        it.addBlur()
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        // The drawer is closed after launching, so it is already shut when the user returns from
        // login.
        binding.sideMenu.llLogin.setOnClickListener {
            launchLoginScreen.launch(Intent(this, LoginAndSignupActivity::class.java))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.llLogout.setOnClickListener {
            logout()
        }

        binding.sideMenu.settings.setOnClickListener {
            launchSettingsScreen.launch(Intent(this, SettingsActivity::class.java))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.explorePlans.setOnClickListener {
            launchActivity(Intent(this, PlanComparisonActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.favourites.setOnClickListener {
            // Favourites and account management require a login. A guest is routed to the login
            // screen instead, and the drawer closes either way.
            if (!isLoggedIn) launchLoginScreen.launch(
                Intent(this, LoginAndSignupActivity::class.java)
            )
            else launchFavouritesScreen.launch(
                Intent(this, FavouritesActivity::class.java)
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.manageAccounts.setOnClickListener {
            if (!isLoggedIn) launchLoginScreen.launch(
                Intent(this, LoginAndSignupActivity::class.java)
            )
            else launchManageAccountScreen.launch(
                Intent(this, ManageAccountActivity::class.java)
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.myTransactions.setOnClickListener {
            launchActivity(Intent(this, MyTransactionsActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.llMyDevices.setOnClickListener {
            launchActivity(Intent(this, RenewDevicesActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.blogs.setOnClickListener {
            launchActivity(Intent(this, BlogActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.widgets.setOnClickListener {
            launchActivity(Intent(this, WidgetsSetupActivity::class.java), this)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.sideMenu.buy.setOnClickListener {
            // Buy is opened from the side menu, not from the bottom navigation, so its switch is
            // done here with the same hide/show rules as the tabs.
            if (mBuyFragment == null) mBuyFragment = BuyFragment.newInstance()

            if (!::activeFragment.isInitialized) {
                if (mHomeFragment == null) mHomeFragment = HomeFragment.newInstance()
                activeFragment = mHomeFragment!!
            }

            if (mBuyFragment!!.isAdded) {
                supportFragmentManager.beginTransaction().hide(activeFragment).show(mBuyFragment!!)
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mBuyFragment!!, "buy")
                    .hide(activeFragment)
                    .show(mBuyFragment!!).commit()
            }
            activeFragment = mBuyFragment!!

            binding.frameAqiNearMe.visibility =
                if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
            if (isCommunityMonitorBanner2Active == 1) {
                binding.llGetAMonitor.visibility =
                    if (activeFragment == mHomeFragment) View.VISIBLE else View.GONE
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // The bottom navigation does not track Buy, so every item is unchecked and then item 3
            // is checked by position. Reordering the menu changes which item gets highlighted.
            for (i in 0 until binding.bottomNavigation.menu.size()) {
                binding.bottomNavigation.menu.getItem(i).isChecked = false
            }
            binding.bottomNavigation.menu.getItem(3).isChecked = true
        }

        binding.sideMenu.helpAndSupport.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://support.airindex.example/"))
            startActivity(browserIntent)
        }

        // Push the side menu content below the status bar once it has been laid out.
        binding.sideMenu.rlContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The margin is applied after layout, so the status bar height comes from the
                // attached window.
                binding.sideMenu.rlContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    topMargin = getStatusBarHeight(this@MainActivity)
                }
                // The listener is removed only after 100 ms. Every layout pass in that window sets
                // topMargin again to the same status bar height, so repeated runs give the same
                // result.
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding.sideMenu.rlContainer.viewTreeObserver.removeOnGlobalLayoutListener(this) },
                    100
                )
            }

        })

        binding.frameClimateChange.setOnClickListener {
            // This does nothing until the home fragment has been created.
            mHomeFragment?.launchClimateChange()
        }

        binding.imgAqiNearMe.setOnClickListener {
            // When expanded, a tap opens the web page. When collapsed, it only expands, so opening
            // the page takes a second tap.
            if (isAQINearMeExpanded) {
                // Navigate to AQI Near Me intent
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.airindex.example/my-location-aqi")
                )
                startActivity(browserIntent)
            } else {
                expandAQINearMe()
            }
        }

        // The collapsed image can only expand and never opens the page.
        binding.imgAqiNearMeCollapsed.setOnClickListener { expandAQINearMe() }

        binding.llJoinTheCommunityClickable.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.airindex.example/community-air-quality-monitoring")
            )
            startActivity(browserIntent)
        }

        binding.llGetAMonitorClickable.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.airindex.example/air-quality-monitor")
            )
            startActivity(browserIntent)
        }
    }
}
