/*
 * Applies a one-argument update callback whose param is read as an integer in every handled
 * branch, so a null or non-numeric param throws. updateType selects the branch. One branch applies
 * a start margin and offset to a season row. Others store a resume policy, sport toggles or a
 * country choice in their repositories and then publish them on view-model fields. The last branch
 * sets the subscription details arrows from the focused index.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RailsRecyclerView

import app.recycler.decor.DirectedOffsetItemsDecorator
import app.ui.rail.person.SeasonRowDelegate
import app.subscriptions.ui.details.SubscriptionDetailsFragment
import app.content.card2.CountryCode
import app.domain.download.ResumePolicy
import ru.fenvinor.feature.settings.tv.presentation.main.SettingsMainViewModel
import ru.fenvinor.feature.settings.tv.presentation.support.SettingsSupportViewModel
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsCountryRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import ru.fenvinor.sdk.impl.preferences.SettingsPreferences
import app.view.extensions.removeAllItemDecorations
import app.view.extensions.setViewMarginStart

class SettingsUpdateLambda(
    private val updateType: Int,
    private val sender: Any,
    private val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        var intParam: Int
        when (updateType) {
            0 -> {
                intParam = (param as Number).toInt()
                val seasonDelegate = target as SeasonRowDelegate
                val itemViewHolder = sender as SeasonRowDelegate.SeasonRowViewHolder

                val title = itemViewHolder.findViewCached(tv.fenvinor.androidtv.R.id.contentCardSeasonTitle) as TextView
                title.setViewMarginStart(intParam)

                val subTitle = itemViewHolder.findViewCached(tv.fenvinor.androidtv.R.id.contentCardSeasonSubTitle) as TextView
                subTitle.setViewMarginStart(intParam)

                // seasonsAdapter may be null, and then no start offset is set.
                itemViewHolder.seasonsAdapter?.startOffset = intParam

                // A decoration is replaced only if one already exists and its first item offset
                // differs. For example, with offset 24 and an existing decorator at 16, all
                // decorations are removed and one from createDecoration is added. A recycler with
                // no decoration gets none here.
                if (itemViewHolder.seasonsRecycler.itemDecorationCount != 0) {
                    val decor = itemViewHolder.seasonsRecycler.getItemDecorationAt(0) as DirectedOffsetItemsDecorator
                    if (decor.firstItemOffset != intParam) {
                        itemViewHolder.seasonsRecycler.removeAllItemDecorations()
                        val decoration = seasonDelegate.createDecoration(itemViewHolder)
                        itemViewHolder.seasonsRecycler.addItemDecoration(decoration)
                    }
                }
            }
            1 -> {
                intParam = (param as Number).toInt()
                val vm = sender as SettingsMainViewModel
                // An index outside the enum falls back to AUTO, so -1 or
                // ResumePolicy.values().size both select AUTO.
                val policy = ResumePolicy.values().getOrElse(intParam) { ResumePolicy.AUTO }

                val userRepo = vm.userInfoRepository as UserInfoRepositoryImpl
                (userRepo.settingsPreferences as SettingsPreferences)
                    .continueWatchModePref = policy.value

                // The preference is written before menuItems is updated, so observers see a policy
                // that is already saved.
                vm.menuItems.value = policy
            }
            2 -> {
                intParam = (param as Number).toInt()
                val vm = sender as SettingsMainViewModel
                // Any nonzero value means visible, for example 2 is treated like 1.
                val visible = intParam != 0
                val sportRepo = vm.settingsFeatureFacade.sportRepository as SettingsSportRepositoryImpl
                sportRepo.sportSecondProperty.set(visible)
                vm.sportVisible.value = visible
            }
            3 -> {
                intParam = (param as Number).toInt()
                val vm = sender as SettingsMainViewModel
                val hidden = intParam != 0
                val sportRepo = vm.settingsFeatureFacade.sportRepository as SettingsSportRepositoryImpl
                // The stored property is the inverse of hidden, so param 1 stores false and param
                // 0 stores true.
                sportRepo.sportFirstProperty.set(!hidden)
                vm.sportHidden.value = hidden
            }
            4 -> {
                intParam = (param as Number).toInt()
                val vm = sender as SettingsSupportViewModel

                // first throws NoSuchElementException when no CountryCode has this number.
                val country = CountryCode.values().first { it.number == intParam }
                val code = country.code

                val useCase = vm.setCountryCodeUseCase
                val repo = useCase.settingsCountryRepository as SettingsCountryRepositoryImpl
                // The code is saved to the repository first. After that, countryInfo gets the enum
                // entry and countryCode gets the value returned by the device model's mapCountry.
                repo.userSettingsProperty.set(code)
                vm.countryInfo.value = country
                vm.countryCode.value = vm.deviceModel.mapCountry(country.code)
            }
            5 -> {
                intParam = (param as Number).toInt()
                val arrowUp = (target as SubscriptionDetailsFragment)
                    .findCachedView(tv.fenvinor.androidtv.R.id.subscriptionDetailsArrowUp) as ImageView
                // The up arrow is hidden only at index 0 and shown for any other index.
                arrowUp.setVisibility(if (intParam != 0) View.VISIBLE else View.GONE)

                val recycler = (target as SubscriptionDetailsFragment)
                    .findCachedView(tv.fenvinor.androidtv.R.id.subscriptionDetailsRecycler) as RailsRecyclerView
                val adapter = recycler.adapter

                // With no adapter the item count counts as 0, so isLast checks against -1.
                // Example: 5 items and index 4 hides the down arrow, so the down arrow shows for
                // indexes 0 to 3.
                val isLast = intParam == (adapter?.itemCount ?: 0) - 1
                ((target as SubscriptionDetailsFragment)
                    .findCachedView(tv.fenvinor.androidtv.R.id.subscriptionDetailsArrowDown) as ImageView)
                    .setVisibility(if (isLast) View.GONE else View.VISIBLE)
            }
            else -> throw NullPointerException()
        }
    }
}
