/*
 * Declares an empty public class with no fields or methods.
 */
package com.sysalix.pharma.pk.datastructures;

public class PreferenceQueue {
}
