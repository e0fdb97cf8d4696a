package com.app

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.buy_screen.BuyFragment
import com.app.databinding.ActivityMainBinding
import com.app.devices_screen.DevicesFragment
import com.app.home_screen.HomeFragment
import com.app.home_screen.child_fragments.MyLocationFragment
import com.app.map_screen.MapFragment
import com.app.ranking_screen.RankingFragment
import com.app.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

// On a configuration change, recolours the theme-dependent views for dark or light mode,
// removes the affected fragments, and re-adds them after a short delay.
@AndroidEntryPoint
class MainActivity : AppCompatActivity(),
    MyLocationFragment.MyLocationFragmentDataListener {
    /**
     * This handler dereferences binding directly, so it must be assigned before any configuration
     * change arrives. A lateinit property read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * This is set to true on every configuration change, and nothing here sets it back to false.
     */
    private var isConfigurationChanged = false
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The framework requires the super call and throws if it is skipped. It also runs before
        // the theme check, so the check reads the new configuration.
        super.onConfigurationChanged(newConfig)
        // The branch follows the theme as it stands after the change, so flipping dark mode
        // repeatedly just alternates between the two branches. Each branch must set exactly the
        // same set of views. Otherwise a view keeps whichever colour the previous mode left on it.
        if (Constants.isDarkThemeOn(this)) {
            binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.llClimateChange.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.bottomNavigation.itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.bottomNavigation.itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))

            binding.sideMenu.rlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_params_avg_data_dark))
            binding.sideMenu.txtUserName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtUserEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtGeneral.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.manageAccounts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.settings.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.favourites.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.blogs.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtDevice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.myTransactions.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.widgets.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.myDevices.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.txtRenewRemove.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.explorePlans.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.buy.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))
            binding.sideMenu.helpAndSupport.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark)))

            // Drawable tints cover only the menu rows that carry icons. txtGeneral, txtDevice,
            // txtRenewRemove and explorePlans get a text colour but no drawable tint. Any row
            // added to the side menu needs the matching lines here and in the light branch.
            binding.sideMenu.manageAccounts.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.settings.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.favourites.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.blogs.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.myDevices.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.myTransactions.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.widgets.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.buy.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
            binding.sideMenu.helpAndSupport.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text_dark))
        } else {
            // The light branch mirrors the dark branch line for line, using white and main_text in
            // place of the dark resources.
            binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.llClimateChange.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.bottomNavigation.itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.bottomNavigation.itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))

            binding.sideMenu.rlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.sideMenu.txtUserName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtUserEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtGeneral.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.manageAccounts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.settings.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.favourites.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.blogs.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtDevice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.myTransactions.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.widgets.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.myDevices.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.txtRenewRemove.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.explorePlans.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.buy.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))
            binding.sideMenu.helpAndSupport.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text)))

            // Keep this list identical to the dark branch's tint list so icons never stay tinted
            // for the other mode.
            binding.sideMenu.manageAccounts.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.settings.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.favourites.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.blogs.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.myDevices.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.myTransactions.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.widgets.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.buy.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
            binding.sideMenu.helpAndSupport.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_text))
        }

        for (fragment in supportFragmentManager.fragments) {
            // Only the five top-level screen types are removed. Any other fragment in the manager,
            // such as a dialog or a child host, survives the configuration change untouched.
            if (fragment !is HomeFragment
                && fragment !is DevicesFragment
                && fragment !is MapFragment
                && fragment !is BuyFragment
                && fragment !is RankingFragment
            ) {
                continue
            }
            // Each matching fragment gets its own transaction. commit() is asynchronous, so the
            // fragment is still attached when this loop ends.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

        //Re-add all necessary views on configuration change
        isConfigurationChanged = true
        // The loading dialog covers the gap while the main screens are gone. It is not dismissed
        // here.
        Constants.showLoadingDialog(this)
        // The re-add is posted 100 ms later because commit() only schedules each removal. Running
        // it straight away could add screens while the old instances are still attached.
        // addFragmentsOnConfigurationChanged therefore runs on the main looper after the removal
        // transactions queued above.
        Handler(Looper.getMainLooper()).postDelayed({ addFragmentsOnConfigurationChanged() }, 100)
    }

}
