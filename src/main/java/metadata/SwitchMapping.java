/*
 * Builds a lookup table once, at class load, from the ordinals of EnumSupport.values(9) to switch
 * case numbers 1 to 9.
 */
package metadata;

import enums.EnumSupport;

public abstract class SwitchMapping {

    // Maps enum ordinals to switch case numbers.
    public static final int[] mapping;

    static {
        // The table is sized to the enum count, and any slot not assigned below keeps Java's
        // default 0.
        int[] is = new int[EnumSupport.values(9).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals are not assigned in order: ordinal 6 becomes case 3, which shifts ordinals
            // 2 to 5 to cases 4 to 7.
            is[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
