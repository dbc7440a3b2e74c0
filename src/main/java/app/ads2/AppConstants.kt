package app.ads2

/** Keys shared by the private folder screens. */
object AppConstants {
    /** Intent extra: the name of the private folder entry a tap opens. */
    const val KEY_PRIVATE_FOLDER_NAME = "private_folder_name"
}
