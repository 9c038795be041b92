package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ResourceBundle;

/**
 * 应用资源(定义在flyapp.properties)
 */
public class AppConfig {
  public static AppConfig instance;
  public Context context;

  public static AppConfig getInstance() {
    if (instance == null) {
      synchronized (AppConfig.class) {
        if (instance == null) {
          instance = new AppConfig();
        }
      }
    }
    return instance;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public boolean isBundleTrue(String key) {
    ResourceBundle bundle = ResourceBundle.getBundle("flyapp");
    return bundle.containsKey(key) ? bundle.getString(key).equals("true") : false;
  }

  public String getBundleString(String key) {
    ResourceBundle bundle = ResourceBundle.getBundle("flyapp");
    return bundle.getString(key);
  }

  public Context getContext() {
    return context;
  }

  /**
   * Retrieve a boolean value from the meta-data section of the application
   * [@value] [@key] The name of the meta-data [@return] The value associated with the meta-data key
   */
  public boolean getMetaBoolean(String key) {
    if(this.context == null) {
      throw new NullPointerException("Please init the context");
    } else if(key == null) {
      return false;
    } else {
      boolean returnValue = false;

      try {
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
        Bundle bundle = null;
        if(applicationInfo != null) {
          bundle = applicationInfo.metaData;
        }

        if(bundle != null) {
          returnValue = bundle.getBoolean(key);
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      return returnValue;
    }
  }

  /**
   * Retrieve a string value from the meta-data section of the application
   * [@value] [@key] The name of the meta-data
   * [@return] The value associated with the meta-data key
   */
  public String getMetaString(String key) {
    if(this.context == null) {
      throw new NullPointerException("Please init the context");
    } else if(key == null) {
      return null;
    } else {
      Object returnValue = null;

      try {
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
        Bundle bundle = null;
        if(applicationInfo != null) {
          bundle = applicationInfo.metaData;
        }

        if(bundle != null) {
          returnValue = bundle.getString(key);
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      return (String)returnValue;
    }
  }
}
