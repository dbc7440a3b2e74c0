package g0;

import android.content.Context;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * Loads the emoji font: [a] context, [d] lock, [h] the callback (cleared once done), [c] fetches
 * the font, [b] ends the load.
 */
public final class r_2 {
    public final Context a;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;
    private final FontRequest request;

    public r_2(Context context, FontRequest request, EmojiCompat.MetadataRepoLoaderCallback callback) {
        a = context.getApplicationContext();
        this.request = request;
        h = callback;
    }

    /** The first font the provider gives; throws when it gives none. */
    public FontsContractCompat.FontInfo c() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    /** Ends the load: the callback is dropped, so it runs at most once. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
