package com.zalnerix.common.entities.uimodel.questionnaires

import java.io.Serializable

/**
 * A questionnaire as the list hands it to the questionnaire screen. Serializable so that it can
 * travel as a navigation argument.
 */
data class Questionnaire(val idQuestionnaire: Int) : Serializable
