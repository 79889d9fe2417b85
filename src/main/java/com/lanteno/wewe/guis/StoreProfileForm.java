/*
 * Builds a screen for editing a store's profile and sends the edits to the server. The constructor
 * lays out the header, cover, logo and form fields, and wires the name and tagline to both the
 * User passed in and the userInfo read from storage under "wuser_infos". It then fills the
 * country, sector and currency pickers from the map that fetchStoreLists returns. Saving copies
 * every field into userInfo and passes it to ServerApi.updateStore. A new logo or cover is
 * uploaded, then the stored key is cleared and a fresh login follows. Deleting the picture, the
 * background or the whole account sends a request that carries userInfo's reference as "usr".
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

/**
 * Implementing H lets the back button and the delete button share a single handler on this form.
 */
public class StoreProfileForm extends d.b.x.y implements d.b.x.k1.b_2
{
    private d.b.x.h0 brandLabel;
    /**
     * The back button and the user title both call sb() on this form, which is captured from
     * d.b.x.t.e0().P() when the constructor runs.
     */
    d.b.x.y parentForm;
    private d.b.x.m backButton;
    private d.b.x.f userTitle;
    private d.b.x.f saveButton;
    private d.b.x.f deleteButton;
    /**
     * These hold the raw lists from the server response. Each is empty when no response map
     * arrived, and null when the map lacks its key.
     */
    private ArrayList countries;
    private ArrayList sectors;
    private ArrayList currencies;
    /**
     * saveStore, both image updates and all three delete requests read and write this object,
     * never the store argument.
     */
    User userInfo;
    ServerApi storeService;
    
    public StoreProfileForm(final MainScreen themeResource, final User store) {
        this.storeService = new ServerApi();
        this.parentForm = d.b.x.t.e0().P();
        // The cast assumes that storage holds a User under "wuser_infos". updateLogo, updateCover
        // and the account deletion all pass this same key to d.b.x.i.f.
        this.userInfo = (User)d.b.m.w.g().i("wuser_infos");
        this.t2().z0(16777215);
        this.H8(new d.b.x.n1.a_2(0));
        this.L8(true);
        this.Y5(false);
        final d.b.x.w materialIcons = d.b.x.w.E("fontello", "fontello.ttf");
        final int pixels = d.b.x.t.e0().s(4.0f);
        final d.b.x.x createImage = d.b.x.x.i0("\ue862", materialIcons, 16777215, pixels, pixels);
        final d.b.x.p1.g titleStyle = this.y2().g("Title");
        titleStyle.N0(16777215);
        d.b.x.x.l0('\ue3c9', titleStyle, 4.0f);
        this.backButton = new d.b.x.m(null, createImage);
        this.Wa(this.backButton);
        // Passing this form here is how presses on backButton reach H, where they are matched by
        // identity.
        this.Z8(this);
        final d.b.x.f oldWallpaper = new d.b.x.f("", "CTitle");
        oldWallpaper.y7(evt -> this.showImageMenu());
        final d.b.x.f settingsIcon = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(oldWallpaper, '\ue92b', 5.0f);
        d.b.x.x.w0(settingsIcon, '\ue161', 5.0f);
        this.userTitle = new d.b.x.f(createImage);
        // The user title does the same as the back button: it calls sb() on parentForm.
        this.userTitle.y7(evt -> this.parentForm.sb());
        this.userTitle.m6("UserTitle");
        final d.b.x.e1 centerContainer = new d.b.x.e1(true);
        this.brandLabel = new d.b.x.h0("Marketly");
        this.brandLabel.m6("TbTitle");
        final d.b.x.c1 storeName = new d.b.x.c1(store.companyName.c(), "", 5, 0);
        storeName.m6("UserTitle");
        // Each edit is written to both the store argument and userInfo, so the header and a later
        // save hold the same name; the tagline below works the same way.
        storeName.M6(evt -> {
            store.companyName.k(storeName.a());
            this.userInfo.companyName.k(storeName.a());
        });
        final d.b.x.c1 slogan = new d.b.x.c1(store.tagline.c(), "Slogan", 5, 0);
        slogan.m6("SmallUserTagline");
        slogan.M6(evt -> {
            store.tagline.k(slogan.a());
            this.userInfo.tagline.k(slogan.a());
        });
        final d.b.x.f oldButton = new d.b.x.f("Editer le fond", "EditBackground");
        // The cover is edited at 750 by 295 and the logo below at 512 by 512. Each editor hands
        // the new image to updateCover or updateLogo, which upload it.
        oldButton.y7(evt -> new ImageEditorForm(750, 295, "Image de fond", store.getCover(), image -> this.updateCover(store, image)).qb());
        final d.b.x.f profileImage = new d.b.x.f("", store.getBadgeImage(), "Container");
        profileImage.y7(evt -> new ImageEditorForm(512, 512, "Logo", store.getLogo(), image -> this.updateLogo(store, image)).qb());
        // The badge is redrawn whenever store.logo changes, and updateLogo is one place where that
        // happens.
        store.logo.a(evt -> profileImage.r(store.getBadgeImage()));
        final d.b.x.n oldCenterContainer = d.b.x.n1.b_2.n(storeName, slogan, d.b.x.n1.c_2.n(profileImage));
        oldCenterContainer.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        oldCenterContainer.l1().f1(this.userTitle.e2());
        final d.b.x.n mainTitleContainer = d.b.x.n1.b_2.n(d.b.x.n1.a_2.q(this.brandLabel, d.b.x.n1.a_2.r(null, oldWallpaper, null), this.userTitle), oldCenterContainer);
        final d.b.f.m pictInterest = new d.b.f.m(store.getCover());
        pictInterest.m6("TitleBottomSpace");
        pictInterest.z7((byte)33);
        if (this.ob()) {
            mainTitleContainer.z2().B1((byte)2);
            mainTitleContainer.z2().A1(3);
        }
        this.lb(centerContainer);
        centerContainer.ea(d.b.x.n1.e_2.u(pictInterest, d.b.x.n1.a_2.G(oldButton), mainTitleContainer));
        // This keeps the large cover picture in step with later changes to store.cover.
        store.cover.a(evt -> pictInterest.r(store.cover.c()));
        final d.b.x.a1 description = new d.b.x.a1(store.infos.c());
        description.N7(0);
        description.V7(false);
        description.U7(1);
        description.R7(true);
        description.T7(500);
        description.Y5(false);
        description.m6("UnderlinedTf");
        final d.b.x.a1 address = new d.b.x.a1(store.address.c());
        address.N7(0);
        address.V7(false);
        address.U7(1);
        address.R7(true);
        address.T7(500);
        address.Y5(false);
        address.m6("UnderlinedTf");
        final d.b.x.c1 siteWebField = new d.b.x.c1(String.valueOf(store.website.c()), "Site Web", 5, 0);
        siteWebField.m6("UnderlinedTf");
        final d.b.x.c1 codePostalField = new d.b.x.c1(String.valueOf(store.postal.c()), "Code Postal", 5, 0);
        codePostalField.m6("UnderlinedTf");
        final d.b.x.c1 telephoneField = new d.b.x.c1(String.valueOf(store.phone.c()), "Téléphone", 5, 2);
        telephoneField.m6("UnderlinedTf");
        final d.b.x.c1 emailField = new d.b.x.c1(String.valueOf(store.mail.c()), "E-mail", 5, 0);
        emailField.m6("UnderlinedTf");
        emailField.v5(false);
        final d.b.x.c1 cityField = new d.b.x.c1(String.valueOf(store.city.c()), "Ville", 5, 0);
        cityField.m6("UnderlinedTf");
        final d.b.x.r1.k country = new d.b.x.r1.k();
        country.O8(4);
        country.N8();
        // Each picker shows the store's value, or a placeholder text when that value is null. The
        // listener registered next keeps the shown text in step with later changes to the
        // property.
        if (store.country.c() == null) {
            country.u("Pays");
        }
        else {
            country.u(store.country.c());
        }
        store.country.a(evt -> country.u(store.country.c()));
        country.m6("UnderlinedTf");
        final d.b.x.r1.k secteur = new d.b.x.r1.k();
        secteur.O8(4);
        secteur.N8();
        if (store.sector.c() == null) {
            secteur.u("Secteur d'activité");
        }
        else {
            secteur.u(store.sector.c());
        }
        store.sector.a(evt -> secteur.u(store.sector.c()));
        secteur.m6("UnderlinedTf");
        final d.b.x.r1.k devisePicker = new d.b.x.r1.k();
        devisePicker.O8(4);
        devisePicker.N8();
        if (store.currency.c() == null) {
            devisePicker.u("Devise");
        }
        else {
            devisePicker.u(store.currency.c());
        }
        store.currency.a(evt -> devisePicker.u(store.currency.c()));
        devisePicker.m6("UnderlinedTf");
        final d.b.x.x0 marginContainer = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        this.saveButton = new d.b.x.f();
        this.saveButton.u("Enregistrer");
        this.saveButton.m6("submitbtn");
        this.deleteButton = new d.b.x.f("Supprimer mon compte ");
        this.deleteButton.m6("btndelete");
        this.deleteButton.l1().F0(0);
        final d.b.x.q formPanel = d.b.x.n1.b_2.n(new d.b.x.h0("Téléphone", "TextFieldLabel"), telephoneField, new d.b.x.h0("E-mail", "TextFieldLabel"), emailField, new d.b.x.h0("Code Postal", "TextFieldLabel"), codePostalField, new d.b.x.h0("Adresse", "TextFieldLabel"), address, new d.b.x.h0("Description", "TextFieldLabel"), description, new d.b.x.h0("Secteur d'activité", "TextFieldLabel"), secteur, new d.b.x.h0("Devise", "TextFieldLabel"), devisePicker, new d.b.x.h0("Pays", "TextFieldLabel"), country, new d.b.x.h0("Ville", "TextFieldLabel"), cityField, new d.b.x.h0("Site Web", "TextFieldLabel"), siteWebField, this.saveButton, d.b.x.n1.a_2.o(null, this.deleteButton, null));
        formPanel.N8(true);
        formPanel.Y5(false);
        formPanel.l1().k1((byte)0, (byte)2, (byte)2, (byte)2);
        formPanel.l1().j1(centerContainer.a2());
        this.R6("Center", formPanel);
        final d.b.x.p1.g layerStyle = this.saveButton.l1();
        final d.b.x.p1.f menuLayer = d.b.x.p1.f.J0();
        menuLayer.W0(0);
        menuLayer.X0(0);
        menuLayer.V0(marginContainer);
        layerStyle.H0(menuLayer);
        layerStyle.z0(16239432);
        layerStyle.F0(255);
        // The lambda captures the widgets themselves, so saveStore reads their values when
        // Enregistrer is pressed, not when the form is built.
        this.saveButton.y7(evt -> this.saveStore(country, cityField, storeName, slogan, codePostalField, emailField, telephoneField, secteur, description, address, siteWebField, devisePicker));
        // The delete button is routed through H, the same handler that serves backButton.
        this.deleteButton.y7(this);
        // If no map comes back, each get below throws NullPointerException, which is caught and
        // replaced by an empty list. For example, a null response gives three empty lists, so each
        // picker receives a single option such as "Aucun pays disponible".
        final Map<String, Object> response = (Map<String, Object>)this.fetchStoreLists();
        try {
            this.countries = (ArrayList)response.get("reponse");
        }
        catch (NullPointerException ex) {
            this.countries = new ArrayList();
        }
        try {
            this.sectors = (ArrayList)response.get("rep_sector");
        }
        catch (NullPointerException ex2) {
            this.sectors = new ArrayList();
        }
        try {
            this.currencies = (ArrayList)response.get("rep_devise");
        }
        catch (NullPointerException ex3) {
            this.currencies = new ArrayList();
        }
        // An array is sized 0 when its list is null. Each element is cast to String, so the server
        // lists must hold strings.
        final String[] strings = new String[(this.countries == null) ? 0 : this.countries.size()];
        final String[] sectors = new String[(this.sectors == null) ? 0 : this.sectors.size()];
        final String[] devises = new String[(this.currencies == null) ? 0 : this.currencies.size()];
        if (this.countries != null && this.countries.size() != 0) {
            for (int i = 0; i < this.countries.size(); ++i) {
                strings[i] = (String)this.countries.get(i);
            }
            country.N8(strings);
        }
        else {
            country.N8(new String[] { "Aucun pays disponible" });
        }
        if (this.sectors != null && this.sectors.size() != 0) {
            for (int i = 0; i < this.sectors.size(); ++i) {
                sectors[i] = (String)this.sectors.get(i);
            }
            secteur.N8(sectors);
        }
        else {
            secteur.N8(new String[] { "Aucun secteur disponible" });
        }
        if (this.currencies != null && this.currencies.size() != 0) {
            for (int i = 0; i < this.currencies.size(); ++i) {
                devises[i] = (String)this.currencies.get(i);
            }
            devisePicker.N8(devises);
        }
        else {
            devisePicker.N8(new String[] { "Aucune devise disponible" });
        }
        // Once the option lists are set, the current values are shown again. Country here comes
        // from userInfo, while currency and sector come from the store argument.
        country.u(this.userInfo.country.c() == null ? "Pays" : this.userInfo.country.c());
        devisePicker.u((store.currency.c() == null) ? "Devise" : store.currency.c());
        secteur.u((store.sector.c() == null) ? "Secteur d'activité" : store.sector.c());
    }
    
    /**
     * Copies the value of every widget into userInfo and sends it through updateStore. The store
     * argument is left untouched.
     */
    private void saveStore(final d.b.x.r1.k country, final d.b.x.c1 cityField, final d.b.x.c1 storeName, final d.b.x.c1 slogan, final d.b.x.c1 codePostalField, final d.b.x.c1 emailField, final d.b.x.c1 telephoneField, final d.b.x.r1.k secteur, final d.b.x.a1 description, final d.b.x.a1 address, final d.b.x.c1 siteWebField, final d.b.x.r1.k devisePicker) {
        // The placeholder check keeps the text "Pays" from being stored as a country.
        if (!"Pays".equals(country.a())) this.userInfo.country.k(country.a());
        this.userInfo.city.k(cityField.a());
        this.userInfo.companyName.k(storeName.a());
        this.userInfo.tagline.k(slogan.a());
        this.userInfo.postal.k(codePostalField.a());
        this.userInfo.mail.k(emailField.a());
        this.userInfo.phone.k(telephoneField.a());
        this.userInfo.sector.k(secteur.a());
        this.userInfo.infos.k(description.a());
        this.userInfo.address.k(address.a());
        this.userInfo.website.k(siteWebField.a());
        this.userInfo.currency.k(devisePicker.a());
        this.storeService.updateStore(this.userInfo);
    }
    
    // Menu offering to delete the profile picture or the background image
    private void showImageMenu() {
        final d.b.x.s menu = new d.b.x.s();
        menu.Zb(true);
        new d.b.x.h0("");
        menu.H8(new d.b.x.n1.a_2());
        final d.b.x.f deletePicture = new d.b.x.f("Supprimer ma photo de profil", "DeleteFab");
        final d.b.x.f deleteBackground = new d.b.x.f("Supprimer l'image de fond", "DeleteFab");
        deletePicture.y7(evt -> this.deleteProfilePicture(menu));
        deleteBackground.y7(evt -> this.deleteBackgroundImage(menu));
        // The empty labels in the column only add spacing around the two delete buttons.
        menu.R6("Center", d.b.x.n1.b_2.n(new d.b.x.h0(""), deletePicture, new d.b.x.h0(""), new d.b.x.h0(""), deleteBackground, new d.b.x.h0("")));
        menu.qb();
    }
    
    private void deleteProfilePicture(final d.b.x.s menu) {
        // The menu is closed before the confirmation. The request is built and queued only when pc
        // returns true, so choosing Annuler changes nothing.
        menu.q9();
        if (d.b.x.s.pc("", "Etes-vous sûr?\nVotre photo de profil sera supprimée!", "Continuer", "Annuler")) {
            final d.b.m.f deleteRequest = new d.b.m.f() {
                d.b.f.g progress;
                // The progress dialog opens as soon as this request object is built, before it is
                // queued, and C0 closes it.
                d.b.x.s progressDialog = (progress = new d.b.f.g()).S6();
                
                @Override
                protected void C0() {
                    this.progressDialog.q9();
                    // The logo in userInfo is set back to the theme's user_pp.png image.
                    StoreProfileForm.this.userInfo.logo.k((d.b.x.v)MainScreen.theme.o("user_pp.png"));
                }
                
                @Override
                protected void G0(final InputStream stream) throws IOException {
                    // The response body is parsed, but the result is thrown away.
                    new d.b.m.n().s(new InputStreamReader(stream));
                }
                
                @Override
                protected void e0(final int responseCode, final String message) {
                    // Code 400 shows a connection message, and any other code shows the code and
                    // message, for example "500: " followed by the message. The button chosen in
                    // either dialog is not read.
                    if (responseCode == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                    }
                    else {
                        d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                    }
                }
                
                @Override
                protected void f0(final Exception e) {
                    // Choosing the first button, Quitter, calls F on d.b.x.t.e0(). Choosing the
                    // second, Réessayer, calls I0 on this same request.
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                        d.b.x.t.e0().F();
                    }
                    else {
                        this.I0();
                    }
                }
            };
            // The server identifies the store by userInfo's reference, sent as the "usr" argument.
            deleteRequest.b1(MainScreen.phpBaseUrl + "delete_store_pp.php");
            deleteRequest.U0(true);
            deleteRequest.n("usr", this.userInfo.reference.c());
            d.b.m.s.y().t(deleteRequest);
        }
    }
    
    /**
     * Follows the same flow as deleteProfilePicture, but posts to delete_store_bg.php and sets the
     * cover in userInfo back to side_menu_top_bg.png.
     */
    private void deleteBackgroundImage(final d.b.x.s menu) {
        menu.q9();
        if (d.b.x.s.pc("", "Etes-vous sûr?\nVotre image de fond sera supprimée!", "Continuer", "Annuler")) {
            final d.b.m.f deleteRequest = new d.b.m.f() {
                d.b.f.g progress;
                d.b.x.s progressDialog = (progress = new d.b.f.g()).S6();
                
                @Override
                protected void C0() {
                    this.progressDialog.q9();
                    StoreProfileForm.this.userInfo.cover.k((d.b.x.v)MainScreen.theme.o("side_menu_top_bg.png"));
                }
                
                @Override
                protected void G0(final InputStream stream) throws IOException {
                    new d.b.m.n().s(new InputStreamReader(stream));
                }
                
                @Override
                protected void e0(final int responseCode, final String message) {
                    if (responseCode == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                    }
                    else {
                        d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                    }
                }
                
                @Override
                protected void f0(final Exception e) {
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                        d.b.x.t.e0().F();
                    }
                    else {
                        this.I0();
                    }
                }
            };
            deleteRequest.b1(MainScreen.phpBaseUrl + "delete_store_bg.php");
            deleteRequest.U0(true);
            deleteRequest.n("usr", this.userInfo.reference.c());
            d.b.m.s.y().t(deleteRequest);
        }
    }
    
    /**
     * Sets the image on both objects and uploads userInfo through updateStoreProfile. It then
     * passes "wuser_infos" to d.b.x.i.f and logs in again with the mail and password held in
     * userInfo.
     */
    private void updateLogo(final User store, final d.b.x.b0 image) {
        store.setLogo(image);
        this.userInfo.setLogo(image);
        this.storeService.updateStoreProfile(this.userInfo);
        d.b.x.i.f("wuser_infos");
        this.storeService.login(this.userInfo.mail.c(), this.userInfo.password.c());
    }
    
    /**
     * Uses the same order of steps as updateLogo, but for the cover and through updateStoreCover.
     */
    private void updateCover(final User store, final d.b.x.b0 image) {
        store.setCover(image);
        this.userInfo.setCover(image);
        this.storeService.updateStoreCover(this.userInfo);
        d.b.x.i.f("wuser_infos");
        this.storeService.login(this.userInfo.mail.c(), this.userInfo.password.c());
    }
    
    /**
     * Queues a StoreListRequest for get_countries.php and returns its result field. That field
     * stays null unless G0 has stored a response by the time t returns.
     */
    Map<String, Object> fetchStoreLists() {
        final StoreListRequest request = new StoreListRequest();
        request.b1(MainScreen.phpBaseUrl + "get_countries.php");
        request.U0(true);
        d.b.m.s.y().t(request);
        return request.result;
    }
    
    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        evt.b();
        final Object sourceComp = evt.f();
        // The source is compared by identity against the two buttons; an event from any other
        // source does nothing beyond evt.b().
        if (sourceComp == this.backButton) {
            this.parentForm.sb();
        }
        else if (sourceComp == this.deleteButton) {
            final boolean confirm = d.b.x.s.pc("SUPPRESSION DE VOTRE COMPTE", "Etes-vous sûr?\nVotre compte Marketly Commerçant sera supprimé définitivement!", "Supprimer", "Annuler");
            if (confirm) {
                final d.b.m.f deleteRequest = new d.b.m.f() {
                    d.b.f.g progress;
                    d.b.x.s progressDialog = (progress = new d.b.f.g()).S6();
                    
                    @Override
                    protected void C0() {
                        this.progressDialog.q9();
                        // After the account is deleted, the stored profile key is cleared and a
                        // new LoginForm is shown.
                        d.b.x.i.f("wuser_infos");
                        new LoginForm().qb();
                    }
                    
                    @Override
                    protected void G0(final InputStream stream) throws IOException {
                        new d.b.m.n().s(new InputStreamReader(stream));
                    }
                    
                    @Override
                    protected void e0(final int responseCode, final String message) {
                        if (responseCode == 400) {
                            d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                        }
                        else {
                            d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                        }
                    }
                    
                    @Override
                    protected void f0(final Exception e) {
                        if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                            d.b.x.t.e0().F();
                        }
                        else {
                            this.I0();
                        }
                    }
                };
                deleteRequest.b1(MainScreen.phpBaseUrl + "delete_store.php");
                deleteRequest.U0(true);
                deleteRequest.n("usr", this.userInfo.reference.c());
                d.b.m.s.y().t(deleteRequest);
            }
        }
    }
    
    /**
     * Keeps the parsed response map in result, which stays null until G0 runs. The progress dialog
     * opens in the constructor and C0 closes it.
     */
    class StoreListRequest extends d.b.m.f
    {
        public Map<String, Object> result;
        d.b.f.g progress;
        d.b.x.s dialog;
        
        StoreListRequest() {
            this.dialog = (this.progress = new d.b.f.g()).S6();
        }
        
        @Override
        protected void C0() {
            this.dialog.q9();
        }
        
        @Override
        protected void G0(final InputStream stream) throws IOException {
            // The body is decoded as UTF-8, and the cast assumes that the parsed top level is a
            // map from String to Object.
            this.result = (Map<String, Object>)new d.b.m.n().s(new InputStreamReader(stream, "UTF-8"));
        }
        
        @Override
        protected void e0(final int responseCode, final String message) {
            if (responseCode == 400) {
                d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
            }
            else {
                d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
            }
        }
        
        @Override
        protected void f0(final Exception e) {
            if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                d.b.x.t.e0().F();
            }
            else {
                this.I0();
            }
        }
    }
}
