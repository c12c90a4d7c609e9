/*
 * Lets the event screen navigate to the profile destination by forwarding to the graph-wide
 * action; the class has no instances.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class EventFragmentDirections {
  private EventFragmentDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
