/*
 * Maps layout resource ids to generated ViewDataBinding classes. LAYOUT_IDS turns each of seven
 * layouts into an index from 1 to 7. The single-view getDataBinder looks up that index, requires
 * the view's tag to equal "layout/<name>_0", and constructs the matching binding. The array
 * variant never builds a binding: it returns null or throws. collectDependencies returns the base
 * adapters mapper from the data binding library.
 */
package com.raltafen.chalkboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hashing.HashCombiner;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.CancelImageBinding;
import app.ui.binding2.ConfirmDialogBindingImpl;
import app.ui.binding2.DialogConfirmSimpleBindingImpl;
import app.ui.binding2.ItemAudioDeviceBinding;
import app.ui.binding2.ProfileEditBindingImpl;
import app.ui.binding2.UserSettingsBinding;
import app.ui.binding2.ViewBannerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 therefore
     * means the layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

    static {
        LAYOUT_IDS.put(R.layout.dialog_confirm_simple, 1);
        LAYOUT_IDS.put(R.layout.drawer_confirm_destructive, 2);
        LAYOUT_IDS.put(R.layout.fragment_update_profile, 3);
        LAYOUT_IDS.put(R.layout.fragment_user_role, 4);
        LAYOUT_IDS.put(R.layout.item_audio_device, 5);
        LAYOUT_IDS.put(R.layout.view_banner, 6);
        LAYOUT_IDS.put(R.layout.view_info_panel, 7);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: R.layout.view_banner gives index 6, the tag must then be
        // "layout/view_banner_0", and the result is a ViewBannerBinding.
        int i2 = LAYOUT_IDS.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // A registered layout whose view has no tag fails here, before any tag comparison.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            if (i2 != 5) {
                                if (i2 != 6) {
                                    if (i2 == 7) {
                                        // The mapping goes by index, not by name: view_info_panel
                                        // yields CancelImageBinding and fragment_user_role yields
                                        // UserSettingsBinding.
                                        if ("layout/view_info_panel_0".equals(tag)) {
                                            return new CancelImageBinding(dataBindingComponent, view);
                                        }
                                        // A tag that is present but doesn't match the expected
                                        // string throws IllegalArgumentException showing the tag
                                        // that was received.
                                        throw new IllegalArgumentException(HashCombiner.concat("The tag for view_info_panel is invalid. Received: ", tag));
                                    }
                                } else if ("layout/view_banner_0".equals(tag)) {
                                    return new ViewBannerBinding(dataBindingComponent, view);
                                } else {
                                    throw new IllegalArgumentException(HashCombiner.concat("The tag for view_banner is invalid. Received: ", tag));
                                }
                            } else if ("layout/item_audio_device_0".equals(tag)) {
                                return new ItemAudioDeviceBinding(dataBindingComponent, view);
                            } else {
                                throw new IllegalArgumentException(HashCombiner.concat("The tag for item_audio_device is invalid. Received: ", tag));
                            }
                        } else if ("layout/fragment_user_role_0".equals(tag)) {
                            return new UserSettingsBinding(dataBindingComponent, view);
                        } else {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_user_role is invalid. Received: ", tag));
                        }
                    } else if ("layout/fragment_update_profile_0".equals(tag)) {
                        return new ProfileEditBindingImpl(dataBindingComponent, view);
                    } else {
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_update_profile is invalid. Received: ", tag));
                    }
                } else if ("layout/drawer_confirm_destructive_0".equals(tag)) {
                    return new ConfirmDialogBindingImpl(dataBindingComponent, view);
                } else {
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for drawer_confirm_destructive is invalid. Received: ", tag));
                }
            } else if ("layout/dialog_confirm_simple_0".equals(tag)) {
                return new DialogConfirmSimpleBindingImpl(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException(HashCombiner.concat("The tag for dialog_confirm_simple is invalid. Received: ", tag));
            }
        }
        // Reached for layout ids that are not in LAYOUT_IDS.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This returns null for an empty array, an unregistered layout, or a first view with a
        // tag. It throws only for a registered layout whose first view has no tag, and later views
        // are never checked.
        if (viewArr.length == 0 || LAYOUT_IDS.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        // This list is the only dependency the method returns.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
