package com.app.home_screen.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeFragment
import com.app.home_screen.model.DayOfYear
import com.stacktips.view.CustomCalendarView
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lists either month names or year strings inside a popup, chosen by isMonth. Picking one shows
 * the loading view, closes the popup and, 500 ms later, moves the calendar to the chosen month or
 * year.
 */
class YearDropdownAdapter(
        fragment: Fragment,
        val popupWindow: PopupWindow,
        val calendarView: CustomCalendarView,
        var dataset: ArrayList<String>,
        val isMonth: Boolean,
        val txtDropdownMonth: TextView,
        val llLoading: LinearLayoutCompat
) : RecyclerView.Adapter<YearDropdownAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    /**
     * Held weakly so the pending delayed task does not keep the fragment alive. After the delay
     * the task does nothing if it is no longer reachable, not a HomeFragment or has no view.
     */
    private var fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    /**
     * Initialize view elements
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtYear: TextView = itemView.findViewById(R.id.txt_year)
        val llContainer: LinearLayoutCompat = itemView.findViewById(R.id.ll_container)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view.
        val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_year_dropdown_home,
                    viewGroup, false)
        mContext = viewGroup.context

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataset[position]
        viewHolder.txtYear.text = data
        viewHolder.llContainer.setOnClickListener {
            llLoading.visibility = View.VISIBLE
            // Delay the execution of the following block of code for 500ms
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                // Create a Calendar instance and fetch data for selected option
                val calendar: Calendar = Calendar.getInstance()
                calendar[Calendar.DAY_OF_MONTH] = 1
                // This runs 500 ms after the click, so it reads the fragment as it is at that
                // moment.
                val mHomeFragment = fragmentRef.get() as? HomeFragment ?: return@postDelayed
                if (mHomeFragment.view == null) return@postDelayed

                if (isMonth) {
                    // Set the year and month values to the Calendar instance
                    calendar[Calendar.YEAR] =
                            (calendarView.currentCalendar[Calendar.YEAR])
                    // A month index taken from the label, 0 to 11, with 0 for an unknown label.
                    calendar[Calendar.MONTH] =
                            getMonthIndexByName(data)

                    calendarView.setCurrentMonthIndex(getMonthIndexByName(data))
                    val calendarMonthDaysList: ArrayList<DayOfYear> = ArrayList()
                    // Keeps only the days of the current year list whose month matches the chosen
                    // one. Each day string must parse as yyyy-MM-dd, or the !! below throws.
                    for (i in mHomeFragment.mCalendarCurrentYearDaysList) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        val parsedDate = sdf.parse(i.day)
                        // Create a new Calendar instance and set its time to the parsed date
                        val dateCalendar = Calendar.getInstance()
                        dateCalendar.time = parsedDate!!

                        // Keep only the days that fall in the selected month
                        if (dateCalendar[Calendar.MONTH] == calendar[Calendar.MONTH]) {
                            calendarMonthDaysList.add(i)
                        }
                    }
                    // The month list is replaced in place rather than reassigned, so other holders
                    // of the same list see the new days.
                    mHomeFragment.mCalendarCurrentMonthDaysList.clear()
                    mHomeFragment.mCalendarCurrentMonthDaysList.addAll(calendarMonthDaysList)

                    // Set the current calendar view to the selected year and month
                    calendarView.refreshCalendar(calendar)
                    // Get the current date from the calendarView instance
                    val currentDate = calendarView.currentCalendar.time

                    // Format the current date to "MMM" format using SimpleDateFormat
                    val sdf = SimpleDateFormat("MMM", Locale.US)
                    val month = sdf.format(currentDate)

                    // Set the formatted month string to the TextView for dropdown options
                    txtDropdownMonth.text = month
                } else {
                    // Set the year and month values to the Calendar instance
                    calendar[Calendar.YEAR] = data.toIntOrNull() ?: 0
                    // Choosing a year always starts at January.
                    calendar[Calendar.MONTH] = 0 // Set first month

                    calendarView.setCurrentMonthIndex(0)

                    // setCalendar is launched in the view lifecycle scope, so the coroutine is
                    // cancelled when the fragment's view is destroyed.
                    mHomeFragment.viewLifecycleOwner.lifecycleScope.launch {
                        mHomeFragment.setCalendar(calendar)
                    }
                }
            }, 500)
            // The dismiss happens right away, before the delayed block runs.
            popupWindow.dismiss()
        }
    }

    /**
     * Compares the label against the localized month strings, so the labels in dataset must come
     * from the same resources. Any other label maps to 0.
     */
    private fun getMonthIndexByName(monthName: String): Int {
        // Retrieve the names of months from resources
        val janMonth = mContext.getString(R.string.jan)
        val febMonth = mContext.getString(R.string.feb)
        val marMonth = mContext.getString(R.string.mar)
        val aprMonth = mContext.getString(R.string.apr)
        val mayMonth = mContext.getString(R.string.may)
        val junMonth = mContext.getString(R.string.jun)
        val julMonth = mContext.getString(R.string.jul)
        val augMonth = mContext.getString(R.string.aug)
        val sepMonth = mContext.getString(R.string.sep)
        val octMonth = mContext.getString(R.string.oct)
        val novMonth = mContext.getString(R.string.nov)
        val decMonth = mContext.getString(R.string.dec)

        // Map month names to their zero-based month index
        return when (monthName) {
            janMonth -> 0
            febMonth -> 1
            marMonth -> 2
            aprMonth -> 3
            mayMonth -> 4
            junMonth -> 5
            julMonth -> 6
            augMonth -> 7
            sepMonth -> 8
            octMonth -> 9
            novMonth -> 10
            decMonth -> 11
            else -> 0 // Default to January
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
