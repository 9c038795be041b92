// Stand-in for the Umeng share SDK 6.x's internal class c of package com.umeng.socialize.c.b
// (named c_2 by the decompiler, as the first commit's a_2 and b_2 beside it): it holds the path of
// the SDK's cache directory, which a_2 sets and cleans.
package com.umeng.socialize.c.b;

public class c_2 {

    public static String d;
}
