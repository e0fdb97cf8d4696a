/*
 * Robolectric tests of the Home tab's stories, product banner, report banner and article pager,
 * plus the separate blog list screen, all fed by one stub server. Before each test, start() builds
 * city data with one story, two posts, one slider image and a report banner, then picks station
 * 501 before any screen opens. stop() ends that server after each test. The tests open the Home
 * tab through openHomeTab and poll with waitFor while adapters and views load. Two of them
 * recreate the activity through its controller to check that an open story and the first article
 * come back.
 */
package com.app.home_screen

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.home_screen.HomeTestSupport.chooseStation
import com.app.home_screen.HomeTestSupport.openHomeTab
import com.app.home_screen.HomeTestSupport.waitFor
import com.app.home_screen.activities.BlogActivity
import com.app.home_screen.child_fragments.Blog1Fragment
import com.app.home_screen.child_fragments.ViewStoriesFragment
import com.app.stubserver.StubServer
import com.app.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stories, banners, the report banner and the articles of the Home tab, and the blog list. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {

    /**
     * A new server is made in every start() and stopped in stop(), so no two tests share one.
     */
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Two posts, so both the article pager and the blog list expect two items; the first title is
     * what the restored first article must show.
     */
    private val posts = """[
      {"title": "Cleaner air at home", "url": "https://blog.example/home", "date": "2026-12-01 10:00:00", "excerpt": "",
       "author": {"firstName": "Mira", "lastName": "Das"}, "attachments": [{"url": "https://blog.example/home.png"}]},
      {"title": "Masks that work", "url": "https://blog.example/masks", "date": "2026-11-20 09:30:00", "excerpt": "",
       "author": {"firstName": "Ravi", "lastName": "Kale"}, "attachments": []}]"""

    @Before
    fun start() {
        // One active story; its _id is the preference key checked once it is opened, and its title
        // is checked after recreation.
        val story = """{"_id": "story-1", "title": "Smog over Pune", "description": "", "media": ["https://images.example/smog.png"],
            "startTime": "", "endTime": "", "status": "active", "views": 0, "slug": "pune/shivaji-nagar", "portal": "",
            "createdAt": "2026-12-01T08:00:00.000Z", "updatedAt": "2026-12-01T08:00:00.000Z", "sourceUrl": ""}"""
        // Both pieces of text begin with a comma, so each must land after a field that already
        // exists in the JSON it is spliced into; one slider image gives the single product slide
        // asserted below.
        server = HomeTestSupport.startServer(HomeTestSupport.cityData(
            extra = """, "stories": [$story], "posts": $posts""",
            server = """, "banner": {"image": "https://images.example/banner.png",
                  "sliderImages": [{"image": "https://images.example/purifier.png", "links": "https://shop.example/purifier"}]},
                "reportBanner": {"image": "https://images.example/report.png", "link": "https://report.example/pune"}"""
        ))
        // Called before openHomeTab, so the Home tab opens on station 501 at these coordinates.
        chooseStation(context, "501", "18.53", "73.85")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun storiesBannersAndArticlesAreShownAndOpen() {
        val (main, home) = openHomeTab()
        // The takeIf keeps the wait going while the adapter is missing or still empty, not only
        // until it exists.
        val stories = waitFor("the stories") { home.binding.layoutStories.recyclerTrending.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(1, stories.itemCount)
        assertEquals(1, waitFor("the product slides") { home.binding.viewPagerProductBanner.adapter }.itemCount)
        assertEquals(2, waitFor("the articles") { home.binding.viewPagerBlog.adapter }.itemCount)

        // The report banner opens its link
        waitFor("the report banner") { home.binding.reportBanner.root.visibility == View.VISIBLE }
        home.binding.reportBanner.cardReportBanner.performClick()
        // nextStartedActivity hands back the intent that the click started, so the link is checked
        // without leaving the screen.
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://report.example/pune", link.data.toString())

        // A story opens full screen and counts as seen from then on
        val storyRow = waitFor("the story row") {
            // The click target is cl_container inside the first row; the view holder only exists
            // once that row has been laid out.
            home.binding.layoutStories.recyclerTrending.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.cl_container)
        }
        storyRow.performClick()
        waitFor("the story") { main.supportFragmentManager.findFragmentByTag("ViewStoriesFragment") as ViewStoriesFragment? }
        // Opening the story stores its id as a key; this is how later runs would count it as seen.
        assertTrue(PreferenceManager(context).containsKey("story-1"))
    }

    @Test
    fun anOpenStoryComesBackWhenTheScreenIsRecreated() {
        val (main, home, controller) = openHomeTab()
        val storyRow = waitFor("the story row") {
            home.binding.layoutStories.recyclerTrending.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.cl_container)
        }
        storyRow.performClick()
        waitFor("the story") { main.supportFragmentManager.findFragmentByTag("ViewStoriesFragment") as ViewStoriesFragment? }

        // recreate() rebuilds the activity, so the story is looked up by its tag on the new
        // activity; the cast fails if it was not restored.
        val story = controller.recreate().get().supportFragmentManager.findFragmentByTag("ViewStoriesFragment") as ViewStoriesFragment
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, which is how the first
        // page's title is reached.
        val pager = story.requireDialog().findViewById<ViewPager2>(R.id.viewPager)
        val title = waitFor("the story's title") {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_story_title)
        }
        assertEquals("Smog over Pune", title.text.toString())
    }

    @Test
    fun theFirstArticleComesBackWhenTheScreenIsRecreated() {
        val (main, home, controller) = openHomeTab()
        waitFor("the articles") { home.binding.viewPagerBlog.adapter }
        // singleOrNull gives null while there is no Blog1Fragment or more than one, so the wait
        // ends only on exactly one page that has a view.
        waitFor("the first article") { main.supportFragmentManager.fragments.filterIsInstance<Blog1Fragment>().singleOrNull()?.view }

        // The system brings the page back with its no-argument constructor
        val article = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<Blog1Fragment>().single()
        // The restored page must still show the first post's title.
        assertEquals("Cleaner air at home", article.requireView().findViewById<TextView>(R.id.txt_blog_title).text.toString())
    }

    @Test
    fun blogListShowsTheLatestArticles() {
        // The blog screen is built on its own, without the Home tab, and reads the same two posts
        // from the stub server.
        val blog = Robolectric.buildActivity(BlogActivity::class.java).setup().get()
        val list = waitFor("the articles") { blog.findViewById<RecyclerView>(R.id.recycler_blog).adapter }
        assertEquals(2, list.itemCount)
    }
}
