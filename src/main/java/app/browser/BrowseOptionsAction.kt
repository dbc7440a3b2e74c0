/*
 * Turns a callback argument into one of two actions, chosen by actionType when the object is
 * built. Type 0 posts the tapped shortcut's link to the main view model's openItem. Any other type
 * shows a RatingDialog if the fragment has a context, then removes the shortcut at the given index
 * on an IO coroutine.
 */
package app.browser

import app.dialog.RatingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import kotlin.jvm.internal.Ref

class BrowseOptionsAction(
    val fragment: HomeBrowseCustomOptionsFragment,
    val actionType: Int
) : Function1<Any, Unit> {

    override fun invoke(arg: Any) {
        when (actionType) {
            0 -> {
                // The argument's type must match actionType: a ShortCutDetails with a nonzero
                // type, or an Int with type 0, throws ClassCastException.
                val details = arg as ShortCutDetails
                (fragment.viewModel.value as MainViewModel).openItem?.postValue(details.link)
            }
            else -> {
                val index = arg as Int
                // Holder that hands the (possibly missing) dialog to the removal coroutine
                val dialogRef = Ref.ObjectRef<RatingDialog?>()
                val context = fragment.mContext
                val cancelButton = if (context != null) RatingDialog(context) else null
                dialogRef.element = cancelButton
                cancelButton?.showDialog()

                // The coroutine gets the same ref that holds the dialog, which is null when the
                // fragment had no context, so it must handle a missing dialog.
                CoroutineScope(Dispatchers.IO).launch { RemoveShortcutCoroutine(fragment, index, dialogRef).run() }
            }
        }
    }
}
