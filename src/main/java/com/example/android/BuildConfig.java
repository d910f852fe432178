package com.example.android;

final public class BuildConfig {
  final public static String applicationId = "com.example.app";
  final public static String buildType = "release";
  final public static String flavor = "yingyongbao";
  final public static int versionCode = 1;
  final public static String versionName = "1.0.0";
  final static public boolean debug = false;
}
