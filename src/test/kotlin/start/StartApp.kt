/*
 * Renders the app's first screen for a person to look at and asserts nothing. The providers and
 * the launcher activity are looked up through the package manager rather than named, so the run
 * follows whatever the manifest declares. Once the looper has run, the decor view's shown texts
 * are printed and that view tree is drawn into target/start-screen.png.
 */
package start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start in its host (README: `mvn -B test -Dtest=StartApp`; not a test, surefire's default
 * run skips it). Like Android it creates the manifest's providers, then starts the launcher activity,
 * runs the main looper through the splash timer, taps nothing, and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The app starts Koin globally, so it is stopped here to let a later application in this
     * process start it again.
     */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Without GET_PROVIDERS this field stays null. It is also null when the manifest declares
        // no providers, hence the safe call.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // Throws when the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Advances the paused main looper's clock by 21 s and runs each task posted with a delay
        // up to that. Work scheduled later stays pending and is missing from the printed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        val screen = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(screen).forEach { println("  $it") }
        // Exact sizes give a 1080×1920 picture whatever display the test config emulates.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $file")
    }

    /**
     * Walks the tree depth first in child order. isShown is false when the view or any ancestor is
     * hidden, which prunes a whole hidden group. Buttons are TextViews and take the second branch,
     * and a blank label such as "  " prints nothing.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
