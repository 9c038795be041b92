/*
 * Declares an empty class with no fields or methods.
 */
package app.cachesize;

public class CacheStatsHolder {
}
