/*
 * Tests whether an int array contains only zeros.
 */
package app.util;

public abstract class IntArrays {

  public static boolean isAllZero(int[] arr) {
    // An empty array counts as false.
    if(arr.length < 1) {
      return false;
    }
    for(int val:arr) {
      if(val != 0) {
        return false;
      }
    }
    return true;
  }
}
