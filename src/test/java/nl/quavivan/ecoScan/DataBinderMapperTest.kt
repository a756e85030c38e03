/*
 * Inflates two layouts through DataBindingUtil and checks that each binding's fields are the very
 * views found by id. It then calls the generated DataBinderMapperImpl directly with a root from
 * another layout, a bare view and a layout the mapper does not bind. Those calls show three more
 * outcomes of getDataBinder: an IllegalArgumentException, a RuntimeException and null.
 */
package nl.quavivan.ecoScan

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityDetailsBinding
import unnamed.SearchResultsBinding

/** A layout inflated through DataBindingUtil gets its binding from the mapper, which checks the root's tag. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun mapperBindsLayoutsByTheirRootTag() {
        // The theme wrapper lets theme attributes in the layouts resolve while they are inflated
        // outside any activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

        val details = DataBindingUtil.inflate<ActivityDetailsBinding>(inflater, R.layout.activity_details, null, false)
        // assertSame, not assertEquals, so the binding must hold the inflated view itself and not
        // an equal copy.
        assertSame(details.root.findViewById<View>(R.id.view_pager), details.viewPager)
        assertSame(details.root.findViewById<View>(R.id.toolbar), details.headerToolBar.toolbar)

        // Inflated as a plain ViewDataBinding so the next line can check which binding class the
        // mapper chose for this layout.
        val products = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_scan_products, null, false)
        // The binding class for fragment_scan_products is SearchResultsBinding, so its name does
        // not follow the layout's file name.
        assertEquals(SearchResultsBinding::class.java, products.javaClass)
        assertSame(products.root, (products as SearchResultsBinding).rootLayout)
        assertSame(products.root.findViewById<View>(R.id.card_error), products.cardError)

        val mapper = DataBinderMapperImpl()
        val otherLayout = inflater.inflate(R.layout.activity_init, null)
        // The root inflated from activity_init carries that layout's tag, which does not match
        // fragment_home, and the mapper refuses it with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, otherLayout, R.layout.fragment_home) }
        // A freshly created View has no tag at all, and this case ends in a RuntimeException
        // instead.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(inflater.context), R.layout.fragment_home) }
        // For activity_main the mapper has no binding and returns null instead of throwing,
        // whatever root it is given.
        assertNull(mapper.getDataBinder(null, otherLayout, R.layout.activity_main))
    }
}
