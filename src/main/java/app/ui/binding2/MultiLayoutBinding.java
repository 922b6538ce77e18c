/*
 * One binding type serves several layouts. Each static inflate method inflates a layout, looks up
 * four required children by id and stores them as firstView to fourthView, tagging the result with
 * a layout id. getRoot uses that id to cast the stored root back to the layout's root type.
 * Lookups run in a fixed order and stop at the first missing view, which is reported by its
 * resource name in a NullPointerException.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class MultiLayoutBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot: 0 is coordinator, 1 is constraint and 2 is linear. The inflate
     * methods here produce 1 and 2.
     */
    public final int layoutId;
    public final ViewGroup rootGroup;

    /**
     * The four children are typed only as View; each inflate method decides which child goes in
     * which slot.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public MultiLayoutBinding(ViewGroup rootGroup, View firstView, View secondView, View thirdView, View fourthView, int layoutId) {
        this.layoutId = layoutId;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public final View getRoot() {
        // A cast that does not match the actual root type throws ClassCastException, so layoutId
        // must agree with the root passed in. Any id outside 0 to 2 falls back to the
        // linear-layout cast.
        switch (layoutId) {
            case 0:
                return (CoordinatorLayout) rootGroup;
            case 1:
                return (ConstraintLayout) rootGroup;
            case 2:
                return (LinearLayout) rootGroup;
        }
        return (LinearLayout) rootGroup;
    }

    public static MultiLayoutBinding inflateBookingDetailData(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a view
        // hierarchy itself.
        View root = inflater.inflate(R.layout.item_booking_detail_data, null, false);
        // id is set before each lookup, so when a result is null the checks fall through with id
        // still naming that view for the exception.
        int id = R.id.iv_booking_detail_data_icon;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (linearLayout != null) {
                id = R.id.tv_booking_detail_data_info;
                AppCompatTextView infoTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (infoTextView != null) {
                    id = R.id.tv_booking_detail_data_title;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (titleTextView != null) {
                        // Slots are icon, inner linear layout, info text and title text; layout id
                        // 1 matches the constraint-layout root.
                        return new MultiLayoutBinding(
                                (ConstraintLayout) root,
                                imageView,
                                linearLayout,
                                infoTextView,
                                titleTextView,
                                1
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the info text is missing, id
        // still holds tv_booking_detail_data_info, and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MultiLayoutBinding inflateExerciseListHeader(LayoutInflater inflater, RecyclerView parent) {
        // Uses the recycler view only for layout parameters and leaves attaching to the list.
        View root = inflater.inflate(R.layout.content_exercise_list_header, parent, false);
        int id = R.id.image_workout;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(root, id);
            if (toolbarComponent != null) {
                id = R.id.tv_workout_objective;
                TextView objectiveTextView = (TextView) ViewBindings.findChildViewById(root, id);
                if (objectiveTextView != null) {
                    id = R.id.tv_workout_title;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (titleTextView != null) {
                        // Slots are image, toolbar component, objective text and title text;
                        // layout id 2 makes getRoot cast the root to LinearLayout.
                        return new MultiLayoutBinding(
                                (LinearLayout) root,
                                imageView,
                                toolbarComponent,
                                objectiveTextView,
                                titleTextView,
                                2
                        );
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
