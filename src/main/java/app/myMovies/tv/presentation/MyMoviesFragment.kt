/*
 * Shows the TV My Movies collection list with an empty-state header whose image, texts and button
 * click switch on a Boolean from the view model. The view model is built on first access with the
 * factory bound in the MyMovies internal scope. After the view is created, focus listeners go on
 * the connect button and main title. Two streams are then watched: state updates, and phone
 * subscription retry events that each open a dialog.
 */
package app.myMovies.tv.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.availability.ui.resources.AvailabilityStickerResources
import app.collectionlist.viewmodel.CollectionListFragment
import app.activation.PurchaseScreenProvider
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.myMovies.tv.fragment.MyMoviesEventTracker
import ru.fenvinor.feature.myMovies.tv.presentation.MyMoviesViewModel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import unnamed.ClickActionListener
import unnamed.ConnectDeviceFocusListener

/**
 * Android TV "MyMovies" screen.
 */
class MyMoviesFragment : CollectionListFragment(){

    companion object

    /**
     * Looked up in the UI scope through RouterProvider on first use, then kept for the fragment's
     * life.
     */
    private val router by lazy(RouterProvider)

    override val viewModel: MyMoviesViewModel by lazy {
        // Expects the internal scope that MyMoviesFeatureInstaller opens; the factory bound there
        // decides how the view model is built.
        val scope = AppScopes.MY_MOVIES_INTERNAL_SCOPE.getScope()
        val viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(MyMoviesViewModel::class.java)
        // The lazy block runs once per fragment instance, but ViewModelProvider can return a view
        // model kept from an earlier instance, so observeCollection may run again on it.
        viewModel.observeCollection()
        viewModel
    }

    override val headerLayoutRes: Int = R.layout.layout_my_movies_empty_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.collectionListRecycler)
            ?.apply {
                // Stops the recycler from keeping focus across layouts; the ?. skips this when the
                // layout has no such view.
                setPreserveFocusAfterLayout(false)
            }

        view.findViewById<OkkoButton>(R.id.myMoviesConnectDeviceButton).onFocusChangeListener = ConnectDeviceFocusListener(0, this)
        requireView().findViewById<TextView>(R.id.myMoviesMainEmptyTitle).onFocusChangeListener = ConnectDeviceFocusListener(1, this)

        // Tied to the view lifecycle, so the observer is removed with the view and added again on
        // each onViewCreated.
        viewModel.observedFlow.observe(viewLifecycleOwner,{
            // Only Success changes the header; other Resource states leave it as it was.
            uiState -> when (uiState) {
                is Resource.Success -> {
                    // The data must be a Boolean; false shows the not-logged image, texts and
                    // click action, true shows the logged ones.
                    if(!(uiState.data as Boolean)) {
                        requireView().findViewById<AppCompatImageView>(R.id.myMoviesMainEmptyImage).setImageResource(R.drawable.background_my_movie_empty_not_logged)
                        requireView().findViewById<TextView>(R.id.myMoviesMainEmptySmallTitle).text = getString(R.string.my_movie_empty_not_logged_small_title)
                        requireView().findViewById<TextView>(R.id.myMoviesMainEmptyDescription).text = getString(R.string.my_movie_empty_not_logged_description)
                        requireView().findViewById<OkkoButton>(R.id.myMoviesConnectDeviceButton).text = getString(R.string.my_movie_empty_not_logged_button)
                        requireView().findViewById<OkkoButton>(R.id.myMoviesConnectDeviceButton).setOnClickListener(ClickActionListener(5, this))

                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.myMoviesMainEmptyImage).setImageResource(R.drawable.background_my_movie_empty_logged)
                        requireView().findViewById<TextView>(R.id.myMoviesMainEmptySmallTitle).text = getString(R.string.my_movie_empty_logged_small_title)
                        requireView().findViewById<TextView>(R.id.myMoviesMainEmptyDescription).text = getString(R.string.my_movie_empty_logged_description)
                        requireView().findViewById<OkkoButton>(R.id.myMoviesConnectDeviceButton).text = getString(R.string.my_movie_empty_logged_button)
                        requireView().findViewById<OkkoButton>(R.id.myMoviesConnectDeviceButton).setOnClickListener(ClickActionListener(4, this))
                    }
                }
                else -> Unit
            }
        })

        (viewModel.dependencies as MyMoviesEventTracker).phoneSubscriptionNeedRetry.observe(viewLifecycleOwner, {
            // Each retry event builds and shows a new account dialog from the root scope's settings
            // mediator (bound as the PurchaseScreenProvider).
            val settingsMediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider::class.java)
            val dialog = settingsMediator.api.getPurchaseState()
            // Using childFragmentManager makes the dialog a child of this fragment.
            dialog.show(childFragmentManager)
        })
    }

    /**
     * Exposes the lazily resolved router to CollectionListFragment through this override.
     */
    override val collectionComponent: AvailabilityStickerResources
        get() = router

    /** The view with this id in the screen's layout (null before the view is created). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
