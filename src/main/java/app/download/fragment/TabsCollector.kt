/*
 * One collector class serves several jobs, and kind decides how value, target and source are cast
 * and used. Kind 0 shows a list of CreatedTabs in a TabsDialog. Kinds 1 to 3 test or act on each
 * value before passing it downstream or storing it. Any other kind turns a count into a single
 * SharingCommand.START. Every cast is unchecked, so the arguments must match the kind or emit
 * fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.download.fragment

import android.util.Log
import android.view.View
import app.binding.StyledItemBinding
import app.download.ui.TabsAdapter
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class TabsCollector(private val kind: Int, private val target: Any?, private val source: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects target to be a StyledItemBinding and source to be the TabsDialog
                // whose list gets refilled.
                val it = value as List<CreatedTabs>
                val binding = target as StyledItemBinding
                Log.d("listofTabs", "Collected Tabs: ${it.size}")
                when {
                    it.isEmpty() -> {

                        (binding.paint as View).visibility = View.VISIBLE
                        (binding.listStyle as View).visibility = View.GONE
                    }

                    else -> {
                        (binding.paint as View).visibility = View.GONE
                        (binding.listStyle as View).visibility = View.VISIBLE
                    }

                }
                (((source as TabsDialog).binding.listStyle as androidx.recyclerview.widget.RecyclerView).adapter as TabsAdapter).apply {
                    tabs.clear()
                    tabs.addAll(it.reversed())
                    notifyDataSetChanged()
                }
            }

            // Values are passed on while target's test holds; the first value that fails is not
            // forwarded and aborts the flow.
            1 -> if ((target as suspend (Any?) -> Boolean)(value)) (source as FlowCollector<Any?>).emit(
                value
            ) else throw AbortFlowException(this)
            // The first value that passes the test is kept in the ObjectRef, then the flow aborts;
            // failing values are skipped and collection goes on.
            2 -> if ((target as suspend (Any?) -> Boolean)(value)) {
                (source as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }

            3 -> {
                (source as suspend (Any?) -> Any?)(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            else -> emitWhenStarted((value as Number).toInt())
        }
    }

    /**
     * START is sent at most once, because the BooleanRef flag blocks later positive counts, and a
     * count of zero or less sends nothing. For counts 0, 2, 1 only the 2 sends START.
     */
    private suspend fun emitWhenStarted(i: Int) {
        if (i > 0 && !((target as Ref.BooleanRef).element)) {
            (target as Ref.BooleanRef).element = true
            (source as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }
}
