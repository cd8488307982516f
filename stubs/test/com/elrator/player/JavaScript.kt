// Stand-in for the JavaScript side, which needs React Native's native core: a React context that
// makes the native modules from MainApplication's packages and records and prints every event.
package com.elrator.player

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class JavaScript(app: Application) : ReactApplicationContext(app) {
  /** By the names JavaScript calls them; React Native makes the Turbo packages' modules lazily. */
  val modules: Map<String, NativeModule> =
      (app as ReactApplication).reactNativeHost.reactInstanceManager.packages
          .filter { it !is TurboReactPackage }
          .flatMap { it.createNativeModules(this) }
          .associateBy { it.name }

  override fun hasActiveCatalystInstance() = true

  /**
   * Every interface asked for gets the recording emitter, unlike React Native, which returns a
   * proxy for that particular module.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = emitter as T

  /** Every event that reaches this context, in order. */
  val events = mutableListOf<Pair<String, Any?>>()

  private val emitter =
      object : com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter {
        override fun emit(eventName: String, data: Any?) {
          println("event $eventName $data")
          events += eventName to data
        }
      }
}
