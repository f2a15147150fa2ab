/*
 * Inflates each subclass's layout with data binding and then sets up the shared MainActivity
 * header. The header title comes from the current navigation destination, four destinations count
 * as top level (hamburger instead of back), and five show the clear-all button. After the
 * subclass's onBindingCreated runs, the fragment applies fragmentVisibility to the bottom
 * navigation and navVisibility to the filter icon. It also attaches observers to the loading and
 * error events of every repository in the view models given to setViewModelGroups. Coroutines run
 * on the main thread under a SupervisorJob that lives from onCreate to onDestroy.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import base.BindingHost
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.initLogoutFlow
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.RepositoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.get
import rx.subscriptions.CompositeSubscription
import kotlin.coroutines.CoroutineContext

/**
 * Base for data-binding fragments that sets up the shared MainActivity header and is its own
 * coroutine scope. Subclasses supply layoutId and may override onBindingCreated.
 */
abstract class BaseFragment : Fragment(), BindingHost<ViewDataBinding>, CoroutineScope {

    companion object {
        const val NO_ID = 0
    }

    /**
     * Applied to MainActivity's filter icon on every onCreateView, so the icon stays hidden unless
     * a subclass overrides this.
     */
    open val navVisibility = View.GONE
    /**
     * A var so a subclass can change it inside onBindingCreated; setContentVisibility reads it
     * only after that call returns.
     */
    open var fragmentVisibility = View.VISIBLE

    /**
     * Set in onCreate, so launch and coroutineContext must not be used before then. Being a
     * SupervisorJob, one failing child does not cancel its siblings.
     */
    lateinit var job: Job

    private val viewModelGroups = ArrayList<RepositoryViewModel>()
    private val subscriptionBagLazy = lazy { CompositeSubscription() }
    val subscriptionBag: CompositeSubscription by subscriptionBagLazy

    /**
     * All coroutines from this fragment share job, so cancelling it in onDestroy stops every one
     * of them at once.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment manager adds the returned root view itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        // STATE HEADER LOGIC
        val activity = activity as? MainActivity
        // When the host is not MainActivity, the whole header block is skipped but binding and the
        // later steps still run.
        activity?.let {
            it.headerView.show()
            it.backButton.setOnClickListener(AddButtonClickListener(it, 3))


            // Without a current destination, the title, the back/hamburger swap and clear-all are
            // left as they were; only the header visibility and the back listener are set.
            val dest = findNavController().currentDestination ?: return@let

            // For example, on R.id.scanner topLevel is true, so the back button is hidden and the
            // hamburger shown; any unlisted destination gets the reverse.
            val topLevel = when (dest.id) {
                R.id.homeFragment,
                R.id.scanner,
                R.id.scannerLoading,
                R.id.bagCheckOut -> true

                else -> false
            }

            it.headerTitle.text = dest.label

            if (topLevel) {
                it.backButton.hide()
                it.hamburgerIcon.show()

            } else {
                it.backButton.show()
                it.hamburgerIcon.hide()
            }

            // Clear-all is visible only on these destinations and hidden everywhere else; the
            // regular visitors list relabels it ADD.
            val showClear = dest.id == R.id.bagCheckOut
                    || dest.id == R.id.searchByContactNumber
                    || dest.id == R.id.pending
                    || dest.id == R.id.regularVisitorsFragment
                    || dest.id == R.id.alertFragment

            val clearAllButton = it.findViewById<TextView>(R.id.btnClearAll)

            if (showClear) {
                clearAllButton.show()
            } else {
                clearAllButton.hide()
            }
        }
        // STATE HEADER LOGIC

        onBindingCreated(binding)
        setContentVisibility(fragmentVisibility)
        (activity as? MainActivity)?.filterIcon?.visibility = navVisibility
        // Each repository in each registered view model gets both observers, tied to this
        // fragment's view lifecycle.
        viewModelGroups.map { it.repositories.map { it.loadingEvent } }
            .flatten()
            .map { it.observe(viewLifecycleOwner, BaseFragmentUnauthObserver<Any>(this)) }
        // Error events get the toast observer, while the loading events above get the unauth
        // observer.
        viewModelGroups.map { it.repositories.map { it.errorEvent } }
            .flatten()
            .map { it.observe(viewLifecycleOwner, BaseFragmentToastObserver<Any>(this)) }
        // Lets LiveData used in the layout's binding expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Unlike the header code, this casts without a check, so it is usable only while attached to a
     * MainActivity.
     */
    val clearAllButton: TextView
        get() {
            return (activity as MainActivity).findViewById(R.id.btnClearAll)
        }

    override fun onDestroy() {
        job.cancel()
        // Reading subscriptionBag here creates it through the lazy if it was never used, so it is
        // always unsubscribed at most once.
        if (!subscriptionBag.isUnsubscribed) {
            subscriptionBag.unsubscribe()
        }
        super.onDestroy()
    }

    fun setContentVisibility(visibility: Int) {
        (activity as? MainActivity)?.binding?.bottomNavigation?.visibility = visibility
    }

    /**
     * Replaces rather than appends. Call it from onBindingCreated, because observers are attached
     * right after that call and later registrations are not picked up.
     */
    fun setViewModelGroups(vararg groups: RepositoryViewModel) {
        viewModelGroups.clear()
        viewModelGroups.addAll(groups)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideToolbar() {
        (activity as MainActivity?)?.headerView?.hide()
    }

    fun setSoftInputMode(inputMode: Int) {
        activity?.window?.setSoftInputMode(inputMode)
    }

    suspend fun logoutUnauthenticated() {
        // requireActivity throws if the fragment is no longer attached when the coroutine resumes.
        val context = requireActivity()
        val db = get<DatabaseService>()
        initLogoutFlow(context, db)
    }

    /**
     * Forced logout after the server rejected the token: clears the prefs and the Room tables and
     * restarts LandingActivity (see logoutUnauthenticated).
     */
    fun handleUnauthenticatedState() {
        // Runs on the main dispatcher under job, so a destroy before completion cancels the
        // logout.
        launch { logoutUnauthenticated() }
    }

    open fun onBindingCreated(binding: ViewDataBinding) {}

    open fun clearViewCache() {}
}
