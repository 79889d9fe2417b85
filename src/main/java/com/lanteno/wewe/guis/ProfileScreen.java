/*
 * Builds a profile editing screen from a User: a header with cover image, pseudo field and logo
 * button, then a body of labelled fields with save and account-deletion buttons. Two User objects
 * are in play, the one passed to the constructor (shownUser) and a stored copy read under
 * "wuser_infos" (userInfos); name edits and image resets write to both, while saveProfile writes
 * only the stored copy and passes it to ServerApi.updateAppConsumer. The refresh methods re-read
 * the user's cover, gender, country or badge image into the matching widget. Country choices come
 * from the "reponse" entry of a request made during construction.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class ProfileScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.f submitButton;
    /**
     * deleteButton and backButton are fields because H identifies the pressed button by comparing
     * the event source with them by reference.
     */
    private d.b.x.f deleteButton;
    private d.b.x.f userTitle;
    private d.b.x.m backButton;

    /**
     * One ServerApi per screen, used by saveProfile and onLogoEdited for their server calls.
     */
    ServerApi service = new ServerApi();
    /**
     * Evaluated during field initialisation, before the constructor body runs; goBack and the back
     * branch of H call sb on it.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();
    /**
     * Copy read from storage under "wuser_infos". Save, account deletion and the final country
     * preselect use this copy, not the user passed to the constructor. The name edits and both
     * image deletions write to both.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    /**
     * Raw list taken from the country request; it becomes an empty list when the result map itself
     * is null, and stays null when the map has no "reponse" entry.
     */
    private ArrayList countries;

    /**
     * The user passed to the constructor, whose listeners drive the header.
     */
    private User shownUser;


    /**
     * Everything is built and wired in one pass; the country options are set only after
     * fetchCountries returns near the end, so the picker starts with an empty option list.
     */
    public ProfileScreen(MainScreen parentForm, User user){
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2(0));
        L8(true);
        Y5(false);
        // Kept so the image-deletion handlers can reset the logo and cover on this user as well as
        // on userInfos.
        shownUser = user;

        //--  define global action bar components
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        // The same fontSize value is passed twice to i0 when building iconBaack.
        int fontSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x iconBaack = d.b.x.x.i0("\ue862", iconFont, 0xffffff, fontSize, fontSize);
        d.b.x.p1.g iconBackStyle = y2().g("Title");
        iconBackStyle.N0(0xffffff);
        d.b.x.x.l0('\ue3c9', iconBackStyle, 4.0F);
        backButton = new d.b.x.m(null, iconBaack);

        Wa(backButton);

        // Passes the screen itself, whose H compares the event source with backButton and
        // deleteButton.
        Z8(this);

        // =============================================
        // end of global action bar
        // =============================================


        //--  form header components

        d.b.x.f mailTopTitle = new d.b.x.f("", "CTitle");
        mailTopTitle.y7(ProfileScreenActionBridge.create(this));
        d.b.x.x.w0(mailTopTitle,'\ue92b',5.0F);


        // userTitle is built from iconBaack, the same object given to backButton.
        userTitle = new d.b.x.f(iconBaack);
        userTitle.y7(ConfirmDialogListener.create(this));
        userTitle.m6("UserTitle");



        //-------  define form components
        d.b.x.e1 root = new d.b.x.e1(true);
        // The pseudo field starts from user.pseudo; its adapter receives this screen, user and the
        // field, the same arguments updatePseudo takes before the event.
        d.b.x.c1 username = new d.b.x.c1(user.pseudo.c(), "Pseudo", 5, 0);
        username.m6("ConsumerTitle");
        username.v5(false);

        // ==========================================================================
        username.M6(EntityEventRouter.create(this, user, username));

        // Last and first name follow the same pattern as the pseudo field, with adapters carrying
        // this screen, user and the field itself, matching updateLastName and updateFirstName.
        d.b.x.c1 userLastName = new d.b.x.c1(user.lastName.c(), "Nom", 5, 0);
        userLastName.m6("UnderlinedTf");
        //  ===========================================================================

        userLastName.M6(ProfileScreenEventRelay.create(this, user, userLastName));

        d.b.x.c1 userFirstName = new d.b.x.c1(user.firstName.c(), "Pr\u00e9nom", 5, 0);
        userFirstName.m6("UnderlinedTf");

        // ==========================================================================
        userFirstName.M6(SwipeActionListener.create(this, user, userFirstName));


        //-------- logo button on the top of the profile form

        d.b.x.f topformContainer = new d.b.x.f("", user.getBadgeImage(), "Container");
        // The adapter passed to y7 holds this screen and user, the first two arguments editLogo
        // takes; topformContainer itself starts from user.getBadgeImage().
        topformContainer.y7(ReplyDeleteListener.create(this, user));

        // The adapter given to user.logo.a holds topformContainer and user, the pair refreshLogo
        // takes; refreshLogo re-reads getBadgeImage into that same widget.
        user.logo.a(ViewListener.create(topformContainer, user));

        d.b.x.n topForm = d.b.x.n1.a_2.r(d.b.x.n1.b_2.n(
               d.b.x.n1.a_2.r(username, d.b.x.n1.c_2.r(mailTopTitle, new d.b.x.h0(" ")), null),
               new d.b.x.h0("\n", "UserTagline"),
               new d.b.x.h0("", "UserTagline"),
               d.b.x.n1.c_2.n(topformContainer)), null, d.b.x.n1.c_2.m(userTitle));

        // The cover widget starts from user.getCover(); refreshCover later reads user.cover
        // instead.
        d.b.f.m coverImg = new d.b.f.m(user.getCover());
        coverImg.m6("TitleBottomSpace");
        coverImg.z7((byte) 33);

        // Extra styling on topForm is applied only when ob() returns true.
        if(ob()) {
            topForm.z2().B1((byte) 2);
            topForm.z2().A1(3);
        }

        // ----------------------------------------------------------

        lb(root);
        // Cover and header are combined in one call and added to root, which was passed to lb just
        // before.
        root.ea(d.b.x.n1.e_2.u(coverImg, topForm));

        // The adapter given to user.cover.a holds coverImg and user, the pair refreshCover takes.
        user.cover.a(FilterEventBinder.create(coverImg, user));

        // end of form header
        // =======================================================================

        // form middle
        // --_----------------------------------------------------------------

        //--------  define consumer information fields to display in form body --------
        d.b.x.c1 userPhone = new d.b.x.c1(user.phone.c()+"", "", 5, 2);
        userPhone.m6("UnderlinedTf");

        // Mail, phone and city are built by appending "" to the stored value, so a non-String
        // value is converted to text and a null one becomes "null".
        d.b.x.c1 userMail = new d.b.x.c1(user.mail.c()+"", "", 5, 0);
        userMail.v5(false);
        userMail.m6("UnderlinedTf");

        d.b.x.r1.k userBirthDate = new d.b.x.r1.k();
        userBirthDate.O8(1);
        userBirthDate.L8(new d.b.n.f("dd/MM/yyyy"));
        // An empty stored birth date leaves the placeholder text "Date de naissance" in the
        // picker; saveProfile compares with this exact text, so the placeholder is never written
        // back as a birth date.
        if(user.birthDate.c().isEmpty()) {
            userBirthDate.u("Date de naissance");
        }else{
            userBirthDate.u(user.birthDate.c());
        }
        userBirthDate.m6("UnderlinedTf");


        d.b.x.r1.k userGender = new d.b.x.r1.k();
        userGender.O8(4);
        // Gender offers three fixed choices; a null stored gender shows the text "Genre" instead.
        userGender.N8("Femme", "Homme", "Autre");

        if(user.gender.c() == null)
            userGender.u("Genre");
        else
            userGender.u(user.gender.c());
        // The adapter holds userGender and user, the pair refreshGender takes.
        user.gender.a(VoteActionListener.create(userGender, user));
        userGender.m6("UnderlinedTf");


        d.b.x.r1.k userCountry = new d.b.x.r1.k();
        userCountry.O8(4);

        // Called with no choices at first; the real options are set once fetchCountries has
        // returned.
        userCountry.N8();

        if(user.country.c() == null)
            userCountry.u("Pays");
        else
            userCountry.u(user.country.c());
        // The adapter holds userCountry and user, the pair refreshCountry takes.
        user.country.a(TextRefreshListener.create(userCountry, user));
        userCountry.m6("UnderlinedTf");

        d.b.x.c1 userCity = new d.b.x.c1(user.city.c()+"", "", 5, 0);
        userCity.m6("UnderlinedTf");


        submitButton = new d.b.x.f();
        submitButton.u("Enregistrer");
        submitButton.m6("submitbtn");

        deleteButton = new d.b.x.f("Supprimer mon compte ");
        deleteButton.m6("btndelete");
        deleteButton.l1().F0(0);

        int black = 0x000000;
        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, black, 1.0F);

        // Labels and fields are stacked top to bottom in this order, with submitButton and then
        // deleteButton last.
        d.b.x.q form = d.b.x.n1.b_2.n(
               new d.b.x.h0("Nom", "TextFieldLabel"),
               userLastName,
               new d.b.x.h0("Pr\u00e9nom", "TextFieldLabel"),
                userFirstName,
               new d.b.x.h0("T\u00e9l\u00e9phone", "TextFieldLabel"),
                userPhone,
               new d.b.x.h0("E-mail", "TextFieldLabel"),
                userMail,
               new d.b.x.h0("Date de naissance", "TextFieldLabel"),
                userBirthDate,
                new d.b.x.h0("Genre", "TextFieldLabel"),
                userGender,
                new d.b.x.h0("Ville de r\u00e9sidence", "TextFieldLabel"),
                userCity,
                new d.b.x.h0("Pays d'origine", "TextFieldLabel"),
                userCountry,
                submitButton,
                d.b.x.n1.a_2.o(null, deleteButton, null)
                );
        form.N8(true);
        form.Y5(false);
        //-----

        d.b.x.p1.g userFormStyle = form.l1();
        userFormStyle.k1((byte) 0, (byte) 2, (byte) 2, (byte) 2);
        userFormStyle.j1(root.a2()+60);

        //-----
        R6("Center", form);
        // ===========


        // End of the middle of the form (form body)
        // =================================================================


        //------ form footer
        // ===================

        // define background of major submit button
        d.b.x.p1.g submitStyle = submitButton.l1();
        // The submit button's background is a fresh d.b.x.p1.f object carrying the border built
        // above, assigned to its style with H0.
        d.b.x.p1.f styleBd = d.b.x.p1.f.J0();
        styleBd.W0(0);
        styleBd.X0(0);
        styleBd.V0(border);

        submitStyle.H0(styleBd);

        submitStyle.z0(0xf7cb48);
        submitStyle.F0(255);


        // action of major submit button
        submitButton.y7(FormActionListener2.create(this, userCountry,userFirstName, userLastName, userBirthDate, userMail, userPhone, userGender, userCity));

        // action of major delete button
        deleteButton.y7(this);


        // fill the country picker with the countries returned by the server
        Map<String, Object> userCountriesList =  fetchCountries();
        // If fetchCountries returned null, calling get throws NullPointerException and countries
        // becomes an empty list; if the map lacks "reponse", countries is null instead. Either way
        // the picker gets the single choice "Aucun pays disponible".
        try {
            countries = (ArrayList) userCountriesList.get ( "reponse" );

        }catch (NullPointerException err  ){
            countries = new ArrayList <String>();
        }

        // The array length is zero when countries is null, so the size call is guarded here as
        // well.
        String[] countriesList = new String[countries == null ? 0 : countries.size()];

        // Each entry is cast to String while copying; a response list of three names gives a
        // three-element array and three picker options.
        if(countries != null && countries.size() != 0){
            for(int index=0; index <countries.size(); index++)
                countriesList[index] = (String) countries.get(index);
            userCountry.N8(countriesList);
        }else
            userCountry.N8("Aucun pays disponible");

        // The final selection comes from userInfos rather than the constructor's user and replaces
        // the value set earlier; a null country there shows "Pays", the placeholder saveProfile
        // skips.
        if(userInfos.country.c() == null)
            userCountry.u("Pays");
        else
            userCountry.u(userInfos.country.c());

}

    // shows the new cover image
    static void refreshCover(d.b.f.m coverImg, User user, d.b.t.i event) {
        // The event argument is not read; the image is taken from user.cover at call time.
        coverImg.r(user.cover.c());
    }

    // shows the new gender in the picker
    static void refreshGender(d.b.x.r1.k userGender, User user, d.b.t.i event) {
        userGender.u(user.gender.c());
    }

    // shows the new country in the picker
    static void refreshCountry(d.b.x.r1.k userCountry, User user, d.b.t.i event) {
        userCountry.u(user.country.c());
    }

    // copies the form fields into the stored user and sends them to the server
    static void saveProfile(ProfileScreen screen, d.b.x.r1.k userCountry, d.b.x.c1 userFirstName, d.b.x.c1 userLastName,
            d.b.x.r1.k userBirthDate, d.b.x.c1 userMail, d.b.x.c1 userPhone, d.b.x.r1.k userGender,
            d.b.x.c1 userCity, d.b.x.k1.a_2 event) {
        // The country is written only when the picker text differs from the "Pays" placeholder, so
        // an untouched empty country stays as stored.
        if (!"Pays".equals(userCountry.a())) screen.userInfos.country.k(userCountry.a());
        screen.userInfos.firstName.k(userFirstName.a());
        screen.userInfos.lastName.k(userLastName.a());
        // The birth date likewise is skipped while the picker still shows "Date de naissance".
        if (!"Date de naissance".equals(userBirthDate.a())) screen.userInfos.birthDate.k(userBirthDate.a());
        screen.userInfos.mail.k(userMail.a());
        screen.userInfos.phone.k(userPhone.a());
        screen.userInfos.gender.k(userGender.a());
        screen.userInfos.city.k(userCity.a());
        // All fields are copied into userInfos first, so the single updateAppConsumer call sends
        // one complete copy; the constructor's user is not updated here, and pseudo is not copied
        // at all.
        screen.service.updateAppConsumer(screen.userInfos);
    }

    // dialog offering to delete the profile picture or the background image
    static void showImageOptions(ProfileScreen screen, d.b.x.k1.a_2 event) {
        // The dialog is rebuilt on each call, so every open starts with fresh buttons and
        // adapters.
        d.b.x.s optionsDialog = new d.b.x.s();
        optionsDialog.Zb(true);
        new d.b.x.h0("");
        optionsDialog.H8(new d.b.x.n1.a_2());
        d.b.x.f deletePictureButton = new d.b.x.f("Supprimer ma photo de profil", "DeleteFab");
        d.b.x.f deleteBackgroundButton = new d.b.x.f("Supprimer l'image de fond", "DeleteFab");
        // Each adapter receives the screen and optionsDialog, the same pair deleteProfilePicture
        // and deleteBackground take along with the event.
        deletePictureButton.y7(DialogClickHandler.create(screen, optionsDialog));
        deleteBackgroundButton.y7(DialogCloseListener.create(screen, optionsDialog));
        optionsDialog.R6("Center",
                d.b.x.n1.b_2.n(new d.b.x.h0(""), new d.b.x.h0(""), deletePictureButton, new d.b.x.h0(""), deleteBackgroundButton,
                        new d.b.x.h0(""), new d.b.x.h0("")));
        optionsDialog.qb();
    }

    /**
     * Same effect as the back branch of H: sb is called on the form captured at construction.
     */
    static void goBack(ProfileScreen screen, d.b.x.k1.a_2 event) {
        screen.previousForm.sb();
    }

    /**
     * Pseudo is written to both users; since saveProfile does not copy pseudo, this is the only
     * method here that puts it into userInfos.
     */
    static void updatePseudo(ProfileScreen screen, User user, d.b.x.c1 username, d.b.x.k1.a_2 event) {
        user.pseudo.k(username.a());
        screen.userInfos.pseudo.k(username.a());
    }

    /**
     * Both users get the new last name at once; saveProfile later writes it into userInfos again
     * from the field.
     */
    static void updateLastName(ProfileScreen screen, User user, d.b.x.c1 userLastName, d.b.x.k1.a_2 event) {
        user.lastName.k(userLastName.a());
        screen.userInfos.lastName.k(userLastName.a());
    }

    static void updateFirstName(ProfileScreen screen, User user, d.b.x.c1 userFirstName, d.b.x.k1.a_2 event) {
        user.firstName.k(userFirstName.a());
        screen.userInfos.firstName.k(userFirstName.a());
    }

    // opens the image editor on the current logo
    static void editLogo(ProfileScreen screen, User user, d.b.x.k1.a_2 event) {
        // The editor gets a 512 by 512 size, the title "Logo" and the current logo; its adapter
        // holds the screen and user, the first two arguments onLogoEdited takes.
        new ImageEditorForm(512, 512, "Logo", user.getLogo(), JobSelectionListener.create(screen, user)).qb();
    }

    // shows the new logo on the top button
    static void refreshLogo(d.b.x.f topformContainer, User user, d.b.t.i event) {
        // Re-reads getBadgeImage from user; the event argument is not read.
        topformContainer.r(user.getBadgeImage());
    }

    /**
     * q9 is called on optionsDialog before the confirmation prompt, and the request is built and
     * queued only when pc returns true.
     */
    static void deleteProfilePicture(ProfileScreen screen, d.b.x.s optionsDialog, d.b.x.k1.a_2 event) {
        optionsDialog.q9();
        if (d.b.x.s.pc("", "Etes-vous s\u00fbr?\nVotre photo de profil sera supprim\u00e9e!", "Continuer", "Annuler")) {
            // The request's connection and dialog fields are created together with the request
            // object, so S6 runs before the request is queued.
            d.b.m.f deleteReq = new d.b.m.f() {

                d.b.f.g connection = new d.b.f.g();
                d.b.x.s dialog = connection.S6();

                @Override
                protected void C0() {
                    // dialog.q9 runs before the logo reset.
                    dialog.q9();
                    // back to the default profile picture
                    screen.userInfos.logo.k((d.b.x.v) MainScreen.theme.o("user_pp.png"));
                    // Setting the logo on shownUser as well as on userInfos reaches the user whose
                    // logo was handed an adapter in the constructor.
                    screen.shownUser.logo.k((d.b.x.v) MainScreen.theme.o("user_pp.png"));
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    // The response body is parsed and the result discarded.
                    new d.b.m.n().s(new InputStreamReader(input));
                }

                @Override
                protected void e0(int error, String message) {
                    // A 400 code gets the connection-problem prompt; any other code shows the code
                    // and message, so 500 gives "500: " followed by the message.
                    if (error == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'\u00e9tablir la connexion avec le serveur.", "Annuler", "R\u00e9essayer");
                    } else {
                        d.b.x.s.pc("Error", error + ": " + message, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception err) {
                    // When pc returns true, F is called on d.b.x.t.e0(); otherwise I0 is called on
                    // this request.
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet", "Quitter", "R\u00e9essayer")) {
                        d.b.x.t.e0().F();
                    } else {
                        I0();
                    }
                }
            };
            deleteReq.b1(MainScreen.phpBaseUrl + "delete_consumer_pp.php");
            deleteReq.U0(true);
            // The only parameter, "usr", is the reference from userInfos, not from the
            // constructor's user.
            deleteReq.n("usr", screen.userInfos.reference.c());
            // Queued through d.b.m.s.y().t, the same call every request in this class uses.
            d.b.m.s.y().t(deleteReq);
        }
    }

    /**
     * Mirrors deleteProfilePicture with a different prompt, script and reset: the C0 override sets
     * both users' cover to the theme image "side_menu_top_bg.png".
     */
    static void deleteBackground(ProfileScreen screen, d.b.x.s optionsDialog, d.b.x.k1.a_2 event) {
        optionsDialog.q9();
        if (d.b.x.s.pc("", "Etes-vous s\u00fbr?\nVotre image de fond sera supprim\u00e9e!", "Continuer", "Annuler")) {
            d.b.m.f deleteReq = new d.b.m.f() {

                d.b.f.g connection = new d.b.f.g();
                d.b.x.s dialog = connection.S6();

                @Override
                protected void C0() {
                    dialog.q9();
                    // back to the default background image
                    screen.userInfos.cover.k((d.b.x.v) MainScreen.theme.o("side_menu_top_bg.png"));
                    // As with the logo reset, shownUser is updated too, since its cover was handed
                    // an adapter holding coverImg.
                    screen.shownUser.cover.k((d.b.x.v) MainScreen.theme.o("side_menu_top_bg.png"));
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    new d.b.m.n().s(new InputStreamReader(input));
                }

                @Override
                protected void e0(int error, String message) {
                    if (error == 400) {
                        d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'\u00e9tablir la connexion avec le serveur.", "Annuler", "R\u00e9essayer");
                    } else {
                        d.b.x.s.pc("Error", error + ": " + message, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception err) {
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet", "Quitter", "R\u00e9essayer")) {
                        d.b.x.t.e0().F();
                    } else {
                        I0();
                    }
                }
            };
            // Only the script name differs from the profile-picture request; the "usr" parameter
            // is the same reference.
            deleteReq.b1(MainScreen.phpBaseUrl + "delete_consumer_bg.php");
            deleteReq.U0(true);
            deleteReq.n("usr", screen.userInfos.reference.c());
            d.b.m.s.y().t(deleteReq);
        }
    }

    // stores the edited logo, sends it and reloads the session
    static void onLogoEdited(ProfileScreen screen, User user, d.b.x.b0 logo) {
        // The new logo goes on both users before anything is sent, so updateConsumerProfile sends
        // the edited copy.
        user.setLogo(logo);
        screen.userInfos.setLogo(logo);
        screen.service.updateConsumerProfile(screen.userInfos);
        // The stored "wuser_infos" entry is passed to d.b.x.i.f, the same call account deletion
        // makes; userInfos itself remains in memory, so its mail and password are still readable
        // for the login call.
        d.b.x.i.f("wuser_infos");
        screen.service.login(screen.userInfos.mail.c(), screen.userInfos.password.c());
    }

    /**
     * Returns the response field of the request as it stands when t returns; it stays null unless
     * G0 has already run, and the constructor handles that null.
     */
    Map<String, Object> fetchCountries(){

        class getLotsRequest extends d.b.m.f {

            public Map<String, Object> response;
            d.b.f.g connection = new d.b.f.g();
            d.b.x.s dialog = connection.S6();

            @Override
            protected void C0() {
                // Only the dialog is handled here; the result is kept by G0.
                dialog.q9();
            }
            @Override
            protected void G0(InputStream input) throws IOException {

                d.b.m.n con = new  d.b.m.n ();
                // Unlike the other response readers in this class, this one decodes the body as
                // UTF-8.
                response = con.s(new InputStreamReader(input, "UTF-8"));

            }

            @Override
            protected void e0(int error, String message) {
                if(error== 400){
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'\u00e9tablir la connexion avec le serveur.", "Annuler", "R\u00e9essayer");

                }else{
                    d.b.x.s.pc("Error", error+": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception err) {

                if(d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet", "Quitter", "R\u00e9essayer")){
                    d.b.x.t.e0().F();
                }else
                    I0();
            }
        }

        // No parameters are added, unlike the deletion requests, which all send "usr".
        getLotsRequest countrycall = new getLotsRequest();
        countrycall.b1(MainScreen.phpBaseUrl + "fetch_countries.php");
        countrycall.U0(true);


        d.b.m.s.y().t(countrycall);
        return countrycall.response;
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {

        // event.b() is called before the source is inspected.
        event.b();

        Object button = event.f();

        // The two checks are separate ifs rather than if-else; a source can match only one of the
        // buttons, so at most one branch runs.
        if(button == backButton)
            previousForm.sb();

        if(button == deleteButton){

            // Nothing is sent unless pc returns true for this confirmation.
            boolean dialogCheck = d.b.x.s.pc("SUPPRESSION DE VOTRE COMPTE", "Etes-vous s\u00fbr?\nVotre compte Joueur Kivo sera supprim\u00e9 d\u00e9finitivement!", "Supprimer", "Annuler");

            // check delete confirmation
            if (dialogCheck) {

                // account deletion Http request
                d.b.m.f creportReq = new d.b.m.f() {


                    d.b.f.g connection = new d.b.f.g();
                    d.b.x.s dialog = connection.S6();

                    @Override
                    protected void C0() {
                        // Unlike the image deletions, this override does not touch either user
                        // object.
                        dialog.q9();
                        // global session ends
                        d.b.x.i.f("wuser_infos");
                        // back to login form
                        new LoginForm().qb();
                    }

                    @Override
                    protected void G0(InputStream input) throws IOException {

                        d.b.m.n con = new d.b.m.n();
                        // The parsed map is assigned but not used.
                        Map<String, Object> response = con.s(new InputStreamReader(input));

                    }

                    @Override
                    protected void e0(int error, String message) {
                        if (error == 400) {
                            d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'\u00e9tablir la connexion avec le serveur.", "Annuler", "R\u00e9essayer");

                        } else {
                            d.b.x.s.pc("Error", error + ": " + message, "Retry", "Cancel");
                        }
                    }

                    @Override
                    protected void f0(Exception err) {
                        if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet", "Quitter", "R\u00e9essayer")) {
                            d.b.x.t.e0().F();
                        } else {
                            I0();
                        }
                    }
                };


                // Built like the image deletion requests, with only the script and the C0 override
                // differing.
                creportReq.b1(MainScreen.phpBaseUrl + "delete_consumer.php");
                creportReq.U0(true);

                // add request parameter : account reference
                creportReq.n("usr", userInfos.reference.c());


                // launch request
                d.b.m.s.y().t(creportReq);

            }
        }

    }
}
