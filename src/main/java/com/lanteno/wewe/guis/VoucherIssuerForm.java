/*
 * Builds an issuer editing screen entirely in its constructor: every input is seeded from the
 * Issuer passed in and styled alike, then a country list is requested through fetchCountries
 * before the picker is filled. The static access$ methods each take a form and its model:
 * access$2800 writes the inputs back into the model, access$2300 opens a 512 by 512
 * ImageEditorForm, and access$2900 stores a new logo. Whether the server is called depends on the
 * model's reference: addIssuer runs only while it is empty, uploadIssuerImage only once it is not.
 * H reacts to the back button by calling sb() on the form captured when this one was built.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;
import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

/**
 * Form that edits the fields of an Issuer and sends them through ServerApi. It also
 * receives its own events, but only the back button does anything.
 */
public class VoucherIssuerForm extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * Each form owns its own ServerApi instance, and the static handlers reach it through
     * form.controller rather than creating one.
     */
    ServerApi controller = new ServerApi();

    /**
     * Evaluated as the object is built, before the constructor body runs, so it holds whatever
     * e0().P() returned at that moment, and H later calls sb() on that same object.
     */
    d.b.x.y parentForm = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    d.b.x.r1.k countryPicker;
    d.b.x.c1 postalCodeField;
    d.b.x.a1 addressArea;
    d.b.x.c1 issuerField;
    d.b.x.c1 emailField;
    d.b.x.c1 phoneField;
    d.b.x.c1 websiteField;
    d.b.x.a1 descriptionArea;
    private d.b.x.f submitButton;
    /**
     * Raw list set once in the constructor: the server's "reponse" entry, an empty list when the
     * reply is null, or null when the reply lacks that entry.
     */
    private ArrayList countries;



    public VoucherIssuerForm(Issuer profileForm) {

        User sessionUser = (User) d.b.m.w.g().i("wuser_infos");

        //Top Toolbar
        d.b.x.e1 header = new d.b.x.e1(true);
        lb(header);

        header.m6("barre_menu");

        header.l1().F0(255);
        header.l1().z0(0x010329);

        titleLabel = new d.b.x.h0("Emetteurs de Bons d'Achat");
        titleLabel.m6("TbTitle");
        header.ea(titleLabel);

        d.b.x.p1.g s = y2().g("CTitle");
        d.b.x.w fnt = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x backImage = d.b.x.x.i0("\ue862", fnt, 0xFFFFFF, iconSize, iconSize);
        int sizeDp = d.b.x.t.e0().s(11.0F);
        d.b.x.x.i0("\ue82d", fnt, 0xF7CB48, sizeDp, sizeDp);

        s.N0(0);

        d.b.x.x.l0('\ue5d2', s, 4.0F);
        backButton = new d.b.x.m(null, backImage);

        header.p9(backButton);
        Wa(backButton);
        Z8(this);

        t2().z0(0xFFFFFF);

        H8(new d.b.x.n1.b_2(2));

        N8(true);

        Y5(false);

        d.b.x.f btnMoveCamera = new d.b.x.f("", "CTitle");
        d.b.x.f btnLeft = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(btnMoveCamera, '\ue92b', 5.0F);
        d.b.x.x.w0(btnLeft, '\ue5ca', 5.0F);

        d.b.f.e_2.c8('\ue145').m6("FloatingAB");

        d.b.f.m tf = new d.b.f.m(profileForm.getLogo()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                // Limite la taille préférée de l'aperçu
                d.b.x.l1.b_2 size = super.k0();
                // Math.min keeps the smaller value, so with a() at 600 and s(38.0F) at 300 the
                // size is set to 300, while a smaller a() is left as it is.
                size.c(Math.min(size.a(), d.b.x.t.e0().s(38.0F)));
                return size;
            }
        };
        tf.z7((byte) 33);

        d.b.x.n spacer = d.b.x.n1.b_2.n(new d.b.x.h0(""));
        d.b.x.n imageLayer = d.b.x.n1.e_2.u(tf, d.b.x.n1.a_2.G(spacer));
        imageLayer.m6("SignInField");

        d.b.f.e_2 action = d.b.f.e_2.c8('\ue3b6');
        action.m6("FloatingABP");
        d.b.x.p1.g floatingActionButtonSty = action.l1();
        floatingActionButtonSty.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Plain arithmetic on the two components: with imageLayer.a2() at 200 and spacer.a2() at
        // 40 this passes 220, and imageLayerStyle below receives the same half, 20.
        floatingActionButtonSty.j1(imageLayer.a2() + spacer.a2() / 2);

        d.b.x.p1.g imageLayerStyle = imageLayer.l1();
        imageLayerStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        imageLayerStyle.u1(spacer.a2() / 2);

        d.b.x.p1.g contentStyle = L9().l1();
        contentStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        contentStyle.u1(150);
        contentStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // The header's a2() plus 10, e.g. 130 for a header of 120, so this depends on the header
        // created at the top of the constructor.
        contentStyle.j1(header.a2() + 10);

        d.b.x.q layout = d.b.x.n1.e_2.u(imageLayer, d.b.x.n1.c_2.t(action.b8(new d.b.x.q(), 3, 0)));

        // The listener is given the form, the model and the preview tf, the same three values
        // access$2300 takes besides the event.
        action.y7(ItemActionListener8.create(this, profileForm, tf));

        countryPicker = new d.b.x.r1.k();
        countryPicker.m6("Picker");
        countryPicker.O8(4);


        // Each input is seeded with the c() value of the matching Issuer property, and access$2800
        // later writes each input's a() value back through that property's k().
        postalCodeField = new d.b.x.c1(profileForm.postalCode.c());
        postalCodeField.S7("Code Postal");
        postalCodeField.m6("SignInField");
        postalCodeField.f7().m6("SignInHint");


        addressArea = new d.b.x.a1(profileForm.address.c());
        addressArea.m6("TxArea");
        addressArea.U7(2);
        addressArea.T7(500);
        addressArea.R7(true);
        addressArea.Y5(false);
        addressArea.S7("Adresse");
        addressArea.f7().m6("SignInHint");


        issuerField = new d.b.x.c1(profileForm.name.c());
        issuerField.S7("Entité émettrice");
        issuerField.m6("SignInField");
        issuerField.f7().m6("SignInHint");

        emailField = new d.b.x.c1(profileForm.email.c());
        emailField.N7(1);
        emailField.S7("Email");
        emailField.m6("SignInField");
        emailField.f7().m6("SignInHint");

        phoneField = new d.b.x.c1(profileForm.phone.c());
        phoneField.N7(3);
        phoneField.N7(2);
        phoneField.T7(15);
        phoneField.S7("Téléphone");
        phoneField.m6("SignInField");
        phoneField.f7().m6("SignInHint");

        websiteField = new d.b.x.c1(profileForm.website.c());
        websiteField.N7(4);
        websiteField.T7(500);
        websiteField.S7("Site Web");
        websiteField.m6("SignInField");
        websiteField.f7().m6("SignInHint");


        descriptionArea = new d.b.x.a1(profileForm.description.c());
        descriptionArea.m6("TxArea");
        descriptionArea.U7(2);
        descriptionArea.T7(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        descriptionArea.S7("Description");
        descriptionArea.f7().m6("SignInHint");

        submitButton = new d.b.x.f();
        submitButton.u("Enregistrer");
        submitButton.m6("submitbtn");
        // A single instance is shared by all nine borders below, the eight inputs and the submit
        // button.
        d.b.x.x0 roundedBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.g issuerFieldStyle = issuerField.l1();
        d.b.x.p1.g postalCodeFieldStyle = postalCodeField.l1();
        d.b.x.p1.g emailFieldStyle = emailField.l1();
        d.b.x.p1.g phoneFieldStyle = phoneField.l1();
        d.b.x.p1.g websiteFieldStyle = websiteField.l1();
        d.b.x.p1.g addressAreaStyle = addressArea.l1();
        d.b.x.p1.g descriptionAreaStyle = descriptionArea.l1();
        d.b.x.p1.g countryPickerStyle = countryPicker.l1();

        // Set styles for each field
        d.b.x.p1.f issuerBorder = d.b.x.p1.f.J0();
        issuerBorder.W0(0);
        issuerBorder.X0(0);
        issuerBorder.V0(roundedBorder);
        issuerFieldStyle.H0(issuerBorder);
        issuerFieldStyle.z0(0xF3F3F3);
        issuerFieldStyle.F0(255);

        d.b.x.p1.f postalCodeBorder = d.b.x.p1.f.J0();
        postalCodeBorder.W0(0);
        postalCodeBorder.X0(0);
        postalCodeBorder.V0(roundedBorder);
        postalCodeFieldStyle.H0(postalCodeBorder);
        postalCodeFieldStyle.z0(0xF3F3F3);
        postalCodeFieldStyle.F0(255);

        d.b.x.p1.f emailBorder = d.b.x.p1.f.J0();
        emailBorder.W0(0);
        emailBorder.X0(0);
        emailBorder.V0(roundedBorder);
        emailFieldStyle.H0(emailBorder);
        emailFieldStyle.z0(0xF3F3F3);
        emailFieldStyle.F0(255);

        d.b.x.p1.f phoneBorder = d.b.x.p1.f.J0();
        phoneBorder.W0(0);
        phoneBorder.X0(0);
        phoneBorder.V0(roundedBorder);
        phoneFieldStyle.H0(phoneBorder);
        phoneFieldStyle.z0(0xF3F3F3);
        phoneFieldStyle.F0(255);

        d.b.x.p1.f websiteBorder = d.b.x.p1.f.J0();
        websiteBorder.W0(0);
        websiteBorder.X0(0);
        websiteBorder.V0(roundedBorder);
        websiteFieldStyle.H0(websiteBorder);
        websiteFieldStyle.z0(0xF3F3F3);
        websiteFieldStyle.F0(255);

        d.b.x.p1.f addressBorder = d.b.x.p1.f.J0();
        addressBorder.W0(0);
        addressBorder.X0(0);
        addressBorder.V0(roundedBorder);
        addressAreaStyle.H0(addressBorder);
        addressAreaStyle.z0(0xF3F3F3);
        addressAreaStyle.F0(255);

        d.b.x.p1.f descriptionBorder = d.b.x.p1.f.J0();
        descriptionBorder.W0(0);
        descriptionBorder.X0(0);
        descriptionBorder.V0(roundedBorder);
        descriptionAreaStyle.H0(descriptionBorder);
        descriptionAreaStyle.z0(0xF3F3F3);
        descriptionAreaStyle.F0(255);

        d.b.x.p1.f pickerBorder = d.b.x.p1.f.J0();
        pickerBorder.W0(0);
        pickerBorder.X0(0);
        pickerBorder.V0(roundedBorder);
        countryPickerStyle.H0(pickerBorder);
        countryPickerStyle.z0(0xF3F3F3);
        countryPickerStyle.F0(255);

        d.b.x.p1.g submitButtonStyle = submitButton.l1();
        d.b.x.p1.f submitBorder = d.b.x.p1.f.J0();
        submitBorder.W0(0);
        submitBorder.X0(0);
        submitBorder.V0(roundedBorder);
        submitButtonStyle.H0(submitBorder);
        submitButtonStyle.z0(0xF7CB48);
        submitButtonStyle.F0(255);


        // Unlike the image action, this listener is given only the form and the model, the same
        // two values access$2800 takes besides the event.
        submitButton.y7(ItemActionListener.create(this, profileForm));

        Q6(d.b.x.n1.b_2.n(
                        layout,

                        issuerField,
                        descriptionArea,
                        countryPicker,
                        phoneField,
                        postalCodeField,
                        emailField,
                        websiteField,
                        addressArea,
                        new d.b.x.h0("\n"),

                        submitButton));

        // On tente la connexion
        Map<String, Object> response = fetchCountries();
        try {
            // If fetchCountries returned null, get throws NullPointerException and the catch
            // leaves an empty list; if the map lacks a "reponse" key, Map.get returns null and
            // countries stays null, which the checks below treat as empty too.
            countries = (ArrayList) response.get("reponse");
        } catch (NullPointerException e) {
            countries = new ArrayList<>();
        }

        // On initialise le tableau de String
        String[] countriesName = new String[countries == null ? 0 : countries.size()];

        // Both empty cases end here, so the picker receives the single string "Aucun pays
        // disponible"; with three names, for example, the array has length 3 and is filled index
        // by index before N8 receives it.
        if (countries == null || countries.size() == 0) {
            countryPicker.N8("Aucun pays disponible");
        } else {
            for (int i = 0; i < countries.size(); i++) {
                // Each element is cast to String, so an element of any other type in the server
                // list makes this cast throw ClassCastException inside the constructor.
                countriesName[i] = (String) countries.get(i);
            }
            countryPicker.N8(countriesName);
        }

        // Runs after either branch, so the model's country is handed to the picker whether real
        // options or the placeholder were set.
        countryPicker.u(profileForm.country.c());
    }

    /**
     * The crop is fixed at 512 by 512 and is titled with the name value the model held when the
     * form was built. It is not read from the edited field.
     */
    static void access$2300(VoucherIssuerForm form, Issuer profileForm, d.b.f.m tf, d.b.x.k1.a_2 evt) {
        // The editor starts from the model's current logo, and ResultHandler is given the same
        // form, model and preview that access$2900 takes.
        new ImageEditorForm(512, 512, profileForm.name.c(), profileForm.getLogo(),
                ResultHandler.create(form, profileForm, tf)).qb();
    }

    /**
     * Reads the eight inputs straight from form's fields, so it needs a fully built form; the
     * model is overwritten even when no request follows, e.g. with a non-empty reference the edits
     * stay only in memory and nothing is sent from here.
     */
    static void access$2800(VoucherIssuerForm form, Issuer profileForm, d.b.x.k1.a_2 evt) {
        // Recopie des champs saisis dans le modèle
        profileForm.country.k(form.countryPicker.a());
        profileForm.name.k(form.issuerField.a());
        profileForm.postalCode.k(form.postalCodeField.a());
        profileForm.email.k(form.emailField.a());
        profileForm.phone.k(form.phoneField.a());
        profileForm.description.k(form.descriptionArea.a());
        profileForm.address.k(form.addressArea.a());
        profileForm.website.k(form.websiteField.a());
        // Création uniquement si l'émetteur n'a pas encore d'identifiant
        if (profileForm.reference.c().isEmpty()) {
            form.controller.addIssuer(profileForm);
        }
    }

    /**
     * Stores the image in the model first, then refreshes the preview. For a new issuer nothing is
     * sent here, so the image goes out with addIssuer on submit.
     */
    static void access$2900(VoucherIssuerForm form, Issuer profileForm, d.b.f.m tf, d.b.x.b0 image) {
        profileForm.setLogo(image);
        tf.y0();
        tf.r(image);
        // Mise à jour immédiate si l'émetteur existe déjà
        if (!profileForm.reference.c().isEmpty()) {
            form.controller.uploadIssuerImage(profileForm);
        }
    }



    /**
     * Declares a local request class, sets it up with a URL built from MainScreen.phpBaseUrl,
     * hands it to d.b.m.s.y().t and returns whatever its response field holds afterwards; the
     * constructor reads that value immediately.
     */
    Map<String, Object> fetchCountries() {
        // Définition de la classe interne ConnectionRequest
        class CountriesLoader extends d.b.m.f {
            /**
             * Left null unless G0 runs, and fetchCountries returns it unchanged, so a failed
             * request reaches the constructor as null and ends as an empty country list.
             */
            public Map<String, Object> response;

            /**
             * The stream is decoded as UTF-8 before parsing, and the resulting Map replaces
             * response; the constructor then looks up its "reponse" entry.
             */
            @Override
            protected void G0(InputStream input) throws IOException {
                // Création d'un lecteur de données JSON
                d.b.m.n jsonp = new d.b.m.n();

                // Analyse de la réponse JSON et stockage dans une Map
                response = jsonp.s(new InputStreamReader(input, "UTF-8"));
            }

            /**
             * Handles status codes: 400 gets the fixed connection message, while any other code
             * shows the code and message joined, e.g. 500 with "Internal" displays "500:
             * Internal".
             */
            @Override
            protected void e0(int errorCode, String message) {
                // Gestion des erreurs de connexion
                if (errorCode == 400) {
                    // Affichage d'un message d'erreur en cas de mauvaise connexion
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    // Affichage d'un message d'erreur générique avec le code d'erreur et le message
                    d.b.x.s.pc("Error", errorCode + ": " + message, "Retry", "Cancel");
                }
            }

            /**
             * Unlike e0, this receives an exception rather than a status code, and it is the only
             * handler here that branches on the dialog's result.
             */
            @Override
            protected void f0(Exception err) {
                // Afficher un message d'erreur en cas d'exception lors de la requête
                if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    // L'utilisateur a choisi de quitter
                    d.b.x.t.e0().F();
                } else {
                    // L'utilisateur a choisi de réessayer
                    I0();
                }
            }
        }

        //Le html qui mène vers le json qu'on veut aller chercher
        String urlServer = MainScreen.phpBaseUrl + "get_countries.php";

        // permet d'aller communiquer avec l'URL en question
        CountriesLoader c = new CountriesLoader();
        c.b1(urlServer);
        c.U0(true);

        // Envoi de la requête et attente de la réponse
        d.b.m.s.y().t(c);

        // On retourne la réponse JSON analysée
        return c.response;
    }

    /**
     * Every event goes through b() first, but only one whose f() is backButton leads to any
     * action; events from other sources are otherwise ignored.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        if (evt.f() == backButton) {
            parentForm.sb();
        }
    }

}
