package app.debug

import app.log.LogHelper

/** Debug-level log line (LogHelper.logDebug). */
fun log(msg: String) = LogHelper.logDebug(msg)
