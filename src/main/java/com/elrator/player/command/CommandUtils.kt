package com.elrator.player.command

class CommandUtils {
  /**
   * Every call returns failed with empty output and ignores superuser.
   */
  fun runCommand(command: String, superuser: Boolean): CommandResult {
    return CommandResult(failed = true, out = "", error = "Not implemented")
  }
}
