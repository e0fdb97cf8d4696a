/*
 * Shows a device's alerts in a list loaded from the server, and lets the user delete them, update
 * them, or create a new one from a form card. onCreateView inflates the binding and calls setup.
 * setup gets the device from the host activity and the user from a saved preference, then loads
 * the list and wires the listeners. The create form's choices live in the mCreateAlert* fields.
 * The dropdown popups, text watchers and checkbox write them, and createAlert sends them. After a
 * successful create, resetCreateAlertCard restores the defaults and reloads the list. Delete also
 * reloads the list when it finishes.
 */
package com.app.devices_screen.child_fragments

import androidx.fragment.app.Fragment
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.databinding.FragmentAlertManagementBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.activities.DeviceAlertActivity
import com.app.devices_screen.adapters.ManageAlertAdapter
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.DeviceAlert
import com.app.model.User
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The Hilt annotation names Fragment as the base type, so this class extends the Hilt_ prefixed
 * class instead of Fragment directly, and dependencies can be injected into it.
 */
@AndroidEntryPoint(Fragment::class)
class AlertManagementFragment : Hilt_AlertManagementFragment() {

	companion object {
		/**
		 * Takes no arguments because the fragment reads its device from the host activity and its
		 * user from preferences rather than from a Bundle.
		 */
		@JvmStatic fun newInstance(): AlertManagementFragment {
			return AlertManagementFragment()
		}
	}

	private lateinit var mViewModel: DevicesViewModel
	/**
	 * Assigned only when a saved user string exists. When it is unset, reading mUser.id inside the
	 * try blocks of updateAlert and createAlert throws, the throw is caught and logged, and no
	 * request is made.
	 */
	private lateinit var mUser: User
	private lateinit var mDevice: Device

	/**
	 * Assigned only when a non-empty list arrives, so filterAlertList must not run before that. An
	 * empty reload detaches the adapter from the RecyclerView but keeps this reference.
	 */
	private lateinit var mAlertAdapter: ManageAlertAdapter

	// new param / alert vars
	private var mCreateAlertSensorId: Int = 3 // default: pm25
	/**
	 * Holds the chosen index in alertConditionList plus one, so the first entry gives 1.
	 */
	private var mCreateAlertConditionText: Int = 1 // default: above
	/**
	 * Sensor value, hour delay and minute delay are kept as strings and passed to the view model
	 * as they are; the text watchers overwrite them only with non-empty trimmed text.
	 */
	private var mCreateAlertSensorValue: String = "0"
	private var mCreateAlertHourDelay: String = "0"
	private var mCreateAlertMinuteDelay: String = "10"
	private var mCreateAlertFrequency: Int = 1
	private var mCreateAlertEmail: String = ""
	/**
	 * 1 means send email alerts and 0 means do not; only a real tap on the checkbox changes it.
	 */
	private var mCreateAlertEmailRecipients: Int = 1 // default yes

	private lateinit var binding: FragmentAlertManagementBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View? {
		// The binding must be assigned before setup, because setup and the listeners it installs
		// all go through it.
		binding = FragmentAlertManagementBinding.inflate(layoutInflater)
		setup()
		return binding.root
	}

	private fun setup() {
		// Passing this scopes the view model to the fragment, not to the activity.
		mViewModel = ViewModelProvider(this)[DevicesViewModel::class.java]

		// The host must be a DeviceAlertActivity; any other host makes this cast throw.
		val mainActivity = requireActivity() as DeviceAlertActivity
		mDevice = mainActivity.mDevice

		val userString = PreferenceManager.getStringPref(requireContext(),
			"user_details")
		// A missing or empty user string only shows a toast, and mUser stays unset.
		if (!userString.isNullOrEmpty()) {
			val objType = object : TypeToken<User>() {}.type
			mUser = Gson().fromJson(userString, objType)
		} else {
			Constants.showLongToast(requireContext(), "Login Again Please\nThis is a temporary warning")
		}

		setRecyclerAlert()

		// The first load runs as a coroutine, so onCreateView returns the view before the alerts
		// arrive.
		lifecycleScope.launch {
			setAlertsList()
		}

		setListeners()
	}

	private fun setRecyclerAlert() {
		binding.recyclerAlert.layoutManager = LinearLayoutManager(requireContext())
	}

	/**
	 * A function to retrieve and set the alert list
	 * */
	private suspend fun setAlertsList() {
		// Stays null when the call throws, so a failed request ends up at the same place as an
		// unsuccessful HTTP response.
		var response: Response<JsonObject>? = null

		try {
			response = mViewModel.getDeviceAlertList(
				Constants.getAuthTokenString(),
				mDevice.serialNo)
		} catch (e: Throwable) {
			Constants.logError(e.stackTraceToString())
		}

		if (response != null && response.isSuccessful) {
			val responseJson = response.body()

			if (responseJson != null && !responseJson.isJsonNull) {
				// Reads "data" only when it is a JSON array. A missing key or an object there
				// leaves the list and cards as they were.
				val dataArray = responseJson.get("data")?.takeIf { it.isJsonArray }?.asJsonArray

				if (dataArray != null && !dataArray.isJsonNull) {
					val dataType = object : TypeToken<List<DeviceAlert>>() {}.type
					// Gson builds a List type as an ArrayList, which the cast below relies on.
					val alertList: List<DeviceAlert> = Gson().fromJson(dataArray, dataType)

					// With alerts, the list is shown and the form card is hidden behind the
					// "create new" text. With none, the form card is shown directly and the list
					// is emptied.
					if (alertList.isNotEmpty()) {
						mAlertAdapter = ManageAlertAdapter(
							alertList as ArrayList<DeviceAlert>,
							mDevice, this)

						binding.recyclerAlert.adapter = mAlertAdapter

						binding.cardCreateAlert.visibility = View.GONE
						binding.txtCreateNewAlert.visibility = View.VISIBLE
					} else {
						binding.txtCreateNewAlert.visibility = View.GONE
						binding.cardCreateAlert.visibility = View.VISIBLE
						binding.recyclerAlert.adapter = null
					}
				}
			}
		}

		// remove the refresh animation if it is showing
		binding.swipeRefreshAlerts.isRefreshing = false
	}

	/**
	 * The adapter's filter runs asynchronously, so the list changes after this returns.
	 */
	fun filterAlertList(searchText: String) {
		mAlertAdapter.filter.filter(searchText)
	}

	/**
	 * The list is reloaded whether or not the delete succeeded; only success shows a toast.
	 */
	private suspend fun deleteAlert(alertId: Long) {
		var response: Response<*>? = null

		try {
			response = mViewModel.deleteDeviceAlert(
				Constants.getAuthTokenString(),
				alertId)
		} catch (e: Throwable) {
			Constants.logError(e.stackTraceToString())
		}

		if (response != null && response.isSuccessful) {
			Constants.showLongToast(requireContext(), getString(R.string.device_alert_deleted_successfully))
		}

		setAlertsList()
	}

	fun showDeleteAlertDialog(alert: DeviceAlert) {
		val alertDialogBuilder = AlertDialog.Builder(requireContext())
		alertDialogBuilder.setMessage(getString(R.string.are_you_sure_remove_alert))

		// The dialog is dismissed only after deleteAlert, including its reload, has finished.
		alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface, _: Int ->
			lifecycleScope.launch {
				deleteAlert(alert.id)
				dialog.dismiss()
			}
		}

		alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int ->
			dialog.dismiss()
		}

		val alertDialog = alertDialogBuilder.create()
		alertDialog.show()
	}

	/**
	 * Unlike createAlert, this takes every value as an argument, passes the status and alert id
	 * too, and does not reload the list afterwards. A failure is only logged or ignored, with no
	 * toast.
	 */
	suspend fun updateAlert(sensorId: Int, conditionText: Int, sensorValue: String,
					  hourDelay: String, minuteDelay: String, frequency: Int,
					  email: String, isEmailRecipients: Int, status: Int,
					  alertId: Long) {
		var response: Response<*>? = null

		try {
			response = mViewModel.updateDeviceAlert(
				Constants.getAuthTokenString(), alertId, mUser.id.toLong(),
				mDevice.serialNo, status, sensorId, sensorValue,
				hourDelay, minuteDelay, isEmailRecipients, email, conditionText, frequency)
		} catch (e: Throwable) {
			Constants.logError(e.stackTraceToString())
		}

		if (response != null && response.isSuccessful) {
			Constants.showLongToast(requireContext(), getString(R.string.device_alert_updated_successfully))
		}
	}

	/**
	 * A function to create an alert based on
	 * the params given by the user
	 * */
	private suspend fun createAlert() {
		// Only emptiness is checked here. The value actually sent is mCreateAlertSensorValue,
		// which the text watcher keeps up to date.
		if (binding.textInputParamValue.text.toString().isEmpty()) {
			binding.textInputParamValue.error = getString(R.string.please_enter_a_value)
			return
		}

		// if sending email alerts, validate it
		if (mCreateAlertEmailRecipients == 1) {
			if (binding.textInputEmailRecipients.text.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
					binding.textInputEmailRecipients.text.toString()).matches()) {
				mCreateAlertEmail = binding.textInputEmailRecipients.text.toString().trim()
			} else {
				binding.textInputEmailRecipients.error = getString(R.string.please_enter_a_valid_email)
				return
			}
		}

		var response: Response<*>? = null

		try {
			response = mViewModel.setDeviceAlert(
				Constants.getAuthTokenString(), mUser.id.toLong(),
				mDevice.serialNo, mCreateAlertSensorId,
				mCreateAlertSensorValue, mCreateAlertHourDelay,
				mCreateAlertMinuteDelay, mCreateAlertEmailRecipients,
				mCreateAlertEmail, mCreateAlertConditionText,
				mCreateAlertFrequency)
		} catch (e: Throwable) {
			Constants.logError(e.stackTraceToString())
		}

		// On success the reset also reloads the list, which hides the card again when alerts now
		// exist.
		if (response != null && response.isSuccessful) {
			Constants.showLongToast(requireContext(), getString(R.string.device_alert_created_successfully))

			// reset the create alert card
			resetCreateAlertCard()
		} else {
			Constants.showLongToast(requireContext(), getString(R.string.could_not_set_alert))
		}
	}

	/**
	 * Restores the same defaults as the field initialisers so that the next create starts from a
	 * known state.
	 */
	private fun resetCreateAlertCard() {
		mCreateAlertSensorId = 3 // default: pm25
		mCreateAlertConditionText = 1 // default: above
		mCreateAlertSensorValue = "0"
		mCreateAlertHourDelay = "0"
		mCreateAlertMinuteDelay = "10"
		mCreateAlertFrequency = 1
		mCreateAlertEmail = ""
		mCreateAlertEmailRecipients = 1 // default: yes

		// set fields to empty if should be blank
		binding.textInputParamValue.setText("")
		// Clearing the fields fires the text watchers, but they ignore empty text, so the defaults
		// set above survive.
		binding.textInputHourDelay.setText("")
		binding.textInputMinDelay.setText("")
		binding.textInputEmailRecipients.setText("")

		val listOfConditions = resources.getStringArray(R.array.alertConditionList)
		// Falls back to the above string when the condition array is empty, which keeps the label
		// in step with condition 1.
		val defaultCondition = if (listOfConditions.isNotEmpty()) listOfConditions[0] else getString(R.string.above)

		binding.txtAboveBelowDropdown.text = defaultCondition
		binding.txtParamDropdown.text = getString(R.string.pm25)

		// Setting the checkbox in code does not press it, so its listener leaves
		// mCreateAlertEmailRecipients unchanged.
		binding.chkboxEmailRecipients.isChecked = true

		lifecycleScope.launch {
			setAlertsList()
		}
	}

	private fun setListeners() {
		// set on refresh listener for pull to refresh
		binding.swipeRefreshAlerts.setOnRefreshListener {
			lifecycleScope.launch {
				setAlertsList()
			}
		}

		binding.txtCreateNewAlert.setOnClickListener {
			binding.cardCreateAlert.visibility = View.VISIBLE
		}

		// Closing the card does not clear the form, so reopening it shows the earlier choices.
		binding.imgCross.setOnClickListener {
			binding.cardCreateAlert.visibility = View.GONE
			binding.txtCreateNewAlert.visibility = View.VISIBLE
		}

		// open the popup to choose a param for the alert
		binding.llSelectParam.setOnClickListener {
			val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
			// measure(0, 0) measures with unspecified specs, so the popup is sized from the row's
			// own content. For example, a 200×40 px row gives a 300×320 px popup.
			binding.llSelectParam.measure(0, 0)

			val widthMultiplier = 1.5

			val popupWindow = PopupWindow(
				popupView,
				(binding.llSelectParam.measuredWidth * widthMultiplier).toInt(),
				binding.llSelectParam.measuredHeight * 8
			)
			// Together with the background drawable, this lets a touch outside the popup close it.
			popupWindow.isOutsideTouchable = true
			popupWindow.setBackgroundDrawable(
				ContextCompat.getDrawable(
					requireContext(), R.drawable.bg_rounded_corners))
			FilterHelper.setColorFilter(popupWindow.background, 0, FilterHelper.Mode.SRC_IN)

			popupWindow.showAsDropDown(binding.llSelectParam)

			val lvParam = popupView.findViewById<ListView>(R.id.list_view)
			// The names come from map, which keeps the order, so a clicked position indexes both
			// lists to the same sensor.
			val listOfParameters = Constants.getListOfParametersForDropdown(mDevice)
			val listOfParameterNames = listOfParameters.map { it.sensorname }

			val paramAdapter = ArrayAdapter(
				requireContext(), R.layout.text_list_view_custom,
				listOfParameterNames)

			lvParam.adapter = paramAdapter

			lvParam.setOnItemClickListener { _, _, position, _ ->
				// set mCreateAlertSensorId to the sensor id according to the sensor array value (listOfParameters)
				mCreateAlertSensorId = listOfParameters[position].sensorid
				// update the text view so the user knows what this alert is for
				binding.txtParamDropdown.text = listOfParameterNames[position]
				// done → close it up
				popupWindow.dismiss()
			}
		}

		// open the popup to choose above or below for the alert
		binding.llSelectAboveBelow.setOnClickListener {
			val popupView = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
			binding.llSelectAboveBelow.measure(0, 0)

			val widthMultiplier = 1.5

			// Three row heights tall, against eight for the parameter popup.
			val popupWindow = PopupWindow(
				popupView,
				(binding.llSelectAboveBelow.measuredWidth * widthMultiplier).toInt(),
				binding.llSelectAboveBelow.measuredHeight * 3
			)
			popupWindow.isOutsideTouchable = true
			popupWindow.setBackgroundDrawable(
				ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners))
			FilterHelper.setColorFilter(popupWindow.background, 0, FilterHelper.Mode.SRC_IN)

			popupWindow.showAsDropDown(binding.llSelectAboveBelow)

			val lvAboveBelow = popupView.findViewById<ListView>(R.id.list_view)
			val listOfCondition = resources.getStringArray(R.array.alertConditionList)
			val aboveBelowAdapter = ArrayAdapter(
				requireContext(), R.layout.text_list_view_custom,
				listOfCondition)

			lvAboveBelow.adapter = aboveBelowAdapter

			// For example, tapping the second condition stores 2.
			lvAboveBelow.setOnItemClickListener { _, _, position, _ ->
				// set mCreateAlertConditionText to the condition int according to the listOfCondition array
				mCreateAlertConditionText = position + 1 // +1 because index 0 (above) maps to 1
				// update the text view so the user knows what this alert is for
				binding.txtAboveBelowDropdown.text = listOfCondition[position]
				// done → close it up
				popupWindow.dismiss()
			}
		}

		// param value entered text listener
		binding.textInputParamValue.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
										   after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

			// Deleting all the text keeps the previous value. For example, typing 50 and then
			// clearing the field leaves "50", although createAlert rejects an empty field anyway.
			override fun afterTextChanged(s: Editable?) {
				if (binding.textInputParamValue.text.toString().isNotEmpty()) {
					mCreateAlertSensorValue = binding.textInputParamValue.text.toString().trim()
				}
			}
		})

		// hours entered text listener
		binding.textInputHourDelay.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
										   after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

			// Unlike the sensor value, an emptied hour or minute field is not checked at submit
			// time, so the last typed value or the default is sent.
			override fun afterTextChanged(s: Editable?) {
				if (binding.textInputHourDelay.text.toString().isNotEmpty()) {
					mCreateAlertHourDelay = binding.textInputHourDelay.text.toString().trim()
				}
			}
		})

		// minutes entered text listener
		binding.textInputMinDelay.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
										   after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				if (binding.textInputMinDelay.text.toString().isNotEmpty()) {
					mCreateAlertMinuteDelay = binding.textInputMinDelay.text.toString().trim()
				}
			}
		})

		// add a listener to the email recipients checkbox
		binding.chkboxEmailRecipients.setOnCheckedChangeListener { checkbox, isChecked ->
			// check if the checkbox was actually pressed
			if (!checkbox.isPressed) {
				// Changes made in code, such as the reset, are ignored, and only a user's tap
				// updates the stored setting.
				return@setOnCheckedChangeListener
			}

			// set user's setting by the boolean param
			mCreateAlertEmailRecipients = if (isChecked) 1 else 0
		}

		// create alert button listener
		binding.txtCreateAlert.setOnClickListener {
			// Runs validation and the request in the fragment's lifecycle scope. A rejected field
			// returns early with its error shown, and no request is made.
			lifecycleScope.launch {
				createAlert()
			}
		}
	}
}
