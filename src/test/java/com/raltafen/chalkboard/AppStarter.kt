/*
 * Resolves the launcher activity through the package manager and builds it under Robolectric. If
 * that activity starts another, it follows exactly one hop. It then prints the fragment tree and
 * visible texts of the activity it ends on. When native graphics are on and the window has been
 * laid out, it also draws the window into a PNG.
 */
package com.raltafen.chalkboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.SignInStandIn
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as its host would: the manifest's launcher activity under Robolectric. Prints the
 * activity it lands on, its fragments and visible texts, and saves a screenshot where the machine has
 * Robolectric's native graphics (`-DgraphicsMode=NATIVE`). The backend stand-in serves it; with
 * `-Dstarter.owner=<email>` a paid owner with a number is signed in first, so the start ends on the main screen.
 * Not part of the test run (see README).
 */
@RunWith(RobolectricTestRunner::class)
class AppStarter {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun start() {
        // Without the property, nobody is signed in and the start routes as it would for a
        // signed-out user.
        System.getProperty("starter.owner")?.let { standIn.setUpOwner(it) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws when no activity in the package answers the launcher intent.
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        println("Application: ${context.javaClass.name}")
        println("Launcher: ${info.name}")
        // When the class cannot be loaded, the test prints a note and returns without failing.
        val launcher = runCatching { Class.forName(info.name) }.getOrElse {
            println("The launcher activity is not in the build yet (see build/excluded.txt)")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(launcher as Class<android.app.Activity>, launch).setup()
        // Runs the splash's posted work for up to two seconds of looper time before looking for
        // the activity it started.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        var activity = controller.get()
        // waitFor throws if nothing is started; runCatching turns that into null, so a launcher
        // that stays on screen is reported as the screen itself.
        val next = runCatching { standIn.waitFor { shadowOf(activity).nextStartedActivity } }.getOrNull()
        if (next != null) {
            println("Started: ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            // Three rounds of a 500 ms sleep plus looper idling give the new screen's background
            // loads time to post their results.
            repeat(3) { Thread.sleep(500); ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS) }
        }
        println("On screen: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            // Recurses through child fragment managers, indenting two more spaces per level.
            fun list(fragments: List<Fragment>, indent: String) {
                fragments.forEach {
                    println("${indent}fragment: ${it.javaClass.name}")
                    list(it.childFragmentManager.fragments, "$indent  ")
                }
            }
            list(activity.supportFragmentManager.fragments, "  ")
        }
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        // A root with zero width has not been laid out, and createBitmap would reject a zero size.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE" && root.width > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Named after the activity's simple name, so each run overwrites the previous
            // screenshot of the same screen.
            val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    /**
     * The visibility check comes first, so a hidden view drops with its whole subtree. Blank texts
     * are skipped, and EditTexts count as TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
