/*
 * Shows one WasteCategory passed in through fragment arguments: its first image, its items in a
 * list, and a button that offers to email feedback. newInstance packs the category into a Bundle.
 * onCreate reads it back and builds the CityInfoAdapter, onCreateView inflates the binding, and
 * onViewCreated binds the category, wires the button, starts the image load and attaches the
 * adapter. The binding is lateinit, so the helpers called from onViewCreated rely on onCreateView
 * having run first.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException as ImageLoadException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import nl.quavivan.ecoScan.R

class WasteDetailFragment : BaseFragment() {
    private var wasteCategory: WasteCategory? = null

    private var adapter: CityInfoAdapter? = null

    private lateinit var binding: FragmentWasteDetailBinding

    companion object {
        private const val WASTE_CATEGORY_BUNDLE_KEY = "waste_category"

        fun newInstance(wasteCategory: WasteCategory): WasteDetailFragment {
            return WasteDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WASTE_CATEGORY_BUNDLE_KEY, wasteCategory)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both wasteCategory and adapter stay null, and the later steps then
        // bind null, skip the image and attach no adapter.
        if (arguments == null) return
        wasteCategory = arguments?.getParcelable(WASTE_CATEGORY_BUNDLE_KEY)

        val context = requireContext()

        adapter = CityInfoAdapter(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWasteDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setWasteCategory(wasteCategory)

        bindClickListeners()

        loadImage()

        setupItemList()
    }

    private fun bindClickListeners() {
        binding.improveResultsButton.setOnClickListener { v -> onImproveClick(v) }
    }

    private fun onImproveClick(view: View) {
        // Returns quietly if the fragment is no longer attached, since the dialog needs a context.
        activity ?: return
        val context = context ?: return
        AlertDialogBuilder(context)
            .setTitle(R.string.details_question_improve_results_title)
            .setMessage(R.string.details_question_improve_results_description)
            .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                sendFeedbackEmail()
            }
            .show()
    }

    private fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:feedback@support.example")
            // The subject appends the hosting activity's intent_id extra, which shows up as the
            // text null if that extra is absent.
            putExtra(Intent.EXTRA_SUBJECT, "EcoScan - recognition (${requireActivity().intent.getStringExtra("intent_id")})")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.details_question_improve_results_chooser_title)
            )
        )
    }

    private fun loadImage() {
        // Only the first URL is loaded; a missing category, a null list or an empty list leaves
        // the image and its progress indicator untouched.
        val url = wasteCategory?.imageUrls?.firstOrNull()
        if (url != null) {
            // Glide.with(requireActivity()) ties the request to the activity lifecycle, not to
            // this fragment's view.
            val requestManager = Glide.with(requireActivity())
            val requestBuilder = requestManager.load(url)
                .listener(object : ImageLoadListener<Drawable> {
                    override fun onLoadFailed(
                        e: ImageLoadException?,
                        model: Any,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgress.visibility = View.GONE
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target; the listener only hides the progress indicator.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: ImageTarget<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgress.visibility = View.GONE
                        // Returning false lets Glide put the drawable into categoryImage itself.
                        return false
                    }
                })
            requestBuilder.into(binding.categoryImage)
        }
    }

    private fun setupItemList() {
        // A null category or a null item list gives the adapter an empty list.
        adapter?.setItems(wasteCategory?.items ?: emptyList())
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
    }
}
