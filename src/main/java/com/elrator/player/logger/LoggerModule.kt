package com.elrator.player.logger

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class LoggerModule private constructor(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  companion object {
    @Volatile
    private var instance: LoggerModule? = null

    @Volatile
    private var cachedContext: ReactApplicationContext? = null

    /**
     * Double-checked locking returns one instance per React context. A context is needed on the
     * first call, and a new one, as after a reload, replaces the instance.
     */
    fun getInstance(context: ReactApplicationContext? = null): LoggerModule {
      return instance?.takeIf { context == null || context == cachedContext } ?: synchronized(this) {
        instance?.takeIf { context == null || context == cachedContext } ?: run {
          // Initialize context if provided
          cachedContext = context
            ?: cachedContext
            ?: throw IllegalArgumentException("ReactApplicationContext is required for the first initialization")

          LoggerModule(cachedContext!!).also {
            instance = it
          }
        }
      }
    }
  }


  fun getLogger(scope: String): Logger {
    return Logger(scope, this)
  }

  /**
   * Sends an "emitLog" event with scope, level, message and a nullable context to JavaScript
   * through the stored context.
   */
  fun emitLog(scope: String, level: String, message: String, context: WritableMap?) {
    val log = Arguments.createMap()
    log.putString("scope", scope)
    log.putString("level", level)
    log.putString("message", message)
    log.putMap("context", context)

    this.context
      .getJSModule(
        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
      )
      .emit("emitLog", log)
  }

  override fun getName(): String {
    return "LoggerModule"
  }

  @ReactMethod
  fun test() {

  }
}
