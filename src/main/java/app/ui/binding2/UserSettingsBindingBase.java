/*
 * Base for the user role screen's data binding: it holds the header, back button, three role radio
 * buttons, the owner radio container, the save button and the included banner binding. Subclasses
 * pass already-mapped views to its constructor, and the static inflate methods build a binding
 * from the fragment_user_role layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.RadioButton;

abstract public class UserSettingsBindingBase extends ViewDataBinding {
    public final BannerBinding bannerBinding;
    public final RadioButton adminRadio;
    public final AppCompatImageView backButton;
    public final AppButton saveButton;
    public final ConstraintLayout clOwnerRadioButton;
    public final ConstraintLayout header;
    public final RadioButton ownerRadio;
    public final RadioButton userRadio;

    public static final int DEFAULT_LAYOUT_ID = 0;

    public UserSettingsBindingBase(
            Object obj,
            View view,
            RadioButton radioButton,
            AppCompatImageView backButton,
            AppButton saveButton,
            ConstraintLayout clOwner,
            BannerBinding bannerBinding,
            ConstraintLayout header,
            RadioButton ownerRadio,
            RadioButton userRadio) {
        // The ten constructor arguments are stored as given; their order differs from the field
        // order, so callers must pass views by position exactly.
        super(1, view, obj);
        this.adminRadio = radioButton;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.clOwnerRadioButton = clOwner;
        this.bannerBinding = bannerBinding;
        this.header = header;
        this.ownerRadio = ownerRadio;
        this.userRadio = userRadio;
    }

    /** Inflates R.layout.fragment_user_role (added to parent when asked) and returns its binding. */
    public static UserSettingsBindingBase inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate inflates the layout, attaches it to parent only when
        // attachToParent is true, and returns the binding registered for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.raltafen.chalkboard.R.layout.fragment_user_role, parent, attachToParent);
    }

    /**
     * Passes no parent and no attach, so the root is returned unattached and gets no layout params
     * from a parent.
     */
    public static UserSettingsBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
