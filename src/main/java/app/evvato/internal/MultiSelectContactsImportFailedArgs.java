/*
 * Holds the import result and import mode for the failure navigation action and converts them to
 * an Android Bundle when asked. The constructor stores them in a raw HashMap under "result" and
 * "mode". getArguments writes each present entry to the Bundle as Parcelable or Serializable,
 * chosen by its declared class, and getResult and getMode read the map back. equals, hashCode and
 * toString go through those getters, so the key strings must match across all methods.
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

public final class MultiSelectContactsImportFailedArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MultiSelectContactsImportFailedArgs(MultiSelectContactsImportResult multiSelectContactsImportResult, MultiSelectContactsImportMode multiSelectContactsImportMode) {
        // The result must be non-null, or the constructor throws before touching the map. The mode
        // is stored as given, so a null mode is allowed and is later written into the Bundle as
        // null.
        if (multiSelectContactsImportResult != null) {
            this.arguments.put("result", multiSelectContactsImportResult);
            this.arguments.put("mode", multiSelectContactsImportMode);
            return;
        }
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_multiSelectContactsImportFailedFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A key is written only while it is present in the map. A key removed through the public
        // field is simply absent from the Bundle.
        if (this.arguments.containsKey("result")) {
            MultiSelectContactsImportResult multiSelectContactsImportResult = (MultiSelectContactsImportResult) this.arguments.get("result");
            // The Parcelable branch also handles a null value, because casting null succeeds, so
            // null is stored with putParcelable regardless of type. A non-null value goes to
            // putSerializable only when its class is not Parcelable. A class that is neither
            // raises UnsupportedOperationException at this point.
            if (Parcelable.class.isAssignableFrom(MultiSelectContactsImportResult.class) || multiSelectContactsImportResult == null) {
                bundle.putParcelable("result", (Parcelable) Parcelable.class.cast(multiSelectContactsImportResult));
            } else if (Serializable.class.isAssignableFrom(MultiSelectContactsImportResult.class)) {
                bundle.putSerializable("result", (Serializable) Serializable.class.cast(multiSelectContactsImportResult));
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

    public final MultiSelectContactsImportResult getResult() {
        return (MultiSelectContactsImportResult) this.arguments.get("result");
    }

    public final MultiSelectContactsImportMode getMode() {
        return (MultiSelectContactsImportMode) this.arguments.get("mode");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality needs the exact same class, each key present on both sides or on neither, and
        // equal values, where two nulls count as equal. The last test returns its result directly.
        if (object != null && getClass() == object.getClass()) {
            MultiSelectContactsImportFailedArgs actionToMultiSelectContactsImportFailedFragment = (MultiSelectContactsImportFailedArgs) object;
            if (this.arguments.containsKey("result") != actionToMultiSelectContactsImportFailedFragment.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() == null ? actionToMultiSelectContactsImportFailedFragment.getResult() != null : !getResult().equals(actionToMultiSelectContactsImportFailedFragment.getResult())) {
                return false;
            }
            if (this.arguments.containsKey("mode") != actionToMultiSelectContactsImportFailedFragment.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() == null ? actionToMultiSelectContactsImportFailedFragment.getMode() == null : getMode().equals(actionToMultiSelectContactsImportFailedFragment.getMode())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The first value passed to HashCombiner.combine is (resultHash + 31) * 31, with 0
        // standing in for null; a result hashing to 2 gives (2 + 31) * 31 = 1023. The mode hash (0
        // when null), 31 and getActionId() follow as the remaining arguments.
        return HashCombiner.combine(((getResult() != null ? getResult().hashCode() : 0) + 31) * 31, getMode() != null ? getMode().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // The label keeps a fixed action id and never calls getActionId, and it names the first
        // argument by the map key "result".
        return new StringBuilder().append("ActionToMultiSelectContactsImportFailedFragment(actionId=2131361934){result=").append(getResult()).append(", mode=").append(getMode()).append("}").toString();
    }
}
