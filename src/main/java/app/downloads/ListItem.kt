package app.downloads

/** A row of LinkAdapter's history and bookmark lists: a date header or a link. */
sealed class ListItem
