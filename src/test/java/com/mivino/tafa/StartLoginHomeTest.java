/*
 * Drives the app under Robolectric from its start screen through login, the SMS code screen, the
 * home menu and opened push notifications, checking which activity starts and which dialog or view
 * appears. Each test calls launchApp, follows the activity that launch starts, and waits on
 * conditions while the backend from AppTestBase answers. Backend setters (setVersion, setGrid,
 * stop) and the URL stored through PreferencesHelper decide what the start screen is told. MODULES
 * pairs each menu title with the fragment class it opens, and the grid checks index it row by row.
 */
package com.mivino.tafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivino.tafa.activity.LoginActivity;
import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.activity.SmsLoginActivity;
import com.mivino.tafa.fragment.Education.EducationCategoriesFragment;
import com.mivino.tafa.fragment.Home.HomePagerItemFragment;
import com.mivino.tafa.fragment.Notifications.NotificationDetailFragment;
import com.mivino.tafa.fragment.Notifications.NotificationsFragment;
import com.mivino.tafa.fragment.PDF.PdfFragment;
import com.mivino.tafa.fragment.PostWall.PostWallFragment;
import com.mivino.tafa.fragment.PostWallEdu.PostWallEduFragment;
import com.mivino.tafa.fragment.Profile.ProfileFragment;
import com.mivino.tafa.fragment.Route.RouteFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandDetailFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandFragment;
import com.mivino.tafa.fragment.SecurityForm.SecurityFormFragment;
import com.mivino.tafa.fragment.SelfTest.SelfTestListFragment;
import com.mivino.tafa.helper.PreferencesHelper;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start, login, SMS code, home menu and an opened push notification, from the app's start. */
public class StartLoginHomeTest extends AppTestBase {

    /** The seed's modules in Init's order, with the screen each one opens. */
    private static final Object[][] MODULES = {
            {"Kendini Sına", SelfTestListFragment.class}, {"Eğitimler", EducationCategoriesFragment.class},
            {"Oryantasyon", EducationCategoriesFragment.class}, {"Duvar", PostWallFragment.class},
            {"İkinci El", SecondHandFragment.class}, {"Bildirimler", NotificationsFragment.class},
            {"Profilim", ProfileFragment.class}, {"Etkinlik Kılavuzu", PdfFragment.class},
            {"Program", PdfFragment.class}, {"Güvenlik Bildirimi", SecurityFormFragment.class},
            {"Eğitim Duvarı", PostWallEduFragment.class}, {"Servis Güzergahları", RouteFragment.class}};

    /**
     * The steps must run in this order: login is stored only after loginToHome, and the last,
     * offline launch reuses the menu from an earlier init in the same run.
     */
    @Test
    public void startGoesToLoginOrHomeOrAsksForUpdateOrConnection() throws Exception {
        launchApp();
        // Nothing is stored yet, so the start screen sends the user to LoginActivity.
        assertTrue(followStartedActivity() instanceof LoginActivity);

        loginToHome();
        launchApp();
        assertTrue(followStartedActivity() instanceof MainActivity);

        // One patch step above 1.0.26, the version the home screen shows as "v 1.0.26", so an
        // update is offered.
        backend.setVersion("1.0.27");
        Activity splash = launchApp();
        waitFor(() -> dialogText().contains(app.getString(R.string.version_popup_content)));
        // While the update dialog waits, no activity has been started.
        assertNull(shadowOf(app).peekNextStartedActivity());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts an ACTION_VIEW intent and finishes the start screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
        // Versions compare part by part: 1.1 is newer than the app's 1.0.26.
        backend.setVersion("1.1");
        launchApp();
        waitFor(() -> dialogText().contains(app.getString(R.string.version_popup_content)));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // A server that answers with an error says so, and OK closes the app.
        PreferencesHelper.setURL(backend.url() + "x/");
        // The request goes to a path under the backend that answers with an error, and the error
        // text comes back in the dialog.
        Activity refused = launchApp();
        waitFor(() -> dialogText().contains("Desteklenmeyen istek."));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(refused.isFinishing());
        // The base URL is put back so the later launches in this test reach the backend again.
        PreferencesHelper.setURL(backend.url());

        // With the backend stopped, the start screen shows the connection warning and starts
        // nothing.
        backend.stop();
        launchApp();
        waitFor(() -> dialogText().contains(app.getString(R.string.check_connection_warning)));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // An opened push notification starts home at once; offline, its menu comes from the last init.
        OneSignal.getNotificationOpenedHandler().notificationOpened(opened("{\"type\":\"notification\",\"notification_id\":\"1\"}"));
        launchApp();
        MainActivity main = (MainActivity) followStartedActivity();
        // Twelve modules in the default three columns make four rows, the same grid that the last
        // init returned.
        waitFor(() -> main.findViewById(R.id.table) != null && ((ViewGroup) main.findViewById(R.id.table)).getChildCount() == 4);
    }

    /**
     * Covers three cases: an empty number, an unknown number, and a known number that leads on to
     * the SMS screen.
     */
    @Test
    public void loginSendsTheCodeOnOrWarns() {
        launchApp();
        Activity login = followStartedActivity();
        EditText sicil = login.findViewById(R.id.sicilET);
        View button = login.findViewById(R.id.loginTV);

        button.performClick();
        // The condition is met at once, so this call only gives queued work its turn before the
        // field's error is read.
        waitFor(() -> true);
        // An empty number gets a field error, and no activity starts.
        assertNotNull(sicil.getError());
        assertNull(shadowOf(app).peekNextStartedActivity());

        sicil.setText("9999");
        button.performClick();
        waitFor(() -> dialogText().contains("Bu sicil numarasına ait bir kullanıcı bulunamadı."));
        assertNull(shadowOf(app).peekNextStartedActivity());

        sicil.setText(SICIL);
        button.performClick();
        Activity sms = followStartedActivity();
        assertTrue(sms instanceof SmsLoginActivity);
        // The code travels to the SMS screen as the "key" extra.
        Object code = sms.getIntent().getSerializableExtra("key");
        assertTrue(String.valueOf(code).matches("\\d{4}"));
        // The same code is kept in the stored login response, and the user id is saved, but the
        // user is not marked as logged in until the SMS code is confirmed.
        assertEquals(code, PreferencesHelper.getLoginResponse().getResult().getSended_pass());
        assertEquals("11", PreferencesHelper.getUserId());
        assertFalse(PreferencesHelper.isLogin());
    }

    /**
     * An empty code, then a wrong code, each shows a dialog and keeps the screen open; the right
     * code finishes it and opens home.
     */
    @Test
    public void smsCodeLogsInOrWarns() {
        launchApp();
        Activity login = followStartedActivity();
        ((TextView) login.findViewById(R.id.sicilET)).setText(SICIL);
        login.findViewById(R.id.loginTV).performClick();
        Activity sms = followStartedActivity();
        String code = String.valueOf(sms.getIntent().getSerializableExtra("key"));
        EditText field = sms.findViewById(R.id.passwordET);
        View button = sms.findViewById(R.id.loginTV);

        button.performClick();
        waitFor(() -> dialogText().contains("Lütfen SMS kodunu giriniz."));
        // Picks a code that can't be the right one: if the code is 1000, 1001 is typed, and for
        // any other code, 1000.
        field.setText(code.equals("1000") ? "1001" : "1000");
        button.performClick();
        waitFor(() -> dialogText().contains("Girmiş olduğunuz SMS kodu yanlıştır."));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(sms.isFinishing());
        assertFalse(PreferencesHelper.isLogin());

        field.setText(code);
        button.performClick();
        // The right code starts MainActivity, finishes the SMS screen and stores the login.
        MainActivity main = (MainActivity) followStartedActivity();
        assertTrue(sms.isFinishing());
        assertTrue(PreferencesHelper.isLogin());
        waitFor(() -> main.findViewById(R.id.table) != null && ((ViewGroup) main.findViewById(R.id.table)).getChildCount() > 0);
    }

    /**
     * A 2 by 2 grid holds four modules per page, so twelve modules need three pages, and the page
     * indicator is shown.
     */
    @Test
    public void homeMenuPagesModulesPastOneScreen() {
        backend.setGrid("2", "2");
        MainActivity main = loginToHome();
        ViewPager pager = main.findViewById(R.id.mainVP);
        assertEquals("pages of 2 x 2 for 12 modules", 3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator).getVisibility());
        pager.setCurrentItem(1);
        waitFor(() -> findText(pager, t -> t.getId() == R.id.title && "Profilim".contentEquals(t.getText()) && t.isShown()) != null);
        // Climbs four parents from the title text to the page's TableLayout, so this depends on
        // how deep each cell's layout nests the title.
        TableLayout page = (TableLayout) findText(pager, t -> "Profilim".contentEquals(t.getText())).getParent().getParent().getParent().getParent();
        assertEquals("rows", 2, page.getChildCount());
        // Page 1 holds modules 4 to 7, read row by row: for r=1, c=0 the index is 4+2+0=6,
        // "Profilim".
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < 2; c++)
                assertEquals(MODULES[4 + r * 2 + c][0], ((TextView) ((ViewGroup) page.getChildAt(r)).getChildAt(c).findViewById(R.id.title)).getText().toString());
        // The first page's view goes two pages away and is built again on the way back.
        pager.setCurrentItem(2);
        // Lets the move to page 2 settle, so that page 0, two pages away, loses its view under
        // ViewPager's default offscreen limit of one page.
        waitFor(() -> true);
        pager.setCurrentItem(0);
        // Back on page 0, the first module's title shows again from the rebuilt view.
        waitFor(() -> findText(pager, t -> "Kendini Sına".contentEquals(t.getText()) && t.isShown()) != null);
    }

    /**
     * A home screen destroyed before its init answers must not break the next one, and a recreated
     * home must keep working menu pages.
     */
    @Test
    public void homeLeftBeforeInitAnswersOrRecreatedKeepsItsMenu() throws Exception {
        loginToHome();
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.pause().stop().destroy();
        // Fifty rounds of about 10 ms give the destroyed activity's pending requests time to
        // answer after it is gone.
        for (int i = 0; i < 50; i++) {
            waitFor(() -> true);
            Thread.sleep(10);
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> findText(home.get().findViewById(R.id.mainVP), t -> "Profilim".contentEquals(t.getText()) && t.isShown()) != null);
        // The system builds the screens again, the menu's pages among them, and a tap still opens its module.
        home.recreate();
        MainActivity main = home.get();
        // Each menu page that the fragment manager restores must rebuild its own table with four
        // rows.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePagerItemFragment)
                .allMatch(f -> f.getView() != null && ((ViewGroup) f.requireView().findViewById(R.id.table)).getChildCount() == 4));
        openModule(main, "Profilim");
        waitFor(() -> topFragment(main) instanceof ProfileFragment);
    }

    /**
     * With the default grid, twelve modules fill 4 rows of 3 cells, and cell (r, c) holds
     * MODULES[r*3+c]; for example, row 1, cell 2 is index 5, "Bildirimler".
     */
    @Test
    public void homeMenuShowsTheGridWithBadgesAndOpensEachModule() {
        MainActivity main = loginToHome();
        TableLayout table = main.findViewById(R.id.table);
        assertEquals("rows", 4, table.getChildCount());
        for (int r = 0; r < 4; r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            assertEquals("cells in row " + r, 3, row.getChildCount());
            for (int c = 0; c < 3; c++)
                assertEquals(MODULES[r * 3 + c][0], ((TextView) row.getChildAt(c).findViewById(R.id.title)).getText().toString());
        }
        // The version label shows the app's own version.
        assertEquals("v 1.0.26", ((TextView) main.findViewById(R.id.versiyonCode)).getText().toString());

        // Badge counts come from the backend after the menu is drawn, so the test waits until all
        // three badges are visible.
        waitFor(() -> badge(main, "Bildirimler").isShown() && badge(main, "Duvar").isShown() && badge(main, "İkinci El").isShown());
        assertEquals("2", badge(main, "Bildirimler").getText().toString());
        assertEquals("1", badge(main, "Duvar").getText().toString());
        assertEquals("1", badge(main, "İkinci El").getText().toString());
        // The check is a substring match on one string: "Duvar" is skipped, but "Eğitim Duvarı" is
        // not a substring, so its badge must be gone.
        for (Object[] module : MODULES)
            if (!"Bildirimler Duvar İkinci El".contains((String) module[0]))
                assertEquals(module[0] + " badge", View.GONE, badge(main, (String) module[0]).getVisibility());
        // On the host's default screen the last row still holds each cell's icon and title.
        for (int c = 0; c < 3; c++) {
            // The first child of the cell's view is measured, so neither its icon nor its title is
            // clipped on the last row.
            View cell = ((ViewGroup) ((ViewGroup) table.getChildAt(3)).getChildAt(c)).getChildAt(0);
            assertTrue("cell " + c + " of the last row", cell.getHeight() >= cell.findViewById(R.id.icon).getHeight() + cell.findViewById(R.id.title).getHeight());
        }

        // The fragment count on the bare home screen, which each back press must return to.
        int home = main.getSupportFragmentManager().getFragments().size();
        for (Object[] module : MODULES) {
            openModule(main, (String) module[0]);
            waitFor(() -> topFragment(main).getClass() == module[1]);
            // Waits until the module's view exists and no dialog is still showing before going
            // back, so that back closes the module itself.
            waitFor(() -> topFragment(main).getView() != null && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
            main.onBackPressed();
            waitFor(() -> main.getSupportFragmentManager().getFragments().size() == home);
        }
    }

    @Test
    public void openedPushNotificationShowsItsDetail() throws Exception {
        loginToHome();
        // A "notification" payload with notification_id 1 leads, at the next launch, to that
        // notification's detail screen.
        OneSignal.getNotificationOpenedHandler().notificationOpened(opened("{\"type\":\"notification\",\"notification_id\":\"1\"}"));
        launchApp();
        MainActivity main = (MainActivity) followStartedActivity();
        waitFor(() -> topFragment(main) instanceof NotificationDetailFragment);
        waitFor(() -> findText(topFragment(main).getView(), t -> t.getId() == R.id.name && "Etkinlik programı yayınlandı".contentEquals(t.getText())) != null);

        // A second notification, opened while home is already running, is handled when the
        // activity pauses and resumes.
        OneSignal.getNotificationOpenedHandler().notificationOpened(opened("{\"type\":\"secondhand\",\"notification_id\":\"2\",\"title\":\"İkinci El\"}"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> topFragment(main) instanceof SecondHandDetailFragment);
        waitFor(() -> findText(topFragment(main).getView(), t -> t.getId() == R.id.nameTV && "Çalışma Masası".contentEquals(t.getText())) != null);
        // Once handled, the pending event kept on the application is cleared.
        assertNull(TafaAplication.notificationClickedEvent);
    }

    /**
     * Finds the module's title in the menu table, then the badge among the views under the same
     * parent as the title.
     */
    private static TextView badge(MainActivity main, String moduleName) {
        TextView title = findText(main.findViewById(R.id.table), t -> t.getId() == R.id.title && moduleName.contentEquals(t.getText()));
        return ((View) title.getParent()).findViewById(R.id.badge);
    }

    /**
     * Builds an "opened" result whose payload carries the given JSON as its additional data; JSON
     * that can't be parsed makes JSONObject throw.
     */
    private static OSNotificationOpenResult opened(String additionalData) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(additionalData);
        return result;
    }
}
