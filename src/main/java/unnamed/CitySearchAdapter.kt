/*
 * RecyclerView adapter that shows each found city's localized name in its own row and passes taps
 * to the presenter; setSearchResults swaps the whole list at once.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * The cities found for the search; a tap on one goes to the presenter.
 */
class CitySearchAdapter(
    private val activity: Activity,
    private val presenter: CitySearchPresenter
) : RecyclerView.Adapter<CitySearchAdapter.ViewHolder>() {

    private var cities: List<CityInfo> = emptyList()

    fun setSearchResults(cities: List<CityInfo>) {
        this.cities = cities
        // No item differences are computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemCityBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.cityName.text = city.localizedName
        // The listener captures this position's city, so a recycled row reports its newest item.
        holder.binding.root.setOnClickListener { presenter.onCityClicked(city) }
    }

    class ViewHolder(val binding: ListItemCityBinding) : RecyclerView.ViewHolder(binding.root)
}
