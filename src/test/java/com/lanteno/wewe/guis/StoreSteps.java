/*
 * Chainable set-up steps for a store account: each starts and ends on DashboardForm, so tests can
 * call them one after another. A step confirms its save by the dialog text, then reads the new
 * row's reference back from the server with ask and refOf by its design. Names must therefore be
 * unique within the list searched. Lots are reached through Profils Client and the profile's card.
 * drawWinner is the one step that ends elsewhere, and scanVoucher can end on a dialog. The helpers
 * at the end find fields by their shown text and press buttons inside the card of a given text.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * A store's set-up entered through the store's own screens. Each step starts on the DashboardForm
 * of a logged-in store account and ends back on it (unless it says otherwise), and returns the
 * reference the app's server gave what it made (read back with AppDriver.ask).
 */
final class StoreSteps {

    /**
     * Milliseconds in a day, used to turn day offsets into dates. It is a long, so startDays * DAY
     * is computed in long: 7 * DAY is 604800000.
     */
    private static final long DAY = 86400000L;

    private StoreSteps() {
    }

    /**
     * Registers a store "Chez &lt;name&gt;" (mail &lt;name&gt;@example.org) through its registration form
     * and logs in on its own phone (logInAs); ends on its DashboardForm and
     * returns the store's reference.
     */
    static String newStore(String name) throws Exception {
        String mail = name + "@example.org";
        // The store registers under the role label "COMMERÇANT", with "Chez " + name as the
        // company shown.
        newCompany("COMMERÇANT", "Chez " + name, mail);
        return logInAs(mail);
    }

    /** The code printed on a client profile's QR at a cash register, as a consumer's phone reads it. */
    static String storeQr(String profile, String cashRegister) {
        // Profile and register references joined by "|". Tests also scan a bare profile reference.
        return profile + "|" + cashRegister;
    }

    /** Dashboard FAB (+) → CategoryPage: name and description, saved; returns the category's reference. */
    static String category(String design, String description) throws Exception {
        pressIcon('\ue145');
        waitFor(CategoryPage.class);
        type("Catégorie", design);
        type("Description", description);
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("La catégorie a été enregistrée"));
        goBack();
        waitFor(DashboardForm.class);
        // The new category is found by its design among the store's categories, me() giving the
        // logged-in store's reference.
        return refOf(ask("get_store_cats.php?ref_store=" + me()), design);
    }

    /**
     * Dashboard category tile → CategoryPage (+) → OfferEditPage: name, price and description,
     * saved; returns the product's reference.
     */
    static String product(String category, String design, String price, String description) throws Exception {
        pressCard(category);
        waitFor(CategoryPage.class);
        pressIcon('\ue145');
        waitFor(OfferEditPage.class);
        type("Désignation", design);
        type("Prix", price);
        // The description field is found by the text it shows and replaced through retype, unlike
        // the labelled fields filled with type.
        retype("Description du produit...", description);
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("L'article a été enregistré"));
        goBack();
        waitFor(CategoryPage.class);
        goBack();
        waitFor(DashboardForm.class);
        String products = ask("get_selected_store_products.php?ref_store=" + me());
        // The reply is cut at its "resultat" key before refOf searches it, so only matches from
        // that key on count.
        return refOf(products.substring(products.indexOf("\"resultat\"")), design);
    }

    /** Menu Caisses → CashRegisterView (+) → DeleteRegisterDialog, saved; returns the register's reference. */
    static String cashRegister(String design, String description) throws Exception {
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        pressIcon('\ue145');
        waitFor(DeleteRegisterDialog.class);
        type("Designation", design);
        type("Description", description);
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("La caisse a été enregistrée"));
        // Unlike category, the save returns to the list by itself. Waiting for the design makes
        // sure the new row is listed before leaving.
        waitFor(CashRegisterView.class);
        waitForText(design);
        goBack();
        waitFor(DashboardForm.class);
        return refOf(ask("get_store_caisse.php?ref_store=" + me()), design);
    }

    /**
     * Menu Profils Client → ClientProfilesScreen (+) → ClientProfileScreen: the purchase bracket
     * min..max, saved; returns the profile's reference.
     */
    static String clientProfile(String design, String description, String min, String max) throws Exception {
        openClientProfiles();
        pressIcon('\ue145');
        waitFor(ClientProfileScreen.class);
        type("Designation", design);
        type("Achat minimum", min);
        type("Achat maximum", max);
        type("Description", description);
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Le profil client a été enregistré"));
        waitFor(ClientProfilesScreen.class);
        waitForText(design);
        goBack();
        waitFor(DashboardForm.class);
        return refOf(ask("get_store_qr.php?ref_store=" + me()), design);
    }

    /** Opens menu Profils Client; ends on ClientProfilesScreen. */
    static void openClientProfiles() throws Exception {
        openMenuEntry("Profils Client");
        waitFor(ClientProfilesScreen.class);
    }

    /** From ClientProfilesScreen, the gift icon of the profile's card; ends on its LotsForm. */
    static void openLots(String profile) throws Exception {
        // Searches the card holding the profile's name. With two profiles of the same name, the
        // first card found is used.
        pressInCard(profile, b -> b.O6() instanceof d.b.x.x && "\ue82d".equals(((d.b.x.x) b.O6()).getText()), "the gift icon");
        waitFor(LotsForm.class);
    }

    /**
     * Profils Client → the profile's gift icon → LotsForm (+) → GameCreationPage: a lot running from
     * startDays to endDays (days from today), saved; returns the lot's reference.
     */
    static String lot(String profile, String design, String description, int startDays, int endDays) throws Exception {
        openClientProfiles();
        openLots(profile);
        pressIcon('\ue145');
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", design);
        type("Description du jeu", description);
        // The dates are set on the components directly rather than typed.
        setLotDates(startDays, endDays);
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Le lot a été enregistré"));
        waitFor(LotsForm.class);
        waitForText(design);
        goBack();
        waitFor(ClientProfilesScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        // Two reads: the profile's reference by its design, then the lot by design among that
        // profile's current games.
        String profileRef = refOf(ask("get_store_qr.php?ref_store=" + me()), profile);
        return refOf(ask("get_store_current_games.php?ref_qr=" + profileRef), design);
    }

    /** On GameCreationPage: the launch and closing dates, days from today. */
    static void setLotDates(int startDays, int endDays) throws Exception {
        // Collects the d.b.x.r1.k components in the order components() gives them. The first gets
        // the start, the second the end, so the page must hold at least two.
        List<d.b.x.r1.k> dates = new ArrayList<>();
        for (d.b.x.n c : components()) {
            if (c instanceof d.b.x.r1.k) {
                dates.add((d.b.x.r1.k) c);
            }
        }
        onEdt(() -> {
            // currentTimeMillis plus startDays * DAY: -1 gives this same time of day yesterday.
            dates.get(0).J8(new Date(System.currentTimeMillis() + startDays * DAY));
            dates.get(1).J8(new Date(System.currentTimeMillis() + endDays * DAY));
            return null;
        });
    }

    /**
     * Profils Client → the profile's gift icon → LotsForm → the lot's "N joueurs" →
     * ConsumerListScreen → Tirage au sort; ENDS ON the WinnerForm and returns what it shows.
     */
    static String drawWinner(String profile, String lot) throws Exception {
        openClientProfiles();
        openLots(profile);
        // Matches the button whose trimmed a() text is a number then "joueur" or "joueurs", e.g.
        // "0 joueur" or "2 joueurs".
        pressInCard(lot, b -> b.a() != null && b.a().trim().matches("\\d+ joueurs?"), "the players button");
        waitFor(ConsumerListScreen.class);
        press("Tirage au sort");
        waitFor(WinnerForm.class);
        return describe();
    }

    /**
     * Dashboard header "Bon d'achat" with the camera reading the code; returns what the app shows
     * (the IssuerScanPanel, or the dialog for an unknown code); ends back on the DashboardForm, or
     * on that dialog for an unknown code.
     */
    static String scanVoucher(String code) throws Exception {
        // The code is set in the wewe.scan property only for the press and the wait. finally
        // clears it even when the wait fails, so it never carries over to a later scan.
        System.setProperty("wewe.scan", code);
        try {
            press("Bon d'achat");
            // Either outcome ends the wait. && binds tighter than ||, so the "Désolé" text test
            // applies only to the d.b.x.s case.
            waitUntil(() -> current() instanceof IssuerScanPanel || current() instanceof d.b.x.s && describe().contains("Désolé"),
                    "the voucher or the unknown-code dialog");
        } finally {
            System.clearProperty("wewe.scan");
        }
        if (current() instanceof IssuerScanPanel) {
            // The panel can show before its content, so the voucher text is awaited before it is
            // read.
            waitUntil(() -> describe().contains("BON D'ACHAT\n"), "the voucher");
            String shown = describe();
            // This press must bring back DashboardForm, which the next wait checks.
            pressIcon('\ue85c');
            waitFor(DashboardForm.class);
            return shown;
        }
        // For an unknown code the dialog stays open, and its text is returned.
        return describe();
    }

    // ------------------------------------------------------------ helpers of these steps

    /** Replaces the text of the field that shows the given text. */
    static void retype(String shown, String text) throws Exception {
        // Takes the d.b.x.a1 whose a() equals the given text exactly, untrimmed.
        d.b.x.a1 field = find(d.b.x.a1.class, f -> shown.equals(f.a()), "field " + shown);
        onEdt(() -> {
            field.u(text);
            return null;
        });
    }

    /**
     * Presses the button matching in the card (the nearest enclosing container holding such a
     * button) of the text shown, trimmed.
     */
    static void pressInCard(String cardText, Predicate<d.b.x.f> button, String what) throws Exception {
        // One-element array, so the lambda can hand back the button it found. Each poll searches
        // the whole screen again.
        d.b.x.f[] found = new d.b.x.f[1];
        waitUntil(() -> (found[0] = buttonInCard(cardText, button)) != null, what + " in the card " + cardText);
        press(found[0]);
    }

    private static d.b.x.f buttonInCard(String cardText, Predicate<d.b.x.f> button) throws Exception {
        for (d.b.x.n c : components()) {
            // Only components whose trimmed text equals cardText are card anchors. Those without
            // text are skipped.
            if (text(c) == null || !cardText.equals(text(c).trim())) {
                continue;
            }
            // Climbs from the anchor through its parents and returns the first matching button in
            // the nearest container holding one. A wider container is reached only when the closer
            // ones hold none. With no match at all, the next anchor is tried.
            for (d.b.x.q p = onEdt(c::getParent); p != null; p = onEdt(p::getParent)) {
                for (d.b.x.n b : componentsIn(p)) {
                    if (b instanceof d.b.x.f && button.test((d.b.x.f) b)) {
                        return (d.b.x.f) b;
                    }
                }
            }
        }
        // null keeps the waitUntil in pressInCard polling until a button appears or it times out.
        return null;
    }
}
