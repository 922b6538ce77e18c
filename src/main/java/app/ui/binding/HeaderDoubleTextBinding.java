/*
 * Binds an existing header view: bind looks up a subtitle text, a title text and an icon inside
 * rootView and wraps them with the ConstraintLayout root. The labelled block exits with id set to
 * the first view not found, so lookups stop at the first gap and the exception names it. The
 * object is built only when all three views exist.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fit.tgcustom.R;

public final class HeaderDoubleTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    public HeaderDoubleTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView icon) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.icon = icon;
    }

    @NonNull
    public static HeaderDoubleTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            AppCompatTextView headerSubtitleDoubleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_subtitle_double_text);
            if (headerSubtitleDoubleText == null) {
                id = R.id.header_subtitle_double_text;
                break missingId;
            }
            AppCompatTextView headerTitleDoubleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_title_double_text);
            if (headerTitleDoubleText == null) {
                id = R.id.header_title_double_text;
                break missingId;
            }
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                id = R.id.imageView;
                break missingId;
            }
            return new HeaderDoubleTextBinding((ConstraintLayout) rootView, headerSubtitleDoubleText,
                    headerTitleDoubleText, imageView);
        }
        // getResourceName turns the id into its package:type/name form for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
