package com.example.android;

final public class ManifestPermissions {

  final static public class JPushPermission {

    /**
     * Starts with the applicationId from BuildConfig; keep the two in step.
     */
    final static public String jpushMessagePermission =
        "com.example.app.permission.JPUSH_MESSAGE";
  }
}
