package app.browser

import androidx.recyclerview.widget.GridLayoutManager

/** Span sizes of Home's site grids (kind 0: the user's shortcuts, 1: the built-in sites); every cell takes one column. */
class GridSpanLookup(val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
