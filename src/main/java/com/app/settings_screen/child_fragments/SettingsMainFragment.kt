/*
 * Settings home screen: it loads stored parameter ranges once when its view is created, then
 * routes each tap to a navigation action, a dialog or an external web page. Navigation uses the
 * action factories in SettingsMainFragmentDirections, resolved against the tapped view's
 * NavController. The parsed ranges are kept only to hand to the startup-location dialog. Because
 * the listeners are set in onCreateView after the ranges are loaded, no row can be tapped before
 * that field holds a value. The language and delete-account choices are shown in plain Dialogs
 * inflated from layouts.
 */
package com.app.settings_screen.child_fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.FragmentSettingsMainBinding
import com.app.model.ParameterRangesAndSections
import com.app.settings_screen.adapters.LanguagesAdapter
import com.app.settings_screen.model.Language
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import com.app.utils.PreferenceManager

class SettingsMainFragment : Fragment() {
    /**
     * View binding, assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsMainBinding
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Holds the parsed ranges, or an empty list when the helper returns null, so it is never null
     * after onCreateView.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate does not attach to container; the framework adds the
        // returned root view itself.
        binding = FragmentSettingsMainBinding.inflate(
            layoutInflater
        )
        mPreferenceManager = PreferenceManager(requireContext())
        // The JSON is read from the "parameter_ranges_data" preference key, and a null parse
        // result is replaced by an empty list below.
        val parameterRangesAndSectionsJson =
            mPreferenceManager.getStringPref("parameter_ranges_data")
        mParameterRangesAndSectionsArray =
            ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesAndSectionsJson)
                ?: arrayListOf()
        // Listeners are attached before the root is returned, so no handler can run before the
        // ranges field is set.
        setListeners()
        return binding.root
    }

    private fun setListeners() {
        // Back finishes the whole host activity instead of popping the navigation back stack.
        binding.llImgBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.rlChangePassword.setOnClickListener {
            // findNavController on the clicked view finds the NavController of the NavHost that
            // contains this fragment's view.
            it.findNavController().navigate(SettingsMainFragmentDirections.actionSettingsMainFragmentToChangePasswordFragment())
        }

        binding.rlTheme.setOnClickListener {
            it.findNavController().navigate(SettingsMainFragmentDirections.actionSettingsMainFragmentToThemesFragment())
        }

        binding.rlEditProfile.setOnClickListener {
            it.findNavController().navigate(SettingsMainFragmentDirections.actionSettingsMainFragmentToEditProfileFragment())
        }

        binding.rlDeleteAccount.setOnClickListener {
            showDeleteDialog()
        }

        binding.rlLanguage.setOnClickListener {
            showLanguageDialog()
        }

        binding.rlNotifications.setOnClickListener {
            // Notifications need a signed-in user; otherwise only a short toast is shown and no
            // navigation happens.
            if (Constants.isUserLoggedIn()) {
                it.findNavController().navigate(SettingsMainFragmentDirections.actionSettingsMainFragmentToNotificationsFragment())
            } else {
                Constants.showShortToast(
                    requireContext(),
                    getString(R.string.please_login_to_continue)
                )
            }
        }

        binding.rlAqiStandard.setOnClickListener {
            it.findNavController().navigate(SettingsMainFragmentDirections.actionSettingsMainFragmentToAQIStandardFragment())
        }

        binding.rlStartupLocation.setOnClickListener {
            showDesiredLocationPopup()
        }

        binding.rlAbout.setOnClickListener {
            launchAboutPage()
        }
        binding.rlTermsAndConditions.setOnClickListener {
            launchTermsAndConditionsPage()
        }
        binding.rlFaq.setOnClickListener {
            launchFaqPage()
        }


    }

    /**
     * Opens the page in whichever app handles ACTION_VIEW for the URL; startActivity throws
     * ActivityNotFoundException if no app can.
     */
    private fun launchFaqPage() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/faq"))
        startActivity(browserIntent)
    }

    private fun launchTermsAndConditionsPage() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/terms-and-condition"))
        startActivity(browserIntent)
    }

    private fun launchAboutPage() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example/about-us"))
        startActivity(browserIntent)
    }

    /**
     * The ranges list goes to the dialog through its constructor; the tag lets
     * childFragmentManager find the shown dialog later.
     */
    private fun showDesiredLocationPopup() {
        val desiredLocationPopup =
            StartupLocationDialogFragment(mParameterRangesAndSectionsArray)
        desiredLocationPopup.show(childFragmentManager, "StartupLocationDialog")
    }

    /**Shows language dialog*/
    private fun showLanguageDialog() {
        // Cancelable, so the back key closes the dialog without any selection.
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_language)
        dialog.window?.let {
            //transparent background
            it.setBackgroundDrawableResource(android.R.color.transparent)
            //full width, wrap content height
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val mRecyclerLanguages = dialog.findViewById<RecyclerView>(R.id.recycler_languages)
        mRecyclerLanguages.layoutManager = LinearLayoutManager(requireContext())
        // The adapter always receives the same fixed list of five entries built here, not data
        // loaded from preferences.
        val adapter = LanguagesAdapter(
            arrayListOf(
                Language("", "", false),
                Language("", "", false),
                Language("", "", false),
                Language("", "", false),
                Language("", "", false)
            )
        )

        mRecyclerLanguages.adapter = adapter
        dialog.show()
    }

    /**Shows delete account dialog*/
    private fun showDeleteDialog() {
        // Only cancel gets a listener here; being cancelable, the dialog also closes on back.
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_delete_account)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val txtCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val txtDelete = dialog.findViewById<TextView>(R.id.txt_delete)



        txtCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Argument-free factory for callers that create the fragment in code.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsMainFragment()
    }
}
