/*
 * Shows story bubbles whose seen state is stored in PreferenceManager under each story's id. Each
 * bind cancels any rotation animator left in the ring view's tag, creates a new one, and stores it
 * back in the tag. It starts the animator only for unseen stories, and onViewDetachedFromWindow
 * stops it again. Tapping a story marks it seen, refreshes every row, and shows
 * ViewStoriesFragment starting at that story's position.
 */
package com.app.home_screen.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.R
import com.app.databinding.ItemUserStoryBinding
import com.app.home_screen.HomeFragment
import com.app.home_screen.child_fragments.ViewStoriesFragment
import com.app.home_screen.model.LocationStory
import com.app.utils.PreferenceManager
import java.lang.ref.WeakReference

class StoriesAdapter(
    val dataset: ArrayList<LocationStory>, val preferenceManager: PreferenceManager, val fragment: Fragment
) : RecyclerView.Adapter<StoriesAdapter.ViewHolder>() {

    /**
     * The click handler casts this reference to HomeFragment and uses its activity's fragment
     * manager, so the fragment passed in must be a HomeFragment.
     */
    private val mFragmentRef = WeakReference(fragment)

    /**
     * Set in onCreateViewHolder before any bind, and used to load the capsule background
     * drawables.
     */
    private lateinit var mContext: Context

    class ViewHolder(val binding: ItemUserStoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemUserStoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { mContext = parent.context }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentItem = dataset[position]
        holder.binding.txtStoryTitle.text = currentItem.title

        // The first media entry serves as the thumbnail, so an empty media list throws
        // IndexOutOfBoundsException. allowHardware(false) tells Coil not to use hardware bitmaps.
        holder.binding.imgStory.load(currentItem.media[0]) {
            allowHardware(false)
        }

        (holder.binding.imgBgUserStoryUnseen.tag as? ObjectAnimator)?.cancel()
        // The previous animator for this recycled view was cancelled just above, so two animators
        // never rotate the same ring.
        val rotationAnimator = ObjectAnimator.ofFloat(
            holder.binding.imgBgUserStoryUnseen,
            View.ROTATION,
            0f,
            360f
        )
        rotationAnimator.duration = 5000 // 5 seconds for one full rotation
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat forever
        rotationAnimator.interpolator = LinearInterpolator() // Linear interpolator for constant speed
        // The animator is kept in the view's tag so the next bind and onViewDetachedFromWindow can
        // find and cancel it.
        holder.binding.imgBgUserStoryUnseen.tag = rotationAnimator

        // Only the presence of the id key matters here, not the stored value. Any saved entry
        // marks the story as seen.
        if (preferenceManager.containsKey(currentItem.id)) {
            // Story already seen
            holder.binding.clCapsule.background = ContextCompat.getDrawable(mContext, R.drawable.img_bg_capsule_user_story_seen)
            holder.binding.imgBgUserStoryUnseen.setImageResource(R.drawable.img_user_story_seen)
        } else {
            // Story not seen yet
            holder.binding.clCapsule.background = ContextCompat.getDrawable(mContext, R.drawable.img_bg_capsule_user_story_unseen)
            // Only unseen stories start the rotation. Seen stories keep a static ring.
            holder.binding.imgBgUserStoryUnseen.setImageResource(R.drawable.img_user_story_unseen)
            // Start the rotation animation
            rotationAnimator.start()
        }


        holder.binding.clContainer.setOnClickListener {
            // Storing true under the story id makes containsKey succeed, so the next bind draws
            // the seen style.
            preferenceManager.setBooleanPref(currentItem.id, true)
            rotationAnimator.cancel()
            // This rebinds every row, so the tapped bubble switches to the seen drawables with no
            // rotation.
            notifyDataSetChanged()

            // Open the story view
            val storiesFragment = ViewStoriesFragment(dataset, position, preferenceManager)
            // The stories view is shown through the host activity's supportFragmentManager with
            // the tag "ViewStoriesFragment". It receives the full dataset and the tapped position.
            val fragment = mFragmentRef.get() as HomeFragment
            storiesFragment.show(
                fragment.requireActivity().supportFragmentManager,
                "ViewStoriesFragment"
            )
        }


    }

    /**
     * The animator stored in the tag is cancelled when the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancel the rotation animator kept in the view's tag and reset the rotation
        (holder.binding.imgBgUserStoryUnseen.tag as? ObjectAnimator)?.cancel()
        // Resetting the rotation stops the view from being left at a partial angle when it is
        // reused, for example for a seen story.
        holder.binding.imgBgUserStoryUnseen.rotation = 0f
    }

}
