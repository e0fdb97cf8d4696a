/*
 * Shows user notifications as rows with a checkbox, styles each row by its notification type and
 * message text, and tracks which rows the user has ticked. Two pieces of selection state are kept
 * side by side: listOfCheckedIds, the ids currently selected, and checkedCount, a running tally
 * that is reported to the OnCheckedListener whenever rows are ticked or unticked by touch.
 * selectAllAlerts rewrites the isChecked flags and the id list in one pass, and the caller must
 * bring the counter in line through setCheckedCount. mContext is captured in onCreateViewHolder
 * and read throughout onBindViewHolder, so binding depends on an earlier create.
 */
package com.app.devices_screen.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.ItemUserNotificationBinding
import com.app.devices_screen.model.UserNotification
import com.app.utils.Constants
import com.app.utils.FilterHelper

class UserNotificationsAdapter(
    var dataset: ArrayList<UserNotification>,
    val onCheckedListener: OnCheckedListener
) : RecyclerView.Adapter<UserNotificationsAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Holds the ids the user ticked by tapping or through selectAllAlerts.
     */
    private var listOfCheckedIds: ArrayList<Long> = ArrayList()

    /**
     * Counts user ticks since the last reset. Each tap in the checkbox listener raises or lowers
     * it by one, and it drops to 0 when no row in the dataset is still checked.
     */
    private var checkedCount: Int = 0

    /**
     * Receives, after each user tap, whether any row is still selected, together with the current
     * checkedCount.
     */
    interface OnCheckedListener {
        fun onChecked(isChecked: Boolean, count: Int)
    }

    inner class ViewHolder(val binding: ItemUserNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees later changes and any change
     * the caller makes alters the adapter's selection.
     */
    fun getAllCheckedIds(): ArrayList<Long> {
        return listOfCheckedIds
    }

    /**
     * Lets the caller set the counter again, because selectAllAlerts does not change it.
     */
    fun setCheckedCount(count: Int) {
        checkedCount = count
    }

    /**
     * The flags and listOfCheckedIds change. checkedCount stays as it was, and the listener is not
     * called.
     */
    fun selectAllAlerts(isChecked: Boolean) {
        // Clearing first means a repeated call never leaves duplicate ids, and a call with false
        // leaves the list empty.
        listOfCheckedIds.clear()
        dataset.forEach {
            it.isChecked = isChecked
            if (isChecked) listOfCheckedIds.add(it.id)
        }
        // A full rebind is needed because every row's checkbox must show the new flag.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val notificationData = dataset[position]

        holder.binding.txtTitle.text = notificationData.title

        holder.binding.txtMessage.text = notificationData.message

        holder.binding.txtLastUpdated.text = notificationData.updatedAt

        // The bell's image, circle background, tint and padding are reset on every bind because
        // holders are reused and the type 3 branches below strip all four; without this reset a
        // recycled row would keep the bare icon.
        holder.binding.imgNotificationBell.setImageResource(R.drawable.ic_notification_empty)
        holder.binding.imgNotificationBell.background = ContextCompat.getDrawable(mContext, R.drawable.bg_circle)
        FilterHelper.setColorFilter(
            holder.binding.imgNotificationBell.background, Color.parseColor("#5D6F83"), FilterHelper.Mode.SRC_IN
        )
        holder.binding.imgNotificationBell.imageTintList = ColorStateList.valueOf(Color.WHITE)

        // Converts 5 dp to pixels for the current screen: at a density of 2.0 that is 10 px, and
        // toInt drops any fraction.
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, mContext.resources.displayMetrics
        ).toInt()
        holder.binding.imgNotificationBell.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        // The branches are tested in order and the first match wins. Type 3 rows are told apart
        // only by the word their message contains, and a row that matches no branch gets the
        // theme's bgDevice color.
        if (notificationData.notificationType == 1) {
            val typedValue = TypedValue()
            mContext.theme.resolveAttribute(R.attr.bgDevice, typedValue, true)
            holder.binding.clContainer.setBackgroundColor(typedValue.data)

        } else if (notificationData.notificationType == 2) {
            val typedValue = TypedValue()
            mContext.theme.resolveAttribute(R.attr.bgDevice, typedValue, true)
            holder.binding.clContainer.setBackgroundColor(typedValue.data)

        } else if (notificationData.notificationType == 3 && notificationData.message.contains(
                "new"
            )
        ) {
            val color = ContextCompat.getColor(mContext, R.color.app_green)
            // Alpha 25 of 255 gives a faint wash of about 10 percent in light mode, and 66 gives
            // about 26 percent in dark mode.
            val colorLightMode = ColorUtils.setAlphaComponent(color, 25)
            val colorDarkMode = ColorUtils.setAlphaComponent(color, 66)

            val isDarkThemeOn = Constants.isDarkThemeOn(mContext)
            if (isDarkThemeOn) holder.binding.clContainer.setBackgroundColor(colorDarkMode)
            else holder.binding.clContainer.setBackgroundColor(colorLightMode)
            holder.binding.imgNotificationBell.setImageResource(R.drawable.ic_check_plan_comparison)
            holder.binding.imgNotificationBell.background = null
            holder.binding.imgNotificationBell.imageTintList = null
            holder.binding.imgNotificationBell.setPadding(0, 0, 0, 0)

        } else if (notificationData.notificationType == 3 && notificationData.message.contains(
                "renewed"
            )
        ) {
            val color = ContextCompat.getColor(mContext, R.color.app_green)
            val colorLightMode = ColorUtils.setAlphaComponent(color, 25)
            val colorDarkMode = ColorUtils.setAlphaComponent(color, 66)

            val isDarkThemeOn = Constants.isDarkThemeOn(mContext)
            if (isDarkThemeOn) holder.binding.clContainer.setBackgroundColor(colorDarkMode)
            else holder.binding.clContainer.setBackgroundColor(colorLightMode)
            holder.binding.imgNotificationBell.setImageResource(R.drawable.ic_check_plan_comparison)
            holder.binding.imgNotificationBell.background = null
            holder.binding.imgNotificationBell.imageTintList = null
            holder.binding.imgNotificationBell.setPadding(0, 0, 0, 0)

        } else if (notificationData.notificationType == 3 && notificationData.message.contains(
                "expiring"
            )
        ) {
            // Follows the same pattern as the green rows, but uses the red notification color and
            // the exclamation icon.
            val color = ContextCompat.getColor(mContext, R.color.notification_bg_red)
            val colorLightMode = ColorUtils.setAlphaComponent(color, 25)
            val colorDarkMode = ColorUtils.setAlphaComponent(color, 66)

            val isDarkThemeOn = Constants.isDarkThemeOn(mContext)
            if (isDarkThemeOn) holder.binding.clContainer.setBackgroundColor(colorDarkMode)
            else holder.binding.clContainer.setBackgroundColor(colorLightMode)
            holder.binding.imgNotificationBell.setImageResource(R.drawable.ic_exclamation_red)
            holder.binding.imgNotificationBell.background = null
            holder.binding.imgNotificationBell.imageTintList = null
            holder.binding.imgNotificationBell.setPadding(0, 0, 0, 0)

        } else if (notificationData.notificationType == 3 && notificationData.message.contains(
                "expired"
            )
        ) {
            val color = ContextCompat.getColor(mContext, R.color.notification_bg_red)
            val colorLightMode = ColorUtils.setAlphaComponent(color, 25)
            val colorDarkMode = ColorUtils.setAlphaComponent(color, 66)

            val isDarkThemeOn = Constants.isDarkThemeOn(mContext)
            if (isDarkThemeOn) holder.binding.clContainer.setBackgroundColor(colorDarkMode)
            else holder.binding.clContainer.setBackgroundColor(colorLightMode)
            holder.binding.imgNotificationBell.setImageResource(R.drawable.ic_exclamation_red)
            holder.binding.imgNotificationBell.background = null
            holder.binding.imgNotificationBell.imageTintList = null
            holder.binding.imgNotificationBell.setPadding(0, 0, 0, 0)

        } else {
            val typedValue = TypedValue()
            mContext.theme.resolveAttribute(R.attr.bgDevice, typedValue, true)
            holder.binding.clContainer.setBackgroundColor(typedValue.data)
        }

        // This assignment runs while the listener from the row's previous binding is still
        // attached; the isPressed check below keeps that old listener from acting on a different
        // notification.
        holder.binding.chkbox.isChecked = notificationData.isChecked

        holder.binding.chkbox.setOnCheckedChangeListener { buttonView, isChecked ->

            // Only react to changes made by the user, not to programmatic ones
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            notificationData.isChecked = isChecked

            if (isChecked) {
                // Checking the id keeps a row that is already in the list from being counted
                // twice. The listener receives the count after it is raised.
                if (!listOfCheckedIds.contains(notificationData.id)) {
                    onCheckedListener.onChecked(true, ++checkedCount)
                    listOfCheckedIds.add(notificationData.id)
                }
            } else {

                // This row's flag has already been cleared, so the scan shows whether any other
                // row is still checked. If none is, the listener is told that selection is off and
                // the counter restarts at 0.
                var isDisabled = true
                dataset.forEach {
                    if (it.isChecked) isDisabled = false
                }

                if (isDisabled) {
                    onCheckedListener.onChecked(false, 0)
                    checkedCount = 0
                } else {
                    // For example, with three rows ticked, unticking one reports true and 2.
                    onCheckedListener.onChecked(true, --checkedCount)
                }

                listOfCheckedIds.remove(notificationData.id)
            }
            Constants.logError(listOfCheckedIds.toString())
        }

    }

}
