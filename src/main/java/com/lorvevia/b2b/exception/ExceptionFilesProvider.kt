/*
 * Serves registered files read-only to other apps through content URIs. Only the first path
 * segment, the index, finds the file; the name segment is for display. The index map is static and
 * guarded by its own lock, so every provider instance and every thread share it.
 */
package com.lorvevia.b2b.exception

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Lends the crash report attachments (screenshot, event log, system log) to the app that sends the
 * report. Each file is registered under an index and read through content://AUTHORITY/index/name.
 */
class ExceptionFilesProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "com.lorvevia.b2b.exception.files"

        /**
         * Entries are never removed; registering the same index again replaces its file.
         */
        private val files = HashMap<Int, File>()

        /** Registers the file at [path] under [index] (replacing an earlier one) and returns its Uri. */
        @JvmStatic
        fun setFilePath(index: Int, path: String): Uri {
            val file = File(path)
            synchronized(files) { files[index] = file }
            // Index 2 and path a/b/log.txt give the path segments 2 and log.txt.
            return Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath(index.toString()).appendPath(file.name).build()
        }

        private fun fileOf(uri: Uri): File? {
            // A missing or non-numeric first segment gives null.
            val index = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: return null
            return synchronized(files) { files[index] }
        }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? {
        val file = fileOf(uri) ?: return null
        // Any extension other than png, ignoring case, is reported as text/plain.
        return if (file.extension.equals("png", true)) "image/png" else "text/plain"
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri)
        // An unknown index, a missing file or a directory all throw FileNotFoundException.
        if (file == null || !file.isFile) throw FileNotFoundException(uri.toString())
        // Opened read-only, whatever mode was asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val file = fileOf(uri) ?: return null
        // Without a projection, the display name and size columns are returned.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = MatrixCursor(columns)
        // A single row; requested columns other than name and size get null.
        cursor.addRow(columns.map {
            when (it) {
                OpenableColumns.DISPLAY_NAME -> file.name
                OpenableColumns.SIZE -> file.length()
                else -> null
            }
        })
        return cursor
    }

    /**
     * Writes are refused: insert returns null, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ) = 0
}
