/*
 * Runs the app's account modules end to end under Robolectric against the test backend. Each test
 * logs in to the home grid, opens a module by its Turkish menu title, and checks what the screen
 * shows and what the backend stored or returns. The private helpers fill fields, answer the
 * gallery picker and check that a button only warns. Expected texts are the app's strings and the
 * data the test backend serves, so changing either means changing these asserts.
 */
package com.mivino.tafa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.fragment.Notifications.NotificationDetailFragment;
import com.mivino.tafa.fragment.Profile.ProfileFragment;
import com.mivino.tafa.fragment.Route.RouteFragment;
import com.mivino.tafa.fragment.Route.RouteMapDetailFragment;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.TafaClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Notifications, profile, security form and routes, from the home menu. */
public class AccountModulesTest extends AppTestBase {

    @Test
    public void notificationDetailLowersBadge() {
        MainActivity main = loginToHome();
        // Finds the badge by taking the home tile whose title reads "Bildirimler" and looking in
        // that title's parent. The test therefore relies on title and badge being siblings in the
        // tile layout.
        TextView badge = (TextView) ((View) findText(main.getWindow().getDecorView(),
                t -> t.getId() == R.id.title && "Bildirimler".contentEquals(t.getText())).getParent()).findViewById(R.id.badge);
        // The unread count starts at 2; opening one notification must bring it to 1.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        Fragment list = openModule(main, "Bildirimler");
        RecyclerView rows = list.requireView().findViewById(R.id.notificationRV);
        // Three notifications are expected, and the second one, "Servis saatleri değişti", is the
        // one opened.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Anket hatırlatması", text(rows.getChildAt(0), R.id.name));
        assertEquals("Servis saatleri değişti", text(rows.getChildAt(1), R.id.name));
        rows.getChildAt(1).performClick();
        // Waits until the detail is on top and has bound the clicked row's name, because its
        // content comes from its own request.
        waitFor(() -> topFragment(main) instanceof NotificationDetailFragment && topFragment(main).getView() != null
                && "Servis saatleri değişti".equals(text(topFragment(main).requireView(), R.id.name)));
        View detail = topFragment(main).requireView();
        assertEquals("2026-12-11 08:30:00", text(detail, R.id.date));
        // The WebView's shadow records the HTML handed to loadData; the check looks for a phrase
        // from the notification body.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.detail)).getLastLoadData().data.contains("15 dakika erken"));
        // The detail asks for the counts again once it has arrived; the home grid stays under it.
        waitFor(() -> "1".contentEquals(badge.getText()));
        // Back must return to the same list fragment instance, and the badge must still show the
        // lowered count of 1.
        detail.findViewById(R.id.backIV).performClick();
        waitFor(() -> topFragment(main) == list);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void profileUpdateWithPhotoIsKept() throws Exception {
        MainActivity main = loginToHome();
        // The starting values are the backend's profile for the logged-in attendee, including the
        // read-only position.
        View profile = openProfile(main);
        assertEquals("Ayşe Yılmaz", text(profile, R.id.nameET));
        assertEquals("1001", text(profile, R.id.sicilET));
        assertEquals("5321112233", text(profile, R.id.phoneET));
        assertEquals("Tafa Eğitim", text(profile, R.id.companyET));
        assertEquals("Eğitmen", text(profile, R.id.positionTV));
        // Tapping the photo starts a gallery pick, which answerPicker answers with a freshly drawn
        // 40x30 PNG.
        profile.findViewById(R.id.profileCIV).performClick();
        answerPicker(main, image());
        set(profile, R.id.nameET, "Ayşe Yılmaz Demir");
        set(profile, R.id.phoneET, "905321112299");
        set(profile, R.id.companyET, "Tafa Lojistik");
        // The confirmation dialog is dismissed before going back so that it cannot cover the next
        // screen.
        profile.findViewById(R.id.updateTV).performClick();
        waitFor(() -> dialogText().contains("Profil bilgileriniz güncellenmiştir."));
        ShadowDialog.getLatestDialog().dismiss();
        profile.findViewById(R.id.backIV).performClick();
        waitFor(() -> !(topFragment(main) instanceof ProfileFragment));

        // Reopening loads the profile again, so matching values prove the backend stored them and
        // not just that the fields kept them.
        View again = openProfile(main);
        assertEquals("Ayşe Yılmaz Demir", text(again, R.id.nameET));
        assertEquals("905321112299", text(again, R.id.phoneET));
        assertEquals("Tafa Lojistik", text(again, R.id.companyET));
        // Asks the backend directly for attendee "11", the id the security form is also sent with.
        // The stored photo must now point under the backend's files/ path.
        String photo = TafaClient.Instance().ProfileDetail("11", new HashMap<>()).execute().body().getResult().getLinkedin_profileimageurl();
        assertTrue(photo, photo.startsWith(backend.url() + "files/"));
    }

    @Test
    public void blankOrWrongFieldsWarnAndSendNothing() {
        MainActivity main = loginToHome();
        View profile = openProfile(main);
        // Each row sets one field. A warning text means the update button must only warn; null
        // puts a valid value back, so each later warning comes from one field alone. The phone
        // rows refuse 9 digits, 13 digits and a leading plus, while the 10-digit 5321112233 and
        // the 12-digit 905321112299 pass elsewhere.
        Object[][] cases = {
                {R.id.nameET, "", "Lütfen isim alanını doldurunuz."},
                {R.id.nameET, "Ayşe Yılmaz", null},
                {R.id.companyET, "", "Lütfen şirket alanını doldurunuz."},
                {R.id.companyET, "Tafa Eğitim", null},
                {R.id.phoneET, "", "Lütfen telefon numarası alanını doldurunuz."},
                {R.id.phoneET, "532111223", "Lütfen telefon numaranızı kontrol ediniz."},
                {R.id.phoneET, "5321112233445", "Lütfen telefon numaranızı kontrol ediniz."},
                {R.id.phoneET, "+905321112233", "Lütfen telefon numaranızı kontrol ediniz."}};
        for (Object[] c : cases) {
            set(profile, (Integer) c[0], (String) c[1]);
            if (c[2] != null) assertWarnsOnly(profile.findViewById(R.id.updateTV), (String) c[2]);
        }
        profile.findViewById(R.id.backIV).performClick();
        waitFor(() -> !(topFragment(main) instanceof ProfileFragment));

        // The security form needs name, phone and description. With name and description filled,
        // both an empty phone and one of three spaces must be refused, so blank space does not
        // count as input.
        View form = openModule(main, "Güvenlik Bildirimi").requireView();
        set(form, R.id.name, "Ayşe Yılmaz");
        set(form, R.id.threeBoxED, "Zemin kaygandı.");
        for (String phone : new String[]{"", "   "}) {
            set(form, R.id.phoneNumber, phone);
            assertWarnsOnly(form.findViewById(R.id.sendBtn), "Lütfen ad soyad, telefon numarası ve olayın açıklaması alanlarını doldurunuz.");
        }
        // Neither screen's refused sends reached the backend's form store.
        assertTrue(backend.securityForms().isEmpty());
    }

    @Test
    public void securityFormSendsFieldsAndPhoto() throws Exception {
        MainActivity main = loginToHome();
        Fragment fragment = openModule(main, "Güvenlik Bildirimi");
        View form = fragment.requireView();
        assertEquals("Güvenlik Bildirimi", text(form, R.id.titleTV));
        set(form, R.id.name, "Ayşe Yılmaz");
        set(form, R.id.position, "Eğitmen");
        set(form, R.id.unit, "Atölye");
        set(form, R.id.phoneNumber, "5321112233");
        set(form, R.id.emailText, "ayse@tafa.example");
        set(form, R.id.preEvent, "Tezgah temizliği");
        set(form, R.id.threeBoxED, "Zemin kaygandı, düşme tehlikesi atlatıldı.");
        // DatePickerDialog months count from 0, so updateDate(2026, 11, 14) is 14 December and the
        // field must read 14.12.2026.
        form.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-thread work so the date listener has written the field before it
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("14.12.2026", text(form, R.id.date));
        ((CheckBox) form.findViewById(R.id.check2)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.check4)).setChecked(true);
        // Attach, remove, then attach again: removing must hide the preview, and the form must
        // still send the second photo.
        attach(main, form, R.id.selectPhotoBtn, image(), R.id.postItemPhoto);
        form.findViewById(R.id.postRemove).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.postItemPhoto).getVisibility());
        attach(main, form, R.id.selectPhotoBtn, image(), R.id.postItemPhoto);
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // Writes a twelve-byte .mp4 file to pick as the video; on the backend side only the .mp4
        // ending is checked.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 12, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        attach(main, form, R.id.selectVideoBtn, clip, R.id.postItemVideo);
        form.findViewById(R.id.sendBtn).performClick();

        View decor = main.getWindow().getDecorView();
        // Success is shown in the blur popup's title view, not in a MaterialDialog, so it is
        // searched for in the decor view.
        waitFor(() -> findText(decor, t -> t.getId() == R.id.title && "Formunuz gönderilmiştir.".contentEquals(t.getText())) != null);
        List<Map<String, Object>> forms = backend.securityForms();
        // Exactly one form must arrive, carrying attendee id 11 from the login.
        assertEquals(1, forms.size());
        Map<String, Object> sent = forms.get(0);
        assertEquals("11", sent.get("attendee_id"));
        assertEquals("Ayşe Yılmaz", sent.get("name"));
        assertEquals("5321112233", sent.get("phone"));
        assertEquals("Atölye", sent.get("unit"));
        assertEquals("14.12.2026", sent.get("date"));
        assertEquals("Zemin kaygandı, düşme tehlikesi atlatıldı.", sent.get("description"));
        // The two ticked boxes, check2 and check4, arrive as their labels in box order.
        assertEquals(Arrays.asList("İş kazası (yaralanma veya maddi hasar)", "Diğer"), sent.get("event_types"));
        assertTrue(String.valueOf(sent.get("image")).startsWith(backend.url() + "files/"));
        assertTrue(String.valueOf(sent.get("video")).endsWith(".mp4"));

        // Moves the main looper 400 ms ahead so the popup's fade-in can finish; the alpha of 1
        // below shows that it did.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        TextView yes = findText(decor, t -> t.getId() == R.id.yes && t.isShown());
        // Three parents up from the yes button is the view the popup added to the decor view;
        // after dismiss its parent must be null.
        View popup = (View) yes.getParent().getParent().getParent();
        assertEquals(1f, popup.getAlpha(), 0.01f);
        // Yes closes the form screen. After another 400 ms the fade-out's end action has removed
        // the popup.
        yes.performClick();
        waitFor(() -> !main.getSupportFragmentManager().getFragments().contains(fragment));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(popup.getParent());
    }

    @Test
    public void routeOpensMapWithLineAndEnds() {
        MainActivity main = loginToHome();
        RecyclerView rows = openModule(main, "Servis Güzergahları").requireView().findViewById(R.id.routeRV);
        // Three routes are expected, and the second, "Ring 2 - Ulus / Yerleşke", is opened.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Ring 2 - Ulus / Yerleşke", text(rows.getChildAt(1), R.id.route_item_title));
        rows.getChildAt(1).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mapFrag) instanceof SupportMapFragment);
        Fragment detail = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RouteMapDetailFragment).findFirst().get();
        assertEquals("Ring 2 - Ulus / Yerleşke", text(detail.requireView(), R.id.titleTV));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.mapFrag)).getMapAsync(m -> map[0] = m);
        // The map is handed over asynchronously, and the line is drawn after the route data is in,
        // so both are waited for.
        waitFor(() -> map[0] != null && !map[0].getPolylines().isEmpty());
        assertEquals(1, map[0].getPolylines().size());
        List<LatLng> line = map[0].getPolylines().get(0).getPoints();
        // The five points of Ring 2 in the order the backend lists them; the polyline must keep
        // that order to within 1e-9.
        double[][] expected = {{39.9420, 32.8547}, {39.9335, 32.8402}, {39.9201, 32.8233}, {39.9050, 32.8120}, {39.8935, 32.8060}};
        assertEquals(expected.length, line.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], line.get(i).latitude, 1e-9);
            assertEquals(expected[i][1], line.get(i).longitude, 1e-9);
        }
        List<Marker> markers = map[0].getMarkers();
        // Only two markers: "Başlangıç" at the first point's latitude 39.9420 and "Bitiş" at the
        // last point's longitude 32.8060.
        assertEquals(2, markers.size());
        assertEquals("Başlangıç", markers.get(0).getTitle());
        assertEquals(39.9420, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("Bitiş", markers.get(1).getTitle());
        assertEquals(32.8060, markers.get(1).getPosition().longitude, 1e-9);
    }

    @Test
    public void routeRefreshFailureAndRecreatedScreensKeepTheirRoutes() {
        loginToHome();
        // Builds its own MainActivity after login so that it can be recreated through its
        // controller later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> findText(screen.get().findViewById(R.id.mainVP), t -> "Profilim".contentEquals(t.getText()) && t.isShown()) != null);
        Fragment routes = openModule(screen.get(), "Servis Güzergahları");
        RecyclerView rows = routes.requireView().findViewById(R.id.routeRV);
        waitFor(() -> rows.getChildCount() == 3);
        // A refresh the server refuses stops its spinner and keeps the routes shown.
        PreferencesHelper.setURL(backend.url() + "x/");
        // Turns the spinner on by hand and calls onRefresh directly, as a swipe would.
        SwipeRefreshLayout refresh = routes.requireView().findViewById(R.id.routeSRL);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) routes).onRefresh();
        // The refusal comes back as a dialog; the spinner and the routePB progress bar must both
        // be off, and the earlier rows must stay visible.
        waitFor(() -> dialogText().contains("Desteklenmeyen istek."));
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, routes.requireView().findViewById(R.id.routePB).getVisibility());
        assertTrue(rows.isShown());
        ShadowDialog.getLatestDialog().dismiss();
        // Puts the base URL back so the map screen's requests reach the backend again.
        PreferencesHelper.setURL(backend.url());

        rows.getChildAt(1).performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.mapFrag) instanceof SupportMapFragment);
        // Recreating the activity rebuilds its fragments from saved state. Both route screens must
        // come back with their titles, and the map must redraw one line without the route being
        // opened again.
        screen.recreate();
        MainActivity main = screen.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mapFrag) instanceof SupportMapFragment);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.mapFrag)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getPolylines().size() == 1);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RouteFragment || f instanceof RouteMapDetailFragment)
                assertEquals(f instanceof RouteFragment ? "Servis Güzergahları" : "Ring 2 - Ulus / Yerleşke", text(f.requireView(), R.id.titleTV));
    }

    private View openProfile(MainActivity main) {
        View profile = openModule(main, "Profilim").requireView();
        waitFor(() -> profile.findViewById(R.id.containerLL).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Taps the button: exactly one new dialog (the warning, no progress dialog of a request). */
    private static void assertWarnsOnly(View button, String warning) {
        // Counts the dialogs first, so a progress dialog from a request would show up as a second
        // new dialog and fail the count.
        int shown = ShadowDialog.getShownDialogs().size();
        button.performClick();
        waitFor(() -> true);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialogText(), dialogText().contains(warning));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The form's button, the popup's gallery button, then the gallery's answer. */
    private void attach(Activity main, View form, int button, File file, int shown) {
        form.findViewById(button).performClick();
        // The popup's yes button reads "Galeri" here, so pressing it is the gallery choice.
        TextView gallery = findText(main.getWindow().getDecorView(), t -> t.getId() == R.id.yes && t.isShown());
        assertEquals("Galeri", gallery.getText().toString());
        gallery.performClick();
        // Lets the popup fade and the picker start before the result is given.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        answerPicker(main, file);
        assertEquals(View.VISIBLE, form.findViewById(shown).getVisibility());
    }

    /** Answers the picker the app started as the device's gallery would. */
    private static void answerPicker(Activity activity, File file) {
        // Takes the next activity started for a result. It must be a GET_CONTENT pick, and it is
        // answered with RESULT_OK and a file URI.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> true);
    }

    private File image() throws Exception {
        File file = File.createTempFile("pick", ".png", app.getCacheDir());
        // A solid 40x30 bitmap saved as PNG in the cache dir, so the app gets a real image it can
        // decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void set(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}
