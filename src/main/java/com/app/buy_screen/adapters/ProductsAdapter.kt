/*
 * Binds each product into a row and narrows the rows by name through Android's Filter. Two lists
 * are kept: mOriginalDataset, which every search reads, and dataset, which the rows show and which
 * each published result replaces with a new list. The buy buttons get their Context from the
 * parent in onCreateViewHolder, so click handling depends on a row having been created first.
 */
package com.app.buy_screen.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.databinding.ItemProductBinding
import com.app.buy_screen.model.Product

/**
 * Lists the shop's products and filters them by name. Buy now opens the product's own shop page
 * and Buy on Amazon its Amazon page, both in the browser.
 */
class ProductsAdapter(var dataset: ArrayList<Product>) :
    RecyclerView.Adapter<ProductsAdapter.ViewHolder>(), Filterable {

    /**
     * Reassigned on each onCreateViewHolder call; every click comes from a created row, so this is
     * set before openLink reads it.
     */
    private lateinit var mContext: Context
    /**
     * The list given at construction; filtering always searches it and replaces only dataset.
     */
    private val mOriginalDataset: ArrayList<Product> = dataset

    inner class ViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = dataset[position]
        holder.binding.txtProductName.text = product.name
        holder.binding.txtDescription.text = product.description
        holder.binding.txtSalePrice.text = product.sale_price
        holder.binding.txtRetailPrice.text = product.retail_price
        // The flag is added on every bind and never removed; rows with equal prices hide the
        // retail price instead of clearing the flag.
        holder.binding.txtRetailPrice.paintFlags =
            holder.binding.txtRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The ribbon and the struck-through retail price show only when the sale price differs.
        if (product.sale_price != product.retail_price) {
            holder.binding.llRibbon.visibility = View.VISIBLE
            holder.binding.txtRetailPrice.visibility = View.VISIBLE
        } else {
            // Both views must be reset here as well, because a recycled holder keeps the
            // visibility its previous product left.
            holder.binding.llRibbon.visibility = View.GONE
            holder.binding.txtRetailPrice.visibility = View.GONE
        }

        // Shown again before each load and hidden by the listener on success or on error, so a
        // failed image leaves no spinner.
        holder.binding.progressBar.visibility = View.VISIBLE
        holder.binding.imgProduct.load(product.image) {
            listener(
                onSuccess = { _, _ -> holder.binding.progressBar.visibility = View.GONE },
                onError = { _, _ -> holder.binding.progressBar.visibility = View.GONE }
            )
        }

        // Listeners are set anew on each bind, so a recycled row opens the links of the product
        // now bound to it.
        holder.binding.llBuyNow.setOnClickListener {
            openLink(product.AqiBuyUrl)
        }
        holder.binding.llBuyOnAmazon.setOnClickListener {
            openLink(product.AmazonBuyUrl)
        }
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        mContext.startActivity(intent)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread; it only reads mOriginalDataset and builds a
             * fresh list, leaving the change to dataset to publishResults on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = arrayListOf<Product>()

                // A null or empty query brings back every product.
                if (constraint == null || constraint.isEmpty()) {
                    filteredList.addAll(mOriginalDataset)
                } else {
                    for (item in mOriginalDataset) {
                        // Case-insensitive substring match, so the query "pur" keeps a product
                        // named "Air Purifier".
                        if (item.name.contains(constraint.toString(), true)) {
                            filteredList.add(item)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    // Only the shown list is swapped; mOriginalDataset stays untouched, so a later
                    // empty query restores every product.
                    dataset = results.values as ArrayList<Product>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
