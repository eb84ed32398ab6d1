package app.subscriptions.ui.details.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsAdvantagesBinding
import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsOfferFreeBundleBinding
import app.mapper.AdvantagesBindingInflater
import app.mapper.AdvantagesBindingSetup
import app.mapper.AdvantagesDelegateBuilder
import app.mapper.FreeBundleBindingInflater
import app.mapper.FreeSubscriptionOfferInflater
import app.mapper.FreeSubscriptionOfferSetup
import app.mapper.IsBestRowItemPredicate
import app.mapper.IsFourthGroupItemPredicate
import app.mapper.IsSecondGroupItemPredicate
import app.mapper.IsThirdGroupItemPredicate
import app.mapper.OfferDiscountDelegateBuilder
import app.mapper.OfferInflater
import app.subscription.purchase.PurchaseItem
import app.subscription.purchase.SubscriptionAdvantagesItem
import app.subscriptions.ui.binding.SubscriptionOfferBinding
import app.subscriptions.ui.binding.SubscriptionPlansBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/*
 * The cells of the subscription details screen's rails: the offer card of the subscription (plain,
 * discounted or free) and the advantage cards. Each card's binder and focus handler stand in
 * app.mapper; the first button of an offer card hands over the card's item, the second (back)
 * button calls its block.
 */

/** The plain offer card ([PurchaseItem.Simple]): price, renewal alert, a buy and a back button. */
@Suppress("UNCHECKED_CAST")
fun advantagesDelegateBuilder(
    onSecondButtonClicked: (() -> Unit)?,
    onFirstButtonClicked: (PurchaseItem.Simple) -> Unit
): AdapterDelegate<List<PurchaseItem>> =
    DslRailCellDelegate<PurchaseItem.Simple, Any, SubscriptionPlansBinding>(
        DslRailCellDelegate.create(OfferInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> SubscriptionPlansBinding),
        AdvantagesDelegateBuilder(onSecondButtonClicked, onFirstButtonClicked) as RailCellDsl.() -> Unit,
        IsFourthGroupItemPredicate
    ) as AdapterDelegate<List<PurchaseItem>>

/** The discounted offer card ([PurchaseItem.Discount]): old and new price, a buy and a back button. */
@Suppress("UNCHECKED_CAST")
fun offerDiscountDelegateBuilder(
    onSecondButtonClicked: (() -> Unit)?,
    onFirstButtonClicked: (PurchaseItem.Discount) -> Unit
): AdapterDelegate<List<PurchaseItem>> =
    DslRailCellDelegate<PurchaseItem.Discount, Any, ItemSubscriptionDetailsOfferFreeBundleBinding>(
        DslRailCellDelegate.create(
            FreeBundleBindingInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> ItemSubscriptionDetailsOfferFreeBundleBinding
        ),
        OfferDiscountDelegateBuilder(onSecondButtonClicked, onFirstButtonClicked) as RailCellDsl.() -> Unit,
        IsSecondGroupItemPredicate
    ) as AdapterDelegate<List<PurchaseItem>>

/** The free offer card ([PurchaseItem.Free]): no price, a take and a back button. */
@Suppress("UNCHECKED_CAST")
fun freeSubscriptionOfferDelegate(
    onSecondButtonClicked: (() -> Unit)?,
    onFirstButtonClicked: (PurchaseItem.Free) -> Unit
): AdapterDelegate<List<PurchaseItem>> =
    DslRailCellDelegate<PurchaseItem.Free, Any, SubscriptionOfferBinding>(
        DslRailCellDelegate.create(FreeSubscriptionOfferInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> SubscriptionOfferBinding),
        FreeSubscriptionOfferSetup(onFirstButtonClicked, onSecondButtonClicked) as RailCellDsl.() -> Unit,
        IsThirdGroupItemPredicate
    ) as AdapterDelegate<List<PurchaseItem>>

/** An advantage card of the subscription; a click on it hands over its item. */
@Suppress("UNCHECKED_CAST")
fun advantagesBindingDelegate(
    onItemClicked: (SubscriptionAdvantagesItem) -> Unit
): AdapterDelegate<List<SubscriptionAdvantagesItem>> =
    DslRailCellDelegate<SubscriptionAdvantagesItem, Any, ItemSubscriptionDetailsAdvantagesBinding>(
        DslRailCellDelegate.create(
            AdvantagesBindingInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> ItemSubscriptionDetailsAdvantagesBinding
        ),
        AdvantagesBindingSetup.INSTANCE as RailCellDsl.() -> Unit,
        IsBestRowItemPredicate,
        onItemClicked
    ) as AdapterDelegate<List<SubscriptionAdvantagesItem>>
