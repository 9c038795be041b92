/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanvinex.flyapp.app;

class UnusedPlaceholder {
}
