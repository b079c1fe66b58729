/*
 * Binds the views of the dialog_server_error layout to typed fields. The inflate methods create
 * the view tree from the layout resource and pass it to bind. bind looks up sixteen Guidelines and
 * one Button by id, stopping at the first one that is absent. When every lookup succeeds, bind
 * passes the views and the root to the private constructor. Because that constructor is private,
 * bind is the only way to obtain an instance, and every public field is non-null. A missing id
 * throws NullPointerException naming it, and a root that is not a ConstraintLayout throws
 * ClassCastException.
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

public final class DialogServerErrorBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the very view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Looked up last of the seventeen views, so if it is the only absent view, all sixteen Guideline
   * lookups run before the exception.
   */
  @NonNull
  public final Button serverErrorDialogBtConfirm;

  /**
   * Assigns each argument to its field without checking it; bind supplies only references it has
   * already checked for null.
   */
  private DialogServerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull Button serverErrorDialogBtConfirm) {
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
    this.serverErrorDialogBtConfirm = serverErrorDialogBtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, not a copy, so code that adds it to a window works on the same
    // views the fields reference.
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no parent-specific layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false builds layout params from the parent without attaching;
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if bind throws for a missing id, the view stays in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of whichever lookup failed is still available
    // after the break.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing.
      id = R.id.guideline1;
      // A view found under this id but of another type throws ClassCastException here
      // rather than the missing-view exception.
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

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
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

      // This and every earlier lookup run in fixed order and each breaks out on null, so only the
      // first missing id is reported; if guideline5 and this button are both absent, the message
      // names guideline5.
      id = R.id.server_error_dialog_bt_confirm;
      Button serverErrorDialogBtConfirm = rootView.findViewById(id);
      if (serverErrorDialogBtConfirm == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found their views; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogServerErrorBinding((ConstraintLayout) rootView, guideline1, guideline10,
          guideline11, guideline12, guideline13, guideline14, guideline15, guideline16, guideline2,
          guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9,
          serverErrorDialogBtConfirm);
    }
    // getResourceName converts the numeric id left by the break into its resource name, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
