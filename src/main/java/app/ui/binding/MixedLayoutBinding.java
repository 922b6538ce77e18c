/*
 * Serves three unrelated layouts through one class and tells them apart by variant.
 * bindButtonWithIcon wraps an existing card button (variant 0, FrameLayout root); inflateInfoData
 * inflates a three-text data row for a RecyclerView (variant 1, ConstraintLayout root);
 * inflateSettings inflates a settings screen with a ToolbarComponent (variant 4, CoordinatorLayout
 * root). Each factory looks up children in order, stops at the first missing one and throws with
 * its resource name. getRoot casts root by variant, so a variant that does not match the root's
 * class throws ClassCastException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class MixedLayoutBinding implements ViewBinding {
    /**
     * The factories use 0, 1 and 4; getRoot also accepts 2 and 3 as LinearLayout roots.
     */
    public final int variant;

    @NonNull
    public final ViewGroup root;

    /**
     * The button's text for variant 0, the row's date text for 1, and the settings message text
     * for 4.
     */
    @NonNull
    public final TextView firstText;

    /**
     * Holds a different kind of view per variant: the card for 0, the unit text for 1 and the
     * ToolbarComponent for 4.
     */
    @NonNull
    public final View middleView;

    /**
     * The icon image for variant 0, the value text for 1 and the settings title text for 4.
     */
    @NonNull
    public final View lastView;

    /**
     * Argument order differs from field order: the card goes to middleView, the icon to lastView
     * and the text to firstText.
     */
    public MixedLayoutBinding(@NonNull ViewGroup rootView,
                                 @NonNull FrameLayout itemButtonWithIcon,
                                 @NonNull View ivIconButton,
                                 @NonNull TextView tvTextButton, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.firstText = tvTextButton;
        this.middleView = itemButtonWithIcon;
        this.lastView = ivIconButton;
    }

    /**
     * Fields follow argument order.
     */
    public MixedLayoutBinding(@NonNull ViewGroup root, @NonNull TextView firstText,
                               @NonNull TextView middleView, @NonNull TextView lastView,int variant) {
        this.variant = variant;
        this.root = root;
        this.firstText = firstText;
        this.middleView = middleView;
        this.lastView = lastView;
    }

    /**
     * Always variant 4, which getRoot's default branch casts to CoordinatorLayout.
     */
    public MixedLayoutBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull ToolbarComponent toolbarComponent, @NonNull TextView tvSettingsGenericTextMessage,
                               @NonNull TextView tvSettingsGenericTextTitle) {
        this.variant = 4;
        this.root = rootView;
        this.middleView = toolbarComponent;
        this.firstText = tvSettingsGenericTextMessage;
        this.lastView = tvSettingsGenericTextTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        View view;
        // Any variant not listed, such as 4, falls to the CoordinatorLayout cast.
        switch (variant) {
            case 1:
                view = (ConstraintLayout) this.root;
                break;
            case 0:
                view =  (FrameLayout) this.root;
                break;
            case 2:
            case 3:
                view =  (LinearLayout) this.root;
                break;
            default:
                view =  (CoordinatorLayout) this.root;
                break;
        }
        return  view;
    }

    /**
     * Does not inflate: rootView must be the button layout's FrameLayout root, and the CardView is
     * found by id inside it.
     */
    public static MixedLayoutBinding bindButtonWithIcon(View rootView) {
        int id;
        missingId: {
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.item_button_with_icon);
            if (cardView == null) {
                id = R.id.item_button_with_icon;
                break missingId;
            }

            // Each lookup runs only if the previous one succeeded; on failure id records the
            // missing view and the block is left early.
            AppCompatImageView imageView= (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_button);
            if (imageView == null) {
                id = R.id.iv_icon_button;
                break missingId;
            }

            TextView textView= (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_button_icon);
            if (textView == null) {
                id = R.id.tv_text_button_icon;
                break missingId;
            }

            // Variant 0 makes getRoot cast to FrameLayout, matching this cast.
            return new MixedLayoutBinding((FrameLayout) rootView, cardView, imageView, textView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static MixedLayoutBinding inflateInfoData(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {
        // Passing the RecyclerView as parent with attach false gives the row the parent's layout
        // params without adding it to the parent.
        View rootView = inflater.inflate(R.layout.item_info_basic_data_test, parent, false);
        int id;
        missingId: {
            TextView tvInfoBasicDataDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_basic_data_date);
            if (tvInfoBasicDataDate == null) {
                id = R.id.tv_info_basic_data_date;
                break missingId;
            }
            TextView tvInfoBasicDataUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_basic_data_unit);
            if (tvInfoBasicDataUnit == null) {
                id = R.id.tv_info_basic_data_unit;
                break missingId;
            }
            TextView tvInfoBasicDataValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_basic_data_value);
            if (tvInfoBasicDataValue == null) {
                id = R.id.tv_info_basic_data_value;
                break missingId;
            }

            // Variant 1 pairs with getRoot's ConstraintLayout branch; the fields receive date,
            // unit and value in that order.
            return new MixedLayoutBinding((ConstraintLayout) rootView, tvInfoBasicDataDate, tvInfoBasicDataUnit, tvInfoBasicDataValue,1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MixedLayoutBinding inflateSettings(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no attachment, so the returned root is in no hierarchy
        // and has no container layout params.
        View rootView = inflater.inflate(R.layout.generic_text_settings_layout, null, false);
        int id;
        missingId: {
            ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(rootView, R.id.toolbar_component);
            if (toolbarComponent == null) {
                id = R.id.toolbar_component;
                break missingId;
            }

            TextView tvSettingsGenericTextMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settings_generic_text_message);
            if (tvSettingsGenericTextMessage == null) {
                id = R.id.tv_settings_generic_text_message;
                break missingId;
            }

            TextView tvSettingsGenericTextTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settings_generic_text_title);
            if (tvSettingsGenericTextTitle == null) {
                id = R.id.tv_settings_generic_text_title;
                break missingId;
            }

            // The four-argument constructor fixes variant 4.
            return new MixedLayoutBinding((CoordinatorLayout) rootView, toolbarComponent, tvSettingsGenericTextMessage, tvSettingsGenericTextTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
