/*
 * Binds sensor Parameter readings into cards. For each item it looks up range and section config
 * by a sensor id built from senDevId and sensorUnit, falling back to an empty
 * ParameterRangesAndSections. It uses that config for the bar colour, name and SVG icon. Averages
 * and the details bottom sheet come from the hosting fragment, which must be a HomeFragment still
 * reachable through the weak reference when a row binds. Primary pollutants get an animated marker
 * and a themed card stroke.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.icu.text.DecimalFormat
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.app.R
import com.app.home_screen.HomeFragment
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.google.android.material.card.MaterialCardView
import java.lang.ref.WeakReference

class HomeParamsAdapter(fragment: Fragment,
                        var dataset: ArrayList<Parameter>,
                        val mParameterRangesAndSectionsArray :ArrayList<ParameterRangesAndSections>)
    : RecyclerView.Adapter<HomeParamsAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and then used by every bind for strings, theme attributes and the
     * sensor id lookup.
     */
    private lateinit var mContext: Context
    /**
     * Held weakly so the adapter does not keep the fragment in memory.
     */
    private var mFragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: MaterialCardView = itemView.findViewById(R.id.card_view)
        val mainCardParam: MaterialCardView = itemView.findViewById(R.id.main_card_param)
        val barParam: View = itemView.findViewById(R.id.bar_param)
        val imgParam: ImageView = itemView.findViewById(R.id.img_param)
        val paramName: TextView = itemView.findViewById(R.id.name_param)
        val paramValue: TextView = itemView.findViewById(R.id.value_param)
        val paramUnit: TextView = itemView.findViewById(R.id.unit_param)
        val txt1HrAvg: TextView = itemView.findViewById(R.id.txt_one_hr_avg)
        val txt8HrAvg: TextView = itemView.findViewById(R.id.txt_eight_hr_avg)
        val txt12HrAvg: TextView = itemView.findViewById(R.id.txt_twelve_hr_avg)
        val imgPrimaryPollutant: ImageView = itemView.findViewById(R.id.img_primary_pollutant)
        val lottieExclamationAnimation: LottieAnimationView = itemView.findViewById(R.id.lottie_animation_exclamation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_params, parent, false)
        // set the context
        mContext = parent.context
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        // fall back to default ranges when none are found for this sensor
        val parameterDataJson = ParameterRangesHelper.getParameterData(Constants.getSensorIdFromSenDevId(mContext,item.senDevId,item.sensorUnit)
            ,mParameterRangesAndSectionsArray)?: ParameterRangesAndSections()

        // The `as` cast requires the referenced fragment to be a HomeFragment, and a cleared
        // reference fails the cast.
        val fragHomeInstance = mFragmentRef.get() as HomeFragment
        // senDevId is compared ignoring case against the noise and TVOC string resources. Any
        // other sensor opens the sheet for this item.
        holder.mainCardParam.setOnClickListener {
            when {
                // no details sheet for noise and TVOC
                (item.senDevId.equals(mContext.getString(R.string.sendevid_noise),true) ||
                        item.senDevId.equals(mContext.getString(R.string.sendevid_tvoc),true)) -> {
                }else -> {
                    fragHomeInstance.showSlidingPanelBottomSheetDialog(item)
                }
            }
        }

        // The bar colour comes from Constants.getColorForValue, given this reading and the matched
        // config.
        FilterHelper.setColorFilter(holder.barParam.background, Constants.getColorForValue(item.sensorData,parameterDataJson), FilterHelper.Mode.SRC_IN)
        holder.paramName.text = parameterDataJson.name
        // Whole values drop the decimal part, so 42.0 shows "42". Otherwise, on API 24 and up, the
        // ICU DecimalFormat keeps at most two decimals, so 3.14159 shows "3.14". Older versions
        // show the raw toString, "3.14159".
        holder.paramValue.text = if(item.sensorData%1==0.0) item.sensorData.toInt().toString() else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DecimalFormat("##.##").format(item.sensorData)
        } else {
            item.sensorData.toString()
        }
        holder.paramUnit.text = item.sensorUnit
        // The icon URL from the config is loaded asynchronously through Coil with an SVG decoder,
        // targeting imgParam.
        Coil.imageLoader(holder.imgParam.context).enqueue(
            ImageRequest.Builder(holder.imgParam.context)
                .data(parameterDataJson.sensorIconUrl)
                .decoderFactory { result, options, _ ->
                    SvgDecoder(result.source, options)
                }.target(holder.imgParam).build()
        )
        // The colour filter is set on the ImageView itself, so it also applies to the icon Coil
        // delivers later. tv.data is the resolved mainText theme value.
        val tv = TypedValue()
        mContext.theme.resolveAttribute(R.attr.mainText, tv, true)
        holder.imgParam.setColorFilter(tv.data) //Set the param icon color
        // The fragment fills the three average labels for this senDevId, using the same config.
        fragHomeInstance.setParameterAvgData(holder.txt1HrAvg,holder.txt8HrAvg,holder.txt12HrAvg,item.senDevId, parameterDataJson)
        // Both branches set visibility and stroke because holders are recycled. Otherwise a
        // non-primary row could keep the marker from an earlier item.
        if(item.isPrimaryPollutant){
            holder.lottieExclamationAnimation.visibility = View.VISIBLE
            val typedValue = TypedValue()
            val theme: Resources.Theme = mContext.theme
            theme.resolveAttribute(R.attr.bgPrimaryPollutant, typedValue, true)
            @ColorInt val color: Int = typedValue.data
            holder.cardView.setStrokeColor(color)
        }else{
            holder.lottieExclamationAnimation.visibility = View.GONE
            holder.cardView.setStrokeColor(Color.TRANSPARENT)
        }


    }

    override fun getItemCount(): Int {
    return dataset.size
    }

}
