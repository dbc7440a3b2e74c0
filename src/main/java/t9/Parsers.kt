package t9

/** A markup parser built on a tree builder. */
typealias D_2 = org.jsoup.parser.Parser

/** The tree builder for XML documents (keeps tag case, no HTML rules). */
typealias m1_2 = org.jsoup.parser.XmlTreeBuilder
