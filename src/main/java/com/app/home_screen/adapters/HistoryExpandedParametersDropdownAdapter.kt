/*
 * Fills a popup dropdown with one row per parameter, showing the display name of its matching
 * ParameterRangesAndSections entry. That entry is found by turning the parameter's senDevId and
 * sensorUnit into a sensor id and looking it up in the supplied list. Tapping a row asks
 * HomeHistoryChartExpandedActivity to chart that parameter and then closes the popup.
 */
package com.app.home_screen.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.activities.HomeHistoryChartExpandedActivity
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.ParameterRangesHelper
import java.lang.ref.WeakReference

class HistoryExpandedParametersDropdownAdapter(var dataSet: ArrayList<Parameter>, val activity:Activity,
                                               val popupWindow: PopupWindow, val mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>) :
    RecyclerView.Adapter<HistoryExpandedParametersDropdownAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and used while binding to resolve sensor ids.
     */
    private lateinit var mContext: Context
    private val activityRef:WeakReference<Activity> = WeakReference(activity)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llContainer: LinearLayoutCompat
        val txtParameter: TextView
        val divider: View

        init {
            llContainer = itemView.findViewById(R.id.ll_container)
            // The parameter name is written into the view with id txt_year, which comes from the
            // year dropdown row layout.
            txtParameter = itemView.findViewById(R.id.txt_year)
            divider = itemView.findViewById(R.id.divider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_year_dropdown_home, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataSet.get(position)

        // Constants derives the sensor id from the device id and unit, and ParameterRangesHelper
        // then looks that id up in the supplied list.
        var mParameterRanges = ParameterRangesHelper.getParameterData(
            Constants.getSensorIdFromSenDevId(
                mContext,
                parameter.senDevId,
                parameter.sensorUnit
            ), mParameterRangesAndSectionsArray
        )
        // If no entry matches, an empty default instance is used, so the row shows that instance's
        // name instead of failing.
        if (mParameterRanges == null) {
            mParameterRanges = ParameterRangesAndSections()
        }

        holder.txtParameter.text = mParameterRanges.name

        holder.llContainer.setOnClickListener{
            // The activity is resolved at click time and must still be a
            // HomeHistoryChartExpandedActivity.
            val activity = activityRef.get() as HomeHistoryChartExpandedActivity
            activity.setChartOnParameterSelection(parameter)
            // The popup is dismissed only after the chart has been told which parameter to show.
            popupWindow.dismiss()
        }
    }
}
