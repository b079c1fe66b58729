/*
 * Binds the multi-language selection layout's views into typed fields. inflate builds the layout,
 * attaches it to the parent only when asked, then hands the root to bind. bind looks up each
 * required child by id and throws with the resource name of the first one that is missing. The
 * root is itself a DrawerLayout and fills both the root and the drawerLayout field.
 */
package kr.co.evvavel.ianchanlightstick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.evvavel.ianchanlightstick.R;

public final class ActivityMultiLanguageSelectBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout ablMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline glHeaderLableBottom;

  @NonNull
  public final ListView lvMultilanguage;

  private ActivityMultiLanguageSelectBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout ablMenu, @NonNull DrawerLayout drawerLayout,
      @NonNull Guideline glHeaderLableBottom, @NonNull ListView lvMultilanguage) {
    this.rootView = rootView;
    this.ablMenu = ablMenu;
    this.drawerLayout = drawerLayout;
    this.glHeaderLableBottom = glHeaderLableBottom;
    this.lvMultilanguage = lvMultilanguage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attachment happens below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_multi_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLanguageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abl_menu;
      AppBarLayout ablMenu = rootView.findViewById(id);
      if (ablMenu == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a DrawerLayout throws
      // ClassCastException here, not the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gl_header_lable_bottom;
      Guideline glHeaderLableBottom = rootView.findViewById(id);
      if (glHeaderLableBottom == null) {
        break missingId;
      }

      id = R.id.lv_multilanguage;
      ListView lvMultilanguage = rootView.findViewById(id);
      if (lvMultilanguage == null) {
        break missingId;
      }

      return new ActivityMultiLanguageSelectBinding((DrawerLayout) rootView, ablMenu, drawerLayout,
          glHeaderLableBottom, lvMultilanguage);
    }
    // id still holds the last id tried. For example, if only the list is absent it is
    // R.id.lv_multilanguage, and getResourceName gives its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
