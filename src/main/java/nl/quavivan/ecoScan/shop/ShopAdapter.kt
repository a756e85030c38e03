/*
 * Binds each shop tile to one layout. A ShopSkuItem shows its store title, price and button text,
 * with the button disabled once bought. Any other item is drawn as the rewarded-video header from
 * string resources. Every button click hands the tile's item to the listener.
 */
package nl.quavivan.ecoScan.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.R
import unnamed.BindingViewHolder
import unnamed.ListItemShopBinding

/**
 * The shop's tiles: the rewarded video on top, then one tile per product. A purchased product
 * cannot be bought again.
 */
class ShopAdapter(
    private val context: Context,
    private val listener: OnShopClickListener
) : RecyclerView.Adapter<BindingViewHolder<ListItemShopBinding>>() {

    interface OnShopClickListener {
        fun onShopClick(item: ShopItem)
    }

    private var items: List<ShopItem> = emptyList()

    /** The caller tells the adapter that the data changed. */
    fun setItems(items: List<ShopItem>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemShopBinding> {
        val binding = ListItemShopBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ListItemShopBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Every field is set in both branches, so a recycled tile keeps nothing from the item it
        // showed before.
        if (item is ShopSkuItem) {
            binding.textTitle.text = item.title
            binding.textPrice.text = item.skuDetails.price
            binding.buttonBuy.text = item.buttonText
            binding.buttonBuy.isEnabled = !item.purchased
        } else {
            binding.textTitle.text = context.getString(R.string.shop_header_rewarded_video)
            // The header has no price, and skuDetails would throw for it.
            binding.textPrice.text = null
            binding.buttonBuy.text = context.getString(R.string.shop_button_watch_video)
            binding.buttonBuy.isEnabled = true
        }
        // A disabled button gets no clicks, so purchased products never reach the listener from
        // here.
        binding.buttonBuy.setOnClickListener { listener.onShopClick(item) }
    }
}
