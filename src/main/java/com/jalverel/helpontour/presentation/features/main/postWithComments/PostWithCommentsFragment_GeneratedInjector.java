/*
 * Declares the one method a component implements to inject a PostWithCommentsFragment.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments;

public interface PostWithCommentsFragment_GeneratedInjector {
  void injectPostWithCommentsFragment(
      PostWithCommentsFragment postWithCommentsFragment);
}
