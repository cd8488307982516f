/*
 * Registers the script-evaluation module with React Native; it makes one JSEvaluatorModule for
 * each React context it is given and adds no views.
 */
package com.elrator.player.jsevaluator

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class JSEvaluatorPackage : ReactPackage {
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
    val modules = mutableListOf<NativeModule>()
    modules.add(JSEvaluatorModule(context))
    return modules
  }

  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
