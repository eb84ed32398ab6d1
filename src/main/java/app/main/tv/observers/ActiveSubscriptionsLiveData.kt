package app.main.tv.observers

import androidx.lifecycle.MutableLiveData
import subscription.model.Subscription

/**
 * Separate subclass so the user's active subscriptions, which the main menu keeps up to date, have
 * their own type for injection.
 */
class ActiveSubscriptionsLiveData : MutableLiveData<List<Subscription>>()
