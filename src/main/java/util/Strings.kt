/*
 * Stateless helpers that build strings with StringBuilder, compute a linear rescale, put values
 * into a HashMap, or pass joined text to EventCounters.w. When the caller passes in a builder or
 * map, the helper mutates that object.
 */
package util

import readers.BooleanSource

object Strings {
    /**
     * Shifts value so that start maps to offset, then scales the distance. For example, value 5,
     * start 2, factor 3 and offset 1 give 1 + 3 * 3 = 10.
     */
    fun scaleWithOffset(value: Float, start: Float, factor: Float, offset: Float): Float {
        return offset + (value - start) * factor
    }

    /**
     * Emits prefix, first, separator, second and suffix in that order; for example, 3, 4, "(",
     * ",", ")" gives "(3,4)".
     */
    fun formatInts(first: Int, second: Int, prefix: String, separator: String, suffix: String): String {
        return StringBuilder(prefix)
            .append(first)
            .append(separator)
            .append(second)
            .append(suffix)
            .toString()
    }

    /**
     * Uses the runtime class name of the boxed number, such as java.lang.Integer for an Int, not
     * its value.
     */
    fun concatClassName(value: Number, suffix: String): String {
        return value.javaClass.name + suffix
    }

    fun appendLong(prefix: String, value: Long): String {
        return StringBuilder(prefix)
            .append(value)
            .toString()
    }

    fun concat4(first: String, second: String, third: String, fourth: String): String {
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .toString()
    }

    fun concat5(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): String {
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .append(fifth)
            .toString()
    }

    /**
     * Appends to the caller's builder and then returns its whole contents, so any text already in
     * it is included.
     */
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder itself, so the caller can keep appending before calling toString.
     */
    fun newBuilder(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder {
        return StringBuilder(prefix)
            .append(first)
            .append(middle)
            .append(second)
            .append(suffix)
    }

    /**
     * Stores the packed color int from Color.rgb, which has alpha fully opaque; any existing entry
     * under tag is replaced.
     */
    fun putColor(red: Int, green: Int, blue: Int, color: HashMap<String, Any>, tag: String) {
        color.put(tag, android.graphics.Color.rgb(red, green, blue))
    }

    /**
     * The second argument is tag with value appended; message is passed as the first argument.
     */
    fun logIntMessage(value: Int, tag: String, message: String) {
        EventCounters.w(message, StringBuilder(tag).append(value).toString())
    }

    /**
     * If tag2 and tag3 are equal, the second put overwrites the first and only second remains.
     */
    fun putIntAndInt(first: Int, tag1: HashMap<String, Any>, tag2: String, second: Int, tag3: String) {
        tag1.put(tag2, first)
        tag1.put(tag3, second)
    }

    fun logConcat(prefix: String, suffix: String, tag: String) {
        EventCounters.w(tag, StringBuilder(prefix).append(suffix).toString())
    }

    fun appendTwoIntsAndStrings(
        builder: StringBuilder,
        first: Int,
        prefix: String,
        second: Int,
        suffix: String
    ) {
        builder.append(first)
        builder.append(prefix)
        builder.append(second)
        builder.append(suffix)
    }

    fun appendStrings(
        builder: StringBuilder,
        first: String,
        suffix: String,
        third: String,
        fourth: String
    ) {
        builder.append(first)
        builder.append(suffix)
        builder.append(third)
        builder.append(fourth)
    }

    /**
     * This map allows null values, so a null value is stored as a null entry.
     */
    fun putIntegerAndInt(tag1: HashMap<String, Any?>, tag2: String, value: Int?, second: Int, tag3: String) {
        tag1.put(tag2, value)
        tag1.put(tag3, second)
    }
    fun getBooleanChecked(reader: BooleanSource, fieldNumber: Int, fieldName: String): Boolean = reader.getBoolean(fieldNumber)

    fun putIntsByKey(first: Int, payload: HashMap<String, Any>, tag: String, second: Int, tag2: String) {
        payload.put(tag, first)
        payload.put(tag2, second)
    }

}
