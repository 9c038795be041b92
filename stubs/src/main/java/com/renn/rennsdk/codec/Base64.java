// Stand-in for the Renren SDK's codec Base64 (its copy of Apache commons-codec's Base64): delegates to commons-codec.
package com.renn.rennsdk.codec;

public class Base64 {

    public static byte[] encodeBase64(byte[] binaryData) {
        return org.apache.commons.codec.binary.Base64.encodeBase64(binaryData);
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64Data);
    }
}
