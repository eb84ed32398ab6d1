/*
 * Bundles nineteen no-argument UI actions behind one Function0, picked by kind, so retry, reload,
 * focus and keyboard steps for many screens can be passed as a callback. Each branch casts target
 * to the type it expects and acts on a fragment, view model, view or job. invoke returns Unit in
 * every handled case. Kinds 2 to 4 start a coroutine with the view model as its scope. The phone
 * and payment branches look up views anew on each call through requireView, which throws
 * IllegalStateException if the fragment has no view at that moment.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import app.core.viewmodel.BaseViewModel;
import app.client.feature.contentcard.tv.ui.ContentCardActions;
import app.contentcard.presentation.ContentCardFragment;
import app.client.feature.fte.tv.impl.presentation.loginvariants.LoginVariantsActions;
import app.fte.loginvariants.LoginVariantsFragment;
import app.client.feature.fte.tv.impl.presentation.loginvariants.LoginVariantsLaunchBlock;
import app.client.feature.fte.tv.impl.presentation.offers.SpecialOffersActions;
import app.fte.offer.SpecialOffersFragment;
import app.client.feature.fte.tv.impl.presentation.offers.SpecialOffersLaunchBlock;
import app.client.feature.fte.tv.impl.presentation.platforms.PlatformsLaunchBlock;
import app.client.feature.login.tv.ui.LoginPhoneFragment;
import app.client.feature.main.tv.ui.MainActions;
import app.client.feature.main.tv.ui.MainFragment;
import app.client.feature.payment.tv.ui.BonusPaymentFragment;
import app.payment.methods.PaymentEnterPhoneFragment;
import app.client.feature.profile.tv.ui.main.ProfileFragment;
import app.client.feature.settings.tv.navigation.SettingsRouter;
import ru.fenvinor.settings.tv.main.SettingsMainFragment;
import app.client.feature.settings.tv.presentation.payments.dialogs.SettingsPaymentsDialog;
import app.sport.rail.HoverSportFragment;
import app.sport.rail.HoverSportViewModel;
import app.client.ui.common.image.ImageTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel;
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;
import ru.fenvinor.feature.fte.tv.impl.presentation.platforms.PlatformsViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import app.client.feature.fte.tv.impl.presentation.platforms.PlatformsScreen$Callbacks;
import app.client.feature.payment.tv.ui.PaymentFragment$ErrorCallbacks;
import app.client.feature.sport.hover.ui.HoverSportFragment$ErrorCallbacks;
import app.client.feature.profile.tv.ui.main.ProfileFragment$ErrorCallbacks;
import com.squareup.picasso.Picasso;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ScreenActionRunner extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    /**
     * Its type depends on kind: an actions holder, a fragment, a callbacks object, a view, an
     * image target or a Job. A mismatch fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public ScreenActionRunner(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit pVar = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MainFragment.viewModelOf(((MainActions) this.target).fragment).reload(true);
                break;
            case 1:
                ContentCardFragment.viewModelOf(((ContentCardActions) this.target).fragment).retry();
                break;
            case 2: {
                LoginVariantsViewModel loginVariantsViewModel = LoginVariantsFragment.viewModelOf(((LoginVariantsActions) this.target).fragment);
                // Fails fast with NullPointerException, before any launch, if the fragment yields
                // no view model.
                Objects.requireNonNull(loginVariantsViewModel);
                // The view model serves as the coroutine scope. With an empty extra context and
                // the default start mode, the block is scheduled at once; it receives the view
                // model and a null continuation.
                BuildersKt.launch(loginVariantsViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginVariantsLaunchBlock(loginVariantsViewModel, null));
                break;
            }
            case 3: {
                SpecialOffersViewModel specialOffersViewModel = SpecialOffersFragment.viewModelOf(((SpecialOffersActions) this.target).fragment);
                // Same null check as kind 2, followed by the same kind of launch.
                Objects.requireNonNull(specialOffersViewModel);
                BuildersKt.launch(specialOffersViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpecialOffersLaunchBlock(specialOffersViewModel, null));
                break;
            }
            case 4: {
                PlatformsViewModel platformsViewModel = ((PlatformsScreen$Callbacks) this.target).val$fragment.viewModel;
                // Unlike kinds 2 and 3, there is no null check here: the view model is read
                // straight from the fragment field.
                BuildersKt.launch(platformsViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlatformsLaunchBlock(platformsViewModel, null));
                break;
            }
            case 5: {
                // Kinds 5, 6 and 7 step down in what they do: 5 enables the accept button, focuses
                // it and hides the keyboard; 6 enables and focuses; 7 only enables.
                Button button = (Button) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginAcceptPhone);
                button.setEnabled(true);
                ((Button) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginAcceptPhone)).requestFocus();
                KeyboardView keyboardView = (KeyboardView) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginKeyboardView);
                // 4 is View.INVISIBLE, so the keyboard keeps its layout space. The payment
                // branches use 8, View.GONE, which frees the space.
                keyboardView.setVisibility(4);
                break;
            }
            case 6: {
                Button button2 = (Button) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginAcceptPhone);
                button2.setEnabled(true);
                ((Button) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginAcceptPhone)).requestFocus();
                break;
            }
            case 7: {
                Button button3 = (Button) ((LoginPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.loginAcceptPhone);
                button3.setEnabled(true);
                break;
            }
            case 8: {
                KeyboardView keyboardView2 = (KeyboardView) ((PaymentEnterPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentEnterPhoneKeyboard);
                keyboardView2.setVisibility(8);
                ((Button) ((PaymentEnterPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentEnterPhonePurchaseButton)).requestFocus();
                break;
            }
            case 9: {
                TextView textView = (TextView) ((PaymentEnterPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentEnterPhoneError);
                textView.setVisibility(8);
                ((Button) ((PaymentEnterPhoneFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentEnterPhonePurchaseButton)).clearFocus();
                break;
            }
            case 10:
                ((KeyboardView) this.target).setVisibility(8);
                break;
            case 11: {
                // The view model is reached through the outer fragment reference held by the
                // callbacks object.
                PaymentViewModel paymentViewModel = ((PaymentFragment$ErrorCallbacks) this.target).this$0.viewModel;
                paymentViewModel.retry();
                break;
            }
            case 12: {
                // Bonuses are applied first. Only after that does focus move to the pay button and
                // the keyboard get removed.
                BonusPaymentFragment.applyBonuses((BonusPaymentFragment) this.target);
                ((Button) ((BonusPaymentFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentSberSpasiboToPayButton)).requestFocus();
                KeyboardView keyboardView3 = (KeyboardView) ((BonusPaymentFragment) this.target).requireView().findViewById(tv.fenvinor.androidtv.R.id.paymentSberSpasiboBonusesKeyboard);
                keyboardView3.setVisibility(8);
                break;
            }
            case 13:
                ((SettingsPaymentsDialog) this.target).closeDialog();
                break;
            case 14:
                ((SettingsRouter) SettingsMainFragment.viewModelOf((SettingsMainFragment) this.target).router).exit();
                break;
            case 15: {
                HoverSportFragment hoverSportFragment = ((HoverSportFragment$ErrorCallbacks) this.target).this$0;
                // The flag is set on the fragment before retry is called, so it is already true
                // during and after the call.
                hoverSportFragment.retryClicked = true;
                HoverSportViewModel hoverSportViewModel = hoverSportFragment.viewModel;
                hoverSportViewModel.retry();
                break;
            }
            case 16: {
                ProfileFragment profileFragment = ((ProfileFragment$ErrorCallbacks) this.target).this$0;
                // Same order as kind 15, but the profile's view model is refreshed through the
                // base reload method.
                profileFragment.retryClicked = true;
                BaseViewModel baseViewModel = profileFragment.viewModel;
                baseViewModel.reload();
                break;
            }
            case 17:
                // Cancels any pending Picasso load bound to this image target.
                Picasso.get().cancelRequest((ImageTarget) this.target);
                break;
            case 18:
                // The target is cast to Job and cancelled with a null cause.
                ((Job) this.target).cancel((CancellationException) null);
                break;
            default:
                // Kinds above 18 reach throw null and fail with NullPointerException.
                throw null;
        }
        return pVar;
    }
}
