// Stand-in for GrowingIO's React Native SDK class RNGrowingIO (GrowingIO analytics): the code reads only its log switch,
// which stays off.
package com.growingio.plugin.rnsdk.collection;

public class RNGrowingIO {

    public static boolean SHOW_LOG = false;
}
