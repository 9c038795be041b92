/*
 * Declares an empty class that holds no fields or methods.
 */
package app.im.react;

public class Placeholder {
}
