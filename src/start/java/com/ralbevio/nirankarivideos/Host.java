package com.ralbevio.nirankarivideos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Random;

/**
 * The host's part of running the app under Robolectric, done as a device and Android would: the
 * device's ANDROID_ID and network, the manifest's provider, the main looper, and each activity of
 * the app that is started. The start (Start) and the tests share it.
 */
public class Host {

    /** Sets the device's ANDROID_ID and its network, and starts the manifest's providers. */
    public static void device(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new Random().nextLong()));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
        Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
        Robolectric.buildContentProvider(FileProvider.class).create(
                context.getPackageManager().resolveContentProvider(context.getPackageName() + ".fileprovider", 0));
    }

    /** Starts the launcher activity as the home screen would, then follows the app from it. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates and shows the activity of the intent, then follows the app from it. */
    public static Activity start(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup().get();
        return follow(activity);
    }

    /**
     * Runs the main looper for a second and starts each activity of the app that was started meanwhile, as
     * Android would, until none is; returns the activity then on top.
     */
    public static Activity follow(Activity top) {
        for (;;) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(top.getPackageName())) {
                return top;
            }
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            top = Robolectric.buildActivity(activityClass(next.getComponent()), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ComponentName component) {
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
