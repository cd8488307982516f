/*
 * Robolectric tests that launch the real activity from the manifest and check the app's registered
 * modules, its orientation rule, key forwarding, shell commands, script evaluation and log
 * forwarding. Each test gets a fresh activity and a fresh JavaScript context in launchApp. Every
 * event a module emits is recorded in that context, and received() turns the recorded events into
 * name and map pairs for comparison.
 */
package com.elrator.player

import android.content.pm.ActivityInfo
import android.view.KeyEvent
import android.view.ViewGroup
import com.elrator.player.command.MuzlabCommandModule
import com.elrator.player.jsevaluator.JSEvaluatorModule
import com.elrator.player.logger.LoggerModule
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private lateinit var activity: MainActivity
  private lateinit var js: JavaScript

  @Before
  fun launchApp() {
    activity = launch()
    js = JavaScript(activity.application)
  }

  /**
   * All event data here is a ReadableMap; toHashMap lets it be compared with hashMapOf.
   */
  private fun received() = js.events.map { (name, data) -> name to (data as ReadableMap).toHashMap() }

  @Test
  fun startsMainActivityWithTheAppsModules() {
    // jsModuleName is the component the activity starts, which is not the host's bundle entry
    // module "index".
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
    assertEquals("ZvukB2BPlayer", root.jsModuleName)
    assertEquals(setOf("KeyEventModule", "LoggerModule", "CommandModule", "JSEvaluator"), js.modules.keys)
  }

  @Test
  fun locksPhonesToPortrait() {
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
  }

  @Test
  @Config(qualifiers = "sw600dp")
  fun leavesLargerDevicesFree() {
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
  }

  @Test
  fun sendsKeysButVolumeToJavaScript() {
    // A true result means the activity consumed the key; false for volume leaves that key to the
    // system.
    val handled = listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_VOLUME_UP).map { activity.onKeyDown(it, KeyEvent(KeyEvent.ACTION_DOWN, it)) }
    assertEquals(listOf(true, false), handled)
    // single() also proves that the volume key sent no event; the key code is compared as a
    // Double, the type it has in the map.
    val (name, data) = received().single()
    assertEquals("onKeyDown" to KeyEvent.KEYCODE_A.toDouble(), name to data["keyCode"])
  }

  @Test
  fun runsCommandsAndReportsTheirResult() {
    val commands = js.modules["CommandModule"] as MuzlabCommandModule
    // Results arrive as commandResult events, not as return values, and the assertion below
    // expects both to be there already, in call order; the third argument is the superuser flag.
    commands.runCommand("echo hi", "1", false)
    // This command writes to stderr and exits with 3, so it reports failed, an empty out and the
    // stderr text as error.
    commands.runCommand("echo oops >&2; exit 3", "2", false)
    assertEquals(
        listOf(
            "commandResult" to hashMapOf("id" to "1", "failed" to false, "out" to "hi\n", "error" to null),
            "commandResult" to hashMapOf("id" to "2", "failed" to true, "out" to "", "error" to "oops\n")),
        received())
  }

  @Test
  fun evaluatesScriptsOrRejects() {
    val evaluator = js.modules["JSEvaluator"] as JSEvaluatorModule
    val settled = mutableListOf<Any?>()
    for (script in listOf("[1, 2].map(x => x * 2).join()", "1 +")) {
      // On resolve the first argument is the value; on reject it is the error map, of which only
      // the code is kept. "1 +" is a syntax error.
      evaluator.evaluate(script, PromiseImpl({ settled += it[0] }, { settled += (it[0] as ReadableMap).getString("code") }))
    }
    assertEquals(listOf("2,4", "EVALUATION_ERROR"), settled)
  }

  @Test
  fun logsReachJavaScriptThroughTheRegisteredModule() {
    // LoggerModule must hand back its one shared instance, and its output must reach the newest
    // context.
    js = JavaScript(activity.application) // a reload makes the modules again
    assertSame(LoggerModule.getInstance(), js.modules["LoggerModule"])
    LoggerModule.getInstance().getLogger("player").warn("buffering")
    // context is null because warn got only a message.
    assertEquals(
        listOf("emitLog" to hashMapOf("scope" to "player", "level" to "WARN", "message" to "buffering", "context" to null)),
        received())
  }
}
