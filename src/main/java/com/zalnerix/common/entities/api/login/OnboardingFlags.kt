package com.zalnerix.common.entities.api.login

/**
 * What the members server knows of the signed-in member's first steps: whether the centre's
 * onboarding (induction) is active for them and answered, and whether they sign in in two steps.
 */
data class OnboardingFlags(
    val isAnsweredOnBoarding: Boolean = false,
    val isActiveOnBoarding: Boolean = false,
    val isTwoFactorActive: Boolean = false
)
