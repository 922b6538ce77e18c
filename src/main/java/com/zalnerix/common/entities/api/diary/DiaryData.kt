/*
 * Holds the diary's server models: questionnaires, the member's induction and the last class's
 * poll. A step's type is a plain string, one of FORM, BOOKING or QUESTIONNAIRE.
 */
package com.zalnerix.common.entities.api.diary

/** A questionnaire as the members server gives it: one question a page. */
data class QuestionnaireForm(val name: String, val description: String?, val questions: List<Question>)

/**
 * The options are the answers offered for the question, in the order the server lists them.
 */
data class Question(val id: Int, val text: String, val options: List<String>)

/**
 * The member's induction: its title, the booked session (if any) and the steps to take, each a
 * FORM, a BOOKING or a QUESTIONNAIRE (with its id).
 */
data class Induction(val title: String, val booking: String?, val steps: List<InductionStep>)

/**
 * idQuestionnaire links a QUESTIONNAIRE step to the form it opens; done marks a step already
 * taken.
 */
data class InductionStep(val type: String, val name: String, val done: Boolean, val idQuestionnaire: Int?)

/** The poll of the last class the member attended, and the points an answer earns. */
data class Poll(val className: String, val question: String, val points: Int)
