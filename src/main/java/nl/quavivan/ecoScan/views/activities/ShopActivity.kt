/*
 * Shop screen, built the same way as the info screen: a content container in the base layout, a
 * mode 1 toolbar and a ShopFragment added once. It also forwards activity results to the fragment
 * it created.
 */
package nl.quavivan.ecoScan.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.shop.ShopFragment
import unnamed.ContentContainerBinding

class ShopActivity : BaseShopActivity() {
    /**
     * Set only when this instance adds the fragment. After re-creation the restored fragment is
     * not stored here, so the field stays null.
     */
    private var fragment: ShopFragment? = null

    override fun getContentType(): String = "Shop"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ContentContainerBinding.inflate(LayoutInflater.from(this), baseBinding.activityContent, true)
        val toolbar = binding.headerToolBar.toolbar

        setupToolbar(toolbar, 1)

        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            fragment = ShopFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment!!)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwards the result only when fragment is non-null, meaning only in the instance that
        // created it.
        fragment?.onActivityResult(requestCode, resultCode, intent)
    }
}
