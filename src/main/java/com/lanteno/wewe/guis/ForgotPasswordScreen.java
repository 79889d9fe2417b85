/*
 * Screen that asks for an e-mail address and posts it to the server's request_user_mdp.php
 * endpoint. The constructor builds a toolbar with a back button, then a title row, a description,
 * the email field and a CONTINUER button, and registers the screen as that button's listener. H
 * either returns to parentPanel or builds a fresh anonymous request. The request's callbacks parse
 * the reply into a Map and show its "reponse" entry, or report HTTP errors and connection failures
 * in dialogs.
 */
package com.lanteno.wewe.guis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class ForgotPasswordScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    d.b.x.y parentPanel = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;

    private d.b.x.a1 descriptionLabel;
    private d.b.x.c1 emailField;
    private d.b.x.f submitButton;

    public ForgotPasswordScreen() {

        t2().z0((0xffffff));
        d.b.x.n1.a_2 pageLayout = new d.b.x.n1.a_2();
        pageLayout.F(0);
        H8(pageLayout);

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        titleLabel=new d.b.x.h0("MOT DE PASSE OUBLIE ?");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        d.b.x.w iconFont = d.b.x.w.E("fontello","fontello.ttf");
        int fsize = d.b.x.t.e0().s(4.0f);
        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, fsize, fsize);
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);

        d.b.x.f forgotButton = new d.b.x.f("Mot de passe oublié?");
        // A label holding a single space is placed before forgotButton in the same row.
        String gmailTxt = " ";
        d.b.x.q forgotCont = d.b.x.n1.e_2.u(new d.b.x.h0(gmailTxt),forgotButton);
        forgotButton.m6("RegisterTitle");

        d.b.x.n titleCont = d.b.x.q.w7(new d.b.x.n1.a_2(1),forgotCont,"Center");
        titleCont.m6("LoginTitleContainer");


        descriptionLabel = new d.b.x.a1("Veuillez saisir votre adresse e-mail pour retrouver votre compte.");
        descriptionLabel.T7(225);
        descriptionLabel.R7(true);
        descriptionLabel.Y5(false);
        descriptionLabel.m6("StepDescription");


        emailField = new d.b.x.c1();
        emailField.N7(1);
        emailField.S7("Email");
        emailField.m6("SignInField");
        emailField.f7().m6("SignInHint");

        submitButton = new d.b.x.f();
        submitButton.u("CONTINUER");
        submitButton.m6("submitbtn");

        d.b.x.x0 rt = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        d.b.x.p1.g emailStyle = emailField.l1();
        d.b.x.p1.g submitStyle = submitButton.l1();

        d.b.x.p1.f emailBg= d.b.x.p1.f.J0();
        emailBg.W0(0);
        emailBg.X0(0);
        emailBg.V0(rt);
        emailStyle.H0(emailBg);
        emailStyle.z0(0xf3f3f3);
        emailStyle.F0(255);

        d.b.x.p1.f submitBg= d.b.x.p1.f.J0();
        submitBg.W0(0);
        submitBg.X0(0);
        submitBg.V0(rt);
        submitStyle.H0(submitBg);
        submitStyle.z0(0xf7cb48);
        submitStyle.F0(255);

        d.b.x.q mainCont=  d.b.x.n1.b_2.n(titleCont, descriptionLabel,emailField,submitButton);
        mainCont.N8(true);
        mainCont.Y5(false);
        mainCont.m6("principal");
        d.b.x.p1.g mainStyle = mainCont.l1();
        mainStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mainStyle.j1(toolbar.a2()+30);


        R6("Center",mainCont);
        // H serves both the back button and this button, and tells them apart by the event source.
        submitButton.y7(this);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        Object bt = ev.f();
        if (bt == backButton) {
            parentPanel.sb();
        }
        else if (bt == submitButton) {
            // Each press builds a new request object. Its initializer creates a d.b.f.g and keeps
            // the result of S6() in dialog, which C0 calls q9() on before showing the reply.
            d.b.m.f q=new d.b.m.f(){
                Map response;
                d.b.f.g connection;
                d.b.x.s dialog;
                {
                    connection =new d.b.f.g();
                    dialog=connection.S6();
                }
                @Override
                protected void C0() {
                    dialog.q9();
                    // Reads response, which is assigned only in G0, so it depends on G0 having run
                    // first; the "reponse" value is cast to String and shown with a single OK
                    // button.
                    d.b.x.s.pc("", (String) response.get("reponse"),"OK",null);

                }
                @Override
                protected void G0(InputStream is) throws IOException{
                    InputStreamReader in = new InputStreamReader(is);
                    d.b.m.n parser = new d.b.m.n();
                    response = parser.s(in);


                }

                @Override
                protected void e0(int responseCode, String responseMessage) {
                    // A 400 status shows a fixed connection message; any other status shows the
                    // code and the message, for example "500: Internal Server Error".
                    if(responseCode == 400){
                        d.b.x.s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler", "Réessayer") ;
                    }else
                        d.b.x.s.pc("Error",responseCode+": "+responseMessage, "Retry", "Cancel");

                }
                @Override
                protected void f0(Exception err) {
                    // When pc returns true, d.b.x.t.e0().F() runs; when it returns false, I0() is
                    // invoked on this same request.
                    if(d.b.x.s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet","Quitter", "Réessayer")){
                        d.b.x.t.e0().F();
                    }
                    else I0();
                }
            };
            // The URL is MainScreen.phpBaseUrl followed by request_user_mdp.php, and the email
            // field's text is sent as the umail parameter.
            q.b1(MainScreen.phpBaseUrl + "request_user_mdp.php");
            q.U0(true);
            q.n("umail", emailField.a());

            d.b.m.s.y().t(q);
        }
    }
}
