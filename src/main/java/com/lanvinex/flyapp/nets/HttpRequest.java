/*
 * Builds and sends the app's signed HTTP requests to its server, and turns the replies into
 * strings or listener callbacks. Session values such as user ID, token ID, token, core token, salt
 * and password live in static fields. Several getters fall back to SharedPreferences when their
 * field is null or empty, and clear() blanks those fields so that the fallback takes over. Signed
 * senders decode the core token with getUnLockCoreToken, join token ID, decoded core token, the
 * corrected timestamp from getTime, user ID and sorted parameters, hash that with SignUtil.md5,
 * and send it as strHash with nTokenID and T. sendRequest and its signed variants post through
 * submitHttpPostRequests, while AsyncHttpRequest does the same on a shared AsyncHttpClient.
 */
package com.lanvinex.flyapp.nets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import cz.msebera.android.httpclient.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpRequest {
    /**
     * In-memory password; getPSW reads the stored preference instead whenever this is null or
     * empty, and clear() leaves it untouched.
     */
    private static String PSW;
    /**
     * Compared with "other_account" in getUnLockCoreToken to choose the access token as decode
     * key; it has no preference fallback, so it stays null until setLoginType runs.
     */
    private static String loginType;
    /**
     * Decode key for "other_account" logins in getUnLockCoreToken; clear() sets it to "", and its
     * getter has no preference fallback.
     */
    private static String strAccessToken;

    public static void setPSW(String PSW) {
        HttpRequest.PSW = PSW;
    }

    public static String getPSW() {
        // TextUtils.isEmpty treats both null and "" as unset, so a field cleared to "" still falls
        // through to the stored value.
        if(!TextUtils.isEmpty(PSW)) {
            return PSW;
        } else {
            return SharedPreferencesUtil.getString(AppContextHolder.getInstance().getContext(), R.string.FlyApp_strPswd);
        }
    }

    public static void setLoginType(String loginType) {
        HttpRequest.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static void setAccessToken(String strAccessToken) {
        HttpRequest.strAccessToken = strAccessToken;
    }

    public static String getAccessToken() {
        return strAccessToken;
    }

    private static String mSALT; // 密码加密使用随机码
    /**
     * Returns the cached salt, or the stored preference when the field is null or empty, which is
     * the state clear() leaves it in.
     */
    public static String getSALT() {
        if(!TextUtils.isEmpty(mSALT)) {
            return mSALT;
        } else {
            return SharedPreferencesUtil.getString(AppContextHolder.getInstance().getContext(), R.string.FlyApp_strSalt);
        }
    }
    public static void setSALT(String SALT) {
        HttpRequest.mSALT = SALT;
    }
    private static String mIMEI; // 手机IMEI
    /**
     * No preference fallback here; userLogin adds strDeviceID only when this field is non-null.
     */
    public static String getIMEI() {
        return mIMEI;
    }
    public static void setIMEI(String IMEI) {
        HttpRequest.mIMEI = IMEI;
    }
    private static String mUserID; // 用户ID
    public static String getUserID() {
        // String.valueOf around the preference read turns a null result into the text "null"
        // instead of null, and that text then goes into headers and signatures.
        if(!TextUtils.isEmpty(mUserID)) {
            return mUserID;
        } else {
            return String.valueOf(SharedPreferencesUtil.getString(AppContextHolder.getInstance().getContext(), R.string.FlyApp_nUserID));
        }

    }
    public static void setUserID(String UserID) {
        HttpRequest.mUserID = UserID;
    }
    private static String mPWDMd5; // 用户密码
    /**
     * Sent as strPassWord by userLogin; it has no preference fallback and clear() does not reset
     * it.
     */
    public static String getPWDMd5() {
        return mPWDMd5;
    }
    public static void setPWDMd5(String PWDMd5) {
        HttpRequest.mPWDMd5 = PWDMd5;
    }
    private static String mTOKEN; // 令牌密文
    /**
     * Sent as the TOKEN header and passed by every signed sender as the key argument to
     * getUnLockCoreToken.
     */
    public static String getTOKEN() {
        if(!TextUtils.isEmpty(mTOKEN)) {
            return mTOKEN;
        } else {
            return SharedPreferencesUtil.getString(AppContextHolder.getInstance().getContext(), R.string.FlyApp_strToken);
        }
    }
    public static void setTOKEN(String TOKEN) {
        HttpRequest.mTOKEN = TOKEN;
    }
    private static String mTOKENID;
    public static String getTOKENID() {
        // Same fallback as getUserID, including the "null" text when the preference read yields
        // null.
        if(!TextUtils.isEmpty(mTOKENID)) {
            return mTOKENID;
        } else {
            return String.valueOf(SharedPreferencesUtil.getString(
                            AppContextHolder.getInstance().getContext(), R.string.FlyApp_nTokenID));
        }
    }
    public static void setTOKENID(String TOKENID) {
        HttpRequest.mTOKENID = TOKENID;
    }
    private static String mCORETOKEN; // 令牌原文对应的密文
    /**
     * Encoded core token; signed senders decode it through getUnLockCoreToken before it is joined
     * into the signature input.
     */
    public static String getCORETOKEN() {
        if(!TextUtils.isEmpty(mCORETOKEN)) {
            return mCORETOKEN;
        } else {
            return SharedPreferencesUtil.getString(AppContextHolder.getInstance().getContext(),
                    R.string.FlyApp_strCoreToken);
        }
    }
    public static void setCORETOKEN(String CORETOKEN) {
        HttpRequest.mCORETOKEN = CORETOKEN;
    }
    /** UNIX时间差值 */
    private static long mTimeDifference = 0;
    /** 获取UNIX时间差值 */
    public static long getTimeDifference() {
        // Seconds added to the device clock by getTime; it stays 0 until setTimeDifference runs,
        // and clear() does not reset it.
        return HttpRequest.mTimeDifference;
    }
    /** 设置UNIX时间差值 */
    public static void setTimeDifference(long TimeDifference) {
        HttpRequest.mTimeDifference = TimeDifference;
    }
    /**
     * Milliseconds; used for connect and socket timeouts in the HttpClient paths, for the connect
     * timeout only in register, and as the AsyncHttpClient timeout.
     */
    private static final int TIME_OUT = 15000;
    private static final int TIME_OUT_NUM = 10;
    /**
     * Cached value for the Version header; clear() sets it to "" so the next getVersion call
     * rebuilds it.
     */
    private static String mVersion;
    /**
     * Shared asynchronous client, created lazily by AsyncHttpRequest; the two cancel methods do
     * nothing until it exists.
     */
    private static AsyncHttpClient client;

    public static String getVersion(Context mContext) {
        // Rebuilds whenever a context is passed or nothing is cached, so the cache is returned
        // only for a null context after an earlier build.
        if (HttpRequest.mVersion == null || "".equals(HttpRequest.mVersion)
                || mContext != null) {
            String version = "";
            int versionCode = 1;
            String autoverSub = "0";
            try {
                // A null context throws here and the catch keeps the defaults, giving
                // "Android__0_1"; a real lookup with versionName 2.1 and versionCode 15 gives
                // "Android_2.1_0_15".
                PackageManager packageManager = mContext.getPackageManager();
                // getPackageName()是你当前类的包名，0代表是获取版本信息
                PackageInfo packInfo = packageManager.getPackageInfo(
                        mContext.getPackageName(), 0);
                version = packInfo.versionName;
                versionCode = packInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuffer sfb = new StringBuffer();
            sfb.append("Android_").append(version).append("_").append(
                    autoverSub);
            sfb.append("_").append(versionCode);
            setVersion(sfb.toString());
        }
        return HttpRequest.mVersion;
    }

    private static void setVersion(String Version) {
        HttpRequest.mVersion = Version;
    }

    /**
     * 获取校正后的UNIX时间戳(秒)
     */
    public static String getTime() {
        // Whole device seconds plus the server offset; for example 1000 local seconds with a
        // difference of -5 gives "995". Signed requests send this as T.
        long localtime = System.currentTimeMillis() / 1000;
        return Long.toString(getTimeDifference() + localtime);
    }

    /**
     * Shared synchronous POST used by sendRequest and the signed senders: adds identity headers,
     * sends a form or byte body, and returns the reply text or a fixed error text.
     */
    private static String submitHttpPostRequests(Context mContext, String url,
                                                 List<NameValuePair> params, byte[] byteArray) {
        // A null context returns null before any network work, which is distinct from every error
        // text below.
        if (mContext == null) {
            return null;
        }

        // This default survives when the status isn't 200, the entity is null, or the
        // Content-Encoding is present but lacks gzip, so callers get this text rather than null.
        String out = "网络异常";

        // A new client per call; the finally block shuts down its connection manager so that its
        // connections are released after each request.
        HttpClient client = new DefaultHttpClient();
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
                TIME_OUT);
        client.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, TIME_OUT);
        try {
            HttpPost request = new HttpPost(new URI(url));

            request.setHeader("TIME", getTime());
            // UID carries the user ID that the signed senders fold into strHash without sending it
            // as a form field.
            request.setHeader("UID", getUserID());
            request.setHeader("TOKENID", getTOKENID());
            request.setHeader("TOKEN", getTOKEN());
            request.setHeader("Version", getVersion(mContext));
            request.setHeader("Accept-Encoding", "gzip");// 以gzip方式压缩
            // When both a byte array and params are given, the form entity set just below replaces
            // this one.
            if (byteArray != null)
                request.setEntity(new ByteArrayEntity(byteArray));
            if (params != null) {
                // Url编码 UTF-8
                request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            }
            HttpResponse httpResponse = client.execute(request);

            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = httpResponse.getEntity();

                if (httpEntity != null) {
                    // 取出响应字符串
                    if (httpEntity.getContentEncoding() == null) {
                        out = EntityUtils.toString(httpEntity);
                    } else {
                        org.apache.http.Header header = httpEntity.getContentEncoding();
                        if (header.getValue().contains("gzip")) {
                            // 以gzip方式压缩
                            byte[] b = EntityUtils.toByteArray(httpEntity);
                            out = uncompressToString(b);
                        }
                    }
                }
            }
        } catch (ConnectTimeoutException e) {
            out = "请求超时";
            e.printStackTrace();
        } catch (URISyntaxException e) {
            out = "URI ERROR";
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            out = "连接超时";
            e.printStackTrace();
        } catch (IOException e) {
            // Only the salt and login URLs report the disconnected text; every other URL gets the
            // generic network text.
            if (url.indexOf("user.getsalt") != -1
                    || url.indexOf("user.login") != -1) {
                out = "网络断开";
            } else {
                out = "网络异常";
            }

            e.printStackTrace();
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        LogUtil.debug("AsyncHttpRequest", "out =" + out);
        return out;
    }

    /**
     * 使用gzip对下载的内容进行解压缩使用该方法
     *
     * @param data gzip压缩的数据
     * @return 解压后的字符串，data为空时返回null
     */

    public static String uncompressToString(byte[] data) {
        // Null or empty input returns null. A stream error partway through is only logged, so the
        // text decoded so far, which may be empty, is still returned.
        if (data == null || data.length == 0) {
            return null;
        }
        String string = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);

        // Reads 256-byte chunks until read returns -1; try-with-resources closes the gzip stream
        // after the loop or on error.
        try (GZIPInputStream gunzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteArrayOutputStream.toString uses the platform default charset, unlike the explicit
        // UTF-8 decoding of plain replies in register.
        string = out.toString();
        return string;
    }

    /**
     * 用户登陆接口，获取盐值
     *
     * @return strInfo JSON字符串
     */
    public static String getLoginVerify(String userName) {
        // Stays null for a bad URI or a non-200 status; the caller sees null in those cases and
        // error texts only for timeouts and I/O failures.
        String out = null;
        StringBuffer strBuf = new StringBuffer("");
        strBuf.append(
                ServerConfig.getServerAddress()
                        + "user.getsalt");
        String url = strBuf.toString();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("strUserName", userName));

        // Separate client with the same timeouts; only a TIME header is sent, because no session
        // exists yet for the user ID or token headers.
        HttpClient client = new DefaultHttpClient();
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
                TIME_OUT);
        client.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, TIME_OUT);
        try {
            HttpPost request = new HttpPost(new URI(url));

            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            request.setHeader("TIME", getTime());
            HttpResponse httpResponse = client.execute(request);

            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = httpResponse.getEntity();

                if (httpEntity != null) {
                    // 取出响应字符串
                    out = EntityUtils.toString(httpEntity);
                }
            }
            // Runs only when execute did not throw, since the catches jump past it.
            params.clear();
        } catch (ConnectTimeoutException e) {
            out = "请求超时";
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            out = "连接超时";
            e.printStackTrace();
        } catch (IOException e) {
            out = "网络断开";
            e.printStackTrace();
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }

        return out;
    }

    /**
     * 用户登陆接口
     *
     * @return strInfo JSON字符串
     */
    public static String userLogin() {
        // Posts the user ID and the stored password hash to user.login with only a TIME header.
        // The result is null for a bad URI or a non-200 status.
        String out = null;
        StringBuffer strBuf = new StringBuffer("");
        strBuf.append(
                ServerConfig.getServerAddress()
                        + "user.login");
        String url = strBuf.toString();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("nUserID", getUserID()));
        params.add(new BasicNameValuePair("strPassWord", getPWDMd5()));
        // The device ID is optional: it is added only once setIMEI has stored a non-null value.
        if (mIMEI != null) {
            params.add(new BasicNameValuePair("strDeviceID", getIMEI()));
        }

        HttpClient client = new DefaultHttpClient();
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
                TIME_OUT);
        client.getParams().setIntParameter(
                HttpConnectionParams.CONNECTION_TIMEOUT, TIME_OUT);

        try {
            HttpPost request = new HttpPost(new URI(url));

            request.setHeader("TIME", getTime());
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(request);

            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = httpResponse.getEntity();

                if (httpEntity != null) {
                    // 取出响应字符串
                    out = EntityUtils.toString(httpEntity);
                }
            }
        } catch (ClientProtocolException e) {
            out = "连接超时";
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            out = "请求超时";
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            out = "网络断开";
            e.printStackTrace();
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }

        return out;
    }

    public static String getUnLockCoreToken(String lockCoreToken, String psw) throws Exception {
        String unlockCoreToken;
        // For other_account logins the access token is the key and psw is ignored. Decode
        // exceptions propagate, and the callers in this class log them and continue with
        // unlockCoreToken null, which StringBuffer appends as the text "null".
        if ("other_account".equals(HttpRequest.getLoginType())) {
            unlockCoreToken = AES256Cipher.AES_Decode(lockCoreToken, HttpRequest.getAccessToken());
        } else {
            unlockCoreToken = AES256Cipher.AES_Decode(lockCoreToken, psw);
        }
        return unlockCoreToken;
    }

    public static String getUnLockToken() {
        // Decodes the core token with the token as key. The result is null when either value is
        // empty or when decoding throws one of the caught exceptions.
        String lockToken = HttpRequest.getCORETOKEN();
        String key = HttpRequest.getTOKEN();
        String unlockToken = null;
        if (!TextUtils.isEmpty(lockToken) && !TextUtils.isEmpty(key)) {
            try {
                unlockToken = AES256Cipher.AES_Decode(lockToken, key);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }
        return unlockToken;
    }

    /**
     * 非加密方式的HTTP请求接口
     *
     * @param mContext  传入的核心Context,为null时不发送请求
     * @param strRequest
     * @param treeMap
     * @return
     */
    public static String sendRequest(Context mContext, String strRequest,
                                     TreeMap<String, String> treeMap) {
        // Posts the map as unsigned form pairs in ascending key order; submitHttpPostRequests
        // still adds the TIME, UID, TOKENID, TOKEN and Version headers.
        StringBuffer sb = new StringBuffer();
        sb.append(ServerConfig.getServerAddress()).append(strRequest);
        String url = sb.toString();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // A null map sends an empty form, which still replaces any byte body inside
        // submitHttpPostRequests.
        if (treeMap != null) {
            Set<Entry<String, String>> set = treeMap.entrySet();
            Iterator<Entry<String, String>> iterator = set.iterator();

            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                NameValuePair npTrip = new BasicNameValuePair(key, value);
                params.add(npTrip);
            }
        }

        return submitHttpPostRequests(mContext, url, params, null);
    }

    /**
     * 发送请求,只带签名、nTokenID和T三个参数
     *
     * @param urlName
     * @return
     */
    public static String sendRequestJust3Params(Context mContext, String urlName) {
        // Signs with no request parameters: the input is token ID, decoded core token, T and user
        // ID joined, for example 7 + abc + 100 + 42 gives 7abc10042. Only strHash, nTokenID and T
        // are posted.
        StringBuffer sb = new StringBuffer();
        sb.append(ServerConfig.getServerAddress());
        sb.append(urlName);
        String url = sb.toString();
        String PSW = getPSW();
        String TokenID = getTOKENID();
        String CoreToken = getCORETOKEN();
        String Token = getTOKEN();
        String T = getTime();
        String UserID = getUserID();
        String unlockCoreToken = null;
        try {
            unlockCoreToken = getUnLockCoreToken(CoreToken,Token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuffer getsign = new StringBuffer("");
        getsign.append(TokenID).append(unlockCoreToken).append(T).append(UserID);

        // Taking 0 to the full length keeps the whole string; no trailing separator exists here to
        // trim.
        String getSigns = getsign.toString().substring(0,
                getsign.toString().length());
        String strHash = SignUtil.md5(getSigns);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair npTrip = new BasicNameValuePair("strHash", strHash);
        params.add(npTrip);

        NameValuePair npTripStrTripID = new BasicNameValuePair("nTokenID",
                TokenID);
        params.add(npTripStrTripID);

        NameValuePair npT = new BasicNameValuePair("T", T);
        params.add(npT);
        return submitHttpPostRequests(mContext, url, params, null);
    }

    /**
     * 对请求的参数进行签名处理
     * 需要登录的接口都走这里
     *
     * @param mContext
     * @param strRequest
     * @param treeMap
     * @return
     */
    public static String sendRequestEncrypt(Context mContext,
                                            String strRequest, TreeMap<String, String> treeMap) {
        // Sends a request that needs login: non-empty map values are signed in key order, then
        // posted with strHash, nTokenID and T appended.
        StringBuffer sb = new StringBuffer();
        sb.append(ServerConfig.getServerAddress());
        sb.append(strRequest);
        String url = sb.toString();
        String PSW = getPSW();
        String TokenID = getTOKENID();
        String Token = getTOKEN();
        String CoreToken = getCORETOKEN();
        String T = getTime();
        String unlockCoreToken = null;
        try {
            unlockCoreToken = getUnLockCoreToken(CoreToken, Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String UserID = getUserID();
        StringBuffer getsign = new StringBuffer("");
        // Base signature input, the same as in sendRequestJust3Params; the server must rebuild it
        // from its own session data plus T, nTokenID and the UID header.
        getsign.append(TokenID).append(unlockCoreToken).append(T).append(UserID);

        String getSigns = getsign.toString();
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // TreeMap iterates keys in ascending order, so the signature order is deterministic and
        // matches the order of the form pairs.
        if (treeMap != null) {
            boolean isEndWithAnd = false;
            Set<Entry<String, String>> set = treeMap.entrySet();
            Iterator<Entry<String, String>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // Null or empty values are left out of both the signature and the form, so the
                // server hashes exactly the pairs it receives.
                if (value != null && !"".equals(value)) {
                    // The signature uses the URL-encoded value, while the form pair keeps the raw
                    // value, which UrlEncodedFormEntity encodes when sending. With base 7abc10042,
                    // a=1 and b="x y" this builds 7abc10042a=1&b=x+y&.
                    getsign.append(entry.getKey()).append("=")
                            .append(urlEncode(value)).append("&");
                    isEndWithAnd = true;
                    NameValuePair npTrip = new BasicNameValuePair(key, value);
                    params.add(npTrip);
                }
            }

            // Drops the final & so the example becomes 7abc10042a=1&b=x+y; when no value was kept,
            // the base string is hashed unchanged.
            if (isEndWithAnd) {
                getSigns = getsign.toString().substring(0,
                        (getsign.toString().length() - 1));
            } else {
                getSigns = getsign.toString().substring(0,
                        getsign.toString().length());
            }
        }

        // When treeMap is null, getSigns still holds the base string set above, so a parameterless
        // call signs just like sendRequestJust3Params.
        String strHash = SignUtil.md5(getSigns);
        NameValuePair npTrip = new BasicNameValuePair("strHash", strHash);
        params.add(npTrip);

        NameValuePair npTripStrTripID = new BasicNameValuePair("nTokenID",
                TokenID);
        params.add(npTripStrTripID);

        NameValuePair npT = new BasicNameValuePair("T", T);
        params.add(npT);

        return submitHttpPostRequests(mContext, url, params, null);
    }

    /**
     * 兼听任务请求接口
     *
     * @param mContext
     * @param strRequest
     * @param treeMap
     * @return
     */
    public static String sendJobRequestEncrypt(Context mContext,
                                               String strRequest, TreeMap<String, String> treeMap) {
        // Posts to the job server address. Every map entry goes in unfiltered, even empty ones,
        // together with strJobHash, the decoded core token as strToken, and T.
        StringBuffer sb = new StringBuffer();
        sb.append(ServerConfig.getJobServerAddress());
        sb.append(strRequest);
        String url = sb.toString();
        String PSW = getPSW();
        String TokenID = getTOKENID();
        String Token = getTOKEN();
        String CoreToken = getCORETOKEN();
        String T = getTime();
        String UserID = getUserID();
        String unlockCoreToken = null;
        try {
            // This PSW-keyed result is overwritten by the Token-keyed decode further down before
            // anything reads it.
            unlockCoreToken = getUnLockCoreToken(CoreToken, PSW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        if (treeMap != null) {
            Set<Entry<String, String>> set = treeMap.entrySet();
            Iterator<Entry<String, String>> iterator = set.iterator();

            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                NameValuePair npTrip = new BasicNameValuePair(key, value);
                params.add(npTrip);
            }
        }

        try {
            unlockCoreToken = getUnLockCoreToken(CoreToken,Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two rounds of SignUtil.md5: first of UserID + token, then of UserID + that hash + T.
        // With UserID 42, token abc and T 100, the first input is 42abc and the second is 42, then
        // h1, then 100.
        String strJobHash = SignUtil.md5(UserID + unlockCoreToken);
        strJobHash = SignUtil.md5(UserID + strJobHash + T);

        NameValuePair npTrip = new BasicNameValuePair("strJobHash", strJobHash);
        params.add(npTrip);

        NameValuePair npTripStrTripID = new BasicNameValuePair("strToken", unlockCoreToken);
        params.add(npTripStrTripID);

        NameValuePair npT = new BasicNameValuePair("T", T);
        params.add(npT);

        return submitHttpPostRequests(mContext, url, params, null);
    }

    public static String urlEncode(String source) {
        // Null or empty input gives "". URLEncoder uses form encoding, so a space becomes + and a
        // multibyte character becomes its UTF-8 percent escapes.
        String result = "";
        if (source != null && !"".equals(source)) {
            try {
                result = java.net.URLEncoder.encode(source, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 用户注册，可附带上传文件
     *
     * @param strRequest
     * @param treeMap
     * @return
     */
    public static String register(String strRequest,
                                  TreeMap<String, String> treeMap, String strPath, String strFileName) {
        // Builds a multipart/form-data POST by hand over HttpURLConnection with TIME and TOKEN
        // headers. It returns the reply text on 200, null for other statuses or unknown encodings,
        // and a fixed error text on I/O failure.
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        String end = "\r\n";
        String twoHyphens = "--";
        // A random UUID boundary makes it unlikely that the delimiter appears inside a value or
        // the file bytes.
        String boundary = UUID.randomUUID().toString(); // 随机生成的分割字符串
        InputStream inputStream = null;
        String result = null;
        FileInputStream fis = null;

        StringBuffer sb = new StringBuffer();
        sb.append(ServerConfig.getServerAddress()).append(strRequest);
        String url = sb.toString();

        // Reused header buffer; it is emptied at the end of each loop pass so that part headers
        // don't pile up.
        StringBuffer stringPrefix = new StringBuffer();
        try {
            URL httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            /* 允许Input、Output，不使用Cache */
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIME_OUT);
            conn.setRequestProperty("TIME", getTime());
            conn.setRequestProperty("TOKEN", getTOKEN());
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="
                            + boundary);
            dos = new DataOutputStream(conn.getOutputStream());

            if (treeMap != null && !treeMap.isEmpty()) {
                // 首先组拼文本类型的参数
                for (Entry<String, String> entry : treeMap.entrySet()) {
                    // Each text part is written as --boundary CRLF, the Content-Disposition line,
                    // a blank line, the value, and CRLF.
                    stringPrefix.append(String.format(
                            "Content-Disposition: form-data; name=\"%s\"\r\n\r\n",
                            entry.getKey()));
                    dos.writeBytes(twoHyphens + boundary + end);
                    dos.writeBytes(stringPrefix.toString());
                    // DataOutputStream.writeBytes keeps only the low byte of each char, so
                    // URL-encoding the value into ASCII stops non-Latin text from being cut.
                    dos.writeBytes(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    dos.writeBytes(end);
                    if (stringPrefix != null) {
                        stringPrefix.delete(0, stringPrefix.length());
                    }
                }
            }

            // The file part is written only when both path and name are non-empty and the file
            // exists; otherwise it is silently omitted and the text parts still go out.
            if (!TextUtils.isEmpty(strPath) && !TextUtils.isEmpty(strFileName)) {
                //判断文件是否存在
                File file = new File(strPath);
                if (file.exists()) {
                    dos.writeBytes(twoHyphens + boundary + end);
                    String strFile = "Content-Disposition: form-data; name=\"file\"; filename=\""
                            + strFileName + "\"" + end;
                    dos.writeBytes(strFile);
                    dos.writeBytes(end);

                    // 创建一个指定大小的缓冲区
                    int bufferSize = 1024;

                    byte[] buffer = new byte[bufferSize];
                    int size = 0;

                    // 从文件读取数据到缓冲区
                    fis = new FileInputStream(strPath);
                    while ((size = fis.read(buffer)) != -1) {
                        // 将数据写入DataOutputStream中
                        dos.write(buffer, 0, size);
                    }

                    dos.writeBytes(end);
                }
            }
            // The closing delimiter --boundary-- CRLF must come last, or the server cannot find
            // the end of the body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);

            dos.flush();
            conn.getOutputStream().flush();
            // For error status codes HttpURLConnection.getInputStream throws an IOException, so
            // such replies end in the IOException branch rather than at the status check.
            inputStream = conn.getInputStream();

            // 获取响应的状态码
            int mHttpCode = conn.getResponseCode();

            if (mHttpCode == HttpURLConnection.HTTP_OK) {
                String contentEncoding = conn.getContentEncoding();
                int readcache;

                // Plain replies are read byte by byte and decoded as UTF-8. gzip replies are
                // buffered and passed to uncompressToString, and any other encoding leaves result
                // null.
                if (contentEncoding == null) {
                    ByteArrayOutputStream sbr = new ByteArrayOutputStream();
                    while ((readcache = inputStream.read()) != -1) {
                        sbr.write(readcache);
                    }

                    result = sbr.toString("UTF-8");
                }
                // 以gzip方式压缩
                else if (contentEncoding.equals("gzip")) {
                    byte[] bs = new byte[1024];
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    while ((readcache = inputStream.read(bs)) != -1) {
                        bos.write(bs, 0, readcache);
                    }

                    result = uncompressToString(bos.toByteArray());
                }
            }

            // 关闭输入流
            dos.close();
            inputStream.close();
            if (fis != null) {
                fis.close();
            }
            // 关闭http链接
            conn.disconnect();
        } catch (ConnectTimeoutException e) {
            result = "请求超时";
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            result = "连接超时";
            e.printStackTrace();
        } catch (IOException e) {
            result = "网络断开";
            e.printStackTrace();
        } finally {

            try {
                if (dos != null) {
                    dos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    /**
     * Blanks the session fields so that getters with a preference fallback read stored values
     * again. The password, login type, IMEI, password hash and time difference keep their values.
     */
    public static void clear() {
        HttpRequest.setAccessToken("");
        HttpRequest.setCORETOKEN("");
        HttpRequest.setTOKEN("");
        HttpRequest.setTOKENID("");
        HttpRequest.setUserID("");
        HttpRequest.setSALT("");
        HttpRequest.setVersion("");
    }

    /**
     * 清除传入Context的所有Http请求
     *
     * @param mContext
     */
    public static void clearHttpRequest(Context mContext) {
        // Cancels the shared client's requests tied to this context; with no context or no client
        // yet, nothing happens.
        if (mContext != null) {
            if (client != null)
                client.cancelRequests(mContext, true);
        }
    }

    /**
     * 清除传入应用中的所有Http请求
     */
    public static void clearAllHttpRequest() {
        // Cancels every request on the shared client, if AsyncHttpRequest has already created it.
        if (client != null)
            client.cancelAllRequests(true);
    }

    /**
     * 使用AsyncHttpClient请求服务器
     *
     * @param mContext                   Context,为null时不发送请求
     * @param strRequestUrl              请求地址URL
     * @param treeMap                    所有参数
     * @param mAsyncHttpResponseListener 请求的回调
     */
    public static void AsyncHttpRequest(final Context mContext,
                                        String strRequestUrl, TreeMap<String, Serializable> treeMap,
                                        AsyncHttpResponseListener mAsyncHttpResponseListener) {

        // Signs like sendRequestEncrypt, but takes Serializable values, so File entries can be
        // sent as multipart parts. Results arrive through the listener instead of a return value.
        RequestParams params = new RequestParams();
        // A null context sends nothing and triggers no listener callback at all.
        if (mContext != null) {
            String TokenID = HttpRequest.getTOKENID();
            String CoreToken = HttpRequest.getCORETOKEN();
            String T = HttpRequest.getTime();
            String Token = HttpRequest.getTOKEN();
            String unlockCoreToken = null;
            try {
                unlockCoreToken = getUnLockCoreToken(CoreToken, Token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String UserID = HttpRequest.getUserID();
            StringBuffer getsign = new StringBuffer("");
            getsign.append(TokenID).append(unlockCoreToken).append(T).append(UserID);
            // Remembers the base length, so the code below can tell whether any parameter was
            // appended and a trailing & needs removing.
            int baseLength = getsign.length();

            String getSigns;
            if (treeMap != null) {
                Set<Entry<String, Serializable>> set = treeMap.entrySet();
                Iterator<Entry<String, Serializable>> iterator = set.iterator();

                while (iterator.hasNext()) {
                    Entry<String, Serializable> entry = iterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // File values and null or empty values are left out of the signature; the File
                    // values are still sent as parts below.
                    if (!(value instanceof File) && value != null
                            && !"".equals(value)) {
                        getsign.append(key).append("=")
                                .append(HttpRequest.urlEncode(String.valueOf(value))).append("&");
                    }
                }
            }

            // For example, base 7abc10042 plus a=1& becomes 7abc10042a=1 before hashing, and with
            // nothing appended the base string is hashed as is.
            if (getsign.length() > baseLength)
                getSigns = getsign.toString().substring(0,
                        (getsign.toString().length() - 1));
            else
                getSigns = getsign.toString();

            getSigns = SignUtil.md5(getSigns);
            // The defaults go in first and putAll runs after, so a caller key named strHash,
            // nTokenID or T replaces the generated value.
            TreeMap<String, Serializable> dafaultTreeMap = new TreeMap<String, Serializable>();
            dafaultTreeMap.put("strHash", getSigns);
            dafaultTreeMap.put("nTokenID", HttpRequest.getTOKENID());
            dafaultTreeMap.put("T", T);
            if (treeMap != null)
                dafaultTreeMap.putAll(treeMap);

            Set<Entry<String, Serializable>> set = dafaultTreeMap.entrySet();
            Iterator<Entry<String, Serializable>> iterator = set.iterator();

            try {
                while (iterator.hasNext()) {
                    Entry<String, Serializable> entry = iterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // File values become octet-stream parts, and every other value is sent as its
                    // String.valueOf text.
                    if (value instanceof File) {
                        params.put(key, (File) value,
                                "application/octet-stream");
                    } else {
                        params.put(key, String.valueOf(value));
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (mAsyncHttpResponseListener != null) {
                    mAsyncHttpResponseListener.onFailure(mContext
                            .getString(R.string.web_service_error));
                }
                return;
            }

            // A repeatable entity can be sent again on retries, and turning off the JSON streamer
            // keeps the body as form or multipart data.
            params.setHttpEntityIsRepeatable(true);
            params.setUseJsonStreamer(false);
            if (client == null)
                client = new AsyncHttpClient();
            StringBuffer sb = new StringBuffer();

            sb.append(ServerConfig.getServerAddress());

            sb.append(strRequestUrl);
            LogUtil.debug("AsyncHttpRequest", "strRequestUrl:::" + strRequestUrl);
            LogUtil.debug("AsyncHttpRequest", "userId:::" + HttpRequest.getUserID());
            if (treeMap != null)
                for (Object key : treeMap.keySet()) {
                    LogUtil.debug("AsyncHttpRequest", "[params]" + key + " : "
                            + treeMap.get(key));
                }
            // The headers are set on the shared client, so they also apply to later requests made
            // through it.
            client.addHeader("TIME", HttpRequest.getTime());
            client.addHeader("UID", UserID);
            client.addHeader("TOKENID", HttpRequest.getTOKENID());
            client.addHeader("TOKEN", HttpRequest.getTOKEN());
            client.addHeader("Version", HttpRequest.getVersion(mContext));
            client.setTimeout(TIME_OUT);
            client.post(mContext, sb.toString(),
                    params, new AsyncHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, Header[] header,
                                              byte[] msgbyte, Throwable e) {
                            // A reply body present means the server answered, so the body is
                            // appended to the text and passed to onError with the status; without
                            // a body, onFailure gets the plain text.
                            String error = mContext
                                    .getString(R.string.web_service_error);
                            if (msgbyte != null) {
                                if (msgbyte != null && msgbyte.length > 0) {
                                    error += new String(msgbyte);
                                }
                                if (e != null) {
                                    LogUtil.debug("AsyncHttpRequest",
                                            "e = " + e.getMessage());
                                }

                                if (mAsyncHttpResponseListener != null) {
                                    mAsyncHttpResponseListener.onError(
                                            statusCode, error);
                                }
                            } else {
                                if (mAsyncHttpResponseListener != null) {
                                    mAsyncHttpResponseListener.onFailure(error);
                                }
                            }

                            LogUtil.debug("AsyncHttpRequest", error + e.getMessage());
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] header,
                                              byte[] msgbyte) {
                            // Only status 200 is handled. An empty body then calls no result
                            // method, although onFinish still fires separately.
                            if (statusCode == HttpStatus.SC_OK) {
                                String strJson = mContext
                                        .getString(R.string.web_error);

                                if (msgbyte != null && msgbyte.length > 0) {

                                    Result<Object> result;
                                    try {
                                        strJson = new String(msgbyte);

                                        // A null parse result or a parse exception sends the raw
                                        // body to onError, so the listener can see what the server
                                        // returned.
                                        result = JsonUtil
                                                .getSimple(strJson);

                                        LogUtil.debug("AsyncHttpRequest",
                                                "onSuccess:::" + strJson);

                                        if (result == null) {
                                            if (mAsyncHttpResponseListener != null) {
                                                mAsyncHttpResponseListener.onError(
                                                        statusCode, strJson);
                                            }
                                            return;
                                        }
                                    } catch (Exception e) {
                                        if (mAsyncHttpResponseListener != null) {
                                            mAsyncHttpResponseListener.onError(
                                                    statusCode, strJson);
                                        }
                                        return;
                                    }

                                    // nFlag 1 calls onSuccess, and 0 or -1 call onFailure with the
                                    // server's error text; any other value goes to onError with
                                    // the status code.
                                    int nFlag = result.getnFlag();

                                    if (nFlag == 1) {
                                        // 成功
                                        if (mAsyncHttpResponseListener != null) {
                                            mAsyncHttpResponseListener
                                                    .onSuccess(result);
                                        }
                                    } else if (nFlag == 0) {
                                        if (mAsyncHttpResponseListener != null) {
                                            mAsyncHttpResponseListener
                                                    .onFailure(result
                                                            .getStrError());
                                        }
                                    } else if (nFlag == -1) {
                                        if (mAsyncHttpResponseListener != null) {
                                            mAsyncHttpResponseListener
                                                    .onFailure(result
                                                            .getStrError());
                                        }
                                    } else {
                                        mContext.getString(R.string.web_error);
                                        if (mAsyncHttpResponseListener != null) {
                                            mAsyncHttpResponseListener
                                                    .onError(statusCode,
                                                            result.getStrError());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            // The lifecycle overrides below forward to the listener when one is
                            // set and then call the superclass method.
                            Log.i("HttpRequest", "onCancel");
                            if (mAsyncHttpResponseListener != null) {
                                mAsyncHttpResponseListener.onCancel();
                            }
                            super.onCancel();
                        }

                        @Override
                        public void onFinish() {
                            if (mAsyncHttpResponseListener != null) {
                                mAsyncHttpResponseListener.onFinish();
                            }
                            Log.i("HttpRequest", "onFinish");
                            super.onFinish();
                        }

                        @Override
                        public void onProgress(long bytesWritten, long totalSize) {
                            Log.i("HttpRequest", "onProgress");
                            if (mAsyncHttpResponseListener != null) {
                                mAsyncHttpResponseListener.onProgress(
                                        bytesWritten, totalSize);
                            }
                            super.onProgress(bytesWritten, totalSize);
                        }

                        @Override
                        public void onRetry(int retryNo) {
                            Log.i("HttpRequest", "onRetry");
                            if (mAsyncHttpResponseListener != null) {
                                mAsyncHttpResponseListener.onRetry(retryNo);
                            }
                            super.onRetry(retryNo);
                        }

                        @Override
                        public void onStart() {
                            Log.i("HttpRequest", "onStart");
                            if (mAsyncHttpResponseListener != null) {
                                mAsyncHttpResponseListener.onStart();
                            }
                            super.onStart();
                        }
                    });
        }

    }
}
