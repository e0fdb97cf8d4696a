/*
 * Fetches a list of solutions and shows it in a vertical recycler view. onCreateView inflates the
 * binding and gets the activity-scoped BuyViewModel, then starts setSolutions in a coroutine.
 * setSolutions reads the JSON "data" array from the response, parses it into Solution objects with
 * Gson, and hands the list to SolutionsAdapter. A missing or empty array gives an empty list,
 * while a failed call or an error status shows a toast.
 */
package com.app.buy_screen.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.buy_screen.BuyViewModel
import com.app.buy_screen.adapters.SolutionsAdapter
import com.app.buy_screen.model.Solution
import com.app.databinding.FragmentSolutionsBinding
import com.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response

class SolutionsFragment : Fragment() {

    private lateinit var binding: FragmentSolutionsBinding
    private lateinit var viewModel: BuyViewModel

    companion object {
        @JvmStatic
        fun newInstance(): SolutionsFragment {
            val fragment = SolutionsFragment()

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSolutionsBinding.inflate(layoutInflater)
        // Scoping to requireActivity() means other fragments in the same activity share this
        // BuyViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(BuyViewModel::class.java)
        // The scope follows the view lifecycle, so the fetch is cancelled when the view is
        // destroyed. It must start after binding and viewModel are assigned, because setSolutions
        // uses both.
        viewLifecycleOwner.lifecycleScope.launch {
            setSolutions()
        }
        return binding.root
    }

    private suspend fun setSolutions() {
        // This is only a default, because every path that reaches the checks below has replaced it
        // with the real call's result.
        var res: Response<JsonObject> = Response.success(JsonObject())
        try {
            res = viewModel.getSolutionsList()
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cancelled fetch stops quietly instead of logging and
            // showing a toast.
            if (t is CancellationException) throw t
            Constants.logErrorWithTag(javaClass.simpleName, t.message.toString())
            Constants.showLongToast(
                requireContext(),
                getString(R.string.could_not_get_solutions)
            )
            // Returning here leaves the recycler view without an adapter.
            return
        }
        val listOfSolutions: ArrayList<Solution>
        // Response successful
        if (res.isSuccessful) {
            val resBody = res.body()
            // Checking if body is not null
            if (!(resBody == null || resBody.isJsonNull)) {
                // takeIf stops a non-array "data" value, such as an object, from reaching
                // asJsonArray, which would throw.
                val data: JsonArray? = resBody.get("data")?.takeIf { it.isJsonArray }?.asJsonArray
                // A null or empty array falls through to an empty list. The cast below relies on
                // Gson building an ArrayList for a List type.
                if (!(data == null || data.isEmpty)) {
                    // Data is not null or empty, parsing....
                    listOfSolutions = Gson().fromJson<List<Solution>>(
                        data,
                        object :
                            TypeToken<List<Solution>>() {}.type
                    ) as ArrayList<Solution>
                } else {
                    // Data is null or empty
                    listOfSolutions = ArrayList()
                }
            } else {
                // Body is null
                listOfSolutions = ArrayList()
            }
        } else {
            // An error status gives an empty list and a toast, while a null body or missing data
            // only gives an empty list.
            listOfSolutions = ArrayList()
            Constants.showLongToast(
                requireContext(),
                getString(R.string.could_not_get_solutions)
            )
        }
        // recycler view adapter
        binding.recyclerSolutions.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSolutions.adapter = SolutionsAdapter(listOfSolutions)
    }
}
