package injection

// The dependencies a ContentViewModel provider reads.
class ComponentHolder(
    @JvmField val videoRepository: Any?,
    @JvmField val historyRepository: Any?,
    @JvmField val settingsRepository: Any?,
    @JvmField val downloadRepository: Any?,
    @JvmField val fetchUseCase: Any?,
    @JvmField val saveUseCase: Any?,
    @JvmField val stateHandle: Any?,
)
