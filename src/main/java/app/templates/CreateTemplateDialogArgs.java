/*
 * Holds the navigation arguments for the create-template dialog in a map keyed "messageTemplate"
 * and "phoneNumberId". fromBundle checks and copies both from a Bundle, checking the template
 * first and the phone number id second. The getters cast straight out of the map. equals, hashCode
 * and toString are built from those two entries.
 */
package app.templates;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.models.MessageTemplate;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class CreateTemplateDialogArgs implements NavArgs {
    /**
     * Starts empty and is filled only by fromBundle, so an instance made with new returns null
     * from both getters.
     */
    public final HashMap values = new HashMap();

    public static CreateTemplateDialogArgs fromBundle(Bundle bundle) {
        CreateTemplateDialogArgs createTemplateDialogArgs = new CreateTemplateDialogArgs();
        if (NavArgsSupport.hasArgument(CreateTemplateDialogArgs.class, bundle, "messageTemplate")) {
            // This check depends only on the MessageTemplate class, not on the bundle contents, so
            // it fails or passes the same way on every call.
            if (!Parcelable.class.isAssignableFrom(MessageTemplate.class) && !Serializable.class.isAssignableFrom(MessageTemplate.class)) {
                throw new UnsupportedOperationException(MessageTemplate.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // No null check here, so a null template is stored, unlike the phone number id.
            MessageTemplate messageTemplate = (MessageTemplate) bundle.get("messageTemplate");
            createTemplateDialogArgs.values.put("messageTemplate", messageTemplate);
            // The phone number id must be both present and non-null, and each failure throws
            // IllegalArgumentException with its own message.
            if (bundle.containsKey("phoneNumberId")) {
                String string = bundle.getString("phoneNumberId");
                if (string != null) {
                    createTemplateDialogArgs.values.put("phoneNumberId", string);
                    return createTemplateDialogArgs;
                }
                throw new IllegalArgumentException("Argument \"phoneNumberId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"phoneNumberId\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Required argument \"messageTemplate\" is missing and does not have an android:defaultValue");
        }
    }

    public final MessageTemplate getMessageTemplate() {
        return (MessageTemplate) this.values.get("messageTemplate");
    }

    public final String getPhoneNumberId() {
        return (String) this.values.get("phoneNumberId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CreateTemplateDialogArgs.class != obj.getClass()) {
            return false;
        }
        CreateTemplateDialogArgs createTemplateDialogArgs = (CreateTemplateDialogArgs) obj;
        // Key presence is compared as well as value, so a missing key and a key mapped to null are
        // not equal.
        if (this.values.containsKey("messageTemplate") != createTemplateDialogArgs.values.containsKey("messageTemplate")) {
            return false;
        }
        if (getMessageTemplate() == null ? createTemplateDialogArgs.getMessageTemplate() != null : !getMessageTemplate().equals(createTemplateDialogArgs.getMessageTemplate())) {
            return false;
        }
        if (this.values.containsKey("phoneNumberId") != createTemplateDialogArgs.values.containsKey("phoneNumberId")) {
            return false;
        }
        return getPhoneNumberId() == null ? createTemplateDialogArgs.getPhoneNumberId() == null : getPhoneNumberId().equals(createTemplateDialogArgs.getPhoneNumberId());
    }

    @Override
    public final int hashCode() {
        // A null entry counts as 0, so with both null the hash is (0 + 31) * 31 + 0 = 961.
        return (((getMessageTemplate() != null ? getMessageTemplate().hashCode() : 0) + 31) * 31) + (getPhoneNumberId() != null ? getPhoneNumberId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CreateTemplateDialogArgs{messageTemplate=" + getMessageTemplate() + ", phoneNumberId=" + getPhoneNumberId() + "}";
    }
}
