package androidx.appcompat.widget

/** A role of the app-compat widgets that BridgeHolder plays. */
interface j0_2
