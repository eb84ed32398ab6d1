/*
 * Adapts the setTextOrGone extension to a one-argument function bound to a single TextView.
 */
package app.payment.methods;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.text.TextViewExtensionsKt;

public final class TextOrGoneBinder extends kotlin.jvm.internal.AdaptedFunctionReference implements Function1 {
    public TextOrGoneBinder(TextView textView) {
        // The target signature ends with an array of extra views; the call in invoke passes none,
        // so that array is empty.
        super(1, textView, TextViewExtensionsKt.class, "setTextOrGone", "setTextOrGone(Landroid/widget/TextView;Ljava/lang/CharSequence;[Landroid/view/View;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // There is no null check, so a null CharSequence passes the cast and is handed on
        // unchanged.
        CharSequence charSequence = (CharSequence) obj;
        TextViewExtensionsKt.setTextOrGone((TextView) this.receiver, charSequence);
        return Unit.INSTANCE;
    }
}
