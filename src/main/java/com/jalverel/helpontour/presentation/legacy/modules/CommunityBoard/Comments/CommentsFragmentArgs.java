/*
 * Carries the navigation arguments of the comments screen, link and usernamesUrl, in a
 * string-keyed map. Instances come from a Bundle, from a SavedStateHandle or from the nested
 * Builder, and can be written back to either container. link must be present and non-null.
 * usernamesUrl must be present on read but may be null. equals, hashCode and toString all read the
 * same map, so they stay consistent with whatever keys were stored.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommentsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by the literal names "link" and "usernamesUrl"; values are Strings cast on
     * read. A key can be absent, which differs from being present with a null value.
     */
    private final HashMap arguments;

    private CommentsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's map rather than sharing it, so later builder setters do not change an
     * already built instance.
     */
    private CommentsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks run in order: link missing throws, link null throws, usernamesUrl missing throws. A
     * usernamesUrl key holding null is accepted and stored as null.
     */
    public static CommentsFragmentArgs fromBundle(Bundle bundle) {
        CommentsFragmentArgs commentsFragmentArgs = new CommentsFragmentArgs();
        // Sets this class's loader on the bundle before its values are read.
        bundle.setClassLoader(CommentsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("link")) {
            String string = bundle.getString("link");
            if (string != null) {
                commentsFragmentArgs.arguments.put("link", string);
                if (bundle.containsKey("usernamesUrl")) {
                    commentsFragmentArgs.arguments.put("usernamesUrl", bundle.getString("usernamesUrl"));
                    return commentsFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"usernamesUrl\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same rules as fromBundle, read from a SavedStateHandle. The casts throw ClassCastException
     * if a stored value is not a String.
     */
    public static CommentsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CommentsFragmentArgs commentsFragmentArgs = new CommentsFragmentArgs();
        if (savedStateHandle.contains("link")) {
            String str = (String) savedStateHandle.get("link");
            if (str != null) {
                commentsFragmentArgs.arguments.put("link", str);
                if (savedStateHandle.contains("usernamesUrl")) {
                    commentsFragmentArgs.arguments.put("usernamesUrl", (String) savedStateHandle.get("usernamesUrl"));
                    return commentsFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"usernamesUrl\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }

    public String getLink() {
        return (String) this.arguments.get("link");
    }

    public String getUsernamesUrl() {
        return (String) this.arguments.get("usernamesUrl");
    }

    /**
     * Writes only keys present in the map, so an instance built through the
     * Builder(CommentsFragmentArgs) copy of a partial map yields a bundle that fromBundle would
     * reject.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("link")) {
            bundle.putString("link", (String) this.arguments.get("link"));
        }
        if (this.arguments.containsKey("usernamesUrl")) {
            bundle.putString("usernamesUrl", (String) this.arguments.get("usernamesUrl"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("link")) {
            savedStateHandle.set("link", (String) this.arguments.get("link"));
        }
        if (this.arguments.containsKey("usernamesUrl")) {
            savedStateHandle.set("usernamesUrl", (String) this.arguments.get("usernamesUrl"));
        }
        return savedStateHandle;
    }

    /**
     * Two instances are equal only if each key is present in both or absent in both, and the
     * values match, with null matching only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommentsFragmentArgs commentsFragmentArgs = (CommentsFragmentArgs) obj;
        if (this.arguments.containsKey("link") != commentsFragmentArgs.arguments.containsKey("link")) {
            return false;
        }
        if (getLink() != null) {
            if (!getLink().equals(commentsFragmentArgs.getLink())) {
                return false;
            }
        } else if (commentsFragmentArgs.getLink() != null) {
            return false;
        }
        if (this.arguments.containsKey("usernamesUrl") != commentsFragmentArgs.arguments.containsKey("usernamesUrl")) {
            return false;
        }
        if (getUsernamesUrl() != null) {
            if (!getUsernamesUrl().equals(commentsFragmentArgs.getUsernamesUrl())) {
                return false;
            }
        } else if (commentsFragmentArgs.getUsernamesUrl() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Treats a null value as hash 0. For example, with both values null the result is (0 + 31)
        // * 31 + 0 = 961. A missing key and a null value hash the same, although equals tells them
        // apart.
        return (((getLink() != null ? getLink().hashCode() : 0) + 31) * 31) + (getUsernamesUrl() != null ? getUsernamesUrl().hashCode() : 0);
    }

    public String toString() {
        return "CommentsFragmentArgs{link=" + getLink() + ", usernamesUrl=" + getUsernamesUrl() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments so edits leave that instance
         * untouched.
         */
        public Builder(CommentsFragmentArgs commentsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(commentsFragmentArgs.arguments);
        }

        /**
         * Requires a non-null link up front. str2 is stored even when null, which satisfies the
         * presence rule that fromBundle enforces.
         */
        public Builder(String str, String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("link", str);
                hashMap.put("usernamesUrl", str2);
                return;
            }
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }

        public CommentsFragmentArgs build() {
            return new CommentsFragmentArgs(this.arguments);
        }

        public Builder setLink(String str) {
            if (str != null) {
                this.arguments.put("link", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null, unlike setLink; both setters return this so calls can be chained before
         * build.
         */
        public Builder setUsernamesUrl(String str) {
            this.arguments.put("usernamesUrl", str);
            return this;
        }

        public String getLink() {
            return (String) this.arguments.get("link");
        }

        public String getUsernamesUrl() {
            return (String) this.arguments.get("usernamesUrl");
        }
    }
}
