/*
 * Joins two strings; a null argument becomes the text "null".
 */
package app.text;

/** String helpers. */
public final class StringFormatter {
    private StringFormatter() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
