/*
 * Opens the app's screens as fragments inside the main activity's container and closes them again.
 * Every method works through the one static activity reference, so setActivity must run before any
 * show or pop call. Each show method builds its fragment through that fragment's factory with the
 * given arguments and passes it to the private show method. That method adds the fragment over the
 * current ones and records it on the back stack; the boolean only decides whether slide animations
 * play. Popping the back stack removes the most recently added fragment.
 */
package com.mivino.tafa.helper;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivino.tafa.R;
import com.mivino.tafa.activity.MainActivity;
import com.mivino.tafa.fragment.Audio.AudioFragment;
import com.mivino.tafa.fragment.Education.EducationCategoriesFragment;
import com.mivino.tafa.fragment.Education.EducationDetailFragment;
import com.mivino.tafa.fragment.Education.EducationListFragment;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.fragment.Home.HomeFragment;
import com.mivino.tafa.fragment.Notifications.NotificationDetailFragment;
import com.mivino.tafa.fragment.Notifications.NotificationsFragment;
import com.mivino.tafa.fragment.PDF.PdfFragment;
import com.mivino.tafa.fragment.PostWall.AddPostFragment;
import com.mivino.tafa.fragment.PostWall.CommentsFragment;
import com.mivino.tafa.fragment.PostWall.LikesFragment;
import com.mivino.tafa.fragment.PostWall.PostWallFragment;
import com.mivino.tafa.fragment.PostWallEdu.AddPostEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.CommentsEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.LikesEduFragment;
import com.mivino.tafa.fragment.PostWallEdu.PostWallEduFragment;
import com.mivino.tafa.fragment.Profile.ProfileFragment;
import com.mivino.tafa.fragment.Route.RouteFragment;
import com.mivino.tafa.fragment.Route.RouteMapDetailFragment;
import com.mivino.tafa.fragment.SeconHand.AddSeconHandFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandDetailFragment;
import com.mivino.tafa.fragment.SeconHand.SecondHandFragment;
import com.mivino.tafa.fragment.SecurityForm.SecurityFormFragment;
import com.mivino.tafa.fragment.SelfTest.SelfTestListFragment;
import com.mivino.tafa.fragment.SelfTest.SelfTestQuestionsFragment;
import com.mivino.tafa.service.response.EducationListResponse;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.RouteResponse;

import java.util.List;

import vn.tungdx.mediapicker.MediaItem;

/**
 * Navigasyon
 */
public class NavigationHelper {

    /**
     * Shared by every method and held as a static reference until setActivity is called again with
     * another activity.
     */
    private static MainActivity activity;

    public static void setActivity(MainActivity activity){
        NavigationHelper.activity=activity;
    }

    /**
     * Removes the fragment most recently added by show. FragmentManager.popBackStack is queued
     * rather than run at once, so the fragment is still present right after this call returns.
     */
    public static void popBackStack(){
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Hides the soft keyboard first, so it does not stay open over the screen that reappears, then
     * pops the top fragment.
     */
    public static void popBackStackHideKeyboard(){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // When no view has focus, a new View created on the activity supplies the window token
        // instead, so the call below always has a view to read from.
        if (view == null)
            view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.getSupportFragmentManager().popBackStack();
    }

    public static void showProfileFragment(String title){
        show(ProfileFragment.newInstance(title),true);
    }

    /**
     * Home passes false, so it appears without the slide animations, but show still puts it on the
     * back stack and a later pop removes it too.
     */
    public static void showHomeFragment(InitResponse initResponse, IModuleClicked moduleClicked){
        show(HomeFragment.newInstance(initResponse,moduleClicked),false);
    }

    public static void showNotificationsFragment(String title){
        show(NotificationsFragment.newInstance(title),true);
    }

    public static void showPostWallFragment(String title){
        show(PostWallFragment.newInstance(title),true);
    }

    public static void showLikesFragment(String postId){
        show(LikesFragment.newInstance(postId),true);
    }

    public static void showNotificationDetailFragment(String notificationId){
        show(NotificationDetailFragment.newInstance(notificationId),true);
    }

    public static void showCommentsFragment(String postId){
        show(CommentsFragment.newInstance(postId),true);
    }

    /**
     * The MediaItem chosen through the media picker library is handed to the new-post form.
     */
    public static void showAddPostFragment(MediaItem item){
        show(AddPostFragment.newInstance(item),true);
    }

    public static void showSecondHandFragment(String title){
        show(SecondHandFragment.newInstance(title),true);
    }

    public static void showSecondHandDetailFragment(String id,String title){
        show(SecondHandDetailFragment.newInstance(id,title),true);
    }

    public static void showSelfTestQuestionsFragment(String id,String title){
        SelfTestQuestionsFragment fragment = SelfTestQuestionsFragment.newInstance(id,title);

        // The activity keeps this instance in its selfTestQuestionsFragment field before it is
        // shown, which gives the activity direct access to the open question screen.
        activity.selfTestQuestionsFragment=fragment;
        show(fragment,true);
    }

    public static void showAddSecondHandFragment(List<MediaItem> selectedImages){
        show(AddSeconHandFragment.newInstance(selectedImages),true);
    }

    public static void showSelfTestListFragment(String title){
        show(SelfTestListFragment.newInstance(title),true);
    }

    public static void showEducationCategoriesFragment(String title,String moduleType){
        show(EducationCategoriesFragment.newInstance(title,moduleType),true);
    }

    /**
     * The education list, education detail, PDF, audio and route detail screens pass false, so
     * they appear without the slide animation yet still go onto the back stack.
     */
    public static void showEducationListFragment(String id,String title,String moduleType){
        show(EducationListFragment.newInstance(id,title,moduleType),false);
    }

    public static void showEducationDetailFragment(String id,String title,String moduleType){
        show(EducationDetailFragment.newInstance(id,title,moduleType),false);
    }

    public static void showPdfFragment(Uri uri){
        show(PdfFragment.newInstance(uri),false);
    }

    public static void showSecurityFormFragment(String title){
        show(SecurityFormFragment.newInstance(title),true);
    }

    public static void showPostWallEduFragment(String title){
        show(PostWallEduFragment.newInstance(title),true);
    }
    public static void showCommentsEduFragment(String postId){
        show(CommentsEduFragment.newInstance(postId),true);
    }
    public static void showLikesEduFragment(String postId){
        show(LikesEduFragment.newInstance(postId),true);
    }

    public static void showAddPostEduFragment(MediaItem mediaItem){
        show(AddPostEduFragment.newInstance(mediaItem),true);
    }

    public static void showRouteFragment(String title) {
        show(RouteFragment.newInstance(title),true);
    }

    /**
     * Opens the route map screen with a fragment built by its plain constructor, so no title or
     * coordinates are passed.
     */
    public static void showRouteDetailFragmetn(){
        RouteMapDetailFragment fragment = new RouteMapDetailFragment();
        show(fragment,false);
    }
    public static void showAudioFragment(String title, List<EducationListResponse.Audio> audios){
        show(AudioFragment.newInstance(title,audios),false);
    }

    public static void showRouteDetail(String title, List<RouteResponse.Cordinate> coordinates){
        RouteMapDetailFragment fragment = new RouteMapDetailFragment();
        show(fragment.newInstance(title,coordinates),false);
    }

    public static void exitFromSelfTestQuestionsFragment(){

    }
    /**
     * Both branches add the fragment to R.id.mainContainer with add rather than replace, so the
     * fragments beneath stay in the container. Both also push the transaction onto the back stack
     * under the fragment's tag. A true addBackStack only adds setCustomAnimations with the four
     * slide animations for enter, exit, pop-enter and pop-exit. commit schedules the transaction
     * to run later on the main thread.
     */
    private static void show(BaseFragment fragment,boolean addBackStack){
        if(addBackStack)
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.mainContainer,fragment,fragment.getTag())
                    .addToBackStack(fragment.getTag())
                    .commit();
        else
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.mainContainer,fragment,fragment.getTag())
                    .addToBackStack(fragment.getTag())
                    .commit();
    }

}
