/*
 * Shows a set of location stories as a swipeable pager inside a dialog, opening at the story the
 * user tapped. The stories and the start index travel in the fragment's arguments bundle, and the
 * properties below read them back from it on every access. onCreateDialog inflates the layout,
 * attaches the adapter and tab strip, and records each selected page in preferences under that
 * story's id. The nested adapter binds each story's image, underlined title, description and
 * reformatted creation date. It also makes the title open the source link and the share row send
 * it.
 */
package com.app.home_screen.child_fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.app.R
import com.app.databinding.DialogViewStoriesBinding
import com.app.databinding.ItemViewStoryBinding
import com.app.home_screen.model.LocationStory
import com.app.utils.Constants
import com.app.utils.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ViewStoriesFragment() : DialogFragment() {

    /**
     * The preference manager passed here is not kept. Only the stories and the index go into the
     * arguments, which the framework restores when it recreates the fragment through the
     * no-argument constructor.
     */
    constructor(
        listOfStories: ArrayList<LocationStory>,
        positionClicked: Int,
        @Suppress("UNUSED_PARAMETER") preferenceManager: PreferenceManager
    ) : this() {
        arguments = bundleOf("listOfStories" to listOfStories, "positionClicked" to positionClicked)
    }

    @Suppress("UNCHECKED_CAST")
    val listOfStories get() = requireArguments().getSerializable("listOfStories") as ArrayList<LocationStory>
    val positionClicked get() = requireArguments().getInt("positionClicked")
    // The same preferences the home tab hands in, so a recreated dialog has them too.
    val preferenceManager get() = PreferenceManager(requireContext())

    private lateinit var binding: DialogViewStoriesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        binding = DialogViewStoriesBinding.inflate(layoutInflater)
        builder.setView(binding.root)

        // The adapter is set before setCurrentItem, so the pager has items when it moves to
        // positionClicked.
        binding.viewPager.adapter = MyPagerAdapter(listOfStories)
        binding.viewPager.setCurrentItem(positionClicked)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Mark the shown story as seen
                preferenceManager.setBooleanPref(listOfStories[position].id, true)
            }
        })

        // One tab is made per page with empty text, so the tab strip serves only as a position
        // indicator.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ ->
            tab.text = ""
        }.attach()

        binding.imgCross.setOnClickListener {
            dismiss()
        }

        val dialog = builder.create()
        // The transparent window background lets the inflated layout supply the visible shape
        // instead of the dialog's default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    class MyPagerAdapter(val dataset: ArrayList<LocationStory>) :
        RecyclerView.Adapter<MyPagerAdapter.ViewHolder>() {

        private lateinit var mContext: Context

        class ViewHolder(val binding: ItemViewStoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemViewStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * The parent RecyclerView's context is captured here. The click listeners in
             * onBindViewHolder use it to start activities and show toasts.
             */
            mContext = parent.context
            return ViewHolder(binding)
        }

        override fun getItemCount() = dataset.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val locationStory = dataset[position]

            // Only the first media entry is shown, and hardware bitmaps are turned off for this
            // request.
            holder.binding.imgStory.load(locationStory.media[0]) {
                allowHardware(false)
            }

            val str = locationStory.title
            val ssb = SpannableStringBuilder(str)
            // The underline covers the whole title, and for an empty title the span runs from 0 to
            // 0.
            ssb.setSpan(UnderlineSpan(), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.txtStoryTitle.setText(ssb, TextView.BufferType.SPANNABLE)

            holder.binding.txtStoryDesc.text = locationStory.description
            // The format matches a timestamp with milliseconds and a literal trailing Z, read as
            // UTC. The result is then shown as day, short month name and year in the device's
            // default zone. parse throws ParseException on text that does not match, so the
            // current-time fallback applies only to a null result.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val createdAtDate = sdf.parse(locationStory.createdAt)
            val formattedDate = SimpleDateFormat("dd MMM, yyyy", Locale.US).format(createdAtDate ?: Date())
            holder.binding.txtStoryDate.text = formattedDate

            // A title tap opens sourceUrl with ACTION_VIEW, and a story without a URL gets a toast
            // instead.
            holder.binding.txtStoryTitle.setOnClickListener {
                if (locationStory.sourceUrl != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(locationStory.sourceUrl)
                    mContext.startActivity(intent)
                } else Constants.showShortToast(mContext, mContext.getString(R.string.no_url_found))

            }

            // Sharing sends the URL as plain text through a system chooser, with a fixed subject
            // line.
            holder.binding.llShare.setOnClickListener {
                if (locationStory.sourceUrl != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check this out!")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, locationStory.sourceUrl)
                    mContext.startActivity(Intent.createChooser(shareIntent, "Share via"))
                } else Constants.showShortToast(mContext, mContext.getString(R.string.no_url_found))
            }
        }
    }

}
