/*
 * Shows blog posts as cards in a RecyclerView through view binding. It loads each cover image with
 * Coil and opens the post's URL when the card is tapped. The parent context is kept when a holder
 * is created and is later used to start the browser intent.
 */
package com.app.home_screen.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.databinding.ItemBlogBinding
import com.app.home_screen.model.Blog

class BlogAdapter(var dataset: ArrayList<Blog>) :
    RecyclerView.Adapter<BlogAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    inner class ViewHolder(val binding: ItemBlogBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBlogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // Coil loads the image asynchronously, so it appears after this bind returns.
        holder.binding.imgBlog.load(item.imageUrl)

        holder.binding.txtBlogTitle.text = item.title
        // The excerpt arrives as HTML, and legacy mode turns its tags into styled spans, with
        // block elements separated by blank lines.
        holder.binding.txtBlogExcerpt.text =
            HtmlCompat.fromHtml(item.excerpt, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The two names are joined with one space, so a blank last name leaves a trailing space.
        holder.binding.txtAuthorName.text =
            item.author.firstName + " " + item.author.lastName
        holder.binding.txtDate.text = item.date

        holder.binding.cardContainer.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(item.url)
            ContextCompat.startActivity(mContext, browserIntent, null)
        }
    }
}
