/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.lanvinex.flyapp.adapter.impl;

class EmptyPlaceholder2 {
}
