/*
 * Runs on the UI thread after a shortcut save. It dismisses the dialog held in the shared Ref and
 * reloads the stored shortcuts into the home list's adapter. Every action code does the same.
 */
package app.browser

import app.dialog.RatingDialog
import app.downloads.ShortcutAdapter as ShortCutAdapter
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import kotlin.jvm.internal.Ref

class ShortcutUiUpdater(
    private val dialog: Ref.ObjectRef<RatingDialog?>,
    private val context: HomeBrowseCustomOptionsFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                dialog.element?.dialog?.dismiss()
                context.mContext?.let {
                    // Throws if the fragment's binding is gone or its list adapter is not a
                    // ShortCutAdapter. Nothing reloads when mContext is null.
                    val adapter = context.binding!!.recyclerView.adapter as ShortCutAdapter
                    val list =
                        HomeBrowseCustomOptionsFragment.loadShortcuts(it)
                    adapter.updateShortcuts(list)
                }
            }

            else -> {
                dialog.element?.dialog?.dismiss()
                context.mContext?.let {
                    val adapter = context.binding!!.recyclerView.adapter as ShortCutAdapter
                    val list =
                        HomeBrowseCustomOptionsFragment.loadShortcuts(it)
                    adapter.updateShortcuts(list)
                }
            }
        }
    }
}
