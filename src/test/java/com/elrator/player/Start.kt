/*
 * Holds the launcher shared by the tests and a start entry that drives the app from system
 * properties. launch puts SoLoader into test mode and sets the feature flags before it builds the
 * activity. Start then builds the JavaScript context and, for each property given, sends keys,
 * runs a command, evaluates a script or writes a log line, printing each outcome.
 */
package com.elrator.player

import android.view.KeyEvent
import com.elrator.player.command.MuzlabCommandModule
import com.elrator.player.jsevaluator.JSEvaluatorModule
import com.elrator.player.logger.LoggerModule
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.SoLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Launches MainApplication and MainActivity from the manifest, as the host does. */
fun launch(): MainActivity {
  SoLoader.setInTestMode()
  ReactNativeFeatureFlagsForTests.setUp()
  // setup() runs create, start and resume, so the activity can take key events at once.
  return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The start command (README); its name keeps the plain test run from picking it up. */
@RunWith(RobolectricTestRunner::class)
class Start {
  private fun input(name: String): String? = System.getProperty(name)

  @Test
  fun start() {
    val activity = launch()
    println("requestedOrientation ${activity.requestedOrientation}")
    val js = JavaScript(activity.application)
    // keys is a comma-separated list of key codes such as "29, 24"; spaces are trimmed, and a part
    // that isn't a number throws NumberFormatException.
    input("keys")?.split(",")?.map { it.trim().toInt() }?.forEach {
      println("key $it handled ${activity.onKeyDown(it, KeyEvent(KeyEvent.ACTION_DOWN, it))}")
    }
    input("command")?.let {
      val commands = js.modules["CommandModule"] as MuzlabCommandModule
      // id defaults to "1". superuser is true only for the text "true" in any letter case; a
      // missing property gives false.
      commands.runCommand(it, input("id") ?: "1", input("superuser").toBoolean())
    }
    input("script")?.let {
      val evaluator = js.modules["JSEvaluator"] as JSEvaluatorModule
      evaluator.evaluate(it, PromiseImpl({ println("resolved ${it[0]}") }, { println("rejected ${it[0]}") }))
    }
    input("message")?.let {
      val logger = LoggerModule.getInstance().getLogger(input("scope") ?: "app")
      // Any other level, or none at all, logs at info; the match is case-sensitive, so "WARN" logs
      // at info.
      when (input("level")) {
        "debug" -> logger.debug(it)
        "warn" -> logger.warn(it)
        "error" -> logger.error(it)
        else -> logger.info(it)
      }
    }
  }
}
