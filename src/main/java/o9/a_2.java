package o9;

import android.os.Trace;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** HTML parsing and page fetching through jsoup, and a trace-section helper. */
public final class a_2 {
    private a_2() {
    }

    /** Parses an HTML string into a document. */
    public static Document J0(String html) {
        return Jsoup.parse(html);
    }

    /** A connection to url, to be configured and fetched by the caller. */
    public static Connection o0(String url) {
        return Jsoup.connect(url);
    }

    /** Opens a trace section named name. */
    public static void k0(String name) {
        Trace.beginSection(name);
    }
}
