/*
 * Fills an info screen from the hosting activity's intent extras and wires four buttons that open
 * fixed web profile pages. The binding is inflated in onCreateView and only used from
 * onViewCreated onward, which the fragment lifecycle calls in that order. Title, description and
 * image are each applied only when their extra is present, so otherwise the layout's own content
 * stays. The image URL goes to Glide, whose listener hides the image view when loading fails and
 * shows it when a drawable is ready.
 */
package nl.quavivan.ecoScan.info

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import nl.quavivan.ecoScan.views.activities.InfoActivity
import unnamed.BaseFragment
import unnamed.FragmentInfoBinding
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class InfoFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no activity, no extras are read, but the buttons below are still
        // wired.
        activity?.let { activity ->
            if (activity.intent.hasExtra(InfoActivity.descriptionKey)) {
                binding.descriptionText.text = activity.intent.getStringExtra(InfoActivity.descriptionKey)
            }
            if (activity.intent.hasExtra(InfoActivity.titleKey)) {
                binding.titleText.text = activity.intent.getStringExtra(InfoActivity.titleKey)
            }
            if (activity.intent.hasExtra(InfoActivity.imageKey)) {
                val url = activity.intent.getStringExtra(InfoActivity.imageKey)

                // Glide.with(activity) binds the request to the activity's lifecycle rather than
                // to this fragment's view.
                Glide.with(activity)
                    .load(url)
                    .listener(object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.image.visibility = View.GONE
                            // Returning false lets Glide go on with its normal handling of the
                            // target after the view is hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.image.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(binding.image)
            }
        }

        binding.facebookButton.setOnClickListener { view -> openFacebook(view) }
        binding.instagramButton.setOnClickListener { view -> openInstagram(view) }
        binding.linkedinButton.setOnClickListener { view -> openLinkedin(view) }
        binding.twitterButton.setOnClickListener { view -> openTwitter(view) }
    }

    private fun openFacebook(view: View) {
        val facebookIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.facebook.com/ExampleApp")
        )

        // Throws ActivityNotFoundException if no installed app can handle ACTION_VIEW for this
        // link; the other three open methods behave the same way.
        startActivity(facebookIntent)
    }

    private fun openInstagram(view: View) {
        val instagramIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/example_app")
            )

        startActivity(instagramIntent)
    }

    private fun openLinkedin(view: View) {
        val linkedinIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.linkedin.com/company/exampleapp/")
            )

        startActivity(linkedinIntent)
    }

    private fun openTwitter(view: View) {
        val twitterIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/example_app")
            )

        startActivity(twitterIntent)
    }
}
