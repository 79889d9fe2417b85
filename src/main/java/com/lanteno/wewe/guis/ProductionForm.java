/*
 * Builds an input screen for one production batch of the given draft. It holds production and
 * expiry date and time pickers, quantity, cost and sale price fields, a site chooser and a submit
 * button. While the constructor runs, it calls fetchSites, which posts the stored user's reference
 * to get_sites.php and returns the map that the request's G0 stored. The constructor then fills
 * the chooser from that map's "reponse" list. The submit button is passed to y7 with this form
 * only when at least one site came back. H compares each event's source with the submit and back
 * buttons: submit packs every field into an AddressRecord for ServerApi.addBatch, and back calls
 * sb on the screen captured at construction.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.User;
import app.records.AddressRecord;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class ProductionForm extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * This field is set before the constructor body runs, so it holds whatever d.b.x.t.e0().P()
     * returned when this form was created. The back branch of H calls sb on that object, not on
     * the screen current at click time.
     */
    d.b.x.y parentScreen = d.b.x.t.e0().P();
   private String userRef;
   private String productName;
   private User userInfos;
   private d.b.x.h0 titleBar;
   private d.b.x.m backButton;
   private d.b.x.r1.k productionDatePicker;
   private d.b.x.r1.k expiryDatePicker;
   private d.b.x.r1.k productionTimePicker;
   private d.b.x.r1.k expiryTimePicker;
   private d.b.x.c1 quantityField;
   private d.b.x.c1 costPriceField;
   private d.b.x.c1 salePriceField;
   private d.b.x.r1.k siteChooser;
   private d.b.x.f submitButton;
   private ArrayList sites;

    public ProductionForm(ArtDraft artProfile) {
        // Both strings are copied from the draft once, and H puts them into the submitted record.
        // Later changes to artProfile do not reach userRef or productName.
        this.userRef = artProfile.reference.c();
        this.productName = artProfile.name.c();
        // The value read under the key "wuser_infos" is cast to User. fetchSites later reads
        // userInfos.reference, so this must be a non-null User before the constructor reaches the
        // site request.
        userInfos = (User) d.b.m.w.g().i("wuser_infos");
        d.b.x.p1.g styleTitre = y2().g("Title");
        new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        this.titleBar = new d.b.x.h0(artProfile.name.c());
        this.titleBar.m6("TbTitle");
        toolbar.ea(this.titleBar);
        d.b.x.w fontelloFont;
        fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        int gap = d.b.x.t.e0().s(4.0F);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", fontelloFont, 16777215, gap, gap);
        styleTitre.N0(0);
        this.backButton = new d.b.x.m(null, backIcon);
        toolbar.p9(this.backButton);
        Wa(this.backButton);

        // Passes this form to Z8; the form implements the b_2 interface whose H method handles the
        // button events.
        Z8(this);
        t2().z0( 0xffffff );

        H8(new d.b.x.n1.a_2());

        d.b.f.q infoLabel = new d.b.f.q("Production de " + artProfile.name.c(), "abtsubTitle");
        infoLabel.W8().i0(4);
        this.productionDatePicker = new d.b.x.r1.k();
        this.productionDatePicker.m6("Picker");
        this.productionDatePicker.O8(1);
        // Both date pickers share this one formatter with pattern dd/MM/yyyy; the time pickers
        // below get no formatter.
        d.b.n.f simpleDateFormat = new d.b.n.f("dd/MM/yyyy");
        this.productionDatePicker.L8(simpleDateFormat);

        this.productionDatePicker.u("Date de production");
        this.expiryDatePicker = new d.b.x.r1.k();
        this.expiryDatePicker.m6("Picker");
        this.expiryDatePicker.O8(1);
        this.expiryDatePicker.L8(simpleDateFormat);
        this.expiryDatePicker.u("Date d'expiration");

        this.productionTimePicker = new d.b.x.r1.k();
        this.productionTimePicker.m6("Picker");
        this.productionTimePicker.O8(2);
        this.productionTimePicker.u("Heure de production");
        this.productionTimePicker.m6("SignInField");

        this.expiryTimePicker = new d.b.x.r1.k();
        this.expiryTimePicker.m6("Picker");
        this.expiryTimePicker.O8(2);
        this.expiryTimePicker.u("Heure d'expiration");
        this.expiryTimePicker.m6("SignInField");

        this.quantityField = new d.b.x.c1();
        this.quantityField.S7("Quantité produit");
        this.quantityField.N7(2);
        this.quantityField.m6("SignInField");
        this.quantityField.f7().m6("SignInHint");

        this.costPriceField = new d.b.x.c1();
        this.costPriceField.S7("Prix revient/unité");
        this.costPriceField.N7(2);
        this.costPriceField.m6("SignInField");
        this.costPriceField.f7().m6("SignInHint");

        this.salePriceField = new d.b.x.c1();
        this.salePriceField.S7("Prix vente/unité");
        this.salePriceField.N7(2);
        this.salePriceField.m6("SignInField");
        this.salePriceField.f7().m6("SignInHint");

        this.siteChooser = new d.b.x.r1.k();
        this.siteChooser.m6("Picker");
        this.siteChooser.O8(4);

        this.submitButton = new d.b.x.f("ENREGISTRER");
        this.submitButton.m6("connectbtn");

        d.b.x.p1.g styfl = this.L9().l1();
        styfl.k1((byte)0,(byte)0,(byte)0,(byte)0);
        styfl.B1((byte)0,(byte)0,(byte)0,(byte)0);
        styfl.j1(toolbar.a2());

        // This single border object is given to all nine style objects built below, so every field
        // and the button refer to the same instance.
        d.b.x.x0 lineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        // Despite their names, these locals belong, in order, to costPriceField, quantityField,
        // salePriceField, productionDatePicker, expiryDatePicker, productionTimePicker,
        // expiryTimePicker, siteChooser and submitButton. Check the right-hand side before editing
        // one.
        d.b.x.p1.g measurementInputStyle = this.costPriceField.l1();
        d.b.x.p1.g measureSelectorStyle = this.quantityField.l1();
        d.b.x.p1.g searchInputStyle = this.salePriceField.l1();
        d.b.x.p1.g nutritionalFiltersStyle = this.productionDatePicker.l1();
        d.b.x.p1.g priceRangeStyle = this.expiryDatePicker.l1();
        d.b.x.p1.g characteristicsStyle = this.productionTimePicker.l1();
        d.b.x.p1.g configPricingTableStyle = this.expiryTimePicker.l1();
        d.b.x.p1.g selectListStyle = this.siteChooser.l1();
        d.b.x.p1.g generateButtonStyle = this.submitButton.l1();

        // Each component's style gets the result of a separate J0 call with identical W0(0), X0(0)
        // and V0(lineBorder) settings. Only the submit button's style differs: it uses 0xf7cb48
        // instead of 0xf3f3f3 and adds N0(552).
        d.b.x.p1.f firstGradientStyle = d.b.x.p1.f.J0();
        firstGradientStyle.W0(0);
        firstGradientStyle.X0(0);
        firstGradientStyle.V0(lineBorder);

        measurementInputStyle.H0(firstGradientStyle);
        measurementInputStyle.z0(0xf3f3f3);

        measurementInputStyle.F0(255);

        d.b.x.p1.f secondaryGradientStyle = d.b.x.p1.f.J0();
        secondaryGradientStyle.W0(0);
        secondaryGradientStyle.X0(0);
        secondaryGradientStyle.V0(lineBorder);

        searchInputStyle.H0(secondaryGradientStyle);
        searchInputStyle.z0(0xf3f3f3);

        searchInputStyle.F0(255);

        d.b.x.p1.f tertiaryGradientStyle = d.b.x.p1.f.J0();
        tertiaryGradientStyle.W0(0);
        tertiaryGradientStyle.X0(0);
        tertiaryGradientStyle.V0(lineBorder);

        measureSelectorStyle.H0(tertiaryGradientStyle);
        measureSelectorStyle.z0(0xf3f3f3);

        measureSelectorStyle.F0(255);

        d.b.x.p1.f quaternaryGradientStyle = d.b.x.p1.f.J0();
        quaternaryGradientStyle.W0(0);
        quaternaryGradientStyle.X0(0);
        quaternaryGradientStyle.V0(lineBorder);

        nutritionalFiltersStyle.H0(quaternaryGradientStyle);
        nutritionalFiltersStyle.z0(0xf3f3f3);

        nutritionalFiltersStyle.F0(255);

        d.b.x.p1.f quinaryGradientStyle = d.b.x.p1.f.J0();
        quinaryGradientStyle.W0(0);
        quinaryGradientStyle.X0(0);
        quinaryGradientStyle.V0(lineBorder);

        priceRangeStyle.H0(quinaryGradientStyle);
        priceRangeStyle.z0(0xf3f3f3);
        priceRangeStyle.F0(255);

        d.b.x.p1.f senaryGradientStyle = d.b.x.p1.f.J0();
        senaryGradientStyle.W0(0);
        senaryGradientStyle.X0(0);
        senaryGradientStyle.V0(lineBorder);

        characteristicsStyle.H0(senaryGradientStyle);
        characteristicsStyle.z0(0xf3f3f3);

        characteristicsStyle.F0(255);

        d.b.x.p1.f septenaryGradientStyle = d.b.x.p1.f.J0();
        septenaryGradientStyle.W0(0);
        septenaryGradientStyle.X0(0);
        septenaryGradientStyle.V0(lineBorder);

        configPricingTableStyle.H0(septenaryGradientStyle);
        configPricingTableStyle.z0(0xf3f3f3);
        configPricingTableStyle.F0(255);

        d.b.x.p1.f octonaryGradientStyle = d.b.x.p1.f.J0();
        octonaryGradientStyle.W0(0);
        octonaryGradientStyle.X0(0);
        octonaryGradientStyle.V0(lineBorder);

        selectListStyle.H0(octonaryGradientStyle);
        selectListStyle.z0(0xf3f3f3);
        selectListStyle.F0(255);

        d.b.x.p1.f nonaryGradientStyle = d.b.x.p1.f.J0();
        nonaryGradientStyle.W0(0);
        nonaryGradientStyle.X0(0);
        nonaryGradientStyle.V0(lineBorder);

        generateButtonStyle.H0(nonaryGradientStyle);
        generateButtonStyle.z0(0xf7cb48);
        generateButtonStyle.N0(552);
        generateButtonStyle.F0(255);

        // Components are passed to n in this sequence, which pairs each date with its time
        // (production first, then expiry). This differs from the order in which the fields are
        // declared and created.
        d.b.x.q recipeForm = d.b.x.n1.b_2.n(
                infoLabel,
                this.productionDatePicker,
                this.productionTimePicker,
                this.expiryDatePicker,
                this.expiryTimePicker,
                this.quantityField,
                this.costPriceField,
                this.salePriceField,
                this.siteChooser,
                this.submitButton
        );

        recipeForm.N8(true);

        recipeForm.Y5(false);

        recipeForm.m6("principal");
        d.b.x.p1.g containerStyle = recipeForm.l1();

        containerStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        containerStyle.j1(toolbar.a2() + 10);
        this.R6("Center", recipeForm);

        // fetchSites returns the request's sites field after handing the request to d.b.m.s.y().t.
        // If G0 has not stored a map by then, the result is null.
        Map<String,Object> responseData = this.fetchSites();

        // A null map makes get throw NullPointerException, which is caught here so that sites
        // becomes an empty list. A map with no "reponse" entry instead leaves sites null, and the
        // checks below also treat that as empty.
        try {
            this.sites = (ArrayList) responseData.get("reponse");
        } catch (NullPointerException e) {
            this.sites = new ArrayList<>();
        }

        // The length is 0 when sites is null, so this allocation cannot throw. The array is filled
        // and used only in the non-empty branch.
        String[] siteNames = new String[this.sites == null ? 0 : this.sites.size()];

        if (this.sites == null || this.sites.size() == 0) {
            // Set a placeholder entry if no site is available
            this.siteChooser.N8(new String[]{"Aucun site disponible"});
        } else {
            // Convert sites ArrayList to String array for the picker
            for (int i = 0; i < this.sites.size(); i++) {
                // Each element is cast directly to String and kept in list order; for example, a
                // "reponse" list of two names gives a two-entry chooser.
                Object site = this.sites.get(i);
                siteNames[i] = (String)site;
            }
            this.siteChooser.N8(siteNames);
        }

        // This repeats the emptiness test from above. With zero sites, the chooser keeps only its
        // placeholder entry and gets no u label.
        if (this.sites != null && this.sites.size() != 0) {
            // Saving is only enabled when sites are available
            this.siteChooser.u("Site de production");
            this.submitButton.y7(this);
        }

    }

   Map<String, Object> fetchSites() {
        // The local request's sites field starts null and is set only by G0, so both failure
        // callbacks leave it null.
        class SitesRequest extends d.b.m.f {
            public Map<String, Object> sites;
            SitesRequest(ProductionForm parentForm) {

            }

            @Override
            protected void G0(InputStream inputStream) throws IOException {
                d.b.m.n json = new d.b.m.n();
                // Wraps the raw stream in a UTF-8 reader and stores the result of json.s as the
                // map; the constructor looks up "reponse" in it.
                this.sites = json.s(new InputStreamReader(inputStream, "UTF-8"));
            }

            @Override
            protected void e0(int statusCode, String errorMessage) {
                // Status 400 gets a fixed connection-problem dialog. Any other status shows the
                // code and message; for example, 500 with message X shows "500: X". The dialog
                // results are ignored here, unlike in f0.
                if (statusCode == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION",
                            "Impossible d'établir la connexion avec le serveur.",
                            "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", statusCode + ": " + errorMessage,
                            "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception error) {
                // Here the dialog's boolean result chooses the branch: true calls
                // d.b.x.t.e0().F(), and false calls I0 on this request.
                boolean shouldRetry = d.b.x.s.pc("PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer");

                if (shouldRetry) {
                    d.b.x.t.e0().F();
                } else {
                    this.I0();
                }
            }
        }

        SitesRequest request = new SitesRequest(this);
        // The endpoint is MainScreen.phpBaseUrl followed by get_sites.php, so changing that base
        // value also redirects this call.
        request.b1(MainScreen.phpBaseUrl + "get_sites.php");
        request.U0(true);
        // Sends the stored user's reference from userInfos as ref_manuf, not the draft's reference
        // kept in userRef.
        request.n("ref_manuf", userInfos.reference.c());
        d.b.m.s.y().t(request);

        // Whatever sites holds once t returns is passed back; it stays null if G0 was not called,
        // for example after e0 or f0.
        return request.sites;
    }


    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event before the source check, including events from components
        // other than the two buttons.
        evt.b();
        Object comp = evt.f();
        // Sources are matched by identity against the fields, so only these exact button instances
        // select a branch.
        if (comp == this.submitButton) {
            // The record is built by position: an empty string, userRef, productName, another
            // empty string, the chosen site, then production date and time, expiry date and time,
            // quantity, cost price and sale price. Dates go through MainScreen.pickedDate with the
            // picker and its label, while times and text fields pass a() unchanged.
            AddressRecord adrsRecord = new AddressRecord("",userRef,productName,"",this.siteChooser.a(),
                    MainScreen.pickedDate(this.productionDatePicker, "Date de production"),
                    this.productionTimePicker.a(),
                    MainScreen.pickedDate(this.expiryDatePicker, "Date d'expiration"),
                    this.expiryTimePicker.a(),
                    this.quantityField.a(),
                    this.costPriceField.a(),
                    this.salePriceField.a());
            // Each submission creates a new ServerApi that the form does not keep; the record is
            // only handed to addBatch.
            ServerApi serverReq = new ServerApi();

            serverReq.addBatch(adrsRecord);

        } else if (comp == this.backButton) {
            this.parentScreen.sb();
        }

    }

}
