/*
 * Helpers the tests share to drive the app under Robolectric: database writes the test's JSON to a
 * new file and points FirebaseDatabase at it; read gets a value back through the same listener API
 * the app uses; the rest find dialogs, pager pages, list rows and views. The helpers that act
 * (read, click, page and finishAsyncTasks) idle the main looper before they return, so callbacks
 * and posted work have run by the time the caller asserts. Each test calls database before it
 * starts a screen.
 */
package com.ralbevio.nirankarivideos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** What the tests share: their own database file, reads of it, and the screens' parts. */
class Fixtures {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Points the database stand-in at a new file with this JSON, written with ' for ". */
    static void database(String json) throws Exception {
        // One temporary file per call, so each test has its own data; deleteOnExit removes the
        // file only when the JVM ends.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // Every ' becomes ", so JSON can be written inline without escapes; for example {'a': 'b'}
        // is stored as {"a": "b"}. An apostrophe inside a value is converted too.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    /** The value at the path, as the app reads it. */
    static Object read(String path) {
        // A one-element array, so the anonymous listener can store its result while the local
        // variable stays effectively final.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback has run once the looper is idle. If it did not run, or onCancelled ran
        // instead, null is returned; LaunchTest also relies on null for an absent path.
        idle();
        return value[0];
    }

    static String androidId() {
        return Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static MainActivity main() {
        Host.device(true);
        return (MainActivity) Host.start(new Intent(app(), MainActivity.class));
    }

    /**
     * Each call consumes one recorded start, oldest first, and returns null when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * A chooser wraps the real share intent in EXTRA_INTENT; the text that is shared is that inner
     * intent's EXTRA_TEXT.
     */
    static String chooserText(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The shown dialog whose message holds the text, or null. */
    static Dialog dialog(String message) {
        // Dialogs are checked in the order they were shown. A dismissed dialog, or one with no
        // message view, is skipped, and the first match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && view != null && view.getText().toString().contains(message)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Accepts either the platform AlertDialog or the AndroidX one; any other Dialog fails with a
     * ClassCastException.
     */
    static void click(Dialog dialog, int button) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Lets the button's handler finish its looper work, such as database writes or started
        // activities, before the caller asserts.
        idle();
    }

    /**
     * Selecting the item and then idling lets the pager create that page's fragment. The first
     * fragment of the type is returned; if there is none, an AssertionError is thrown.
     */
    static <T extends Fragment> T page(MainActivity main, int index, Class<T> type) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        // Fails with a NullPointerException if the row is not laid out, which is why the list
        // tests set a tall screen qualifier.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A pre-order depth-first search: the root itself first, then each child's subtree in order.
     * It returns the first view of the type, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean logged(String tag, String text) {
        // True if any log line recorded under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Waits for the AsyncTasks started so far: the default executor runs them one by one. */
    static void finishAsyncTasks() throws Exception {
        // An empty task queued after all earlier ones; because the default executor is serial, the
        // earlier tasks are done once this one finishes.
        AsyncTask<Void, Void, Void> last = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }
        }.execute();
        // Throws a TimeoutException if the queue takes longer than 10 seconds; the idle that
        // follows runs the onPostExecute work the tasks posted to the main looper.
        last.get(10, TimeUnit.SECONDS);
        idle();
    }
}
