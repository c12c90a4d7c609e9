/*
 * Defines a closed set of three singleton options, each tied to a string resource id for its
 * title.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.model

import androidx.annotation.StringRes
import com.jalverel.helpontour.R

sealed class OtherUsersCommentMoreOptions(
    @StringRes val textResId: Int,
) {
    object ReportComment : OtherUsersCommentMoreOptions(R.string.confirm_report_comment_title)
    object ReportUser : OtherUsersCommentMoreOptions(R.string.confirm_report_user_title)
    object BlockUser : OtherUsersCommentMoreOptions(R.string.confirm_block_user_title)
}
