/*
 * Routes a view click to one of 29 actions, chosen by the integer passed at construction, and
 * applies it to the object passed with it. The same listener class serves many screens: calendar
 * week pickers, chat, dialogs, diet, weight, sign-up, questionnaires, settings and the shop's
 * order dialog. Each branch casts the stored target to the type it expects, so a mismatched pair
 * fails with a ClassCastException only when the view is tapped. Several branches start work in a
 * view model's coroutine scope and pass it an action object. Others close dialogs, go back,
 * navigate, or show a picker or dialog.
 */
package app.ui.clicks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;

import app.settings.binding.DataDownloadBaseBinding;

import ij.QrNavFragment;
import ij.ShopNavFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.dialog.FeeAndCreditsThreeButtonDialog;
import app.dialog.InfoDialogFragment;
import app.dialog.ResultScreenFragment;
import app.dialog.SelectionDialogFragment;

import km.PasswordBinding;
import km.TermsBinding;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding2.DetailHeaderBindingBase;
import app.ui.binding2.ShopBinding;

import ni.LoadingDialog;

import signup.CodeSelectedListener;
import signup.SignUpRegisterFragment;

import qm.CreatePasswordAction;
import qm.CreatePasswordViewModel;
import qm.TermsSaveAction;
import qm.TermsViewModel;

import app.shop.ui.OrderByDialogFragment;

import sn.InductionFormCancelAction;
import sn.InductionFormViewModel;
import sn.QuestionnaireViewModel;
import sn.SubmitQuestionnaireAction;

import questionnaire.QuestionnaireFragmentBinding;

import bk.DietLoadAction;
import bk.DietViewModel;

import cl.HeaderData;

import am.CancelAssistantListener;

import hp.DataDownloadAction;
import hp.DataDownloadViewModel;

import qj.PollFragment;

import un.AppearanceViewModel;

import mm.CountryCodeSelectorDialog;

import com.proyecto.fit.tgcustom.databinding.RegisterWeightBinding;

import cj.EditImageBinding;

/**
 * Create one instance per clickable view, and pass the target whose type matches the branch for
 * that kind. Both fields are final, so a listener never changes its action after construction.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 28 pick a specific branch. Every other value, including negatives, falls through
     * to the order-by dialog branch.
     */
    public final int kind;
    /**
     * Held as a strong reference for as long as the view keeps this listener, so the fragment,
     * activity or dialog stays reachable through it.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the star-rating branch reads v, to find out which star was tapped. All other branches
     * ignore it.
     */
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                // A target of any other type throws a ClassCastException here, as in every
                // branch's cast.
                WeekSelector selector = (WeekSelector) target;
                Calendar calendar = selector.calendar;
                // The selector itself is passed as the date-set listener, so it receives the
                // picked date, and the picker opens on the selector's current calendar day.
                // Calendar.MONTH is zero-based, as the picker's month argument is, so March is
                // passed as 2 on both sides without conversion.
                new DatePickerDialog(selector.getContext(), selector, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 1: {
                BottomBarSendMessageComponent component = (BottomBarSendMessageComponent) target;
                // prepareSend runs even when no listener is attached. When a listener exists, it
                // is notified only after prepareSend returns.
                component.prepareSend();
                BottomBarSendMessageComponent.Listener listener = component.listener;
                if (listener != null) {
                    listener.onSendMessage();
                }
                break;
            }
            case 2: {
                VideoCallComponent.VideoCallConfig config = (VideoCallComponent.VideoCallConfig) target;
                // The callback receives the item stored in the same config, so one config object
                // carries both the handler and its argument.
                config.onClick.invoke(config.item);
                break;
            }
            case 3: {
                VideoCallGroupFragment fragment = (VideoCallGroupFragment) target;
                fragment.getViewModel().onMainButtonClicked();
                break;
            }
            case 4:
                // This target has no working click action and always fails.
                throw null;
            case 5: {
                FeeAndCreditsThreeButtonDialog dialog = (FeeAndCreditsThreeButtonDialog) target;
                dialog.dismiss();
                break;
            }
            case 6: {
                SelectionDialogFragment dialog = (SelectionDialogFragment) target;
                // The dialog is dismissed first and onClose runs after it. If settings or its
                // listener is null, the click only dismisses.
                dialog.dismiss();
                SelectionDialogFragment.Settings settings = dialog.settings;
                if (settings != null) {
                    SelectionDialogFragment.Listener listener = settings.listener;
                    if (listener != null) {
                        listener.onClose();
                    }
                }
                break;
            }
            case 7: {
                WebViewActivity activity = (WebViewActivity) target;
                activity.finish();
                break;
            }
            case 8: {
                EditImageActivity activity = (EditImageActivity) target;
                EditImageBinding binding = activity.binding;
                // Each tap passes a fixed 90 to the editor, so repeated taps keep adding that
                // amount.
                binding.imageEditor.rotate(90);
                break;
            }
            case 9: {
                QrNavFragment fragment = (QrNavFragment) target;
                // No argument bundle is passed to the destination.
                fragment.navController.navigate(R.id.nav_to_qr, null);
                break;
            }
            case 10: {
                ShopNavFragment fragment = (ShopNavFragment) target;
                ShopBinding binding = fragment.binding;
                // Sends an implicit broadcast with a fixed action string through the binding
                // root's context. This needs the binding to be non-null when the click happens.
                binding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                break;
            }
            case 11: {
                PollFragment fragment = (PollFragment) target;
                // Example with five stars where the third is tapped: indices 0, 1 and 2 get the
                // filled icon and selectedStarIndex becomes 2, then indices 3 and 4 get the
                // outline. If no star has v's id, all of them are filled and selectedStarIndex
                // keeps its old value. If two stars share the id, the first one wins.
                int size = fragment.getStarViews().size();
                // Stars up to the tapped one are filled, the rest are outlined.
                boolean found = false;
                for (int i = 0; i < size; i++) {
                    if (found) {
                        fragment.getStarViews().get(i).setImageResource(R.drawable.ic_star_poll_line);
                    } else {
                        if (fragment.getStarViews().get(i).getId() == v.getId()) {
                            fragment.selectedStarIndex = i;
                            found = true;
                        }
                        fragment.getStarViews().get(i).setImageResource(R.drawable.ic_star_poll);
                    }
                }
                DetailHeaderBindingBase binding = fragment.binding;
                // Submit becomes enabled after any tap routed here, even one that matched no star.
                binding.submitButton.setEnabled(true);
                break;
            }
            case 12: {
                DietLOPDFragment fragment = (DietLOPDFragment) target;
                // Reading the Lazy creates the view model on first access and returns the same
                // instance after that.
                DietViewModel viewModel = fragment.viewModelLazy.getValue();
                // The action object is the coroutine body. Because it runs in viewModelScope, it
                // is cancelled when the view model is cleared, not when the fragment's view is
                // destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DietLoadAction(viewModel));
                break;
            }
            case 13: {
                GenerateDietFragment fragment = (GenerateDietFragment) target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null while the fragment is detached, and in that case the click
                // does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 14: {
                ManualRegisterWeightFragment fragment = (ManualRegisterWeightFragment) target;
                // A null context means the fragment is not attached, so no picker is shown.
                Context context = fragment.getContext();
                if (context != null) {
                    // Starts at the current date and time, which is what the picker shows when the
                    // field can't be parsed.
                    Calendar calendar = Calendar.getInstance();
                    RegisterWeightBinding binding = fragment.binding;
                    String text = String.valueOf(binding.tietRegisterDate.getText());
                    String format = fragment.getViewModel().getSettingsManager().getRegionalSettings().getDate();
                    Date date;
                    try {
                        // Parsing uses the user's regional date pattern with the default locale.
                        // Empty text throws a ParseException. parse(String) reads from the start
                        // of the text and may stop before its end, so trailing characters after a
                        // valid date are ignored.
                        date = new SimpleDateFormat(format, Locale.getDefault()).parse(text);
                    } catch (ParseException e) {
                        // Text that doesn't match the format leaves the picker at today.
                        date = null;
                    }
                    if (date != null) {
                        calendar.setTime(date);
                    }
                    // The fragment's own listener receives the picked date. The picker opens at
                    // the date already in the field, or at today.
                    new DatePickerDialog(context, fragment.getDateSetListener(), calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;
            }
            case 15: {
                HeaderData headerTestData = (HeaderData) target;
                // The listener is used without a null check, unlike the other listener branches.
                headerTestData.listener.onHeaderClicked();
                break;
            }
            case 16: {
                InductionAssistantListFragment fragment = (InductionAssistantListFragment) target;
                // Builds a two-button warning screen. Only the first (yes) button is given a
                // listener here, and that listener holds the fragment.
                ResultData data = new ResultData();
                data.setTitle(fragment.getString(R.string.txt_warning));
                data.setSubtitle(fragment.getString(R.string.txt_question_cancel_assistant));
                data.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                data.setLevel(LevelResultScreen.WARNING);
                data.setText1(fragment.getString(R.string.txt_cancel_assistant_explanation));
                data.setTextButton1(fragment.getString(R.string.btn_txt_yes));
                data.setTextButton2(fragment.getString(R.string.btn_txt_no));
                data.setListener1(new CancelAssistantListener(fragment));
                ResultScreenFragment dialog = new ResultScreenFragment();
                dialog.setResultData(data);
                // Shown with an empty tag, so it can't be found again by tag.
                dialog.show(fragment.getParentFragmentManager(), "");
                break;
            }
            case 17: {
                InductionBookingDetailFragment fragment = (InductionBookingDetailFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 18: {
                CountryCodeSelectorDialog dialog = (CountryCodeSelectorDialog) target;
                CountryPhoneCode code = dialog.selectedCode;
                if (code != null) {
                    // The dial code is delivered before the dialog closes. With nothing selected,
                    // the click does nothing and the dialog stays open. Case 20 creates this
                    // dialog and sets onCodeSelected.
                    dialog.onCodeSelected.invoke(code.getCodeDial());
                    dialog.dismiss();
                }
                break;
            }
            case 19: {
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) target;
                PasswordBinding binding = fragment.binding;
                // Examples: "abc12345" passes (8 characters, a letter and a digit), "abcdefgh"
                // fails for lack of a digit, "a1b2" is too short, and any 16-character value is
                // too long. The dot doesn't match line terminators, so text containing one fails.
                String password = String.valueOf(binding.passwordFields.passwordEditText.getText());
                // 8 to 15 characters with at least one digit and one letter.
                if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                    fragment.binding.passwordFields.passwordLayout.setError(fragment.getString(R.string.txt_sign_up_password_explain));
                    // A failed format check sets the error on the first field only and disables
                    // submit. The repeat field is not compared in this case.
                    fragment.setSubmitEnabled(false);
                } else {
                    String newPassword = String.valueOf(fragment.binding.passwordFields.passwordEditText.getText());
                    // The comparison is exact and case-sensitive, and both sides are read from the
                    // fields at click time.
                    if (newPassword.equals(String.valueOf(fragment.binding.passwordFields.repeatPasswordEditText.getText()))) {
                        fragment.binding.passwordFields.repeatPasswordLayout.setError(null);
                        LoadingDialog loading = fragment.loadingDialog;
                        if (loading != null) {
                            // The loading dialog is shown before the request starts. When
                            // loadingDialog is null, the request still runs with no progress
                            // shown.
                            loading.show();
                        }
                        CreatePasswordViewModel viewModel = fragment.getViewModel();
                        String finalPassword = String.valueOf(fragment.binding.passwordFields.passwordEditText.getText());
                        // The password is read again from the field, so it is the same text that
                        // passed both checks above.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new CreatePasswordAction(viewModel, finalPassword));
                    } else {
                        fragment.binding.passwordFields.repeatPasswordLayout.setError(fragment.getString(R.string.txt_passwords_do_not_match));
                        fragment.setSubmitEnabled(false);
                    }
                }
                break;
            }
            case 20: {
                SignUpRegisterFragment fragment = (SignUpRegisterFragment) target;
                // Wraps the fragment so that the dial code chosen in the dialog flows back to it
                // through case 18.
                CodeSelectedListener listener = new CodeSelectedListener(fragment);
                CountryCodeSelectorDialog dialog = new CountryCodeSelectorDialog();
                // The callback must be set before show, because the selection branch invokes it
                // without a null check.
                dialog.onCodeSelected = listener;
                dialog.show(fragment.getParentFragmentManager(), "COUNTRY_CODE_SELECTOR");
                break;
            }
            case 21: {
                StepsDateBirthdayFragment fragment = (StepsDateBirthdayFragment) target;
                InfoDataModel model = new InfoDataModel(fragment.getString(R.string.txt_information_label),
                        fragment.getString(R.string.txt_requested_data),
                        fragment.getString(R.string.txt_requested_data_explain),
                        fragment.getString(R.string.txt_i_understand));
                Lazy viewModelLazy = fragment.viewModelLazy;
                // Both reads go through the same Lazy, so they hit one view model instance. The
                // colors are copied into the dialog's fields before it is shown.
                int primaryColor = ((AppearanceViewModel) viewModelLazy.getValue()).appearance.getPrimaryColor();
                int secondaryColor = ((AppearanceViewModel) viewModelLazy.getValue()).appearance.getSecondaryColor();
                InfoDialogFragment dialog = new InfoDialogFragment();
                dialog.infoData = model;
                dialog.primaryColor = primaryColor;
                dialog.secondaryColor = secondaryColor;
                dialog.show(fragment.getParentFragmentManager(), "INFO_DATA_REQUEST");
                break;
            }
            case 22: {
                StepsHeightFragment fragment = (StepsHeightFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 23: {
                TermsConditionsFragment fragment = (TermsConditionsFragment) target;
                // The loading dialog appears before the save starts, whatever the checkbox states
                // are.
                LoadingDialog loading = fragment.loadingDialog;
                if (loading != null) {
                    loading.show();
                }
                TermsViewModel viewModel = fragment.getViewModel();
                TermsBinding binding = fragment.binding;
                // The checkboxes are read in the order terms then privacy, but the action's
                // constructor takes privacy first, then terms. Keep that order if the signature
                // changes.
                boolean termsAccepted = binding.termsContent.termsCheckBox.isChecked();
                boolean privacyAccepted = fragment.binding.termsContent.privacyCheckBox.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TermsSaveAction(viewModel, privacyAccepted, termsAccepted));
                break;
            }
            case 24: {
                AppFitFragment fragment = (AppFitFragment) target;
                fragment.getViewModel().onAppFitClicked();
                break;
            }
            case 25: {
                InductionFormFragment fragment = (InductionFormFragment) target;
                InductionFormViewModel viewModel = fragment.getViewModel();
                // The cancel action is launched before the analytics event is logged.
                // requireContext throws an IllegalStateException if the fragment is detached,
                // which would happen after the launch.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new InductionFormCancelAction(viewModel));
                FirebaseAnalytics.getInstance(fragment.requireContext())
                        .logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);
                break;
            }
            case 26: {
                QuestionnaireFragment fragment = (QuestionnaireFragment) target;
                QuestionnaireFragmentBinding binding = fragment.binding;
                View layoutButtons = binding.buttonsLayout;
                // The button row slides down and is set to GONE, the next button is hidden too and
                // the loading bar appears. This leaves no visible submit control while the
                // submission runs.
                layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_down));
                layoutButtons.setVisibility(View.GONE);
                fragment.binding.questionnaireInclude.loadingBar.setVisibility(View.VISIBLE);
                fragment.binding.nextButton.setVisibility(View.GONE);
                QuestionnaireViewModel viewModel = fragment.getViewModel();
                // The questionnaire id comes from the lazily read navigation arguments, so those
                // arguments must contain a questionnaire.
                int idQuestionnaire = fragment.argsLazy.getValue().questionnaire.getIdQuestionnaire();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubmitQuestionnaireAction(viewModel, idQuestionnaire));
                break;
            }
            case 27: {
                ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 28: {
                DataDownloadSettingsFragment fragment = (DataDownloadSettingsFragment) target;
                DataDownloadBaseBinding binding = fragment.binding;
                // The loading view is made visible before the download action is launched in the
                // view model's scope.
                binding.loadingView.setVisibility(View.VISIBLE);
                DataDownloadViewModel viewModel = fragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DataDownloadAction(viewModel));
                break;
            }
            default: {
                // Catches every kind not listed above, so any unexpected kind value reaches this
                // cast.
                OrderByDialogFragment dialog = (OrderByDialogFragment) target;
                OrderByDialogFragment.OrderSelectionListener listener = dialog.getOrderListener();
                if (listener != null) {
                    // The listener gets the current selectedOrder before the dialog closes.
                    // Without a listener, the click only closes the dialog.
                    listener.onOrderSelected(dialog.getSelectedOrder());
                }
                dialog.dismiss();
                break;
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
