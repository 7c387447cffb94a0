/*
 * Tests the self-test quiz, the education and orientation trees with their file lists, the audio
 * player and the PDF modules through the real screens, each after a fresh login against the
 * backend. Before each test the device gets three things: a media info provider that makes every
 * source 2000 ms long with no preparation delay, a listener that records every created media
 * player, and a default browser. Taps go through show, which waits until an exact text is shown,
 * and tap, which climbs to the nearest clickable parent. later moves the main looper clock on so
 * that the quiz's timed steps fire. recreate checks that screens rebuilt from their arguments and
 * saved state show the same content.
 */
package com.mivino.tafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.fragment.Audio.AudioFragment;
import com.mivino.tafa.fragment.Education.EducationDetailFragment;
import com.mivino.tafa.fragment.Education.EducationListFragment;
import com.mivino.tafa.fragment.PDF.PdfFragment;
import com.mivino.tafa.fragment.SelfTest.SelfTestQuestionsFragment;
import com.mivino.tafa.utilities.SaveFile;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Self test, education and orientation, audio and PDF modules. */
public class ContentModulesTest extends AppTestBase {

    /**
     * Shadows of every media player created, in creation order; playerOf takes the last match, so
     * a track that plays again gives its newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Set by loginToHome, directly or through openFiles; nextStarted, backHome and openPdf read
     * it, so they need it set first.
     */
    private MainActivity main;

    @Before
    public void device() {
        // The device's part: playable media and a default browser.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        // With this browser registered, a link opens with "org.browser" as its package; the link
        // test removes it to check the case where the device asks which app to use.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com")), browser);
    }

    @Test
    public void selfTestQuizCountsAnswersEndsAndAsksBeforeLeaving() {
        main = loginToHome();
        Fragment list = openModule(main, "Kendini Sına");
        // Waiting for one chapter makes sure the list has loaded before another chapter is tapped.
        show(list, "İlk Yardım");
        show(list, "İş Güvenliği").performClick();
        waitFor(() -> topFragment(main) instanceof SelfTestQuestionsFragment);
        Fragment quiz = topFragment(main);
        // The activity keeps its own reference to the running quiz, and it must be the fragment on
        // top.
        assertEquals(quiz, main.selfTestQuestionsFragment);
        show(quiz, "Baret hangi tehlikeye karşı korur?");
        // Back during a quiz asks for confirmation instead of leaving.
        main.onBackPressed();
        assertTrue(dialogText().contains("Testten çıkmak istediğinize emin misiniz?"));
        button(DialogAction.POSITIVE); // "no": stays
        assertEquals(quiz, topFragment(main));

        show(quiz, "Düşen cisimler").performClick();
        // 500 ms lets the answer's feedback update the counters; the later 2000 ms moves on to the
        // next question.
        later(500);
        assertEquals("1", text(quiz, R.id.correct_count));
        later(2000);
        show(quiz, "Yangın söndürücünün pimi ne zaman çekilir?");
        show(quiz, "Dolaptan alınca").performClick();
        later(500);
        assertEquals("1", text(quiz, R.id.fail_count));
        assertEquals("1", text(quiz, R.id.correct_count));
        later(2000);
        show(quiz, "Her zaman açılabilir ve önü boş").performClick();
        later(500);
        // Two correct answers (the first and the third) and one wrong answer give "2Doğru -
        // 1Yanlış"; the last answer was correct, so the message is "Tebrikler!".
        assertEquals("Tebrikler!\n2Doğru - 1Yanlış", toastText());
        main.onBackPressed(); // the quiz is over and leaves by itself
        assertEquals("", dialogText());
        // About 4000 ms after the end, the quiz removes itself and the chapter list is back on
        // top.
        later(4000);
        assertEquals(list, topFragment(main));

        // A chapter without questions: its message, and back leaves without asking.
        show(list, "Çevre Bilinci").performClick();
        // Waits for the new fragment's view to exist and for its message to show, since the
        // chapter has no questions.
        waitFor(() -> topFragment(main) != list && topFragment(main).getView() != null
                && topFragment(main).getView().findViewById(R.id.messageTV).isShown());
        main.onBackPressed();
        waitFor(() -> topFragment(main) == list);
        assertEquals("", dialogText());
        // Every player created during the test must have been released.
        for (ShadowMediaPlayer sound : players) assertEquals(ShadowMediaPlayer.State.END, sound.getState());
    }

    @Test
    public void quizBlocksBackWhileAnsweringAndAWrongLastAnswerAsksToRetry() {
        main = loginToHome();
        Fragment list = openModule(main, "Kendini Sına");
        show(list, "İlk Yardım").performClick();
        waitFor(() -> topFragment(main) instanceof SelfTestQuestionsFragment);
        Fragment quiz = topFragment(main);
        show(quiz, "112").performClick();
        show(quiz, "155").performClick(); // a second choice while the first is held counts for nothing
        // While an answer is held, back does nothing and shows no dialog.
        main.onBackPressed();
        assertEquals("", dialogText());
        later(2500);
        show(quiz, "Burnu kanayan kişinin başı nasıl tutulur?");
        show(quiz, "Geriye").performClick();
        later(500);
        // The ignored second choice leaves one correct and one wrong answer; because the last
        // answer was wrong, the toast asks to try again.
        assertEquals("Tekrar Deneyiniz\n1Doğru - 1Yanlış", toastText());
        assertEquals(quiz, topFragment(main));
        later(4000);
        assertEquals(list, topFragment(main));

        show(list, "İlk Yardım").performClick();
        waitFor(() -> topFragment(main) instanceof SelfTestQuestionsFragment);
        // A quiz rebuilt from its arguments starts at its first question with the chapter title.
        Fragment restored = recreate(main, topFragment(main));
        show(restored, "Acil yardım telefon numarası kaçtır?");
        assertEquals("İlk Yardım", text(restored, R.id.titleTV));
    }

    @Test
    public void educationAndOrientationTreesOpenTheLeafsFiles() {
        main = loginToHome();
        // The tree is recreated as soon as it opens, and its title must survive that.
        Fragment tree = recreate(main, openModule(main, "Eğitimler"));
        assertEquals("Eğitimler", text(tree, R.id.titleTV));
        tap(show(tree, "Temel Eğitimler"));
        tap(show(tree, "Mesleki Gelişim"));
        // A grandchild stays hidden until its parent is expanded by the tap two lines below.
        assertNull(shown(tree, "Sunum Teknikleri"));
        tap(show(tree, "İletişim Becerileri"));
        tap(show(tree, "Sunum Teknikleri"));
        waitFor(() -> topFragment(main) instanceof EducationListFragment);
        show(topFragment(main), "Etkili Sunum");
        show(topFragment(main), "Sunum Kaynakları");
        backHome();
        Fragment orientation = openModule(main, "Oryantasyon");
        // The orientation tree does not hold the education categories.
        assertNull(shown(orientation, "Temel Eğitimler"));
        tap(show(orientation, "Kuruma Giriş"));
        waitFor(() -> topFragment(main) instanceof EducationListFragment);
        show(topFragment(main), "Personel El Kitabı");
    }

    @Test
    public void fileListOpensContentPdfAndLink() {
        Fragment files = openFiles("Temel Eğitimler", "İş Sağlığı ve Güvenliği");
        tap(show(files, "Kişisel Koruyucu Donanım"));
        waitFor(() -> topFragment(main) instanceof EducationDetailFragment);
        // The detail screen is rebuilt, and its text and its two-page pager must come back.
        Fragment detail = recreate(main, topFragment(main));
        show(detail, "Baret, gözlük, eldiven ve iş ayakkabısı her çalışma alanında kullanılmalıdır.");
        assertEquals(2, ((ViewPager) detail.getView().findViewById(R.id.seconHandPager)).getAdapter().getCount());
        main.onBackPressed();
        // After back the file list is on top again and is rebuilt before the file taps.
        files = recreate(main, files);

        String url = backend.url() + "docs/isg.pdf";
        // Downloaded PDFs are cached in the external files dir under the MD5 of their URL plus
        // ".pdf".
        File cached = new File(main.getExternalFilesDir(null), SaveFile.MD5(url) + ".pdf");
        tap(show(files, "İSG Kılavuzu"));
        Intent viewer = nextStarted();
        assertEquals("application/pdf", viewer.getType());
        assertEquals(cached.getName(), viewer.getData().getLastPathSegment());
        assertTrue(cached.length() > 0);
        // The modification time is set to 1000 so that a second download, which would rewrite the
        // file, would show; the check below proves the cached file is reused.
        cached.setLastModified(1000);
        tap(show(files, "İSG Kılavuzu"));
        assertEquals(viewer.getData(), nextStarted().getData());
        assertEquals(1000, cached.lastModified());

        tap(show(files, "Mevzuat Sayfası"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(backend.url() + "page/mevzuat.html", link.getDataString());
        // The link goes straight to the registered default browser.
        assertEquals("org.browser", link.getPackage());
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com")), "org.browser");
        tap(show(files, "Mevzuat Sayfası")); // no default browser: the device asks which app
        link = nextStarted();
        assertEquals(backend.url() + "page/mevzuat.html", link.getDataString());
        assertNull(link.getPackage());
    }

    @Test
    public void oneFileCategoryOpensItAtOnceAndAnEmptyOneSaysSo() {
        main = loginToHome();
        Fragment tree = openModule(main, "Eğitimler");
        tap(show(tree, "Temel Eğitimler"));
        tap(show(tree, "Bilgi Güvenliği"));
        // A category with a single file opens that file in the viewer at once, and the tree stays
        // on top.
        Intent viewer = nextStarted();
        assertEquals(SaveFile.MD5(backend.url() + "docs/parola.pdf") + ".pdf", viewer.getData().getLastPathSegment());
        waitFor(() -> topFragment(main) == tree);
        tap(show(tree, "Mesleki Gelişim"));
        tap(show(tree, "Liderlik"));
        // A category with no files says so in a dialog, which is then closed.
        waitFor(() -> dialogText().contains("Bu kategorinin altında dosya bulunamadı."));
        button(DialogAction.POSITIVE);
        backHome();
        Fragment orientation = openModule(main, "Oryantasyon");
        tap(show(orientation, "Kampüs ve Birimler"));
        tap(show(orientation, "Yerleşke"));
        waitFor(() -> topFragment(main) instanceof EducationDetailFragment);
        show(topFragment(main), "Yerleşkede iki yemekhane, bir spor salonu ve üç toplantı salonu bulunur.");
        main.onBackPressed();
        waitFor(() -> topFragment(main) instanceof EducationListFragment);
        show(topFragment(main), "Yerleşke Tanıtımı");
        // After returning to the list, its progress bar must be hidden.
        assertFalse(topFragment(main).getView().findViewById(R.id.educationPB).isShown());
    }

    @Test
    public void audioPlaysPausesAndStepsThroughTracks() {
        Fragment files = openFiles("Temel Eğitimler", "İş Sağlığı ve Güvenliği");
        tap(show(files, "Sesli Ders: Acil Durumlar"));
        waitFor(() -> topFragment(main) instanceof AudioFragment);
        View audio = topFragment(main).getView();
        assertEquals("Ayşe Yılmaz", ((TextView) audio.findViewById(R.id.author)).getText().toString());
        audio.findViewById(R.id.playpause).performClick();
        ShadowMediaPlayer first = playerOf("audio/tahliye.wav");
        assertEquals(ShadowMediaPlayer.State.PREPARING, first.getState()); // off the main thread
        waitFor(() -> first.getState() == ShadowMediaPlayer.State.STARTED);
        // The seek bar's maximum is the 2000 ms duration set by the media info provider, and the
        // label shows it as "00:02".
        assertEquals(2000, ((SeekBar) audio.findViewById(R.id.seekbar)).getMax());
        assertEquals("00:02", text(topFragment(main), R.id.duration));
        audio.findViewById(R.id.playpause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, first.getState());
        audio.findViewById(R.id.next).performClick();
        // Moving to the next track releases the current player.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        waitFor(() -> playerOf("audio/toplanma.wav").getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("Bölüm 2: Toplanma Alanı", text(topFragment(main), R.id.title));
        // With two tracks, next is disabled on the second and prev is disabled on the first.
        assertFalse(audio.findViewById(R.id.next).isClickable());
        audio.findViewById(R.id.prev).performClick();
        assertEquals(ShadowMediaPlayer.State.END, playerOf("audio/toplanma.wav").getState());
        waitFor(() -> playerOf("audio/tahliye.wav").getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("Bölüm 1: Tahliye", text(topFragment(main), R.id.title));
        assertFalse(audio.findViewById(R.id.prev).isClickable());
        // One seek bar refresh thread runs while the player screen is open, and leaving the screen
        // must end it.
        assertEquals(1, refreshThreads());
        main.onBackPressed();
        waitFor(() -> refreshThreads() == 0);
    }

    /** Live threads that refresh the audio player's seek bar. */
    private static long refreshThreads() {
        // Counts the live threads of that class among all the threads in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof AudioFragment.MyThread).count();
    }

    @Test
    public void pdfModulesDownloadOnceAndShowTheFile() {
        main = loginToHome();
        // The two modules' PDFs have 3 and 2 pages.
        assertEquals(3, openPdf("Etkinlik Kılavuzu"));
        backHome();
        assertEquals(2, openPdf("Program"));
        backHome();
        File cached = new File(main.getExternalFilesDir(null), SaveFile.MD5(backend.url() + "docs/kilavuz.pdf") + ".pdf");
        // The same modification time check as for the file list: opening the module again must not
        // download the file again.
        cached.setLastModified(1000);
        assertEquals(3, openPdf("Etkinlik Kılavuzu"));
        assertEquals(1000, cached.lastModified());
        // A rebuilt PDF screen loads the same three pages again.
        assertEquals(3, ((PDFView) recreate(main, topFragment(main)).getView().findViewById(R.id.pdfView)).getPageCount());
    }

    private int openPdf(String module) {
        openModule(main, module);
        waitFor(() -> topFragment(main) instanceof PdfFragment);
        return ((PDFView) topFragment(main).getView().findViewById(R.id.pdfView)).getPageCount();
    }

    private Fragment openFiles(String parent, String leaf) {
        main = loginToHome();
        Fragment tree = openModule(main, "Eğitimler");
        tap(show(tree, parent));
        tap(show(tree, leaf));
        waitFor(() -> topFragment(main) instanceof EducationListFragment);
        return topFragment(main);
    }

    private ShadowMediaPlayer playerOf(String path) {
        DataSource source = DataSource.toDataSource(backend.url() + path);
        ShadowMediaPlayer found = null;
        for (ShadowMediaPlayer player : players)
            if (source.equals(player.getDataSource())) found = player;
        assertNotNull(path, found);
        return found;
    }

    private void backHome() {
        // Pops until one back stack entry is left, which is taken as home, and idles the looper
        // once after each back.
        while (main.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            main.onBackPressed();
            waitFor(() -> true);
        }
    }

    private Intent nextStarted() {
        // Started activities are read from the main activity's shadow, where this app's screens
        // record them.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** A touch on the view reaches the nearest view that listens for clicks. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static TextView shown(Fragment fragment, String text) {
        // The text must match exactly and the view must be shown.
        return findText(fragment.getView(), t -> t.isShown() && text.contentEquals(t.getText()));
    }

    private static TextView show(Fragment fragment, String text) {
        // The view is looked up again once it is shown, because the condition gives only a
        // boolean.
        waitFor(() -> shown(fragment, text) != null);
        return shown(fragment, text);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String toastText() {
        // Toasts in this app carry a custom view whose messageTV holds the message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.messageTV)).getText().toString();
    }

    private static void button(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        waitFor(() -> true);
    }

    /** Lets the clock run on, in small steps so that tasks posted on the way get their turn. */
    private static void later(long millis) {
        // Steps of 50 ms: 500 gives 10 steps and 4000 gives 80; an amount that is not a multiple
        // of 50 rounds up, so 120 runs for 150 ms.
        for (long step = 0; step < millis; step += 50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
