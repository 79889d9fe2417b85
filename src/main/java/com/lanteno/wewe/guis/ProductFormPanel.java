/*
 * Builds a product form with three parts: a top block holding the draft's photo, a name field and
 * a floating button that opens ImageEditorForm, then category and unit pickers, a quantity field,
 * a description area and a save button. The category and unit choices are not known when the
 * constructor runs. A request to get_products_attr.php fills both pickers once its response is
 * read, then selects the draft's current values. Saving runs from the button or from a category
 * change. It copies the top name field, description, pickers and parsed quantity into the
 * ArtDraft, and whether the reference is empty picks the server call.
 */
package com.lanteno.wewe.guis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import app.profile.ArtDraft;
import app.profile.User;
import app.store.ServerApi;

/**
 * Creates or edits one ArtDraft for ent. An empty id means the product is new, so saving calls
 * addManufacturerArticle; otherwise it calls updateManufArt.
 */
public class ProductFormPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    private d.b.x.m closeButton;
    private d.b.x.c1 designationField;
    d.b.x.c1 quantityField;
    /**
     * One ServerApi per panel, shared by the photo upload and both save paths.
     */
    ServerApi saveHandler = new ServerApi();
    d.b.x.y rootPanel = d.b.x.t.e0().P();
    /**
     * Read while the field initializers run; a stored value that is not a User throws
     * ClassCastException during construction, and a null one fails at the title line where
     * companyName is read.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    d.b.x.r1.k categoryPicker, unitPicker;
    d.b.x.a1 descriptionArea;
    private d.b.x.f saveButton;

    @SuppressWarnings("unchecked")
    public ProductFormPanel(ArtDraft artDraft, String ent) {

        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);
        titleLabel = new d.b.x.h0(userInfos.companyName.c());
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        d.b.x.p1.g resbs = y2().g("CTitle");

        d.b.x.w fonted = d.b.x.w.E("fontello", "fontello.ttf");

        int s = d.b.x.t.e0().s(4);
        d.b.x.x icon = d.b.x.x.i0("\ue862", fonted, 0xffffff, s, s);

        resbs.N0(0);
        d.b.x.x.l0('\ue5d2', resbs, 4);

        closeButton = new d.b.x.m(null, icon);
        tb.p9(closeButton);
        Wa(closeButton);
        Z8(this);

        t2().z0(16777215);
        H8(new d.b.x.n1.b_2(2));
        N8(true);
        Y5(false);

        d.b.x.f icone1 = new d.b.x.f("", "CTitle");
        d.b.x.f icone2 = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(icone1, '\ue92b', 5);
        d.b.x.x.w0(icone2, '\ue5ca', 5);

        d.b.x.c1 cn = new d.b.x.c1(artDraft.name.c(), "Désignation du produit");
        cn.m6("CTfTitle");
        // Overrides k0 so the a() value is capped at s(38): with a() of 900 and s(38) of 600, c
        // receives 600, while a smaller a() passes through unchanged.
        d.b.f.m expandList2 = new d.b.f.m(artDraft.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 box = super.k0();
                box.c(Math.min(box.a(),
                        d.b.x.t.e0().s(38)));
                return box;
            }
        };
        expandList2.m6("CatBgCnt");
        expandList2.z7((byte) 33);
        d.b.x.n np = d.b.x.n1.b_2.n(cn);
        np.m6("BlueOverlay");
        d.b.f.e_2 button = d.b.f.e_2.c8('\ue3b6');
        button.m6("FloatingABP");
        d.b.x.n n = d.b.x.n1.e_2.u(
                expandList2, d.b.x.n1.c_2.r(icone2, new d.b.x.h0(" "), icone1, new d.b.x.h0(" ")), d.b.x.n1.a_2.G(np));
        n.m6("TCatCnt");

        d.b.x.p1.g nstyle = button.l1();
        nstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Combines two a2 values read during construction, e.g. n at 400 and np at 100 give 450;
        // the next style uses half of np's value, 50.
        nstyle.j1(n.a2() + np.a2() / 2);

        d.b.x.p1.g rmstyle = n.l1();
        rmstyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rmstyle.u1(np.a2() / 2);
        rmstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rmstyle.j1(tb.a2() + 10);
        Q6(d.b.x.n1.e_2.u(n, d.b.x.n1.c_2.t(button.b8(new d.b.x.q(), 3, 0))));

        // Picks a new product image; an already saved product gets its image updated right away
        button.y7(ev -> new ImageEditorForm(800, 562, artDraft.name.c(), artDraft.getPhoto(), img -> {
            artDraft.setPhoto(img);
            expandList2.y0();
            expandList2.r(img);
            // A draft whose reference is empty, the same test the save paths use for a new
            // product, keeps the image only on the draft and makes no upload call.
            if (!artDraft.reference.c().isEmpty()) {
                saveHandler.uploadArticlePhoto(artDraft);
            }
        }).qb());

        designationField = new d.b.x.c1(artDraft.name.c());
        designationField.S7("Désignation du produit");
        designationField.m6("SignInField");
        designationField.f7().m6("SignInHint");
        quantityField = new d.b.x.c1("" + artDraft.quantity.l());
        // A zero quantity empties the field, so an untouched field fails the parse at save time
        // and nothing is sent until a number is typed.
        if (artDraft.quantity.l() == 0) {
            quantityField.u("");
        }
        quantityField.S7("Quantité/Contenu");
        quantityField.N7(2);
        quantityField.m6("SignInField");
        quantityField.f7().m6("SignInHint");
        categoryPicker = new d.b.x.r1.k();
        categoryPicker.m6("Picker");
        categoryPicker.O8(4);
        unitPicker = new d.b.x.r1.k();
        unitPicker.m6("Picker");
        unitPicker.O8(4);
        descriptionArea = new d.b.x.a1(artDraft.description.c());
        descriptionArea.m6("TxArea");
        descriptionArea.U7(2);
        descriptionArea.T7(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        descriptionArea.S7("Description du produit");
        descriptionArea.f7().m6("SignInHint");
        saveButton = new d.b.x.f("ENREGISTRER");

        saveButton.m6("connectbtn");

        d.b.x.x0 rrb = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        d.b.x.p1.g dss = designationField.l1();
        d.b.x.p1.g qss = quantityField.l1();
        d.b.x.p1.g dess = descriptionArea.l1();
        d.b.x.p1.g cats = categoryPicker.l1();
        d.b.x.p1.g uns = unitPicker.l1();
        d.b.x.p1.g saves = saveButton.l1();

        d.b.x.p1.f dsbs = d.b.x.p1.f.J0();
        dsbs.W0(0);
        dsbs.X0(0);
        dsbs.V0(rrb);
        dss.H0(dsbs);
        dss.z0(0xf3f3f3);
        dss.F0(0xff);

        d.b.x.p1.f qsbs = d.b.x.p1.f.J0();
        qsbs.W0(0);
        qsbs.X0(0);
        qsbs.V0(rrb);
        qss.H0(qsbs);
        qss.z0(0xf3f3f3);
        qss.F0(0xff);

        d.b.x.p1.f dessbs = d.b.x.p1.f.J0();
        dessbs.W0(0);
        dessbs.X0(0);
        dessbs.V0(rrb);
        dess.H0(dessbs);
        dess.z0(0xf3f3f3);
        dess.F0(0xff);

        d.b.x.p1.f catsbs = d.b.x.p1.f.J0();
        catsbs.W0(0);
        catsbs.X0(0);
        catsbs.V0(rrb);
        cats.H0(catsbs);
        cats.z0(0xf3f3f3);
        cats.F0(0xff);

        d.b.x.p1.f unsbs = d.b.x.p1.f.J0();
        unsbs.W0(0);
        unsbs.X0(0);
        unsbs.V0(rrb);
        uns.H0(unsbs);
        uns.z0(0xf3f3f3);
        uns.F0(0xff);

        d.b.x.p1.f savesbs = d.b.x.p1.f.J0();
        savesbs.W0(0);
        savesbs.X0(0);
        savesbs.V0(rrb);
        saves.H0(savesbs);
        saves.z0(0xf7cb48);
        saves.N0(552);
        saves.F0(0xff);

        // Saves the product whenever the category changes
        categoryPicker.y7(ev -> {
            // The name is taken from cn, the field in the top block, not from designationField.
            artDraft.name.k(cn.a());
            artDraft.description.k(descriptionArea.a());
            artDraft.unit.k(unitPicker.a());
            artDraft.category.k(categoryPicker.a());
            // As on the save button, a bad quantity is reported and nothing is saved.
            try {
                // Double.parseDouble accepts "1.5" but throws on "1,5" or an empty field, which
                // lands in the catch below.
                artDraft.quantity.k(Double.parseDouble(quantityField.a()));
            } catch (NumberFormatException e) {
                d.b.m.p.b(e);
                d.b.f.t.o("La quantité doit être un nombre positif");
                return;
            }
            if (artDraft.reference.c().isEmpty()) {
                saveHandler.addManufacturerArticle(artDraft, ent);
            } else {
                saveHandler.updateManufArt(artDraft, ent);
            }
        });
        // Runs the same steps as the category listener above; both must be changed together to
        // keep the two save paths alike.
        saveButton.y7(ev -> {
            artDraft.name.k(cn.a());
            artDraft.description.k(descriptionArea.a());
            artDraft.unit.k(unitPicker.a());
            artDraft.category.k(categoryPicker.a());
            try {
                artDraft.quantity.k(Double.parseDouble(quantityField.a()));
            } catch (NumberFormatException e) {
                d.b.m.p.b(e);
                d.b.f.t.o("La quantité doit être un nombre positif");
                return;
            }
            // An empty reference leads to addManufacturerArticle and any other reference to
            // updateManufArt, both passing ent.
            if (artDraft.reference.c().isEmpty()) {
                saveHandler.addManufacturerArticle(artDraft, ent);
            } else {
                saveHandler.updateManufArt(artDraft, ent);
            }
        });

        Q6(d.b.x.n1.b_2.n(categoryPicker, unitPicker, quantityField, descriptionArea, saveButton));

        d.b.m.f req = new d.b.m.f() {
            // Assigned only in G0 and read in C0, so C0 depends on G0 having run first; otherwise
            // res.get throws NullPointerException.
            Map res;

            @Override
            protected void C0() {
                // The response holds lists of Strings under "rep_cat" and "rep_unit". A missing
                // key gives an empty list. A non-String element throws ClassCastException.
                ArrayList lstr = (ArrayList) res.get("rep_cat");
                ArrayList lstru = (ArrayList) res.get("rep_unit");
                if (lstr == null) lstr = new ArrayList();
                if (lstru == null) lstru = new ArrayList();

                // The arrays are sized from the lists, so an empty or missing key gives a picker
                // with no entries.
                String[] arr = new String[lstr.size()];
                String[] arru = new String[lstru.size()];
                for (int i = 0; i < lstr.size(); i++) {
                    arr[i] = (String) lstr.get(i);
                }
                for (int j = 0; j < lstru.size(); j++) {
                    arru[j] = (String) lstru.get(j);
                }
                categoryPicker.N8(arr);
                // Set after the entries are loaded so the draft's saved category is selected; the
                // unit is handled the same way below.
                categoryPicker.u(artDraft.category.c());
                unitPicker.N8(arru);
                unitPicker.u(artDraft.unit.c());
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                d.b.m.n jpa = new d.b.m.n();
                InputStreamReader reade = new InputStreamReader(in);
                res = jpa.s(reade);
            }

            @Override
            protected void e0(int code, String m) {
                // Code 400 shows the connection message; any other code shows the code with the
                // server message, e.g. "500: Internal Error".
                if (code == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", code + ": " + m, "Retry", "Cancel");
                }

            }

            @Override
            protected void f0(Exception err) {
                // The dialog offers quit and retry labels; a true result calls d.b.x.t.e0().F(),
                // and a false one calls this request's I0().
                if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        };
        // The base is concatenated directly with the file name, so MainScreen.phpBaseUrl must end
        // with a path separator.
        req.b1(MainScreen.phpBaseUrl + "get_products_attr.php");
        req.U0(true);

        // The request is handed off here and the constructor returns, so the pickers stay empty
        // until C0 runs.
        d.b.m.s.y().t(req);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        // Only closeButton reacts; rootPanel holds what d.b.x.t.e0().P() returned when this panel
        // was built, before the constructor body ran.
        if (ev.f() == closeButton) {
            rootPanel.sb();
        }
    }

}
