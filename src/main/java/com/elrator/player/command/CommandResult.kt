package com.elrator.player.command

// Data class for command results
data class CommandResult(val failed: Boolean, val out: String, val error: String?)
