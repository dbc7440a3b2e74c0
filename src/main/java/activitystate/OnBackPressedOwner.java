package activitystate;

import androidx.lifecycle.B_2;

/**
 * Adds only getOnBackPressedDispatcher to B_2. Implementers must return their dispatcher.
 */
public interface OnBackPressedOwner extends B_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
