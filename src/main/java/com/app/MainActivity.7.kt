package com.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.buy_screen.BuyFragment
import com.app.devices_screen.DevicesFragment
import com.app.devices_screen.activities.BaseActivity
import com.app.home_screen.HomeFragment
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.map_screen.MapFragment
import com.app.ranking_screen.RankingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity(),
    MyLocationFragment.MyLocationFragmentDataListener{



    private lateinit var mHomeFragment : HomeFragment
    private var activeFragment: Fragment? = null

    private lateinit var mDevicesFragment : DevicesFragment
    private lateinit var mBuyFragment :BuyFragment
    private lateinit var mRankingFragment: RankingFragment
    private lateinit var mMapFragment: MapFragment

    /**
     * Stays false until setConfigurationChanged is called.
     */
    private var isConfigurationChanged = false // To track if configuration change occurred


    // Recreates the non-home tabs, adds any that are missing (hidden) and reselects the home tab.
    private fun addFragmentsOnConfigurationChanged() {

        mDevicesFragment = DevicesFragment.newInstance()
        mBuyFragment = BuyFragment.newInstance()
        mRankingFragment = RankingFragment.newInstance()
        mMapFragment = MapFragment.newInstance()

        // Home is treated as the active tab again after a configuration change.
        activeFragment = mHomeFragment

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()


        // Each isAdded check keeps a fragment that is already attached from being added again. The
        // four instances above are newly created, so only mHomeFragment can already be attached
        // here.
        if (!mHomeFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mHomeFragment, "home")
        }

        if (!mDevicesFragment.isAdded) {
            // Non-home tabs are attached hidden, so only the home tab shows. Switching tabs can
            // then show or hide fragments without recreating them.
            fragmentTransaction.add(R.id.fragment_container, mDevicesFragment, "devices").hide(mDevicesFragment)
        }

        if (!mBuyFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mBuyFragment, "buy").hide(mBuyFragment)
        }

        if (!mRankingFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mRankingFragment, "ranking").hide(mRankingFragment)
        }

        if (!mMapFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, mMapFragment, "map").hide(mMapFragment)
        }

        fragmentTransaction.commit()

        // The tab switch is posted to the main looper about 100 ms later, so it runs after this
        // commit has been handed to the main thread and not during the current pass.
        Handler(Looper.getMainLooper()).postDelayed({
            setBottomNavSelectedItem(R.id.homeFragment3)
        }, 100)
    }

    /**
     * Attaches only the home tab, under the tag "home". This sets mHomeFragment, which
     * addFragmentsOnConfigurationChanged and onSaveInstanceState read.
     */
    internal fun addFragments() {

        mHomeFragment = HomeFragment.newInstance()

        activeFragment = mHomeFragment

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()


        fragmentTransaction.add(R.id.fragment_container, mHomeFragment, "home")

        fragmentTransaction.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks stop a lateinit access from throwing before addFragments or
        // addFragmentsOnConfigurationChanged has run. Only fragments that are attached are stored,
        // each under its tag name.
        if (::mHomeFragment.isInitialized && mHomeFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "home", mHomeFragment)
        }
        if (::mDevicesFragment.isInitialized && mDevicesFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "devices", mDevicesFragment)
        }
        if (::mBuyFragment.isInitialized && mBuyFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "buy", mBuyFragment)
        }
        if (::mRankingFragment.isInitialized && mRankingFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "ranking", mRankingFragment)
        }
        if (::mMapFragment.isInitialized && mMapFragment.isAdded) {
            supportFragmentManager.putFragment(outState, "map", mMapFragment)
        }
    }




    fun isConfigurationChanged(): Boolean {
        return isConfigurationChanged
    }

    fun setConfigurationChanged(isConfigurationChanged: Boolean) {
        this.isConfigurationChanged = isConfigurationChanged
    }

}
