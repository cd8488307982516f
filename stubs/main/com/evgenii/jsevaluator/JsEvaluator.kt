// Stand-in for the jsevaluator library, which no registry here serves: Rhino evaluates the code
// on the calling thread and the callback gets the result as a string, or the engine's message.
package com.evgenii.jsevaluator

import android.content.Context
import com.evgenii.jsevaluator.interfaces.JsCallback
import org.mozilla.javascript.RhinoException

/**
 * The context is ignored here, while the library builds its WebView from it.
 */
class JsEvaluator(context: Context) {
  fun evaluate(jsCode: String, callback: JsCallback) {
    val rhino = org.mozilla.javascript.Context.enter()
    val result =
        try {
          rhino.optimizationLevel = -1 // interpreted: Android can't load generated classes
          rhino.languageVersion = org.mozilla.javascript.Context.VERSION_ES6
          val value = rhino.evaluateString(rhino.initStandardObjects(), jsCode, "evaluate", 1, null)
          org.mozilla.javascript.Context.toString(value)
        } catch (e: RhinoException) {
          return callback.onError(e.message ?: e.toString())
        } finally {
          org.mozilla.javascript.Context.exit()
        }
    callback.onResult(result)
  }
}
