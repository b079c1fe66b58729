/*
 * Binds the views of the dialog_same_seat_data layout to typed fields. Both inflate methods turn
 * the layout resource into a view tree and pass it to bind. bind looks up one Button and twelve
 * Guidelines by id and hands them to the private constructor. Because the constructor is private,
 * every instance comes from bind, so each public field is non-null and fixed for the life of the
 * object. A layout that lacks any of the thirteen ids, or whose root is not a ConstraintLayout,
 * makes bind throw instead of returning a binding.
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

public final class DialogSameSeatDataBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received and is exposed only through getRoot, so the binding
   * and its caller share one view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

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
  public final Guideline guideline9;

  /**
   * Stores the references exactly as given, with no lookup or check of its own; the non-null
   * guarantee comes from bind, its only caller.
   */
  private DialogSameSeatDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull Guideline guideline1, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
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
    this.guideline9 = guideline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored view itself, not a copy; after the one-argument inflate it has no parent
    // yet, so the caller must place it.
    return rootView;
  }

  @NonNull
  public static DialogSameSeatDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes are not turned
    // into parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSameSeatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent while
    // leaving attachment to the next step; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_same_seat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSameSeatDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup and the lookups run in fixed order, so only the
      // first missing one is reported; if both bt_confirm and guideline9 are absent, the message
      // names bt_confirm.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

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

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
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

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogSameSeatDataBinding((ConstraintLayout) rootView, btConfirm, guideline1,
          guideline10, guideline11, guideline12, guideline13, guideline14, guideline15, guideline16,
          guideline2, guideline3, guideline4, guideline9);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
