package app.gson

import android.os.Bundle

/** The bundle's entries as a JSON object (each value as its text), e.g. for a log line. */
fun Bundle.take(): String =
    GsonHolder.getGson().toJson(keySet().associateWith { @Suppress("DEPRECATION") get(it)?.toString() })
