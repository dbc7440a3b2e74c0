/*
 * Keeps the private folder list as LiveData and changes it inside viewModelScope coroutines.
 * loadPrivateFolders replaces the whole list with what the repository flow yields for a path, and
 * brackets that with isLoading. The other methods copy the current list, edit the copy and publish
 * it with setValue. Because loadPrivateFolders publishes with postValue, an edit made right after
 * a load may still read the old list until the posted value is delivered.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders

import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch

class PrivateFilesViewModel(private val fileRepository: FileRepository) : ViewModel() {

    // LiveData for folders
    private val _privateFolders =
        androidx.lifecycle.MutableLiveData<List<PrivateFolders>>(emptyList())
    val privateFolders: androidx.lifecycle.LiveData<List<PrivateFolders>> = _privateFolders

    // Loading state with LiveData
    private val _isLoading = androidx.lifecycle.MutableLiveData<Boolean>()
    val isLoading: androidx.lifecycle.LiveData<Boolean> get() = _isLoading

    // A folder the user asked to open; the private folder screen observes it
    val openFolderEvent = androidx.lifecycle.MutableLiveData<PrivateFolders>()

    /**
     * The flow is collected to completion into a new list before a single post, so observers get
     * one update per call rather than one per folder.
     */
    fun loadPrivateFolders(path: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            _privateFolders.postValue(
                fileRepository.getPrivateFolders(path)
                    .toCollection(mutableListOf<PrivateFolders>())
            )
            _isLoading.postValue(false)
        }
    }

    /**
     * Removes only the first folder equal to the argument, and republishes even when nothing
     * matched.
     */
    fun removeFolder(folder: PrivateFolders) {
        viewModelScope.launch {
            val updatedList =
                (_privateFolders.value ?: emptyList()).toMutableList()
            updatedList.remove(folder)
            _privateFolders.value = updatedList
        }
    }

    fun addNewFolder(folder: PrivateFolders) {
        viewModelScope.launch {
            // Folders already present by equals are ignored; a new one goes to index 0, so adding
            // C to [A, B] gives [C, A, B].
            val updatedList = _privateFolders.value?.toMutableList() ?: mutableListOf<PrivateFolders>()
            if (folder !in updatedList) {
                updatedList.add(0, folder)
                _privateFolders.value = updatedList
            }
        }
    }

    fun updateFolder(updatedFolder: PrivateFolders, position: Int) {
        viewModelScope.launch {
            val updatedFolders = _privateFolders.value?.toMutableList() ?: mutableListOf()
            Log.d("PrivateFolderUpdate", "updateFolderIndex: $position")
            // Position -1 skips the update; any other value must be a valid index, and the folder
            // there is replaced in place.
            if (position != -1) {
                updatedFolders[position] = updatedFolder
                _privateFolders.value = updatedFolders
            }
        }
    }
}
