/*
 * Fetches a Facebook profile for an access token, keeps the returned id, email and names in
 * fields, and exposes them through the SessionHandler getters. startNativeLogin starts the native
 * login, and its callback chain later calls runAsync on the listener with the token the login
 * yields.
 */
package app.profile;

import app.store.ServerApi;

import com.codename1.social.a_2;
import com.codename1.social.d_2;

import d.b.f.t;
import d.b.m.f;
import d.b.m.n;
import d.b.m.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;


public class FacebookLogin implements SessionHandler{
    String userId, email, firstName, lastName;

    ServerApi serverApi = new ServerApi();

    /**
     * getId returns the parsed email and getToken the parsed id, not the token passed to runAsync;
     * getName and getUrl likewise return the first and last name.
     */
    @Override
    public String getId() {
       return email;
    }

    @Override
    public String getToken() {
        return userId;
    }

    /**
     * The request gets its URL, an access_token value and a fields value before it is queued
     * through s.y().r; callback is run only from the C0 override.
     */
    @Override
    public void runAsync(String token, Runnable callback) {

        f gReq = new f () {

            @Override
            protected void C0() {
                callback.run();
            }

            @Override
            protected void G0(InputStream input) throws IOException {

                // The body is read as UTF-8; any exception stops the copying, so fields not yet
                // assigned keep their earlier values.
                try {
                    n p = new n();
                    Map<String, Object> result = p.s( new InputStreamReader(input, "UTF-8") );
                    userId = (String)result.get("id");
                    email = (String)result.get("email");
                    firstName = (String)result.get("first_name");
                    lastName = (String)result.get("last_name");
                }
                catch (Exception nfe) {
                }

            }
            @Override
            protected void e0 ( int responseCode, String message ) {
                // an expired or rejected token triggers a fresh native login
                if (responseCode >= 400 && responseCode <= 410) {
                    startNativeLogin(a_2.a(), FacebookLogin.this);
                }else{
                    super.e0( responseCode,  message);
                }

            }

        };
        gReq.U0(false);
        // Graph API "me" (graph.facebook.com/v5.0/me on a phone), at the configured Facebook base
        gReq.b1(com.lanteno.wewe.guis.MainScreen.facebookUrl + "v5.0/me.php");
        gReq.p("access_token", token);
        gReq.p("fields", "id,first_name,last_name");
        s.y().r(gReq);
    }

    @Override
    public String getName () {
        return  this.firstName;
    }

    @Override
    public String getUrl () {
        return  this.lastName;
    }


    /**
     * When native login is unsupported, a message goes to t.o and no callback is set; otherwise
     * the callback is installed before doLogin, so the outcome reaches a FacebookLoginCallback
     * holding this object and the listener.
     */
    public void startNativeLogin (final d_2 login, final SessionHandler listener) {

        if(!login.isNativeLoginSupported()) {

            t.o("Vous devez installer l'application Facebook sur votre mobile pour pouvoir accéder à cette fonctionalité.");

        }else {
            login.setCallback(new FacebookLoginCallback(this, listener, login));
            login.doLogin();
        }
    }
}
