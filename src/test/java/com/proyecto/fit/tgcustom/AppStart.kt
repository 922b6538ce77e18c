/*
 * Seeds one member and signs them in by writing user_id, then launches whatever activity the
 * package manager reports as the launcher. Inside that activity it prints the Compose texts from
 * the semantics tree, then the texts of visible Android views. Finally it draws the decor view
 * into a bitmap saved as a PNG. The empty compose rule launches no activity; it only waits for
 * idle and reads the semantics tree. GraphicsMode NATIVE makes Robolectric draw real pixels, so
 * the screenshot has content.
 */
package com.proyecto.fit.tgcustom

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.api.settings.Profile
import java.io.File
import java.time.Duration
import membersserver.MembersServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (`mvn -q test -Dtest=AppStart`): starts the members-server
 * stand-in, launches the manifest's launcher activity, prints the texts of its first screen and
 * saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        val server = MembersServer().apply { start() }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // One member, signed in as the login area leaves a member, so that the home tab has a diary.
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE).edit().putString("user_id", "m1").commit()
        // If the package manager reports no launch intent, an explicit MAIN/LAUNCHER intent
        // limited to this package is built instead.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        ActivityScenario.launch<android.app.Activity>(launch).onActivity { activity ->
            rule.waitForIdle()
            println("Started ${activity.javaClass.name}; the screen shows:")
            // The unmerged tree keeps each Text node separate, so texts that a parent would merge
            // are printed one by one.
            rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
                fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                    // The Text property holds a list of annotated strings, and each one prints on
                    // its own line.
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
                    node.children.forEach(::walk)
                }
                walk(root)
            }
            // The tabs' views (the diary list) stand beside the Compose texts.
            fun walk(view: View) {
                // Walks the view hierarchy depth first and prints only TextViews that are shown
                // and have non-blank text.
                if (view is TextView && view.isShown && view.text.isNotBlank()) println("  " + view.text)
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            // Idling the main looper for one second lets posted work, such as filling the diary
            // list after server replies, finish before the walk.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            walk(activity.window.decorView)
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
            // height is zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start.png")
            // PNG is lossless, so the quality argument is ignored; the relative path resolves
            // against the working directory.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
        server.shutdown()
    }
}
