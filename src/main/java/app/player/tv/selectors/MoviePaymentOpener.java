/*
 * Opens the payment screen for the content that the movie player view model plays, as a
 * zero-argument Kotlin lambda. The content id, element type and consumption mode come from the
 * view model. The payment navigation comes from the model's dependencies. The payment arguments it
 * builds are the same ones that PlayerNavigatorImpl.playElement builds.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.domain.payment.ProductType;
import app.nav.fragment.LandingNavigation;
import ru.fenvinor.tv.navigation.PaymentNavigation;
import app.payment.args.PaymentArgs;
import app.player.ui.factory.PlayerNavigator;
import app.player.ui.factory.PlayerNavigatorImpl;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class MoviePaymentOpener extends Lambda implements Function0 {
    public final MoviePlayerViewModel viewModel;

    @Override
    public Object invoke() {
        MoviePlayerViewModel model = viewModel;
        PlayerNavigator playerNavigator = model.dependencies;
        String elementId = model.getContentId();
        ElementType elementType = viewModel.getElementType();
        ConsumptionMode consumptionMode = viewModel.getConsumptionMode();
        // The dependencies must be a PlayerNavigatorImpl; any other PlayerNavigator throws
        // ClassCastException here.
        PlayerNavigatorImpl navigator = (PlayerNavigatorImpl) playerNavigator;
        PaymentNavigation paymentNavigation = navigator.getNavigation().paymentNavigation;
        // The source is fixed to "player" and the product type to movie, whatever element type the
        // view model reports.
        PaymentArgs args = new PaymentArgs(elementId, elementType, consumptionMode, "player", false, true,
                ProductType.MOVIE, null);
        paymentNavigation.openPaymentScreen(args);
        return Unit.INSTANCE;
    }

    public MoviePaymentOpener(MoviePlayerViewModel model) {
        super(0);
        viewModel = model;
    }
}
