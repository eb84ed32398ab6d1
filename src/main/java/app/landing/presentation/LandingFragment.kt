/*
 * Shows a landing page in which a web view loads the URL the view model publishes. A horizontal
 * row lists the model's actions, and a progress bar and error display follow the view model's
 * progress events. The LandingModel comes from the fragment arguments. onAttach passes it to a
 * view model from the landing internal scope and seeds the URL LiveData with its layoutUrl, so
 * that view model exists before onViewCreated uses it.
 */
package app.landing.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.landing.di.scope.LandingMediator
import app.navigation.MainNavigation
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.core.viewmodel.rx.LiveEvent.ErrorEvent
import app.core.viewmodel.rx.LiveEvent.LoadingEvent
import kotlinx.android.synthetic.main.fragment_landing.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.landing.tv.presentation.LandingViewModel
import tv.fenvinor.androidtv.R
import ui.landing.LandingModel
import java.io.Serializable

class LandingFragment : BaseFragment(R.layout.fragment_landing), ErrorAction {
  /**
   * Reads and writes go through the arguments bundle via the two lambdas, and a write stores the
   * value as Serializable.
   */
  var model: LandingModel by BundleArgumentDelegate(
    { name -> get(name) },
    { name, value -> putSerializable(name, value as Serializable) }
  )
  lateinit var viewModel: LandingViewModel

  /**
   * Casts the dependencies before navigating back, then releases the mediator's implementation.
   * Returning true marks the back press as handled.
   */
  override fun handleUnhandledBack(): Boolean {
    val mediator = (viewModel.landingFeatureDependencies as LandingMediator)
    AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java).back()
    mediator.impl.release()
    return true
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel = ViewModelProvider(this, AppScopes.LANDING_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java)).get(LandingViewModel::class.java).apply {
      landingModel = model
      // Because the URL is seeded here, the page starts loading as soon as onViewCreated observes
      // messageLiveData.
      messageLiveData.setValue(model.layoutUrl)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Overview mode together with a wide viewport scales the page so that its width fits the view.
    landingImageView.settings.apply {
      loadWithOverviewMode = true
      useWideViewPort = true
    }
    landingImageView.setBackgroundColor(requireContext().getColor(R.color.blueberry_primary))

    viewModel.messageLiveData.observe(
      viewLifecycleOwner,
      Observer<String>(landingImageView::loadUrl)
    )

    actionsRecyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      adapter = com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter(LandingActionAdapter(viewModel::onActionClick)).apply {
        // The items are set once from the model the view model holds, and each click is routed to
        // onActionClick.
        items = viewModel.landingModel.actions
      }
      itemAnimator = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
      }
      addItemDecoration(DirectedOffsetItemsDecorator(false, resources.getDimensionPixelSize(R.dimen.dp8), 0, 0))
      // Gives the action row initial focus.
      requestFocus()
    }

    viewModel
      .progressLiveData
      .observe(
        viewLifecycleOwner,
        Observer {
          // Any event that is not a LoadingEvent hides the bar, so an ErrorEvent both hides it and
          // shows the error.
          landingProgressBar.visibility =
            if (it is LoadingEvent) View.VISIBLE else View.GONE
          if (it is ErrorEvent) {
            ErrorDisplayUtils.displayError(this, it.throwable)
          }
        }
      )
  }

  /**
   * Runs as the error display's action and reloads through the view model.
   */
  override fun performAction() {
    viewModel.refresh()
  }

  companion object
}
