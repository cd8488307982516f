package com.elrator.player.logger

import android.util.Log
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class LoggerPackage : ReactPackage {
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
    val modules = mutableListOf<NativeModule>()
    // Registers the shared singleton, so loggers obtained through getInstance elsewhere emit
    // through this same module.
    val loggerModule = LoggerModule.getInstance(context)

    Log.e("LOGGER PKG", "Created module")

    modules.add(loggerModule)

    return modules;
  }

  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
