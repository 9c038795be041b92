/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.crop.adapter;

public class Placeholder {}
