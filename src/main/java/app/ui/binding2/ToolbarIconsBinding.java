/*
 * Keeps a ConstraintLayout root with sixteen AppCompatImageButton icons, one AppButton for
 * submitting and two AppCompatTextView texts for a title and subtitle. The constructor takes them
 * by position in the same order as the fields, so adding or reordering a control means changing
 * the declarations, the parameter list and every caller together. getRoot() returns the root so
 * the whole bar can be attached.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ToolbarIconsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageButton backButton;
  public final AppCompatImageButton menuButton;
  public final AppCompatImageButton searchButton;
  public final AppCompatImageButton shareButton;
  public final AppCompatImageButton deleteButton;
  public final AppCompatImageButton editButton;
  public final AppCompatImageButton addButton;
  public final AppCompatImageButton moreButton;
  public final AppCompatImageButton filterButton;
  public final AppCompatImageButton sortButton;
  /**
   * The one AppButton among these controls; the other buttons are AppCompatImageButton icons, so
   * code that handles all buttons alike must treat this type on its own.
   */
  public final AppButton submitButton;
  public final AppCompatImageButton refreshButton;
  public final AppCompatImageButton closeButton;
  public final AppCompatImageButton helpButton;
  public final AppCompatImageButton settingsButton;
  public final AppCompatImageButton syncButton;
  public final AppCompatImageButton exportButton;
  /**
   * AppCompatTextView rather than the plain TextView used elsewhere here, so AppCompat text
   * features such as auto-sizing are available on the title and subtitle.
   */
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;

  /**
   * All nineteen views are passed by position; two neighbouring image buttons given in the wrong
   * order still compile because they share a type, so such a mix-up only shows at run time.
   */
  public ToolbarIconsBinding(
      ConstraintLayout root,
      AppCompatImageButton backButton,
      AppCompatImageButton menuButton,
      AppCompatImageButton searchButton,
      AppCompatImageButton shareButton,
      AppCompatImageButton deleteButton,
      AppCompatImageButton editButton,
      AppCompatImageButton addButton,
      AppCompatImageButton moreButton,
      AppCompatImageButton filterButton,
      AppCompatImageButton sortButton,
      AppButton submitButton,
      AppCompatImageButton refreshButton,
      AppCompatImageButton closeButton,
      AppCompatImageButton helpButton,
      AppCompatImageButton settingsButton,
      AppCompatImageButton syncButton,
      AppCompatImageButton exportButton,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.root = root;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.addButton = addButton;
    this.moreButton = moreButton;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.submitButton = submitButton;
    this.refreshButton = refreshButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.settingsButton = settingsButton;
    this.syncButton = syncButton;
    this.exportButton = exportButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
