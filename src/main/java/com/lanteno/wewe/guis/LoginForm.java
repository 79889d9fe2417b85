/*
 * The constructor lays out the fields and buttons and routes login, forgotten password and
 * registration to H, while the Facebook button goes through UnActionListener to access$2800. A
 * login sends the two field texts to ServerApi.login and opens DashboardForm only on the exact
 * reply "valide".
 */
package com.lanteno.wewe.guis;

import app.profile.FacebookLogin;
import app.store.ServerApi;

/**
 * Login screen: e-mail and password, a Facebook login, and the links to the forgotten password
 * and registration screens. A valid login opens the dashboard.
 */
public class LoginForm extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.c1 emailField;
    private d.b.x.c1 passwordField;
    private d.b.x.f loginButton;
    private d.b.x.f facebookButton;
    private d.b.x.f forgotButton;
    private d.b.x.f registerButton;

    public LoginForm() {
        t2().z0(0xffffff);
        d.b.x.n1.a_2 pageLayout = new d.b.x.n1.a_2();
        pageLayout.F(0);
        H8(pageLayout);

        d.b.x.e1 toolbar = new d.b.x.e1();
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        d.b.x.h0 titleLabel = new d.b.x.h0("CONNEXION");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        emailField = new d.b.x.c1();
        emailField.N7(1);
        emailField.S7("Email");
        emailField.m6("SignInField");

        passwordField = new d.b.x.c1();
        passwordField.N7(0x10000);
        passwordField.S7("Mot de passe");
        passwordField.m6("SignInField");

        loginButton = new d.b.x.f("CONNEXION");
        loginButton.m6("submitbtn");
        facebookButton = new d.b.x.f("Connexion avec Facebook");
        facebookButton.m6("submitbtn");
        forgotButton = new d.b.x.f("Mot de passe oublié?");
        forgotButton.m6("RegisterTitle");
        registerButton = new d.b.x.f("Pas encore de compte? INSCRIPTION");
        registerButton.m6("RegisterTitle");

        d.b.x.q mainCont = d.b.x.n1.b_2.n(emailField, passwordField, loginButton, forgotButton,
                facebookButton, registerButton);
        // Both fields get the same rounded background and the same fill, so their look is set in
        // one place.
        for (d.b.x.c1 field : new d.b.x.c1[] {emailField, passwordField}) {
            d.b.x.p1.f fieldBackground = d.b.x.p1.f.J0();
            fieldBackground.V0(new d.b.x.x0(2.0f, 2, 0, 1.0f));
            field.l1().H0(fieldBackground);
            field.l1().z0(0xf3f3f3);
            field.l1().F0(255);
        }
        mainCont.N8(true);
        mainCont.m6("principal");
        R6("Center", mainCont);

        loginButton.y7(this);
        forgotButton.y7(this);
        registerButton.y7(this);
        // This button is routed to UnActionListener rather than this, so H never sees it.
        facebookButton.y7(UnActionListener.create(this));
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        Object source = ev.f();
        if (source == loginButton) {
            // ServerApi.login keeps the user in Storage and shows the server's message otherwise.
            if ("valide".equals(new ServerApi().login(emailField.a(), passwordField.a()))) {
                // A new MainScreen is passed, so its current field is still null.
                new DashboardForm(new MainScreen());
            }
        } else if (source == forgotButton) {
            new ForgotPasswordScreen().qb();
        } else if (source == registerButton) {
            new RegistrationPanel().qb();
        }
    }

    /** The Facebook button. */
    static void access$2800(LoginForm form, d.b.x.k1.a_2 ev) {
        FacebookLogin facebookLogin = new FacebookLogin();
        // The same FacebookLogin instance starts the login and is passed as its second argument.
        facebookLogin.startNativeLogin(com.codename1.social.a_2.a(), facebookLogin);
    }
}
