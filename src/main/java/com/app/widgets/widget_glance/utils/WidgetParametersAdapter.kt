/*
 * Shows a list of Parameter readings in RecyclerView cells whose views are built in code rather
 * than inflated from XML. onCreateViewHolder calls createViewHolderLayout, which builds a
 * ConstraintLayout holding a centred name/value/unit column and a vertical divider on the end
 * edge, giving each view the R.id value that ViewHolder looks up. onBindViewHolder sizes each cell
 * to a third of parentWidth and half of parentHeight, scales the text to that size with ratios
 * picked by isLarge, hides the divider on every third position and fills in the reading.
 */
package com.app.widgets.widget_glance.utils

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.Parameter
import java.text.DecimalFormat

class WidgetParametersAdapter(
    val dataset: List<Parameter>,
    val parentWidth: Float,
    val parentHeight: Float,
    val isLarge: Boolean
) : RecyclerView.Adapter<WidgetParametersAdapter.ViewHolder>() {

    /**
     * The lookups depend on the ids set in createViewHolderLayout. clContainer is the root view
     * itself, and findViewById also matches the view it is called on.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paramNameTextView = itemView.findViewById<TextView>(R.id.txt_param_name)
        val paramValueTextView = itemView.findViewById<TextView>(R.id.txt_param_value)
        val paramUnitTextView = itemView.findViewById<TextView>(R.id.txt_param_unit)

        val clContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
        val divider = itemView.findViewById<View>(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = createViewHolderLayout(context)
        return ViewHolder(view)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // Every third item ends a row and has no divider
        if ((position + 1) % 3 == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // Sizes come from the parent dimensions rather than from measurement. Example: parentWidth
        // 600 and parentHeight 200 give a 200 × 100 cell. The larger side, 200, then sets the text
        // to 18.4/24.8/18.4 px when isLarge is true, or 24.4/34.8/24.4 px otherwise.
        holder.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = (parentHeight / 2f).toInt()
            width = (parentWidth / 3f).toInt()
            // setTextSize runs on every bind, so it replaces the sp sizes given when the views
            // were built, whether the holder is new or recycled.
            maxOf(width, height).let {
                if(isLarge) {
                    holder.paramNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.092f * it)
                    holder.paramValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.124f * it)
                    holder.paramUnitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.092f * it)
                } else {
                    holder.paramNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.122f * it)
                    holder.paramValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.174f * it)
                    holder.paramUnitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.122f * it)
                }
            }
        }

        // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
        // device language.
        holder.paramNameTextView.text = item.sensorName.uppercase()
        // Shows at most two fraction digits and no trailing zeros; 87.456 becomes "87.46" and 87.0
        // becomes "87". Integer digits are never cut, so 1234.5 prints as "1234.5".
        val df = DecimalFormat("##.##")
        holder.paramValueTextView.text = df.format(item.sensorData)
        holder.paramUnitTextView.text = item.sensorUnit
    }

    private fun createViewHolderLayout(context: Context): View {
        val clContainer = ConstraintLayout(context).apply {
            // This id lets ViewHolder find the root and lets ConstraintSet refer to it.
            id = R.id.cl_container
            setLayoutParams(
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        val llParamValues = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.ll_param_values
        }

        val txtParamName = TextView(context).apply {
            id = R.id.txt_param_name
            // Placeholder texts and sp sizes are overwritten by onBindViewHolder.
            text = "PM2.5"
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                9f
            )
            setTextColor(ContextCompat.getColor(context, R.color.main_text))
            // Typeface.createFromAsset reads the font file from assets on each call, so every new
            // cell loads its fonts again.
            typeface = Typeface.createFromAsset(
                context.assets,
                ContextCompat.getString(context, R.string.font_nunito_sans_semiBold)
            )
        }
        llParamValues.addView(txtParamName)

        val llParamValue = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        val txtParamValue = TextView(context).apply {
            id = R.id.txt_param_value
            text = "87"
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                12f
            )

            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val attributeColor = typedValue.data
            setTextColor(ContextCompat.getColor(context, R.color.main_text))
            typeface = Typeface.createFromAsset(
                context.assets,
                ContextCompat.getString(context, R.string.font_nunito_sans_semiBold)
            )
        }

        val txtParamUnit = TextView(context).apply {
            id = R.id.txt_param_unit
            text = "ug/m3"
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                10f
            )

            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.mainText, typedValue, true)
            val attributeColor = typedValue.data
            setTextColor(ContextCompat.getColor(context, R.color.main_text))
            typeface = Typeface.createFromAsset(
                context.assets,
                ContextCompat.getString(context, R.string.font_nunito_sans_medium)
            )
            // A raw pixel gap between the value and the unit, not scaled by display density.
            val padding = 5
            setPadding(padding, 0, 0, 0)
        }

        llParamValue.addView(txtParamValue)
        llParamValue.addView(txtParamUnit)
        llParamValues.addView(llParamValue)
        clContainer.addView(llParamValues)

        val verticalDivider = View(context).apply {
            id = R.id.divider
            setBackgroundResource(R.drawable.divider_widget_vertical)
        }

        // The width comes from the dp_0_5 dimension, converted to pixels; the 5 margins are raw
        // pixels.
        val layoutParams = ConstraintLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.dp_0_5),
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = 5
            bottomMargin = 5
        }
        verticalDivider.layoutParams = layoutParams
        clContainer.addView(verticalDivider)

        // clone copies the layout parameters of the views already added, so both children must be
        // added before this block. Tying llParamValues to all four parent edges centres it, and
        // the divider is pinned to the end edge and stretched from top to bottom.
        ConstraintSet().apply {
            clone(clContainer)
            connect(
                llParamValues.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                llParamValues.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                llParamValues.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                llParamValues.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            connect(
                verticalDivider.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                verticalDivider.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                verticalDivider.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            applyTo(clContainer)
        }

        return clContainer
    }
}
