/*
 * Declares an empty public class with no members of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

public class UnusedPlaceholder {
}
