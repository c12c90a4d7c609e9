/*
 * Holds the navigation graph's global actions. actionGlobalProfileDest carries no arguments and is
 * what MainActivity.openPrivateProfile navigates with.
 */
package com.jalverel.helpontour;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return new ActionOnlyNavDirections(R.id.action_global_profile_dest);
  }
}
