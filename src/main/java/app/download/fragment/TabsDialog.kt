/*
 * Shows the opened tabs in a sheet with back, forward and new-tab buttons. onCreateView builds the
 * StyledItemBinding. onViewCreated then wires the clicks, installs a TabsAdapter and collects tabs
 * from MainViewModel while the view is started, refreshing the list and the empty-state text each
 * time. Buttons report a StorageKeys value through onButtonClicked and close the sheet. Picking a
 * tab calls onSwitchTab and closes the sheet, while closing a tab only calls onDeleteTab.
 */
package app.download.fragment

import androidx.viewbinding.ViewBindings
import I4.n_2
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.scope.bridge.ScopeDispatchLambda
import app.viewmodel.factory.ViewModelInitializer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.StyledItemBinding
import app.demo.ui.CallbackDispatcher as FragmentCallback
import app.dialog.ConfirmDialog
import app.download.ui.TabsAdapter
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import kotlinx.coroutines.launch

/**
 * The callbacks live only in this instance, so the no-argument form below gets empty ones;
 * groupHidden decides whether groupStyle is shown.
 */
class TabsDialog(
    val onButtonClicked: (String) -> Unit,
    private val onSwitchTab: (CreatedTabs) -> Unit,
    private val onDeleteTab: (CreatedTabs) -> Unit,
    private val groupHidden: Boolean
) : n_2(), View.OnClickListener {

    /** The form the fragment manager recreates the sheet with. */
    constructor() : this({}, {}, {}, false)

    /**
     * This is set in onCreateView and read from onViewCreated onward; reading it earlier throws,
     * because it is lateinit.
     */
    lateinit var binding: StyledItemBinding
    /**
     * The view model is created on first access. NONE skips locking, so it must only be touched
     * from one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(4, this, ScopeDispatchLambda(this, 3))() as MainViewModel }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached here (false), because the fragment manager adds the returned
        // view to container itself.
        val view = inflater.inflate(R.layout.styled_item, container, false)
        // Look up each required child; id keeps the one that is missing if the lookup fails
        var id = R.id.icon_style
        // A failed lookup jumps out of the block to the throw below, with id naming the view that
        // was missing. If every lookup succeeds, root is returned straight from onCreateView. For
        // example, a layout without list_style ends with a message naming list_style.
        run bind@{
            val iconStyle = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind
            id = R.id.badge_style
            val badgeStyle = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind
            id = R.id.divider_style
            val dividerStyle = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind
            id = R.id.group_style
            val groupStyle = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@bind
            id = R.id.list_style
            val listStyle = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@bind
            id = R.id.subtitle_style
            val subtitleStyle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
            id = R.id.paint
            val paint = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
            id = R.id.title_style
            // This view is checked for presence only; it is not passed to StyledItemBinding.
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
            val root = view as ConstraintLayout
            binding = StyledItemBinding(
                root, iconStyle, badgeStyle, dividerStyle, groupStyle, listStyle, subtitleStyle, paint
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the fragment manager recreated (turned screen, restored process) has lost its data, so it closes.
        if (savedInstanceState != null) return dismiss()
        // Click listeners
        binding.apply {
            // The binding keeps the root under subtitleStyle and the clear-all text under titleStyle.
            (titleStyle as View).setOnClickListener(this@TabsDialog)
            (iconStyle as View).setOnClickListener(this@TabsDialog)
            (badgeStyle as View).setOnClickListener(this@TabsDialog)
            (dividerStyle as View).setOnClickListener(this@TabsDialog)

            (groupStyle as View).visibility = if (groupHidden) View.GONE else View.VISIBLE
        }

        // Initialize and submit data
        (binding.listStyle as RecyclerView).adapter = TabsAdapter(ArrayList(), onTabClick = { _, tab ->
            onSwitchTab(tab)
            dismiss()

        }, onCloseClick = { _, tab ->
            onDeleteTab(tab)
        })

        // Logging tabsOpened is the first use of viewModel, so the view model is created here.
        Log.d("listofTabs", "initUi: ${viewModel.tabsOpened}")
        viewModel.loadTabs()
        // The coroutine lives in the fragment's scope. repeatOnLifecycle starts the inner block
        // each time the view reaches STARTED, cancels it when the view stops, and returns once the
        // view is destroyed. A restarted view therefore gets a fresh collection.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getTabsAsList(viewLifecycleOwner.lifecycleScope)
                    .collect { tabList ->
                        Log.d("listofTabs", "Collected Tabs: ${tabList.size}")
                        // A list of size 0 shows the paint text and hides the list; any other size
                        // does the reverse.
                        when {
                            (tabList.size) <= 0 -> {

                                (binding.paint as View).visibility = View.VISIBLE
                                (binding.listStyle as View).visibility = View.GONE
                            }

                            else -> {
                                (binding.paint as View).visibility = View.GONE
                                (binding.listStyle as View).visibility = View.VISIBLE
                            }

                        }
                        ((binding.listStyle as RecyclerView).adapter as TabsAdapter).apply {
                            // The adapter's list is replaced in reverse order, so tabs [a, b, c]
                            // show as c, b, a, and notifyDataSetChanged redraws every row.
                            tabs.clear()
                            tabs.addAll(tabList.reversed())
                            notifyDataSetChanged()
                        }
                    }
            }
        }


    }


    /**
     * A null view, or a view with any other id, falls through and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.subtitle_style -> {
                // This branch only opens a ConfirmDialog and leaves the sheet open.
                ConfirmDialog(requireContext(), FragmentCallback(this, 5)).show()
            }

            R.id.icon_style -> {
                // Each button passes its key before dismiss, so the caller runs while the sheet is
                // still showing.
                onButtonClicked(StorageKeys.tabBackKey)
                dismiss()
            }

            R.id.badge_style -> {
                onButtonClicked(StorageKeys.tabForwardKey)
                dismiss()
            }

            R.id.divider_style -> {
                onButtonClicked(StorageKeys.addNewTabKey)
                dismiss()
            }
        }


    }

}
