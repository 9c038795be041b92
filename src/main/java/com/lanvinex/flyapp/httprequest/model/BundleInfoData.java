/*
 * Serializable holder for a single version name string.
 */
package com.lanvinex.flyapp.httprequest.model;

import java.io.Serializable;

public class BundleInfoData implements Serializable
{
    public static final long serialVersionUID = -3560165089499801750L;

    public String versionName;
}
