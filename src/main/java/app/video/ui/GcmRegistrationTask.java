/*
 * Posts an app name and a registration id as a URL-encoded form on a background thread and reduces
 * the outcome to the string "success" or "failure". The id arrives as the first execute argument,
 * and the app name comes from the constructor. onPostExecute only defers to the superclass, so the
 * result goes no further here.
 */
package app.video.ui;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class GcmRegistrationTask extends AsyncTask<String, Void, String> {
    public final String appName;

    public GcmRegistrationTask(String appName) {
        this.appName = appName;
    }

    @Override
    public String doInBackground(String... arg) {
        // The task must be executed with at least one argument, or this index throws.
        String gcm_id = arg[0];
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("appname", appName));
        list.add(new BasicNameValuePair("gcm_id", gcm_id));
        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost("http://push.example/gcm/customegcmusers1.php");
            post.setEntity(new UrlEncodedFormEntity(list));
            HttpResponse response;
            response = client.execute(post);
            HttpEntity entity = response.getEntity();
            // Any status other than 200 counts as failure, and the response body is never read.
            if (response.getStatusLine().getStatusCode() != 200) {
                return "failure";
            }
        } catch (IOException ignored) {
            return "failure";
        }
        // Reached only when the server took the post.
        Log.e("GCM Successfully", "GCM Successfully!");
        return "success";
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
