package app.tasker

import com.tencent.mmkv.MMKV

/**
 * The MMKV store that TaskerHelper keeps its scheduled tasks in ("tasker_<requestCode>" keys).
 */
object TaskerStore {
    fun mmkv(): MMKV = MMKV.mmkvWithID("tasker")
}
