package app.language

/**
 * One row of the language list: the country shown beside the language, the language code that is
 * saved as SELECTED_LANGUAGE_CODE, the language's name and the country's ISO code.
 */
data class LanguageItem(
    val country: String,
    val code: String,
    val name: String,
    val countryCode: String,
)
