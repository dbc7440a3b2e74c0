/*
 * Wraps text in Unicode directional marks so it keeps its own direction inside a left-to-right or
 * right-to-left context. unicodeWrap estimates the text's overall direction. It then calls
 * getEntryDirection and getExitDirection, which scan forward from the start and backward from the
 * end for the first deciding strong character, to choose whether to add an LRM or RLM before and
 * after. Both scans return -1 for left-to-right, 1 for right-to-left and 0 when nothing decides.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

import app.tasks.JsonWriter;

public final class BidiFormatter {
    static {
        JsonWriter defaultHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    }

    /**
     * U+200E and U+200F, the Unicode left-to-right and right-to-left marks.
     */
    public static final String LRM_STRING = Character.toString((char) 8206);
    public static final String RLM_STRING = Character.toString((char) 8207);

    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false);

    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    public final boolean isRtlContext;

    public BidiFormatter(boolean isRtlContext) {
        JsonWriter defaultHeuristic = TextDirectionHeuristicsCompat.LTR;
        this.isRtlContext = isRtlContext;
    }

    // Directionality values: 0 = L, 1 = R, 2 = AL, 9 = BN, 14/15 = LRE/LRO, 16/17 = RLE/RLO, 18 = PDF.
    public static int getEntryDirection(CharSequence charSequence) {
        TextDirectionalityEstimator textDirectionalityEstimator = new TextDirectionalityEstimator(charSequence);
        textDirectionalityEstimator.position = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDirection = 0;
        int embeddingLevel = 0;
        // The forward scan stops at the first strong L, R or AL character at embedding level 0,
        // which returns at once, or when a character inside an embedding sets
        // firstNonEmptyEmbeddingLevel.
        while (true) {
            int position = textDirectionalityEstimator.position;
            if (position >= textDirectionalityEstimator.length || firstNonEmptyEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = textDirectionalityEstimator.text;
            byte directionality;
            // A high surrogate is read as a whole code point and the position moves past both
            // chars; other chars below U+0700 use the estimator's cached table.
            if (Character.isHighSurrogate(textDirectionalityEstimator.lastChar = text.charAt(position))) {
                int codePoint = Character.codePointAt(text, textDirectionalityEstimator.position);
                textDirectionalityEstimator.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                textDirectionalityEstimator.position++;
                char lastChar = textDirectionalityEstimator.lastChar;
                if (lastChar < '\u0700') {
                    directionality = TextDirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingLevelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingLevelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingLevelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for strong characters inside an embedding and for classes the switch does
            // not handle; at level 0 this stores 0 and the loop goes on.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel != 0) {
            // If the last embedding code seen opened the level, its direction is the answer; after
            // a PDF it is 0, and the scan walks back instead. Example: LRE, RLE, PDF, then an L
            // letter leaves level 1 and direction 0; walking back, the letter is skipped, PDF
            // raises the level to 2, RLE does not match 1 and lowers it to 1, and LRE matches and
            // returns -1.
            if (embeddingLevelDirection != 0) {
                return embeddingLevelDirection;
            }
            while (textDirectionalityEstimator.position > 0) {
                switch (textDirectionalityEstimator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty text, or text of only weak, neutral or BN characters outside embeddings, gives 0.
        return 0;
    }

    public static int getExitDirection(CharSequence charSequence) {
        TextDirectionalityEstimator textDirectionalityEstimator = new TextDirectionalityEstimator(charSequence);
        textDirectionalityEstimator.position = textDirectionalityEstimator.length;
        int embeddingLevel = 0;
        // Restarting the scan records the current level as the last non-empty one.
        scan:
        while (true) {
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (textDirectionalityEstimator.position > 0) {
                byte directionality = textDirectionalityEstimator.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyEmbeddingLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                // A strong L inside an embedding restarts the scan to record its level. Example:
                // reading an L letter, RLE, an L letter, PDF from the end, PDF raises the level to
                // 1, the inner letter restarts with 1, and RLE matches and returns 1 even though
                // the text ends in an L letter.
                if (lastNonEmptyEmbeddingLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        JsonWriter jsonWriter = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        // Overall direction of the whole text by the first-strong heuristic; it picks the
        // heuristic used for the entry and exit tests below and decides whether to embed.
        boolean isRtl = jsonWriter.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean entryRtl = (isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, charSequence.length());
        String mark = "";
        String rlm = RLM_STRING;
        String lrm = LRM_STRING;
        boolean isRtlContext = this.isRtlContext;
        // In an LTR context an LRM is prepended when the text starts RTL; in an RTL context an RLM
        // is prepended when it does not. getEntryDirection runs only when the first test does not
        // settle it.
        spannableStringBuilder.append(!isRtlContext && (entryRtl || getEntryDirection(charSequence) == 1) ? lrm : isRtlContext && (!entryRtl || getEntryDirection(charSequence) == -1) ? rlm : "");
        if (isRtl != isRtlContext) {
            // U+202B (RLE) or U+202A (LRE) opens an embedding that matches the text, closed by
            // U+202C (PDF). Example: text found RTL in an LTR context is wrapped as RLE, text,
            // PDF, while text matching the context is added as is.
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl = (isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, charSequence.length());
        // The trailing mark follows the same rule using getExitDirection; mark stays empty when
        // neither case applies.
        if (!isRtlContext && (exitRtl || getExitDirection(charSequence) == 1)) {
            mark = lrm;
        } else if (isRtlContext && (!exitRtl || getExitDirection(charSequence) == -1)) {
            mark = rlm;
        }
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }
}
