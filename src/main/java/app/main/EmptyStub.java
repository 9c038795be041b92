/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.main;

public class EmptyStub {}
