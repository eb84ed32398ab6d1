/*
 * Inflates the media-quality product cell layout and wraps its child views in a
 * PaymentProductBinding. It works as a three-argument function taking an inflater, a parent and an
 * attach flag, and it is the unbound reference to the binding's inflate. The inflater never
 * attaches the view itself; when the flag is true, the root is added to the parent before the
 * children are looked up. Each required child is looked up in a fixed order, and the first missing
 * one aborts with a NullPointerException that names its resource.
 */
package app.payment.products.presentation.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import payment.tv.binding.PaymentProductBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import tv.fenvinor.androidtv.R;

public final class MediaQualityBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance; it holds no state of its own.
     */
    public static final MediaQualityBindingInflater instance = new MediaQualityBindingInflater();

    public MediaQualityBindingInflater() {
        // There is no bound receiver, so all three arguments come from the caller on each call.
        super(3, PaymentProductBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/payment/tv/databinding/ItemPaymentMediaQualityBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean attachToParent = (Boolean) bool;
        Intrinsics.checkNotNullParameter(layoutInflater2, "p1");
        // Passing false keeps the inflater from adding the view while still using the parent for
        // layout parameters, so attaching stays under the flag's control.
        View inflate = layoutInflater2.inflate(R.layout.item_payment_media_quality, viewGroup2, false);
        if (attachToParent) {
            viewGroup2.addView(inflate);
        }
        // i always holds the ID being checked, and it is updated before each lookup so the error
        // below names the first missing view.
        int i = R.id.paymentMediaQualityAudioLanguages;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.paymentMediaQualityAudioLanguages);
        if (appCompatTextView != null) {
            i = R.id.paymentMediaQualityBackground;
            View findViewById = inflate.findViewById(R.id.paymentMediaQualityBackground);
            if (findViewById != null) {
                i = R.id.paymentMediaQualityButton;
                OkkoButton okkoButton = (OkkoButton) inflate.findViewById(R.id.paymentMediaQualityButton);
                if (okkoButton != null) {
                    i = R.id.paymentMediaQualityHdrIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.paymentMediaQualityHdrIcon);
                    if (appCompatImageView != null) {
                        i = R.id.paymentMediaQualityName;
                        TextView textView = (TextView) inflate.findViewById(R.id.paymentMediaQualityName);
                        if (textView != null) {
                            i = R.id.paymentMediaQualityOriginPrice;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.paymentMediaQualityOriginPrice);
                            if (textView2 != null) {
                                i = R.id.paymentMediaQualityPrice;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.paymentMediaQualityPrice);
                                if (textView3 != null) {
                                    i = R.id.paymentMediaQualitySubtitlesLanguages;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.paymentMediaQualitySubtitlesLanguages);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.paymentSoundQualityIcon;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.paymentSoundQualityIcon);
                                        if (appCompatImageView2 != null) {
                                            // The root is cast to ConstraintLayout, and the
                                            // arguments follow the binding constructor's order.
                                            return new PaymentProductBinding((ConstraintLayout) inflate, appCompatTextView, findViewById, okkoButton, appCompatImageView, textView, textView2, textView3, appCompatTextView2, appCompatImageView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/name form of the ID that failed.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
