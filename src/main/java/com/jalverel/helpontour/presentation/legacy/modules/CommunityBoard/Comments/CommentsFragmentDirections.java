/*
 * Exposes to the comments screen the app-wide action toward the profile destination by delegating
 * to NavGraphDirections. The class holds no state and cannot be instantiated.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class CommentsFragmentDirections {
    private CommentsFragmentDirections() {
    }

    public static NavDirections actionGlobalProfileDest() {
        return NavGraphDirections.actionGlobalProfileDest();
    }
}
