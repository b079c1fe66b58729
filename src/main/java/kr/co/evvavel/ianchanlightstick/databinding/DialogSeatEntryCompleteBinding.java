/*
 * Binds the views of the dialog_seat_entry_complete layout to typed fields. The inflate methods
 * build the view tree from the layout resource and pass it to bind. bind looks up thirteen views
 * by id: a CardView, two LinearLayouts, three TextViews and seven Guidelines. It then hands them,
 * together with the root, to the private constructor. The relativeLayout field is not looked up:
 * it is the root itself cast to ConstraintLayout, so it and getRoot return the same object. Any
 * missing id, or a root that is not a ConstraintLayout, makes bind throw rather than return a
 * binding.
 */
package kr.co.evvavel.ianchanlightstick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import kr.co.evvavel.ianchanlightstick.R;

public final class DialogSeatEntryCompleteBinding implements ViewBinding {
  /**
   * Same object as relativeLayout; kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dialogBtPositive;

  @NonNull
  public final LinearLayout dialogNumbersBottomLayout;

  @NonNull
  public final Guideline guideline159;

  @NonNull
  public final Guideline guideline182;

  @NonNull
  public final Guideline guideline216;

  @NonNull
  public final Guideline guideline225;

  @NonNull
  public final Guideline guideline226;

  @NonNull
  public final Guideline guideline91;

  @NonNull
  public final Guideline guideline92;

  @NonNull
  public final LinearLayout layoutSeatinfoDialog;

  @NonNull
  public final TextView optionCodetypeDialogTitleTv;

  /**
   * Refers to the root view rather than a child, so changes made through it affect the whole
   * dialog layout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView17;

  /**
   * Stores references as given without checks; bind, the only caller, has already ensured that
   * none is null.
   */
  private DialogSeatEntryCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView dialogBtPositive,
      @NonNull LinearLayout dialogNumbersBottomLayout, @NonNull Guideline guideline159,
      @NonNull Guideline guideline182, @NonNull Guideline guideline216,
      @NonNull Guideline guideline225, @NonNull Guideline guideline226,
      @NonNull Guideline guideline91, @NonNull Guideline guideline92,
      @NonNull LinearLayout layoutSeatinfoDialog, @NonNull TextView optionCodetypeDialogTitleTv,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogBtPositive = dialogBtPositive;
    this.dialogNumbersBottomLayout = dialogNumbersBottomLayout;
    this.guideline159 = guideline159;
    this.guideline182 = guideline182;
    this.guideline216 = guideline216;
    this.guideline225 = guideline225;
    this.guideline226 = guideline226;
    this.guideline91 = guideline91;
    this.guideline92 = guideline92;
    this.layoutSeatinfoDialog = layoutSeatinfoDialog;
    this.optionCodetypeDialogTitleTv = optionCodetypeDialogTitleTv;
    this.relativeLayout = relativeLayout;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself, not a copy, so callers operate on the same view the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static DialogSeatEntryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeatEntryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_seat_entry_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing id throws while the view stays added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSeatEntryCompleteBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can
    // name the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order with id set before each one, so only the first absent id is
      // reported; if cardView and textView17 are both missing, the message names cardView.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_bt_positive;
      TextView dialogBtPositive = rootView.findViewById(id);
      if (dialogBtPositive == null) {
        break missingId;
      }

      id = R.id.dialog_numbers_bottom_layout;
      LinearLayout dialogNumbersBottomLayout = rootView.findViewById(id);
      if (dialogNumbersBottomLayout == null) {
        break missingId;
      }

      id = R.id.guideline159;
      Guideline guideline159 = rootView.findViewById(id);
      if (guideline159 == null) {
        break missingId;
      }

      id = R.id.guideline182;
      Guideline guideline182 = rootView.findViewById(id);
      if (guideline182 == null) {
        break missingId;
      }

      id = R.id.guideline216;
      Guideline guideline216 = rootView.findViewById(id);
      if (guideline216 == null) {
        break missingId;
      }

      id = R.id.guideline225;
      Guideline guideline225 = rootView.findViewById(id);
      if (guideline225 == null) {
        break missingId;
      }

      id = R.id.guideline226;
      Guideline guideline226 = rootView.findViewById(id);
      if (guideline226 == null) {
        break missingId;
      }

      id = R.id.guideline91;
      Guideline guideline91 = rootView.findViewById(id);
      if (guideline91 == null) {
        break missingId;
      }

      id = R.id.guideline92;
      Guideline guideline92 = rootView.findViewById(id);
      if (guideline92 == null) {
        break missingId;
      }

      id = R.id.layout_seatinfo_dialog;
      LinearLayout layoutSeatinfoDialog = rootView.findViewById(id);
      if (layoutSeatinfoDialog == null) {
        break missingId;
      }

      id = R.id.option_codetype_dialog_title_tv;
      TextView optionCodetypeDialogTitleTv = rootView.findViewById(id);
      if (optionCodetypeDialogTitleTv == null) {
        break missingId;
      }

      // Needs no null check because rootView is required non-null; this cast throws
      // ClassCastException, not the missing-view exception, when the root is some other type.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // The lookup order places this id after the root cast, so a wrongly typed root fails before
      // textView17 is ever searched.
      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayout, so both fields end
      // up holding the same view.
      return new DialogSeatEntryCompleteBinding((ConstraintLayout) rootView, cardView,
          dialogBtPositive, dialogNumbersBottomLayout, guideline159, guideline182, guideline216,
          guideline225, guideline226, guideline91, guideline92, layoutSeatinfoDialog,
          optionCodetypeDialogTitleTv, relativeLayout, textView17);
    }
    // The id left by the break is turned into its full resource name for the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
