package com.elrator.player.logger

import com.facebook.react.bridge.WritableMap

/**
 * Tags each message with a fixed scope and level. The optional context map is sent as null when
 * omitted.
 */
class Logger(private val scope: String, private val loggerModule: LoggerModule) {
  fun debug(message: String, context: WritableMap? = null) {
    loggerModule.emitLog(scope, "DEBUG", message, context)
  }

  fun info(message: String, context: WritableMap? = null) {
    loggerModule.emitLog(scope, "INFO", message, context)
  }

  fun warn(message: String, context: WritableMap? = null) {
    loggerModule.emitLog(scope, "WARN", message, context)
  }

  fun error(message: String, context: WritableMap? = null) {
    loggerModule.emitLog(scope, "ERROR", message, context)
  }
}
