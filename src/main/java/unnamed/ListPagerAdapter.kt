/*
 * Pager adapter that shows one WasteDetailFragment per WasteCategory, titled with the category's
 * title. setItems swaps in a new list and asks the pager to rebuild its pages and count.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ListPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Empty until setItems is called, so the pager starts with no pages.
     */
    private var items: List<WasteCategory> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return WasteDetailFragment.newInstance(items[position])
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position > items.size) "" else items[position].title
    }

    fun setItems(newItems: List<WasteCategory>?) {
        // A null list is ignored and the current pages stay.
        if (newItems == null) return
        items = newItems
        // Tells the pager that the count and pages changed.
        notifyDataSetChanged()
    }
}
