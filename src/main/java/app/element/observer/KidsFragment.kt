/*
 * Shows a kids collection list whose view model and float LiveData come from the kids internal
 * scope, and whose sticker resources come from the UI scope. The float LiveData is fetched in a
 * field initialiser, so the kids internal scope must be open before the fragment is constructed.
 * Once the view exists, each distinct float is passed to scrollRails. The view model is built
 * lazily on the first getViewModel call.
 */
package app.element.observer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.availability.ui.resources.AvailabilityStickerResources
import app.collectionlist.viewmodel.CollectionListFragment
import app.content.promo.settings.FloatSettingLiveData
import app.di.AppScopes
import ru.fenvinor.feature.kids.tv.impl.presentation.KidsViewModel
import java.util.Collections
import java.util.WeakHashMap

class KidsFragment : CollectionListFragment() {
  private var callback = AppScopes.KIDS_INTERNAL_SCOPE.getScope().getInstance(FloatSettingLiveData::class.java)
  private val appComponent by lazy(KidsFragmentDependencyLookup)
  private val kidsViewModel by lazy {
    ViewModelProvider(this, AppScopes.KIDS_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java))
      .get(KidsViewModel::class.java).apply {
        // A view model kept from an earlier fragment already observes its collection.
        if (observedViewModels.add(this)) {
          observeCollection()
        }
      }
  }

  private object KidsFragmentDependencyLookup : () -> AvailabilityStickerResources {
    override fun invoke() = AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java)
  }

  override fun getCollectionComponent() = appComponent
  override fun getViewModel() = kidsViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // distinctUntilChanged drops repeats, so the values 0.5 then 0.5 scroll the rails only once.
    callback.distinctUntilChanged().observe(
      viewLifecycleOwner,
      Observer<Float>(::handleTranslationChange))
  }

  private fun handleTranslationChange(translation: Float) {
    scrollRails(translation)
  }

  companion object {
    /**
     * The weak-keyed set lets a view model drop out once nothing else references it, and
     * synchronisation guards concurrent add calls.
     */
    private val observedViewModels: MutableSet<KidsViewModel> =
      Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
  }
}
