/*
 * Inflates the item_attachment_image_thread layout and resolves each child view it needs by id,
 * handing back a binding whose final fields point at those views. The static inflate method builds
 * the object: it inflates without attaching to the RecyclerView, looks up eleven children in a
 * fixed order, and either calls the constructor with all of them or throws naming the first id it
 * could not find. Instances hold nothing beyond the view references, which never change after
 * construction.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;

/**
 * View binding for {@code R.layout.item_attachment_image_thread}
 */
public final class AttachmentImageThreadBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The item's top view; getRoot returns it, and a binding made by inflate stores the same
     * object in contentLayout.
     */
    public final LinearLayoutCompat root;

    public final TextView attachmentStatus;

    public final AppCompatImageView attachmentStatusFailedIcon;

    public final ProgressBar attachmentStatusLoading;

    public final LinearLayout cancelAll;

    public final Badge deliveryErrorBadge;

    public final AppCompatImageView errorIcon;

    public final AppCompatImageView photoVideoThumbnail;

    public final LinearLayout retry;

    /**
     * Not found by id: inflate fills it with the root view itself, so a binding from inflate has
     * contentLayout == root.
     */
    public final LinearLayoutCompat contentLayout;

    public final TextView timestamp;

    public final TextView txtTimestamp;

    public final AppCompatImageView videoPlayback;

    public AttachmentImageThreadBinding(
        LinearLayoutCompat root,
        TextView attachmentStatus,
        AppCompatImageView attachmentStatusFailedIcon,
        ProgressBar attachmentStatusLoading,
        LinearLayout cancelAll,
        Badge deliveryErrorBadge,
        AppCompatImageView errorIcon,
        AppCompatImageView photoVideoThumbnail,
        LinearLayout retry,
        LinearLayoutCompat contentLayout,
        TextView timestamp,
        TextView txtTimestamp,
        AppCompatImageView videoPlayback
    ) {
        this.root = root;
        this.attachmentStatus = attachmentStatus;
        this.attachmentStatusFailedIcon = attachmentStatusFailedIcon;
        this.attachmentStatusLoading = attachmentStatusLoading;
        this.cancelAll = cancelAll;
        this.deliveryErrorBadge = deliveryErrorBadge;
        this.errorIcon = errorIcon;
        this.photoVideoThumbnail = photoVideoThumbnail;
        this.retry = retry;
        this.contentLayout = contentLayout;
        this.timestamp = timestamp;
        this.txtTimestamp = txtTimestamp;
        this.videoPlayback = videoPlayback;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Passing false for attachToParent means the parent only supplies layout parameters and adding
     * the view is left to the RecyclerView. Throws NullPointerException if a required child is
     * absent, and ClassCastException if a found view or the root has another type than its field
     * expects.
     */
    public static AttachmentImageThreadBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.item_attachment_image_thread, parent, false);
        // i is set to each id just before that id is searched, so when a lookup returns null and
        // the nested checks fall through, i still names the failing view; a layout without retry,
        // for example, leaves i equal to R.id.retry.
        int i = R.id.attachmentStatus;
        TextView attachmentStatus = (TextView) ViewBindings.findChildViewById(root, i);
        if (attachmentStatus != null) {
            i = R.id.attachmentStatusFailedIcon;
            AppCompatImageView attachmentStatusFailedIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
            if (attachmentStatusFailedIcon != null) {
                i = R.id.attachmentStatusLoading;
                ProgressBar attachmentStatusLoading = (ProgressBar) ViewBindings.findChildViewById(root, i);
                if (attachmentStatusLoading != null) {
                    i = R.id.cancelAll;
                    LinearLayout cancelAll = (LinearLayout) ViewBindings.findChildViewById(root, i);
                    if (cancelAll != null) {
                        i = R.id.deliveryErrorBadge;
                        Badge deliveryErrorBadge = (Badge) ViewBindings.findChildViewById(root, i);
                        if (deliveryErrorBadge != null) {
                            i = R.id.errorIcon;
                            AppCompatImageView errorIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
                            if (errorIcon != null) {
                                i = R.id.photoVideoThumbnail;
                                AppCompatImageView photoVideoThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
                                if (photoVideoThumbnail != null) {
                                    i = R.id.retry;
                                    LinearLayout retry = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                    if (retry != null) {
                                        // No lookup here: the content layout is the root, so this
                                        // step cannot fail and leaves i unchanged.
                                        LinearLayoutCompat contentLayout = (LinearLayoutCompat) root;
                                        i = R.id.timestamp;
                                        TextView timestamp = (TextView) ViewBindings.findChildViewById(root, i);
                                        if (timestamp != null) {
                                            i = R.id.txtTimestamp;
                                            TextView txtTimestamp = (TextView) ViewBindings.findChildViewById(root, i);
                                            if (txtTimestamp != null) {
                                                i = R.id.videoPlayback;
                                                AppCompatImageView videoPlayback = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
                                                if (videoPlayback != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    return new AttachmentImageThreadBinding((LinearLayoutCompat) root,
                                                        attachmentStatus, attachmentStatusFailedIcon,
                                                        attachmentStatusLoading, cancelAll, deliveryErrorBadge,
                                                        errorIcon, photoVideoThumbnail, retry, contentLayout, timestamp,
                                                        txtTimestamp, videoPlayback);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id left in i into its full resource name so the exception says which view is
        // missing, for example the name of R.id.timestamp after "Missing required view with ID: "
        // when that view is absent.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
