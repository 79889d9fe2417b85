/*
 * Builds an edit screen for one Publication poll, with back and menu buttons, title and
 * description fields, category and date pickers, two image choices and a save button, each
 * prefilled from data. The constructor ends by fetching the category list from the server through
 * an anonymous loader that fills categoryPicker. The listeners made in the constructor are built
 * from this form and data, and the static methods take the same form and data plus, for image
 * choices, the matching container. Saving copies the screen into data, then either adds the poll
 * and calls previousForm.sb() or updates it. Picking an image updates data and its container, and
 * it uploads only for a poll that already has a reference.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class PollCreateForm extends d.b.x.y implements d.b.x.k1.b_2 {
    private d.b.x.m backButton;
    /**
     * One ServerApi per form; the static save and image methods reach it through form.pollService,
     * so they act on whichever form they are passed.
     */
    ServerApi pollService = new ServerApi();
    private MainScreen formState;
    /**
     * Evaluated during field initialisation, before the constructor body runs, so it holds what
     * d.b.x.t.e0().P() returns at creation; H and the add path of both save methods call sb() on
     * it.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    d.b.x.c1 titleField;
    d.b.x.a1 descriptionArea;
    d.b.x.r1.k categoryPicker;
    d.b.x.r1.k startDatePicker;
    d.b.x.r1.k endDatePicker;
    private d.b.x.f submitButton;
    private d.b.x.f choice1Button;
    private d.b.x.f choice2Button;

    /**
     * ev.b() runs for every event; after that, only a source that is the very same object as
     * backButton (identity, not equals) leads to previousForm.sb().
     */
    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        if (ev.f() == backButton) {
            previousForm.sb();
        }
    }

    /**
     * Widgets are made and styled, listeners attached and the layout added before the category
     * loader is queued, because the loader's callbacks write into categoryPicker, which must
     * already exist.
     */
    public PollCreateForm(Publication data) {
        this.formState = formState;

        User userforLink = (User) d.b.m.w.g().i("wuser_infos");
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        // barre d'outil principale
        d.b.x.e1 tb3 = new d.b.x.e1(true);
        lb(tb3);

        tb3.m6("barre_menu");

        tb3.l1().F0(255);
        tb3.l1().z0(0x010329);

        titleLabel = new d.b.x.h0("WePub");
        titleLabel.m6("TbTitle");

        d.b.x.f menuBtn = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(menuBtn, ((char) 0xe5ca), 5f);

        tb3.ea(d.b.x.n1.a_2.q(this.titleLabel, menuBtn, null));

        String iconName = new String();
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int backBtnResize = d.b.x.t.e0().s(4.0F);
        int iconSize = d.b.x.t.e0().s(18.0F);
        // 255 << 16 | 255 << 8 | 255 packs to 0xffffff (16777215), the same value given to z0
        // earlier in this constructor.
        d.b.x.x backBtnIcon = d.b.x.x.i0("\ue862", iconFont, 255 << 16 | 255 << 8 | 255, backBtnResize, backBtnResize);
        d.b.x.x choiceFontIcon = d.b.x.x.i0("\uf196", iconFont, 255 << 16 | 255 << 8 | 255, backBtnResize, backBtnResize);
        d.b.x.x emptyListIcon = d.b.x.x.i0("\ue80c", iconFont, 25 << 16 | 170 << 8 | 191, iconSize, iconSize);
        backButton = new d.b.x.m(null, backBtnIcon);
        tb3.p9(this.backButton);
        this.Wa(this.backButton);
        this.Z8(this);

        // data and its title, content, startDate and endDate must not be null here, because
        // each is dereferenced with c().
        titleField = new d.b.x.c1(data.title.c());
        titleField.S7("Titre du sondage");
        titleField.m6("SignInField");
        titleField.f7().m6("SignInHint");

        this.categoryPicker = new d.b.x.r1.k();
        this.categoryPicker.m6("Picker");
        this.categoryPicker.O8(4);

        this.descriptionArea = new d.b.x.a1(data.content.c());
        this.descriptionArea.m6("TxArea");
        this.descriptionArea.U7(2);
        this.descriptionArea.T7(1000);
        this.descriptionArea.R7(true);
        this.descriptionArea.Y5(false);
        this.descriptionArea.S7("Description ...");
        this.descriptionArea.f7().m6("SignInHint");
        this.descriptionArea.N7(0);
        this.startDatePicker = new d.b.x.r1.k();

        this.startDatePicker.m6("Picker");
        this.startDatePicker.O8(1);
        d.b.n.f startDateFormat = new d.b.n.f("dd/MM/yyyy");
        this.startDatePicker.L8(startDateFormat);
        // Shows the stored date, or the prompt when it is empty; the save methods pass this same
        // prompt to MainScreen.pickedDate, so the two strings must stay identical.
        this.startDatePicker.u(
            data.startDate.c().isEmpty() ? "Date début sondage" : data.startDate.c()
        );
        this.endDatePicker = new d.b.x.r1.k();

        this.endDatePicker.m6("Picker");
        this.endDatePicker.O8(1);
        this.endDatePicker.L8(startDateFormat);
        this.endDatePicker.u(
            data.endDate.c().isEmpty() ? "Date fin sondage" : data.endDate.c()
        );
        this.submitButton = new d.b.x.f();
        this.submitButton.u("Enregistrer");
        this.submitButton.m6("submitbtn");

        choice1Button = new d.b.x.f(choiceFontIcon);
        // firstChoiceStyle keeps the object l1() returns here; the padding and border set further
        // down go through this reference.
        d.b.x.p1.g firstChoiceStyle = choice1Button.l1();
        choice1Button.l1().i0(4);
        choice1Button.l1().F0(0);
        choice1Button.l1().B1((byte) 2);
        choice1Button.l1().r1(2, 2, 2, 2);
        choice1Button.l1().k1((byte) 0);

        choice2Button = new d.b.x.f(choiceFontIcon);
        choice2Button.l1().i0(4);
        choice2Button.l1().F0(0);
        d.b.x.p1.g secondChoiceStyle = choice2Button.l1();
        choice2Button.l1().B1((byte) 2);
        choice2Button.l1().r1(2, 2, 2, 2);
        choice2Button.l1().k1((byte) 0);

        // k0 is overridden to cap the value from dim.a() at d.b.x.t.e0().s(38.0F): with a() at 500
        // and s at 120, dim.c gets 120; a smaller a() is kept.
        d.b.f.m newContainer111 = new d.b.f.m(data.getChoice1Image()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 dim = super.k0();
                dim.c(Math.min(dim.a(), d.b.x.t.e0().s(38.0F)));
                return dim;
            }
        };
        newContainer111.z7((byte) 33);
        newContainer111.m6("Container");
        d.b.f.m newContainer = new d.b.f.m(data.getChoice2Image()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 dim = super.k0();
                dim.c(Math.min(dim.a(), d.b.x.t.e0().s(38.0F)));
                return dim;
            }
        };
        newContainer.z7((byte) 33);
        newContainer.m6("Container");

        d.b.x.n riche3 = d.b.x.n1.c_2.m(newContainer111);
        riche3.m6("SignInField");
        newContainer111.l1().k1((byte) 0);
        riche3.l1().i0(4);
        riche3.l1().B1((byte) 0);
        riche3.l1().u1(30);
        d.b.x.n riche2 = d.b.x.n1.c_2.m(newContainer);
        riche2.m6("SignInField");
        newContainer.l1().k1((byte) 0);
        riche2.l1().i0(4);
        riche2.l1().B1((byte) 0);
        riche2.l1().u1(30);

        firstChoiceStyle.a1(0, 30, 0, 50);
        d.b.x.p1.e_2 p2Border = d.b.x.p1.e_2.v0();
        p2Border.u0(0xf23694);
        firstChoiceStyle.H0(p2Border);

        secondChoiceStyle.a1(0, 30, 0, 50);
        d.b.x.p1.e_2 p2border2 = d.b.x.p1.e_2.v0();
        p2border2.u0(0xf23694);
        secondChoiceStyle.H0(p2border2);

        //instance des formulaire action 
        choice1Button.y7(TitleRefreshListener.create(this, data, newContainer111
        ));
        choice2Button.y7(ContainerRefreshListener.create(this, data, newContainer));
        // This one x0 instance is shared by every background object below, while each style still
        // gets its own f.J0() object built with W0(0), X0(0) and V0(s).
        d.b.x.x0 s = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        d.b.x.p1.g style1 = newContainer111.l1();
        d.b.x.p1.g style2 = newContainer.l1();
        d.b.x.p1.g titreStyleprincipal = titleField.l1();
        d.b.x.p1.g descStyle = descriptionArea.l1();
        d.b.x.p1.g startDateLabelStyle = this.startDatePicker.l1();
        d.b.x.p1.g endDateFieldStyle = this.endDatePicker.l1();
        d.b.x.p1.g choicesSectionStyle = categoryPicker.l1();

        d.b.x.p1.f bgImage = d.b.x.p1.f.J0();
        bgImage.W0(0);
        bgImage.X0(0);
        bgImage.V0(s);
        style1.H0(bgImage);

        d.b.x.p1.f bgImage2 = d.b.x.p1.f.J0();
        bgImage2.W0(0);
        bgImage2.X0(0);
        bgImage2.V0(s);
        style2.H0(bgImage2);

        d.b.x.p1.f bgImageTitre = d.b.x.p1.f.J0();
        bgImageTitre.W0(0);
        bgImageTitre.X0(0);
        bgImageTitre.V0(s);
        titreStyleprincipal.H0(bgImageTitre);
        titreStyleprincipal.z0(0xf3f3f3);
        titreStyleprincipal.F0(255);

        d.b.x.p1.f bgImageDesc = d.b.x.p1.f.J0();
        bgImageDesc.W0(0);
        bgImageDesc.X0(0);
        bgImageDesc.V0(s);
        descStyle.H0(bgImageDesc);
        descStyle.z0(0xf3f3f3);
        descStyle.F0(255);

        d.b.x.p1.f bgImageStartDate = d.b.x.p1.f.J0();
        bgImageStartDate.W0(0);
        bgImageStartDate.X0(0);
        bgImageStartDate.V0(s);
        startDateLabelStyle.H0(bgImageStartDate);
        startDateLabelStyle.z0(0xf3f3f3);
        startDateLabelStyle.F0(255);

        d.b.x.p1.f bgImageEndDate = d.b.x.p1.f.J0();
        bgImageEndDate.W0(0);
        bgImageEndDate.X0(0);
        bgImageEndDate.V0(s);
        endDateFieldStyle.H0(bgImageEndDate);
        endDateFieldStyle.z0(0xf3f3f3);
        endDateFieldStyle.F0(255);

        d.b.x.p1.f bgImageChoicesSection = d.b.x.p1.f.J0();
        bgImageChoicesSection.W0(0);
        bgImageChoicesSection.X0(0);
        bgImageChoicesSection.V0(s);
        choicesSectionStyle.H0(bgImageChoicesSection);
        choicesSectionStyle.z0(0xf3f3f3);
        choicesSectionStyle.F0(255);

        d.b.x.p1.g buttonStyle = this.submitButton.l1();
        d.b.x.p1.f buttonBgImage = d.b.x.p1.f.J0();
        buttonBgImage.W0(0);
        buttonBgImage.X0(0);
        buttonBgImage.V0(s);
        buttonStyle.H0(buttonBgImage);
        buttonStyle.z0(0xf7cb48);
        buttonStyle.F0(255);

        menuBtn.y7(DetailActionListener.create(this, data));
        this.submitButton.y7(ListModelListener.create(this, data));
        // The choice-2 block (riche2 with choice2Button) comes before the choice-1 block, followed
        // by title, description, category, start date, end date and submitButton in that order.
        d.b.x.q splitContainer = d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, d.b.x.n1.e_2.u(riche2, d.b.x.n1.c_2.s(choice2Button))
            , d.b.x.n1.e_2.u(riche3, d.b.x.n1.c_2.s(choice1Button))), this.titleField, this.descriptionArea, this.categoryPicker,
            this.startDatePicker, this.endDatePicker, this.submitButton);
        splitContainer.N8(true);
        splitContainer.Y5(false);
        d.b.x.p1.g splitContainerStyle = splitContainer.l1();
        splitContainerStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Derived from the main bar: if tb3.a2() returns 120, j1 receives 140.
        splitContainerStyle.j1(tb3.a2() + 20);
        splitContainerStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        splitContainerStyle.u1(100);
        R6("Center", splitContainer);

        // create a new gestionnaire_de_chargement
        d.b.m.f loader = new d.b.m.f() {
            Map map;

            @Override
            protected void C0() {
                String[] listeDistrict;
                // A null or empty list yields a one-entry array holding the no-category text,
                // which the save methods never copy into data.category; a list ["Sport",
                // "Culture"] becomes a two-element array in the same order.
                ArrayList<String> liste = (ArrayList<String>) map.get("rep_cat");
                if (liste == null || liste.size() == 0) {
                    listeDistrict = new String[1];
                    listeDistrict[0] = "Aucune catégorie disponible";
                    categoryPicker.N8(listeDistrict);
                } else {
                    listeDistrict = new String[liste.size()];
                    for (int i = 0; i < liste.size(); i++) {
                        listeDistrict[i] = liste.get(i);
                    }
                    categoryPicker.N8(listeDistrict);
                }
                // The prompt "Catégorie" appears only when data.category.c() is null, and it is
                // the other value the save methods ignore.
                categoryPicker.u(
                    data.category.c() == null ? "Catégorie" : data.category.c()
                );
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                map = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int code, String msg) {
                // Only code 400 gets the connection message; any other code shows code and message
                // joined, so 500 with "Server" gives "500: Server".
                if (code == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", code + ": " + msg, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                // The boolean from pc picks the branch: true calls d.b.x.t.e0().F(), false calls
                // I0().
                boolean tryAgain = d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer");
                if (tryAgain) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        };
        // The URL is MainScreen.phpBaseUrl followed by get_pub_categories.php, and U0(true) is set
        // before the loader goes to d.b.m.s.y().t.
        loader.b1(MainScreen.phpBaseUrl + "get_pub_categories.php");
        loader.U0(true);
        d.b.m.s.y().t(loader);
    }

    // ouvre le choix d'image du premier choix
    static void onFirstChoiceClicked(PollCreateForm form, Publication data, d.b.f.m container, d.b.x.k1.a_2 ev) {
        // Opens a 200 by 200 ImageEditorForm seeded with the current choice-1 image; its callback
        // is built from the same form, data and container that applyFirstChoiceImage takes.
        new ImageEditorForm(200, 200, "Choix 1", data.getChoice1Image(), ServerResponseHandler.create(form, data, container)).qb();
    }

    // ouvre le choix d'image du second choix
    static void onSecondChoiceClicked(PollCreateForm form, Publication data, d.b.f.m container, d.b.x.k1.a_2 ev) {
        // Same as onFirstChoiceClicked, but for choice 2: the title "Choix 2",
        // data.getChoice2Image() and a LotResultCallback built from the same three values.
        new ImageEditorForm(200, 200, "Choix 2", data.getChoice2Image(), LotResultCallback.of(form, data, container)).qb();
    }

    // enregistre le sondage : ajout s'il est nouveau, sinon mise à jour
    static void saveFromMenu(PollCreateForm form, Publication data, d.b.x.k1.a_2 ev) {
        // Every field is copied into data before the id check, so both add and update send the
        // values shown on screen; a date picker still showing its prompt gives an empty date, and a
        // category picker showing its prompt or its no-category entry leaves the category as it was.
        data.title.k(form.titleField.a());
        data.content.k(form.descriptionArea.a());
        data.startDate.k(MainScreen.pickedDate(form.startDatePicker, "Date début sondage"));
        data.endDate.k(MainScreen.pickedDate(form.endDatePicker, "Date fin sondage"));
        if (!"Catégorie".equals(form.categoryPicker.a()) && !"Aucune catégorie disponible".equals(form.categoryPicker.a())) data.category.k(form.categoryPicker.a());
        // An empty reference takes the add path, addDilemme then previousForm.sb(); a non-empty
        // one calls updateWeweNews and never calls sb().
        if (data.reference.c().isEmpty()) {
            form.pollService.addDilemme(data);
            form.previousForm.sb();
        } else {
            form.pollService.updateWeweNews(data);
        }
    }

    // enregistre le sondage : ajout s'il est nouveau, sinon mise à jour
    static void saveFromSubmit(PollCreateForm form, Publication data, d.b.x.k1.a_2 ev) {
        // Same steps in the same order as saveFromMenu, so both entry points save alike; a change
        // to one must be copied to the other.
        data.title.k(form.titleField.a());
        data.content.k(form.descriptionArea.a());
        data.startDate.k(MainScreen.pickedDate(form.startDatePicker, "Date début sondage"));
        data.endDate.k(MainScreen.pickedDate(form.endDatePicker, "Date fin sondage"));
        if (!"Catégorie".equals(form.categoryPicker.a()) && !"Aucune catégorie disponible".equals(form.categoryPicker.a())) data.category.k(form.categoryPicker.a());
        if (data.reference.c().isEmpty()) {
            form.pollService.addDilemme(data);
            form.previousForm.sb();
        } else {
            form.pollService.updateWeweNews(data);
        }
    }

    // applique l'image choisie au premier choix et l'envoie si le sondage existe déjà
    static void applyFirstChoiceImage(PollCreateForm form, Publication data, d.b.f.m container, d.b.x.b0 image) {
        // data is set first and the container is then filled from data.getChoice1Image(), so it
        // shows what data holds.
        data.setChoice1Image(image);
        container.y0();
        container.r(data.getChoice1Image());
        // The upload happens only for a non-empty reference; with an empty one the new image stays
        // in data and the container alone.
        if (!data.reference.c().isEmpty()) {
            form.pollService.updateDilemme1Image(data);
        }
    }

    // applique l'image choisie au second choix et l'envoie si le sondage existe déjà
    static void applySecondChoiceImage(PollCreateForm form, Publication data, d.b.f.m container, d.b.x.b0 image) {
        // Same order as applyFirstChoiceImage: data first, then the container is refilled from
        // data, then updateDilemme2Image runs only for a non-empty reference.
        data.setChoice2Image(image);
        container.y0();
        container.r(data.getChoice2Image());
        if (!data.reference.c().isEmpty()) {
            form.pollService.updateDilemme2Image(data);
        }
    }
}
