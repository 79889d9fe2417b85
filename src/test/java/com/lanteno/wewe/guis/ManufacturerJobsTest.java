package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A manufacturer's jobs: dashboard counters, production sites, brands and products, batches,
 * product lots and their draw, QR campaigns and their supports, statistics, profile.
 */
public class ManufacturerJobsTest {

    /** A manufacturer account, as the manufacturer registration sends it; returns its reference. */
    static String registerManufacturer(String mail) throws Exception {
        start();
        return field(post("register_manuf.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"fab1\",\"company_name\":\"Fabrique "
                + mail.replaceAll("@.*", "") + "\",\"tagline\":\"Bon et local\",\"category\":\"manufacturer\","
                + "\"country\":\"France\",\"ville\":\"Lyon\"}"), "reference");
    }

    static String manufacturerLogsIn(String mail) throws Exception {
        String ref = registerManufacturer(mail);
        StartTest.logIn(mail, "fab1");
        waitFor(DashboardForm.class);
        return ref;
    }

    /** A brand of the manufacturer with one product, as the brand and product screens save them; returns the product. */
    static String brandWithProduct(String manuf, String brand, String product) throws Exception {
        String b = field(post("add_brand.php", "{\"seller\":\"" + manuf + "\",\"design\":\"" + brand + "\",\"comment\":\"\"}"), "reference");
        return field(post("add_manuf_art.php", "{\"seller\":\"" + manuf + "\",\"pcat\":\"" + b + "\",\"design\":\"" + product
                + "\",\"category\":\"Boissons\",\"unit\":\"cl\",\"quantity\":33}"), "reference");
    }

    /** A running QR campaign on a product with a FLYERS support; returns the support's reference. */
    static String campaignWithFlyers(String manuf, String product, String title) throws Exception {
        String pub = field(post("add_pub.php", "{\"seller\":\"" + manuf + "\",\"art\":\"" + product + "\",\"design\":\"" + title
                + "\",\"comment\":\"Scannez-moi\",\"start_date\":\"01/01/2020\",\"end_date\":\"31/12/2099\",\"max_scan\":100}"), "reference");
        return field(post("add_pub_qr.php", "{\"reference\":\"fly_" + pub + "\",\"pub\":\"" + pub + "\",\"design\":\"FLYERS\"}"), "reference");
    }

    /** A consumer scans a support (as the scanner sends it); with a note, the consumer also rates it. */
    static String consumerScans(String mail, String support, int note) throws Exception {
        StartTest.registerConsumer(mail, "pw");
        String consumer = field(ask("wewe_login2.php?umail=" + mail + "&upwd=pw"), "reference");
        post("scan_process.php?ref_usr=" + consumer + "&ref_qr=" + support + "&usr_town=Lyon", "{}");
        if (note > 0) {
            post("register_manuf_pub_rating.php", "{\"user\":\"" + consumer + "\",\"profil\":\"" + support + "\",\"note\":" + note
                    + ",\"comment\":\"Avis de " + mail + "\"}");
        }
        return consumer;
    }

    @Test
    public void dashboardShowsTheCounters() throws Exception {
        String manuf = registerManufacturer("count@example.org");
        String flyers = campaignWithFlyers(manuf, brandWithProduct(manuf, "Kola", "Kola 33"), "Promo Kola");
        consumerScans("count-a@example.org", flyers, 4);
        consumerScans("count-b@example.org", flyers, 0);
        StartTest.logIn("count@example.org", "fab1");
        waitFor(DashboardForm.class);
        waitUntil(() -> describe().contains("1\nAvis\n2\nWoweurs\n2\nScans"), "the counters");
    }

    @Test
    public void productionSiteIsAddedThenEdited() throws Exception {
        String ref = manufacturerLogsIn("sites@example.org");
        openMenuEntry("Sites de production");
        waitFor(ProductionSiteListScreen.class);
        pressUiid("FloatingAB");
        answerDialog();
        waitFor(RegistrationForm3.class);
        type("Designation du site", "Usine Nord");
        type("Adresse", "1 rue du Port");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistré"));
        waitFor(ProductionSiteListScreen.class);
        waitUntil(() -> describe().contains("Usine Nord"), "the new site in the list");
        pressUiid("SwipeableEditButtonM");
        waitFor(RegistrationForm3.class);
        type("Designation du site", "Usine Sud");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        waitFor(RegistrationForm3.class);
        goBack();
        waitFor(ProductionSiteListScreen.class);
        waitUntil(() -> describe().contains("Usine Sud"), "the edited site in the list");
        assertTrue(ask("get_manufacturer_sites.php?ref_manuf=" + ref).contains("Usine Sud"));
    }

    @Test
    public void brandIsAddedListedOpenedAndEdited() throws Exception {
        String manuf = manufacturerLogsIn("brands@example.org");
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        pressUiid("FloatingAB");
        waitFor(BrandProductsForm.class);
        type("Désignation de la Marque", "Kola");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistrée"));
        waitFor(BrandProductsForm.class);
        goBack();
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        waitUntil(() -> describe().contains("Aucun produit enregistré pour la marque Kola."), "the brand's empty product list");
        type("Désignation de la Marque", "Kola Cola");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        pickPicture(0xff0000, () -> pressUiid("FloatingABP"));
        waitFor(BrandProductsForm.class);
        waitUntil(() -> field(ask("get_manuf_brands.php?ref_manuf=" + manuf), "vphoto").equals("2"), "the new picture");
        String brands = ask("get_manuf_brands.php?ref_manuf=" + manuf);
        assertTrue(brands, brands.contains("\"design\":\"Kola Cola\""));
        assertPicture(field(brands, "str_photo"), 800, 562, 0xff0000);
    }

    @Test
    public void productIsCreatedThenEdited() throws Exception {
        String manuf = registerManufacturer("products@example.org");
        String brand = field(post("add_brand.php", "{\"seller\":\"" + manuf + "\",\"design\":\"Kola\"}"), "reference");
        StartTest.logIn("products@example.org", "fab1");
        waitFor(DashboardForm.class);
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        pressUiid("FloatingAB");
        waitFor(ProductFormPanel.class);
        type("Désignation du produit", "Kola 33");
        type("Description du produit", "Soda au kola");
        type("Quantité/Contenu", "beaucoup");
        press("ENREGISTRER");
        waitUntil(() -> describe().contains("La quantité doit être un nombre positif"), "the quantity warning");
        type("Quantité/Contenu", "33");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("enregistré"));
        waitFor(ProductFormPanel.class);
        goBack();
        waitFor(BrandProductsForm.class);
        waitUntil(() -> describe().contains("Kola 33\n33.0\nSoda au kola"), "the new product's cell");
        press("Editer");
        waitFor(ProductFormPanel.class);
        type("Quantité/Contenu", "50");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("modifications"));
        pickPicture(0x00ffff, () -> pressUiid("FloatingABP"));
        waitFor(ProductFormPanel.class);
        waitUntil(() -> field(ask("get_manuf_products.php?ref_brand=" + brand), "vphoto").equals("2"), "the new picture");
        goBack();
        waitFor(BrandProductsForm.class);
        waitUntil(() -> describe().contains("Kola 33\n50.0"), "the edited product's cell");
        String products = ask("get_manuf_products.php?ref_brand=" + brand);
        assertTrue(products, products.contains("\"quantity\":\"50\""));
        assertPicture(field(products, "str_photo"), 800, 562, 0x00ffff);
    }

    /** Logs in and opens the product's brand page, then the product's "QR Codes" choice. */
    static void openSupportChoice(String mail) throws Exception {
        StartTest.logIn(mail, "fab1");
        waitFor(DashboardForm.class);
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        press("QR Codes");
        waitFor(ChoixSupportPanel.class);
    }

    @Test
    public void supportTypeOpensProductionOrCampaigns() throws Exception {
        String manuf = registerManufacturer("support@example.org");
        brandWithProduct(manuf, "Kola", "Kola 33");
        openSupportChoice("support@example.org");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        assertTrue(describe().contains("QR Pubs Kola 33"));
        goBack();
        waitFor(ChoixSupportPanel.class);
        press("PRODUITS");
        waitFor(ProductionForm.class);
        assertTrue(describe().contains("Production de Kola 33"));
    }

    @Test
    public void productionBatchIsRecorded() throws Exception {
        String manuf = registerManufacturer("batch@example.org");
        brandWithProduct(manuf, "Kola", "Kola 33");
        post("add_manuf_site.php", "{\"seller\":\"" + manuf + "\",\"design\":\"Usine Nord\"}");
        openSupportChoice("batch@example.org");
        press("PRODUITS");
        waitFor(ProductionForm.class);
        pick("Date de production", new java.util.Date());
        pick("Date d'expiration", new java.util.Date(System.currentTimeMillis() + 90L * 86400000));
        pick("Site de production", "Usine Nord");
        type("Quantité produit", "500");
        type("Prix revient/unité", "100");
        type("Prix vente/unité", "250");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("Le lot de production de 500 « Kola 33 » a été enregistré."));
    }

    static final long DAY = 86400000L;

    @Test
    public void productLotIsCreatedThenEdited() throws Exception {
        String manuf = registerManufacturer("lots@example.org");
        String product = brandWithProduct(manuf, "Kola", "Kola 33");
        StartTest.logIn("lots@example.org", "fab1");
        waitFor(DashboardForm.class);
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        press("Lots");
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Aucun lot en cours."), "the empty lot list");
        pressUiid("FloatingAB");
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", "Un vélo");
        type("Description du jeu", "Un vélo à gagner");
        pick("Date de lancement", new java.util.Date());
        pick("Date de clôture", new java.util.Date(System.currentTimeMillis() + 30 * DAY));
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("Le lot a été enregistré"));
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Un vélo\nUn vélo à gagner"), "the new lot");
        press("Editer");
        waitFor(GameCreationPage.class);
        type("Description du jeu", "Un vélo rouge à gagner");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        waitFor(GameCreationPage.class);
        goBack();
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Un vélo\nUn vélo rouge à gagner"), "the edited lot");
        assertTrue(ask("get_store_current_games.php?ref_qr=" + product).contains("Un vélo rouge à gagner"));
    }

    @Test
    public void productLotWinnerIsDrawnAndAnnounced() throws Exception {
        String manuf = registerManufacturer("draw@example.org");
        String product = brandWithProduct(manuf, "Kola", "Kola 33");
        post("add_store_game.php", "{\"owner\":\"" + product + "\",\"seller\":\"" + manuf + "\",\"design\":\"Un vélo\",\"start_date\":\""
                + date(0) + "\",\"end_date\":\"" + date(30) + "\"}");
        String flyers = campaignWithFlyers(manuf, product, "Promo Kola");
        pushKey(consumerScans("draw-a@example.org", flyers, 0), "key-draw-a");
        pushKey(consumerScans("draw-b@example.org", flyers, 0), "key-draw-b");
        StartTest.logIn("draw@example.org", "fab1");
        waitFor(DashboardForm.class);
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        press("Lots");
        waitFor(GameFormPage.class);
        press("2 joueurs");
        waitFor(LotteryScreen.class);
        waitUntil(() -> describe().contains("draw-a") && describe().contains("draw-b"), "the players");
        press("Tirage au sort");
        waitFor(WinnerForm.class);
        String shown = describe();
        assertTrue(shown, shown.matches("(?s).*draw-[ab]\nAna Lima.*Email: draw-[ab]@example.org.*"));
        String lots = ask("get_store_current_games.php?ref_qr=" + product);
        assertTrue(lots, lots.contains("\"nbwinners\":\"1\"") && lots.contains("\"quantity\":\"0\""));
        String winner = shown.contains("draw-a\nAna") ? "draw-a" : "draw-b", other = winner.equals("draw-a") ? "draw-b" : "draw-a";
        waitUntil(() -> inbox("key-" + winner).contains("WOWINNER;Félicitations " + winner + "!\\nVous êtes l'heureux gagnant du lot: Un vélo")
                && inbox("key-" + other).contains("WOWINNER;Félicitations à " + winner + "\\nGagnant du lot: Un vélo, Sponsorisé par : Fabrique draw"),
                "the announcements");
        goBack();
        waitFor(LotteryScreen.class);
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.x.f && "Tirage au sort".equals(((d.b.x.f) c).a()) && !c.isEnabled()),
                "the draw button disabled once the lot's winner is drawn");
    }

    /** Switches the toggle of the row labelled with this support name, as a tap does. */
    static void toggle(String support) throws Exception {
        java.util.List<d.b.x.n> all = components();
        d.b.x.n label = all.stream().filter(c -> c instanceof d.b.x.h0 && support.equals(((d.b.x.h0) c).a())).findFirst().get();
        d.b.x.k toggle = (d.b.x.k) all.stream()
                .filter(c -> c instanceof d.b.x.k && c.getParent().getParent() == label.getParent()).findFirst().get();
        press(toggle);
    }

    @Test
    public void qrCampaignIsCreatedWithItsSupports() throws Exception {
        String manuf = registerManufacturer("campaign@example.org");
        String product = brandWithProduct(manuf, "Kola", "Kola 33");
        pushKey(consumerScans("campaign-a@example.org", campaignWithFlyers(manuf, product, "Promo 2020"), 0), "key-campaign-a");
        openSupportChoice("campaign@example.org");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        pressUiid("FloatingAB");
        waitFor(CampaignFormPanel.class);
        type("Titre de la campagne", "Promo Kola");
        type("Nombre max.de scan", "500");
        type("Description ...", "Scannez le flyer");
        pick("Date début campagne", new java.util.Date());
        pick("Date fin campagne", new java.util.Date(System.currentTimeMillis() + 30 * DAY));
        toggle("FACEBOOK");
        press("ENREGISTRER");
        waitUntil(() -> describe().contains("Vous devez sélectionner au moins un support de publicité."), "the support warning");
        toggle("FLYERS");
        toggle("FACEBOOK");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("La campagne QR Pub a été enregistrée"));
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola\nDu"), "the new campaign");
        String supports = ask("get_manuf_current_supports.php?ref_art=" + product);
        assertTrue(supports, supports.contains("\"reference\":\"fly_CP") && supports.contains("\"reference\":\"fb_CP")
                && supports.contains("\"max_scan\":\"500\""));
        waitUntil(() -> inbox("key-campaign-a").contains("Promo Kola;Fabrique campaign fait la publicité de ses produits Kola 33 "
                + "avec des QR CODES WeWe disponibles sur FLYERS,FACEBOOK,"), "the campaign's announcement");
    }

    @Test
    public void qrCampaignIsEditedAndItsSupportsChanged() throws Exception {
        String manuf = registerManufacturer("edit-pub@example.org");
        String product = brandWithProduct(manuf, "Kola", "Kola 33");
        String flyers = campaignWithFlyers(manuf, product, "Promo Kola");
        consumerScans("edit-pub-a@example.org", flyers, 0);
        openSupportChoice("edit-pub@example.org");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola"), "the campaign");
        pressUiid("BtnEdit2");
        waitFor(QrCampaignForm.class);
        toggle("FLYERS");
        assertTrue(answerDialog().contains("Vou ne pouvez pas supprimer le QR PUB FLYERS ayant déjà reçu des scans"));
        toggle("INSTAGRAM");
        type("Titre de la campagne", "Promo Kola été");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("modifications"));
        waitFor(QrCampaignForm.class);
        String supports = ask("get_manuf_current_supports.php?ref_art=" + product);
        assertTrue(supports, supports.contains("Promo Kola été") && supports.contains("\"reference\":\"insta_CP")
                && supports.contains("\"reference\":\"fly_CP"));
        toggle("INSTAGRAM");
        waitUntil(() -> !ask("get_manuf_current_supports.php?ref_art=" + product).contains("insta_"), "the Instagram support deleted");
        goBack();
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola été"), "the edited title in the list");
    }

    @Test
    public void productCampaignsAreListedAndOneDeleted() throws Exception {
        String manuf = registerManufacturer("list-pub@example.org");
        String product = brandWithProduct(manuf, "Kola", "Kola 33");
        campaignWithFlyers(manuf, product, "Promo Kola");
        post("add_pub.php", "{\"seller\":\"" + manuf + "\",\"art\":\"" + product + "\",\"design\":\"Promo 2021\","
                + "\"start_date\":\"01/01/2021\",\"end_date\":\"31/12/2021\",\"max_scan\":50}");
        openSupportChoice("list-pub@example.org");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola") && describe().contains("Promo 2021"), "both campaigns");
        pressUiid("BtnEdit");
        waitUntil(() -> describe().contains("Ce QR code Publicité sera supprimé définitivement!"), "the confirmation");
        press("Continuer");
        waitFor(QrPubForm.class);
        waitUntil(() -> !describe().contains("Promo Kola"), "the deleted campaign gone");
        assertTrue(describe().contains("Promo 2021\nDu\n01/01/2021\nau\n31/12/2021\nScans: 0/50"));
        assertFalse(ask("get_manuf_current_supports.php?ref_art=" + product).contains("Promo Kola"));
        assertTrue(ask("get_manuf_expired_supports.php?ref_art=" + product).contains("Promo 2021"));
    }

    /** A manufacturer with a running campaign (FLYERS scanned three times by two consumers, one review) and an ended one. */
    static void followedCampaigns(String mail) throws Exception {
        String manuf = registerManufacturer(mail);
        String kola = brandWithProduct(manuf, "Kola", "Kola 33");
        String flyers = campaignWithFlyers(manuf, kola, "Promo Kola");
        String ana = consumerScans("a-" + mail, flyers, 4);
        consumerScans("b-" + mail, flyers, 0);
        post("scan_process.php?ref_usr=" + ana + "&ref_qr=" + flyers, "{}");
        post("add_pub.php", "{\"seller\":\"" + manuf + "\",\"art\":\"" + kola + "\",\"design\":\"Promo 2021\","
                + "\"start_date\":\"01/01/2021\",\"end_date\":\"31/12/2021\",\"max_scan\":50}");
        StartTest.logIn(mail, "fab1");
        waitFor(DashboardForm.class);
        pressRow("Campagnes publicitaires");
        waitFor(CampaignPanel.class);
    }

    @Test
    public void allCampaignsAreFollowed() throws Exception {
        followedCampaigns("follow@example.org");
        waitUntil(() -> describe().contains("Promo Kola\nScannez-moi\nDu\n01/01/2020\nau\n31/12/2099\nObjectif:\n3%\n"
                + "Supports de publicité\n1 avis\n3\nFLYERS"), "the running campaign");
        assertTrue(describe().contains("Promo 2021\nDu\n01/01/2021\nau\n31/12/2021\nObjectif:\n0%"));
    }

    @Test
    public void supportScannersAreListed() throws Exception {
        followedCampaigns("scanners@example.org");
        press("3");
        waitFor(ConsumerListPanel.class);
        waitUntil(() -> describe().contains("2\na-scanners\n1\nb-scanners\nFLYERS"), "who scanned, with their scans");
    }

    @Test
    public void supportReviewsAreRead() throws Exception {
        followedCampaigns("reviews@example.org");
        press("1 avis");
        waitFor(RatingListPage.class);
        waitUntil(() -> describe().matches("(?s)RatingListPage\nParfait\n[0-9/]+, [0-9:]+\na-reviews\nAvis de a-reviews@example.org\nParfait\nQR PUB FLYERS"),
                "the support's review and its overall note");
    }

    /** Taps the middle of the component showing this text, as a finger does (cards pass it to their lead button). */
    static void tap(String text) throws Exception {
        waitUntil(() -> components().stream().anyMatch(c -> text.equals(text(c))), "a text " + text);
        d.b.x.n shown = components().stream().filter(c -> text.equals(text(c))).findFirst().get();
        d.b.x.y form = current();
        onEdt(() -> {
            int x = shown.getAbsoluteX() + shown.D2() / 2, y = shown.getAbsoluteY() + shown.A1() / 2;
            form.pointerPressed(x, y);
            form.pointerReleased(x, y);
            return null;
        });
    }

    /** A manufacturer whose product Kola 33 was scanned by two consumers (Ana twice) and rated by Ana; logged in. */
    static void productWithAudience(String mail) throws Exception {
        String manuf = registerManufacturer(mail);
        String flyers = campaignWithFlyers(manuf, brandWithProduct(manuf, "Kola", "Kola 33"), "Promo Kola");
        String ana = consumerScans("a-" + mail, flyers, 4);
        consumerScans("b-" + mail, flyers, 0);
        post("scan_process.php?ref_usr=" + ana + "&ref_qr=" + flyers + "&usr_town=Lyon", "{}");
        StartTest.logIn(mail, "fab1");
        waitFor(DashboardForm.class);
    }

    @Test
    public void articleReviewsAreRead() throws Exception {
        productWithAudience("art-reviews@example.org");
        press("Avis");
        waitUntil(() -> describe().equals("ManufacturerArticlesForm\nKola\nKola 33\n1 avis\nAVIS DES CONSOMMATEURS"), "the reviewed article");
        tap("Kola 33");
        waitUntil(() -> describe().matches("(?s)ProductReviewsScreen\n[0-9/]+\n[0-9:]+\na-art-reviews\nAvis de a-art-reviews@example.org\n_+\nKola 33"),
                "the article's review");
    }

    @Test
    public void articleConsumersAreListed() throws Exception {
        productWithAudience("art-consumers@example.org");
        press("Woweurs");
        waitUntil(() -> describe().equals("ConsumerInfoPanel\nKola\nKola 33\n2 consomamteurs\nINFOS CONSOMMATEURS"), "the article's count");
        tap("Kola 33");
        waitUntil(() -> describe().matches("(?s)ConsumptionsScreen\n2 achats\na-art-consumers\nFemme, \\d+ ans\n_+\n1 achat\nb-art-consumers\n.*"),
                "the article's consumers");
    }

    @Test
    public void productScansAreListed() throws Exception {
        productWithAudience("scans@example.org");
        press("Scans");
        waitUntil(() -> describe().matches("ManufacturerScansForm(\n[0-9/]+, [0-9:]+\n[ab]-scans){3}\nScans de codes QR Produits"), "the three scans");
    }

    /** Opens a dashboard chart entry and waits until its page (words laid out one per label) shows the text. */
    static void chart(String entry, Class<? extends d.b.x.y> page, String text) throws Exception {
        waitFor(DashboardForm.class);
        pressRow(entry);
        waitUntil(() -> page.isInstance(current()) && describe().replace('\n', ' ').contains(text), entry + ": " + text);
        goBack();
    }

    @Test
    public void chartPagesShowTheAudience() throws Exception {
        productWithAudience("charts@example.org");
        chart("Nombre de scans", ScanCountPanel.class, "Nombre total de scans : 3");
        chart("Zones géographiques des achats", CityPurchasePanel.class, "Scans par ville Lyon 3 (100%)");
        chart("Ages des consommateurs", AgesView.class, "2 consommateur(s) distinct(s) pour Fabrique charts.");
        chart("Origines des consommateurs", OriginsScreen.class, "Villes des achats (scans) Lyon 3 (100%)");
        waitFor(DashboardForm.class);
    }

    @Test
    public void profileLogoAndBackgroundAreEditedThenTheBackgroundRemoved() throws Exception {
        manufacturerLogsIn("profile@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileForm.class);
        type("Raison sociale", "Fabrique du Lac");
        type("Slogan", "Frais et local");
        typeAfter("Téléphone", "0102030405");
        typeAfter("Ville", "Annecy");
        press("Enregistrer");
        assertTrue(answerDialog().contains("mises à jour"));
        pickPicture(0x00ff00, () -> pressUiid("EditBackground"));
        waitFor(ProfileForm.class);
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=fab1"), "vcover").equals("1"), "the new background");
        pickPicture(0x0000ff, () -> pressUiid("Container"));
        waitFor(ProfileForm.class);
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=fab1"), "vlogo").equals("1"), "the new logo");
        String account = ask("wewe_login2.php?umail=profile@example.org&upwd=fab1");
        assertEquals("Fabrique du Lac|Frais et local|0102030405|Annecy", field(account, "company_name") + "|" + field(account, "tagline")
                + "|" + field(account, "phone") + "|" + field(account, "ville"));
        assertPicture(field(account, "str_cover"), 750, 295, 0x00ff00);
        assertPicture(field(account, "str_logo"), 512, 512, 0x0000ff);
        pressIcon('\ue92b');
        press("Supprimer l'image de fond");
        waitUntil(() -> describe().contains("Votre image de fond sera supprimée!"), "the confirmation");
        press("Continuer");
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=fab1"), "str_cover").isEmpty(), "the background removed");
    }
}
