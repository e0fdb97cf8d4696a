/*
 * Shows a device's alerts as rows in a RecyclerView and lets each row switch between a collapsed
 * one-line summary and an expanded edit form. The expanded form keeps its pending edits in local
 * variables captured by its listeners, and sends them to AlertManagementFragment.updateAlert when
 * the update button is clicked. Deleting is handed to the fragment's delete dialog. Both calls run
 * in the fragment's lifecycleScope. Search works through getFilter, which matches the summary text
 * that binding stores on each alert and swaps in the matching alerts as the displayed list.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.databinding.ItemManageAlertBinding
import com.app.devices_screen.child_fragments.AlertManagementFragment
import com.app.devices_screen.model.Device
import com.app.devices_screen.model.DeviceAlert
import com.app.utils.Constants
import com.app.utils.FilterHelper

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * Binds DeviceAlert rows for mDevice. The fragment passed in must be an AlertManagementFragment,
 * because the expanded form casts to that type. dataSet is the list currently shown, and filtering
 * replaces it.
 */
class ManageAlertAdapter(
    var dataSet: ArrayList<DeviceAlert>,
    val mDevice: Device,
    val fragment: Fragment
) : RecyclerView.Adapter<ManageAlertAdapter.ViewHolder>(), Filterable {

    /**
     * Refers to the same list object first passed as dataSet, not a copy. Filtering reassigns
     * dataSet but never this field, so every search starts again from the full list.
     */
    private val mOriginalDataset = dataSet
    /**
     * Set only in onCreateViewHolder. Binding, alertTextOf and the dropdowns read it, so they
     * depend on at least one view holder having been created first.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter does not keep the fragment alive; it is only read back when a
     * row's expanded form is filled.
     */
    private val mFragmentRef = WeakReference(fragment)

    inner class ViewHolder(val binding: ItemManageAlertBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemManageAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder overwrites this with the parent's context, so mContext always reflects the
        // most recent parent.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    /**
     * Restores the collapsed or expanded layout from the model's isExpanded flag, builds the
     * coloured summary line, and reattaches click listeners. Listeners are reassigned here because
     * a recycled holder must act on the alert at its new position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val alert = dataSet[position]

        // Set view according to the alert state
        if (alert.isExpanded) {

            // The form is filled only for rows that are already expanded. Collapsed rows get their
            // form filled when the collapsed view is clicked.
            setAlertExpandedData(holder, alert)

            holder.binding.clUpdateAlertExpanded.visibility = View.VISIBLE
            holder.binding.clUpdateAlertCollapsed.visibility = View.GONE

        } else {

            holder.binding.clUpdateAlertExpanded.visibility = View.GONE
            holder.binding.clUpdateAlertCollapsed.visibility = View.VISIBLE

        }

        // One TypedValue is reused for both theme lookups, so each colour is read right after its
        // own resolveAttribute call, before the next lookup overwrites it.
        val typedValue = TypedValue()

        mContext.theme.resolveAttribute(R.attr.mainText, typedValue, true)
        val mainTextColor = typedValue.data

        mContext.theme.resolveAttribute(R.attr.secondaryText, typedValue, true)
        val secondaryTextColor = typedValue.data

        // The summary has five parts: R.string.alert, R.string.when, the sensor name, R.string.is
        // plus the condition text, and the value plus the unit. Parts one, three and five use the
        // main text colour, and parts two and four use the secondary colour.
        val spannableStringBuilder1 = SpannableStringBuilder(mContext.getString(R.string.alert))
        spannableStringBuilder1.setSpan(ForegroundColorSpan(mainTextColor), 0, spannableStringBuilder1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder2 = SpannableStringBuilder(mContext.getString(R.string.`when`))
        spannableStringBuilder2.setSpan(ForegroundColorSpan(secondaryTextColor), 0, spannableStringBuilder2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder3 = SpannableStringBuilder(alert.sensorName.orEmpty())
        spannableStringBuilder3.setSpan(ForegroundColorSpan(mainTextColor), 0, spannableStringBuilder3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder4 = SpannableStringBuilder()
        spannableStringBuilder4.append(mContext.getString(R.string.`is`)).append(" ")
        spannableStringBuilder4.append(Constants.getDeviceAlertConditionText(mContext, alert.conditionText))
        spannableStringBuilder4.setSpan(ForegroundColorSpan(secondaryTextColor), 0, spannableStringBuilder4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder5 = SpannableStringBuilder()
        spannableStringBuilder5.append(alert.sensorValue.orEmpty()).append(" ").append(alert.sensorUnit.orEmpty())
        spannableStringBuilder5.setSpan(ForegroundColorSpan(mainTextColor), 0, spannableStringBuilder5.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The parts are joined with single spaces, in the same order that alertTextOf uses for the
        // plain-text version.
        spannableStringBuilder1.append(" ").append(
            spannableStringBuilder2
        ).append(" ").append(spannableStringBuilder3).append(" ").append(
            spannableStringBuilder4
        ).append(" ").append(
            spannableStringBuilder5
        )

        holder.binding.txtAlertText.setText(spannableStringBuilder1, TextView.BufferType.SPANNABLE)

        // Set the alert text into DATA, for search filter to use
        alert.alertText = spannableStringBuilder1.toString()

        // The collapse icon only flips the state and does not refill the form.
        holder.binding.imgCollapse.setOnClickListener {

            toggleAlert(holder, alert)

        }

        // Clicking the collapsed row always expands it, so the form is filled first to show the
        // alert's current values.
        holder.binding.clUpdateAlertCollapsed.setOnClickListener {

            setAlertExpandedData(holder, alert)

            toggleAlert(holder, alert)

        }

    }

    /**
     * Stores the new state on the model, not only on the views, so a rebind after scrolling shows
     * the row the same way.
     */
    private fun toggleAlert(holder: ViewHolder, alert: DeviceAlert) {

        if (alert.isExpanded) {

            alert.isExpanded = false
            holder.binding.clUpdateAlertExpanded.visibility = View.GONE
            holder.binding.clUpdateAlertCollapsed.visibility = View.VISIBLE

        } else {

            alert.isExpanded = true
            holder.binding.clUpdateAlertExpanded.visibility = View.VISIBLE
            holder.binding.clUpdateAlertCollapsed.visibility = View.GONE

        }

    }

    /**
     * Fills the form from the alert and wires its controls. The local variables below are the
     * pending edit state. They are captured by the closures created in this call, so each call
     * starts a fresh set that later listeners of this call update. The starting values are
     * replaced from the alert, except mUpdateAlertFrequency, which stays 1 and is sent as is.
     */
    private fun setAlertExpandedData(holder: ViewHolder, alert: DeviceAlert) {

        var mUpdateAlertSensorId = 3
        var mUpdateAlertConditionText = 1
        var mUpdateAlertSensorValue: String? = "0"
        var mUpdateAlertHourDelay = "0"
        var mUpdateAlertMinuteDelay = "10"
        var mUpdateAlertFrequency = 1
        var mUpdateAlertEmail: String? = ""
        var mUpdateAlertEmailRecipients = 1
        var mUpdateAlertStatus = 1

        val alertManagementFragment = mFragmentRef.get() as AlertManagementFragment

        // Fill data
        holder.binding.switchAlert.isChecked = alert.status == 1
        mUpdateAlertStatus = alert.status

        holder.binding.txtParamDropdown.setText(alert.sensorName)
        // A non-numeric sensorId falls back to 3.
        mUpdateAlertSensorId = if (Constants.isNumeric(alert.sensorId)) alert.sensorId.toInt() else 3

        val listOfCondition = mContext.resources.getStringArray(R.array.alertConditionList)
        // conditionText is 1-based. For example, a value of 2 shows element 1 of
        // alertConditionList, and a value of 0 would index -1.
        holder.binding.txtAboveBelowDropdown.setText(listOfCondition[alert.conditionText - 1])
        mUpdateAlertConditionText = alert.conditionText

        holder.binding.textInputParamValue.setText(alert.sensorValue)
        mUpdateAlertSensorValue = alert.sensorValue

        // The fields are filled before their text listeners are added below, so this call's own
        // listeners do not see the initial fill.
        holder.binding.textInputHourDelay.setText(alert.hour)
        mUpdateAlertHourDelay = alert.hour

        holder.binding.textInputMinDelay.setText(alert.minute)
        mUpdateAlertMinuteDelay = alert.minute

        holder.binding.textInputEmailRecipients.setText(alert.emailId.orEmpty())
        mUpdateAlertEmail = alert.emailId

        holder.binding.chkboxEmailRecipients.isChecked = alert.isEmailRecipients == 1
        mUpdateAlertEmailRecipients = alert.isEmailRecipients

        holder.binding.llSelectParam.setOnClickListener {
            val popupView = LayoutInflater.from(mContext).inflate(R.layout.dropdown_time_selection, null)

            holder.binding.llSelectParam.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The popup is sized from the anchor's unconstrained measured size. For example, an
            // anchor 200 wide and 48 high gives a popup of 300 by 384. The condition popup further
            // down uses 3 rows, giving 144.
            val popupWidth: Int = (holder.binding.llSelectParam.measuredWidth * 1.5).toInt()
            val popupHeight: Int = holder.binding.llSelectParam.measuredHeight * 8

            val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
            // Lets a touch outside the popup dismiss it. The background drawable is tinted white
            // with SRC_IN.
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(popupWindow.background, Color.WHITE, FilterHelper.Mode.SRC_IN)
            popupWindow.showAsDropDown(holder.binding.llSelectParam)

            val listView = popupView.findViewById<ListView>(R.id.list_view)

            // The names and the sensor ids come from the same list, so a clicked position maps to
            // the sensorid at that same index.
            val listOfParameters = Constants.getListOfParametersForDropdown(mDevice)
            val listOfParameterNames = listOfParameters.map { it.sensorname }

            val arrayAdapter = ArrayAdapter(
                mContext,
                R.layout.text_list_view_custom,
                listOfParameterNames
            )

            listView.adapter = arrayAdapter

            listView.setOnItemClickListener { parent, view, position, id ->
                mUpdateAlertSensorId = listOfParameters[position].sensorid
                holder.binding.txtParamDropdown.setText(listOfParameterNames[position])

                popupWindow.dismiss()
            }

        }

        holder.binding.llSelectAboveBelow.setOnClickListener {
            val popupView = LayoutInflater.from(mContext).inflate(R.layout.dropdown_time_selection, null)

            holder.binding.llSelectAboveBelow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWidth: Int = (holder.binding.llSelectAboveBelow.measuredWidth * 1.5).toInt()
            val popupHeight: Int = holder.binding.llSelectAboveBelow.measuredHeight * 3

            val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners))
            FilterHelper.setColorFilter(popupWindow.background, Color.WHITE, FilterHelper.Mode.SRC_IN)
            popupWindow.showAsDropDown(holder.binding.llSelectAboveBelow)

            val listView = popupView.findViewById<ListView>(R.id.list_view)

            val listOfCondition = mContext.resources.getStringArray(R.array.alertConditionList)

            val arrayAdapter = ArrayAdapter(
                mContext,
                R.layout.text_list_view_custom,
                listOfCondition
            )

            listView.adapter = arrayAdapter

            listView.setOnItemClickListener { parent, view, position, id ->

                mUpdateAlertConditionText = position + 1
                holder.binding.txtAboveBelowDropdown.setText(listOfCondition[position])

                popupWindow.dismiss()
            }
        }

        // Empty text is ignored, so clearing a field leaves the last non-empty value pending
        // instead of sending an empty one. The same applies to the two delay fields.
        holder.binding.textInputParamValue.addTextChangedListener {
            if (holder.binding.textInputParamValue.text.toString().isNotEmpty())
                mUpdateAlertSensorValue = holder.binding.textInputParamValue.text.toString().trim()
        }

        holder.binding.textInputHourDelay.addTextChangedListener {
            if (holder.binding.textInputHourDelay.text.toString().isNotEmpty())
                mUpdateAlertHourDelay = holder.binding.textInputHourDelay.text.toString().trim()
        }

        holder.binding.textInputMinDelay.addTextChangedListener {
            if (holder.binding.textInputMinDelay.text.toString().isNotEmpty())
                mUpdateAlertMinuteDelay = holder.binding.textInputMinDelay.text.toString().trim()
        }

        holder.binding.chkboxEmailRecipients.setOnCheckedChangeListener { buttonView, isChecked ->

            // Do nothing if the value is changed programmatically
            if (!buttonView.isPressed)
                return@setOnCheckedChangeListener

            mUpdateAlertEmailRecipients = if (isChecked) 1 else 0

        }

        holder.binding.switchAlert.setOnCheckedChangeListener { buttonView, isChecked ->

            // Do nothing if the value is changed programmatically
            if (!buttonView.isPressed)
                return@setOnCheckedChangeListener

            mUpdateAlertStatus = if (isChecked) 1 else 0

        }

        holder.binding.txtUpdateAlert.setOnClickListener {

            // The email is validated and taken from the field only when recipients are enabled.
            // Otherwise the alert's stored emailId is sent unchanged. The check runs on the
            // untrimmed text, but the trimmed text is what gets stored.
            if (mUpdateAlertEmailRecipients == 1) {

                if (holder.binding.textInputEmailRecipients.text.toString().isEmpty() ||
                    !Patterns.EMAIL_ADDRESS.matcher(holder.binding.textInputEmailRecipients.text.toString()).matches()
                ) {

                    holder.binding.textInputEmailRecipients.error = mContext.getString(R.string.please_enter_a_valid_email)
                    // Leaves the form open with the field error shown, and no update is sent.
                    return@setOnClickListener

                }

                mUpdateAlertEmail = holder.binding.textInputEmailRecipients.text.toString().trim()

            }

            // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment's
            // lifecycle is destroyed. The id comes from the bound alert, while every other value
            // comes from the pending edits.
            alertManagementFragment.lifecycleScope.launch {

                alertManagementFragment.updateAlert(
                    mUpdateAlertSensorId,
                    mUpdateAlertConditionText,
                    mUpdateAlertSensorValue,
                    mUpdateAlertHourDelay,
                    mUpdateAlertMinuteDelay,
                    mUpdateAlertFrequency,
                    mUpdateAlertEmail.orEmpty(),
                    mUpdateAlertEmailRecipients,
                    mUpdateAlertStatus,
                    alert.id
                )

            }

        }

        holder.binding.imgDelete.setOnClickListener {

            // Passes the whole alert object, and the fragment's dialog decides what happens next.
            alertManagementFragment.lifecycleScope.launch {

                alertManagementFragment.showDeleteAlertDialog(alert)

            }

        }

    }

    /**
     * Plain-text version of the summary built in onBindViewHolder, with the same parts in the same
     * order. The filter uses it for alerts whose alertText was never set.
     */
    private fun alertTextOf(alert: DeviceAlert): String =
        "${mContext.getString(R.string.alert)} ${mContext.getString(R.string.`when`)} ${alert.sensorName.orEmpty()} " +
            "${mContext.getString(R.string.`is`)} ${Constants.getDeviceAlertConditionText(mContext, alert.conditionText)} " +
            "${alert.sensorValue.orEmpty()} ${alert.sensorUnit.orEmpty()}"

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a Filter worker thread. A null or empty constraint returns every original
             * alert. Otherwise it keeps alerts whose text contains the constraint, ignoring case,
             * so "tem" matches text containing "Tem".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val newList = ArrayList<DeviceAlert>()

                if (constraint.isNullOrEmpty()) {
                    newList.addAll(mOriginalDataset)
                } else {
                    newList.addAll(mOriginalDataset.filter {
                        // Alerts never bound (null alertText) are matched against text built
                        // the same way as in onBindViewHolder.
                        (it.alertText ?: alertTextOf(it)).contains(constraint.toString(), ignoreCase = true)
                    })
                }

                filterResults.values = newList

                return filterResults
            }

            /**
             * Runs on the main thread. It replaces dataSet with the filtered list and redraws
             * every row. A null result leaves the current list as it is.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    dataSet = results.values as ArrayList<DeviceAlert>
                    notifyDataSetChanged()
                }
            }
        }
    }

}
