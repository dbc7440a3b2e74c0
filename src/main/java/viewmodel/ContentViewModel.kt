package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import repository.Repository

// The view model a ComponentHolder's provider builds from its repositories and use cases.
class ContentViewModel(
    val videoRepository: Repository,
    val historyRepository: Repository,
    val settingsRepository: Repository,
    val downloadRepository: Repository,
    val fetchUseCase: ContentUseCase,
    val saveUseCase: ContentUseCase,
    val stateHandle: l0_2,
) : ViewModel()
