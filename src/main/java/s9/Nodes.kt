package s9

/** A parsed HTML page. */
typealias g_2 = org.jsoup.nodes.Document

/** An HTML element of a parsed page. */
typealias l_2 = org.jsoup.nodes.Element
