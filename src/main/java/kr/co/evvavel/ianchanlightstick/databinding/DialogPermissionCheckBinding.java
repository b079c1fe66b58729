/*
 * Wraps the view tree of the dialog_permission_check layout, exposing twenty guidelines and two
 * buttons, cancel and confirm, as final fields. A caller either inflates the layout through one of
 * the two inflate overloads or hands an existing root to bind. Both routes end in bind, which
 * checks every required child before building the object. A missing child stops binding with an
 * exception naming its resource, so no half-filled instance ever exists.
 */
package kr.co.evvavel.ianchanlightstick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import kr.co.evvavel.ianchanlightstick.R;

public final class DialogPermissionCheckBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is the view a dialog window should display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are assigned once in the constructor and, like all fields here, are
   * guaranteed non-null by the checks in bind.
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
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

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
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * Cancel button; bind looks it up after all twenty guidelines and before the confirm button.
   */
  @NonNull
  public final Button permissionDialogBtCancel;

  /**
   * Confirm button, the last lookup in bind, so its absence is reported only when every other view
   * was present.
   */
  @NonNull
  public final Button permissionDialogBtConfirm;

  /**
   * Reached only from bind. The order is root, the guidelines in text order of their names (1, 10
   * to 19, 2, 20, 3 to 9), then cancel and confirm. The call in bind passes twenty-three arguments
   * in exactly this order, so reordering either side silently swaps same-typed views.
   */
  private DialogPermissionCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull Guideline guideline2,
      @NonNull Guideline guideline20, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull Button permissionDialogBtCancel, @NonNull Button permissionDialogBtConfirm) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline2 = guideline2;
    this.guideline20 = guideline20;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.permissionDialogBtCancel = permissionDialogBtCancel;
    this.permissionDialogBtConfirm = permissionDialogBtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the stored root without any new lookup.
    return rootView;
  }

  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's root and not
    // parent. Passing parent only lets its LayoutParams type be applied. Attaching happens in the
    // next step and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPermissionCheckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it identifies the absent view
    // for the message below.
    int id;
    // Leaving this block by break means a view was not found. Reaching the return inside it means
    // all twenty-two children exist.
    missingId: {
      id = R.id.guideline1;
      // Each step sets id, calls findViewById on the root's subtree, and breaks on null. If, say,
      // guideline17 and guideline3 are both absent, guideline17 is checked first and is the one
      // reported.
      Guideline guideline1 = rootView.findViewById(R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(R.id.guideline11);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(R.id.guideline12);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(R.id.guideline13);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(R.id.guideline14);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(R.id.guideline15);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(R.id.guideline16);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(R.id.guideline17);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(R.id.guideline18);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(R.id.guideline19);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(R.id.guideline20);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(R.id.guideline6);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(R.id.guideline8);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(R.id.guideline9);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.permission_dialog_bt_cancel;
      Button permissionDialogBtCancel = rootView.findViewById(R.id.permission_dialog_bt_cancel);
      if (permissionDialogBtCancel == null) {
        break missingId;
      }

      id = R.id.permission_dialog_bt_confirm;
      Button permissionDialogBtConfirm = rootView.findViewById(R.id.permission_dialog_bt_confirm);
      if (permissionDialogBtConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; if it is not, a ClassCastException
      // is thrown instead of the missing-view exception.
      return new DialogPermissionCheckBinding((ConstraintLayout) rootView, guideline1, guideline10,
          guideline11, guideline12, guideline13, guideline14, guideline15, guideline16, guideline17,
          guideline18, guideline19, guideline2, guideline20, guideline3, guideline4, guideline5,
          guideline6, guideline7, guideline8, guideline9, permissionDialogBtCancel,
          permissionDialogBtConfirm);
    }
    // Turns the numeric ID into its full resource name, e.g.
    // kr.co.evvavel.ianchanlightstick:id/permission_dialog_bt_cancel if the cancel button was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the cause points at the
    // layout and not at a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
