/*
 * Shows a parameter details screen: a horizontal RecyclerView lists five fixed Parameter entries,
 * the first named "PM10", and the back icon pops the navigation back stack. onCreateView inflates
 * the binding and then runs setup, which builds the list, attaches ParamsAdapter and wires the
 * listener, so the binding must exist before setup runs.
 */
package com.app.devices_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentParameterDetailsBinding
import com.app.home_screen.model.Parameter

class ParameterDetailsFragment : Fragment() {

    private lateinit var binding: FragmentParameterDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed one, and does not
        // attach to container; the fragment manager adds the returned root itself.
        binding = FragmentParameterDetailsBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    private fun setup() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerParams.layoutManager = layoutManager

        // The list is rebuilt on every view creation, so it holds exactly these five items in this
        // order each time.
        val items = java.util.ArrayList<Parameter>()
        items.add(Parameter("PM10", 0.0, "", ""))
        items.add(Parameter("", 0.0, "", ""))
        items.add(Parameter("", 0.0, "", ""))
        items.add(Parameter("", 0.0, "", ""))
        items.add(Parameter("", 0.0, "", ""))


        val adapter = ParamsAdapter(items)
        binding.recyclerParams.adapter = adapter
        setListeners()
    }

    private fun setListeners() {
        binding.imgBack.setOnClickListener {
            // Pops back to whatever destination came before, rather than navigating to a fixed
            // one.
            it.findNavController().popBackStack()
        }
    }


    /**
     * Each row shows one Parameter's sensorName in a single TextView, and the row count is the
     * dataset size.
     */
    class ParamsAdapter(var dataset: java.util.ArrayList<Parameter>) :
        RecyclerView.Adapter<ParamsAdapter.ViewHolder>() {

        /**
         * View holder class for item layout
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val sensorName: TextView = itemView.findViewById(R.id.txt_year)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row gets matching layout params.
            val adapterLayout = LayoutInflater.from(parent.context).inflate(
                R.layout.item_parameter_details, parent, false
            )
            return ViewHolder(adapterLayout)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = dataset[position]
            holder.sensorName.text = item.sensorName
        }

        override fun getItemCount() = dataset.size
    }


    companion object {

        @JvmStatic
        fun newInstance() = ParameterDetailsFragment()
    }
}
