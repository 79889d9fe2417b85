/*
 * Builds an edit form for a StoreQrCode's designation, description and minimum and maximum
 * purchase amounts, prefilled from the code, and saves it through ServerApi. The constructor lays
 * out the toolbar and fields and gives the live field objects to RegisterActionBinder on the
 * header button. saveQrCode copies field text back into the code, parses both amounts, then adds
 * or updates depending on whether the code has a reference. Both the back button and the add path
 * navigate through homeForm.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import app.profile.User;
import app.store.ServerApi;

/**
 * Form for creating or editing a client profile.
 */
public class ClientProfileScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * The static saveQrCode reaches this through its screen argument to call addStoreQr or
     * updateStoreQr.
     */
    ServerApi scanService = new ServerApi();
    /**
     * Taken once from d.b.x.t.e0().P() when the screen is built; later navigation calls sb() on
     * this captured value.
     */
    d.b.x.y homeForm = d.b.x.t.e0().P();
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;


    public ClientProfileScreen(StoreQrCode qrCode) {
        User user = (User) d.b.m.w.g().i("wuser_infos");


        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        titleLabel = new d.b.x.h0("Profils Client ");
        titleLabel.m6("TbTitle");
        d.b.x.p1.g titleStyle = y2().g("CTitle");
        d.b.x.w font = d.b.x.w.E("fontello", "fontello.ttf");

        int padding = d.b.x.t.e0().s(4.0f);
        d.b.x.x icon = d.b.x.x.i0("\ue862", font, 0xFFFFFF, padding, padding);

        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);

        Z8(this);
        t2().z0(0xFFFFFF);

        H8(new d.b.x.n1.a_2());

        // Conception de la barre de tache
        d.b.x.f headerButton = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(headerButton, '\ue5ca', 5.0f);
        toolbar.ea(d.b.x.n1.a_2.q(titleLabel, headerButton, null));

        //Listes des champs des ventes
        d.b.x.c1 designField = new d.b.x.c1(qrCode.design.c());
        designField.S7("Designation");
        designField.m6("SignInField");
        designField.f7().m6("SignInHint");

        d.b.x.a1 commentArea = new d.b.x.a1(qrCode.comment.c());
        commentArea.m6("TxArea");
        commentArea.U7(2);
        commentArea.T7(500);
        commentArea.R7(true);
        commentArea.Y5(false);
        commentArea.S7("Description");
        commentArea.f7().m6("SignInHint");
        commentArea.N7(0);

        d.b.x.c1 minField = new d.b.x.c1();
        // Left blank when the code has no minimum yet; saving a blank field then fails to parse.
        if (qrCode.minCount.c() != null){
            minField.u("" + String.valueOf(qrCode.minCount.c()));
        }
        minField.S7("Achat minimum");
        minField.N7(2);
        minField.m6("SignInField");
        minField.f7().m6("SignInHint");

        d.b.x.c1 maxField = new d.b.x.c1();
        if (qrCode.maxCount.c() != null){
            maxField.u("" + String.valueOf(qrCode.maxCount.c()));
        }
        maxField.S7("Achat maximum");
        maxField.N7(2);
        maxField.m6("SignInField");
        maxField.f7().m6("SignInHint");


        // One border instance is shared by all four field styles below, while each style gets its
        // own object from J0.
        d.b.x.x0 border = new d.b.x.x0(2.0f, 2, 0, 1f);

        d.b.x.p1.g designFStyle = designField.l1();
        d.b.x.p1.g postFStyle = commentArea.l1();
        d.b.x.p1.g minFStyle = minField.l1();
        d.b.x.p1.g maxFStyle = maxField.l1();

        d.b.x.p1.f designBorderStyle = d.b.x.p1.f.J0();
        designBorderStyle.W0(0);
        designBorderStyle.X0(0);
        designBorderStyle.V0(border);
        designFStyle.H0(designBorderStyle);

        designFStyle.z0(0xf3f3f3);
        designFStyle.F0(255);

        d.b.x.p1.f minBorderStyle = d.b.x.p1.f.J0();
        minBorderStyle.W0(0);
        minBorderStyle.X0(0);
        minBorderStyle.V0(border);
        minFStyle.H0(minBorderStyle);

        minFStyle.z0(0xf3f3f3);
        minFStyle.F0(255);

        d.b.x.p1.f maxBorderStyle = d.b.x.p1.f.J0();
        maxBorderStyle.W0(0);
        maxBorderStyle.X0(0);
        maxBorderStyle.V0(border);
        maxFStyle.H0(maxBorderStyle);

        maxFStyle.z0(0xf3f3f3);
        maxFStyle.F0(255);


        d.b.x.p1.f postBorderStyle = d.b.x.p1.f.J0();
        postBorderStyle.W0(0);
        postBorderStyle.X0(0);
        postBorderStyle.V0(border);
        postFStyle.H0(postBorderStyle);

        postFStyle.z0(0xf3f3f3);
        postFStyle.F0(255);

        //Initialisation des champ et inscritures
        d.b.x.q panel = d.b.x.n1.b_2.n(designField,minField, maxField, commentArea);
        panel.N8(true);
        panel.Y5(false);
        R6("Center", panel);
        // Conception de la marge
        d.b.x.p1.g style = panel.l1();
        style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        style.j1(toolbar.a2() * 2);

        // Passes the field objects rather than their text, so whatever runs on click reads what
        // the user has typed by then.
        headerButton.y7(RegisterActionBinder.create(this, qrCode, designField, commentArea, minField, maxField));
    }

    // Enregistre les champs saisis : création si le code n'a pas encore d'identifiant, sinon mise à jour
    static void saveQrCode(ClientProfileScreen screen, StoreQrCode qrCode, d.b.x.c1 designField, d.b.x.a1 commentArea, d.b.x.c1 minField, d.b.x.c1 maxField, d.b.x.k1.a_2 event) {
        // Designation and description are copied before either amount is checked, so a failed
        // parse below still leaves these two changed on qrCode, just not sent.
        qrCode.design.k(designField.a());
        qrCode.comment.k(commentArea.a());
        try {
            // Double.parseDouble trims surrounding spaces, so " 12.5 " becomes 12.5, while "" or
            // "abc" throw and end the save once the message is passed to d.b.f.t.o.
            qrCode.minCount.k(Double.parseDouble(minField.a()));
        } catch (NumberFormatException e) {
            d.b.m.p.b(e);
            d.b.f.t.o("Le co\u00fbt minimum d'achat doit \u00eatre un nombre positif");
            return;
        }
        try {
            // Reached only when the minimum parsed; a bad maximum returns after minCount has
            // already been set.
            qrCode.maxCount.k(Double.parseDouble(maxField.a()));
        } catch (NumberFormatException e) {
            d.b.m.p.b(e);
            d.b.f.t.o("Le co\u00fbt maximum d'achat doit \u00eatre un nombre positif");
            return;
        }
        // An empty reference marks a code not yet known to the server: it is added and the view
        // returns through homeForm; a code with a reference is updated and this form stays open.
        if (qrCode.reference.c().isEmpty()) {
            screen.scanService.addStoreQr(qrCode);
            screen.homeForm.sb();
        } else {
            screen.scanService.updateStoreQr(qrCode);
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // Every event goes through event.b() first; only one whose f() is backButton navigates.
        event.b();
        if (event.f() == backButton){
            // Retour à la page d'acceuil
            homeForm.sb();
        }
    }
}
