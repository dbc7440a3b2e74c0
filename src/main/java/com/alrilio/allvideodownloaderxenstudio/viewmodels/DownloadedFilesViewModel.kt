package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException

class DownloadedFilesViewModel(private val fileRepository: FileRepository) : ViewModel() {

    private val _downloadedFiles = MutableLiveData<List<File>>(emptyList())
    val downloadedFiles: LiveData<List<File>> = _downloadedFiles

    // Latest list handed to postValue, so calls made before it is dispatched build on each other.
    // Guarded by this instance's monitor.
    private var latestFiles: List<File> = emptyList()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading


    fun loadFiles(appFolder: File) {
        viewModelScope.launch {
            // toList collects the whole flow first, so observers receive one complete list rather
            // than partial updates.
            _isLoading.postValue(true)
            // Load files
            val files = fileRepository.getVideoFiles(appFolder).toList()

            synchronized(this@DownloadedFilesViewModel) {
                latestFiles = files
                _downloadedFiles.postValue(files)
            }
            _isLoading.postValue(false)
        }
    }

    @Synchronized
    fun addNewFile(file: File) {


        val currentFiles = latestFiles.toMutableList()

        // Missing files and duplicates are skipped. File equality compares paths. The newest file
        // goes to index 0.
        if (file.exists() && !currentFiles.contains(file)) {
            currentFiles.add(0, file) // Add as the first item

            // Update LiveData
            latestFiles = currentFiles
            _downloadedFiles.postValue(currentFiles)
        }

    }

    @Synchronized
    fun updateFile(updatedFile: File, position: Int) {
        val currentFiles = latestFiles.toMutableList()

        Log.e("newFileAdded123", "updateFileIndex: $position" )
        // -1 is the "not found" result of findFilePositionByMetadata. Any other out-of-range
        // position throws IndexOutOfBoundsException.
        if (position != -1) {

            currentFiles[position] = updatedFile
            // Update LiveData
            latestFiles = currentFiles
            _downloadedFiles.postValue(currentFiles)

        }


    }
    fun getFileUniqueIdentifier(file: File): String {
        return try {
            // canonicalPath resolves ".." and symlinks; if that fails, absolutePath is used
            // instead.
            file.canonicalPath
        } catch (e: IOException) {
            file.absolutePath
        }
    }

    fun findFilePositionByMetadata(newFile: File): Int {
        _downloadedFiles.value?.forEachIndexed { index, file ->
            if (file.length() == newFile.length()) {
                if (getFileUniqueIdentifier(file) == getFileUniqueIdentifier(newFile)) {
                    return index
                }
            }
        }
        return -1
    }


    @Synchronized
    fun removeFile(file: File) {
        val currentFiles = latestFiles.toMutableList()
        // Removal uses File equality; if the file is absent, the list is reposted unchanged.
        currentFiles.remove(file)
        latestFiles = currentFiles
        _downloadedFiles.postValue(currentFiles)
    }

    @Synchronized
    fun renameFile(oldFile: File, newName: String) {


        // Only the list entry changes; nothing on disk is renamed here. newName is resolved in the
        // old file's directory.
        val newFile = File(oldFile.parent, newName)

        // Find the index of the old file in the current list
        val currentFiles = latestFiles.toMutableList()
        // This matches by absolutePath, so "a/../b" and "b" are treated as different files.
        val index = currentFiles.indexOfFirst { it.absolutePath == oldFile.absolutePath }

        Log.d("renameFile", "renameFile: $index - $oldFile")

        // Check if the file was found
        if (index != -1) {

            // Replace the old file with the new file in the list
            currentFiles[index] = newFile

            // Update the LiveData with the new list

            latestFiles = currentFiles
            _downloadedFiles.postValue(currentFiles)
            // Debugging
            Log.d("renameFile", "Updated List: ${_downloadedFiles.value}")

        }
    }
}
