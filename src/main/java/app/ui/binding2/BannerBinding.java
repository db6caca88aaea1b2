/*
 * Data-binding base for a banner: it keeps the icon and message views and declares setters for
 * title, banner type and message, which a subclass must implement to store each value and push it
 * into the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.ui.custom.BannerType;

public abstract class BannerBinding extends ViewDataBinding {
  public final AppCompatImageView icon;
  public final TextView messageView;
  /**
   * These three are not assigned by the constructor, so they stay null until a setter or a caller
   * stores a value.
   */
  public BannerType bannerType;
  public String title;
  public String message;

  public BannerBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, TextView messageView) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.messageView = messageView;
  }

  public abstract void setTitle(String title);
  public abstract void setBannerType(BannerType bannerType);
  public abstract void setMessage(String message);

}
