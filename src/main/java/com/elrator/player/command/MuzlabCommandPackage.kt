package com.elrator.player.command

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MuzlabCommandPackage : ReactPackage {
  /**
   * Builds a new command module for each React context. JavaScript sees it as "CommandModule".
   */
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
    val modules = mutableListOf<NativeModule>()
    modules.add(MuzlabCommandModule(context))
    return modules
  }

  /**
   * This package adds native modules only, no views.
   */
  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
