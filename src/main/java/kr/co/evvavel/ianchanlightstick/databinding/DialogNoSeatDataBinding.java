/*
 * Wraps the view tree of the dialog_no_seat_data layout so callers reach its confirm button and
 * sixteen guidelines as typed fields instead of doing their own lookups. Both inflate overloads
 * build the tree from the layout resource and then pass its root to bind. bind looks up every
 * required child by ID and is the only caller of the private constructor. getRoot returns the
 * ConstraintLayout that bind received, which is the view to show.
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

public final class DialogNoSeatDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored from the cast in bind; kept private so callers reach it only
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each guideline field holds the view found under the matching R.id entry and is never null,
   * because bind throws rather than construct an instance with a view missing.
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
  public final Guideline guideline2;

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
   * The only child that is not a guideline; bind looks it up last, so it is reported missing only
   * when all sixteen guidelines were found.
   */
  @NonNull
  public final Button noSeatDialogBtConfirm;

  /**
   * Private so that every instance comes from bind after all seventeen lookups succeeded.
   * Parameters follow the text order of the names (1, 10 to 16, then 2 to 9), not numeric order,
   * so the signature and the call in bind must change together.
   */
  private DialogNoSeatDataBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull Button noSeatDialogBtConfirm) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.noSeatDialogBtConfirm = noSeatDialogBtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind cast and stored; no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static DialogNoSeatDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the XML root's layout_ attributes into
    // LayoutParams, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSeatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still supplies LayoutParams. The addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_no_seat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSeatDataBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when a break leaves the labeled block, id names the
    // view that was not found.
    int id;
    // A break skips the return at the end of this block and falls through to the exception after
    // it; running to the end returns the binding.
    missingId: {
      id = R.id.guideline1;
      // findViewById searches rootView and its descendants. Lookups run in a fixed order and the
      // first null ends the search, so only one missing ID is reported even if several are absent.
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

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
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

      id = R.id.no_seat_dialog_bt_confirm;
      Button noSeatDialogBtConfirm = rootView.findViewById(R.id.no_seat_dialog_bt_confirm);
      if (noSeatDialogBtConfirm == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new DialogNoSeatDataBinding((ConstraintLayout) rootView, guideline1, guideline10,
          guideline11, guideline12, guideline13, guideline14, guideline15, guideline16, guideline2,
          guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9,
          noSeatDialogBtConfirm);
    }
    // getResourceName gives the package:type/entry form. For example, if guideline5 is absent, id
    // still holds R.id.guideline5 and the message ends in
    // kr.co.evvavel.ianchanlightstick:id/guideline5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
