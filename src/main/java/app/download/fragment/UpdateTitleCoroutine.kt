/*
 * Writes the duration text into the secondWebView view. Call it on the main thread, with the
 * fragment's binding set.
 */
package app.download.fragment

import android.widget.TextView
import kotlin.jvm.internal.Ref

suspend fun UpdateTitleCoroutine(fragment: DownloadFragment2, textHolder: Ref.ObjectRef<String>) {

    val b = fragment.binding!!

    (b.secondWebView as TextView).text = textHolder.element
}
