/*
 * Pairs one day's sessions with the routine's progress, for example 3 validated sessions out of
 * 12.
 */
package com.zalnerix.common.entities.api.training.sessions

import com.zalnerix.common.entities.api.training.workout.RoutineSession

/** The sessions of one day, with the member's progress through the routine. */
data class SessionResume(val memberWorkoutResume: MemberWorkoutResume, val memberWorkoutSessions: List<RoutineSession>)

/**
 * Counts across the whole routine, not just the day's sessions.
 */
data class MemberWorkoutResume(val countValidatedSessions: Int, val countTotalSessions: Int)
