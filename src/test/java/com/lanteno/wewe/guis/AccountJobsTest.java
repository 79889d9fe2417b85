/*
 * Drives the app end to end through AppDriver's static helpers. Each test starts from a fresh
 * launch or from a registration made through the screens, presses and types as a user does, then
 * checks what the screens, the stored "wuser_infos" user or a backend reply hold. The backend and
 * its data folder are started once per JVM, so accounts persist from one test to the next, and
 * each test registers mail addresses of its own. stored and position read the logged-in user on
 * the EDT after logInAs has put it there.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

/**
 * Account jobs: registration in the three roles, the invitation, the information pages, the push
 * token and the deletion of an account.
 */
public class AccountJobsTest {

    // ------------------------------------------------------------ steps of these jobs

    static Date yearsAgo(int years) {
        // Counts years of 366 days, so the date lies a little further back than the calendar
        // years: 30 gives 10,980 days, about three weeks past 30 years, and 17 gives 6,222 days,
        // still short of 18 years. The 366L keeps the product a long, since 30 years reach
        // 948,672,000,000 ms, far beyond int.
        return new Date(System.currentTimeMillis() - years * 366L * 24 * 3600 * 1000);
    }

    /** Values of the stored user, joined by " / ". */
    @SafeVarargs
    static String stored(java.util.function.Function<app.profile.User, d.b.t.h<String, app.profile.User>>... keys) throws Exception {
        app.profile.User user = onEdt(() -> (app.profile.User) d.b.m.w.g().i("wuser_infos"));
        StringBuilder out = new StringBuilder();
        for (java.util.function.Function<app.profile.User, d.b.t.h<String, app.profile.User>> key : keys) {
            // The separator is added only once something has been appended, so three keys give "a
            // / b / c"; each value is read with c() from the field that its key function picks.
            out.append(out.length() == 0 ? "" : " / ").append(key.apply(user).c());
        }
        return out.toString();
    }

    /** The stored user's position: latitude (pos_y), longitude (pos_x). */
    static String position() throws Exception {
        app.profile.User user = onEdt(() -> (app.profile.User) d.b.m.w.g().i("wuser_infos"));
        // Latitude first, then longitude, split by one space, the form the company tests expect.
        return user.posY.c() + " " + user.posX.c();
    }

    // ------------------------------------------------------------ jobs

    /** Pseudo, contacts, civility, identity; the account is created and the welcome shows. */
    @Test
    public void consumerRegistersInFourSteps() throws Exception {
        // false keeps the terms already accepted, and the test then expects the login screen.
        launch(false);
        waitFor(LoginForm.class);
        press("Pas encore de compte? INSCRIPTION");
        waitFor(RegistrationPanel.class);
        press("WOWEUR");
        waitFor(RegisterScreen.class);
        type("Pseudo", "zoe");
        pressFab();
        waitFor(RegisterForm.class);
        type("Adresse Email", "zoe@example.org");
        type("Téléphone", "0601020304");
        pressFab();
        waitFor(AccountInfoScreen.class);
        pick("Genre", "Femme");
        pick("Date de naissance", yearsAgo(30));
        pressFab();
        waitFor(RegistrationFormPage.class);
        type("Nom", "Martin");
        type("Prénom", "Zoé");
        pick("Pays", "France");
        press("TERMINER");
        // The confirmation dialog must name the mail the account was made with; answerDialog also
        // closes it.
        String reply = answerDialog();
        assertTrue(reply, reply.contains("zoe@example.org"));
        waitFor(WelcomeForm.class);
        // launch inside logInAs clears the stored user, so the values checked below are the ones
        // the login stored, not the registration.
        logInAs("zoe@example.org");
        assertEquals("zoe / Martin / Zoé / Femme / France", stored(u -> u.pseudo, u -> u.lastName, u -> u.firstName,
                u -> u.gender, u -> u.country));
    }

    /** The registration's checks: a pseudo or an e-mail already taken, and an age under 18, stop the steps. */
    @Test
    public void registrationRefusesATakenPseudoOrEmailAndUnder18() throws Exception {
        // Registers this account first, so its pseudo (the mail's local part) and its mail are
        // already taken when the screens below try them.
        newConsumer("yann@example.org");
        launch(false);
        waitFor(LoginForm.class);
        press("Pas encore de compte? INSCRIPTION");
        waitFor(RegistrationPanel.class);
        press("WOWEUR");
        waitFor(RegisterScreen.class);
        type("Pseudo", "yann");
        pressFab();
        assertTrue(answerDialog().contains("Le pseudo yann est déjà porté"));
        // A refusal leaves the user on the same screen.
        waitFor(RegisterScreen.class);
        type("Pseudo", "yannick");
        pressFab();
        waitFor(RegisterForm.class);
        type("Adresse Email", "yann@example.org");
        type("Téléphone", "0601020304");
        pressFab();
        assertTrue(answerDialog().contains("yann@example.org est déjà associé"));
        waitFor(RegisterForm.class);
        // Only the mail is typed again; the phone entered before the refusal is still in its
        // field.
        type("Adresse Email", "yannick@example.org");
        pressFab();
        waitFor(AccountInfoScreen.class);
        pick("Genre", "Homme");
        // 17 years of 366 days are still short of 18 years, so the age check refuses this date.
        pick("Date de naissance", yearsAgo(17));
        pressFab();
        assertTrue(answerDialog().contains("au moins 18 ans"));
        waitFor(AccountInfoScreen.class);
    }

    /**
     * Signing in with Facebook for the first time opens the Facebook registration form
     * (names from Facebook); once sent, the new account is logged in through Facebook.
     */
    @Test
    public void consumerRegistersThroughFacebook() throws Exception {
        launch(false);
        waitFor(LoginForm.class);
        press("Connexion avec Facebook");
        type("Prénom", "Noa");
        type("Nom", "Petit");
        type("E-mail", "noa.fb@example.org");
        press("Se connecter");
        waitFor(RegistrationForm2.class);
        // The last name and first name must show as two whole texts in a row, each bounded by new
        // lines.
        assertTrue(describe().contains("\nPetit\nNoa\n"));
        type("Pseudo", "noa");
        type("Adresse Email", "noa.fb@example.org");
        type("Téléphone", "0639000000");
        pick("Genre", "Autre");
        pick("Date de naissance", yearsAgo(25));
        pick("Pays", "France");
        press("VALIDER");
        assertTrue(answerDialog().contains("créé"));
        waitFor(DashboardForm.class);
        assertEquals("noa / Petit / Noa / noa.fb@example.org", stored(u -> u.pseudo, u -> u.lastName, u -> u.firstName,
                u -> u.mail));
    }

    /** A manufacturer registers at its position, with a sector and a currency. */
    @Test
    public void manufacturerRegistersWithSectorAndCurrency() throws Exception {
        newCompany("FABRICANT", "Jus Lumen", "lumen@example.org");
        logInAs("lumen@example.org");
        // newCompany never enters the category, sector code or city, so these come from what
        // registration stored.
        assertEquals("manufacturer / Jus Lumen / Boissons / € / bois / New York", stored(u -> u.category,
                u -> u.companyName, u -> u.sector, u -> u.symbolCurrency, u -> u.sectorCode, u -> u.city));
        // The simulator location that newCompany turned on during registration, read back as
        // latitude and longitude.
        assertEquals("40.714353 -74.005973", position());
    }

    /** A store registers at its position, with a sector and a currency. */
    @Test
    public void storeRegistersWithSectorAndCurrency() throws Exception {
        newCompany("COMMERÇANT", "Cave Lumen", "cave@example.org");
        logInAs("cave@example.org");
        assertEquals("store / Cave Lumen / Boissons / € / bois / New York", stored(u -> u.category,
                u -> u.companyName, u -> u.sector, u -> u.symbolCurrency, u -> u.sectorCode, u -> u.city));
        assertEquals("40.714353 -74.005973", position());
    }

    /** From the welcome screen after registering, the invitation goes to the share sheet. */
    @Test
    public void welcomeInvitesContacts() throws Exception {
        newCompany("FABRICANT", "Savons Iris", "iris@example.org");
        // The predicate b -> true takes the first such component on the screen.
        d.b.f.n invite = find(d.b.f.n.class, b -> true, "the invite button");
        assertTrue(invite.getTextToShare().contains("Téléchargez l’application WeWe"));
        press("Inviter des contacts");
        d.b.x.j0<?> services = find(d.b.x.j0.class, l -> true, "the share sheet");
        String offered = onEdt(() -> {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < services.getModel().getSize(); i++) {
                out.append(services.getModel().getItemAt(i)).append(' ');
            }
            return out.toString();
        });
        // Each item is followed by a space, hence the trailing one.
        assertEquals("SMS Email Facebook ", offered);
    }

    /** The about, terms, privacy and legal-notice pages from the menu, each closed by back. */
    @Test
    @SuppressWarnings("unchecked")
    public void menuShowsAboutTermsPrivacyAndLegalNotice() throws Exception {
        newConsumer("lea@example.org");
        logInAs("lea@example.org");
        // Each row holds the menu entry, the screen it opens, and a text that screen must show.
        Object[][] pages = {{"A propos de WEWE", AboutPage.class, "HISTORIQUE DU PROJET"},
                {"Conditions d'utilisation", TermsOfUsePanel.class, "Conditions générales d’utilisation"},
                {"Confidentialité", PrivacyScreen.class, "confidentialité"}, {"Mentions légales", LegalNoticeScreen.class, "légales"}};
        for (Object[] page : pages) {
            waitFor(DashboardForm.class);
            openMenuEntry((String) page[0]);
            waitFor((Class<? extends d.b.x.y>) page[1]);
            // The new lines on both sides mean the text must be a whole shown text with another
            // text after it; a text that merely contains it does not match.
            waitUntil(() -> describe().contains("\n" + page[2] + "\n"), (String) page[2]);
            // goBack waits for another screen; the next pass through the loop checks that it is
            // the dashboard.
            goBack();
        }
        waitFor(DashboardForm.class);
    }

    /** At login, each role's account gets this device's push token. */
    @Test
    public void loginSendsTheDevicePushToken() throws Exception {
        newConsumer("player.tok@example.org");
        newCompany("COMMERÇANT", "Tok store", "store.tok@example.org");
        newCompany("FABRICANT", "Tok manuf", "manuf.tok@example.org");
        // Each mail is built from the role plus the same suffix used in the registrations above.
        for (String role : new String[] {"player", "store", "manuf"}) {
            String mail = role + ".tok@example.org";
            logInAs(mail);
            // The backend's login script answers with the account's record, whose pushToken must
            // hold what the app sent at login.
            String stored = field(post("wewe_login2.php?umail=" + mail + "&upwd=" + mailedPassword(mail), ""), "pushToken");
            assertFalse(stored.isEmpty());
            // The expected value is read on the EDT from d.b.u.a_2.d().
            assertEquals(onEdt(() -> d.b.u.a_2.d()), stored);
        }
    }

    /**
     * Registers an account of the role (player, store or manuf) through the app, logs in, deletes
     * the account from its profile screen and checks that the login screen is back and the account gone.
     */
    static void deleteAccount(String role, Class<? extends d.b.x.y> profile) throws Exception {
        String mail = role + ".del@example.org";
        // "player" registers a consumer; any other role registers a company, a store for "store"
        // and a manufacturer otherwise.
        if (role.equals("player")) {
            newConsumer(mail);
        } else {
            newCompany(role.equals("store") ? "COMMERÇANT" : "FABRICANT", "Del " + role, mail);
        }
        logInAs(mail);
        openMenuEntry("Mon profil");
        waitFor(profile);
        press("Supprimer mon compte");
        // The confirmation dialog must warn that deletion is final before its "Supprimer" button
        // is pressed.
        waitFor(d.b.x.s.class);
        assertTrue(describe().contains("sera supprimé définitivement"));
        press("Supprimer");
        waitFor(LoginForm.class);
        assertNull(onEdt(() -> d.b.m.w.g().i("wuser_infos")));
        logIn(mail, mailedPassword(mail));
        // The old mailed password no longer logs in; the dialog must say the password is wrong.
        assertTrue(answerDialog().contains("mot de passe incorrect"));
    }

    /** A consumer deletes their account. */
    @Test
    public void consumerDeletesTheAccount() throws Exception {
        deleteAccount("player", ProfileScreen.class);
    }

    /** A store deletes its account. */
    @Test
    public void storeDeletesTheAccount() throws Exception {
        deleteAccount("store", StoreProfileForm.class);
    }

    /** A manufacturer deletes its account. */
    @Test
    public void manufacturerDeletesTheAccount() throws Exception {
        deleteAccount("manuf", ProfileForm.class);
    }

}
