package sheet

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

// A bottom-sheet dialog drawn edge to edge: its EdgeToEdgeCallback pads the sheet under the status bar.
open class SheetDialog(context: Context) : BottomSheetDialog(context) {
    var edgeToEdgeCallback: EdgeToEdgeCallback? = null

    val bottomSheet: FrameLayout
        get() = findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
}
