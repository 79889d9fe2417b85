/*
 * Checks the app's start against the backend: first-run pages, log in and out, refused passwords,
 * password change and the forgotten-password request. Each test creates its own consumer with a
 * distinct mail, so tests share no account. Results are read from dialogs and screens, and from
 * the app's stored values through onEdt.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** The start: first-run terms, log in, log out, password change and forgotten password. */
public class StartTest {

    @Test
    public void firstRunShowsAboutThenTermsThenLogin() throws Exception {
        // With true the first-run pages are expected, and accepting the terms must store "agreed"
        // under WEWE_FIRST_TIME_USR.
        launch(true);
        waitFor(AboutPage.class);
        press("SUIVANT");
        waitFor(TermsOfUsePanel.class);
        press("ACCEPTER");
        waitFor(LoginForm.class);
        assertEquals("agreed", onEdt(() -> d.b.m.v.d("WEWE_FIRST_TIME_USR", "")));
    }

    @Test
    public void loginReachesTheDashboardAndLogoutReturnsToLogin() throws Exception {
        String password = newConsumer("ana@example.org");
        logIn("ana@example.org", password);
        waitFor(DashboardForm.class);
        // The stored wuser_infos value must be set by logging in and cleared by logging out.
        assertNotNull(onEdt(() -> d.b.m.w.g().i("wuser_infos")));
        openMenuEntry("Déconnexion");
        waitFor(LoginForm.class);
        assertNull(onEdt(() -> d.b.m.w.g().i("wuser_infos")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        newConsumer("bea@example.org");
        logIn("bea@example.org", "wrong");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("mot de passe incorrect"));
        waitFor(LoginForm.class);
    }

    @Test
    public void passwordChangeRefusesAWrongCurrentPasswordAndTakesTheNewOneAtTheNextLogin() throws Exception {
        String password = newConsumer("carla@example.org");
        logIn("carla@example.org", password);
        waitFor(DashboardForm.class);
        openMenuEntry("Mot de passe");
        waitFor(PasswordChangeScreen.class);
        type("Mot de passe courant", "wrong");
        type("Nouveau mot de passe", "secret4");
        type("Confirmation du mot de passe", "secret4");
        press("Enregistrer les modifications");
        assertTrue(answerDialog().contains("mot de passe actuel est incorrect"));
        // Only the current password is typed again, so the new password and its confirmation from
        // the refused try must still be in the form.
        type("Mot de passe courant", password);
        press("Enregistrer les modifications");
        answerDialog();
        waitFor(LoginForm.class);
        logIn("carla@example.org", "secret4");
        waitFor(DashboardForm.class);
    }

    @Test
    public void forgottenPasswordSendsTheRequestAndShowsTheReply() throws Exception {
        String password = newConsumer("dora@example.org");
        // With false the login form is expected at once.
        launch(false);
        waitFor(LoginForm.class);
        press("Mot de passe oublié?");
        waitFor(ForgotPasswordScreen.class);
        type("Email", "dora@example.org");
        press("CONTINUER");
        assertFalse(answerDialog().isEmpty());
        // The old password must be refused after the request, which shows that the request changed
        // the account's password.
        logIn("dora@example.org", password);
        String reply = answerDialog();
        assertTrue(reply, reply.contains("mot de passe incorrect"));
        logInAs("dora@example.org");
    }
}
