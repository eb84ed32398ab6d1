// Stand-in for androidx.tvprovider (androidx.tvprovider:tvprovider), which no registry serves:
// stores a channel's logo in the TV provider, read from a content, file or android.resource URI.
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

public final class ChannelLogoUtils {

    private ChannelLogoUtils() {
    }

    /** Writes the image at logoUri as the logo of the channel; false if it could not be read or stored. */
    public static boolean storeChannelLogo(Context context, long channelId, Uri logoUri) {
        ContentResolver resolver = context.getContentResolver();
        Bitmap logo;
        try (InputStream in = resolver.openInputStream(logoUri)) {
            logo = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return false;
        }
        if (logo == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            return out != null && logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
