package com.elrator.player.command

import java.io.IOException
import kotlin.concurrent.thread

class CommandUtils {
  /**
   * Runs the command through `sh -c`, or `su -c` when superuser is set. It fails when it exits
   * non-zero or can't be started; error holds its stderr, or null when there is none.
   */
  fun runCommand(command: String, superuser: Boolean): CommandResult {
    val process =
        try {
          ProcessBuilder(if (superuser) "su" else "sh", "-c", command).start()
        } catch (e: IOException) {
          return CommandResult(failed = true, out = "", error = e.message)
        }
    // stderr is read beside stdout, so neither pipe fills up and blocks the command.
    var error = ""
    val errorReader = thread { error = process.errorStream.bufferedReader().readText() }
    val out = process.inputStream.bufferedReader().readText()
    errorReader.join()
    return CommandResult(failed = process.waitFor() != 0, out = out, error = error.ifEmpty { null })
  }
}
