package ru.fenvinor.tv.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendStandIn
import backend.stopMedia
import com.squareup.picasso.Picasso
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import toothpick.Toothpick

/**
 * The app's tests: the app on a TV's screen (drawn, for the screens' PNGs), against a stand-in of
 * the test's own, which is stopped after each test with its media server, and with an audio output
 * that plays at its rate ([Decoders.AudioOutput]), so each test's player plays as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [Decoders.AudioOutput::class])
abstract class AppTest {

    protected val standIn = BackendStandIn().start()

    /** A device creates the app once per process; here each test's TvApp opens the scopes anew. */
    @After
    fun stop() {
        standIn.stop()
        standIn.stopMedia()
        AppDriver.reset()
    }
}

/**
 * Drives the app as a user with a remote would: the launcher intent starts the activity that the
 * manifest names for it (RootActivity), keys are pressed on the window, and after each step the
 * screen is drawn to a PNG and its visible texts are printed. The app talks to [standIn] through
 * its config URL setting (GlobalPreferences' "pref.config.url"), pointed at the stand-in.
 */
class AppDriver(
    val standIn: BackendStandIn,
    private val screensDir: File = SCREENS,
    private val log: (String) -> Unit = ::println,
) {
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()
    private var step = 0

    /**
     * Starts the app from the launcher intent, with [link] as the intent's data when given. With
     * [setupDone] the device is one whose user passed the first-time setup once (its state
     * FINISHED), so the start goes on to the main menu; without it, a fresh install opens the setup.
     */
    fun launch(link: String? = null, setupDone: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(CONFIG_URL_PREF, standIn.configUrl)
            .apply { if (setupDone) putString(FTE_STATE_PREF, "FINISHED") }
            .commit()
        // A device has an Android id; Robolectric's settings provider starts without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(target.packageName, target.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        link?.let { intent.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(target.name, true, app.classLoader) as Class<out Activity>
        // A TV has no touch screen: its window is never in touch mode, and the app's window has the
        // focus, so DPAD keys move the focus between views.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        launched = controller
        controller.windowFocusChanged(true)
        shot("launch")
        settle()
        shot("start")
    }

    /** Presses and releases a key named as in KeyEvent without the prefix: DPAD_DOWN, BACK, ... */
    fun press(name: String) {
        val code = KeyEvent.keyCodeFromString("KEYCODE_$name")
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $name" }
        key(code)
        settle()
        shot(name)
    }

    /**
     * A key without waiting: it goes in where the window's input goes in (its view root), so that
     * what no view takes moves the focus as on a device; then the main looper runs.
     */
    fun key(code: Int) {
        if (activity.isFinishing) return
        val root = focusedWindow().viewRootImpl
        if (!root.view.hasWindowFocus()) {
            root.windowFocusChanged(true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Focuses the shown text [text] of the focused window, as the remote's arrows would (keys sent to the
     * activity don't reach the window's focus search here), and presses the centre key on it.
     */
    fun pressText(text: String) {
        // A screen may fill after the calls have settled (a slow machine): wait for the text to show.
        fun shown() = views(focusedWindow()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        awaitUntil { shown() != null }
        val item = shown() ?: error("$text not shown: ${visibleTexts()}")
        org.junit.Assert.assertTrue("$text focusable", item.requestFocus())
        press("DPAD_CENTER")
    }

    /** Focuses the button titled [text] in a dialog's [window] and presses the centre key there. */
    fun pressInDialog(window: View, text: String) {
        val button = views(window).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("no $text in the dialog: ${views(window).filterIsInstance<TextView>().map { it.text }}")
        org.junit.Assert.assertTrue("$text focusable", button.requestFocus())
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        shadowOf(Looper.getMainLooper()).idle()
        settle()
        shot("dialog-$text")
    }

    /**
     * The shown windows of the activity, bottom first: its own and those of the dialogs shown over
     * it (the window manager's root views that carry the activity's token).
     */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter {
        it === activity.window.decorView || it.isShown && (it.layoutParams as? WindowManager.LayoutParams)?.token == activity.window.attributes.token
    }

    /** The window that the remote's keys go to: the topmost shown one that takes the focus. */
    fun focusedWindow(): View = windows().last {
        it === activity.window.decorView || (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    }

    /** The view that has the focus (Activity.getCurrentFocus answers null under Robolectric). */
    fun focus(): View? = focusedWindow().findFocus()

    /** Moves the focus right (a card's buttons) to the view whose id is named [idName] and presses the centre key. */
    fun pressButton(idName: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        repeat(4) { if (focus()?.id != id) press("DPAD_RIGHT") }
        org.junit.Assert.assertEquals("focus on $idName: ${focus()}", id, focus()?.id)
        press("DPAD_CENTER")
    }

    /**
     * Lets the app work: the main looper runs with its clock moving on (so delays and timeouts
     * pass), while the stand-in and the app's background threads answer, until neither the server
     * calls, the shown screens nor their shown views change for [quietMs] of real time, or [timeoutMs] passes.
     */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 30000) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMs
        var lastState = state()
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val now = state()
            if (now != lastState) {
                lastState = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return
            }
        }
    }

    /** Lets the app work, as [settle] does, until [done] holds or [timeoutMs] of real time passes. */
    fun awaitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) settle(quietMs = 300, timeoutMs = 2000)
    }

    /** The server calls, the screens and the number of views shown (a screen fills after its calls on a slow machine). */
    private fun state() = standIn.calls.size.toString() + screens().joinToString() + windows().sumOf { views(it).count { it.isShown } }

    /** The fragments shown, outermost first, by class name. */
    fun screens(): List<String> {
        val result = mutableListOf<String>()
        fun walk(fragments: List<Fragment>) {
            fragments.filter { it.isAdded && !it.isHidden }.forEach {
                result += it.javaClass.name
                walk(it.childFragmentManager.fragments)
            }
        }
        (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return result
    }

    /** Every fragment added to the activity, the children after their parent, hidden ones too. */
    fun fragments(): List<Fragment> {
        val result = mutableListOf<Fragment>()
        fun walk(fragments: List<Fragment>) {
            fragments.filter { it.isAdded }.forEach {
                result += it
                walk(it.childFragmentManager.fragments)
            }
        }
        (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return result
    }

    /** The texts that the screen shows, in layout order, the shown dialogs' after the activity's. */
    fun visibleTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        return texts
    }

    /**
     * Draws the window to target/screens/NN-label.png, the shown dialogs' windows over it where their
     * gravity puts them (dimming what is under them as they ask), and prints what it shows.
     */
    fun shot(label: String): File {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 960
        val height = root.height.takeIf { it > 0 } ?: 540
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        windows().filter { it !== root }.forEach { window ->
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val frame = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, width, height), params.x, params.y, frame)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        screensDir.mkdirs()
        val file = File(screensDir, "%02d-%s.png".format(step++, label))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("== screen after $label: $file")
        log("   screens: " + screens().joinToString(" > ") { it.substringAfterLast('.') })
        log("   texts: " + visibleTexts().joinToString(" | "))
        if (activity.isFinishing) log("   the activity has finished (the app is left)")
        return file
    }

    companion object {
        /** target/screens, or where the build directory is (surefire's screens.dir). */
        val SCREENS = File(System.getProperty("screens.dir") ?: "target/screens")

        /** The activity of the last launch, which [reset] destroys. */
        private var launched: ActivityController<out Activity>? = null

        /**
         * A device creates the app once a process; the tests create one a test. Closes the scopes
         * and the image loader's singleton that the last TvApp set up, so that the next one can.
         */
        fun reset() {
            // Destroyed, so the screens' view models and their coroutines end with the test and
            // nothing of it runs on the next test's main looper.
            launched?.let { runCatching { it.pause().stop().destroy() } }
            launched = null
            Toothpick.reset()
            Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }

        /** [view] and all the views under it. */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

        /** The device's Android id, and its user as the stand-in names it (its automatic login's). */
        const val ANDROID_ID = "5f3c1a9e8b7d2046"
        const val DEVICE_USER = "device-$ANDROID_ID"

        /** The app's general error dialog, as [screens] names it. */
        const val ERROR_DIALOG = "app.dialogs.error.GeneralErrorDialog"

        /** GlobalPreferences' key of the config URL setting (default shared preferences). */
        const val CONFIG_URL_PREF = "pref.config.url"

        /** FtePreferences' key of the first-time setup's state (default shared preferences). */
        const val FTE_STATE_PREF = "pref.fteState"
    }
}

/**
 * A call to the stand-in as another client of the server makes it (a second device, another
 * session of the account): a GET, or a POST of [form], or [method]; answers the body of its 200.
 */
fun BackendStandIn.clientCall(path: String, form: String? = null, method: String? = null): String {
    val connection = java.net.URL(baseUrl + path).openConnection() as java.net.HttpURLConnection
    if (method != null) connection.requestMethod = method
    if (form != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
    }
    org.junit.Assert.assertEquals(200, connection.responseCode)
    return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
}
