package I4

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom-sheet dialogs. */
open class n_2 : BottomSheetDialogFragment()

/** A bottom-sheet dialog in the given style; f() is its sheet's behaviour. */
open class m_2(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun f(): BottomSheetBehavior<FrameLayout> = behavior
}
