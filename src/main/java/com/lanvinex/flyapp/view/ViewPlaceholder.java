/*
 * Empty package-private class in the view package with no members.
 */
package com.lanvinex.flyapp.view;

class ViewPlaceholder {

}
