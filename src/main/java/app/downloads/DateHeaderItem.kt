/*
 * ListItem subtype carrying a date string; equality compares that string.
 */
package app.downloads

data class DateHeaderItem(val date: String) : ListItem()
