/*
 * Application subclass that, at each process start, initializes the Audience Network SDK, sets a
 * VM policy and asks Volley for a JSON config. When the response arrives, it copies the entry
 * whose "Package" matches this app's package name into static ContFiles fields, which the
 * activities read to pick an ad network and ad ids. The request is asynchronous. Anything that
 * reads ContFiles before the response arrives, or after a failed request, sees whatever those
 * fields held beforehand. attachBaseContext runs before onCreate and installs MultiDex first.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;
    private static final String TAG = "FilterApplication";

    /**
     * Config source; the response must be a JSON object whose "data" array holds one object per
     * package.
     */
    private String url="https://config.example/servers/free_diamonds_pro.json";

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        mInstance = this;
        // The builder has no detections enabled, so on API 26 and above this replaces the VM
        // policy with one that checks nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // Fetch the ad configuration for this package
        mRequestQueue = Volley.newRequestQueue(this);
        mStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.e("RESPONSE", response);
                        try {
                            // A missing "data" array, a non-object element or any missing key
                            // throws JSONException, which ends the whole loop. For example, if the
                            // matching entry lacks "facebook_inter2", admode and startupid are
                            // already updated but the five fields after them keep their old
                            // values.
                            JSONObject obj = new JSONObject(response);
                            JSONArray dataArray=obj.getJSONArray("data");

                            for(int i=0;i<dataArray.length();i++){
                                JSONObject dataobj=dataArray.getJSONObject(i);
                                String packageName=dataobj.getString("Package");
                                // Entries for other packages are skipped; if two entries match,
                                // the later one's values overwrite the earlier one's.
                                if (packageName.equals(getPackageName())){
                                    ContFiles.admode=dataobj.getString("admode");
                                    ContFiles.startupid=dataobj.getString("startappid");
                                    ContFiles.facebook_inter2=dataobj.getString("facebook_inter2");
                                    ContFiles.facebook_inter1=dataobj.getString("facebook_inter1");
                                    ContFiles.facebook_inter3=dataobj.getString("facebook_inter3");
                                    ContFiles.native_banner=dataobj.getString("native_banner");
                                    ContFiles.facebook_native=dataobj.getString("facebook_native");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.i(TAG, "Error :" + error.toString());
                    }
                }
        );
        // Only queued here; the listeners run later, after onCreate has returned.
        mRequestQueue.add(mStringRequest);

    }
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Done in attachBaseContext so secondary dex files are loadable before onCreate and any
        // class that lives in them.
        MultiDex.install(this);
    }

}
