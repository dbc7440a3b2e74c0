/*
 * Lists media files from one directory as a cold flow that runs on the IO dispatcher. Each method
 * reads the directory once, sorts it newest first, keeps plain files whose extension is in a fixed
 * set, and emits them in batches of ten with a 100 ms pause after each full batch. Any files left
 * over are emitted at the end. getVideoFiles emits the File objects ordered by creation time,
 * while getPrivateFolders wraps each one in a PrivateFolders ordered by last-modified time.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

class FileRepository {

    private val appFolder = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "VideoDownloader"
    )

    @SuppressLint("NewApi")
    fun getVideoFiles(appFolder: File): Flow<File> = flow {
        val foldersToEmit = mutableListOf<File>()

        // listFiles returns null when the path is not a readable directory, and then nothing is
        // emitted. Creation time comes from java.nio attributes, which the NewApi suppression
        // covers.
        appFolder.listFiles()?.filter { it.isFile }?.sortedByDescending {
            Files.readAttributes(it.toPath(), BasicFileAttributes::class.java)
                .creationTime()
                .toMillis()
        }?.forEach {
            // The match is case-sensitive, so "clip.MP4" is skipped.
            if (it.extension in listOf(
                    "mp4",
                    "avi",
                    "mkv",
                    "ts",
                    "mp3",
                    "wav",
                    "flac","jpg", "jpeg", "png", "gif", "bmp"
                )
            ) {
                foldersToEmit.add(it)
                // With 25 matching files, ten are emitted, then a pause, ten more, another pause,
                // and the last five at the end.
                if (foldersToEmit.size >= 10) {
                    foldersToEmit.forEach { folder -> emit(folder) }
                    foldersToEmit.clear()
                    delay(100) // Adjust delay as necessary
                }
            }
        }
        foldersToEmit.forEach { folder -> emit(folder) }
    }.flowOn(Dispatchers.IO)

    fun getPrivateFolders(path: String): Flow<PrivateFolders> = flow {
val foldersToEmit= mutableListOf<PrivateFolders>()
        val directory = File(path)
        Log.d("getPrivateFolders", "getPrivateFolders: ${directory.listFiles()?.size}")
        directory.listFiles()
            ?.sortedByDescending { it.lastModified() } // Sort files
            ?.forEach { file ->
                Log.d("getPrivateFolders", "getPrivateFolders: $file")
                if (file.isFile) {
                    // Unlike getVideoFiles, this set leaves out "ts".
                    if (file.extension in listOf(
                            "mp4", "avi", "mkv", "mp3", "wav", "flac",
                            "jpg", "jpeg", "png", "gif", "bmp"
                        )
                    ) {
                        // The size text comes from DownloadUtils. The other fields get empty
                        // strings and false.
                        val folder = PrivateFolders(
                            file.name,
                            file.absolutePath,
                            "",
                            DownloadUtils.getFileSizeText(file),
                            "",
                            false
                        )
                        Log.d("getPrivateFolders", "fileAdded: ${file.name}")
                        foldersToEmit.add(folder)
                        if (foldersToEmit.size >= 10) {
                            foldersToEmit.forEach { folder1 -> emit(folder1) }
                            foldersToEmit.clear()
                            delay(100)
                        }
                    }
                }
            }
        Log.d("getPrivateFolders", "foldersToEmit: ${foldersToEmit.size}")
        // This emits the remainder of fewer than ten, which may be none.
        foldersToEmit.forEach { emit(it) }
    }.flowOn(Dispatchers.IO)
}
