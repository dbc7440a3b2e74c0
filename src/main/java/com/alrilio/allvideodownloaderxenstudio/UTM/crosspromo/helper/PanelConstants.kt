/*
 * Holds fixed string keys naming panels and screens, shared through one object instance.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

object PanelConstants {
    const val EXIT_PANEL: String = "Exitpanel"
    const val MAIN_MENU = "MainMenu"
    const val SAVE_PANEL = "Savepanel"
    const val SETTING_PANEL: String = "Settingpanel"

    /**
     * Unlike the const entries above, these vals are read through getters rather than inlined.
     */
    val FRAMES_SELECTION = "Framesselection"
    val FRAMES_SELECTION_LANDSCAPE = "FramesselectionL"

    val EDITOR_PANEL = "Editorpanel"

    val FEATURE_PANEL = "Featuredpanel"

    val COLLAGE_PANEL = "Collageanel"

}
