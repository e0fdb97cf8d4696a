/*
 * Shows each image Uri from dataset in one row by calling setImageURI, with no click handling.
 */
package com.app.devices_screen.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding.ItemContactUsUploadImageBinding

class ContactUsUploadImagesAdapter(
    val dataset: ArrayList<Uri>
) : RecyclerView.Adapter<ContactUsUploadImagesAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemContactUsUploadImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContactUsUploadImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = dataset[position]
        // The image is loaded from the Uri directly in the bind, with no caching layer in between.
        holder.binding.imgPicture.setImageURI(uri)
    }
}
