/*
 * Drives the second hand module from the home menu under Robolectric: the listing, the detail with
 * its image pager and call bar, adding a listing with picked images, zoom, and delete. Every test
 * starts with openList, which logs in and sets main; all other helpers reach screens through
 * topFragment(main). Rows are found by their name text among the list's attached children. The
 * picker is answered with real PNG files written to the cache directory. Recreation checks confirm
 * that the detail and the add form keep their state when the activity is rebuilt.
 */
package com.mivino.tafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.activity.ZoomActivitySecondHand;
import com.mivino.tafa.fragment.SeconHand.AddSeconHandFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandDetailFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandFragment;
import com.mivino.tafa.service.response.SecondHandDetailResponse.ResultBean.ImagesBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

/** The second hand module ("İkinci El") from the home menu. */
public class SecondHandTest extends AppTestBase {

    /**
     * The home menu label that openModule uses to open this module.
     */
    private static final String MODULE = "İkinci El";
    /**
     * Set by openList; it stays null until openList runs.
     */
    private MainActivity main;

    /** Logs in, opens the module and waits for its list. */
    private RecyclerView openList() {
        main = loginToHome();
        Fragment list = openModule(main, MODULE);
        assertTrue(list instanceof SecondHandFragment);
        RecyclerView rv = list.getView().findViewById(R.id.seconHandRV);
        // Requiring the child count to equal the adapter count waits until every row is laid out,
        // since row() scans only attached children.
        waitFor(() -> rv.isShown() && rv.getChildCount() > 0 && rv.getChildCount() == rv.getAdapter().getItemCount());
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.name).equals(name)) return rv.getChildAt(i);
        // Returning null lets callers wait for a row to appear or assert that it is gone.
        return null;
    }

    /** Taps the listing's row and waits for its detail. */
    private View openDetail(RecyclerView rv, String name) {
        row(rv, name).performClick();
        // The test treats containerLL being shown as the detail having loaded, not just being on
        // top.
        waitFor(() -> topFragment(main) instanceof SecondHandDetailFragment
                && topFragment(main).getView().findViewById(R.id.containerLL).isShown());
        return topFragment(main).getView();
    }

    @Test
    public void listShowsListingsNewestFirst() {
        RecyclerView rv = openList();
        // Three seeded listings, with the newest date first.
        assertEquals(3, rv.getChildCount());
        View first = rv.getChildAt(0), last = rv.getChildAt(2);
        assertEquals("Ders Kitapları Seti", text(first, R.id.name));
        assertEquals("İSG hazırlık kitapları, 4 cilt.", text(first, R.id.description));
        assertEquals("350 TL", text(first, R.id.price));
        assertEquals("2026-12-13", text(first, R.id.date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_border).getVisibility()); // no image
        assertEquals("Çalışma Masası", text(rv.getChildAt(1), R.id.name));
        assertEquals("Şehir Bisikleti", text(last, R.id.name));
        assertEquals("2.500 TL", text(last, R.id.price));
        // This listing has images, so its border is hidden.
        assertEquals(View.GONE, last.findViewById(R.id.image_border).getVisibility());
    }

    @Test
    public void detailShowsListingSellerPagerAndCall() {
        View detail = openDetail(openList(), "Şehir Bisikleti");
        assertEquals("Şehir Bisikleti", text(detail, R.id.nameTV));
        assertEquals("Az kullanılmış, 21 vites.", text(detail, R.id.descriptionTV));
        assertEquals("2.500 TL", text(detail, R.id.priceTV));
        assertEquals("2026-12-09", text(detail, R.id.dateTV));
        assertEquals("Mehmet Demir", text(detail, R.id.second_hand_usernameTV));
        ViewPager pager = detail.findViewById(R.id.seconHandPager);
        // Two images give two pager pages and an indicator two dots wide.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(dotsWidth(2), measuredWidth(detail.findViewById(R.id.pageIndicator)));
        assertTrue(detail.findViewById(R.id.call_barRL).isShown());
        detail.findViewById(R.id.call).performClick();
        // The dial intent carries the seller's phone number as a tel: Uri. ACTION_DIAL only opens
        // the dialer and needs no call permission.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5332223344", dial.getDataString());

        // recreate rebuilds the activity; the restored detail has to load again and also fill
        // titleTV with the listing's name.
        View restored = recreate(main, topFragment(main)).getView();
        waitFor(() -> text(restored, R.id.nameTV).equals("Şehir Bisikleti"));
        assertEquals("Şehir Bisikleti", text(restored, R.id.titleTV));
    }

    @Test
    public void tappingDetailImageOpensZoomAtThatImage() {
        View detail = openDetail(openList(), "Şehir Bisikleti");
        ViewPager pager = detail.findViewById(R.id.seconHandPager);
        // Waits until both pages exist so getChildAt(1) is there; by default a ViewPager keeps one
        // page on each side of the current one.
        waitFor(() -> pager.getChildCount() == 2);
        // Passing false jumps without smooth scrolling, so no animation is left pending.
        pager.setCurrentItem(1, false);
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent zoom = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoomActivitySecondHand.class.getName(), zoom.getComponent().getClassName());
        // position tells the zoom screen which image to open first, and img_list carries every
        // image as a Serializable list.
        assertEquals(1, zoom.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        List<ImagesBean> images = (List<ImagesBean>) zoom.getSerializableExtra("img_list");
        assertEquals(backend.url() + "png/480x360/26A69A.png", images.get(1).getUrl());

        Activity screen = start(zoom);
        ViewPager zoomPager = screen.findViewById(R.id.secondHandZoomPager);
        assertEquals(2, zoomPager.getAdapter().getCount());
        // The zoom pager has to reach page 1 and have inflated a photoView.
        waitFor(() -> zoomPager.getCurrentItem() == 1 && zoomPager.findViewById(R.id.photoView) != null);
        screen.findViewById(R.id.closeIB).performClick();
        // The close button finishes the zoom activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedImagesOutliveRecreation() throws Exception {
        RecyclerView rv = openList();
        // The three picks open the form, and the recreation that follows has to keep all three
        // images in its pager.
        pickThree();
        View form = recreate(main, topFragment(main)).getView();
        assertEquals(3, ((ViewPager) form.findViewById(R.id.seconHandPager)).getAdapter().getCount());
        ((TextView) form.findViewById(R.id.nameET)).setText("Kamp Sandalyesi");
        ((TextView) form.findViewById(R.id.descriptionET)).setText("Katlanır.");
        ((TextView) form.findViewById(R.id.priceET)).setText("1500");
        form.findViewById(R.id.publishTV).performClick();
        // After publishing, the list returns to the top and shows the new listing.
        waitFor(() -> topFragment(main) instanceof SecondHandFragment && row(rv, "Kamp Sandalyesi") != null);
    }

    @Test
    public void failedDeleteClosesWaitingDialog() {
        RecyclerView rv = openList();
        // The backend stops only after the list has loaded, so only the delete fails.
        backend.stop();
        row(rv, "Ders Kitapları Seti").findViewById(R.id.delete).performClick();
        waitFor(() -> dialogText().contains("Bağlantı kurulamadı."));
        // The waiting dialog has to close rather than stay over the error.
        assertFalse(waitingShown());
    }

    /** Taps add and picks three images as the device's picker would; waits for the form. */
    private void pickThree() throws Exception {
        topFragment(main).getView().findViewById(R.id.addIV).performClick();
        // peek leaves the request recorded; receiveResult needs this same intent to match it.
        Intent picker = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker has to allow several images to be chosen.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three single-colour images, each in its own cache file, arrive as ClipData items, as a
        // multi-select picker returns them.
        ClipData clip = new ClipData("images", new String[] {"image/png"}, new ClipData.Item(image("a", Color.RED)));
        clip.addItem(new ClipData.Item(image("b", Color.GREEN)));
        clip.addItem(new ClipData.Item(image("c", Color.BLUE)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked);
        // The add form opens only after the images are picked.
        waitFor(() -> topFragment(main) instanceof AddSeconHandFragment);
    }

    @Test
    public void newListingWithPickedImagesIsPublishedAndListed() throws Exception {
        RecyclerView rv = openList();
        // Kept so the test can check later that publishing returns to this same fragment instance.
        Fragment list = topFragment(main);
        pickThree();
        View form = topFragment(main).getView();
        assertEquals(3, ((ViewPager) form.findViewById(R.id.seconHandPager)).getAdapter().getCount());

        TextView publish = form.findViewById(R.id.publishTV);
        ((TextView) form.findViewById(R.id.nameET)).setText("Kamp Sandalyesi");
        ((TextView) form.findViewById(R.id.descriptionET)).setText("Katlanır, iki adet.");
        ((TextView) form.findViewById(R.id.priceET)).setText("   ");
        assertEquals(R.drawable.button_back_gray, shadowOf(publish.getBackground()).getCreatedFromResId());
        publish.performClick();
        waitFor(() -> true);
        assertTrue(topFragment(main) instanceof AddSeconHandFragment);
        assertEquals("", dialogText());

        ((TextView) form.findViewById(R.id.priceET)).setText("1500");
        // Once a price is entered, the button switches to its active background.
        assertEquals(R.drawable.button_back, shadowOf(publish.getBackground()).getCreatedFromResId());
        publish.performClick();
        waitFor(() -> topFragment(main) == list && row(rv, "Kamp Sandalyesi") != null);
        View added = rv.getChildAt(0);
        assertEquals("Kamp Sandalyesi", text(added, R.id.name));
        // The typed 1500 is shown back as 1.500 TL.
        assertEquals("1.500 TL", text(added, R.id.price));
        // The new listing has images, so its border is hidden.
        assertEquals(View.GONE, added.findViewById(R.id.image_border).getVisibility());

        ViewPager pager = openDetail(rv, "Kamp Sandalyesi").findViewById(R.id.seconHandPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false); // the first page leaves the pager
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void deletingOwnListingRemovesItFromListAndServer() {
        RecyclerView rv = openList();
        row(rv, "Ders Kitapları Seti").findViewById(R.id.delete).performClick();
        // The list drops from three rows to two.
        waitFor(() -> rv.getChildCount() == 2);
        assertNull(row(rv, "Ders Kitapları Seti"));
        // The remaining listing has images, so its border must be hidden after the list rebinds.
        assertEquals(View.GONE, row(rv, "Çalışma Masası").findViewById(R.id.image_border).getVisibility());

        // Leaving and reopening the module fetches the list again, which proves the server kept
        // the delete.
        topFragment(main).getView().findViewById(R.id.backIV).performClick();
        waitFor(() -> !(topFragment(main) instanceof SecondHandFragment));
        RecyclerView again = openModule(main, MODULE).getView().findViewById(R.id.seconHandRV);
        waitFor(() -> again.isShown() && again.getChildCount() == 2);
        assertNull(row(again, "Ders Kitapları Seti"));
    }

    @Test
    public void deleteAndCallAreOfferedByOwnership() {
        RecyclerView rv = openList();
        // Only the attendee's own listing offers delete.
        assertTrue(row(rv, "Ders Kitapları Seti").findViewById(R.id.delete).isShown());
        assertFalse(row(rv, "Çalışma Masası").findViewById(R.id.delete).isShown());
        assertFalse(row(rv, "Şehir Bisikleti").findViewById(R.id.delete).isShown());
        // One's own listing: seller is oneself, so no call bar; no images, so an empty pager.
        View detail = openDetail(rv, "Ders Kitapları Seti");
        assertEquals("Ayşe Yılmaz", text(detail, R.id.second_hand_usernameTV));
        assertEquals(View.GONE, detail.findViewById(R.id.call_barRL).getVisibility());
        // A listing without images gives a pager adapter with zero pages.
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.seconHandPager)).getAdapter().getCount());
    }

    private Uri image(String name, int color) throws Exception {
        // A 40x30 bitmap filled with one colour is saved as PNG in the cache directory;
        // try-with-resources closes the stream.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static int measuredWidth(View view) {
        // Measuring with UNSPECIFIED lets the indicator take the width it wants.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    /** The indicator's width for that many dots (radius 4dp, gap 8dp). */
    private int dotsWidth(int dots) {
        float density = app.getResources().getDisplayMetrics().density;
        // The width is the dot widths plus the gaps between them, in dp times density, rounded up.
        // Two dots at density 1 give 16 + 8 = 24 px; at density 2 they give 48 px.
        return (int) Math.ceil(dots * 8 * density + (dots - 1) * 8 * density);
    }
}
