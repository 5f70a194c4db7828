package com.lanvedor.util;

/**
 * Stand-in for the app's native-library loader: the native libraries are not part of this tree,
 * so there is nothing to load. The location pickers are built with one.
 */
public class NativeLibLoader {
}
