/*
 * Shows the home screen with scan statistics per category and acts as the view for
 * ScanStatisticsPresenter. onViewCreated wires the list adapter and pull-to-refresh before asking
 * the presenter to load. The presenter answers through showLoading, showStatistics or showError,
 * which switch the layout's state. The binding lasts only as long as the view, so every callback
 * reaches it through safe calls and does nothing once the view is gone.
 */
package nl.quavivan.ecoScan.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentHomeBinding
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.quavivan.ecoScan.models.ViewState
import unnamed.AppLogger
import unnamed.BaseFragment
import unnamed.HomeView
import unnamed.ScanStatisticsAdapter
import unnamed.ScanStatisticsPresenter
import unnamed.UpdatePushNotificationToken

class HomeFragment : BaseFragment(), HomeView {
    /**
     * The delegate clears this when the view lifecycle is destroyed, which is why every use below
     * goes through a safe call.
     */
    private var binding: FragmentHomeBinding? by nullableViewLifecycle()

    @Inject
    lateinit var presenter: ScanStatisticsPresenter

    @Inject
    lateinit var updatePushNotificationToken: UpdatePushNotificationToken

    private fun initSwipeRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener {
            presenter.refresh()
        }
    }

    private fun setupRecyclerView() {
        // Turns on the options menu so that onCreateOptionsMenu runs and the logout item appears.
        setHasOptionsMenu(true)
        binding?.recyclerView?.let {
            it.adapter = ScanStatisticsAdapter(requireActivity(), presenter)
        }
    }

    override fun showStatistics(statistics: List<ScanStatisticsCategoryInfo>) {
        // Stops the pull-to-refresh spinner, whether the data came from load or from refresh.
        binding?.swipeRefresh?.isRefreshing = false
        (binding?.recyclerView?.adapter as? ScanStatisticsAdapter)?.updateCategories(
            statistics
        )
        binding?.setViewState(ViewState.DATA)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHomeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // The presenter is detached each time the view is destroyed, and onViewCreated calls load
        // again for the next view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_logout) {
            presenter.logout()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and refresh listener are set before load. Without them, statistics delivered
        // at once would find no adapter and be skipped by the safe cast in showStatistics.
        setupRecyclerView()
        initSwipeRefresh()
        presenter.load()
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(errorText: String?) {
        binding?.swipeRefresh?.isRefreshing = false
        binding?.setViewState(ViewState.ERROR)
        val errorView = binding?.errorLayout
        errorView?.findViewById<TextView>(R.id.text_error_description)?.text =
            errorText ?: getString(R.string.general_error_description)
        // The retry listener is set again on every error, replacing the previous one.
        errorView?.findViewById<Button>(R.id.button_retry)?.setOnClickListener {
            presenter.refresh()
        }
    }

    override fun registerPushToken() {
        // The token is fetched asynchronously. A failed task is ignored, and a null result is sent
        // as an empty string.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                updatePushNotificationToken(task.result ?: "").observe(
                    lifecycleOwner(),
                    Observer {
                        AppLogger.error("updatePushNotificationToken status: ${it.status}")
                    }
                )
            }
        }
    }

    /**
     * Returns the fragment itself, so the observer added in registerPushToken stays active across
     * view recreation until the fragment is destroyed.
     */
    override fun lifecycleOwner(): LifecycleOwner = this
}
