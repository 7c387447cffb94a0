package com.mivino.tafa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.helper.PreferencesHelper;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tafa.backend.TafaBackend;

/**
 * Runs the app in its host against the backend stand-in: the server starts on a free loopback
 * port for each test and the app is pointed at it with the app's own setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A registry number the seed data knows. */
    protected static final String SICIL = "1001";

    protected TafaBackend backend;
    protected final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startBackend() {
        backend = TafaBackend.start(0);
        PreferencesHelper.setURL(backend.url());
        // The host's part: Robolectric does not create the manifest's providers. Each test has its
        // own external files dir, so the file provider's cached roots of the last test go first.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Robolectric.setupContentProvider(FileProvider.class);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Idles the main looper until the condition holds, for ten seconds at most. The host's clock
     * moves on a little each round, as a device's would, so delayed work (an image library's
     * batched deliveries, say) comes due.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the manifest names as launcher, as the device's home screen would. */
    protected Activity launchApp() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity and brings that activity up. */
    protected Activity followStartedActivity() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Logs in from the app's start with the registry number and the SMS code the server sent. */
    protected MainActivity loginToHome() {
        launchApp();
        Activity login = followStartedActivity();
        ((TextView) login.findViewById(R.id.sicilET)).setText(SICIL);
        login.findViewById(R.id.loginTV).performClick();
        Activity sms = followStartedActivity();
        ((TextView) sms.findViewById(R.id.passwordET)).setText(String.valueOf(sms.getIntent().getSerializableExtra("key")));
        sms.findViewById(R.id.loginTV).performClick();
        MainActivity main = (MainActivity) followStartedActivity();
        waitFor(() -> findText(main.getWindow().getDecorView(), t -> t.getId() == R.id.title && t.isShown()) != null);
        return main;
    }

    /** Taps the home menu's cell that shows the module's name, then waits for the new screen. */
    protected Fragment openModule(MainActivity main, String moduleName) {
        int before = main.getSupportFragmentManager().getFragments().size();
        TextView title = findText(main.getWindow().getDecorView(), t -> t.getId() == R.id.title && moduleName.contentEquals(t.getText()));
        assertNotNull("menu has " + moduleName, title);
        ((View) title.getParent()).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > before);
        return topFragment(main);
    }

    /** The screen the user sees: the top fragment of the main container (not the home pager's pages). */
    public static Fragment topFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** The first shown text view under root that matches, depth first. */
    public static TextView findText(View root, Predicate<TextView> match) {
        if (root instanceof TextView && match.test((TextView) root)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Recreates the top screen as the system does after a rotation or a process restore: a new
     * instance from the no-argument constructor, given the old one's arguments (through a parcel)
     * and saved state, in its place on the back stack. Gives the new screen.
     */
    protected static Fragment recreate(FragmentActivity activity, Fragment old) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment.SavedState state = fm.saveFragmentInstanceState(old);
        Fragment again = fm.getFragmentFactory().instantiate(old.getClass().getClassLoader(), old.getClass().getName());
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(old.getArguments());
        parcel.setDataPosition(0);
        again.setArguments(parcel.readBundle(old.getClass().getClassLoader()));
        parcel.recycle();
        again.setInitialSavedState(state);
        fm.popBackStackImmediate();
        fm.beginTransaction().add(R.id.mainContainer, again).addToBackStack(null).commit();
        fm.executePendingTransactions();
        return again;
    }

    /** Whether a waiting dialog ("Bekleyiniz.") still shows, under others or not. */
    protected static boolean waitingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            StringBuilder text = new StringBuilder();
            if (d.isShowing()) collect(d.getWindow().getDecorView(), text);
            return text.toString().contains("Bekleyiniz.");
        });
    }

    /** The text of the dialog shown last, or "" when none is showing. */
    protected static String dialogText() {
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) return "";
        StringBuilder text = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown()) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
}
