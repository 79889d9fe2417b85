/*
 * Builds a screen listing the current user's cash registers, each as a card with a title, a
 * comment and two buttons. The constructor reads the User stored under "wuser_infos", calls
 * presenter.syncStoreGames with the user's reference, then adds either a placeholder text or one
 * card per entry of userData.points through addRegisterRow. Cards register listeners on the
 * register's comment, design and reference properties. The static access$ methods take a card's
 * widgets and register as arguments to refresh labels, build a QrScanListForm or
 * DeleteRegisterDialog and call qb on it, delete a register after confirmation, or append a blank
 * one; H acts only on the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.CashRegister;
import app.profile.User;
import app.store.ServerApi;

@SuppressWarnings("serial")
public class CashRegisterView extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * The constructor syncs through it, and access$3100 reaches it through the view to delete a
     * register by its reference.
     */
    ServerApi presenter = new ServerApi();
    private MainScreen searchList;
    /**
     * Captured as a field initializer, before the constructor body runs; H calls sb on it for the
     * back button.
     */
    d.b.x.y aParent = d.b.x.t.e0().P();
    User userData;
    private int gapUnit;
    private String text;
    private d.b.x.h0 lblTitle;
    private d.b.x.m btnBack;
    d.b.x.q cwItemList;
    /**
     * Created only when the user has no registers, so it is null otherwise; access$3200 checks for
     * that.
     */
    d.b.x.a1 txtVide;

    public CashRegisterView() {

        searchList = searchList;
        text = text;
        // Every later step dereferences userData, so a User must already be stored under this key
        // when the screen is built.
        userData = (User) d.b.m.w.g().i("wuser_infos");

        final d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);

        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        lblTitle = new d.b.x.h0("Caisses " + userData.companyName.c());
        lblTitle.m6("TbTitle");
        toolbar.ea(lblTitle);
        gapUnit = d.b.x.t.e0().s(3f);
        d.b.x.v.s0(d.b.x.b0.h(gapUnit * 3, gapUnit * 4, 0), false);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int dim = d.b.x.t.e0().s(4f);
        int imgSize = d.b.x.t.e0().s(6f);
        d.b.x.x btnIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, dim, dim);
        d.b.x.x.i0("\uf1f8", iconFont, 0xf7cb48, imgSize, imgSize);
        d.b.x.x.i0("\uf196", iconFont, 0xf7cb48, imgSize, imgSize);
        d.b.x.x.i0("\ue837", iconFont, 0xf7cb48, imgSize, imgSize);
        d.b.x.x.i0("\ue82d", iconFont, 0xf7cb48, imgSize, imgSize);
        d.b.x.x.i0("\ue82b", iconFont, 0xf7cb48, imgSize, imgSize);
        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0x000000);
        d.b.x.x.l0('\ue5d2', titleStyle, 4f);

        btnBack = new d.b.x.m(null, btnIcon);
        toolbar.p9(btnBack);
        Wa(btnBack);
        Z8(this);

        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(0xff);
        l1().z0(0xffffff);

        H8(new d.b.x.n1.b_2(2));

        N8(true);
        Y5(false);

        cwItemList = new d.b.x.q();
        cwItemList.H8(createListLayout());
        d.b.x.p1.g listStyle = cwItemList.l1();
        listStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        listStyle.j1(toolbar.a2() + 20);

        // Runs before userData.points is read, so the branch below sees the list as it stands once
        // this call returns.
        presenter.syncStoreGames(userData.reference.c());

        if (userData.points.size() == 0) {
            txtVide = new d.b.x.a1("\n\n\n\n\nAucune caisse enregistrée.");
            txtVide.U7(15);
            txtVide.m6("profilTP");
            txtVide.Q7(false);
            txtVide.x5(false);

            Q6(txtVide);
        } else {
            for (final CashRegister cashRegister : userData.points) {
                addRegisterRow(cwItemList, cashRegister);
            }
        }
        // Added in both branches, so access$3300 has a container for the first new card even when
        // the list started empty.
        Q6(cwItemList);

        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");
        fab.a8(L9());
        fab.y7(CashRegisterActionListener.create(this));
    }

    /**
     * Builds one card for aCashRegister and adds it to cntContainer at once. The card holds the
     * design title with a list button, the comment text, and a bottom row with the Clients and
     * Editer buttons, and it keeps the register under the key "caisse". Listeners go on the
     * register's comment, design and reference properties, and X4 is called on the card when the
     * reference is empty.
     */
    final void addRegisterRow(d.b.x.q cntContainer,
            final CashRegister aCashRegister) {

        d.b.x.a1 txtDesc = new d.b.x.a1(aCashRegister.comment.c(), 3, 80);
        aCashRegister.comment.a(TextAreaListener2.create(txtDesc, aCashRegister));

        txtDesc.Q7(false);
        txtDesc.x5(false);
        txtDesc.T7(500);
        txtDesc.Y5(false);
        txtDesc.R7(true);
        txtDesc.m6("ItemListBody");

        d.b.x.f btnItem = new d.b.x.f("Clients", "BlueBgButton");
        d.b.x.f btnEdit = new d.b.x.f("Editer", "MoreInfoButton");

        // The two borders differ only in their first argument: 1.0f for the buttons, 2.0f for the
        // card.
        d.b.x.x0 flatBorder = new d.b.x.x0(1.0f, 2, 0, 1f);
        d.b.x.x0 roundBorder = new d.b.x.x0(2.0f, 2, 0, 1f);

        d.b.x.p1.g buttonStyle = btnItem.l1();
        d.b.x.p1.f buttonBorder = d.b.x.p1.f.J0();
        buttonBorder.W0(0);
        buttonBorder.X0(0);
        buttonBorder.P0(12);
        buttonBorder.F0(true);
        buttonBorder.V0(flatBorder);
        buttonStyle.H0(buttonBorder);
        buttonStyle.z0(0x31aaff);
        buttonStyle.F0(255);

        buttonStyle = btnEdit.l1();
        buttonBorder = d.b.x.p1.f.J0();
        buttonBorder.W0(0);
        buttonBorder.X0(0);
        buttonBorder.P0(12);
        buttonBorder.F0(true);
        buttonBorder.V0(flatBorder);
        buttonStyle.H0(buttonBorder);
        buttonStyle.z0(0xffffff);
        buttonStyle.F0(255);

        btnItem.y7(ClientsActionListener.create(aCashRegister));

        d.b.x.h0 lblTitle2 = new d.b.x.h0(aCashRegister.design.c(),
                "ItemListTitle");
        aCashRegister.design.a(RangeUpdater.create(lblTitle2, aCashRegister));

        d.b.x.f btnList = new d.b.x.f("", "BtnEdit");
        d.b.x.x.w0(btnList, '\ue92b', 3f);

        btnEdit.y7(ReplyListener.create(aCashRegister));

        final d.b.x.q commentContainer2 = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.e_2.u(lblTitle2, d.b.x.n1.c_2.r(btnList)), txtDesc));
        btnList.y7(ListActionListener.create(this, aCashRegister, commentContainer2, cntContainer));

        commentContainer2.R6("South", d.b.x.n1.d_2.n(2, btnItem, btnEdit));
        commentContainer2.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = commentContainer2.l1();
        d.b.x.p1.f entryBorder = d.b.x.p1.f.J0();
        entryBorder.W0(0);
        entryBorder.X0(0);
        entryBorder.V0(roundBorder);
        entryStyle.H0(entryBorder);
        entryStyle.z0(0xf7cb48);
        entryStyle.F0(255);
        commentContainer2.S4("caisse", aCashRegister);

        cntContainer.Q6(commentContainer2);

        aCashRegister.reference.a(ThumbnailHeightSyncHandler.create(this, aCashRegister,
                cntContainer, commentContainer2));
        // A register without a reference is not saved yet and stays hidden
        if (aCashRegister.reference.c().isEmpty()) {
            commentContainer2.X4();
        }
    }

    private static d.b.x.n1.d_2 createListLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }
        return new d.b.x.n1.d_2(3, 1, 4, 2);
    }

    static void access$2300(d.b.x.a1 txtDesc, CashRegister aCashRegister, d.b.t.i event) {
        txtDesc.u(aCashRegister.comment.c());
    }

    static void access$2800(CashRegister aCashRegister, d.b.x.k1.a_2 event) {
        new QrScanListForm(aCashRegister).qb();
    }

    static void access$2900(d.b.x.h0 lblTitle2, CashRegister aCashRegister, d.b.t.i event) {
        lblTitle2.u(aCashRegister.design.c());
    }

    static void access$3000(CashRegister aCashRegister, d.b.x.k1.a_2 event) {
        new DeleteRegisterDialog(aCashRegister).qb();
    }

    /**
     * Asks for confirmation first; only when pc returns true does it call the server with the
     * register's reference, call X4 on the card, pass the register to userData.points.p and call
     * b7 with 800 on the container, in that order.
     */
    static void access$3100(CashRegisterView view, CashRegister aCashRegister, d.b.x.q entry,
            d.b.x.q container, d.b.x.k1.a_2 event) {
        if (d.b.x.s.pc("Supprimer",
                "Etes-vous sûr?\nCet enregistrement de Caisse sera supprimé définitivement!",
                "Continuer", "Annuler")) {
            view.presenter.deleteCaisse(aCashRegister.reference.c());
            entry.X4();
            view.userData.points.p(aCashRegister);
            container.b7(800);
        }
    }

    // Shows the entry once the register has been given a reference
    static void access$3200(CashRegisterView view, CashRegister aCashRegister, d.b.x.q container,
            d.b.x.q entry, d.b.t.i event) {
        // An empty reference changes nothing; txtVide is null whenever the screen started with
        // registers, hence the check.
        if (!aCashRegister.reference.c().isEmpty()) {
            d.b.x.n emptyText = view.txtVide;
            if (emptyText != null) {
                emptyText.X4();
            }
            container.Q6(entry);
        }
    }

    static void access$3300(CashRegisterView view, d.b.x.k1.a_2 event) {
        // Each k call returns the CashRegister, so the chain ends with comment, design and
        // reference all set to empty strings; the empty reference makes addRegisterRow call X4 on
        // the new card.
        CashRegister cashRegister = new CashRegister().comment.k("").design.k("").reference.k("");
        // The dialog is built before the card, and both work on the same register object.
        new DeleteRegisterDialog(cashRegister).qb();
        view.addRegisterRow(view.cwItemList, cashRegister);
        view.x8();
    }

    /**
     * Only the back button is handled; every event still has b called on it first.
     */
    @Override
    public void H(final d.b.x.k1.a_2 loEvent) {
        loEvent.b();
        if (loEvent.f() == btnBack) {
            aParent.sb();
        }
    }
}
