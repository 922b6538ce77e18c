/*
 * Builds the questionnaire screen's arguments from a Bundle. The questionnaire is stored there as
 * a Serializable under a required key.
 */
package qn

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.questionnaires.Questionnaire

/**
 * Arguments of the questionnaire screen, read from the "questionnaire" key.
 */
data class QuestionnaireFragmentArgs(@JvmField val questionnaire: Questionnaire) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
            // The class loader must be set before reading, or the questionnaire cannot be
            // unmarshalled.
            bundle.setClassLoader(QuestionnaireFragmentArgs::class.java.classLoader)
            // A missing key and a null value both throw IllegalArgumentException, each with its
            // own message, so either one can be told apart from the other.
            if (!bundle.containsKey("questionnaire")) {
                throw IllegalArgumentException("Required argument \"questionnaire\" is missing and does not have an android:defaultValue")
            }
            // The untyped getSerializable is deprecated on newer platforms, hence the suppression.
            // The cast throws ClassCastException if the key holds some other Serializable.
            @Suppress("DEPRECATION")
            val questionnaire = bundle.getSerializable("questionnaire") as Questionnaire?
                ?: throw IllegalArgumentException("Argument \"questionnaire\" is marked as non-null but was passed a null value.")
            return QuestionnaireFragmentArgs(questionnaire)
        }
    }
}
