/*
 * Holds two fragment actions chosen by kind. Kind 0 opens this app's system details settings
 * through the fragment's intentLauncher; it serves as the permission dialog's action. Other kinds
 * hide the loading view; this serves as the list adapter's callback.
 */
package app.download.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class OpenSettingsAction(val owner: DownloadFragment2, val kind: Int) : Function0<Unit> {
    override fun invoke() {

        when (kind) {
            0 -> {
                val button = owner
                // The settings screen expects a package: URI naming the app.
                var edit = StringBuilder("package:")
                val editor = button.mContext
                val etSearch = editor?.packageName
                edit.append(etSearch)
                val edit1 = edit.toString()
                val binding = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse(edit1)
                }
                button.intentLauncher.launch(binding)
            }

            else -> {
                val button = owner
                button.binding!!.loadingView.visibility = View.GONE
            }
        }

    }
}
