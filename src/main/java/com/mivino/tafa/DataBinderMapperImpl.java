/*
 * Maps Android layout resource ids to data binding classes for 28 layouts, and maps tag strings
 * back to layout ids. A lookup table first turns a resource id into a small local id from 1 to 28.
 * getDataBinder then checks the root view's tag against the one string expected for that layout
 * and constructs the matching binding class. getLayoutId reverses the tag-to-resource step through
 * a separate map, convertBrIdToString names binding variable ids from a one-entry table, and
 * collectDependencies supplies one further mapper from the androidx base adapters library. All
 * tables are static, filled once at class initialisation and only read afterwards.
 */
package com.mivino.tafa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.databinding.ActivityLoginBindingImpl;
import com.mivino.tafa.databinding.ActivitySmsLoginBindingImpl;
import com.mivino.tafa.databinding.ActivityZoomBindingImpl;
import com.mivino.tafa.databinding.ActivityZoomSecondHandBindingImpl;
import com.mivino.tafa.databinding.FragmentAddPostBindingImpl;
import com.mivino.tafa.databinding.FragmentAddSeconHandBindingImpl;
import com.mivino.tafa.databinding.FragmentAudioBindingImpl;
import com.mivino.tafa.databinding.FragmentCommentsBindingImpl;
import com.mivino.tafa.databinding.FragmentEducationCategoriesBindingImpl;
import com.mivino.tafa.databinding.FragmentEducationDetailBindingImpl;
import com.mivino.tafa.databinding.FragmentEducationListBindingImpl;
import com.mivino.tafa.databinding.FragmentHomeBindingImpl;
import com.mivino.tafa.databinding.FragmentHomePagerItemBindingImpl;
import com.mivino.tafa.databinding.FragmentLikesBindingImpl;
import com.mivino.tafa.databinding.FragmentNotificationDetailBindingImpl;
import com.mivino.tafa.databinding.FragmentNotificationsBindingImpl;
import com.mivino.tafa.databinding.FragmentPdfBindingImpl;
import com.mivino.tafa.databinding.FragmentPostWallBindingImpl;
import com.mivino.tafa.databinding.FragmentProfileBindingImpl;
import com.mivino.tafa.databinding.FragmentRouteBindingImpl;
import com.mivino.tafa.databinding.FragmentRouteMapDetailBindingImpl;
import com.mivino.tafa.databinding.FragmentSecondHandBindingImpl;
import com.mivino.tafa.databinding.FragmentSecondHandDetailBindingImpl;
import com.mivino.tafa.databinding.FragmentSecurityFormBindingImpl;
import com.mivino.tafa.databinding.FragmentSelfTestListBindingImpl;
import com.mivino.tafa.databinding.FragmentSelfTestQuestionsBindingImpl;
import com.mivino.tafa.databinding.HomeModuleLoyoutBindingImpl;
import com.mivino.tafa.databinding.ViewToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with its tag literal, and a
 * put into InnerLayoutIdLookup with the same literal. A layout added or renamed in only some of
 * these places is not resolved, or it throws on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 28 with no gaps. The value 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, so a layout given local id 0 would look unregistered.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 2;

  private static final int LAYOUT_ACTIVITYZOOM = 3;

  private static final int LAYOUT_ACTIVITYZOOMSECONDHAND = 4;

  private static final int LAYOUT_FRAGMENTADDPOST = 5;

  private static final int LAYOUT_FRAGMENTADDSECONHAND = 6;

  private static final int LAYOUT_FRAGMENTAUDIO = 7;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 8;

  private static final int LAYOUT_FRAGMENTEDUCATIONCATEGORIES = 9;

  private static final int LAYOUT_FRAGMENTEDUCATIONDETAIL = 10;

  private static final int LAYOUT_FRAGMENTEDUCATIONLIST = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTHOMEPAGERITEM = 13;

  private static final int LAYOUT_FRAGMENTLIKES = 14;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 15;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 16;

  private static final int LAYOUT_FRAGMENTPDF = 17;

  private static final int LAYOUT_FRAGMENTPOSTWALL = 18;

  private static final int LAYOUT_FRAGMENTPROFILE = 19;

  private static final int LAYOUT_FRAGMENTROUTE = 20;

  private static final int LAYOUT_FRAGMENTROUTEMAPDETAIL = 21;

  private static final int LAYOUT_FRAGMENTSECONDHAND = 22;

  private static final int LAYOUT_FRAGMENTSECONDHANDDETAIL = 23;

  private static final int LAYOUT_FRAGMENTSECURITYFORM = 24;

  private static final int LAYOUT_FRAGMENTSELFTESTLIST = 25;

  private static final int LAYOUT_FRAGMENTSELFTESTQUESTIONS = 26;

  private static final int LAYOUT_HOMEMODULELOYOUT = 27;

  /**
   * Highest local id. The 28 here matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup, though those capacities are only sizing hints and grow if exceeded.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 28;

  /**
   * Keyed by the R.layout resource id and valued by the local id above. A SparseIntArray stores
   * the int keys and values without boxing, and an unknown resource id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom, LAYOUT_ACTIVITYZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_second_hand, LAYOUT_ACTIVITYZOOMSECONDHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_post, LAYOUT_FRAGMENTADDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_secon_hand, LAYOUT_FRAGMENTADDSECONHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_education_categories, LAYOUT_FRAGMENTEDUCATIONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_education_detail, LAYOUT_FRAGMENTEDUCATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_education_list, LAYOUT_FRAGMENTEDUCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_pager_item, LAYOUT_FRAGMENTHOMEPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_likes, LAYOUT_FRAGMENTLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_wall, LAYOUT_FRAGMENTPOSTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_map_detail, LAYOUT_FRAGMENTROUTEMAPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_hand, LAYOUT_FRAGMENTSECONDHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_hand_detail, LAYOUT_FRAGMENTSECONDHANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_form, LAYOUT_FRAGMENTSECURITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_list, LAYOUT_FRAGMENTSELFTESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_questions, LAYOUT_FRAGMENTSELFTESTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_loyout, LAYOUT_HOMEMODULELOYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tool_bar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Builds the binding for a single inflated root view. The flow is resource id to local id, then
   * the tag check, then one constructor per layout, each given the same component and view. It
   * returns a new binding instance on a match and null for a layout not in the table. It throws
   * when a registered layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for a layoutId equal to R.layout.fragment_home the table gives 12, which selects
    // the LAYOUT_FRAGMENTHOME case; an unregistered id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so unregistered layouts
      // return null even when their view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout with an untagged root is treated as an error rather than a miss, so
        // it never reaches the null return.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, and none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails the match instead of throwing a ClassCastException.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Thrown when the tag differs from the one literal accepted, for example any tag string
          // belonging to another layout; the received tag enters the message through its toString.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOM: {
          if ("layout/activity_zoom_0".equals(tag)) {
            return new ActivityZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMSECONDHAND: {
          if ("layout/activity_zoom_second_hand_0".equals(tag)) {
            return new ActivityZoomSecondHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_second_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPOST: {
          if ("layout/fragment_add_post_0".equals(tag)) {
            return new FragmentAddPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSECONHAND: {
          if ("layout/fragment_add_secon_hand_0".equals(tag)) {
            return new FragmentAddSeconHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_secon_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDUCATIONCATEGORIES: {
          if ("layout/fragment_education_categories_0".equals(tag)) {
            return new FragmentEducationCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_education_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDUCATIONDETAIL: {
          if ("layout/fragment_education_detail_0".equals(tag)) {
            return new FragmentEducationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_education_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDUCATIONLIST: {
          if ("layout/fragment_education_list_0".equals(tag)) {
            return new FragmentEducationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_education_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Example: a view tagged "layout/fragment_home_0" yields a FragmentHomeBindingImpl,
          // while a tag of "layout/fragment_home_pager_item_0" reaching this case throws.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGERITEM: {
          if ("layout/fragment_home_pager_item_0".equals(tag)) {
            return new FragmentHomePagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKES: {
          if ("layout/fragment_likes_0".equals(tag)) {
            return new FragmentLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTWALL: {
          if ("layout/fragment_post_wall_0".equals(tag)) {
            return new FragmentPostWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTEMAPDETAIL: {
          if ("layout/fragment_route_map_detail_0".equals(tag)) {
            return new FragmentRouteMapDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_map_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDHAND: {
          if ("layout/fragment_second_hand_0".equals(tag)) {
            return new FragmentSecondHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDHANDDETAIL: {
          if ("layout/fragment_second_hand_detail_0".equals(tag)) {
            return new FragmentSecondHandDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_hand_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYFORM: {
          if ("layout/fragment_security_form_0".equals(tag)) {
            return new FragmentSecurityFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTESTLIST: {
          if ("layout/fragment_self_test_list_0".equals(tag)) {
            return new FragmentSelfTestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTESTQUESTIONS: {
          if ("layout/fragment_self_test_questions_0".equals(tag)) {
            return new FragmentSelfTestQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULELOYOUT: {
          if ("layout/home_module_loyout_0".equals(tag)) {
            return new HomeModuleLoyoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_loyout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_tool_bar_0".equals(tag)) {
            return new ViewToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper
    // has no binding for it.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. It checks the array and the first view's
   * tag the same way as the single-view method, but its switch lists no cases, so every path that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a layout tag string back to its resource id, the reverse of the tag check in
   * getDataBinder. Example: "layout/fragment_pdf_0" gives R.layout.fragment_pdf, and a null tag or
   * one not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first initialises that nested class. Its HashMap is
    // therefore built on the first getLayoutId call, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because auto-unboxing a missing Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. The table holds only id 0, which maps to "_all"; any other id
   * returns null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the androidx base
   * adapters mapper as the single dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names and is initialised on its first use by convertBrIdToString;
   * its capacity of 1 matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource map read only by getLayoutId. Its 28 keys must be the same literals that
   * getDataBinder compares, or the two methods will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_zoom_0", R.layout.activity_zoom);
      sKeys.put("layout/activity_zoom_second_hand_0", R.layout.activity_zoom_second_hand);
      sKeys.put("layout/fragment_add_post_0", R.layout.fragment_add_post);
      sKeys.put("layout/fragment_add_secon_hand_0", R.layout.fragment_add_secon_hand);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_education_categories_0", R.layout.fragment_education_categories);
      sKeys.put("layout/fragment_education_detail_0", R.layout.fragment_education_detail);
      sKeys.put("layout/fragment_education_list_0", R.layout.fragment_education_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_pager_item_0", R.layout.fragment_home_pager_item);
      sKeys.put("layout/fragment_likes_0", R.layout.fragment_likes);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_post_wall_0", R.layout.fragment_post_wall);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_route_map_detail_0", R.layout.fragment_route_map_detail);
      sKeys.put("layout/fragment_second_hand_0", R.layout.fragment_second_hand);
      sKeys.put("layout/fragment_second_hand_detail_0", R.layout.fragment_second_hand_detail);
      sKeys.put("layout/fragment_security_form_0", R.layout.fragment_security_form);
      sKeys.put("layout/fragment_self_test_list_0", R.layout.fragment_self_test_list);
      sKeys.put("layout/fragment_self_test_questions_0", R.layout.fragment_self_test_questions);
      sKeys.put("layout/home_module_loyout_0", R.layout.home_module_loyout);
      sKeys.put("layout/view_tool_bar_0", R.layout.view_tool_bar);
    }
  }
}
