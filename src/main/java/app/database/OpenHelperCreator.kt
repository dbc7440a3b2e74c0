package app.database

/** Makes the open helper of a database from its configuration. */
interface OpenHelperCreator {
    fun create(configuration: DatabaseConfiguration): OpenHelper
}
