/*
 * Shows a checkable list of user notifications and tracks which ones the user has ticked. Tap
 * handlers set in onBindViewHolder update each item's isChecked flag, a running checkedCount and a
 * list of checked ids, and report the count to the OnCheckedListener. selectAllAlerts rewrites
 * every flag and the id list in one pass, setCheckedCount lets the caller realign the count, and
 * getAllCheckedIds hands out the live id list.
 */
package com.app.devices_screen.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemAlertFeedBinding
import com.app.devices_screen.model.UserNotification
import com.app.utils.Constants

class AlertFeedAdapter(
    var dataset: ArrayList<UserNotification>,
    val onCheckedListener: OnCheckedListener
) :
    RecyclerView.Adapter<AlertFeedAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAlertFeedBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var checkedCount = 0
    /**
     * Holds each ticked id at most once, in tap order; getAllCheckedIds returns this same list
     * object.
     */
    private var listOfCheckedIds = ArrayList<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemAlertFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = dataset.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        holder.binding.chkboxAlert.text = item.message

        holder.binding.txtTimeago.text = item.updatedAt

        // A recycled row still has the listener from its previous bind, so this assignment can
        // fire that old listener; the isPressed check below makes such calls do nothing.
        holder.binding.chkboxAlert.isChecked = item.isChecked

        holder.binding.chkboxAlert.setOnCheckedChangeListener { buttonView, isChecked ->

            // Only react to user taps, not to programmatic state changes
            if (buttonView.isPressed) {
                item.isChecked = isChecked
                if (isChecked) {
                    // The contains check keeps a repeated tick on the same id from raising the
                    // count twice.
                    if (!listOfCheckedIds.contains(item.id)) {
                        onCheckedListener.onChecked(true, ++checkedCount)
                        listOfCheckedIds.add(item.id)
                    }
                } else {
                    // On untick, the whole dataset is scanned: if no item is still checked the
                    // listener gets (false, 0) and the count resets, otherwise the count drops by
                    // one, e.g. three ticked and one unticked reports (true, 2).
                    var isAllUnChecked = true
                    for (datum in dataset) {
                        if (datum.isChecked) isAllUnChecked = false
                    }
                    if (isAllUnChecked) {
                        onCheckedListener.onChecked(false, 0)
                        checkedCount = 0
                    } else {
                        onCheckedListener.onChecked(true, --checkedCount)
                    }
                    listOfCheckedIds.remove(item.id)
                }

                Constants.logError(listOfCheckedIds.toString())

            }

        }
    }


    fun getAllCheckedIds(): ArrayList<Long> {
        return listOfCheckedIds
    }

    fun setCheckedCount(count: Int) {
        checkedCount = count
    }

    /**
     * When selecting, the id list is refilled with every item's id; when clearing, it stays empty.
     * checkedCount is not changed here, and setCheckedCount is the way to align it.
     */
    fun selectAllAlerts(isChecked: Boolean) {

        listOfCheckedIds.clear()
        dataset.forEach {
            it.isChecked = isChecked
            if (isChecked) listOfCheckedIds.add(it.id)
        }
        notifyDataSetChanged()
    }

    fun filterBeforeTime(time: String) {
    }

    interface OnCheckedListener {
        fun onChecked(isChecked: Boolean, count: Int)
    }


}
