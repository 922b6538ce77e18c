/*
 * Chooses the next two-factor navigation state from the view model's user data and writes it to
 * the view model's navigation value.
 */
package com.zalnerix.login.fragment

import loginnavigation.ConfigAccess2faState

class ConfigAccess2faNavigateAction(private val fragment: ConfigVerifyAccess2faFragment) : (Boolean) -> Unit {
    override fun invoke(codeAsked: Boolean) {
        // Induction is chosen only when onboarding is active and not yet answered; every other
        // combination goes home.
        if (!fragment.viewModel.userData.value.isAnsweredOnBoarding && fragment.viewModel.userData.value.isActiveOnBoarding) {
            fragment.viewModel.navigation.value = ConfigAccess2faState.INDUCTION
        } else {
            fragment.viewModel.navigation.value = ConfigAccess2faState.HOME
        }
    }
}
