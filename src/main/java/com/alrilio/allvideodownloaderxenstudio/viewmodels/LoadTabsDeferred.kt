package com.alrilio.allvideodownloaderxenstudio.viewmodels

/**
 * Loads the tabs
 *
 */
internal fun loadTabsDeferred(model: MainViewModel) {
    // Not suspend, unlike the bookmark and history loaders, so callable anywhere.
    model.loadTabs()
}
