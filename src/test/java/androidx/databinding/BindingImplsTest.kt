/*
 * Inflates each generated data binding with a themed inflater, sets its variables and forces the
 * binding pass, then reads the views back to confirm that colours, alphas, texts and ids landed.
 * The private inflate helper carries every case: it creates the binding detached, runs the
 * caller's setter block and flushes pending bindings before returning, so each assertion sees
 * finished views. Included layouts are checked through their nested bindings, and two static
 * helpers on DiaryItemBinding are checked against a RecyclerView parent.
 */
package androidx.databinding

import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.settings.binding.DataDownloadBinding
import app.settings.binding.DeleteAccountBinding
import app.settings.binding.FragmentPersonalInformationSettingsBinding
import app.settings.binding.NotificationsBinding
import app.settings.binding.SettingsMenuBinding
import app.ui.binding.ConfirmDialogBinding
import app.ui.binding.DirectionSelectorBinding
import app.ui.binding.ItemOptionButtonWithTextBinding
import app.ui.binding.MessageDialogBinding
import app.ui.binding.ProgressIndicatorBinding
import app.ui.binding2.DetailContentBinding
import app.ui.binding2.DiaryItemBinding
import app.ui.binding2.PointsBinding
import app.ui.binding2.PollFaceBinding
import com.proyecto.fit.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import questionnaire.InductionFormBindingImpl
import questionnaire.QuestionnaireFragmentBindingImpl
import questionnaire.QuestionnaireItemBindingImpl
import questionnaire.RadioItemBindingImpl
import questionnaire.SelectQuestionnairesBindingImpl
import trainingbinding.ItemUnitTrainingExerciseBinding

/** Each binding shows the values set on its variables in its views, once the bindings run. */
@RunWith(RobolectricTestRunner::class)
class BindingImplsTest {
    /**
     * The AppTheme wrapper makes the theme attributes used by the layouts resolve against the app
     * theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val red = Color.RED
    private val blue = Color.BLUE

    /**
     * A null parent with attachToParent false yields a detached root, and executePendingBindings
     * runs the binding pass at once; setters only schedule it, so without the flush the views
     * would still show their old values when asserted.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int, set: T.() -> Unit): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false).apply { set(); executePendingBindings() }

    @Test fun questionnaireBindings() {
        inflate<QuestionnaireItemBindingImpl>(R.layout.item_questionnaire) { setTextColor(red) }.let {
            // Text colour is read straight from the view, while the tinted widgets below are
            // checked through the tint list's default colour.
            assertEquals(red, it.statusText.currentTextColor)
        }
        inflate<RadioItemBindingImpl>(R.layout.item_form_radiobutton) { setTintColor(red) }.let {
            assertEquals(red, it.radioButton.buttonTintList!!.defaultColor)
        }
        inflate<SelectQuestionnairesBindingImpl>(R.layout.fragment_select_questionnaires) { setTintColor(red) }.let {
            assertEquals(red, it.loadingBar.indeterminateTintList!!.defaultColor)
        }
        inflate<InductionFormBindingImpl>(R.layout.fragment_induction_form) { setTintColor(red); setBackgroundColor(blue) }.let {
            assertEquals(red, it.titleText.currentTextColor)
            assertEquals(red, it.submitButton.currentTextColor)
            assertEquals(blue, it.submitButton.backgroundTintList!!.defaultColor)
            // The included header exposes its own binding, and a non-null title shows that the
            // include was inflated with the parent.
            assertNotNull(it.headerInclude!!.titleText)
        }
        inflate<QuestionnaireFragmentBindingImpl>(R.layout.fragment_questionnaire) { setTextColor(red); setBackgroundColor(blue) }.let {
            assertEquals(red, it.nextButton.currentTextColor)
            assertEquals(blue, it.nextButton.backgroundTintList!!.defaultColor)
            assertEquals(R.id.tv_name_form, it.questionnaireInclude.nameForm.id)
            // After the flush, no rebind is left queued.
            assertTrue(!it.hasPendingBindings())
        }
    }

    @Test fun settingsBindings() {
        inflate<SettingsMenuBinding>(R.layout.fragment_main_settings) { setSettingsValue(red) }.let {
            assertEquals(red, it.progressBar.indeterminateTintList!!.defaultColor)
            assertEquals(R.id.btn_settings_sign_off, it.signOffButton.id)
        }
        inflate<NotificationsBinding>(R.layout.fragment_notification_notices_settings) { setVisibilityValue(red) }.let {
            // Both switches share the one colour variable, so a single setter tints both thumbs.
            assertEquals(red, it.pushSwitch.thumbTintList!!.defaultColor)
            assertEquals(red, it.emailSwitch.thumbTintList!!.defaultColor)
        }
        inflate<DeleteAccountBinding>(R.layout.fragment_delete_account) { setButtonValue(red); setButtonAlpha(51) }.let {
            assertEquals(R.id.tv_delete_account_title, it.titleText.id)
            assertEquals(R.id.tv_delete_account_message, it.messageText.id)
            assertEquals(red, it.button.backgroundTintList!!.defaultColor)
            // Alpha is set on a 0–255 scale and the view holds 0–1: 51 / 255 = 0.2, compared
            // within 0.01.
            assertEquals(0.2f, it.button.alpha, 0.01f)
        }
        inflate<DataDownloadBinding>(R.layout.fragment_data_download_settings) { setButtonValue(blue) }.let {
            assertEquals(blue, it.progressBar.indeterminateTintList!!.defaultColor)
            assertEquals(R.id.frame_loading, it.loadingView.id)
        }
        inflate<FragmentPersonalInformationSettingsBinding>(R.layout.fragment_personal_information_settings) { setVisibilityValue(red) }.let {
            assertEquals(red, it.progressBar.indeterminateTintList!!.defaultColor)
            assertEquals(R.id.et_personal_information_7, it.seventhInput.id)
        }
    }

    @Test fun dialogBindings() {
        inflate<ConfirmDialogBinding>(R.layout.dialog_layout_confirmation) { setTextColor(red) }.let {
            assertEquals(red, it.firstText.currentTextColor)
            // The fourth text of this binding is the dialog title view, checked by its id.
            assertEquals(R.id.dialog_title, it.fourthText.id)
        }
        inflate<MessageDialogBinding>(R.layout.dialog_layout_confirmation_single_button) { setTextColor(red) }.let {
            assertEquals(red, it.firstText.currentTextColor)
        }
        inflate<ProgressIndicatorBinding>(R.layout.dialog_loading_layout) { setProgress(blue) }.let {
            assertEquals(blue, it.progressBar.indeterminateTintList!!.defaultColor)
        }
        inflate<DirectionSelectorBinding>(R.layout.item_check_selector) { setTintColor(red) }.let {
            assertEquals(red, it.checkBox.buttonTintList!!.defaultColor)
        }
        // State 1 is expected to leave the card checked.
        inflate<ItemOptionButtonWithTextBinding>(R.layout.item_option_button_with_text) { setValue(red); setState(1) }.let {
            assertEquals(red, it.caption.currentTextColor)
            assertTrue(it.card.isChecked)
        }
    }

    @Test fun diaryBindings() {
        inflate<PointsBinding>(R.layout.footer_custom_poll) { setTextColor(red); setPoints(5) }.let {
            assertEquals(red, it.label.currentTextColor)
            // The points value is formatted into the submit text, so 5 gives "Send (+5 points)".
            assertEquals("Send (+5 points)", it.submitButton.text.toString())
        }
        // A rebind keeps the colour and points set.
        inflate<PollFaceBinding>(R.layout.dialog_layout_poll_face_block) { setTextColor(red); setPoints(5); invalidateAll() }.let {
            // invalidateAll in the setter block marks every expression dirty, and the flush in
            // inflate then reruns them all; the header include must still be bound afterwards.
            assertNotNull(it.header!!.titleText)
            assertEquals(red, it.label.currentTextColor)
            assertEquals("Send (+5 points)", it.submitButton.text.toString())
        }
        inflate<DetailContentBinding>(R.layout.dialog_layout_poll_face_block_with_details) { setTextColor(blue); setPoints(3); invalidateAll() }.let {
            assertEquals(R.id.iv_start_5, it.starIcon5.id)
            assertEquals(blue, it.label.currentTextColor)
            // With 3 points, the same template yields "Send (+3 points)".
            assertEquals("Send (+3 points)", it.submitButton.text.toString())
        }
        // The static inflate helpers take a parent, so a RecyclerView with a layout manager serves
        // as the list the rows would be added to.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val circuit = DiaryItemBinding.inflateExerciseCircuit(inflater, list)
        // The circuit row's auxiliary field carries the nested exercise binding.
        assertTrue(circuit.auxiliary is ItemUnitTrainingExerciseBinding)
        assertEquals(R.id.tv_training_title, DiaryItemBinding.inflateSessionsTraining(inflater, list).titleView.id)
    }
}
