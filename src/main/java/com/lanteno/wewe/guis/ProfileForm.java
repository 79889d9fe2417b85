/*
 * Builds a profile editing screen from a User, and keeps a second User, userInfos, read from
 * storage under "wuser_infos", as the object that saves, uploads and deletions act on. The
 * constructor lays out the header, the labelled fields and the country picker, and passes listener
 * objects to buttons, fields and user properties. It then fetches the country list and fills the
 * picker. The static helpers take the form, and sometimes the user or widgets, as arguments: some
 * copy field text into userInfos and call ServerApi, others send delete requests whose handlers
 * swap in default images. The form itself handles events in H, acting only for backButton and
 * deleteButton.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class ProfileForm
    extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * Read once when the form is built; saveProfile, the update helpers and the delete requests
     * all write into this object, and the same key is passed to d.b.x.i.f after uploads and after
     * account deletion.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    ServerApi dataService = new ServerApi();
    /**
     * Captured once at construction; both goBack and the backButton branch of H call sb on this
     * same object.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();
    private d.b.x.m backButton;
    private d.b.x.f userTitleButton;
    private d.b.x.h0 appTitle;
    private d.b.x.f saveButton;
    private d.b.x.f deleteButton;
    /**
     * Taken from the "reponse" entry of the countries reply; it ends up as an empty list or null
     * when that reply or entry is missing, as traced in the constructor.
     */
    private java.util.ArrayList countries;

    public ProfileForm(MainScreen parent,
                       User user) {
        // form constructor
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2(0));
        L8(true);
        Y5(false);

        d.b.x.w fnt_fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int m_padding = d.b.x.t.e0().s(4.0F);

        d.b.x.x backIcon = d.b.x.x.i0("\ue862", fnt_fontello, 0xffffff, m_padding, m_padding);

        d.b.x.p1.g s_Title = y2().g("Title");
        s_Title.N0(0xffffff);
        d.b.x.x.l0('\ue3c9', s_Title, 4.0F);

        backButton = new d.b.x.m(null, backIcon);
        Wa(backButton);
        Z8(this);

        d.b.x.f deleteOptionsButton = new d.b.x.f("", "CTitle");
        deleteOptionsButton.y7(SaveSiteListener.create(this));

        d.b.x.f menuButton = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(deleteOptionsButton, '\ue92b', 5.0F);
        d.b.x.x.w0(menuButton, '\ue161', 5.0F);

        userTitleButton = new d.b.x.f(backIcon);
        userTitleButton.y7(BackClickListener.create(this));
        userTitleButton.m6("UserTitle");

        d.b.x.e1 topContainer = new d.b.x.e1(true);

        this.appTitle = new d.b.x.h0("WeWe");
        this.appTitle.m6("TbTitle");

        // Edits reach both user and userInfos through ProfileFormEventRelay, as slogan edits do through
        // the listener below.
        d.b.x.c1 companyTf = new d.b.x.c1(user.companyName.c(),
                                          "Raison sociale", 5,
                                          0);
        companyTf.m6("UserTitle");
        companyTf.M6(ProfileFormEventRelay.create(this, user, companyTf));
        d.b.x.c1 sloganTf = new d.b.x.c1(user.tagline.c(), "Slogan", 5,
            0);
        sloganTf.m6("SmallUserTagline");
        sloganTf.M6(SwipeActionListener2.create(this, user, sloganTf));

        d.b.x.f editBackground = new d.b.x.f("Editer le fond", "EditBackground");
        editBackground.y7(ActionRouter.create(this, user));
        d.b.x.f container = new d.b.x.f("", user.getBadgeImage(), "Container");
        container.y7(ListActionBinder.create(this, user));
        user.logo.a(WinnerEventForwarder.create(container, user));

        d.b.x.n topContainerInner = d.b.x.n1.b_2.
                                    n(companyTf,
                sloganTf, d.b.x.n1.c_2.n(container));
        d.b.x.p1.g topContainerInnerStyle = topContainerInner.l1();
        topContainerInnerStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        topContainerInnerStyle.f1(userTitleButton.e2());

        d.b.x.n topContainerParent = d.b.x.n1.b_2.
                n(d.b.x.n1.a_2.
                  q(this.appTitle,
                    d.b.x.n1.a_2.r(null, deleteOptionsButton, null), userTitleButton),
                  topContainerInner);
        d.b.f.m topContainerBack = new d.b.f.m(user.getCover());
        topContainerBack.m6("TitleBottomSpace");
        topContainerBack.z7((byte) 33);

        if (ob()) {
            topContainerParent.z2().B1((byte) 2);
            topContainerParent.z2().A1(3);
        }
        lb(topContainer);
        topContainer.ea(d.b.x.n1.e_2.u(
                               topContainerBack,
                               d.b.x.n1.a_2.G(editBackground),
                               topContainerParent));
    	user.cover.a(ContainerHandler.create(topContainerBack, user));

        // addressField below repeats these six calls with the same values, so the two text areas
        // stay configured alike only if both are changed together.
        d.b.x.a1 descField = new d.b.x.a1(user.infos.c());
        descField.N7(0);
        descField.V7(false);
        descField.U7(1);
        descField.T7(500);
        descField.R7(true);
        descField.Y5(false);
        descField.m6("UnderlinedTf");

        d.b.x.a1 addressField = new d.b.x.a1(user.address.c());
        addressField.N7(0);
        addressField.V7(false);
        addressField.U7(1);
        addressField.T7(500);
        addressField.R7(true);
        addressField.Y5(false);
        addressField.m6("UnderlinedTf");
        
        // Prefixing "" makes a null value show as the text "null" in the field; companyTf,
        // sloganTf and the two text areas pass c() without this prefix.
        d.b.x.c1 websiteField = new d.b.x.c1("" + user.website.c(), "", 5, 0);
        websiteField.m6("UnderlinedTf");
        d.b.x.c1 postalCodeField = new d.b.x.c1("" + user.postal.c(), "", 5, 0);
        postalCodeField.m6("UnderlinedTf");
        d.b.x.c1 phoneField = new d.b.x.c1("" + user.phone.c(), "", 5, 2);
        phoneField.m6("UnderlinedTf");
        d.b.x.c1 mailField = new d.b.x.c1("" + user.mail.c(), "", 5, 0);
        mailField.m6("UnderlinedTf");
        mailField.v5(false);
        d.b.x.c1 cityField = new d.b.x.c1("" + user.city.c(), "", 5, 0);
        cityField.m6("UnderlinedTf");

        d.b.x.r1.k countryComboBox = new d.b.x.r1.k();
        countryComboBox.O8(4);
        countryComboBox.N8();
        // Shows the placeholder "Pays" when no country is stored; saveProfile treats that exact
        // text as no selection and leaves the stored country unchanged.
        if (user.country.c() == null) {
            countryComboBox.u("Pays");
        } else {
            countryComboBox.u(user.country.c());
        }

        user.country.a(BindingListener.create(countryComboBox, user));
        countryComboBox.m6("UnderlinedTf");

        d.b.x.x0 roundBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        saveButton = new d.b.x.f();
        saveButton.u("Enregistrer");
        saveButton.m6("submitbtn");

        this.deleteButton = new d.b.x.f("Supprimer mon compte ");
        this.deleteButton.m6("btndelete");
        this.deleteButton.l1().F0(0);

        d.b.x.q centerInner = d.b.x.n1.b_2.n(new d.b.x.h0("Téléphone", "TextFieldLabel"), phoneField,
                                    new d.b.x.h0("E-mail", "TextFieldLabel"), mailField,
                                                                              new d.b.x.h0("Code Postal",
            "TextFieldLabel"), postalCodeField, new d.b.x.h0("Adresse", "TextFieldLabel"),
                                             addressField, new d.b.x.h0("Description", "TextFieldLabel"),
                                                                              descField,
                                                                              new d.b.x.h0("Pays",
            "TextFieldLabel"), countryComboBox, new d.b.x.h0("Ville", "TextFieldLabel"), cityField,
                                                                              new d.b.x.h0("Site Web",
            "TextFieldLabel"), websiteField, saveButton,
                                                      d.b.x.n1.a_2.
                                                      o(null,
                                                          this.deleteButton, null));
        centerInner.N8(true);
        centerInner.Y5(false);
        d.b.x.p1.g centerInnerStyle = centerInner.l1();
        centerInnerStyle.k1((byte) 0, (byte) 2, (byte) 2, (byte) 2);
        centerInnerStyle.j1(topContainer.a2());

        R6("Center", centerInner);

        d.b.x.p1.g saveButtonStyle = saveButton.l1();
        d.b.x.p1.f saveButtonBorder = d.b.x.p1.f.J0();
        saveButtonBorder.W0(0);
        saveButtonBorder.X0(0);
        saveButtonBorder.V0(roundBorder);
        saveButtonStyle.H0(saveButtonBorder);
        saveButtonStyle.z0(0xf7cb48);
        saveButtonStyle.F0(0xff);

        // The ten widgets are passed in the same order as saveProfile's parameters after the form.
        saveButton.y7(ResultRefreshListener.create(this, countryComboBox, cityField, companyTf, sloganTf, postalCodeField, mailField, phoneField,
                                                             descField, addressField, websiteField));
        // deleteButton reports to the form itself, so account deletion runs in H rather than in a
        // separate listener object.
        this.deleteButton.y7(this);
        
        Map<String, Object> ctryMap = fetchCountries();
            
        // A null map makes get throw NullPointerException, which is caught to give an empty list;
        // a map without "reponse" yields null with no exception, and a value that is not an
        // ArrayList throws ClassCastException, which is not caught here.
        try {
            countries = (ArrayList) ctryMap.get("reponse");
        } catch (NullPointerException ex) {
            countries = new ArrayList();
        }
        // Sized 0 when countries is null, so that case reaches the message branch without
        // indexing; with a reply list of 3 names the table has length 3 and the loop fills indexes
        // 0 to 2.
        String[] cntryTable = new String[countries == null ? 0 : countries.size()];
        // Both the null and the empty case pass the single message "Aucun pays disponible" to N8
        // instead of a table.
        if (countries == null || countries.size() == 0){
            countryComboBox.N8("Aucun pays disponible");
        } else {

            int i = 0;
            while (i < countries.size()) {
                // Each entry must be a String; any other element type throws ClassCastException
                // from this cast.
                cntryTable[i] = (String) countries.get(i);
                i += 1;

            }
            countryComboBox.N8(cntryTable);
        }
        // This second call reads userInfos rather than the user parameter and comes after N8, so
        // when the two countries differ, this value is the one applied last.
        countryComboBox.u(userInfos.country.c() == null ? "Pays" : userInfos.country.c());
    }

    /**
     * Reads the badge from user at call time, so the button shows the current badge whatever
     * triggered the call.
     */
    static void updateLogoButton(d.b.x.f button, User user, d.b.t.i event) {
        button.r(user.getBadgeImage());
    }

    /**
     * Reads user.cover directly, whereas the constructor built the label from user.getCover().
     */
    static void updateBackgroundLabel(d.b.f.m label, User user, d.b.t.i event) {
        label.r(user.cover.c());
    }

    /**
     * Sets whatever user.country holds, including null, with no "Pays" fallback as in the
     * constructor.
     */
    static void updateCountryPicker(d.b.x.r1.k picker, User user, d.b.t.i event) {
        picker.u(user.country.c());
    }

    // Copies every form field into the stored user and sends it to the server
    static void saveProfile(ProfileForm form, d.b.x.r1.k countryPicker, d.b.x.c1 cityField,
                            d.b.x.c1 companyField, d.b.x.c1 sloganField, d.b.x.c1 postalCodeField,
                            d.b.x.c1 mailField, d.b.x.c1 phoneField, d.b.x.a1 descField,
                            d.b.x.a1 addressField, d.b.x.c1 websiteField, d.b.x.k1.a_2 event) {
        // Skipping the placeholder keeps "Pays" out of the stored country; every other field is
        // copied even when its text is empty.
        if (!"Pays".equals(countryPicker.a())) form.userInfos.country.k(countryPicker.a());
        form.userInfos.city.k(cityField.a());
        form.userInfos.companyName.k(companyField.a());
        form.userInfos.tagline.k(sloganField.a());
        form.userInfos.postal.k(postalCodeField.a());
        form.userInfos.mail.k(mailField.a());
        form.userInfos.phone.k(phoneField.a());
        form.userInfos.infos.k(descField.a());
        form.userInfos.address.k(addressField.a());
        form.userInfos.website.k(websiteField.a());
        // Called once, after all ten assignments, so it sees every new value; the constructor's
        // user parameter is not touched here, so only userInfos reflects the save.
        form.dataService.updateManuf(form.userInfos);
    }

    // Shows the dialog offering to delete the profile photo or the background image
    static void showPhotoOptions(ProfileForm form, d.b.x.k1.a_2 event) {
        d.b.x.s dialog = new d.b.x.s();
        dialog.Zb(true);
        new d.b.x.h0("");
        dialog.H8(new d.b.x.n1.a_2());
        d.b.x.f deletePhotoButton = new d.b.x.f("Supprimer ma photo de profil", "DeleteFab");
        d.b.x.f deleteBackgroundButton = new d.b.x.f("Supprimer l'image de fond", "DeleteFab");
        // Both relays receive the form and this dialog; deleteProfilePhoto and deleteBackground
        // each take such a pair and begin by calling q9 on the dialog.
        deletePhotoButton.y7(DialogActionRelay.create(form, dialog));
        deleteBackgroundButton.y7(ProfileFormActionBridge.create(form, dialog));
        dialog.R6("Center", d.b.x.n1.b_2.n(new d.b.x.h0(""), deletePhotoButton, new d.b.x.h0(""),
                new d.b.x.h0(""), deleteBackgroundButton, new d.b.x.h0("")));
        dialog.qb();
    }

    static void goBack(ProfileForm form, d.b.x.k1.a_2 event) {
        form.previousForm.sb();
    }

    /**
     * Writes the field text to both user objects, so the two stay equal for the company name even
     * when they are distinct instances.
     */
    static void updateCompanyName(ProfileForm form, User user, d.b.x.c1 field, d.b.x.k1.a_2 event) {
        user.companyName.k(field.a());
        form.userInfos.companyName.k(field.a());
    }

    /**
     * Slogan counterpart of updateCompanyName, with the same two writes in the same order.
     */
    static void updateSlogan(ProfileForm form, User user, d.b.x.c1 field, d.b.x.k1.a_2 event) {
        user.tagline.k(field.a());
        form.userInfos.tagline.k(field.a());
    }

    static void editBackground(ProfileForm form, User user, d.b.x.k1.a_2 event) {
        // The editor gets a 750 by 295 size, the current cover from getCover() and a listener
        // built from form and user; qb is called on it straight away.
        new ImageEditorForm(750, 295, "Image de fond", user.getCover(), UserInfoSaveListener.create(form, user)).qb();
    }

    static void editLogo(ProfileForm form, User user, d.b.x.k1.a_2 event) {
        // Differs from editBackground only in the 512 by 512 size, the title, the logo image and
        // the listener type.
        new ImageEditorForm(512, 512, "Logo", user.getLogo(), ArchiveLotListener.create(form, user)).qb();
    }

    static void deleteProfilePhoto(ProfileForm form, d.b.x.s dialog, d.b.x.k1.a_2 event) {
        // q9 on the options dialog runs before the confirmation prompt; if the prompt returns
        // false, no request is built.
        dialog.q9();
        if (d.b.x.s.pc("", "Etes-vous sûr?\nVotre photo de profil sera supprimée!", "Continuer", "Annuler")) {
            // The loading dialog is created in a field initializer, so it exists as soon as the
            // request object is built, before t is called; C0 calls q9 on it.
            d.b.m.f deleteRequest = new d.b.m.f() {
                d.b.f.g indicator;
                d.b.x.s loadingDialog = (indicator = new d.b.f.g()).S6();

                @Override
                protected void C0() {
                    loadingDialog.q9();
                    // Falls back to the default profile picture
                    form.userInfos.logo.k((d.b.x.v) MainScreen.theme.o("user_pp.png"));
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    // The reply is read with the platform default charset, unlike fetchCountries,
                    // which names UTF-8.
                    new d.b.m.n().s(new InputStreamReader(input));
                }

                @Override
                protected void e0(int i, String s) {
                    // Status 400 gets the connection-problem message; any other status shows code
                    // and text joined, for example "500: " followed by the server's message.
                    if (i == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                                "Annuler", "Réessayer");
                    } else {
                        d.b.x.s.pc("Error", i + ": " + s, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception ex) {
                    // When pc returns true, d.b.x.t.e0().F() is called; otherwise I0 is called on
                    // this same request object.
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION",
                            "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                            "Quitter", "Réessayer")) {
                        d.b.x.t.e0().F();
                    } else {
                        I0();
                    }
                }
            };
            // The user's reference is the only parameter sent, and the address, U0 and the
            // parameter are all set before the request is passed to t.
            deleteRequest.b1(MainScreen.phpBaseUrl + "delete_manuf_pp.php");
            deleteRequest.U0(true);
            deleteRequest.n("usr", form.userInfos.reference.c());
            d.b.m.s.y().t(deleteRequest);
        }
    }

    /**
     * Same flow as deleteProfilePhoto, but with delete_manuf_bg.php and a fallback to the default
     * cover, so changes to the request handling belong in both methods.
     */
    static void deleteBackground(ProfileForm form, d.b.x.s dialog, d.b.x.k1.a_2 event) {
        dialog.q9();
        if (d.b.x.s.pc("", "Etes-vous sûr?\nVotre image de fond sera supprimée!", "Continuer", "Annuler")) {
            d.b.m.f deleteRequest = new d.b.m.f() {
                d.b.f.g indicator;
                d.b.x.s loadingDialog = (indicator = new d.b.f.g()).S6();

                @Override
                protected void C0() {
                    loadingDialog.q9();
                    // Falls back to the default background image
                    form.userInfos.cover.k((d.b.x.v) MainScreen.theme.o("side_menu_top_bg.png"));
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    new d.b.m.n().s(new InputStreamReader(input));
                }

                @Override
                protected void e0(int i, String s) {
                    if (i == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                                "Annuler", "Réessayer");
                    } else {
                        d.b.x.s.pc("Error", i + ": " + s, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception ex) {
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION",
                            "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                            "Quitter", "Réessayer")) {
                        d.b.x.t.e0().F();
                    } else {
                        I0();
                    }
                }
            };
            deleteRequest.b1(MainScreen.phpBaseUrl + "delete_manuf_bg.php");
            deleteRequest.U0(true);
            deleteRequest.n("usr", form.userInfos.reference.c());
            d.b.m.s.y().t(deleteRequest);
        }
    }

    static void applyBackground(ProfileForm form, User user, d.b.x.b0 image) {
        // Both objects get the image before uploadManufCover, so the upload sends the new cover.
        user.setCover(image);
        form.userInfos.setCover(image);
        form.dataService.uploadManufCover(form.userInfos);
        // Runs after the upload and before login, which still takes the mail and password from
        // form.userInfos.
        d.b.x.i.f("wuser_infos");
        form.dataService.login(form.userInfos.mail.c(), form.userInfos.password.c());
    }

    static void applyLogo(ProfileForm form, User user, d.b.x.b0 image) {
        // Same order as applyBackground: both users get the logo before uploadManufLogo reads
        // userInfos, then the stored entry is passed to f and login runs.
        user.setLogo(image);
        form.userInfos.setLogo(image);
        form.dataService.uploadManufLogo(form.userInfos);
        d.b.x.i.f("wuser_infos");
        form.dataService.login(form.userInfos.mail.c(), form.userInfos.password.c());
    }

    /**
     * The request type is a local class so that its response field can still be read after t
     * returns; the method returns that field directly.
     */
    Map<String, Object> fetchCountries() {
        class CountriesRequest
            extends d.b.m.f {
            public Map<String, Object> response;
            d.b.f.g indicator = new d.b.f.g();
            d.b.x.s loadingDialog = indicator.S6();

            CountriesRequest() {
            }

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws
                IOException {
                // Decodes the reply as UTF-8 and keeps the parsed map in response for the caller.
                response = new d.b.m.n().
                    s(
                        new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int i, String s) {
                if (i == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                        "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", i + ": " +
                        s, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception ex) {
                boolean quit = d.b.x.s.
                    pc("PROBLEME DE CONNEXION",
                             "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                             "Quitter", "Réessayer");
                if (quit) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        }

        CountriesRequest r = new CountriesRequest();
        r.b1(MainScreen.phpBaseUrl + "fetch_countries.php");
        r.U0(true);

        d.b.m.s.y().t(r);
        // Returns whatever response holds once t returns: the parsed map if G0 has run by then,
        // otherwise null, which the constructor turns into an empty list.
        return r.response;
    }

    @Override
    public void H(
        d.b.x.k1.a_2 event) {
        // event.b() is called before the source is read, for both buttons and for any other
        // source.
        event.b();
        Object source = event.f();
        // Only backButton and deleteButton are acted on; events from any other source do nothing
        // beyond event.b().
        if (source == backButton) {
            previousForm.sb();
        } else if (source == deleteButton) {
            boolean choice = d.b.x.s.
                pc("SUPPRESSION DE VOTRE COMPTE",
                         "Etes-vous sûr?\nVotre compte WeWe Fabricant sera supprimé définitivement!",
                         "Supprimer", "Annuler");
            if (choice) {
                d.b.m.f deleteAccount = new d.b.m.f() {
                    d.b.f.g indicator;
                    d.b.x.s loadingDialog = (indicator = new d.b.f.g()).S6();

                    @Override
                    protected void C0() {
                        // After q9, the "wuser_infos" entry is passed to d.b.x.i.f and qb is
                        // called on a new LoginForm; this happens only in C0, not in e0 or f0.
                        loadingDialog.q9();

                        d.b.x.i.f("wuser_infos");

                        new LoginForm().qb();
                    }

                    @Override
                    protected void G0(InputStream input) throws
                        IOException {
                        new d.b.m.n().
                            s(
                                new InputStreamReader(input));

                    }

                    @Override
                    protected void e0(int i, String s) {
                        if (i == 400) {
                            d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                                "Annuler", "Réessayer");
                        } else {
                            d.b.x.s.pc("Error", i + ": " + s,
                                "Retry", "Cancel");
                        }
                    }

                    @Override
                    protected void f0(Exception ex) {
                        boolean quit = d.b.x.s.
                            pc("PROBLEME DE CONNEXION",
                                     "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                                     "Quitter", "Réessayer");
                        if (quit) {
                            d.b.x.t.e0().F();
                        } else {

                            I0();
                        }
                    }
                };
                deleteAccount.b1(MainScreen.phpBaseUrl + "delete_manuf.php");
                deleteAccount.U0(true);
                // Reads the reference from userInfos, the object loaded from storage, not from the
                // user passed to the constructor.
                deleteAccount.n("usr", userInfos.reference.c());
                d.b.m.s.y().t(deleteAccount);
            }
        }
    }
}
