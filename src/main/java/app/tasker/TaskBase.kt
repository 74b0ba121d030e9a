package app.tasker

import android.app.Service
import android.content.BroadcastReceiver

/**
 * A task TaskerHelper can run on a daily alarm: a TaskerBroadcastReceiver or a TaskerService
 * subclass, declared in the manifest by the app that uses it.
 */
interface TaskBase

/** Runs its task in onReceive when the alarm's broadcast arrives. */
abstract class TaskerBroadcastReceiver : BroadcastReceiver(), TaskBase

/** Started by the alarm; from Android O on it must call startForeground soon after it starts. */
abstract class TaskerService : Service(), TaskBase
