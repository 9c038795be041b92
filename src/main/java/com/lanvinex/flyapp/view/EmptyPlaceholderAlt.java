package com.lanvinex.flyapp.view;

/**
 * Package-private class with no fields and no behavior beyond its constructor.
 */
class EmptyPlaceholderAlt {

	EmptyPlaceholderAlt() {
	}
}
