package app.log

import android.content.Context
import android.util.Log
import app.gson.GsonHolder
import app.helper.isDevEnv
import app.network.NetworkManager
import app.observer.BaseObserver
import bf.a_2
import bf.f_2
import bf.j_2
import bf.l_2
import com.control.yun.network.BaseResponse
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.toDate
import fh.q_2
import jh.g_2
import network.rx.subscribeOnIo
import uc.a0_2
import vf.y0_2
import xh.t_2
import java.io.File
import java.util.Comparator

//==
//== 日志工具
object LogHelper {
    const val TAG = "LogHelper"

    @JvmField
    val gson = GsonHolder.getGson().y().E().r().C(a0_2.BIG_DECIMAL).D(a0_2.BIG_DECIMAL).f()

    //==
    //== 记录info日志
    @JvmStatic
    fun logInfo(info: String?) {
        j_2.e(info ?: "")
    }

    @JvmStatic
    fun logInfo(tag: String, info: String?) {
        j_2.k(tag).j(info ?: "")
    }

    //==
    //== 记录debug日志
    @JvmStatic
    fun logDebug(info: String?) {
        j_2.d(info ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String, info: String?) {
        j_2.k(tag).g(info ?: "")
    }

    @JvmStatic
    fun logWarn(info: String?) {
        j_2.g(info ?: "")
    }

    @JvmStatic
    fun logError(info: String?, error: Throwable?) {
        j_2.f(error, info ?: "")
    }

    @JvmStatic
    fun logWarn(tag: String, info: String?) {
        j_2.k(tag).e(info ?: "")
    }

    @JvmStatic
    fun logAssert(info: String?) {
        j_2.l(info ?: "")
    }

    @JvmStatic
    fun logPrintln(tag: String, info: String?) {
        j_2.i(Log.INFO, tag, info, null)
    }

    @JvmStatic
    fun logJson(tag: String, info: String?) {
        // Null or empty input logs nothing.
        if (info == null || info.isEmpty()) {
            return
        }

        try {
            logEmptyTagged(tag, gson.C(gson.o(info, Any::class.java)))
        } catch (err: Exception) {
            // Any exception from the conversion falls back to logging the original text unchanged.
            logEmptyTagged(tag, info)
        }
    }


    @JvmStatic
    fun initLogger(context: Context) {
        val adapter = when {
            // Debuggable builds and the dev environment get the first adapter. All other builds
            // print through Log.println, with a null tag replaced by "NO_TAG".
            App.isDebuggable() || isDevEnv(App.instance) -> {
                l_2.k()
                    .c(5)
                    .a()!!
            }

            else -> f_2 { priority, tag, message ->
                Log.println(priority, tag ?: "NO_TAG", message)
            }
        }
        j_2.a(object : a_2(adapter) {
            // Answers true for every priority and tag.
            override fun b(priority: Int, tag: String?): Boolean {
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
    fun uploadBatch(minDate: String? = null, maxDate: String? = null): y0_2<BaseResponse<List<BaseResponse<Any>>>> {
        // 将字符串日期转换为时间戳
        val minStamp = minDate?.toDate()?.time
        val maxStamp = maxDate?.toDate()?.time
        val startTime = System.currentTimeMillis()
        var sources: MutableList<y0_2<BaseResponse<Any>>> = arrayListOf()
        return y0_2.u2(sources) { list ->
            val successList = list.filterIsInstance<BaseResponse<*>>().filter { it.isSuccess }
            val success = successList.size
            // The total is the number of sources, not of results, and success counts only results
            // that are BaseResponse with isSuccess set.
            val total = sources.size

            val endTime = System.currentTimeMillis()
            val res = BaseResponse<List<BaseResponse<Any>>>()
            res.data = list.asIterable().map { it as BaseResponse<Any> }
            when {
                // This is checked before success == 0, so with no sources (0 of 0) the result is
                // marked as all succeeded.
                success == total -> {
                    res.setSuccess("全部上传成功")
                }
                success == 0 -> {
                    // Only the message is set here; success is not set.
                    res.msg = "全部上传失败"
                }
                else -> {
                    // With 3 of 5 succeeding, the message reads "部分上传成功，3/5成功".
                    res.setSuccess("部分上传成功，${success}/${total}成功")
                }
            }
            res
        }.subscribeOnIo()
    }

    private fun collectFilesInRange(
        startTime: Long, range: Long, file: File, list: MutableList<y0_2<BaseResponse<Any>>>
    ) {
        if (file.isDirectory) {
            // listFiles returns null when the directory cannot be read. Sorting is skipped for
            // null or single-entry listings.
            val files = file.listFiles()
            if (files != null && files.size > 1) {
                q_2.h4(files, object : Comparator<File> {
                    override fun compare(o1: File, o2: File): Int {
                        return g_2.l(o2.lastModified(), o1.lastModified())
                    }
                })
            }
            if (files != null) {
                for (childFile in files) {
                    collectFilesInRange(startTime, range, childFile, list)
                }
            }
        } else if (file.isFile && t_2.h0(file) != 
            "zip") {
            val lastModifiedTime = file.lastModified()
            // Both bounds are inclusive, and range is compared as an absolute timestamp, not a
            // duration.
            if (startTime <= lastModifiedTime && lastModifiedTime <= range) {
                list.add(NetworkManager.createLogObservable(file))
            }
        }
    }

    /**
     * 订阅并执行批量上传
     */
    @JvmStatic
    fun uploadBatchAsync(minDate: String? = null, maxDate: String? = null) {
        uploadBatch(minDate, maxDate)
            .a(object : BaseObserver<Any>(false) {
                override fun onSuccess(data: Any?) {
                }

                override fun onFailure(msg: CharSequence?) {
                }

                override fun onFinish() {
                }

                // The result is not handed back to the caller, and the callbacks take no action.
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
