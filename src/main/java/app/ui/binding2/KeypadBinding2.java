/*
 * View binding for a ConstraintLayout keypad holding fourteen AppCompatImageButton views and one
 * AppCompatTextView. The constructor only stores the views it is given, and getRoot returns the
 * root. Nothing here sets up clicks or changes the text.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class KeypadBinding2 implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The digit keys one to nine come first in the parameter list, in that order, followed by star,
   * zero and hash.
   */
  public final AppCompatImageButton keyOneButton;

  public final AppCompatImageButton keyTwoButton;

  public final AppCompatImageButton keyThreeButton;

  public final AppCompatImageButton keyFourButton;

  public final AppCompatImageButton keyFiveButton;

  public final AppCompatImageButton keySixButton;

  public final AppCompatImageButton keySevenButton;

  public final AppCompatImageButton keyEightButton;

  public final AppCompatImageButton keyNineButton;

  public final AppCompatImageButton keyStarButton;

  public final AppCompatImageButton keyZeroButton;

  public final AppCompatImageButton keyHashButton;

  /**
   * The backspace and call buttons come after the twelve keys in the parameter list.
   */
  public final AppCompatImageButton backspaceButton;

  public final AppCompatImageButton callButton;

  /**
   * The only text view, passed last to the constructor.
   */
  public final AppCompatTextView displayText;

  /**
   * All fourteen buttons share one type, so a swapped argument still compiles; callers must pass
   * the buttons in the declared order, since nothing here checks which view is which.
   */
  public KeypadBinding2(ConstraintLayout rootView,
      AppCompatImageButton keyOneButton, AppCompatImageButton keyTwoButton,
      AppCompatImageButton keyThreeButton, AppCompatImageButton keyFourButton,
      AppCompatImageButton keyFiveButton, AppCompatImageButton keySixButton,
      AppCompatImageButton keySevenButton, AppCompatImageButton keyEightButton,
      AppCompatImageButton keyNineButton, AppCompatImageButton keyStarButton,
      AppCompatImageButton keyZeroButton, AppCompatImageButton keyHashButton,
      AppCompatImageButton backspaceButton, AppCompatImageButton callButton,
      AppCompatTextView displayText) {
    this.rootView = rootView;
    this.keyOneButton = keyOneButton;
    this.keyTwoButton = keyTwoButton;
    this.keyThreeButton = keyThreeButton;
    this.keyFourButton = keyFourButton;
    this.keyFiveButton = keyFiveButton;
    this.keySixButton = keySixButton;
    this.keySevenButton = keySevenButton;
    this.keyEightButton = keyEightButton;
    this.keyNineButton = keyNineButton;
    this.keyStarButton = keyStarButton;
    this.keyZeroButton = keyZeroButton;
    this.keyHashButton = keyHashButton;
    this.backspaceButton = backspaceButton;
    this.callButton = callButton;
    this.displayText = displayText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
