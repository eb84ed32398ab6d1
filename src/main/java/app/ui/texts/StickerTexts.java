/*
 * Picks the info-line text for a sticker from the ordinal of its type, using fixed or formatted
 * resource strings; some types use the period, price, price multiplier or subscription name to
 * choose or fill the text. Ordinals outside two to eight give null, as does the multiplier case
 * when it yields no positive percent.
 */
package app.ui.texts;

import app.core.resources.ResourceManager;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.sdk.domain.entity.Sticker;
import ru.fenvinor.sdk.domain.entity.payment.Price;

import tv.fenvinor.androidtv.R;

import app.view.extensions.CommonExtensionsKt;

public abstract class StickerTexts {

    public static final String getText(Sticker sticker, ResourceManager resourceManager) {
        String text = null;
        // Cases depend on enum declaration order, so reordering the constants changes which text
        // appears.
        switch (sticker.getType().ordinal()) {
            case 2:
                text = ((ResourceDataManager) resourceManager).getString(R.string.info_line_gift);
                break;
            case 3:
                text = ((ResourceDataManager) resourceManager).getString(R.string.info_line_free);
                break;
            case 4: {
                // Period is in milliseconds.
                int days = (int) (CommonExtensionsKt.longOrZero(sticker.getPeriod()) / 86400000L);
                // Integer division truncates the days: 129600000 ms gives 1, which both picks the
                // plural form and fills it.
                text = ((ResourceDataManager) resourceManager)
                        .getQuantityString(R.plurals.info_line_free_x_days, days, new Object[]{days});
                break;
            }
            case 5: {
                Long period = sticker.getPeriod();
                // The long-subscription text needs days / 30 above 1: 60 days gives 2 and
                // qualifies, while 59 gives 1 and does not.
                if (CommonExtensionsKt.intOrZero(period != null ? Integer.valueOf(CommonExtensionsKt.millisToDays(period.longValue())) : null) / 30 > 1) {
                    text = ((ResourceDataManager) resourceManager)
                            .getString(R.string.info_line_subscription_discount_for_long_subscription);
                    break;
                }
                Price price = sticker.getPrice();
                text = ((ResourceDataManager) resourceManager).getFormattedString(
                        R.string.info_line_subscription_discount,
                        new Object[]{(int) CommonExtensionsKt.doubleOrZero(price != null ? Double.valueOf(price.getValue()) : null)});
                break;
            }
            case 6: {
                double percent = CommonExtensionsKt.doubleOrZero(sticker.getPriceMultiplier()) * 100;
                // Above 1 percent the text shows 100 minus the truncated percent: a multiplier of
                // 0.25 gives 25 and shows 75.
                if (percent > 1) {
                    text = ((ResourceDataManager) resourceManager)
                            .getFormattedString(R.string.info_line_purchase_discount, new Object[]{100 - (int) percent});
                    break;
                }
                // A percent in (0, 1], such as one from a multiplier of 0.005, shows the
                // purchase-for text with the fixed argument 1.
                if (percent > 0) {
                    text = ((ResourceDataManager) resourceManager)
                            .getFormattedString(R.string.info_line_purchase_for_rub, new Object[]{1});
                }
                break;
            }
            case 7: {
                String subscriptionName = sticker.getSubscriptionName();
                // A null or empty name falls back to the generic subscription string.
                if (subscriptionName != null && subscriptionName.length() > 0) {
                    text = subscriptionName;
                } else {
                    text = ((ResourceDataManager) resourceManager).getString(R.string.info_line_subscription);
                }
                break;
            }
            case 8:
                text = ((ResourceDataManager) resourceManager).getString(R.string.info_line_purchase);
                break;
            default:
                break;
        }
        return text;
    }
}
