/*
 * Reads the template dialog's two string arguments from a navigation bundle into a map and fails
 * with IllegalArgumentException on the first missing one; the getters then read from that map.
 */
package templates;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of TemplateSelectionDialog (R.id.templateSelectionDialog), as ChatDetailsNavigator
 * puts them: the selected business number's id and node id. Both are required.
 */
public final class TemplateDialogArgs implements NavArgs {
  private final HashMap<String, String> arguments = new HashMap<>();

  @NonNull
  public static TemplateDialogArgs fromBundle(@NonNull Bundle bundle) {
    TemplateDialogArgs result = new TemplateDialogArgs();
    // phoneNumberNodeId is checked first, so when both keys are absent the message names it.
    for (String key : new String[] {"phoneNumberNodeId", "phoneNumberId"}) {
      String value = bundle.getString(key);
      if (value == null) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing");
      }
      result.arguments.put(key, value);
    }
    return result;
  }

  @NonNull
  public String getPhoneNumberNodeId() {
    // Never null after fromBundle, which refuses to build the object without both keys.
    return arguments.get("phoneNumberNodeId");
  }

  @NonNull
  public String getPhoneNumberId() {
    return arguments.get("phoneNumberId");
  }
}
