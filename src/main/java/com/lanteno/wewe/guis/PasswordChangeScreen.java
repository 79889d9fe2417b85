/*
 * Builds a password-change form with a toolbar backButton, fields for the current, new and
 * confirmation passwords, and a submit button wired to H. In H, an event from backButton calls
 * sb() on parentScreen. An event from submitButton builds a request from an anonymous d.b.m.f
 * subclass and points it at a PHP endpoint chosen by the stored user's category. It adds the
 * user's reference and mail and the three field values as parameters, then passes the request to
 * d.b.m.s.y().t. The anonymous class parses the reply in G0 into a map that C0 then reads; e0 and
 * f0 show error dialogs.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class PasswordChangeScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * Initialized before the constructor body runs, so it holds what P() returns before this
     * screen is built.
     */
    d.b.x.y parentScreen = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    private d.b.x.c1 currentPasswordField;
    private d.b.x.c1 newPasswordField;
    private d.b.x.c1 confirmPasswordField;
    private d.b.x.f submitButton;
    /**
     * Read once in the constructor from the object stored under "wuser_infos"; every press of
     * submitButton in H uses that same object for the category, reference and mail.
     */
    private User userInfo;

    public PasswordChangeScreen(MainScreen ref) {
        d.b.x.q form = new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(0xff);
        tb.l1().z0(0x10329);

        titleLabel = new d.b.x.h0("MOT DE PASSE");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0f);
        d.b.x.x menuIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);

        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);

        backButton = new d.b.x.m(null, menuIcon);
        tb.p9(backButton);
        Wa(backButton);

        Z8(this);

        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        d.b.x.f accountTitle = new d.b.x.f("Changement du mot de passe");
        d.b.x.h0 emptySpace = new d.b.x.h0(" ");
        d.b.x.q boxy = d.b.x.n1.e_2.u(emptySpace, accountTitle);
        accountTitle.m6("forgotTitle");

        d.b.x.p1.g formitemStyle = accountTitle.l1();
        formitemStyle.N0(0);

        d.b.x.n m = d.b.x.q.w7(new d.b.x.n1.a_2(1), boxy, "Center");
        m.m6("LoginTitleContainer");

        currentPasswordField = new d.b.x.c1();
        currentPasswordField.N7(65536);
        currentPasswordField.m6("SignInField");
        currentPasswordField.S7("Mot de passe courant");
        currentPasswordField.f7().m6("SignInHint");

        newPasswordField = new d.b.x.c1();
        newPasswordField.N7(65536);
        newPasswordField.S7("Nouveau mot de passe");
        newPasswordField.m6("SignInField");
        newPasswordField.f7().m6("SignInHint");

        confirmPasswordField = new d.b.x.c1();
        confirmPasswordField.N7(65536);
        confirmPasswordField.S7("Confirmation du mot de passe");
        confirmPasswordField.m6("SignInField");
        confirmPasswordField.f7().m6("SignInHint");

        submitButton = new d.b.x.f();
        submitButton.u("Enregistrer les modifications");
        submitButton.m6("submitbtn");

        // This one border object goes to all four border styles, the three fields as well as the
        // button, despite its name.
        d.b.x.x0 submitButton_border = new d.b.x.x0(2.0f, 2, 0, 1.0f);

        d.b.x.p1.g currentPasswordField_style = currentPasswordField.l1();
        d.b.x.p1.g newPasswordField_style = newPasswordField.l1();
        d.b.x.p1.g confirmPasswordField_style = confirmPasswordField.l1();
        d.b.x.p1.g submitButton_style = submitButton.l1();

        d.b.x.p1.f currentPasswordField_borderStyle = d.b.x.p1.f.J0();
        currentPasswordField_borderStyle.W0(0);
        currentPasswordField_borderStyle.X0(0);
        currentPasswordField_borderStyle.V0(submitButton_border);

        currentPasswordField_style.H0(currentPasswordField_borderStyle);
        currentPasswordField_style.z0(0xf3f3f3);
        currentPasswordField_style.F0(0xff);

        d.b.x.p1.f newPasswordField_borderStyle = d.b.x.p1.f.J0();
        newPasswordField_borderStyle.W0(0);
        newPasswordField_borderStyle.X0(0);
        newPasswordField_borderStyle.V0(submitButton_border);

        newPasswordField_style.H0(newPasswordField_borderStyle);
        newPasswordField_style.z0(0xf3f3f3);
        newPasswordField_style.F0(0xff);

        d.b.x.p1.f confirmPasswordField_borderStyle = d.b.x.p1.f.J0();
        confirmPasswordField_borderStyle.W0(0);
        confirmPasswordField_borderStyle.X0(0);
        confirmPasswordField_borderStyle.V0(submitButton_border);

        confirmPasswordField_style.H0(confirmPasswordField_borderStyle);
        confirmPasswordField_style.z0(0xf3f3f3);
        confirmPasswordField_style.F0(0xff);

        d.b.x.p1.f submitButton_borderStyle = d.b.x.p1.f.J0();
        submitButton_borderStyle.W0(0);
        submitButton_borderStyle.X0(0);
        submitButton_borderStyle.V0(submitButton_border);

        submitButton_style.H0(submitButton_borderStyle);
        submitButton_style.z0(0xf7cb48);
        submitButton_style.F0(0xff);

        userInfo = (User) d.b.m.w.g().i("wuser_infos");

        d.b.x.q principal = d.b.x.n1.b_2.n(
                m,
                currentPasswordField,
                newPasswordField,
                confirmPasswordField,
                submitButton

        );

        principal.N8(true);
        principal.Y5(false);
        principal.m6("principal");

        d.b.x.p1.g principal_style =  principal.l1();
        principal_style.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // The top value is computed once at construction from the toolbar's a2() plus 10.
        principal_style.j1(tb.a2()+10);

        R6("Center", principal);

        // Only the submit button is registered here; H also tests for backButton, which was passed
        // to Wa above.
        submitButton.y7(this);

    }

    @Override
    public void H(d.b.x.k1.a_2 evt)
    {
        evt.b();
        Object source = evt.f();

        //if back button is clicked, go back to previous screen
        if(source == backButton)
        {
            parentScreen.sb();
        }

        if(source == submitButton){

            d.b.m.f data = new d.b.m.f() {
                // Assigned only in G0, while C0 reads it, so C0 relies on G0 having already parsed
                // a reply.
                Map responseMap;
                @Override
                protected void C0() {

                    String response = (String) responseMap.get("process");
                    // The "reponse" text is shown before "process" is checked, so the server's
                    // message appears for success and failure alike.
                    d.b.x.s.pc("",(String) responseMap.get("reponse"),"OK", null);

                    // Only the exact string "done" takes this branch, which passes the
                    // "wuser_infos" key to d.b.x.i.f and then builds a LoginForm and calls its qb;
                    // any other value does nothing beyond the dialog above.
                    if(response.equals("done")){
                        d.b.x.i.f("wuser_infos");
                        new LoginForm().qb();

                    }
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    // Parses the whole body with d.b.m.n().s through a reader over the stream, and
                    // the resulting Map replaces responseMap.
                    responseMap = new d.b.m.n().s(new InputStreamReader(input));
                }

                @Override
                protected void e0(int code, String msg) {
                    // Status 400 gets a fixed connection-problem message; any other code shows
                    // code and message joined, so 500 with "Server Error" gives "500: Server
                    // Error".
                    if(code == 400){
                        d.b.x.s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler", "Réessayer");
                    }else{
                        d.b.x.s.pc("Error", code + ": " + msg,"Retry","Cancel");
                    }
                }

                @Override
                protected void f0(Exception err) {
                    // If pc returns true for this dialog, whose first button reads "Quitter",
                    // d.b.x.t.e0().F() is called; otherwise I0() is called on this request object.
                    if(d.b.x.s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet","Quitter", "Réessayer")){
                        d.b.x.t.e0().F();
                    }else{
                        I0();
                    }
                }
            };

            // The endpoint depends on the category text: "consumer" gives phpBaseUrl +
            // "consumer_mdp.php", "manufacturer" gives "manuf_mdp.php" and "store" gives
            // "store_mdp.php"; String.equals makes each match exact and case-sensitive.
            if(userInfo.category.c().equals("consumer")){
                data.b1(MainScreen.phpBaseUrl + "consumer_mdp.php");
            }else if(userInfo.category.c().equals("manufacturer")) {
                data.b1(MainScreen.phpBaseUrl + "manuf_mdp.php");
            }else if(userInfo.category.c().equals("store")) {
                data.b1(MainScreen.phpBaseUrl + "store_mdp.php");
            }

            data.U0(true);
            // The parameters are the stored User's reference and mail plus the a() values of the
            // three fields, read at the moment of the event, under the keys uref, umail, upwd,
            // npwd and cpwd.
            data.n("uref",userInfo.reference.c());
            data.n("umail",userInfo.mail.c());
            data.n("upwd",currentPasswordField.a());
            data.n("npwd",newPasswordField.a());
            data.n("cpwd",confirmPasswordField.a());


            // URL and parameters are all set before the request is handed over here.
            d.b.m.s.y().t(data);

        }
    }

}
