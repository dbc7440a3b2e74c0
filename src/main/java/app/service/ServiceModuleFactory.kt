package app.service

import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService

/**
 * The Koin definition of the download service, which MultiActionFunction 24 registers beside
 * ModuleFactory's: kind 0 builds the DownloadManagerService. Like ModuleFactory, p1 is the scope
 * and p2 the parameters.
 */
class ServiceModuleFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = DownloadManagerService()
}
