/*
 * Watches page loads in the card-entry web view and turns them into view-model updates. Finishing
 * any page marks progress complete, while each page start is matched against a success prefix and
 * an error prefix. A success start confirms the pending top-up purchase, an error start ends
 * progress and raises the error event, and any other page start puts progress back into loading.
 */
package app.payment.methods;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;

import app.view.extensions.CommonExtensionsKt;

public final class PaymentWebViewClient extends WebViewClientCompat {

    /**
     * Fragment whose view model is looked up again on every callback.
     */
    public final PaymentNewCardFragment owner;

    public PaymentWebViewClient(PaymentNewCardFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs after every page, callback pages included, so progress ends up complete even when the
     * start branch below left it loading.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        CommonExtensionsKt.completeState(this.owner.requireViewModel().getProgressState());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Null or blank URLs leave all state untouched.
        if (url != null) {
            PaymentNewCardViewModel paymentNewCardViewModel = this.owner.requireViewModel();
            Objects.requireNonNull(paymentNewCardViewModel);
            Intrinsics.checkNotNullParameter(url, "url");
            if (!kotlin.text.StringsKt.isBlank(url)) {
                // The payment page reports its outcome by redirecting to one of these URLs
                // (the success and error URLs that paymentmethod sends: ConfigModel's purchase URLs)
                if (url.startsWith("http://purchase-callback.example/purchase/success")) {
                    // Without a pending top-up purchase the success redirect does nothing here;
                    // progress is left for onPageFinished to complete.
                    String topUpPurchase = paymentNewCardViewModel.getTopUpPurchase();
                    if (topUpPurchase != null) {
                        paymentNewCardViewModel.confirmPurchase(topUpPurchase);
                    }
                } else if (url.startsWith("http://purchase-callback.example/purchase/error")) {
                    CommonExtensionsKt.completeState(paymentNewCardViewModel.getProgressState());
                    // Progress is completed before the error event is posted, so the indicator is
                    // already stopped when the error is handled.
                    paymentNewCardViewModel.getErrorEvent().postValue(Boolean.TRUE);
                } else {
                    // Any navigation that matches neither prefix shows loading until
                    // onPageFinished completes it.
                    CommonExtensionsKt.loadingState(paymentNewCardViewModel.getProgressState());
                }
            }
        }
    }
}
