/*
 * Shows one onboarding page. newInstance packs an image resource, title and description into the
 * arguments bundle, onCreateView inflates the layout and stores its binding, and onViewCreated
 * copies the arguments into the views. bindArguments depends on the binding, so it runs only after
 * onCreateView has set it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle

class OnboardingInfoFragment : Fragment() {

    /**
     * Assigned in onCreateView; every read uses safe calls, so a null binding just skips the view
     * updates.
     */
    private var binding: FragmentOnboardingInfoBinding? by nullableViewLifecycle()

    private fun bindArguments() {
        // Bundle.getInt returns 0 for an absent key, so only missing arguments skip this; a bundle
        // without the image key still sets resource 0.
        arguments?.getInt(INTENT_IMAGE_RESOURCE_ID)?.let { image ->
            binding?.image?.setImageResource(image)
        }
        arguments?.getString(INTENT_DESCRIPTION)?.let { description ->
            binding?.description?.text = description
        }
        arguments?.getString(INTENT_TITLE)?.let { title ->
            binding?.title?.text = title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return FragmentOnboardingInfoBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    companion object OnboardingInfoFactory {

        const val INTENT_DESCRIPTION = "intent_description"
        const val INTENT_IMAGE_RESOURCE_ID = "intent_image_resource_id"
        const val INTENT_TITLE = "intent_title"

        /**
         * Writes under the same keys that bindArguments reads back.
         */
        fun newInstance(image: Int, title: String, description: String): OnboardingInfoFragment {
            val fragment = OnboardingInfoFragment()
            val bundle = Bundle()
            bundle.putString(INTENT_DESCRIPTION, description)
            bundle.putInt(INTENT_IMAGE_RESOURCE_ID, image)
            bundle.putString(INTENT_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

}
