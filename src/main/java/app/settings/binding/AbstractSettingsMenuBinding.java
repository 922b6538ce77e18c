/*
 * Holds the views of the main settings menu: fifteen ButtonSettings entries taken by the
 * constructor, a version text, a loading frame, a progress bar and a toolbar, plus a sixteenth
 * button assigned later and one int value. inflate creates the binding from fragment_main_settings
 * detached from any parent. SettingsMenuBinding fills every field from its layout and applies
 * settingsValue to the progress bar when it rebinds.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

public abstract class AbstractSettingsMenuBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ButtonSettings authTwoFactorButton;

  public final TextView appVersionText;

  public final ButtonSettings facialIdButton;

  public final ButtonSettings accessInfoButton;

  public final ButtonSettings assistantConfigButton;

  public final ButtonSettings basculeConfigButton;

  public final ButtonSettings changeLanguageButton;

  public final ButtonSettings dataDownloadButton;

  public final ButtonSettings deleteAccountButton;

  public final FrameLayout frameLoading;

  public final ButtonSettings frequentQuestionsButton;

  public final ButtonSettings notificationNoticeButton;

  public final ButtonSettings personalInfoButton;

  public final ButtonSettings privacyPolicyButton;

  public final ProgressBar progressBar;

  public final ButtonSettings signOffButton;

  public final ButtonSettings termsOfUseButton;

  public final ToolbarComponent toolbarComponent;

  public final ButtonSettings unlinkGoogleFitButton;

  /** Shown only when the centre lets members set a password; assigned by the subclass. */
  public ButtonSettings memberPasswordButton;

  /**
   * SettingsMenuBinding's executeBindings reads this only when bit 1 or the full-refresh bit 2 is
   * pending, so a write that skips setSettingsValue shows only after some other flag triggers a
   * pass.
   */
  public int settingsValue;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass each
   * view in exactly this position; swapping two ButtonSettings arguments still compiles but binds
   * the wrong button.
   */
  public AbstractSettingsMenuBinding(Object _bindingComponent, View _root,
      ButtonSettings authTwoFactorButton, ButtonSettings facialIdButton,
      ButtonSettings accessInfoButton, ButtonSettings assistantConfigButton,
      ButtonSettings basculeConfigButton, ButtonSettings changeLanguageButton,
      ButtonSettings dataDownloadButton, ButtonSettings deleteAccountButton,
      ButtonSettings frequentQuestionsButton, ButtonSettings notificationNoticeButton,
      ButtonSettings personalInfoButton, ButtonSettings privacyPolicyButton,
      ButtonSettings signOffButton, ButtonSettings termsOfUseButton,
      ButtonSettings unlinkGoogleFitButton, FrameLayout frameLoading, ProgressBar progressBar,
      ToolbarComponent toolbarComponent, TextView appVersionText) {
    // The 0 means no observable fields are tracked, so only setSettingsValue drives rebinds.
    super(_bindingComponent, _root, 0);
    this.authTwoFactorButton = authTwoFactorButton;
    this.facialIdButton = facialIdButton;
    this.accessInfoButton = accessInfoButton;
    this.assistantConfigButton = assistantConfigButton;
    this.basculeConfigButton = basculeConfigButton;
    this.changeLanguageButton = changeLanguageButton;
    this.dataDownloadButton = dataDownloadButton;
    this.deleteAccountButton = deleteAccountButton;
    this.frequentQuestionsButton = frequentQuestionsButton;
    this.notificationNoticeButton = notificationNoticeButton;
    this.personalInfoButton = personalInfoButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.signOffButton = signOffButton;
    this.termsOfUseButton = termsOfUseButton;
    this.unlinkGoogleFitButton = unlinkGoogleFitButton;
    this.frameLoading = frameLoading;
    this.progressBar = progressBar;
    this.toolbarComponent = toolbarComponent;
    this.appVersionText = appVersionText;
  }

  public abstract void setSettingsValue(int settingsValue);

  public static AbstractSettingsMenuBinding inflate(LayoutInflater inflater) {
    // The returned view is detached (null parent, attachToParent false), so the caller must place
    // the root itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_settings, null, false);
  }
}
