/*
 * Holds three string callbacks. Variant 0 turns a pin code into the QR connect-devices UI state.
 * Variant 1 loads an image URL into the sport main featured cover, and variant 2 into the
 * tournament featured cover. For variant 0 the owner is the view model, whose UiConverter supplies
 * config and resources. It builds a QR service URL whose data parameter is the connect URL plus
 * the pin, formats the pin as spaced characters into a helper string, and posts both as one
 * QrCodeUiState. It uses setValue, so it must run on the main thread.
 */
package unnamed;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.settings.tv.presentation.account.models.UiConverter;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel;

import app.image.loader.ImageLoaderKt;
import app.preset.ConfigWrapper;
import app.preset.QueryParamFormatter;
import x0.a.o.j.marker.Marker;
import app.tv.settings.account.qr.QrCodeUiState;

import tv.fenvinor.androidtv.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import com.squareup.picasso.Transformation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SettingsQrCodeHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object owner;

    public SettingsQrCodeHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "pinCode");
                SettingsQrCodeConnectDevicesViewModel viewModel = (SettingsQrCodeConnectDevicesViewModel) this.owner;
                MutableLiveData<QrCodeUiState> state = viewModel.state;
                UiConverter uiConverter = viewModel.uiConverter;
                Objects.requireNonNull(uiConverter);
                Intrinsics.checkNotNullParameter(str, "pinCode");
                // The side of the square QR image in pixels comes from resources and is used for
                // both width and height below.
                int dimensionPixelSize = ((ResourceDataManager) uiConverter.decl).getDimensionPixelSize(R.dimen.settings_qr_code_connect_devices_qr_image_size);
                ConfigWrapper configWrapper = new ConfigWrapper(uiConverter.config);
                // The pin follows a slash after the configured connect URL; for example, pin 1234
                // gives connectUrl + "/1234".
                String data = uiConverter.config.connectUrl + "/" + str;
                Intrinsics.checkNotNullParameter(data, "data");
                // QR image URL: service address followed by size, alpha and data query parameters
                StringBuilder builder = new StringBuilder().append(configWrapper.config.qrServiceUrl).append("?");
                Pair[] params = new Pair[3];
                // Example: a 300 px side gives "300x300", while a side of 0 gives an empty value,
                // though the size key is still sent.
                String size = dimensionPixelSize != 0 && dimensionPixelSize != 0 ? String.valueOf(dimensionPixelSize) + "x" + String.valueOf(dimensionPixelSize) : "";
                params[0] = new Pair<>("size", size);
                // Always sent as the string "255".
                String alpha = String.valueOf(255);
                params[1] = new Pair<>("alpha", alpha);
                params[2] = new Pair<>("data", data);
                List queryList = CollectionsKt.listOf(params);
                Intrinsics.checkNotNullParameter(queryList, "queryList");
                // Pairs are joined with "&" in the order size, alpha, data, with limit -1 so none
                // is cut off; QueryParamFormatter renders each pair, and nothing else here escapes
                // the data value.
                String str2 = builder.append(CollectionsKt.joinToString(queryList, "&", "", "", -1, "...", QueryParamFormatter.INSTANCE)).toString();
                Marker decl = uiConverter.decl;
                Object[] objArr = new Object[1];
                // The pin code is shown with its characters separated by spaces
                Intrinsics.checkNotNullParameter(str, "$this$toList");
                int length = str.length();
                List chars;
                // Empty, one-character and longer pins each take their own branch, but all join
                // the same way: "" stays "", "7" stays "7", and "1234" becomes "1 2 3 4".
                if (length != 0) {
                    if (length != 1) {
                        Intrinsics.checkNotNullParameter(str, "$this$toMutableList");
                        ArrayList charList = new ArrayList<>(str.length());
                        chars = charList;
                        Intrinsics.checkNotNullParameter(str, "$this$toCollection");
                        Intrinsics.checkNotNullParameter(chars, "destination");
                        for (int i = 0; i < str.length(); i++) {
                            charList.add(Character.valueOf(str.charAt(i)));
                        }
                    } else {
                        chars = CollectionsKt.listOf(str.charAt(0));
                    }
                } else {
                    chars = EmptyList.INSTANCE;
                }
                // Characters are joined with single spaces and no prefix or suffix, and the null
                // transform falls back to each Character's string form.
                objArr[0] = CollectionsKt.joinToString(chars, " ", "", "", -1, "...", null);
                String helperText = ((ResourceDataManager) decl).getString(R.string.settings_qr_code_connect_devices_helper_three_text, objArr);
                // The helper text and the QR URL go out in one state, so observers never get one
                // without the other.
                state.setValue(new QrCodeUiState(helperText, str2));
                return unit;
            case 1:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                ImageView imageView = (ImageView) ((PurchaseContext) this.owner).owner.findCachedView(R.id.sportMainFeaturedGameCover);
                // A missing cover view is skipped silently here, while variant 2 fails its null
                // check on a missing cover.
                if (imageView != null) {
                    ImageLoaderKt.loadImage(imageView, str3, null, 0, 0, 0, null, new Transformation[0], 60);
                }
                return unit;
            case 2:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                ImageView tournamentFeaturedCover = (ImageView) ((TournamentHolder) this.owner).owner.findCachedView(R.id.tournamentFeaturedCover);
                Intrinsics.checkNotNullExpressionValue(tournamentFeaturedCover, "tournamentFeaturedCover");
                // The URL is loaded unchanged, with an empty transformation array.
                ImageLoaderKt.loadImage(tournamentFeaturedCover, str4, null, 0, 0, 0, null, new Transformation[0], 60);
                return unit;
            default:
                throw null;
        }
    }
}
