/*
 * An empty FileProvider subclass that inherits all of its behavior unchanged.
 */
package com.example.android.lib_common.utils;

import androidx.core.content.FileProvider;

public class MainFileProvider extends FileProvider {
}
