/*
 * Lifecycle and shared settings of the app. init loads the theme and touches each model type,
 * start picks the first screen, and stop remembers the screen on display so the next start shows
 * it again. Static fields give the server bases every screen builds its URLs from, and theme
 * serves the named pictures. The show methods each open one screen, most of them passing this
 * instance, while reverseGeocode and the product page build their request or form here directly.
 */
package com.lanteno.wewe.guis;

import app.profile.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The app's main class, started by the CN1 port (init, start, stop, destroy), and the hub the
 * screens navigate through.
 */
public class MainScreen {

    /**
     * Base of the backend scripts and of the pictures; the setting "wewe.server" overrides the
     * default, the stand-in backend on this machine.
     */
    public static String baseUrl = System.getProperty("wewe.server", "http://localhost:8087/");
    /**
     * Both are computed once when the class loads, so changing baseUrl later leaves them
     * unchanged. A picture path such as "img/x.png" is appended to adminBaseUrl, and
     * reverse_geocode.php is appended to phpBaseUrl.
     */
    public static String adminBaseUrl = baseUrl;
    public static String phpBaseUrl = baseUrl + "php/";
    /**
     * Base of the Facebook services the app calls (sign-in, Graph API "v5.0/me"); the setting
     * "wewe.facebook" overrides the default, the Facebook stand-in of the backend on this machine.
     */
    public static String facebookUrl = System.getProperty("wewe.facebook", baseUrl + "facebook/");

    /** The pictures the screens load by name. */
    public static d.b.x.u1.d_2 theme;

    /**
     * null until stop has run; start uses it to show the same screen again.
     */
    private d.b.x.y current;

    public void init(Object context) {
        try {
            theme = d.b.x.u1.d_2.open("/theme.res");
            d.b.x.u1.d_2.setGlobalResources(theme);
        } catch (IOException e) {
            // On IOException the exception is passed to d.b.m.p.b, and theme stays null.
            d.b.m.p.b(e);
        }
        // The logged-in user is kept in Storage under "wuser_infos", with every model it holds.
        d.b.t.j[] models = {new User(), new ProductCategory(), new CashRegister(), new StoreQrCode(),
            new Publication(), new Comment(), new Subcomment(), new PubLike(), new ScanRecord(),
            new Cover(), new Issuer(), new Manufacturer(), new SectorRecord(), new Caisse(),
            new CouponItem(), new ArtDraft(), new Dilemma(), new Media(), new RatingRecord(),
            new Consumer()};
        for (d.b.t.j model : models) {
            // Each instance is built only to reach its model through a(); this runs in init,
            // before start reads "wuser_infos".
            model.a().l();
        }
        // What a phone build's start-up code installs: the native side of the scanner interface
        // (Android), and the native parts this machine lacks (the stand-ins in stubs/java/standin).
        d.b.w.c_2.register(app.scanner.ScannerApi.class, app.scanner.ScannerImpl.class);
        standin.Device.init();
    }

    public void start() {
        // A restart after stop shows the remembered screen and skips the checks below.
        if (current != null) {
            current.qb();
            return;
        }
        // Anything other than "agreed", including the default returned when the key is absent,
        // shows the about page.
        if (!d.b.m.v.d("WEWE_FIRST_TIME_USR", "fisrt").equals("agreed")) {
            new AboutPage(this).qb();
        } else if (d.b.m.w.g().i("wuser_infos") != null) {
            new DashboardForm(this);
        } else {
            new LoginForm().qb();
        }
    }

    public void stop() {
        current = d.b.x.t.e0().P();
    }

    public void destroy() {
    }

    /** The picker's text, or an empty string while it still shows its placeholder prompt. */
    static String pickedDate(d.b.x.r1.k picker, String placeholder) {
        String text = picker.a();
        // A picker that still shows its placeholder text yields "", so callers need not compare
        // against the prompt themselves.
        return placeholder.equals(text) ? "" : text;
    }

    /**
     * Asks the backend for the address at the given position and keeps it in Storage under
     * "adr_infos": a Vector whose first element holds "addr", "pays", "cpostal" and "ville".
     */
    public static void reverseGeocode(com.codename1.location.Location location) {
        class GeocodeRequest extends d.b.m.f {
            Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                // The whole body is parsed into response; if this method never runs, response
                // stays null.
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }
        }
        GeocodeRequest request = new GeocodeRequest();
        request.b1(phpBaseUrl + "reverse_geocode.php");
        request.U0(true);
        request.n("lat", String.valueOf(location.a()));
        request.n("lng", String.valueOf(location.b()));
        d.b.m.s.y().t(request);
        // With no response, "adr_infos" keeps whatever it held before.
        if (request.response == null) {
            return;
        }
        Hashtable<String, String> address = new Hashtable<>();
        for (String key : new String[] {"addr", "pays", "cpostal", "ville"}) {
            Object value = request.response.get(key);
            // A missing key becomes "", so all four keys are always present.
            address.put(key, value == null ? "" : value.toString());
        }
        Vector<Hashtable<String, String>> addresses = new Vector<>();
        addresses.add(address);
        d.b.m.w.g().j("adr_infos", addresses);
    }

    /** After the about page of the first run: the terms of use. */
    public void showNext() {
        // Opens the same screen as showTerms.
        new TermsOfUsePanel(this).qb();
    }

    public void showAbout() {
        new AboutPage(this).qb();
    }

    public void showTerms() {
        new TermsOfUsePanel(this).qb();
    }

    public void showPrivacy() {
        new PrivacyScreen(this).qb();
    }

    public void showLegalNotice() {
        new LegalNoticeScreen(this).qb();
    }

    public void showChangePassword() {
        new PasswordChangeScreen(this).qb();
    }

    public void showScanner() {
        // No qb() call here or in showPartnerBrands, showDetail, showFilter, showArticle,
        // openArticle and startUpdate, unlike the other show methods.
        new QrScanController(this);
    }

    public void showStatistics() {
        new StatsScreen(this).qb();
    }

    public void showPartnerBrands() {
        new PartnersScreen(this);
    }

    public void showCustomerProfiles() {
        new ClientProfilesScreen().qb();
    }

    public void showCashDesks() {
        new CashRegisterView().qb();
    }

    /** "Nombre de scans" of the account with this reference. */
    public void showSearch(String reference) {
        new ScanCountPanel(this, reference).qb();
    }

    /** "Zones géographiques des achats". */
    public void showProduct(String reference) {
        // Overloads showProduct; the eight-argument form below builds the product page itself.
        new CityPurchasePanel(this, reference).qb();
    }

    /** "Ages des consommateurs". */
    public void showCategory(String reference) {
        new AgesView(this, reference).qb();
    }

    /** "Origines des consommateurs". */
    public void showOrder(String reference) {
        new OriginsScreen(this, reference).qb();
    }

    /** "Woweurs": the consumers of each article. */
    public void showDetail(String reference) {
        new ConsumerInfoPanel(this, reference);
    }

    /** "Avis": the consumers' reviews of each article. */
    public void showFilter(String reference) {
        new ManufacturerArticlesForm(this, reference);
    }

    /** The consumers of one article. */
    public void showArticle(String articleReference, String title) {
        new ConsumptionsScreen(this, articleReference, title);
    }

    /** The reviews of one article. */
    public void openArticle(String articleReference, String title) {
        new ProductReviewsScreen(this, articleReference, title);
    }

    /**
     * A partner brand's product, with the values ProductListForm passes: its picture, maker (the
     * brand's manufacturer), category, average note (out of 10), and its consumers and reviews;
     * the reviews open on a tap.
     */
    public void showProduct(String reference, String name, String consumers, String note, String reviews,
                            String category, String picture, String manufacturer) {
        // Captured before the new form exists, so the handler given to Z8 returns to the screen
        // that was current when this method started.
        d.b.x.y previous = d.b.x.t.e0().P();
        d.b.x.y form = new d.b.x.y(name, d.b.x.n1.b_2.s());
        d.b.x.m back = new d.b.x.m("Retour");
        form.Wa(back);
        form.Z8(e -> previous.sb());
        int size = d.b.x.t.e0().X() / 2;
        d.b.x.v placeholder = d.b.x.v.s0(d.b.x.b0.h(size, size, 0xffffff), false);
        // A square placeholder half the screen width. For reference "A12", the cache name is
        // "productA12", and picture is relative to adminBaseUrl.
        form.Q6(new d.b.x.h0(d.b.x.h1.M0(placeholder, "product" + reference, adminBaseUrl + picture)));
        form.Q6(new d.b.x.h0("Fabricant : " + manufacturer));
        form.Q6(new d.b.x.h0("Catégorie : " + category));
        // note is shown as given: "7.5" becomes "Note moyenne : 7.5/10".
        form.Q6(new d.b.x.h0("Note moyenne : " + note + "/10"));
        form.Q6(new d.b.x.h0(consumers + " consommateurs"));
        d.b.x.f reviewsButton = new d.b.x.f(reviews + " avis");
        // Opens the reviews of this product with its reference and name, the same as openArticle
        // called directly.
        reviewsButton.y7(e -> openArticle(reference, name));
        form.Q6(reviewsButton);
        form.qb();
    }

    /** The products of a partner brand. */
    public void startUpdate(String brandReference, String brand, String brandDesign) {
        new ProductListForm(this, brandReference, brand, brandDesign);
    }
}
