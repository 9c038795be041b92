package com.lanvinex.flyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The request signature: the MD5 of the two half-digests with three timestamp characters put in. */
public class SignUtilTest {

    @Test
    public void mixHashInsertsTimestampCharactersIntoTheDigest() {
        String ts = "1712345678";
        String signed = SignUtil.mixHash("secret", ts);

        assertEquals(35, signed.length());
        assertEquals('1', signed.charAt(10));
        assertEquals('7', signed.charAt(20));
        assertEquals('1', signed.charAt(28));
        String digest = signed.substring(0, 10) + signed.substring(11, 20) + signed.substring(21, 28) + signed.substring(29);
        assertTrue(digest.matches("[0-9a-f]{32}"));
        assertFalse(signed.equals(SignUtil.mixHash("other", ts)));
    }

    @Test
    public void verifyMd5MatchesOnlyTheLowercaseDigest() {
        String digest = SignUtil.md5Digest("abc");
        assertEquals("900150983cd24fb0d6963f7d28e17f72", digest);
        assertTrue(SignUtil.verifyMd5(digest, "abc"));
        assertFalse(SignUtil.verifyMd5(digest.toUpperCase(), "abc"));
    }
}
