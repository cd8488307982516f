package com.elrator.player.jsevaluator

import com.evgenii.jsevaluator.JsEvaluator
import com.evgenii.jsevaluator.interfaces.JsCallback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class JSEvaluatorModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  private val evaluator = JsEvaluator(reactContext)

  override fun getName(): String {
    return "JSEvaluator"
  }

  @ReactMethod
  fun evaluate(jsCode: String, promise: Promise) {
    // One evaluator serves every call. The promise is settled once from its callback, with the
    // string result or an EVALUATION_ERROR rejection.
    evaluator.evaluate(jsCode, object: JsCallback {
      override fun onResult(result: String) {
        promise.resolve(result)
      }

      override fun onError(errorMessage: String) {
        promise.reject("EVALUATION_ERROR", errorMessage)
      }
    })
  }

}
