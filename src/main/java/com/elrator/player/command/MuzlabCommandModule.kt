package com.elrator.player.command

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class MuzlabCommandModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  override fun getName(): String {
    return "CommandModule"
  }

  /**
   * Nothing is returned to the caller. The result arrives later as a "commandResult" event
   * carrying the caller's id, so JavaScript can match replies to requests.
   */
  @ReactMethod
  fun runCommand(command: String, id: String, superuser: Boolean) {
    val result = Arguments.createMap()

    val res = CommandUtils().runCommand(command, superuser)
    result.putString("id", id)
    result.putBoolean("failed", res.failed)
    result.putString("out", res.out)
    // The error may be null and is passed to JavaScript as null.
    result.putString("error", res.error)

    // Emit the result back to JavaScript
    sendEvent("commandResult", result)
  }

  private fun sendEvent(eventName: String, params: WritableMap) {
    context
      .getJSModule(
        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
      )
      .emit(eventName, params)
  }
}
