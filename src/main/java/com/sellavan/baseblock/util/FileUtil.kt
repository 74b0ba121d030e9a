package com.sellavan.baseblock.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtil {
    /**
     * A file holding the Uri's content: a file:// Uri gives its own file; a content:// Uri (e.g. a
     * picked or captured picture) is copied into the cache directory under a name of its own, so a
     * captured picture that already lives in the cache is not truncated by copying it onto itself.
     * Null when it cannot be read.
     */
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        uri ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }
        }
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "${System.currentTimeMillis()}"
        val target = File(context.cacheDir, "picked_$name")
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        } catch (e: Exception) {
            null
        }
    }

    /** Deletes the file, or the directory with everything in it; null does nothing. */
    fun deleteFile(file: File?) {
        file?.deleteRecursively()
    }
}
