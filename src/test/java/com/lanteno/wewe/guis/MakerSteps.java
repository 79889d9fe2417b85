/*
 * Enters a manufacturer's data through its screens: registration, production sites, brands,
 * products, QR campaigns, lots and their draw. Most steps open a menu entry, fill a form, check
 * the saved message, return to the dashboard through home, and read the new reference back from a
 * get_*.php script with refOf or from a cell's model. Many steps call the others in order. For
 * example, scannableProduct registers the manufacturer, then makes the brand, the product and the
 * campaign, so each step needs the manufacturer logged in and the named brand or product already
 * made. The platform account is registered once per run, tracked by a static flag.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.Date;

/**
 * A manufacturer's data entered through the manufacturer's own screens. Each step starts on the
 * DashboardForm of a logged-in manufacturer and ends back on it (unless it says otherwise); it
 * returns the reference the app generated, read back from the screen's model or a get_*.php script.
 */
final class MakerSteps {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. Being a long, it makes day × DAY
     * long arithmetic, so 30 days, 2,592,000,000 ms, does not overflow an int.
     */
    static final long DAY = 86400000L;

    private MakerSteps() {
    }

    /** Registers a manufacturer through its registration form and logs it in; returns its reference. */
    static String manufacturer(String company, String mail) throws Exception {
        newCompany("FABRICANT", company, mail);
        return logInAs(mail);
    }


    /** Presses the back arrows until the dashboard shows again. */
    static void home() throws Exception {
        // At most eight back presses; if the dashboard is still not shown, waitFor fails instead
        // of looping forever.
        for (int i = 0; i < 8 && !(current() instanceof DashboardForm); i++) {
            goBack();
        }
        waitFor(DashboardForm.class);
    }

    // ------------------------------------------------------------ production sites

    /** Menu "Sites de production", (+), "IMPORTANT" notice, RegistrationForm3; returns the site's reference. */
    static String site(String design) throws Exception {
        openMenuEntry("Sites de production");
        waitFor(ProductionSiteListScreen.class);
        pressUiid("FloatingAB");
        // This answers the "IMPORTANT" notice that shows before the site form.
        answerDialog();
        waitFor(RegistrationForm3.class);
        type("Designation du site", design);
        type("Adresse", "1 rue du Port");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistré"));
        waitFor(ProductionSiteListScreen.class);
        waitForText(design);
        home();
        // The site's reference is found by its name in the list of the manufacturer's sites, so
        // site names must be unique per manufacturer.
        return refOf(ask("get_manufacturer_sites.php?ref_manuf=" + me()), design);
    }

    // ------------------------------------------------------------ brands and products

    /** Menu "Marques", (+), BrandProductsForm: names and saves a new brand; returns its reference. */
    static String brand(String design) throws Exception {
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        pressUiid("FloatingAB");
        waitFor(BrandProductsForm.class);
        type("Désignation de la Marque", design);
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistrée"));
        waitFor(BrandProductsForm.class);
        home();
        return refOf(ask("get_manuf_brands.php?ref_manuf=" + me()), design);
    }

    /** Menu "Marques", the brand's card: ends on its BrandProductsForm. */
    static void openBrand(String brand) throws Exception {
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        press(brand);
        waitFor(BrandProductsForm.class);
    }

    /** On a BrandProductsForm: presses a button (Editer, QR Codes, Lots) of the product's cell. */
    static void pressInCell(String product, String button) throws Exception {
        // A cell is found by the ArtDraft model it carries under "product", not by its visible
        // text, and the button inside it by its a() value.
        d.b.x.n cell = find(d.b.x.n.class, c -> c.r1("product") instanceof app.profile.ArtDraft
                && ((app.profile.ArtDraft) c.r1("product")).name.c().equals(product), "the cell of " + product);
        d.b.x.f pressed = (d.b.x.f) componentsIn(cell).stream()
                .filter(c -> c instanceof d.b.x.f && button.equals(((d.b.x.f) c).a())).findFirst().get();
        press(pressed);
    }

    /** The product's reference, from its cell on the current BrandProductsForm. */
    static String productRef(String product) throws Exception {
        d.b.x.n cell = find(d.b.x.n.class, c -> c.r1("product") instanceof app.profile.ArtDraft
                && ((app.profile.ArtDraft) c.r1("product")).name.c().equals(product), "the cell of " + product);
        // The reference is read from the model on the event thread.
        return onEdt(() -> ((app.profile.ArtDraft) cell.r1("product")).reference.c());
    }

    /**
     * The brand's page, (+), ProductFormPanel: a product of 33 (the default unit and category);
     * returns the product's reference.
     */
    static String product(String brand, String design) throws Exception {
        openBrand(brand);
        pressUiid("FloatingAB");
        waitFor(ProductFormPanel.class);
        type("Désignation du produit", design);
        type("Description du produit", "Description de " + design);
        type("Quantité/Contenu", "33");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("enregistré"));
        // After saving, the form stays open, so one back step returns to the brand's list, where
        // the new product's cell gives its reference.
        waitFor(ProductFormPanel.class);
        goBack();
        waitFor(BrandProductsForm.class);
        waitForText(design);
        String ref = productRef(design);
        home();
        return ref;
    }

    /** The brand's page, the product's "QR Codes": ends on ChoixSupportPanel. */
    static void openSupportChoice(String brand, String product) throws Exception {
        openBrand(brand);
        pressInCell(product, "QR Codes");
        waitFor(ChoixSupportPanel.class);
    }

    // ------------------------------------------------------------ QR campaigns and their supports

    /** Switches the toggle of the row labelled with this support name (FLYERS, FACEBOOK ...), as a tap does. */
    static void toggle(String support) throws Exception {
        java.util.List<d.b.x.n> all = components();
        // The toggle is not inside the label's own container: it is the d.b.x.k whose grandparent
        // is the label's parent, that is, in the same row.
        d.b.x.n label = all.stream().filter(c -> c instanceof d.b.x.h0 && support.equals(((d.b.x.h0) c).a())).findFirst().get();
        d.b.x.k toggle = (d.b.x.k) all.stream()
                .filter(c -> c instanceof d.b.x.k && c.getParent().getParent() == label.getParent()).findFirst().get();
        press(toggle);
    }

    /**
     * On a CampaignFormPanel: fills a campaign of 100 scans at most, running from start to end
     * (days from today), with the given supports switched on and FACEBOOK (on by default) off
     * unless asked for, then presses ENREGISTRER (callers read the app's answer).
     */
    static void fillCampaign(String title, String description, int startDay, int endDay, String... supports) throws Exception {
        type("Titre de la campagne", title);
        type("Nombre max.de scan", "100");
        type("Description ...", description);
        // Dates are today plus a number of days, so a negative startDay or endDay enters a date in
        // the past.
        pick("Date début campagne", new Date(System.currentTimeMillis() + startDay * DAY));
        pick("Date fin campagne", new Date(System.currentTimeMillis() + endDay * DAY));
        java.util.List<String> on = java.util.Arrays.asList(supports);
        // FACEBOOK starts on, so toggling it switches it off unless it was asked for. The loop
        // skips it, because toggling it again would switch it back off.
        if (!on.contains("FACEBOOK")) {
            toggle("FACEBOOK");
        }
        for (String support : supports) {
            if (!support.equals("FACEBOOK")) {
                toggle(support);
            }
        }
        press("ENREGISTRER");
    }

    /**
     * The product's "QR Codes", MEDIAS, QrPubForm (+), CampaignFormPanel: a QR campaign of the
     * product from startDay to endDay (days from today; the form takes past dates, so an ended
     * campaign is entered this way too) on the given supports; returns the QR content (the
     * reference) of the first support, which a consumer's scan sends.
     */
    static String campaign(String brand, String product, String title, int startDay, int endDay, String... supports) throws Exception {
        openSupportChoice(brand, product);
        press("MEDIAS");
        waitFor(QrPubForm.class);
        pressUiid("FloatingAB");
        waitFor(CampaignFormPanel.class);
        fillCampaign(title, "Scannez-moi", startDay, endDay, supports);
        assertTrue(answerDialog().contains("La campagne QR Pub a été enregistrée"));
        waitFor(QrPubForm.class);
        home();
        // The first support named is the one returned, so at least one support must be given.
        return supportOf(title, supports[0]);
    }

    /** A campaign running from today for 30 days; returns its first support's QR content. */
    static String campaign(String brand, String product, String title, String... supports) throws Exception {
        return campaign(brand, product, title, 0, 30, supports);
    }

    /** The QR content (reference) of a support (FLYERS, WEWE APPS ...) of one of the logged-in manufacturer's campaigns. */
    static String supportOf(String title, String support) throws Exception {
        // Expired supports are searched as well, so a campaign that has already ended is found
        // too.
        String all = ask("get_manuf_all_current_supports.php?ref_usr=" + me()) + ask("get_manuf_all_expired_supports.php?ref_usr=" + me());
        String campaign = refOf(all, title);
        // Splitting on '{' gives one piece per JSON object. The support's piece names the support
        // and the campaign's reference, but not the title, which only the campaign's own piece
        // holds; that is how the campaign itself is told apart from its supports.
        for (String entry : all.split("\\{")) {
            if (entry.contains("\"" + support + "\"") && entry.contains(campaign) && !entry.contains("\"" + title + "\"")) {
                return field(entry, "reference");
            }
        }
        throw new AssertionError("no " + support + " support of " + title + " in " + all);
    }

    /**
     * A new manufacturer (company, mail) with a brand, a product and a running campaign on FLYERS,
     * all entered through the screens; returns the FLYERS support's QR content. Ends logged in as
     * the manufacturer, on its dashboard.
     */
    static String scannableProduct(String company, String mail, String brand, String product, String title) throws Exception {
        manufacturer(company, mail);
        brand(brand);
        product(brand, product);
        return campaign(brand, product, title, "FLYERS");
    }

    /** The platform's own account, whose campaigns may have a "WEWE APPS" support (the feed's games). */
    static final String PLATFORM = "MN00000000000000000000000005", PLATFORM_MAIL = "jeux@example.org";
    private static boolean platform;

    /**
     * The platform's games: a "WEWE APPS" support (the consumers' support strip) of a running
     * campaign (title game, description "Jouez et gagnez") of product "Jeu <game>" of brand
     * "Marque <game>", entered by the platform account through its screens; returns the support's
     * QR content. Logs in as the platform account itself and ends on its dashboard.
     */
    static String gameSupport(String game) throws Exception {
        // The static flag is set only after the check below passes, so a failed registration is
        // tried again next time.
        start();
        if (!platform) {
            // The platform operator's account has a fixed reference, which no registration screen
            // can ask for: it is created by a script call (its password is mailed as for any account).
            String ref = field(post("register_manuf.php", "{\"reference\":\"" + PLATFORM + "\",\"mail\":\"" + PLATFORM_MAIL
                    + "\",\"company_name\":\"WeWe\",\"category\":\"manufacturer\",\"country\":\"France\"}"), "reference");
            // The backend must keep the requested reference. The assertion's message states the
            // order this needs: the platform account must exist before a fifth manufacturer is
            // registered.
            assertEquals("the platform account must be registered before a fifth manufacturer", PLATFORM, ref);
            platform = true;
        }
        logInAs(PLATFORM_MAIL);
        brand("Marque " + game);
        product("Marque " + game, "Jeu " + game);
        openSupportChoice("Marque " + game, "Jeu " + game);
        press("MEDIAS");
        waitFor(QrPubForm.class);
        pressUiid("FloatingAB");
        waitFor(CampaignFormPanel.class);
        // The campaign has the same form as in campaign, but with the WEWE APPS support only and
        // the games' description.
        fillCampaign(game, "Jouez et gagnez", 0, 30, "WEWE APPS");
        assertTrue(answerDialog().contains("La campagne QR Pub a été enregistrée"));
        waitFor(QrPubForm.class);
        home();
        return supportOf(game, "WEWE APPS");
    }

    // ------------------------------------------------------------ product lots and their draw

    /**
     * The product's "Lots", GameFormPage (+), GameCreationPage: a lot open from today to endDay;
     * returns the lot's reference.
     */
    static String lot(String brand, String product, String design, int endDay) throws Exception {
        openBrand(brand);
        // The product's reference is read before the lot is made, since it is what the lot's
        // reference is looked up under.
        String art = productRef(product);
        pressInCell(product, "Lots");
        waitFor(GameFormPage.class);
        pressUiid("FloatingAB");
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", design);
        type("Description du jeu", design + " à gagner");
        pick("Date de lancement", new Date());
        // A lot always starts today; only its closing day varies.
        pick("Date de clôture", new Date(System.currentTimeMillis() + endDay * DAY));
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("Le lot a été enregistré"));
        waitFor(GameFormPage.class);
        home();
        // The lot is found among the product's current games by its name, so an ended lot could
        // not be found here.
        return refOf(ask("get_store_current_games.php?ref_qr=" + art), design);
    }

    /**
     * The product's "Lots", the lot's players ("N joueurs"), LotteryScreen, "Tirage au sort":
     * ends on the WinnerForm and returns what it shows.
     */
    static String drawWinner(String brand, String product, String players) throws Exception {
        openBrand(brand);
        pressInCell(product, "Lots");
        waitFor(GameFormPage.class);
        // The players' label, such as "1 joueur", opens the lot's LotteryScreen.
        press(players);
        waitFor(LotteryScreen.class);
        press("Tirage au sort");
        waitFor(WinnerForm.class);
        // The WinnerForm's whole text is returned; callers look for the winner's name in it.
        return describe();
    }
}
