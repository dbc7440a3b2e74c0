package app.fragments.callbacks

/** The page switches that follow the main interstitial (AdShowCallbackFirst/Second) are MainFragmentSupplier's. */
typealias MainFragmentActions = MainFragmentSupplier
