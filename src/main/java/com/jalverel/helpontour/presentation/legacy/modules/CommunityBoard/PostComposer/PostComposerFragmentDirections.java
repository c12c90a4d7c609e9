/*
 * Gives the post composer screen a navigation action to the profile destination by delegating to
 * the graph-wide directions.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class PostComposerFragmentDirections {
  private PostComposerFragmentDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
