/*
 * Holds typed references to the views of the live-stream layout so callers can reach them without
 * repeated lookups. Either inflate overload builds a view tree from R.layout.activity_live_stream
 * and passes it to bind. bind can also be called on a tree inflated elsewhere. It resolves each
 * required id with findViewById and hands the results to the private constructor. If any id is
 * absent, bind throws a NullPointerException instead of returning, so a returned instance has
 * every field set. The layout's root must be a DrawerLayout, and getRoot returns it.
 */
package kr.co.evvavel.ianchanlightstick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.evvavel.ianchanlightstick.R;

/**
 * Implements ViewBinding only through getRoot; everything else is read straight from the public
 * final fields, with no getters. The fields are assigned once, so a binding never changes after
 * bind returns, though the views it points to stay mutable.
 */
public final class ActivityLiveStreamBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it receives to
   * DrawerLayout, so it holds the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btLiveStreamCancel;

  @NonNull
  public final ImageButton btNext;

  @NonNull
  public final ImageButton btPlay;

  @NonNull
  public final ImageButton btPre;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Each Guideline field holds the view found under the matching R.id.guidelineN id. The numbers
   * have gaps (13, 14, 33 and 34 among others are absent) and the fields follow string order of
   * their names, so guideline10 comes before guideline2; keep that in mind when matching a field
   * to its constructor argument.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline61;

  @NonNull
  public final Guideline guideline62;

  @NonNull
  public final Guideline guideline63;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * Found under R.id.ib_backButton, whose mixed case the field name folds into camel case.
   */
  @NonNull
  public final ImageButton ibBackButton;

  @NonNull
  public final ImageButton ibLiveStream;

  @NonNull
  public final ImageView ivLiveGradation;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView liveBackground;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView tvLiveStreamDescription;

  @NonNull
  public final TextView tvLiveStreamDescription2;

  @NonNull
  public final TextView tvLiveStreamTitle;

  /**
   * tvTimeHour, tvTimeMinute and tvTimeSecond are the last three lookups in bind, in that order,
   * so if several are missing the exception names tv_time_hour.
   */
  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  /**
   * Private, so bind is the only way an instance is created, and bind's null checks are the only
   * validation; nothing is checked here. Parameters come in field order, and since so many share
   * the type Guideline, swapping two arguments still compiles and silently binds a field to the
   * wrong view.
   */
  private ActivityLiveStreamBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btLiveStreamCancel, @NonNull ImageButton btNext, @NonNull ImageButton btPlay,
      @NonNull ImageButton btPre, @NonNull DrawerLayout drawerLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline2, @NonNull Guideline guideline20,
      @NonNull Guideline guideline21, @NonNull Guideline guideline22,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull Guideline guideline28,
      @NonNull Guideline guideline29, @NonNull Guideline guideline3,
      @NonNull Guideline guideline30, @NonNull Guideline guideline31,
      @NonNull Guideline guideline32, @NonNull Guideline guideline35,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull Guideline guideline39,
      @NonNull Guideline guideline4, @NonNull Guideline guideline40,
      @NonNull Guideline guideline41, @NonNull Guideline guideline42,
      @NonNull Guideline guideline45, @NonNull Guideline guideline46,
      @NonNull Guideline guideline47, @NonNull Guideline guideline48,
      @NonNull Guideline guideline5, @NonNull Guideline guideline50,
      @NonNull Guideline guideline51, @NonNull Guideline guideline52,
      @NonNull Guideline guideline53, @NonNull Guideline guideline6,
      @NonNull Guideline guideline60, @NonNull Guideline guideline61,
      @NonNull Guideline guideline62, @NonNull Guideline guideline63,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageButton ibBackButton,
      @NonNull ImageButton ibLiveStream, @NonNull ImageView ivLiveGradation,
      @NonNull ImageView ivPoster, @NonNull ImageView liveBackground,
      @NonNull TextView timeText1, @NonNull TextView timeText2,
      @NonNull TextView tvLiveStreamDescription, @NonNull TextView tvLiveStreamDescription2,
      @NonNull TextView tvLiveStreamTitle, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond) {
    // Plain assignment with no validation; each argument is the reference findViewById returned,
    // or the cast root.
    this.rootView = rootView;
    this.btLiveStreamCancel = btLiveStreamCancel;
    this.btNext = btNext;
    this.btPlay = btPlay;
    this.btPre = btPre;
    // Receives the same reference as rootView, because bind passes the cast root for both
    // parameters.
    this.drawerLayout = drawerLayout;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline2 = guideline2;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.guideline3 = guideline3;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.guideline35 = guideline35;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.guideline39 = guideline39;
    this.guideline4 = guideline4;
    this.guideline40 = guideline40;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline45 = guideline45;
    this.guideline46 = guideline46;
    this.guideline47 = guideline47;
    this.guideline48 = guideline48;
    this.guideline5 = guideline5;
    this.guideline50 = guideline50;
    this.guideline51 = guideline51;
    this.guideline52 = guideline52;
    this.guideline53 = guideline53;
    this.guideline6 = guideline6;
    this.guideline60 = guideline60;
    this.guideline61 = guideline61;
    this.guideline62 = guideline62;
    this.guideline63 = guideline63;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.ibBackButton = ibBackButton;
    this.ibLiveStream = ibLiveStream;
    this.ivLiveGradation = ivLiveGradation;
    this.ivPoster = ivPoster;
    this.liveBackground = liveBackground;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.tvLiveStreamDescription = tvLiveStreamDescription;
    this.tvLiveStreamDescription2 = tvLiveStreamDescription2;
    this.tvLiveStreamTitle = tvLiveStreamTitle;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Typed as DrawerLayout rather than View, so the result can be used as the drawer directly or
    // passed to setContentView.
    return rootView;
  }

  /**
   * Shortcut with no parent: a null parent and attachToParent false leave the root detached and
   * without parent-generated layout params, ready to be passed to
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Precondition: parent must be non-null when
   * attachToParent is true, since parent.addView is then called without a null check.
   */
  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with attachToRoot true, LayoutInflater returns parent
    // rather than the inflated root, and bind needs the layout's own DrawerLayout root. Passing
    // parent still lets the root get layout params generated from its XML attributes.
    View root = inflater.inflate(R.layout.activity_live_stream, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the tree stays
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be the layout's DrawerLayout root itself, not a
   * container holding it, or the cast below throws ClassCastException. findViewById searches
   * rootView and all its descendants, so each id is matched anywhere in the tree, and if two views
   * share an id the first one met is bound.
   */
  @NonNull
  public static ActivityLiveStreamBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one ends the search and
    // its id is reported in the exception.
    int id;
    // Each null check breaks out of this labeled block, skipping the return inside it and falling
    // through to the error report after it; when all lookups succeed, the return leaves the method
    // and the throw never runs.
    missingId: {
      // id is set before each lookup, not after, so at a break it still names the view just found
      // missing; a new lookup must keep this assign-then-find order for the error message to stay
      // right.
      id = R.id.bt_live_stream_cancel;
      // findViewById is generic and its result is cast to the declared type on assignment, so a
      // view with this id but a different class throws ClassCastException here instead of reaching
      // the null check.
      Button btLiveStreamCancel = rootView.findViewById(id);
      if (btLiveStreamCancel == null) {
        break missingId;
      }

      id = R.id.bt_next;
      ImageButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_play;
      ImageButton btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_pre;
      ImageButton btPre = rootView.findViewById(id);
      if (btPre == null) {
        break missingId;
      }

      // Cast with no lookup and no null check. Because it comes after the four button lookups, a
      // root of another type fails only once those have been found, and with ClassCastException
      // rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Guidelines are looked up in the same string order as the fields, so with both guideline19
      // and guideline2 missing, guideline19 is the one reported.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = rootView.findViewById(id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = rootView.findViewById(id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = rootView.findViewById(id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = rootView.findViewById(id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = rootView.findViewById(id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = rootView.findViewById(id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = rootView.findViewById(id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = rootView.findViewById(id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = rootView.findViewById(id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = rootView.findViewById(id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline41;
      Guideline guideline41 = rootView.findViewById(id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = rootView.findViewById(id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = rootView.findViewById(id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.guideline46;
      Guideline guideline46 = rootView.findViewById(id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline47;
      Guideline guideline47 = rootView.findViewById(id);
      if (guideline47 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = rootView.findViewById(id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline52;
      Guideline guideline52 = rootView.findViewById(id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.guideline53;
      Guideline guideline53 = rootView.findViewById(id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = rootView.findViewById(id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline61;
      Guideline guideline61 = rootView.findViewById(id);
      if (guideline61 == null) {
        break missingId;
      }

      id = R.id.guideline62;
      Guideline guideline62 = rootView.findViewById(id);
      if (guideline62 == null) {
        break missingId;
      }

      id = R.id.guideline63;
      Guideline guideline63 = rootView.findViewById(id);
      if (guideline63 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      // The remaining image buttons, image views and text views are checked the same way; their
      // order decides which id is reported when several are missing.
      id = R.id.ib_backButton;
      ImageButton ibBackButton = rootView.findViewById(id);
      if (ibBackButton == null) {
        break missingId;
      }

      id = R.id.ib_live_stream;
      ImageButton ibLiveStream = rootView.findViewById(id);
      if (ibLiveStream == null) {
        break missingId;
      }

      id = R.id.iv_live_gradation;
      ImageView ivLiveGradation = rootView.findViewById(id);
      if (ivLiveGradation == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.live_background;
      ImageView liveBackground = rootView.findViewById(id);
      if (liveBackground == null) {
        break missingId;
      }

      id = R.id.time_text1;
      TextView timeText1 = rootView.findViewById(id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text2;
      TextView timeText2 = rootView.findViewById(id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.tv_liveStream_description;
      TextView tvLiveStreamDescription = rootView.findViewById(id);
      if (tvLiveStreamDescription == null) {
        break missingId;
      }

      id = R.id.tv_liveStream_description2;
      TextView tvLiveStreamDescription2 = rootView.findViewById(id);
      if (tvLiveStreamDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_liveStream_title;
      TextView tvLiveStreamTitle = rootView.findViewById(id);
      if (tvLiveStreamTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = rootView.findViewById(id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The repeated cast cannot fail, since the same
      // cast already succeeded above, and the root goes in twice, as rootView and as drawerLayout.
      return new ActivityLiveStreamBinding((DrawerLayout) rootView, btLiveStreamCancel, btNext,
          btPlay, btPre, drawerLayout, guideline1, guideline10, guideline11, guideline12,
          guideline15, guideline16, guideline17, guideline18, guideline19, guideline2, guideline20,
          guideline21, guideline22, guideline23, guideline24, guideline25, guideline26, guideline27,
          guideline28, guideline29, guideline3, guideline30, guideline31, guideline32, guideline35,
          guideline36, guideline37, guideline38, guideline39, guideline4, guideline40, guideline41,
          guideline42, guideline45, guideline46, guideline47, guideline48, guideline5, guideline50,
          guideline51, guideline52, guideline53, guideline6, guideline60, guideline61, guideline62,
          guideline63, guideline7, guideline8, guideline9, ibBackButton, ibLiveStream,
          ivLiveGradation, ivPoster, liveBackground, timeText1, timeText2, tvLiveStreamDescription,
          tvLiveStreamDescription2, tvLiveStreamTitle, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // Only reached through a break, so id holds the last id assigned, which is the view that was
    // not found. getResourceName turns it into "package:type/entry" form, for example
    // "kr.co.evvavel.ianchanlightstick:id/bt_next", so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the @NonNull contract of the fields: callers never get a partly
    // filled binding. concat appends the resource name right after the fixed prefix, which already
    // ends in a space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
