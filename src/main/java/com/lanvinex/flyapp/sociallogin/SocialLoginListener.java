/*
 * Callbacks for a social login: authorization done, user data received, or an error message.
 */
package com.lanvinex.flyapp.sociallogin;

import com.lanvinex.flyapp.model.Data;

public interface SocialLoginListener {

    void oauthComplete(); 
    
    void onComplete(Data data);
    
    void onError(String failErrorMsg);
}
