/*
 * Binds a list of air-quality solutions into cards in a RecyclerView, and each card opens its link
 * on tap. The parent's context is captured when a holder is created and is later used to start the
 * view intent, so a click handler only works after at least one holder has been created. Each
 * holder looks up its four views once, at construction, and binding only fills them in.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.model.AirQualitySolutions
import com.google.android.material.card.MaterialCardView

/**
 * dataSet is a public var that getItemCount and onBindViewHolder read live, so replacing or
 * changing it needs a matching notify call on the adapter.
 */
class AirQualitySolutionsAdapter(var dataSet: ArrayList<AirQualitySolutions>) :
    RecyclerView.Adapter<AirQualitySolutionsAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val txtName: TextView = itemView.findViewById(R.id.txt_name)

        val txtDesc: TextView = itemView.findViewById(R.id.txt_desc)

        val imgSolution: ImageView = itemView.findViewById(R.id.img_solution)

        val container: MaterialCardView = itemView.findViewById(R.id.container)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_air_quality_solution, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSet[position]
        holder.txtName.text = item.name
        holder.txtDesc.text = item.desc
        holder.imgSolution.setImageResource(item.imageResource)
        holder.container.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // This is an implicit ACTION_VIEW intent, so the system picks the app that handles the
            // link's scheme, for example a browser for an https link.
            intent.data = Uri.parse(item.link)
            mContext.startActivity(intent)
        }
    }
}
