// Stand-in for the Umeng social SDK 4.x's SocializeEntity: the entity a UMSocialService works for,
// named by the service's descriptor. Results of posts and log-outs carry it.
package com.umeng.socialize.bean;

public class SocializeEntity {

    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
