/*
 * Binds each notification's title, message and creation time to a row, with one row per list
 * entry. The creation time is shown as the stored text, without any parsing or formatting.
 */
package com.app.home_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.databinding.ItemNotificationsBinding
import com.app.home_screen.model.Notification

/**
 * The list is kept by reference and this adapter never calls notify methods, so whoever changes it
 * must refresh the adapter.
 */
class NotificationsAdapter(private var mDataset:ArrayList<Notification>):RecyclerView.Adapter<NotificationsAdapter.ViewHolder> (){

    inner class ViewHolder(val binding:ItemNotificationsBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemNotificationsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=mDataset[position]
        holder.binding.txtTitle.text=item.title
        holder.binding.txtMessage.text=item.message
        holder.binding.txtTime.text=item.createdAt
    }

    override fun getItemCount(): Int = mDataset.size
}
