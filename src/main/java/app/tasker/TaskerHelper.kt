/*
 * Schedules repeating alarms that fire either a broadcast receiver or a service, and keeps a
 * record of each one in TaskerStore's key-value store so it can be cancelled later.
 * scheduleRepeating works out the next time the given hour and minute occur and saves a TaskerInfo
 * under "tasker_<requestCode>". It then registers an RTC_WAKEUP repeating alarm whose
 * PendingIntent comes from createBroadcastIntent or createServiceIntent. cancelTasks reads those
 * records back, rebuilds matching PendingIntents, cancels them in AlarmManager and then deletes
 * every matched record. The two setRepeating wrappers fix the task type and default the interval
 * to one day.
 */
package app.tasker

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.gson.take
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.tasker.TaskerInfo
import java.util.Calendar
import java.util.Objects

/**
 * Stateless helper: the only state it shares between scheduling and cancelling is the records in
 * TaskerStore.
 */
object TaskerHelper {

    /**
     * 取消所有 Tasker 定时任务。
     */
    fun cancelTasks(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 获取所有 Tasker 相关键并过滤
        val taskerKeys = TaskerStore.mmkv().allKeys()
            ?.filter { it.contains("tasker_") }

        // 遍历所有匹配的键
        taskerKeys?.forEach { key ->
            val taskerInfo: TaskerInfo? = TaskerStore.mmkv().decodeParcelable(key, TaskerInfo::class.java)
            // Keys are matched with contains, not as a prefix, so any stored key holding "tasker_"
            // is read here; a key whose value does not decode to a TaskerInfo is skipped but is
            // still removed at the end.
            taskerInfo?.let {
                // The type string must equal one of the two literals written by scheduleRepeating;
                // any other value yields no PendingIntent, so that alarm is not cancelled even
                // though its record is deleted.
                val taskerType = it.type
                val requestCode = it.requestCode
                val taskBundle = it.data

                // AlarmManager.cancel removes alarms whose Intent is equal under
                // Intent.filterEquals, which ignores extras, so rebuilding the Intent for the same
                // component class with the same request code is enough to find the alarm.
                val pendingIntent: PendingIntent? = when (taskerType) {
                    // 广播接收器任务
                    "TaskerBroadcastReceiver" -> {
                        // The cast holds only because scheduleRepeating stores this type string
                        // after checking the class with isAssignableFrom.
                        @Suppress("UNCHECKED_CAST")
                        createBroadcastIntent(
                            context = context,
                            requestCode = requestCode,
                            task = it.task as Class<out TaskerBroadcastReceiver>,
                            data = taskBundle,
                            flag = PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    }

                    "TaskerService" -> {
                        @Suppress("UNCHECKED_CAST")
                        createServiceIntent(
                            context = context,
                            requestCode = requestCode,
                            task = it.task as Class<out TaskerService>,
                            data = taskBundle,
                            flag = PendingIntent.FLAG_CANCEL_CURRENT
                        )

                    }

                    else -> null
                }

                // 取消对应的任务
                pendingIntent?.let { intent ->
                    it.task.simpleName
                    Objects.toString(taskBundle)
                    alarmManager.cancel(intent)
                }
            }
        }

        // 清除所有已取消任务的存储信息
        TaskerStore.mmkv().removeValuesForKeys(taskerKeys?.toTypedArray())
    }

    /**
     * 创建广播任务的 PendingIntent。
     */
    fun createBroadcastIntent(
        context: Context = App.getApplication<Application>(),
        requestCode: Int,
        task: Class<out TaskerBroadcastReceiver>,
        data: Bundle,
        flag: Int = PendingIntent.FLAG_UPDATE_CURRENT
    ): PendingIntent {
        // The Intent names the component class explicitly. With the default FLAG_UPDATE_CURRENT,
        // an existing PendingIntent with the same request code and class keeps its identity and
        // gets its extras replaced by data.
        return PendingIntent.getBroadcast(context, requestCode, Intent(context, task).putExtras(data), flag)
    }

    /**
     * 创建服务任务的 PendingIntent。
     */
    fun createServiceIntent(
        context: Context = App.getApplication<Application>(),
        requestCode: Int,
        task: Class<out TaskerService>,
        data: Bundle,
        flag: Int = PendingIntent.FLAG_UPDATE_CURRENT
    ): PendingIntent {
        // From API 26 the service is started as a foreground service, which the platform expects
        // to call startForeground soon after it starts. The !! throws if the factory returns null,
        // which happens only when FLAG_NO_CREATE is passed and no matching PendingIntent exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(context, requestCode, Intent(context, task).putExtras(data), flag)!!
        } else {
            PendingIntent.getService(context, requestCode, Intent(context, task).putExtras(data), flag)!!
        }
    }

    /**
     * 定时任务核心逻辑封装
     * @param context 上下文
     * @param hour 任务执行时间的小时部分，24小时制
     * @param minute 任务执行时间的分钟部分
     * @param requestCode 任务的唯一标识码
     * @param task 需要执行的任务类，继承自TaskBase
     * @param data 传递给任务的数据包
     * @param intervalMillis 任务重复执行的时间间隔
     */
    fun scheduleRepeating(
        context: Context,
        hour: Int,
        minute: Int,
        intervalMillis: Long,
        requestCode: Int,
        task: Class<out TaskBase>,
        data: Bundle
    ) {
        // 初始化AlarmManager
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 创建日历实例，并设置为当前时间
        val calendar: Calendar = Calendar.getInstance().apply {
            // Builds today's date at the requested hour and minute, with seconds and milliseconds
            // set to zero.
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)  // 设置小时部分
            set(Calendar.MINUTE, minute)     // 设置分钟部分
            set(Calendar.SECOND, 0)          // 设置秒数部分为0
            set(Calendar.MILLISECOND, 0)     // 设置毫秒数部分为0
        }

        // 检查设置的时间是否在当前时间之前，如果是则调整为第二天的同一时间
        if (calendar.before(Calendar.getInstance())) {
            // For example, at 14:30 a request for 09:00 gives today 09:00, which is in the past,
            // so it becomes tomorrow 09:00; a request for 15:00 stays today.
            calendar.add(Calendar.DATE, 1)
        }

        // 判断任务类型，并根据不同类型创建PendingIntent
        when {
            // 如果是TaskerBroadcastReceiver类型的任务
            TaskerBroadcastReceiver::class.java.isAssignableFrom(task) -> {
                // 保存任务信息
                TaskerStore.mmkv().encode(
                    "tasker_${requestCode}",
                    TaskerInfo(
                        requestCode,
                        data,
                        hour,
                        minute,
                        intervalMillis,
                        "TaskerBroadcastReceiver",
                        task
                    )
                )

                task.simpleName
                data.take()

                // Reusing a request code overwrites the stored record. Setting an alarm with an
                // equal PendingIntent replaces the earlier alarm, so rescheduling a code updates
                // it instead of adding a second alarm. Since API 19 repeating alarms are inexact,
                // so firing times can drift.
                @Suppress("UNCHECKED_CAST")
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intervalMillis,
                    createBroadcastIntent(
                        context = context,
                        requestCode = requestCode,
                        task = task as Class<out TaskerBroadcastReceiver>,
                        data = data
                    )
                )
            }

            // 如果是TaskerService类型的任务
            TaskerService::class.java.isAssignableFrom(task) -> {
                // 保存任务信息
                TaskerStore.mmkv().encode(
                    "tasker_${requestCode}",
                    TaskerInfo(
                        requestCode,
                        data,
                        hour,
                        minute,
                        intervalMillis,
                        "TaskerService",
                        task
                    )
                )
                task.simpleName
                data.take()
                // Same steps as the broadcast branch. A task class that subclasses neither type
                // matches no branch, so nothing is stored or scheduled.
                @Suppress("UNCHECKED_CAST")
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intervalMillis,
                    createServiceIntent(
                        context = context,
                        requestCode = requestCode,
                        task = task as Class<out TaskerService>,
                        data = data
                    )
                )
            }
        }
    }

    /**
     * @param context 应用上下文，用于获取系统服务
     * @param hour 设置任务执行的小时部分
     * @param minute 设置任务执行的分钟部分
     * @param requestCode 用于区分不同任务的唯一标识码
     * @param task 需要执行的任务类
     * @param data 传递给任务的数据包
     * @param intervalMillis 任务重复执行的时间间隔，默认为一天
     */
    @JvmName(name = "setRepeatingTaskerBroadcastReceiver")
    fun setRepeatingTaskerBroadcastReceiver(
        context: Context,
        hour: Int,
        minute: Int,
        requestCode: Int,
        task: Class<out TaskerBroadcastReceiver>,
        data: Bundle,
        intervalMillis: Long = AlarmManager.INTERVAL_DAY
    ) = scheduleRepeating(
        context, hour, minute, intervalMillis, requestCode, task, data
    )

    /**
     * Thin wrapper that limits the task to TaskerService subtypes; the interval defaults to
     * AlarmManager.INTERVAL_DAY.
     */
    @JvmName(name = "setRepeatingTaskerService")
    fun setRepeatingTaskerService(
        context: Context,
        hour: Int,
        minute: Int,
        requestCode: Int,
        task: Class<out TaskerService>,
        data: Bundle,
        intervalMillis: Long = AlarmManager.INTERVAL_DAY
    ) = scheduleRepeating(
        context, hour, minute, intervalMillis, requestCode, task, data
    )
}
