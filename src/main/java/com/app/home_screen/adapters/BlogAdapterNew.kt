/*
 * Renders each Blog as a card with its image, title, author's full name and a reformatted date,
 * and opens the post's URL when the card is tapped. The context captured in onCreateViewHolder is
 * what the click listener later uses to start that activity.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.databinding.ItemBlogNewBinding
import com.app.home_screen.model.Blog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlogAdapterNew(var dataset: ArrayList<Blog>) :
    RecyclerView.Adapter<BlogAdapterNew.ViewHolder>() {

    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemBlogNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBlogNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Overwritten for every new holder, so it always holds the context of the most recent
         * parent.
         */
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val blog = dataset[position]

        // allowHardware(false) makes Coil decode into a software bitmap instead of a hardware one.
        holder.binding.imgBlog.load(blog.imageUrl) {
            allowHardware(false)
        }
        holder.binding.txtBlogTitle.text = blog.title
        holder.binding.txtBlogAuthor.text =
            "${blog.author.firstName} ${blog.author.lastName}"

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // A date string that does not parse falls back to the current time, so the card shows
        // today's date.
        val date: Date? = runCatching { inputFormat.parse(blog.date) }.getOrNull() ?: Date()

        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
        // The time part is dropped, and Locale.US keeps the short month name in English whatever
        // the device language is.
        val formattedDate: String = outputFormat.format(date)

        holder.binding.txtBlogDate.text = formattedDate

        holder.binding.cardContainer.setOnClickListener {
            // Uri.parse does not check the URL; if no installed app can handle the URI,
            // startActivity throws.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(blog.url))
            ContextCompat.startActivity(this@BlogAdapterNew.mContext, intent, null)
        }
    }

}
