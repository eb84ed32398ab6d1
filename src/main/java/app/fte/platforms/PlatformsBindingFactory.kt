package app.fte.platforms

import androidx.fragment.app.Fragment
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentPlatformsBinding

/**
 * Binds lazily against the fragment's view, so it must not be invoked before onCreateView or after
 * onDestroyView.
 */
internal class PlatformsBindingFactory : (Fragment) -> FragmentPlatformsBinding {
    // bind() throws a NullPointerException naming the first missing view
    override fun invoke(fragment: Fragment): FragmentPlatformsBinding =
        FragmentPlatformsBinding.bind(fragment.requireView())
}
