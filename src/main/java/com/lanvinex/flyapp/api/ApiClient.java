/*
 * Sends the app's POST requests to the server URL from ServerConfig and keeps the session values
 * that authenticate and sign them in static fields. The token, token id, user id, core token, salt
 * and password getters return the in-memory value when it is non-empty and otherwise read the
 * stored preference, so resetSession makes later calls read the stored values. The blocking calls
 * (requestPost through doRequest, fetchSalt, loginUser and uploadFile) return the response body or
 * a localized error string. sendAsync and sendAsyncWithFileHandler instead build an MD5 strHash
 * signature and pass the response to a handler along with the callback. Every TIME header and T
 * field comes from getTimestamp, so setTimeOffset shifts all of them.
 */
package com.lanvinex.flyapp.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.nets.AES256Cipher;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.protocol.HTTP;
import cz.msebera.android.httpclient.util.EntityUtils;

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
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.conn.ConnectTimeoutException;

public class ApiClient {
	//默认请求超时时间是15S
	private static final int TIMEOUT_MS = 15*1000;
	private static final int MAX_RETRIES = 10;
    /**
     * In-memory session values. Getters that fall back to preferences treat an empty string the
     * same as null, as unset.
     */
    private static String token;
    private static String tokenId;
    private static String userId;
    private static String salt;
    private static String deviceId;
    private static String pswd;
    private static String accountType;
    private static String otherKey;
    private static String appVersion ;
    private static String passWord;
    private static String coreToken;
    /**
     * Seconds added to the device clock by getTimestamp; 0 uses the device clock as it is.
     */
    private static long timeOffset=0;
    /**
     * Holds the client built by the most recent sendAsync or sendAsyncWithFileHandler call.
     * cancelRequests and stopRequests act only on this client, because each send replaces it.
     */
    private static com.loopj.android.http.AsyncHttpClient asyncClient;
    public static void setPswd(String s) {
        pswd = s;
    }
    public static String getPswd() {
    	// Falls back to the stored preference when the field is null or empty, so setPswd("")
    	// brings the stored value back.
    	if(!TextUtils.isEmpty(pswd)) {
    		return pswd;
    	}
        return UserPreferenceUtil.getString(
                AppContextHolder.getInstance().getContext(), R.string.FlyApp_strPswd);
    }
    public static void setAccountType(String s) {
        accountType = s;
    }
    public static String getAccountType() {
        // Has no preference fallback and stays null until setAccountType is called;
        // encryptWithSalt compares it with "other_account".
        return accountType;
    }
    public static void setOtherKey(String s) {
        otherKey = s;
    }
    public static String getOtherKey() {
        return otherKey;
    }
    public static String getSalt() {
    	if(!TextUtils.isEmpty(salt)) {
    		return salt;
    	}
        return UserPreferenceUtil.getString(
                AppContextHolder.getInstance().getContext(),
                R.string.FlyApp_strSalt);
    }
    public static void setSalt(String s) {
        salt = s;
    }
    public static String getDeviceId() {
        return deviceId;
    }
    public static void setDeviceId(String s) {
        deviceId = s;
    }
    public static String getUserId() {
        if(!TextUtils.isEmpty(userId)) {
    		return userId;
    	}
        // Same fallback as the other getters, with the stored value wrapped in String.valueOf.
        return String.valueOf(UserPreferenceUtil.getString(
                AppContextHolder.getInstance().getContext(),
                R.string.FlyApp_nUserID));
    }
    public static void setUserId(String s) {
        userId = s;
    }
    public static String getPassWord() {
        return passWord;
    }
    public static void setPassWord(String s) {
        passWord = s;
    }
    public static String getToken() {
    	if(!TextUtils.isEmpty(token)) {
    		return token;
    	}
        return UserPreferenceUtil.getString(
                AppContextHolder.getInstance().getContext(),
                R.string.FlyApp_strToken);
    }
    public static void setToken(String s) {
        token = s;
    }
    public static String getTokenId() {
        if(!TextUtils.isEmpty(tokenId)) {
    		return tokenId;
    	}
    	return String.valueOf(UserPreferenceUtil.getString(
    			AppContextHolder.getInstance().getContext(),
    			R.string.FlyApp_nTokenID));
    }
    public static void setTokenId(String s) {
        tokenId = s;
    }
    public static String getCoreToken() {
        if(!TextUtils.isEmpty(coreToken)) {
    		return coreToken;
    	}
        return UserPreferenceUtil.getString(
                AppContextHolder.getInstance().getContext(),
                R.string.FlyApp_strCoreToken);
    }
    public static void setCoreToken(String s) {
        coreToken = s;
    }
    public static long getTimeOffset() {
		return timeOffset;
	}
    public static void setTimeOffset(long timeOffset) {
    	ApiClient.timeOffset = timeOffset;
	}
    public static String getAppVersion(Context context) {
        // The cached value is reused only when context is null and the cache is non-empty. Any
        // non-null context rebuilds it from the package manager on every call.
        if (appVersion == null || "".equals(appVersion)||context!=null) {
            String versionName = "";
           int versionCode = 1;
            // On any failure, including a null context, the defaults stay and the result is
            // "Android__0_1".
            try {
                PackageInfo ex = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionName = ex.versionName;
                versionCode = ex.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Format is Android_<versionName>_0_<versionCode>; versionName "2.1" with versionCode
            // 15 gives "Android_2.1_0_15".
            StringBuffer sb = new StringBuffer();
            sb.append("Android_").append(versionName);
            sb.append("_0");
            sb.append("_").append(versionCode);
            setAppVersion(sb.toString());
        }
        return appVersion;
    }

    private static void setAppVersion(String s) {
        appVersion = s;
    }
    /**
     * 一般是作为服务器时间的手机时间
     */
    public static String getTimestamp(){
    	// Unix seconds plus the offset: at 1000500 ms with an offset of 5 this returns "1005".
    	return Long.toString(System.currentTimeMillis()/1000+getTimeOffset());
    }
    
  //网络请求  
    private static String doRequest(Context context,String url, List<NameValuePair> params, byte[] boy) {    
        // Returns null only when context is null. Otherwise it starts from the network_error
        // string, which is also the result for a non-200 status, a missing entity, or an encoding
        // that is present but does not mention gzip.
        String strResultData =null;
        if(context==null) { 
        	return strResultData;
        }
        // Each call gets a fresh client with both the socket and connect timeouts at TIMEOUT_MS;
        // its connection manager is shut down in finally.
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setIntParameter("http.socket.timeout", TIMEOUT_MS); //超时设置
        httpClient.getParams().setIntParameter("http.connection.timeout", TIMEOUT_MS); //连接超时
        strResultData = context.getString(R.string.network_error);
        try {
        	HttpPost httpPost = new HttpPost(new URI(url));
        	//设置Request Http Header
        	httpPost.setHeader("TIME", getTimestamp());
        	// These auth headers come from the getters, so stored preferences are used when the
        	// in-memory fields are empty.
        	httpPost.setHeader("UID", getUserId());
        	httpPost.setHeader("TOKENID", getTokenId());
        	httpPost.setHeader("TOKEN", getToken());
        	httpPost.setHeader("Version", getAppVersion(context));
        	httpPost.setHeader("Accept-Encoding", "gzip");
        	// If both a byte body and params are passed, the form entity set below replaces the
        	// byte body.
        	if(boy!=null){
        		httpPost.setEntity(new ByteArrayEntity(boy));
        	}
        	if(params!=null) {
        		httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
    		}
            HttpResponse httpResponse = httpClient.execute(httpPost);
            // The body is read only for status 200.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {    
                //取出应答字符串    
            	HttpEntity entity = httpResponse.getEntity();
				
                if (entity!=null) {
                	
                	// Without a Content-Encoding header, EntityUtils decodes the entity as plain
                	// text.
                	if(entity.getContentEncoding() == null){
                		
                		strResultData = EntityUtils.toString(entity);
                	}else{
                		// The check uses contains, so any encoding value that mentions gzip is
                		// unzipped.
                		if(entity.getContentEncoding().getValue().contains("gzip")){
                			
                			strResultData = gunzip(EntityUtils.toByteArray(entity));
                		}
                		
                	}
                	
                } 
            }    
           
        }catch(ConnectTimeoutException e){
        	strResultData = context.getString(R.string.rq_time_out);
        	e.printStackTrace();
        }catch(URISyntaxException e){
            // A malformed URI returns the literal "URI ERROR" rather than a resource string.
            strResultData = "URI ERROR";
            e.printStackTrace();
        }catch(ClientProtocolException e){
           strResultData = context.getString(R.string.connect_time_out);
           e.printStackTrace();
       }catch(IOException e){  
        	// I/O errors during salt lookup or login report network_disconnection; every other URL
        	// reports network_error.
        	if(url.indexOf("user.getsalt") == -1 && url.indexOf("user.login") == -1){
        		
        		strResultData = context.getString(R.string.network_error);
        	}else{
        		strResultData = context.getString(R.string.network_disconnection);
        	}
            e.printStackTrace();  
        }finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
        
        LogUtil.debug("AsyncHttpRequest", "out ="+strResultData);
        
        return strResultData;  
    }
    
    
    /**
     * Inflates a gzip byte array and decodes the bytes with the platform default charset; null or
     * empty input returns null.
     */
    public static String gunzip(byte[] data) {
	  	String resDataStr = null;
	  	if(data == null || data.length == 0){
	  		
	  		return resDataStr;
	  	}

	  	ByteArrayOutputStream out = new ByteArrayOutputStream();
	  	ByteArrayInputStream in = new ByteArrayInputStream(data);
	  	// try-with-resources closes the gzip stream. An IOException mid-stream is logged and
	  	// whatever was already inflated is returned, so corrupt input gives a partial or empty
	  	// string rather than null.
	  	try (GZIPInputStream ungzip = new GZIPInputStream(in)) {
	  		byte[] buffer = new byte[256];
	  		int n;
	  		while ((n = ungzip.read(buffer)) >= 0) {
	  			out.write(buffer, 0, n);
	  		}
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  	}

	  	resDataStr = out.toString();
	  	
	  	return resDataStr;
	  }
    
    /**
     * Asks the server for a user's salt. It sends only strUserName and a TIME header, without the
     * UID, TOKENID, TOKEN and Version headers that doRequest adds.
     */
    public static String fetchSalt(Context context,String userName) {
        StringBuffer strRequestUrl = new StringBuffer("");
        String url =ServerConfig.getServerUrl()+"user.getsalt";
        strRequestUrl.append(url);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
		nameValuePairs.add(new BasicNameValuePair("strUserName", userName));
        
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setIntParameter("http.socket.timeout", TIMEOUT_MS); //超时设置
        httpClient.getParams().setIntParameter("http.connection.timeout", TIMEOUT_MS); //连接超时
        // Stays null for a non-200 status, a missing entity or a malformed URI. Timeouts and I/O
        // errors return localized message strings instead, so callers have to tell those apart
        // from a real salt.
        String strResultData = null;
        try {
        	
        	HttpPost httpPost = new HttpPost(new URI(strRequestUrl.toString()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			//设置Request Http Header
        	httpPost.setHeader("TIME", getTimestamp());
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {    
                //取出应答字符串    
            	HttpEntity entity = httpResponse.getEntity();
                if (entity!=null) {
                	strResultData = EntityUtils.toString(entity);
                } 
            } 
            nameValuePairs.clear();    
           
        }catch(ConnectTimeoutException e){
        	strResultData = context.getString(R.string.rq_time_out);
        	e.printStackTrace();
        }catch(URISyntaxException e){
            strResultData = null;
            e.printStackTrace();
        }catch(ClientProtocolException e){
           strResultData = context.getString(R.string.connect_time_out);
           e.printStackTrace();
       }catch(IOException e){    
            strResultData = context.getString(R.string.network_disconnection);  
            e.printStackTrace();  
        }finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
        return strResultData;
    }
    
    /**
     * Logs in with nUserID and strPassWord taken from the getters. strDeviceID is added only when
     * the deviceId field itself is non-null.
     */
    public static String loginUser(Context context)
    {
        StringBuffer strRequestUrl = new StringBuffer("");
        String url = ServerConfig.getServerUrl()+"user.login";
        strRequestUrl.append(url);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
		nameValuePairs.add(new BasicNameValuePair("nUserID", getUserId()));
		nameValuePairs.add(new BasicNameValuePair("strPassWord", getPassWord()));
		if(deviceId != null)
		nameValuePairs.add(new BasicNameValuePair("strDeviceID", getDeviceId()));
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setIntParameter("http.socket.timeout", TIMEOUT_MS); //超时设置
        httpClient.getParams().setIntParameter("http.connection.timeout", TIMEOUT_MS); //连接超时
        String strResultData = null;
        try{
        	
        	
        	HttpPost httpPost = new HttpPost(new URI(strRequestUrl.toString()));
        	//设置Request Http Header
        	httpPost.setHeader("TIME", getTimestamp());
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { 
                //取出应答字符串    
            	HttpEntity entity = httpResponse.getEntity();
                if (entity!=null) {
                	strResultData = EntityUtils.toString(entity);
                } 
            } 
            
        }catch(ClientProtocolException e){
           strResultData = context.getString(R.string.connect_time_out);
           e.printStackTrace();
        }catch(ConnectTimeoutException e){
        	strResultData = context.getString(R.string.rq_time_out);
            e.printStackTrace();
        }catch(URISyntaxException e){
           // A malformed URI returns null here, unlike the "URI ERROR" text returned by doRequest.
           strResultData = null;
            e.printStackTrace();
        }catch(IOException e){    
              strResultData = context.getString(R.string.network_disconnection);  
              e.printStackTrace(); 
        }finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	return strResultData;
      
    }
    
    /**
     * Runs AES256Cipher.AES_Decode on s. Accounts whose type is "other_account" use otherKey as
     * the key; all others use the key argument.
     */
    public static String encryptWithSalt(String s,String key) throws Exception
    {
        if("other_account" .equals(getAccountType()))
            return AES256Cipher.AES_Decode(s,  getOtherKey());
        else
            return AES256Cipher.AES_Decode(s, key);
    }
    
    /**
     * Decodes the core token with the token as key. Returns null when either value is empty or
     * when any of the caught crypto exceptions is thrown.
     */
    public static String decryptToken()
    {
        String result = null;
        String coreToken = getCoreToken();
        String token = getToken();
        if(!TextUtils.isEmpty(coreToken)   &&  !TextUtils.isEmpty(token) )
            try {
            	result=AES256Cipher.AES_Decode(coreToken, token);
            	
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
        
        return result;
    }
    
	/**
	 * Builds form pairs in ascending key order, as TreeMap iterates, and posts them through
	 * doRequest. Null params send an empty form; a null context returns null without any request.
	 */
	public static String requestPost(Context context,String strUrl,
			TreeMap<String, String> params) {
		StringBuffer strRequestUrl = new StringBuffer();
		strRequestUrl.append(ServerConfig.getServerUrl()).append(strUrl);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		if (params != null) {
			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				nameValuePairs.add(new BasicNameValuePair((String) entry.getKey(),
						(String) entry.getValue()));
			}
		}

		String strResultData = null;
		if(context==null) {
			return strResultData;
		}
		strResultData = doRequest(context,strRequestUrl.toString(), nameValuePairs,null);
		return strResultData;
	}
	/**
     * url编码
     * 
     * @param str
     *            字符串
     */
    public static String urlEncode(String str) {
        // Null and empty input both map to "", and so does an unsupported encoding.
        if (str == null || "".equals(str))
            return "";
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c".
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }
    @SuppressWarnings("unchecked")
	public static String uploadFile(Context context,String strUrl,
			TreeMap<String, String> params,String fileName,String useName) {
        // Writes a multipart/form-data body by hand over HttpURLConnection: text fields first,
        // then an optional file part named "file".
        HttpURLConnection conn =null;
   		StringBuffer strRequestUrl = new StringBuffer();
		strRequestUrl.append(ServerConfig.getServerUrl()).append(strUrl);
		 // A new random UUID boundary for each request, so it is unlikely to occur inside field
		 // values or file bytes.
		 String BOUNDARY = UUID.randomUUID().toString();  //边界标识   随机生成  
	     String PREFIX = "--";
	     String LINE_END = "\r\n"; 
	     String CONTENT_TYPE = "multipart/form-data"; 
	     StringBuffer sb = null;
	     String strResultData = null;
	     DataOutputStream dos = null;
	     InputStream is = null;
	     FileInputStream fis = null;
	    
	     try{
            URL url = new URL(strRequestUrl.toString());  
            conn = (HttpURLConnection) url.openConnection();  
            conn.setDoInput(true);     //允许输入流  
            conn.setDoOutput(true);    //允许输出流  
            conn.setUseCaches(false);  //不允许使用缓存  
            conn.setRequestMethod("POST");  //请求方式       
            conn.setConnectTimeout(TIMEOUT_MS); //连接超时
            // Only the TIME and TOKEN auth headers are sent here, not the UID, TOKENID and Version
            // headers of the other requests.
            conn.setRequestProperty("TIME", getTimestamp());
            conn.setRequestProperty("TOKEN", getToken());
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestProperty("Connection", "Keep-Alive");   //维持长连接  
            conn.setRequestProperty("Charset", "UTF-8");               
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="+ BOUNDARY);
             
            dos = new DataOutputStream(conn.getOutputStream()); 

            sb =  new StringBuffer() ;
            // Each field becomes a boundary line, a Content-Disposition header with a blank line,
            // the value and CRLF. sb is cleared after each field so the headers do not pile up.
            if (params != null&& !params.isEmpty()) {
        		Iterator<Map.Entry<String, String>> iter = params.entrySet()
        				.iterator();
        		while (iter.hasNext()) {
        			Map.Entry entry = (Map.Entry) iter.next();

        			sb.append(String.format(
        					"Content-Disposition: form-data; name=\"%s\"\r\n\r\n", entry.getKey()));
        			dos.writeBytes(PREFIX + BOUNDARY + LINE_END);
        			dos.writeBytes(sb.toString());
        			// Values are URL-encoded before writing. writeBytes keeps only the low byte of
        			// each char, and the encoding keeps the text within ASCII.
        			dos.writeBytes(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
        			dos.writeBytes(LINE_END);
        			if (sb != null)
        				sb.delete(0, sb.length());
        		}
        	}
        	
            // This boundary line is written even when no file part follows.
            dos.writeBytes(PREFIX + BOUNDARY + LINE_END); 
           
            // The file part is added only when both names are non-empty and the path exists.
            // useName is the filename sent to the server and fileName is the local path. The
            // closing boundary ending in "--" is written only inside this branch.
            if(!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(useName)&&(new File(fileName)).exists()){
            	dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""+useName+"\"" + LINE_END); 
                dos.writeBytes(LINE_END);
    			//文件的byte
                byte[] file = new byte[1024]; 
                fis = new FileInputStream(fileName);
                int len ;
                // Copies the file into the request in 1024-byte chunks.
                while((len=fis.read(file))!=-1){
                	dos.write(file, 0, len);
                }
                dos.writeBytes(LINE_END);  
                dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
            }
            dos.flush(); 
            
            conn.getOutputStream().flush();  
            
            is = conn.getInputStream();
            int HttpResult = conn.getResponseCode(); //服务器响应码  
            if (HttpResult == HttpStatus.SC_OK) {
				String resDataStr = conn.getContentEncoding();
            	
            	// With no Content-Encoding, the body is read one byte at a time and decoded as
            	// UTF-8.
            	if(resDataStr == null){
            		
            		ByteArrayOutputStream plainOut = new ByteArrayOutputStream();
 				   int ch;
 				   while ((ch = is.read()) != -1) {
 					   plainOut.write(ch);
 				   }
 				   strResultData = plainOut.toString("UTF-8");
            	}else{
            		// Only the exact value "gzip" is unzipped; any other encoding leaves the
            		// result null.
            		if(resDataStr.equals("gzip")){
            			// Prepare a temporary bufferto read data from input stream
			            byte[] buffer1 = new byte[1024];
			            // Prepare a bytearray to collect data from input stream
			
			            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			            int count = -1;
			            while ((count = is.read(buffer1)) !=-1) {
			
			                byteOut.write(buffer1, 0, count);
			            }
				        strResultData = gunzip(byteOut.toByteArray());
			        }
            	} 
            } 
            // The streams are closed again in finally, which covers the paths where an exception
            // skips these lines.
            dos.close();
            is.close();
            if(fis!=null)
                fis.close();
            conn.disconnect();
        }catch(ConnectTimeoutException e){
        	strResultData = context.getString(R.string.rq_time_out);
        	e.printStackTrace();
        }catch(IOException e){
            strResultData = context.getString(R.string.network_disconnection);
            e.printStackTrace();
        }finally{
        	
            try {
		          if(dos!=null)
                        dos.close();
                   if(is!=null)
                        is.close();
                   if(fis!=null)
                        fis.close();
            } catch (IOException e) {
                    e.printStackTrace();
             }
            if(conn!=null)
                conn.disconnect();
        }
		// The result is null for a non-200 status or an unrecognized encoding.
		return strResultData;
        
	}

	/**
	 * Fields are set to "", and the getters treat "" as unset. After this call, token, tokenId,
	 * userId, coreToken and salt fall back to UserPreferenceUtil values. pswd, accountType, deviceId,
	 * passWord and timeOffset are left unchanged.
	 */
	public static void resetSession() {
		setOtherKey("");
		setCoreToken("");
		setToken("");
		setTokenId("");
		setUserId("");
		setSalt("");
		// Because appVersion is blanked, the next getAppVersion call rebuilds it; with a null
		// context that call gives "Android__0_1".
		setAppVersion("");
	}
	
	/**
	 * Cancels the requests tied to context on the most recently created async client, interrupting
	 * running ones. A null context, or no client yet, does nothing.
	 */
	public static void cancelRequests(Context context) {
		if(context!=null){
			if(asyncClient != null) {
				asyncClient.cancelRequests(context, true);
			}
		}
	}
	
	/**
	 * Cancels every request of the latest async client, interrupting running ones.
	 */
	public static void stopRequests() {
		if(asyncClient!=null){
			asyncClient.cancelAllRequests(true);
		}
	}
	
	//异步请求
	public static void sendAsync(final Context context,final String path,final TreeMap<String,Serializable> params,final ApiCallbackAdapter callback) {
		
		final RequestParams rqParams = new RequestParams();
		if(context==null) {
			return;
		}
		
		// Note the variable naming here: uid holds the token id, token holds the core token, and
		// salt holds the token.
		String uid = getTokenId();
		String token = getCoreToken();
		String t = getTimestamp();
		String salt = getToken();
		String userId = getUserId();
		String tempToken = null;
		try {
			// On failure tempToken stays null, and StringBuffer appends the text "null" in its
			// place, so a hash is still computed.
			tempToken = encryptWithSalt(token, salt);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		StringBuffer to_hc = new StringBuffer("");
		to_hc.append(uid);
		to_hc.append(tempToken);
		to_hc.append(t);
		to_hc.append(userId);
		// The signature string is tokenId, decoded core token, t and userId, then key=value& for
		// each param. baseLen marks where the params start, so the trailing '&' is trimmed only
		// when a param was appended.
		int baseLen = to_hc.length();
		
		if (params != null) {
			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				// Files, nulls and empty strings are left out of the hash but are still added to
				// the request below.
				if ((value instanceof File) || value==null ||"".equals(value)){
					continue;
				} else {
					to_hc.append(key).append("=").append(urlEncode(String.valueOf(value))).append("&");
				}
			}
		}
		String hc ;
		// Example: tokenId "7", decoded token "k", t "100", userId "3" and params {b:"x y", a:"1"}
		// give to_hc "7k1003a=1&b=x+y&" and hc "7k1003a=1&b=x+y". The TreeMap orders a before b.
		if(to_hc.length() > baseLen)
		hc = to_hc.toString().substring(0,to_hc.toString().length()-1);
		else
		hc = to_hc.toString();
		// The MD5 digest of hc from SignUtil is sent as strHash.
		String sign = SignUtil.md5Digest(hc);
		
		// The signature fields go in first, so a caller param named strHash, nTokenID or T
		// overwrites them.
		TreeMap<String,Serializable> allParams = new TreeMap<String,Serializable>();
		allParams.put("strHash", sign);
		allParams.put("nTokenID", getTokenId());
		allParams.put("T", t);
		if (params != null) {
			allParams.putAll(params);
		}
		
		Iterator iter = allParams.entrySet().iterator();
		try{
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				// File values are sent as octet-stream parts; every other value is sent as
				// String.valueOf(value).
				if (value instanceof File){
					rqParams.put(key,(File)value,"application/octet-stream");
				} else {
					rqParams.put(key,  String.valueOf(value));
				}
				
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		// A repeatable entity lets the library resend the body on a retry; turning JSON streaming
		// off keeps the body as form or multipart.
		rqParams.setHttpEntityIsRepeatable(true);
		rqParams.setUseJsonStreamer(false);
		
		// A new client replaces the static one on every call. Headers are added to each new
		// client, so they do not accumulate across calls.
		asyncClient = new com.loopj.android.http.AsyncHttpClient();
		StringBuffer strRequestUrl = new StringBuffer();
		strRequestUrl.append(ServerConfig.getServerUrl()).append(path);
		LogUtil.debug("AsyncHttpRequest","strRequestUrl:::" + path);
		LogUtil.debug("AsyncHttpRequest","userId:::" + getUserId());
		if (params != null) {
			for (final Object key : params.keySet()) {
				LogUtil.debug("AsyncHttpRequest","[params]" + key + " : " + String.valueOf(params.get(key)));
			}
		}
		asyncClient.addHeader("TIME", getTimestamp());
    	// UID reuses the userId read above, while TOKENID and TOKEN are read again from the
    	// getters.
    	asyncClient.addHeader("UID", userId);
    	asyncClient.addHeader("TOKENID", getTokenId());
    	asyncClient.addHeader("TOKEN", getToken());
    	asyncClient.addHeader("Version", getAppVersion(context));
    	asyncClient.setTimeout(TIMEOUT_MS);     //设置超时时间
		
		
		// The response goes to an ApiResponseHandler built from context and callback.
		asyncClient.post(strRequestUrl.toString(), rqParams,new ApiResponseHandler(context,callback));
	}
	//异步请求
	public static void sendAsyncWithFileHandler(final Context context,final String path,final TreeMap<String,Serializable> params,final ApiCallbackAdapter callback) {
		
		// Signs and builds the request the same way as sendAsync; only the response handler
		// differs.
		final RequestParams rqParams = new RequestParams();
		if(context==null) {
			return;
		}
		
		String uid = getTokenId();
		String token = getCoreToken();
		String t = getTimestamp();
		String salt = getToken();
		String userId = getUserId();
		String tempToken = null;
		try {
			// Uses the same key choice as sendAsync: otherKey for "other_account", otherwise the
			// token.
			tempToken = encryptWithSalt(token, salt);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		StringBuffer to_hc = new StringBuffer("");
		to_hc.append(uid);
		to_hc.append(tempToken);
		to_hc.append(t);
		to_hc.append(userId);
		int baseLen = to_hc.length();
		
		if (params != null) {
			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				if ((value instanceof File) || value==null ||"".equals(value)){
					continue;
				} else {
					to_hc.append(key).append("=").append(urlEncode(String.valueOf(value))).append("&");
				}
			}
		}
		String hc ;
		// The trailing '&' is trimmed only when at least one param was appended past baseLen.
		if(to_hc.length() > baseLen)
		hc = to_hc.toString().substring(0,to_hc.toString().length()-1);
		else
		hc = to_hc.toString();
		String sign = SignUtil.md5Digest(hc);
		
		TreeMap<String,Serializable> allParams = new TreeMap<String,Serializable>();
		allParams.put("strHash", sign);
		allParams.put("nTokenID", getTokenId());
		allParams.put("T", t);
		if (params != null) {
			allParams.putAll(params);
		}
		
		Iterator iter = allParams.entrySet().iterator();
		try{
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				if (value instanceof File){
					rqParams.put(key,(File)value,"application/octet-stream");
				} else {
					rqParams.put(key,  String.valueOf(value));
				}
				
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		rqParams.setHttpEntityIsRepeatable(true);
		rqParams.setUseJsonStreamer(false);
		
		asyncClient = new com.loopj.android.http.AsyncHttpClient();
		StringBuffer strRequestUrl = new StringBuffer();
		strRequestUrl.append(ServerConfig.getServerUrl()).append(path);
		LogUtil.debug("AsyncHttpRequest","strRequestUrl:::" + path);
		LogUtil.debug("AsyncHttpRequest","userId:::" + getUserId());
		if (params != null) {
			for (final Object key : params.keySet()) {
				LogUtil.debug("AsyncHttpRequest","[params]" + key + " : " + String.valueOf(params.get(key)));
			}
		}
		asyncClient.addHeader("TIME", getTimestamp());
    	asyncClient.addHeader("UID", userId);
    	asyncClient.addHeader("TOKENID", getTokenId());
    	asyncClient.addHeader("TOKEN", getToken());
    	asyncClient.addHeader("Version", getAppVersion(context));
    	asyncClient.setTimeout(TIMEOUT_MS);     //设置超时时间
		
		
		// Here the response goes to an ApiResultResponseHandler, the only point where this method
		// differs from sendAsync.
		asyncClient.post(strRequestUrl.toString(), rqParams,new ApiResultResponseHandler(context,callback));
	}

}
