/*
 * Holds the import result and import mode for one navigation action and turns them into an Android
 * Bundle when asked. The constructor stores both in a raw HashMap keyed by argument name.
 * getArguments copies each present entry into a Bundle as Parcelable or Serializable, chosen by
 * its declared class, and the typed getters read the same map. equals, hashCode and toString are
 * all built on those getters, so the keys "multiSelectContactsImportResult" and "mode" must be
 * spelled alike in every method.
 */
package app.evvato.internal;

import android.os.Bundle;
import android.os.Parcelable;

import hashing.HashCombiner;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode;
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MultiSelectContactsImportCompletedArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MultiSelectContactsImportCompletedArgs(MultiSelectContactsImportResult multiSelectContactsImportResult, MultiSelectContactsImportMode multiSelectContactsImportMode) {
        // Only the result is checked for null. The mode is stored even when null, so the getters,
        // getArguments and equals all have to accept a null mode.
        if (multiSelectContactsImportResult != null) {
            this.arguments.put("multiSelectContactsImportResult", multiSelectContactsImportResult);
            this.arguments.put("mode", multiSelectContactsImportMode);
            return;
        }
        throw new IllegalArgumentException("Argument \"multiSelectContactsImportResult\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_multiSelectContactsImportCompletedFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An entry is written only if its key is in the map, so a key removed through the public
        // map is left out of the Bundle rather than written as null.
        if (this.arguments.containsKey("multiSelectContactsImportResult")) {
            MultiSelectContactsImportResult multiSelectContactsImportResult = (MultiSelectContactsImportResult) this.arguments.get("multiSelectContactsImportResult");
            // Parcelable is tried first and also takes a null value, since
            // Parcelable.class.cast(null) returns null, so any null goes in through putParcelable
            // whatever the declared type. Only a non-null value of a class that is not Parcelable
            // reaches the Serializable branch. A class that is neither fails here, when the Bundle
            // is built, not in the constructor.
            if (Parcelable.class.isAssignableFrom(MultiSelectContactsImportResult.class) || multiSelectContactsImportResult == null) {
                bundle.putParcelable("multiSelectContactsImportResult", (Parcelable) Parcelable.class.cast(multiSelectContactsImportResult));
            } else if (Serializable.class.isAssignableFrom(MultiSelectContactsImportResult.class)) {
                bundle.putSerializable("multiSelectContactsImportResult", (Serializable) Serializable.class.cast(multiSelectContactsImportResult));
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(MultiSelectContactsImportResult.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        if (this.arguments.containsKey("mode")) {
            MultiSelectContactsImportMode multiSelectContactsImportMode = (MultiSelectContactsImportMode) this.arguments.get("mode");
            if (Parcelable.class.isAssignableFrom(MultiSelectContactsImportMode.class) || multiSelectContactsImportMode == null) {
                bundle.putParcelable("mode", (Parcelable) Parcelable.class.cast(multiSelectContactsImportMode));
            } else if (Serializable.class.isAssignableFrom(MultiSelectContactsImportMode.class)) {
                bundle.putSerializable("mode", (Serializable) Serializable.class.cast(multiSelectContactsImportMode));
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(MultiSelectContactsImportMode.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        return bundle;
    }

    public final MultiSelectContactsImportResult getMultiSelectContactsImportResult() {
        return (MultiSelectContactsImportResult) this.arguments.get("multiSelectContactsImportResult");
    }

    public final MultiSelectContactsImportMode getMode() {
        return (MultiSelectContactsImportMode) this.arguments.get("mode");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, not a subclass. Then for each key the two maps must agree
        // on presence, and the values must be equal, with null matching null.
        if (object != null && getClass() == object.getClass()) {
            MultiSelectContactsImportCompletedArgs actionToMultiSelectContactsImportCompletedFragment = (MultiSelectContactsImportCompletedArgs) object;
            if (this.arguments.containsKey("multiSelectContactsImportResult") != actionToMultiSelectContactsImportCompletedFragment.arguments.containsKey("multiSelectContactsImportResult")) {
                return false;
            }
            if (getMultiSelectContactsImportResult() == null ? actionToMultiSelectContactsImportCompletedFragment.getMultiSelectContactsImportResult() != null : !getMultiSelectContactsImportResult().equals(actionToMultiSelectContactsImportCompletedFragment.getMultiSelectContactsImportResult())) {
                return false;
            }
            if (this.arguments.containsKey("mode") != actionToMultiSelectContactsImportCompletedFragment.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() == null ? actionToMultiSelectContactsImportCompletedFragment.getMode() == null : getMode().equals(actionToMultiSelectContactsImportCompletedFragment.getMode())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from (resultHash + 31) * 31, using 0 for a null result, and passes that to
        // HashCombiner.combine together with the mode hash (0 when null), 31 and the action id. A
        // result hashing to 1 gives (1 + 31) * 31 = 992 as the first value. Every input comes from
        // the same getters that equals compares.
        return HashCombiner.combine(((getMultiSelectContactsImportResult() != null ? getMultiSelectContactsImportResult().hashCode() : 0) + 31) * 31, getMode() != null ? getMode().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // The action id is written into the label as a fixed number, not read from getActionId.
        return new StringBuilder().append("ActionToMultiSelectContactsImportCompletedFragment(actionId=2131361933){multiSelectContactsImportResult=").append(getMultiSelectContactsImportResult()).append(", mode=").append(getMode()).append("}").toString();
    }
}
