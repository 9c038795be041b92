/*
 * Holds an outer code and message around a DataBean of seven strings and one int, expire. The
 * values are only carried: nothing here builds an address from host, proxy_host, dir or filename,
 * computes or checks policy and signature, or compares expire with the clock.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class OssFileBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String accessid;
        private String dir;
        /**
         * expire is an int, so it defaults to 0 and any value beyond int range cannot be stored.
         */
        private int expire;
        private String filename;
        /**
         * host and proxy_host are independent; setting one does not fill in or replace the other.
         */
        private String host;
        private String policy;
        private String proxy_host;
        /**
         * signature and policy are held as the exact strings given; no trimming or decoding is
         * applied.
         */
        private String signature;

        public String getAccessid() {
            return accessid;
        }

        public String getDir() {
            return dir;
        }

        public int getExpire() {
            return expire;
        }

        public String getFilename() {
            return filename;
        }

        public String getHost() {
            return host;
        }

        public String getPolicy() {
            return policy;
        }

        public String getProxy_host() {
            return proxy_host;
        }

        public String getSignature() {
            return signature;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setProxy_host(String proxy_host) {
            this.proxy_host = proxy_host;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
