/*
 * Declares a public class with no fields or methods.
 */
package com.braridex.data.utils;

public class SaveImageUtils {
}
