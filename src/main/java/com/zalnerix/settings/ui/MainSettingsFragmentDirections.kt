/*
 * Gives the settings menu a typed way to start each of its navigation actions. Every function
 * wraps one action id in an ActionOnlyNavDirections, which carries no arguments, ready for
 * NavController.navigate. Each id must be an action reachable from the current destination, or
 * navigate throws.
 */
package com.zalnerix.settings.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.fit.tgcustom.R

/**
 * The settings menu's actions in res/xml/settings_graph.xml.
 */
class MainSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * An ActionOnlyNavDirections has an empty arguments bundle, so a destination that needs
         * arguments must get them another way, as SettingsTitleFragment reads its "title" from the
         * destination's own arguments.
         */
        fun actionNavigateAuthTwoFactor(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_auth_two_factor)

        fun actionNavigateAccessInfoSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_access_info_settings)

        fun actionNavigateChange(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_change)

        fun actionNavigateDataDownloadSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_data_download_settings)

        fun actionNavigateDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_delete_account)

        fun actionNavigateFrequentQuestionsSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_frequent_questions_settings)

        fun actionNavigateMemberPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_member_password)

        fun actionNavigatePrimaryInfoSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_primary_info_settings)

        fun actionNavigatePrivacyPolicy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_privacy_policy)

        fun actionNavigateAssistantConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_assistant_config)

        fun actionNavigateFacialId(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_facial_id)

        fun actionNavigateSignOut(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_sign_out)

        fun actionNavigateTermsOfUse(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_terms_of_use)

        fun actionNavigateNoticeSetting(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_notice_setting)
    }
}
