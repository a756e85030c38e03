/*
 * Keeps each fragment with its title in one list, so the page count, the page and its title all
 * read the same entry.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The onboarding pages, in the order they were added.
 */
class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fragments are only added, never removed, and addFragment does not notify the pager, so pages
     * belong in the list before the pager first reads the count.
     */
    private val pages = mutableListOf<Pair<Fragment, String>>()

    fun addFragment(fragment: Fragment, title: String) {
        pages.add(fragment to title)
    }

    override fun getCount() = pages.size

    /**
     * A position outside 0 until the count throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = pages[position].first

    override fun getPageTitle(position: Int) = pages[position].second
}
