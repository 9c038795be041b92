/*
 * Mutable box for one int, so a value can be shared and changed in place.
 */
package com.lanvinex.flyapp.event;

public class IntHolder {
	private int value;

	public IntHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
