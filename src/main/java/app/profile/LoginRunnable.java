/*
 * Finishes a Facebook login by sending the handler's token, name, url and id, along with the
 * native login object, to the ServerApi held by the FacebookLogin that owns the callback.
 */
package app.profile;

import com.codename1.social.d_2;

import d.b.f.t;

final class LoginRunnable implements Runnable {
    private final FacebookLoginCallback callback;
    private final SessionHandler listener;
    private final d_2 nativeLogin;

    private LoginRunnable(FacebookLoginCallback callback, SessionHandler sessionHandler,
                          d_2 nativeLogin) {
        this.callback = callback;
        this.listener = sessionHandler;
        this.nativeLogin = nativeLogin;
    }

    public static Runnable create(FacebookLoginCallback callback, SessionHandler sessionHandler,
                                  d_2 nativeLogin) {
        return new LoginRunnable(callback, sessionHandler, nativeLogin);
    }

    @Override
    public void run() {
        // With FacebookLogin as the handler, these four values are its parsed id, first name, last
        // name and email, in that order; a missing handler or token ends at t.o with a message.
        if(this.listener != null && this.listener.getToken() != null){
            this.callback.facebookLogin.serverApi.loginWithFacebook(this.listener.getToken()
                , this.listener.getName(), this.listener.getUrl(), this.listener.getId()
                , this.nativeLogin
            );
        }else{
            t.o("Désolé, Nimbo ne peut pas réaliser la connexion avec votre compte Facebook.");
        }
    }
}
