// Stand-in for the jsevaluator library's callback, which no registry here serves.
package com.evgenii.jsevaluator.interfaces

interface JsCallback {
  fun onResult(result: String)

  fun onError(errorMessage: String)
}
