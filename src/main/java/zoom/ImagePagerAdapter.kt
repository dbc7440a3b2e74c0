/*
 * Pager adapter over pages already added to the container. It reports a fixed page count, returns
 * the existing child at each position, and never removes a page.
 */
package zoom

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ImagePagerAdapter(private val pageCount: Int) : PagerAdapter() {
    override fun getCount(): Int = pageCount

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return container.getChildAt(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages stay in the container; instantiateItem reuses them by position.
    }
}
