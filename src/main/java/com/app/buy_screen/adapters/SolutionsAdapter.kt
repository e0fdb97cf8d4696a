/*
 * Binds air quality solutions into rows with title, description and image, and sets each row's
 * Read more click to view the solution's link. The adapter never changes its list itself; dataset
 * is a public var, so a caller that replaces it must also call a notify method before the rows
 * update.
 */
package com.app.buy_screen.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.databinding.ItemSolutionBinding
import com.app.buy_screen.model.Solution

/**
 * Lists the air quality solutions; Read more opens the solution's page in the browser.
 */
class SolutionsAdapter(var dataset: ArrayList<Solution>) :
    RecyclerView.Adapter<SolutionsAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and used later by the Read more click to start
     * the viewing activity.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemSolutionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val solution = dataset[position]
        holder.binding.txtTitle.text = solution.title
        holder.binding.txtDescription.text = solution.description

        // Shown before each load and hidden by Coil's listener on success or error, so a recycled
        // row starts with a spinner again.
        holder.binding.progressBar.visibility = View.VISIBLE
        holder.binding.imgSolution.load(solution.image) {
            listener(
                onSuccess = { _, _ -> holder.binding.progressBar.visibility = View.GONE },
                onError = { _, _ -> holder.binding.progressBar.visibility = View.GONE }
            )
        }

        // Set again on every bind, so the click opens the link of the solution now in this row.
        holder.binding.llReadMore.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(solution.link))
            mContext.startActivity(intent)
        }
    }
}
