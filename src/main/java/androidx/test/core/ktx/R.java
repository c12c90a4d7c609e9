package androidx.test.core.ktx;

public final class R {

    private R() {}

    public static final class id {
      /** Define values needed in androidx.test.core.ktx package */
      public static final int view_tree_lifecycle_owner = 2131231419;

      private id() {}
    }

    public static final class style {
      public static final int WhiteBackgroundDialogTheme = 2131821278;
      public static final int WhiteBackgroundTheme = 2131821279;

      private style() {}
    }
}
