/*
 * Plays a single media URL full screen and closes itself on a click, on a player error or on one
 * playback state. onCreate reads the URL and an optional extension override from the intent. It
 * turns the extension into an int with w.i, and that int selects one of four media source
 * constructions, which are handed to the player. The aspect-ratio frame follows the video size the
 * player reports, and onDestroy releases the player.
 */
package tv.fenvinor.androidtv.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.ab;
import com.google.android.exoplayer2.ac;
import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.g.q;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.h.w;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.b.k;
import com.google.android.exoplayer2.source.dash.o;
import com.google.android.exoplayer2.source.n;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.z;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.common.Logger;

public class SimplePlayerActivity extends Activity implements g_2 {

    AspectRatioFrameLayout aspectRatioLayout;

    private SurfaceView surfaceView;
    private z player;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);

        View root = findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        // Focus on the root lets a remote's select button trigger the click listener, which
        // finishes the screen.
        root.requestFocus();

        surfaceView = (SurfaceView) findViewById(R.id.surface);
        aspectRatioLayout = (AspectRatioFrameLayout) findViewById(R.id.frame);

        final Intent intent = getIntent();
        String url = intent.getStringExtra("extra.url");
        // A missing or empty "extra.url" ends the activity before any player is created.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (player == null) {
            player = j.a(this, new com.google.android.exoplayer2.f.e(), new com.google.android.exoplayer2.c_2());
            // The activity itself implements g_2 and is passed to the player here, so the
            // callbacks at the bottom of this class are the ones that close the screen.
            player.a(this);
            player.a(surfaceView);
            player.a(true);
            player.a(new ab() {
                @Override
                public void a(int width, int height, float unappliedRotationDegrees) {
                    // Both sizes must be positive, so the division never divides by zero. For
                    // example, 1920 by 1080 gives a ratio of about 1.78.
                    if (width > 0 && height > 0) {
                        aspectRatioLayout.setAspectRatio((float) width / height);
                    }
                }

                @Override
                public void c() {

                }
            });
            q dataSourceFactory = new q(this, w.a(this, TheApplication.a().getPackageName()));
            final Uri uri = Uri.parse(url);
            String overrideExtension = intent.getStringExtra("extra.override_extension");
            // An override such as "mpd" becomes ".mpd". Without an override, the URI's last path
            // segment, for example "video.m3u8", is passed to w.i unchanged.
            if (!TextUtils.isEmpty(overrideExtension)) {
                overrideExtension = "." + overrideExtension;
            } else {
                overrideExtension = uri.getLastPathSegment();
            }
            final int type = w.i(overrideExtension);
            n mediaSource;
            switch (type) {
                case 0:
                    mediaSource = new com.google.android.exoplayer2.source.dash.e(uri, dataSourceFactory,
                            new o(dataSourceFactory), null, null);
                    break;
                case 1:
                    mediaSource = new com.google.android.exoplayer2.source.c.f(uri, dataSourceFactory,
                            new com.google.android.exoplayer2.source.c.b_2(dataSourceFactory), null, null);
                    break;
                case 2:
                    mediaSource = new k(uri, dataSourceFactory);
                    break;
                case 3:
                    mediaSource = new com.google.android.exoplayer2.source.j(uri, dataSourceFactory,
                            new com.google.android.exoplayer2.c.c_2(), null, null);
                    break;
                default: {
                    // Any other result from w.i throws out of onCreate, so an unrecognised
                    // extension crashes the screen instead of finishing it.
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
            player.a(mediaSource);
        }
    }

    @Override
    protected void onDestroy() {

        // The player is released and nulled before super.onDestroy(). The check covers the early
        // finish in onCreate, where no player was ever built.
        if (player != null) {
            player.e();
            player = null;
        }

        super.onDestroy();
    }

    @Override
    public void a(final boolean isLoading) {

    }

    @Override
    public void a(final boolean playWhenReady, final int playbackState) {
        // Закрываем экран по окончании воспроизведения
        if (playbackState == 4) {
            finish();
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(final e_2 error) {
        // Errors are logged under code 32 and then close the screen, so a failed stream never
        // leaves a blank player open.
        Logger.error(32, error.getMessage());
        finish();
    }

    @Override
    public void a(final ac tracks) {

    }

    @Override
    public void a(final com.google.android.exoplayer2.f.o selections) {

    }
}
