/*
 * Wraps the Logger library in static helpers, configures it and uploads log files. initLogger adds
 * one adapter, choosing a pretty format with five method lines in debuggable or dev builds and
 * plain Log.println otherwise. logJson re-renders JSON text through a pretty-printing Gson.
 * uploadBatch walks the log folder, builds one upload Single per file whose modification time
 * falls in the range, zips them and folds the responses into one BaseResponse, and
 * uploadBatchAsync subscribes to it with callbacks that do nothing.
 */
package app.log

import android.content.Context
import android.util.Log
import app.gson.GsonHolder
import app.helper.isDevEnv
import app.network.NetworkManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.control.yun.network.BaseResponse
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.toDate
import com.google.gson.ToNumberPolicy
import io.reactivex.rxjava3.core.Single
import network.rx.subscribeOnIo
import observer.ResultObserver
import java.io.File
import java.util.Comparator

//==
//== 日志工具
object LogHelper {
    const val TAG = "LogHelper"

    /** The folder whose log files uploadBatch sends. */
    @JvmStatic
    val logDir: File get() = File(App.getApplication<android.app.Application>().filesDir, "log")

    /**
     * Starts from the shared GsonHolder instance. The BIG_DECIMAL policies keep numbers parsed
     * into Any exact, so 1 prints as 1 instead of 1.0 as with the default Double, and
     * serializeNulls keeps null fields in the output.
     */
    @JvmField
    val gson = GsonHolder.getGson().newBuilder().setPrettyPrinting().serializeNulls().setNumberToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).create()

    //==
    //== 记录info日志
    @JvmStatic
    fun logInfo(info: String?) {
        Logger.e(info ?: "")
    }

    /**
     * Logger.t applies the tag to the next log call only.
     */
    @JvmStatic
    fun logInfo(tag: String, info: String?) {
        Logger.t(tag).i(info ?: "")
    }

    //==
    //== 记录debug日志
    @JvmStatic
    fun logDebug(info: String?) {
        Logger.d(info ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String, info: String?) {
        Logger.t(tag).i(info ?: "")
    }

    @JvmStatic
    fun logWarn(info: String?) {
        Logger.i(info ?: "")
    }

    @JvmStatic
    fun logError(info: String?, error: Throwable?) {
        // Passing the throwable lets Logger print its stack trace along with the message.
        Logger.e(error, info ?: "")
    }

    @JvmStatic
    fun logWarn(tag: String, info: String?) {
        Logger.t(tag).e(info ?: "")
    }

    @JvmStatic
    fun logAssert(info: String?) {
        Logger.v(info ?: "")
    }

    @JvmStatic
    fun logPrintln(tag: String, info: String?) {
        Logger.log(Log.INFO, tag, info, null)
    }

    @JvmStatic
    fun logJson(tag: String, info: String?) {
        // Null or empty text logs nothing.
        if (info == null || info.isEmpty()) {
            return
        }

        // Parsing into Any and serializing again pretty-prints the text; input that is not valid
        // JSON throws and is passed on unchanged.
        try {
            logEmptyTagged(tag, gson.toJson(gson.fromJson(info, Any::class.java)))
        } catch (err: Exception) {
            logEmptyTagged(tag, info)
        }
    }


    @JvmStatic
    fun initLogger(context: Context) {
        // Debuggable or dev environments get the pretty format with five stack frames per message;
        // any other build prints the bare message, with "NO_TAG" when the tag is null.
        val adapter = when {
            App.debuggable || App.isDevEnv() -> {
                PrettyFormatStrategy.newBuilder()
                    .methodCount(5)
                    .build()!!
            }

            else -> FormatStrategy { priority, tag, message ->
                Log.println(priority, tag ?: "NO_TAG", message)
            }
        }
        Logger.addLogAdapter(object : AndroidLogAdapter(adapter) {
            // Returning true lets every priority and tag through in every build type.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })
    }

    //==
    //> upload log files

    /**
     * 批量上传日志并汇总结果
     * @param minDate 起始日期
     * @param maxDate 结束日期
     * @return 合并后的服务端结果Observable
     */
    @JvmStatic
    fun uploadBatch(minDate: String? = null, maxDate: String? = null): Single<BaseResponse<List<BaseResponse<Any>>>> {
        // 将字符串日期转换为时间戳
        val minStamp = minDate?.toDate()?.time
        val maxStamp = maxDate?.toDate()?.time
        // Read once, so the default upper bound and every file's check use the same moment.
        val startTime = System.currentTimeMillis()
        var sources: MutableList<Single<BaseResponse<Any>>> = arrayListOf()
        // A missing bound leaves that side open: no lower bound, and now as the upper one.
        collectFilesInRange(minStamp ?: 0L, maxStamp ?: startTime, logDir, sources)
        // Zip signals an error when given no sources, so an empty range starts from no results.
        val results = if (sources.isEmpty()) Single.just(arrayOf<Any>()) else Single.zip(sources) { it }
        return results.map { list ->
            val successList = list.filterIsInstance<BaseResponse<*>>().filter { it.isSuccess }
            val success = successList.size
            val total = sources.size

            val endTime = System.currentTimeMillis()
            val res = BaseResponse<List<BaseResponse<Any>>>()
            // Zip keeps source order, so data lists every response, failed ones included, in the
            // order the files were collected.
            res.data = list.asIterable().map { it as BaseResponse<Any> }
            when {
                // Branch order matters: with no files both counts are 0, so the first branch
                // reports full success. With 2 of 3 succeeding, the last branch sets success with
                // "2/3", and the all-failed branch sets only msg.
                success == total -> {
                    res.setSuccess("全部上传成功")
                }
                success == 0 -> {
                    res.msg = "全部上传失败"
                }
                else -> {
                    res.setSuccess("部分上传成功，${success}/${total}成功")
                }
            }
            res
        }.subscribeOnIo()
    }

    /**
     * Recurses from the given file. startTime is the inclusive lower bound and range is the
     * inclusive upper bound, both in epoch milliseconds.
     */
    private fun collectFilesInRange(
        startTime: Long, range: Long, file: File, list: MutableList<Single<BaseResponse<Any>>>
    ) {
        if (file.isDirectory) {
            val files = file.listFiles()
            // Each folder's entries are sorted newest first, so within a folder uploads are queued
            // from the most recently modified file down.
            if (files != null && files.size > 1) {
                files.sortWith(object : Comparator<File> {
                    override fun compare(o1: File, o2: File): Int {
                        return compareValues(o2.lastModified(), o1.lastModified())
                    }
                })
            }
            // listFiles gives null for an unreadable folder, which then adds nothing.
            if (files != null) {
                for (childFile in files) {
                    collectFilesInRange(startTime, range, childFile, list)
                }
            }
        } else if (file.isFile && file.extension != 
            "zip") {
            // Zip archives are skipped; any other file counts only if its modification time lies
            // within both bounds.
            val lastModifiedTime = file.lastModified()
            if (startTime <= lastModifiedTime && lastModifiedTime <= range) {
                list.add(NetworkManager.`createLogObservable$default`(NetworkManager.INSTANCE, file, null, 2, null) as Single<BaseResponse<Any>>)
            }
        }
    }

    /**
     * 订阅并执行批量上传
     */
    @JvmStatic
    fun uploadBatchAsync(minDate: String? = null, maxDate: String? = null) {
        // The observer's callbacks are all empty, so the caller learns nothing of the outcome.
        uploadBatch(minDate, maxDate)
            .subscribe(object : ResultObserver<Any>(false) {
                override fun onSuccess(data: Any) {
                }

                override fun onFailure(msg: CharSequence?) {
                }

                override fun onFinish() {
                }

                override fun interceptResult(t: Any): Boolean {
                    return true
                }
            })
    }

    @JvmStatic
    fun logEmptyTagged(tag: String, info: String?) {

    }

    @JvmStatic
    fun discardQuiet(info: String?) {

    }

    @JvmStatic
    fun discard(info: String?) {

    }

    fun discardTagged(tag: String, info: String?) {

    }
}
