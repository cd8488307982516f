package com.elrator.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.github.kevinejohn.keyevent.KeyEventModule

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Orientation is decided by a boolean resource, so resource qualifiers can lock some devices
    // to portrait and leave others free.
    if (resources.getBoolean(R.bool.portrait_only)) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "ZvukB2BPlayer"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(
          this,
          mainComponentName,
          // If you opted-in for the New Architecture, we enable the Fabric Renderer.
          DefaultNewArchitectureEntryPoint.fabricEnabled)

  // Listen for key press
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Prevent default behavior for volume buttons
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
      keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
      // Volume keys go only to the default handling, which adjusts the volume; they are never
      // forwarded to JavaScript.
      super.onKeyDown(keyCode, event)

      // Reports the volume key as unhandled, whatever super returned.
      return false
    }

    // Every other key is passed to the JavaScript key listener, once there is one, before the
    // default handling.
    KeyEventModule.getInstance()?.onKeyDownEvent(keyCode, event)

    super.onKeyDown(keyCode, event)

    // Marks the key as handled regardless of super's result.
    return true
  }
}
