/*
 * Stand-in for the native Facebook sign-in (the Facebook SDK that Codename One's FacebookConnect
 * uses on a phone through its native implementation class, FacebookConnect.implClass). Facebook is
 * an outside service that this machine does not reach, and CN1's JavaSE port has no native
 * Facebook login, so FacebookConnect.getInstance() (com.codename1.social.a_2.a()) answers this
 * class once init() has run (standin.Device.init, called by MainScreen.init, calls it, as a phone
 * build's start-up code installs the native class):
 *
 *   - isNativeLoginSupported() is true (the app otherwise asks to install the Facebook app);
 *   - doLogin() -> login(): the sign-in asks who signs in (a dialog "Connexion Facebook (simulée)":
 *     first name, last name, e-mail; "Se connecter" / "Annuler"), or takes the answer from the
 *     setting wewe.facebook.user (system property) = "first name;last name;e-mail", without the
 *     dialog. It sends them to the sign-in stand-in of this machine, <wewe.facebook>dialog/oauth.php
 *     (MainScreen.facebookUrl; the stand-in backend, FacebookStandIn.java there), which answers the
 *     person's Facebook user id and a fresh access token. The token becomes this login's
 *     AccessToken and the app's LoginCallback gets loginSuccessful(); a cancel or an error gives
 *     loginFailed(message). The app then asks the Graph API stand-in (<wewe.facebook>v5.0/me.php)
 *     for id, first_name and last_name with that token, as it asks graph.facebook.com on a phone.
 *   - getToken(), isLoggedIn(), logout() work on that token.
 *
 * Renamed framework classes used: a_2 = FacebookConnect, d_2 = Login (field callback = its
 * LoginCallback proxy; e_2 = LoginCallback: b = loginSuccessful, a = loginFailed),
 * d.b.m.AccessToken, d.b.m.f = ConnectionRequest, d.b.m.s = NetworkManager, d.b.m.n = JSONParser,
 * d.b.x.s = Dialog, d.b.x.m = Command, d.b.x.TextField, d.b.x.h0 = Label, d.b.x.q = Container.
 */
package com.codename1.social;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class FacebookStandIn extends a_2 {

    /** System property: "first name;last name;e-mail" of the person who signs in, without a dialog. */
    public static final String USER_PROPERTY = "wewe.facebook.user";

    /** Makes FacebookConnect.getInstance() answer this stand-in. */
    public static void init() {
        implClass = FacebookStandIn.class;
    }

    /** The access token of the current sign-in; null when signed out. */
    private String token;

    public FacebookStandIn() {
    }

    @Override
    public boolean isFacebookSDKSupported() {
        // This is always true, even on CN1's desktop port, where FacebookConnect without the
        // native SDK answers false. The app therefore takes the native sign-in path here.
        return true;
    }

    @Override
    public void login() {
        String[] who = askWho();
        if (who == null) {
            callback.a("Connexion annulée");
            return;
        }
        SignInRequest request = new SignInRequest();
        request.b1(com.lanteno.wewe.guis.MainScreen.facebookUrl + "dialog/oauth.php");
        request.U0(true);
        request.setFailSilently(true);
        request.setReadResponseForErrors(true);
        request.n("first_name", who[0]);
        request.n("last_name", who[1]);
        request.n("email", who[2]);
        // The request goes through t and waits, so login() blocks its caller until the sign-in
        // service answers, and the callback runs on that same thread. The Facebook SDK's login
        // instead returns at once and reports later.
        d.b.m.s.y().t(request);
        Map<String, Object> reply = request.reply;
        Object issued = reply == null ? null : reply.get("access_token");
        if (issued == null || issued.toString().isEmpty()) {
            Object error = reply == null ? null : reply.get("error");
            callback.a(error != null ? error.toString() : "le service de connexion ne répond pas");
            return;
        }
        Object expires = reply.get("expires_in");
        token = issued.toString();
        setAccessToken(new d.b.m.AccessToken(token, expires == null ? null : expires.toString()));
        callback.b();
    }

    /** First name, last name and e-mail of who signs in, or null when the sign-in is cancelled. */
    private static String[] askWho() {
        String preset = System.getProperty(USER_PROPERTY);
        if (preset != null && !preset.trim().isEmpty()) {
            String[] parts = (preset + ";;").split(";", -1);
            return new String[] {parts[0].trim(), parts[1].trim(), parts[2].trim()};
        }
        d.b.x.TextField first = new d.b.x.TextField("", "Prénom");
        d.b.x.TextField last = new d.b.x.TextField("", "Nom");
        d.b.x.TextField mail = new d.b.x.TextField("", "E-mail");
        d.b.x.q body = new d.b.x.q(new d.b.x.n1.b_2(2));
        body.Q6(new d.b.x.h0("Compte Facebook :"));
        body.Q6(first);
        body.Q6(last);
        body.Q6(mail);
        d.b.x.m ok = new d.b.x.m("Se connecter");
        d.b.x.m cancel = new d.b.x.m("Annuler");
        if (d.b.x.s.show("Connexion Facebook (simulée)", body, ok, cancel) != ok) {
            return null;
        }
        String[] who = {first.a().trim(), last.a().trim(), mail.a().trim()};
        if (who[0].isEmpty() && who[1].isEmpty() && who[2].isEmpty()) {
            return null;
        }
        return who;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isLoggedIn() {
        return token != null;
    }

    @Override
    public void logout() {
        // Only the token kept by this object is dropped, and nothing is sent to the sign-in
        // service; the Facebook SDK's logout ends its own session.
        token = null;
    }

    private static final class SignInRequest extends d.b.m.f {
        Map<String, Object> reply;

        @Override
        protected void G0(InputStream input) throws IOException {
            reply = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
        }
    }
}
