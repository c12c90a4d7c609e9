/*
 * Defines a closed set of named flags, each a singleton carrying a string key and a fallback
 * value. The interface exposes only key, while the nested Boolean branch adds a typed default;
 * sealing both lets the compiler check a when over them for exhaustiveness.
 */
package com.jalverel.helpontour.core.featureFlags

public sealed interface FeatureFlag {

    public val key: String

    /**
     * Naming this class Boolean shadows kotlin.Boolean within FeatureFlag, so defaultValue must
     * spell out kotlin.Boolean; a bare Boolean here means this class.
     */
    public sealed class Boolean(
        public val flagKey: kotlin.String,
        public val defaultValue: kotlin.Boolean = false,
    ) : FeatureFlag {
        /**
         * key forwards flagKey, so each object's identifier is exactly the string passed to its
         * constructor.
         */
        override val key: kotlin.String
            get() = flagKey

        /**
         * Every object below passes defaultValue = false, the same as the constructor default; key
         * strings mix hyphens and underscores and are kept exactly as written.
         */
        public data object DisplaySystemTools : Boolean(
            flagKey = "display-system-tools-mobile",
            defaultValue = false,
        )

        public data object EnableRsvp : Boolean(
            flagKey = "rollout_mobile_RSVP_event_toggle_button",
            defaultValue = false,
        )

        public data object TopBarCreatePostButton : Boolean(
            flagKey = "rollout-mobile-top-bar-create-post-button",
            defaultValue = false,
        )

        public data object ShowDateOfBirth : Boolean(
            flagKey = "rollout-mobile-date-of-birth-profile-attribute",
            defaultValue = false,
        )

        public data object ShowLoyalty : Boolean(
            flagKey = "rollout-mobile-loyalty",
            defaultValue = false,
        )

        public data object ShowProfileAchievements : Boolean(
            flagKey = "rollout-mobile-profile-achievements",
            defaultValue = false,
        )

        public data object ShowDeletePostButton : Boolean(
            flagKey = "rollout-mobile-delete-post",
            defaultValue = false,
        )

        public data object EnableCommentsWithIndentedReplies : Boolean(
            flagKey = "rollout-mobile-comments-with-indented-replies",
            defaultValue = false,
        )

        public data object ShowCommentLikeButton : Boolean(
            flagKey = "rollout-mobile-comment-like-button",
            defaultValue = false,
        )

        public data object ShowNewCommentsScreen : Boolean(
            flagKey = "rollout-mobile-new-comments-screen",
            defaultValue = false,
        )

        public data object EnableDatadogLogging : Boolean(
            flagKey = "rollout-mobile-datadog-logging",
            defaultValue = false,
        )

        public data object EnableDatadogRum : Boolean(
            flagKey = "rollout-mobile-datadog-rum",
            defaultValue = false,
        )

        /**
         * Adding a data object here makes any when over Boolean without an else branch fail to
         * compile until it handles the new case.
         */
        public data object ShowNewTourEventScreen : Boolean(
            flagKey = "rollout_android_refactor_tour_event",
            defaultValue = false,
        )
    }
}
