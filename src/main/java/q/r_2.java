package q;

import android.os.Bundle;

/** Told how far the user has scrolled a custom tab's page (engagement signals). */
public interface r_2 {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
