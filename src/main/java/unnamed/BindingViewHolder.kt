package unnamed

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that holds a data binding.
 */
class BindingViewHolder<T : ViewDataBinding>(view: View, val binding: T) : RecyclerView.ViewHolder(view)
