/*
 * Walks the app's start chain screen by screen and saves a picture of each one. start() opens the
 * launcher screen. Each pass of its loop waits for the screen to settle and draws its decor view
 * to a PNG through writePng. It then performs the one action that moves that screen on, and opens
 * whatever activity the screen started, using the captured intent. The main screen ends the loop
 * after its picture. The server is stopped in every case, even when a wait times out.
 */
package com.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.StartTestSupport.nextStarted
import com.app.StartTestSupport.waitFor
import com.app.onboarding_screen.OnboardingActivity
import com.app.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Path

/**
 * Starts the app as a user does, from its launcher SplashActivity, against the stand-in server
 * loaded from stubs/server/data.json, follows it to the main screen and writes a PNG of each
 * screen it reaches to target/screens/. Not a test of its own: run it with
 * `mvn -B test -Dtest=StartApp` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Created by start() before the first picture; the relative path resolves against the working
     * directory of the test run.
     */
    private val screens = File("target/screens")
    /**
     * Incremented before use, so the first picture is numbered 01; "%02d" pads to two digits, e.g.
     * the splash becomes 01-SplashActivity.png, and the dialog picture taken in the location
     * screen's pass gets the number after that screen's own.
     */
    private var count = 0

    private fun writePng(view: View, name: String) {
        // The bitmap takes the view's laid-out size, so the view must already be measured;
        // createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }

    private fun settle() {
        // A fixed 1.5 s of wall-clock time spent running the main looper inside waitFor, so
        // animations and pending loads can finish before a picture; waitFor's 20 s default never
        // trips here.
        val end = System.currentTimeMillis() + 1500
        waitFor("the screen to settle") { System.currentTimeMillis() > end }
    }

    @Test
    fun start() {
        screens.mkdirs()
        val server = StubServer.start(0, Path.of("stubs/server/data.json"))
        System.setProperty("api.host", server.host())
        try {
            var activity: Activity = StartTestSupport.open(SplashActivity::class.java)
            while (true) {
                if (activity is MainActivity) {
                    val main: MainActivity = activity
                    // On the main screen the home tab fragment comes after the activity itself, so
                    // the picture waits until that fragment is visible.
                    waitFor("the home tab") { main.supportFragmentManager.findFragmentByTag("home")?.isVisible }
                }
                settle()
                writePng(activity.window.decorView, activity.javaClass.simpleName)
                when (activity) {
                    is OnboardingActivity -> {
                        // Jumps to the third page (index 2) without animation, where the
                        // get-started button is.
                        activity.findViewById<ViewPager2>(R.id.view_pager_onboarding).setCurrentItem(2, false)
                        settle()
                        activity.findViewById<View>(R.id.txt_get_started).performClick()
                    }
                    is DesiredLocationActivity -> {
                        val firstLocation: DesiredLocationActivity = activity
                        val bigCities = waitFor("the big cities") {
                            val dialog = (firstLocation.supportFragmentManager
                                .findFragmentByTag("DesiredLocationDialog") as? DialogFragment)?.dialog
                            dialog?.findViewById<RecyclerView>(R.id.recycler_big_cities)?.takeIf { it.childCount > 0 }
                        }
                        writePng(bigCities.rootView, "DesiredLocationDialog")
                        // Picking the first big city is what makes this screen start the next one.
                        bigCities.getChildAt(0).performClick()
                    }
                    is MainActivity -> break
                }
                // Screens with no case above, such as the splash, move on by themselves, so
                // nextStarted just waits for their intent.
                val next = nextStarted(activity)
                // The class comes from the intent's component name, so the intent must name its
                // component; the same intent is passed on so its extras reach the new screen.
                activity = StartTestSupport.open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            }
        } finally {
            server.stop()
        }
    }
}
