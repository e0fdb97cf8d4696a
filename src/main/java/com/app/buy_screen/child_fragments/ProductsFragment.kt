/*
 * Shows a searchable, sortable list of products fetched through the activity-scoped BuyViewModel.
 * onCreateView binds the layout, wires up the search field and the sort button, and then launches
 * a view-lifecycle coroutine that loads the products. mAdapter is created only after that load.
 * Because of this, the text filter and the sort popup both check that it is initialized and skip
 * their work until it exists. Sorting reorders the adapter's dataset in place and then redraws the
 * whole list.
 */
package com.app.buy_screen.child_fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.R
import com.app.buy_screen.BuyViewModel
import com.app.buy_screen.adapters.ProductsAdapter
import com.app.buy_screen.model.Product
import com.app.databinding.FragmentProductsBinding
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ProductsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ProductsFragment()
    }

    private lateinit var binding: FragmentProductsBinding

    /**
     * Assigned only at the end of setProducts. If the request throws, it is never assigned, and
     * the listeners' isInitialized guards keep skipping it.
     */
    private lateinit var mAdapter: ProductsAdapter
    private lateinit var viewModel: BuyViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductsBinding.inflate(layoutInflater)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cardSearchLocation.outlineAmbientShadowColor = ContextCompat.getColor(
                requireContext(),
                R.color.shadow_dark
            )
            binding.cardSearchLocation.outlineSpotShadowColor = ContextCompat.getColor(
                requireContext(),
                R.color.shadow_dark
            )
        }
        // Scoped to requireActivity(), so this fragment shares one BuyViewModel instance with
        // other fragments in the same activity.
        viewModel = ViewModelProvider(requireActivity())[BuyViewModel::class.java]
        setListeners()
        // Runs in viewLifecycleOwner's scope, so the load is cancelled when this fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setProducts()
        }
        return binding.root
    }

    private fun setListeners() {
        binding.edtSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && ::mAdapter.isInitialized) {
                    // Each edit passes the trimmed text to the adapter's filter. For example,
                    // typing "  tea " filters on "tea".
                    mAdapter.filter.filter(p0.toString().trim())
                }
            }
        })
        binding.imgSort.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.dropdown_time_selection, null)
            // Measures the sort icon with no constraints, so measuredWidth has a value before the
            // popup width is computed as ten times it.
            binding.imgSort.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Create a new PopupWindow instance
            val popupWindow = PopupWindow(
                view,
                10 * binding.imgSort.measuredWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corners)
            )

            // Show the PopupWindow
            popupWindow.showAsDropDown(binding.imgSort)

            // Set up the list view
            val listView = view.findViewById<View>(R.id.list_view) as ListView
            val listOfSortingOptions = arrayListOf(
                getString(R.string.sort_high_to_low), getString(R.string.sort_low_to_high)
            )
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.text_list_view_custom,
                listOfSortingOptions
            )
            listView.adapter = adapter

            listView.setOnItemClickListener { parent, view, position, id ->
                // Products may not be loaded yet
                if (!::mAdapter.isInitialized) {
                    popupWindow.dismiss()
                    return@setOnItemClickListener
                }
                // Position 0 is the high-to-low option, matching the order of
                // listOfSortingOptions.
                if (position == 0) {
                    mAdapter.dataset.apply {
                        // Non-numeric prices count as 0, so they fall below positive prices. For
                        // example, "500", "n/a", "20" sort to 500, 20, n/a.
                        if (this.size > 1) {
                            this.sortByDescending {
                                if (Constants.isNumeric(it.sale_price)) {
                                    it.sale_price.toLong()
                                } else 0L
                            }
                        }
                    }
                } else {
                    mAdapter.dataset.apply {
                        // Non-numeric prices map to null, and nullsLast puts them at the end. For
                        // example, "500", "n/a", "20" sort to 20, 500, n/a.
                        this.sortWith(compareBy(nullsLast<Long>()) {
                            if (Constants.isNumeric(it.sale_price)) {
                                it.sale_price.toLong()
                            } else null
                        })
                    }
                }
                // The dataset was reordered in place, so the adapter is told that every row may
                // have changed.
                mAdapter.notifyDataSetChanged()
                popupWindow.dismiss()
            }
        }
    }


    private suspend fun setProducts() {
        // Any failure other than cancellation is logged and shown as a toast, and the method
        // returns before mAdapter is created.
        val response: Response<*> = try {
            viewModel.getProductsList()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops when the view lifecycle ends.
            if (e is CancellationException) throw e
            Constants.logErrorWithTag(this::class.java.simpleName, e.message.toString())
            Constants.showLongToast(requireContext(), getString(R.string.could_not_get_products))
            return
        }

        // Stays empty when the body is missing or has no array under "data". In that case the
        // adapter is still installed, just with no rows.
        var listOfProducts = arrayListOf<Product>()

        if (response.isSuccessful) {
            if (response.body() != null) {
                // The body is treated as a JsonObject, and products are read from its "data"
                // member only when that member is a JSON array.
                val jsonResponse = response.body() as JsonObject
                if (!jsonResponse.isJsonNull) {
                    val data = jsonResponse["data"]?.takeIf { it.isJsonArray }?.asJsonArray
                    if (data != null) {
                        // The TypeToken passes the generic List<Product> type to Gson so that the
                        // elements are parsed as Product objects.
                        val listType = object : TypeToken<List<Product>>() {}.type
                        val t =
                            Gson().fromJson<Any>(data, listType) as ArrayList<Product>
                        listOfProducts = t
                    }
                }
            }
        } else {
            // An unsuccessful HTTP response shows the same toast, but unlike a thrown error it
            // still goes on to install an empty adapter.
            Constants.showLongToast(requireContext(), getString(R.string.could_not_get_products))
        }

        // The layout manager and adapter are set only after the response is handled, so the
        // RecyclerView has no adapter while the request is pending.
        binding.recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ProductsAdapter(listOfProducts)
        binding.recyclerProducts.adapter = mAdapter
    }
}
