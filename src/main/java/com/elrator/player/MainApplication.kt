/*
 * Supplies React Native's host for the whole process. The host lists the packages whose native
 * modules JavaScript can call, names the bundle's entry module and turns developer support off;
 * React Native asks it for these when it builds its instance.
 */
package com.elrator.player

import android.app.Application
import com.elrator.player.command.MuzlabCommandPackage
import com.elrator.player.jsevaluator.JSEvaluatorPackage
import com.elrator.player.logger.LoggerPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.github.kevinejohn.keyevent.KeyEventPackage

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // Each package makes its modules again for every React context, so a reload gets fresh
        // ones; JavaScript reaches them by the names the modules report, not by their class names.
        override fun getPackages(): List<ReactPackage> =
            listOf(
                MainReactPackage(),
                KeyEventPackage(),
                LoggerPackage(),
                MuzlabCommandPackage(),
                JSEvaluatorPackage())

        override fun getJSMainModuleName(): String = "index"

        // With developer support off, React Native loads the JavaScript bundle shipped in the app
        // rather than from a dev server.
        override fun getUseDeveloperSupport(): Boolean = false
      }
}
