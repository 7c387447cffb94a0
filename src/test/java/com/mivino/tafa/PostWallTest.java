/*
 * Drives the app's two post walls end to end under Robolectric. Each test logs in, opens a wall
 * from the home menu and works its screens through real clicks while a local backend answers.
 * Screens are reached through top(), so a helper always acts on whichever fragment is current.
 * list and row wait for the adapter and force a layout before any row is read. api and field call
 * the same backend directly, as another device would, to change data behind the app's back or to
 * check what the server kept. Every test calls openWall first, because it sets main, which all
 * screen helpers read.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.activity.ZoomActivity;
import com.mivino.tafa.fragment.PostWall.AddPostFragment;
import com.mivino.tafa.fragment.PostWall.CommentsFragment;
import com.mivino.tafa.fragment.PostWall.LikesFragment;
import com.mivino.tafa.fragment.PostWall.PostWallFragment;
import com.mivino.tafa.fragment.PostWallEdu.AddPostEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.CommentsEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.LikesEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.PostWallEduFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The post wall ("Duvar") and the education post wall ("Eğitim Duvarı"), from the home menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostWallTest extends AppTestBase {

    /**
     * ME is the request body that lists a wall as attendee 11. In these tests that attendee's
     * posts and comments are the ones offering delete buttons.
     */
    private static final String WALL = "Duvar", EDU_WALL = "Eğitim Duvarı", ME = "{\"attendee_id\":\"11\"}";
    /**
     * Set by openWall and read by top(), reopen and addPost; it stays null until openWall runs.
     */
    private MainActivity main;

    @Test
    public void listsPostsAndPullToRefreshReloads() throws Exception {
        // The seeded wall holds three posts, newest first. Row 1 is the logged-in attendee's own
        // post, and it has an image.
        RecyclerView rv = openWall(WALL, 3);
        View zeynep = row(rv, 0), own = row(rv, 1), mehmet = row(rv, 2);
        assertEquals("Zeynep Kaya|2026-12-12 10:30:00|Öğle yemeğinde yer ayırtan var mı?|0 Beğenme",
                text(zeynep, R.id.txt_name, R.id.txt_time, R.id.txt_user_comment, R.id.txt_like_count));
        // A text-only post with no comments hides both its image view and its comment link.
        assertFalse(zeynep.findViewById(R.id.img_post).isShown() || zeynep.findViewById(R.id.txt_comments).isShown());
        assertEquals("Ayşe Yılmaz|1 Beğenme|1 Yorumun tamamını gör", text(own, R.id.txt_name, R.id.txt_like_count, R.id.txt_comments));
        ImageView image = own.findViewById(R.id.img_post);
        // The image arrives later than the row, so the test waits for a drawable instead of
        // checking it at once.
        waitFor(() -> image.getDrawable() != null);
        assertEquals("2 Beğenme|2 Yorumun tamamını gör", text(mehmet, R.id.txt_like_count, R.id.txt_comments));
        // The liked state is read from the heart's background; see liked().
        assertTrue(liked(mehmet));
        assertFalse(liked(zeynep));

        // Posting as attendee 12 changes the server's list without the app knowing, so only a
        // reload can show the post.
        api("SharePost", "{\"attendee_id\":\"12\",\"media_type\":\"comment\",\"comment\":\"Yeni duyuru\"}");
        SwipeRefreshLayout srl = top().getView().findViewById(R.id.postwallSRL);
        // Calling setRefreshing(true) does not notify the listener, so the registered
        // OnRefreshListener is read from SwipeRefreshLayout's private field and invoked directly,
        // as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // A fourth row proves the wall was fetched again, and the new post sits at row 0 because
        // the list runs newest first.
        RecyclerView reloaded = list(R.id.postwallRV, 4);
        assertEquals("Mehmet Demir|Yeni duyuru", text(row(reloaded, 0), R.id.txt_name, R.id.txt_user_comment));
        // The app's refresh handler has to switch the spinner off once the reload is done.
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void likeAndUnlikeAreKeptByTheServer() {
        RecyclerView rv = openWall(WALL, 3);
        // The heart and the count change at once, before the server answers; the wait on
        // like_count then proves the like reached the server.
        row(rv, 0).findViewById(R.id.like_Image).performClick();
        assertTrue(liked(row(rv, 0)));
        assertEquals("1 Beğenme", text(row(rv, 0), R.id.txt_like_count));
        waitFor(() -> field("PostWall", "Öğle yemeğinde", "like_count").equals("1"));
        // Reopening fetches the wall again, so the liked state below comes from the server and not
        // from the row's memory.
        rv = reopen(WALL, 3);
        assertTrue(liked(row(rv, 0)));
        assertEquals("1 Beğenme", text(row(rv, 0), R.id.txt_like_count));

        // A second tap on the same row unlikes it, taking the count from 1 back to 0.
        row(rv, 0).findViewById(R.id.like_Image).performClick();
        assertFalse(liked(row(rv, 0)));
        assertEquals("0 Beğenme", text(row(rv, 0), R.id.txt_like_count));
        waitFor(() -> field("PostWall", "Öğle yemeğinde", "like_count").equals("0"));
        rv = reopen(WALL, 3);
        assertFalse(liked(row(rv, 0)));
    }

    @Test
    public void deletesOwnPost() {
        RecyclerView rv = openWall(WALL, 3);
        // Only row 1, the attendee's own post, offers delete.
        assertFalse(row(rv, 0).findViewById(R.id.btn_delete).isShown() || row(rv, 2).findViewById(R.id.btn_delete).isShown());
        assertTrue(row(rv, 1).findViewById(R.id.btn_delete).isShown());
        row(rv, 1).findViewById(R.id.btn_delete).performClick();
        // The test waits for the adapter to drop to two rows, then checks the server listing to
        // show the post is gone there as well.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(api("PostWall", ME).contains("Atölyeden bir kare."));
    }

    @Test
    public void commentsListAddAndDeleteOwnWithWallCount() {
        RecyclerView wall = openWall(WALL, 3);
        // Row 2 is post 1, which has two comments; its comment link opens the comments screen.
        row(wall, 2).findViewById(R.id.txt_comments).performClick();
        waitTop(CommentsFragment.class);
        RecyclerView rv = list(R.id.commentRV, 2);
        assertEquals("Teşekkürler, görüşmek üzere.", text(row(rv, 0), R.id.txt_user_comment));
        assertEquals("Zeynep Kaya", text(row(rv, 1), R.id.txt_name));
        // Only the first comment, written by the logged-in attendee, can be deleted.
        assertTrue(row(rv, 0).findViewById(R.id.comment_delete).isShown() && !row(rv, 1).findViewById(R.id.comment_delete).isShown());

        // The new comment lands at the end of the list, so comments run oldest first, unlike the
        // wall.
        comment("Yarın görüşürüz");
        RecyclerView more = list(R.id.commentRV, 3);
        assertEquals("Yarın görüşürüz", text(row(more, 2), R.id.txt_user_comment));
        // The input box is cleared after a successful send.
        assertEquals("", text(top().getView(), R.id.sendCommentET));
        // The wall row under the comments screen shows 3 without having been reloaded.
        assertEquals("3 Yorumun tamamını gör", text(row(wall, 2), R.id.txt_comments));

        row(more, 0).findViewById(R.id.comment_delete).performClick();
        // Deleting the first comment moves the remaining original comment to row 0 and drops the
        // wall count back to 2.
        waitFor(() -> more.getAdapter().getItemCount() == 2);
        assertEquals("Salon numarası nedir?", text(row(more, 0), R.id.txt_user_comment));
        assertEquals("2 Yorumun tamamını gör", text(row(wall, 2), R.id.txt_comments));
        // The PostWallComment/1 path lists post 1's comments on the server, which confirms that
        // both the add and the delete were kept.
        String kept = api("PostWallComment/1", ME);
        assertTrue(kept.contains("Yarın görüşürüz") && !kept.contains("Teşekkürler"));
    }

    @Test
    public void likersList() {
        RecyclerView wall = openWall(WALL, 3);
        // Tapping the like count, not the heart, opens the likers screen; that screen's list also
        // uses the postwallRV id.
        row(wall, 2).findViewById(R.id.txt_like_count).performClick();
        waitTop(LikesFragment.class);
        RecyclerView rv = list(R.id.postwallRV, 2);
        // Two likers match the count of 2 that the row showed.
        assertEquals("Ayşe Yılmaz|Zeynep Kaya", text(row(rv, 0), R.id.txt_name) + "|" + text(row(rv, 1), R.id.txt_name));
    }

    @Test
    public void newTextPostAndImagePost() throws Exception {
        // The returned list is not needed here; the call only logs in, reaches the wall and waits
        // for its three rows.
        openWall(WALL, 3);
        addPost(AddPostFragment.class, "Sadece metin", null);
        RecyclerView rv = list(R.id.postwallRV, 4);
        assertEquals("Sadece metin", text(row(rv, 0), R.id.txt_user_comment));
        // A post without media sets its image view to GONE, not merely empty.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.img_post).getVisibility());

        // png() supplies real PNG bytes, which go through the picker branch of addPost.
        addPost(AddPostFragment.class, "Resimli", png());
        RecyclerView again = list(R.id.postwallRV, 5);
        assertEquals("Resimli", text(row(again, 0), R.id.txt_user_comment));
        ImageView image = row(again, 0).findViewById(R.id.img_post);
        waitFor(() -> image.getDrawable() != null);
        // The server listing names a .jpg file, so an image was uploaded with the post.
        assertTrue(api("PostWall", ME).contains(".jpg"));
    }

    @Test
    public void tappingImageOpensZoom() {
        RecyclerView rv = openWall(WALL, 3);
        // Row 1 is the post that has an image.
        row(rv, 1).findViewById(R.id.img_post).performClick();
        // Robolectric records the started intent rather than launching it; the test checks its
        // target and extra, then starts it by hand.
        Intent zoom = shadowOf(app).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives the image's full backend URL as the imageUrl extra.
        assertEquals(backend.url() + "png/640x480/FFB74D.png", zoom.getStringExtra("imageUrl"));
        ImageView shown = start(zoom).findViewById(R.id.img_display);
        waitFor(() -> shown.getDrawable() != null);
    }

    @Test
    public void educationWallPostLikeAndComment() throws Exception {
        // The education wall is seeded with two posts.
        RecyclerView rv = openWall(EDU_WALL, 2);
        assertEquals("Yangın tatbikatı krokisi.", text(row(rv, 0), R.id.txt_user_comment));
        // The same addPost helper drives the education add screen, because the view ids it uses
        // are found there too.
        addPost(AddPostEduFragment.class, "Ders notu", null);
        RecyclerView wall = list(R.id.postwallRV, 3);
        assertEquals("Ders notu", text(row(wall, 0), R.id.txt_user_comment));

        row(wall, 0).findViewById(R.id.like_Image).performClick();
        assertTrue(liked(row(wall, 0)));
        // The comment icon opens the comments screen directly, even for a post with no comments
        // yet.
        row(wall, 0).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsEduFragment.class);
        // A count of 0 still requires the list to be shown with an adapter, so this waits for the
        // empty screen to load.
        list(R.id.commentRV, 0);
        assertTrue(top().getView().findViewById(R.id.bottomContainer).isShown());
        comment("Soru sorabilirsiniz");
        assertEquals("Soru sorabilirsiniz", text(row(list(R.id.commentRV, 1), 0), R.id.txt_user_comment));
        assertEquals("1 Yorumun tamamını gör", text(row(wall, 0), R.id.txt_comments));
        // The like and the comment both reach the education wall as the server lists it.
        waitFor(() -> field("PostWallEdu", "Ders notu", "like_count").equals("1"));
        assertEquals("1", field("PostWallEdu", "Ders notu", "comment_count"));
    }

    @Test
    public void attendeeWithoutPhotoOnWallCommentsAndLikes() {
        // These calls give attendee 14 a comment and a like on post 3 and a post of their own.
        // Attendee 11's post is added last, so it lands at row 0 with a delete button.
        api("CommentPost", "{\"attendee_id\":\"14\",\"postwall_id\":\"3\",\"comment\":\"Ben ayırttım\"}");
        api("LikePost", "{\"attendee_id\":\"14\",\"postwall_id\":\"3\"}");
        api("SharePost", "{\"attendee_id\":\"14\",\"media_type\":\"comment\",\"comment\":\"Servis kaçta?\"}");
        api("SharePost", "{\"attendee_id\":\"11\",\"media_type\":\"comment\",\"comment\":\"Yanlış yazdım\"}");
        RecyclerView wall = openWall(WALL, 5);
        ImageView photo = row(wall, 0).findViewById(R.id.img_profile_pic);
        // The own post's photo loads first, so row 0's image view holds a drawable that the rebind
        // has to clear.
        waitFor(() -> photo.getDrawable() != null);
        // Deleting the top post binds its row to the next post, whose author has no photo.
        row(wall, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> wall.getAdapter().getItemCount() == 4);
        assertEquals("Can Öztürk", text(row(wall, 0), R.id.txt_name));
        // A null drawable proves the rebound row did not keep the previous author's photo.
        assertNull(((ImageView) row(wall, 0).findViewById(R.id.img_profile_pic)).getDrawable());

        // After the delete, row 1 is post 3, whose only comment and only like come from attendee
        // 14.
        row(wall, 1).findViewById(R.id.txt_comments).performClick();
        waitTop(CommentsFragment.class);
        assertEquals("Can Öztürk", text(row(list(R.id.commentRV, 1), 0), R.id.txt_name));
        // The back button returns to the same wall fragment, so wall still refers to its live
        // list.
        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallFragment.class);
        row(wall, 1).findViewById(R.id.txt_like_count).performClick();
        waitTop(LikesFragment.class);
        assertEquals("Can Öztürk", text(row(list(R.id.postwallRV, 1), 0), R.id.txt_name));
    }

    @Test
    public void refusedCommentLateAnswerAndRecreatedScreen() {
        // Row 1 is post 2, the attendee's own post.
        RecyclerView wall = openWall(WALL, 3);
        row(wall, 1).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsFragment.class);
        list(R.id.commentRV, 1);
        // The post is taken away meanwhile: the refusal closes the waiting dialog and is shown.
        api("DeletePost", "{\"attendee_id\":\"11\",\"postwall_id\":\"2\"}");
        comment("Geç kaldım");
        waitFor(() -> dialogText().contains("Gönderi bulunamadı."));
        assertFalse(waitingShown());
        ShadowDialog.getLatestDialog().dismiss();
        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallFragment.class);

        // Row 2 is post 1 with two comments; sendAndLeave adds a third and leaves before the reply
        // arrives.
        row(wall, 2).findViewById(R.id.commnet_Image).performClick();
        sendAndLeave(CommentsFragment.class, 2, "Yarın görüşürüz");
        // Although the comments screen is gone when the reply comes, the wall row still picks up
        // the new count.
        waitFor(() -> text(row(wall, 2), R.id.txt_comments).equals("3 Yorumun tamamını gör"));
        row(wall, 2).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsFragment.class);
        list(R.id.commentRV, 3);
        // The comments screen is rebuilt with its activity, then has to load again and still show
        // the three comments with the new one last.
        recreate(main, top());
        assertEquals("Yarın görüşürüz", text(row(list(R.id.commentRV, 3), 2), R.id.txt_user_comment));
    }

    @Test
    public void educationWallRefusalsLateAnswerAndRecreatedScreens() throws Exception {
        RecyclerView wall = openWall(EDU_WALL, 2);
        // Text bytes that are not an image go through the picker, and the server refuses the
        // upload.
        addPost(AddPostEduFragment.class, "Bozuk", "resim değil".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> dialogText().contains("Görsel okunamadı."));
        assertFalse(waitingShown());
        ShadowDialog.getLatestDialog().dismiss();
        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallEduFragment.class);

        row(wall, 0).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsEduFragment.class);
        list(R.id.commentRV, 0);
        // Post 5, shown at row 0, is deleted on the server while its comment screen is open, so
        // the send below is refused.
        api("DeleteEduPost", "{\"attendee_id\":\"11\",\"postwall_id\":\"5\"}");
        comment("Sınav cuma");
        waitFor(() -> dialogText().contains("Gönderi bulunamadı."));
        assertFalse(waitingShown());
        ShadowDialog.getLatestDialog().dismiss();
        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallEduFragment.class);

        // The likers screen of row 1 is recreated and has to load its single liker again.
        row(wall, 1).findViewById(R.id.txt_like_count).performClick();
        waitTop(LikesEduFragment.class);
        recreate(main, top());
        assertEquals("Mehmet Demir", text(row(list(R.id.postwallRV, 1), 0), R.id.txt_name));
        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallEduFragment.class);

        row(wall, 1).findViewById(R.id.commnet_Image).performClick();
        // As on the plain wall, row 1's count goes from 1 to 2 after its comments screen has gone.
        sendAndLeave(CommentsEduFragment.class, 1, "Sınav ne zaman?");
        waitFor(() -> text(row(wall, 1), R.id.txt_comments).equals("2 Yorumun tamamını gör"));
        row(wall, 1).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsEduFragment.class);
        list(R.id.commentRV, 2);
        recreate(main, top());
        assertEquals("Sınav ne zaman?", text(row(list(R.id.commentRV, 2), 1), R.id.txt_user_comment));
    }

    @Test
    public void blankInputSendsNothingAndFailedLikeOrDeleteIsUndone() throws Exception {
        // Row 0 is post 3, owned by attendee 13.
        RecyclerView wall = openWall(WALL, 3);
        // The post is taken away on the server while the wall still shows it: the like is undone.
        api("DeletePost", "{\"attendee_id\":\"13\",\"postwall_id\":\"3\"}");
        // The like is shown first, then undone when the server refuses it.
        row(wall, 0).findViewById(R.id.like_Image).performClick();
        waitFor(() -> dialogText().contains("Gönderi bulunamadı."));
        // Both the heart and the count return to their state before the tap.
        assertFalse(liked(row(wall, 0)));
        assertEquals("0 Beğenme", text(row(wall, 0), R.id.txt_like_count));
        ShadowDialog.getLatestDialog().dismiss();

        row(wall, 2).findViewById(R.id.commnet_Image).performClick();
        waitTop(CommentsFragment.class);
        list(R.id.commentRV, 2);
        // A comment of only spaces counts as blank: no waiting text appears, so nothing was sent.
        comment("   ");
        assertFalse(dialogText().contains("Bekleyiniz."));

        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallFragment.class);
        // A blank post keeps the add screen open.
        addPost(AddPostFragment.class, "  ", null);
        assertTrue(top() instanceof AddPostFragment && !dialogText().contains("Bekleyiniz."));

        top().getView().findViewById(R.id.backIV).performClick();
        waitTop(PostWallFragment.class);
        // Stopping the backend makes every later request fail to connect, including api calls, so
        // this step comes last.
        backend.stop();
        // Row 1 is the own post; its delete fails, and the waiting dialog has to close with the
        // error shown.
        row(wall, 1).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> dialogText().contains("Bağlantı kurulamadı."));
        assertFalse(waitingShown());
    }

    // ---------------------------------------------------------------- helpers

    private RecyclerView openWall(String name, int posts) {
        // Each call logs in afresh and stores the new activity in main.
        main = loginToHome();
        openModule(main, name);
        // posts is the exact row count the adapter must reach before the list is returned.
        return list(R.id.postwallRV, posts);
    }

    /**
     * Leaves the wall through its back button and opens it again, which forces a new fetch from
     * the server.
     */
    private RecyclerView reopen(String name, int posts) {
        top().getView().findViewById(R.id.backIV).performClick();
        // Waiting until the wall leaves the top keeps list() from matching the old fragment.
        waitFor(() -> !(top() instanceof PostWallFragment || top() instanceof PostWallEduFragment));
        openModule(main, name);
        return list(R.id.postwallRV, posts);
    }

    /** Opens the add screen, picks a file with these bytes as the gallery would if asked, writes the text, sends. */
    private void addPost(Class<? extends Fragment> type, String text, byte[] image) throws Exception {
        // type is the add fragment class expected to open from the wall's add button.
        top().getView().findViewById(R.id.fabAddPost).performClick();
        View add = waitTop(type).getView();
        // With a null image the picker is skipped and a text-only post is sent.
        if (image != null) {
            add.findViewById(R.id.addMediaButton).performClick();
            // This takes the recorded picker request; receiveResult needs that same intent to
            // route the answer back.
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            // The bytes go to a real cache file so the app can open its Uri. The fixed name means
            // each pick overwrites the last one.
            File file = new File(app.getCacheDir(), "picked.png");
            Files.write(file.toPath(), image);
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            waitFor(() -> true);
            assertEquals(View.VISIBLE, add.findViewById(R.id.shareIV).getVisibility());
            assertEquals(View.GONE, add.findViewById(R.id.addMediaButton).getVisibility());
        }
        ((TextView) add.findViewById(R.id.sendPostET)).setText(text);
        add.findViewById(R.id.sendPostLL).performClick();
        // No outcome is awaited here; callers wait for the list or dialog they expect.
        waitFor(() -> true);
    }

    private static byte[] png() {
        // A 60x40 solid green bitmap. PNG is lossless, so the quality argument of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** On the comments screen that opens, sends the text and leaves before the server answers. */
    private void sendAndLeave(Class<? extends Fragment> type, int comments, String text) {
        Fragment screen = waitTop(type);
        // comments is the row count to wait for, so the screen has finished loading before the
        // send.
        list(R.id.commentRV, comments);
        // The send, the back press and the detach all happen inside this block, so the backend's
        // reply can only arrive once the screen's context is null.
        synchronized (backend) { // holds the server's answers
            ((TextView) screen.getView().findViewById(R.id.sendCommentET)).setText(text);
            screen.getView().findViewById(R.id.sendCommentLL).performClick();
            screen.getView().findViewById(R.id.backIV).performClick();
            // getContext() becomes null once the fragment is detached, which shows the screen is
            // gone.
            waitFor(() -> screen.getContext() == null);
        }
    }

    /**
     * Sends on whatever comments screen is on top. Blank text is passed unchanged so tests can
     * check that it is refused.
     */
    private void comment(String text) {
        View screen = top().getView();
        ((TextView) screen.findViewById(R.id.sendCommentET)).setText(text);
        screen.findViewById(R.id.sendCommentLL).performClick();
        waitFor(() -> true);
    }

    /** The shown list under the top screen once its adapter holds count rows. */
    private RecyclerView list(int id, int count) {
        waitFor(() -> {
            // The view is looked up on each poll, because top() can change while waiting.
            RecyclerView rv = top().getView().findViewById(id);
            return rv != null && rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        // Looked up again, since the value found inside the lambda is not visible here.
        return top().getView().findViewById(id);
    }

    /** Lays the list out (binding pending changes) and gives row i's view. */
    private static View row(RecyclerView rv, int i) {
        // The exact 1080x8000 size leaves room for every row in these tests, so each row is laid
        // out and bound. Without this layout, pending adapter changes would not reach the views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // A null holder means the row was not laid out, and the assertion reports that with the
        // row's index.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The texts of the views with these ids, joined with "|". */
    private static String text(View parent, int... ids) {
        StringBuilder all = new StringBuilder();
        // The separator is added only once something has been appended; a view that is not a
        // TextView throws ClassCastException.
        for (int id : ids) all.append(all.length() > 0 ? "|" : "").append(((TextView) parent.findViewById(id)).getText());
        return all.toString();
    }

    private static boolean liked(View row) {
        View heart = row.findViewById(R.id.like_Image);
        // Drawables inflated from the same resource share one ConstantState, so the comparison
        // tells whether the background is select_like.
        return heart.getBackground().getConstantState() == heart.getContext().getDrawable(R.drawable.select_like).getConstantState();
    }

    private Fragment top() { return topFragment(main); }

    private Fragment waitTop(Class<? extends Fragment> type) {
        // Checking the view keeps callers from reading a fragment that is added but not yet
        // created.
        waitFor(() -> type.isInstance(top()) && top().getView() != null);
        return top();
    }

    /** A field of the post whose text holds the anchor, as the server lists the wall now. */
    private String field(String wallMethod, String anchor, String key) {
        // Fetches the whole wall as ME and scans the raw JSON text without parsing it.
        String wall = api(wallMethod, ME);
        // The key is searched for only after the anchor's position. The 4 covers the two quotes
        // around the key, the colon and the value's opening quote: for like_count (10 chars) the
        // pattern is 14 long, so start lands on the value's first character.
        int start = wall.indexOf("\"" + key + "\":\"", wall.indexOf(anchor)) + key.length() + 4;
        // The value ends at the next quote, so this reads only values sent as JSON strings.
        return wall.substring(start, wall.indexOf('"', start));
    }

    /** A call to the backend stand-in as another device would make it; gives the answer's body. */
    private String api(String method, String json) {
        try {
            // Each call opens a new connection to backend.url() + "api/" + method.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/" + method).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // Answers with status 400 and above are read from the error stream, so a refusal still
            // returns its body instead of throwing.
            return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure to connect or read fails the test at once.
            throw new AssertionError(e);
        }
    }
}
