/*
 * Groups the template picker's views behind one ConstraintLayout root: the close icon, the create
 * and manage links, the empty-state layout, the RecyclerView, two shadow views and a description
 * text. There is no inflate or bind here, so the public constructor is the only way in. Whoever
 * builds the binding finds the views and passes them in this parameter order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.dialog_template_selection: the template list of the composer
 * (TemplateSelectionDialog inflates the layout and looks its views up itself).
 */
public final class DialogTemplateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView createNewTemplates;

  @NonNull
  public final View lowerTemplateShadowView;

  @NonNull
  public final TextView manageTemplates;

  @NonNull
  public final LinearLayout noTemplateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View upperTemplateShadowView;

  @NonNull
  public final TextView userDescriptionText;

  /**
   * Both shadow views are typed as plain View, so any view type is accepted for them.
   */
  public DialogTemplateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView createNewTemplates,
      @NonNull View lowerTemplateShadowView, @NonNull TextView manageTemplates,
      @NonNull LinearLayout noTemplateLayout, @NonNull RecyclerView recyclerView,
      @NonNull View upperTemplateShadowView, @NonNull TextView userDescriptionText) {
    // Nothing checks the arguments; the @NonNull marks are annotations only, so a null passed here
    // surfaces later, when that field is used.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.createNewTemplates = createNewTemplates;
    this.lowerTemplateShadowView = lowerTemplateShadowView;
    this.manageTemplates = manageTemplates;
    this.noTemplateLayout = noTemplateLayout;
    this.recyclerView = recyclerView;
    this.upperTemplateShadowView = upperTemplateShadowView;
    this.userDescriptionText = userDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
