/*
 * Declares an empty package-private class with no members.
 */
package com.lanvinex.flyapp.adapter.impl;

class PlaceholderHolder {
}
