/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.lanvinex.flyapp.activity.impl;

class EmptyHolder {
}
