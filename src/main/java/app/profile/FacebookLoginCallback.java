/*
 * Receives the native login outcome: a passes the failure text to t.o, while b hands the value
 * from login.getAccessToken().g() to the session handler's runAsync, together with a LoginRunnable
 * to run afterwards.
 */
package app.profile;

import com.codename1.social.d_2;
import com.codename1.social.e_2;

import d.b.f.t;

class FacebookLoginCallback extends e_2 {
   final FacebookLogin facebookLogin;

   final SessionHandler sessionHandler;

   final d_2 login;

   FacebookLoginCallback(FacebookLogin facebookLogin, SessionHandler sessionHandler, d_2 login){
      this.facebookLogin = facebookLogin;
      this.sessionHandler = sessionHandler;
      this.login =  login;
   }

   @Override
   public void a (String message) {
      t.o("Echec de la connexion -une erreur s'est produite lors de la connexion avec Facebook-: " +message);
   }

   @Override
   public void b () {
      this.sessionHandler.runAsync(this.login.getAccessToken().g(), LoginRunnable.create(this, this.sessionHandler, this.login));
   }
}
