package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.DownloadedFilesFragment
import java.io.File

/** Pull-to-refresh of the downloaded files page (kind 8): reloads [argument], the files folder. */
class SwipeRefreshListener(val kind: Int, val target: Any, val argument: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragment = target as DownloadedFilesFragment
        fragment.viewModel.loadFiles(argument as File)
        fragment.binding?.refreshLayout?.isRefreshing = false
    }
}
