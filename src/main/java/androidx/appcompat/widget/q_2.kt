package androidx.appcompat.widget

/** A role of the app-compat widgets that BridgeHolder plays. */
interface q_2
