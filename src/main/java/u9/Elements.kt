package u9

/** A list of HTML elements that selectors and attribute reads run over. */
typealias e_2 = org.jsoup.select.Elements
