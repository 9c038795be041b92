/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanvinex.flyapp.fragment.impl;

class ResumeFragmentMarker {

}
