/*
 * Builds a page that lists a draft's lots in two tabs, current and archived, each backed by its
 * own list. The constructor lays out the toolbar and tabbed panel and lets ServerApi merge data
 * into the draft. It then fills each list from draft.currentGames or draft.oldGames, or puts an
 * empty-state label in the tab when that collection is empty. addActiveLot and addArchivedLot
 * build one row per CouponItem and keep its labels and image in step with the lot through lambdas
 * registered on the lot's fields. The floating button adds a blank lot whose row stays hidden
 * until the lot gets a non-empty reference.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;

public class GameFormPage extends d.b.x.y implements d.b.x.k1.b_2, d.b.x.k1.h {
    private ServerApi presenter = new ServerApi();
    /**
     * Evaluated during field initialisation, before the constructor body runs, so it keeps
     * whatever d.b.x.t.e0().P() returned at that moment. H later calls sb on this stored object,
     * not on a fresh lookup.
     */
    d.b.x.y parentScreen = d.b.x.t.e0().P();
    private MainScreen controller;


    private d.b.x.h0 titleLabel;

    private int margin;


    private d.b.x.x menuIcon;

    private d.b.x.m actionButton;
    private d.b.x.z0 contentPanel;
    d.b.x.q activeLotList;
    private d.b.x.q archivedLotList;
    /**
     * Stays null unless draft.currentGames was empty at construction, which is why the reference
     * callback in addActiveLot checks it before calling X4.
     */
    d.b.x.a1 emptyActiveLabel;
    private d.b.x.a1 emptyArchivedLabel;

    public GameFormPage(ArtDraft draft) {
        controller = controller;
        User user = (User)d.b.m.w.g().i("wuser_infos");
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0("Lots "+ draft.name.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        // margin is scaled once here and only used in the next line; for example, if s(3.0f)
        // returned 10, d.b.x.b0.h would receive 30 and 40.
        margin = d.b.x.t.e0().s(3.0f);
        d.b.x.v.s0(d.b.x.b0.h(3 * margin, 4 * margin, 0), false);
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0f);
        int labelSize = d.b.x.t.e0().s(6.0f);
        int headerSize = d.b.x.t.e0().s(11.0f);
        // Only this icon is kept in a field, because addActiveLot and addArchivedLot put it on
        // every player-count button; the other icons stay local.
        this.menuIcon = d.b.x.x.i0("\ue809", iconFont, 16777215, iconSize, iconSize);
        d.b.x.x mor_p = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
        d.b.x.x c = d.b.x.x.i0("\uf1f8", iconFont, 16239432, labelSize, labelSize);
        d.b.x.x l = d.b.x.x.i0("\uf196", iconFont, 16239432, labelSize, labelSize);
        d.b.x.x lo = d.b.x.x.i0("\ue837", iconFont, 16239432, labelSize, labelSize);
        d.b.x.x profil = d.b.x.x.i0("\ue82d", iconFont, 16239432, headerSize, headerSize);
        d.b.x.x h = d.b.x.x.i0("\ue82b", iconFont, 16239432, labelSize, labelSize);
        d.b.x.p1.g titleStyle = this.y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);
        // actionButton is kept in a field because H compares the event's f() against it by
        // reference.
        this.actionButton = new d.b.x.m(null, mor_p);
        toolbar.p9(this.actionButton);
        this.Wa(this.actionButton);
        this.Z8(this);
        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte)0);
        this.l1().F0(255);
        this.l1().z0(16777215);
        this.H8(new d.b.x.n1.a_2());
        this.contentPanel = new d.b.x.z0();
        this.contentPanel.Y9(0);
        this.contentPanel.X9(true);
        this.contentPanel.B9(this);
        d.b.x.p1.g contentStyle = this.contentPanel.l1();
        contentStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        contentStyle.j1(toolbar.a2());
        this.activeLotList = new d.b.x.q();
        // Each list gets its own layout object because createListLayout builds a new one per call.
        this.activeLotList.H8(createListLayout());
        this.archivedLotList = new d.b.x.q();
        this.archivedLotList.H8(createListLayout());
        d.b.x.q activeTab = d.b.x.n1.b_2.n(this.activeLotList);
        activeTab.N8(true);
        activeTab.Y5(false);
        d.b.x.q archivedTab = d.b.x.n1.b_2.n(this.archivedLotList);
        archivedTab.N8(true);
        archivedTab.Y5(false);
        this.R6("Center", this.contentPanel);
        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");
        // Only the current-lots tab goes through fab.a8; the archived tab is handed to C9
        // unchanged.
        this.contentPanel.C9("LOTS EN COURS", fab.a8(activeTab));
        this.contentPanel.C9("LOTS ARCHIVES", archivedTab);
        this.contentPanel.V9(0);
        // These run before draft.currentGames and draft.oldGames are read below, so any change
        // they make to the draft is reflected in the tabs.
        presenter.mergeRootItems(draft);
        presenter.mergeSupports(draft);
        // Either the empty label or the rows are added here, never both. The label goes into
        // activeTab itself rather than into activeLotList, so rows added later go to activeLotList
        // while the label stays in activeTab until the reference callback calls X4 on it.
        if (draft.currentGames.size() == 0) {
            this.emptyActiveLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot en cours.");
            this.emptyActiveLabel.U7(15);
            this.emptyActiveLabel.m6("profilTP");
            this.emptyActiveLabel.Q7(false);
            this.emptyActiveLabel.x5(false);
            activeTab.Q6(this.emptyActiveLabel);
        } else {
            for (CouponItem lot : draft.currentGames) {
                this.addActiveLot(this.activeLotList, lot, draft);
            }
        }
        // Same choice for archived lots, but nothing later calls X4 on emptyArchivedLabel, since
        // addArchivedLot is only called from this loop.
        if (draft.oldGames.size() == 0) {
            this.emptyArchivedLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot archivé.");
            this.emptyArchivedLabel.U7(15);
            this.emptyArchivedLabel.m6("profilTP");
            this.emptyArchivedLabel.Q7(false);
            this.emptyArchivedLabel.x5(false);
            archivedTab.Q6(this.emptyArchivedLabel);
        } else {
            for (CouponItem arch_lot_h : draft.oldGames) {
                this.addArchivedLot(this.archivedLotList, arch_lot_h, draft);
            }
        }
        // Creates an empty lot, opens it for editing and adds it to the active list
        fab.y7(evt -> {
            // Every text field of the new lot, reference included, is set through k to an empty
            // string. The empty reference is what makes addActiveLot hide the row at first.
            CouponItem lot = (CouponItem) ((CouponItem) new CouponItem().description.k("").title.k("").minPrice.k("").maxPrice.k("")).reference.k("");
            lot.photo.k((d.b.x.v) d.b.x.u1.d_2.n().o("game.png"));
            new GameCreationPage(lot, draft.reference.c(), draft.name.c()).qb();
            this.addActiveLot(this.activeLotList, lot, draft);
            this.x8();
        });
    }

    /**
     * Builds one row for a current lot and adds it to list. It differs from addArchivedLot in
     * three ways: the description's T7 value (500 against 1000), swapped z0 values for the player
     * button and the row, and the reference callback that hides the row while the reference is
     * empty. It is package-visible and is also called by the floating-button lambda.
     */
    final void addActiveLot(d.b.x.q list, final CouponItem lot, final ArtDraft draft) {
        String lot_decs = lot.description.c();
        d.b.x.a1 l_desc = new d.b.x.a1(lot_decs, 1, 80);
        // Each lambda given to a field's a method re-reads that field with c() and passes the
        // result to u on its label, so the row shows later values rather than the ones read when
        // it was built.
        lot.description.a(changed -> l_desc.u(lot.description.c()));
        l_desc.Q7(false);
        l_desc.x5(false);
        l_desc.T7(500);
        l_desc.R7(true);
        l_desc.Y5(false);
        l_desc.m6("ItemListBody");
        // Singular is used for 0 and 1, plural otherwise: 0 gives "0 joueur", 1 gives "1 joueur"
        // and 2 gives "2 joueurs". The count is read once, and no lambda updates this button
        // later.
        String nP = lot.playerCount.l() == 0 || lot.playerCount.l() == 1 ? (lot.playerCount.l() + " joueur") : (lot.playerCount.l() + " joueurs");
        d.b.x.f part_number_b = new d.b.x.f(nP, "YellowBgButton");
        part_number_b.r(this.menuIcon);
        part_number_b.y7(evt -> new LotteryScreen(lot, draft).qb());
        d.b.x.f edit_b = new d.b.x.f("Editer", "MoreInfoButton");
        d.b.x.x0 marginL = new d.b.x.x0(1.0f, 2, 0, 1.0f);
        d.b.x.x0 padding = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        d.b.x.p1.g s = part_number_b.l1();
        d.b.x.p1.f f = d.b.x.p1.f.J0();
        f.W0(0);
        f.X0(0);
        f.P0(12);
        f.F0(true);
        f.V0(marginL);
        s.H0(f);
        s.z0(16239432);
        s.F0(255);
        final d.b.x.p1.g s2 = edit_b.l1();
        d.b.x.p1.f f2 = d.b.x.p1.f.J0();
        f2.W0(0);
        f2.X0(0);
        f2.P0(12);
        f2.F0(true);
        f2.V0(marginL);
        s2.H0(f2);
        s2.z0(16777215);
        s2.F0(255);
        edit_b.y7(evt -> new GameCreationPage(lot, draft.reference.c(), draft.name.c()).qb());
        String title = lot.title.c();
        d.b.x.a1 sp_title2 = new d.b.x.a1(title, 1, 80);
        sp_title2.R7(true);
        sp_title2.T7(120);
        sp_title2.Y5(false);
        sp_title2.m6("ItemListSpanTitle");
        sp_title2.Q7(false);
        sp_title2.x5(false);
        sp_title2.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        sp_title2.l1().B1((byte)0, (byte)0, (byte)0, (byte)0);
        sp_title2.l1().f1(0);
        sp_title2.l1().f1(0);
        sp_title2.l1().i0(1);
        lot.title.a(changed -> sp_title2.u(lot.title.c()));
        d.b.x.h0 du = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 au = new d.b.x.h0("au", "ItemPriceRange");
        String int_min_price = lot.minPrice.c();
        d.b.x.h0 int_min_price_L = new d.b.x.h0(int_min_price, "ItemPriceRange");
        lot.minPrice.a(changed -> int_min_price_L.u(lot.minPrice.c()));
        String int_max_price = lot.maxPrice.c();
        d.b.x.h0 int_max_price_L = new d.b.x.h0(int_max_price, "ItemPriceRange");
        lot.maxPrice.a(changed -> int_max_price_L.u(lot.maxPrice.c()));
        d.b.x.n range = d.b.x.n1.c_2.p(du, int_min_price_L, au, int_max_price_L);
        range.m6("ItemRange");
        d.b.x.q north = d.b.x.n1.b_2.n(sp_title2, l_desc, range);
        d.b.x.q center = d.b.x.n1.a_2.m(north);
        // createIcon has to run before getImage. The image callback below repeats the same
        // order.
        lot.createIcon();
        d.b.x.b0 image = lot.getImage();
        d.b.x.h0 buddy = new d.b.x.h0(image);
        lot.photo.a(changed -> {
            buddy.y0();
            lot.createIcon();
            buddy.r(lot.getImage());
        });
        center.R6("West", buddy);
        d.b.x.q south = d.b.x.n1.d_2.n(2, part_number_b, edit_b);
        center.R6("South", south);
        center.m6("ItemListEntry");
        final d.b.x.p1.g s3 = center.l1();
        d.b.x.p1.f f3 = d.b.x.p1.f.J0();
        f3.W0(0);
        f3.X0(0);
        f3.V0(padding);
        s3.H0(f3);
        s3.z0(3255039);
        s3.F0(255);
        center.S4("lot", lot);
        list.Q6(center);
        // Shows the entry again once the lot has an id, replacing the empty-list label
        lot.reference.a(changed -> {
            // Runs on each change of reference that leaves it non-empty, so a second such change
            // calls Q6 with the same row again. A change back to empty does not hide the row.
            if (!lot.reference.c().isEmpty()) {
                d.b.x.n emptyLabel = this.emptyActiveLabel;
                if (emptyLabel != null) {
                    emptyLabel.X4();
                }
                list.Q6(center);
            }
        });
        // The row was already added by Q6 above. It is hidden here with X4 only when the reference
        // is empty, as for the blank lot from the floating button; lots from the draft that carry
        // a reference stay shown.
        if(lot.reference.c().isEmpty()){
            center.X4();
        }
    }

    /**
     * Same row layout as addActiveLot, with the differences listed there. There is no reference
     * callback, so archived rows are always added and never hidden.
     */
    private void addArchivedLot(d.b.x.q list, final CouponItem lot, final ArtDraft draft) {
        String lot_decs = lot.description.c();
        d.b.x.a1 l_desc = new d.b.x.a1(lot_decs, 1, 80);
        lot.description.a(changed -> l_desc.u(lot.description.c()));
        l_desc.Q7(false);
        l_desc.x5(false);
        l_desc.T7(1000);
        l_desc.R7(true);
        l_desc.Y5(false);
        l_desc.m6("ItemListBody");
        String nP = lot.playerCount.l() == 0 || lot.playerCount.l() == 1 ? (lot.playerCount.l() + " joueur") : (lot.playerCount.l() + " joueurs");
        d.b.x.f part_number_b = new d.b.x.f(nP, "YellowBgButton");
        part_number_b.r(this.menuIcon);
        part_number_b.y7(evt -> new LotteryScreen(lot, draft).qb());
        d.b.x.f edit_b = new d.b.x.f("Editer", "MoreInfoButton");
        d.b.x.x0 marginL = new d.b.x.x0(1.0f, 2, 0, 1.0f);
        d.b.x.x0 padding = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        d.b.x.p1.g s = part_number_b.l1();
        d.b.x.p1.f f = d.b.x.p1.f.J0();
        f.W0(0);
        f.X0(0);
        f.P0(12);
        f.F0(true);
        f.V0(marginL);
        s.H0(f);
        s.z0(3255039);
        // Only the archived player button also gets N0(16777215); addActiveLot never calls N0 on
        // its button style.
        s.N0(16777215);
        s.F0(255);
        final d.b.x.p1.g s2 = edit_b.l1();
        d.b.x.p1.f f2 = d.b.x.p1.f.J0();
        f2.W0(0);
        f2.X0(0);
        f2.P0(12);
        f2.F0(true);
        f2.V0(marginL);
        s2.H0(f2);
        s2.z0(16777215);
        s2.F0(255);
        edit_b.y7(evt -> new GameCreationPage(lot, draft.reference.c(), draft.name.c()).qb());
        String title = lot.title.c();
        d.b.x.a1 sp_title2 = new d.b.x.a1(title, 1, 80);
        sp_title2.R7(true);
        sp_title2.T7(120);
        sp_title2.Y5(false);
        sp_title2.m6("ItemListSpanTitle");
        sp_title2.Q7(false);
        sp_title2.x5(false);
        sp_title2.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        sp_title2.l1().B1((byte)0, (byte)0, (byte)0, (byte)0);
        sp_title2.l1().f1(0);
        sp_title2.l1().f1(0);
        sp_title2.l1().i0(1);
        lot.title.a(changed -> sp_title2.u(lot.title.c()));
        d.b.x.h0 du = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 au = new d.b.x.h0("au", "ItemPriceRange");
        String int_min_price = lot.minPrice.c();
        d.b.x.h0 int_min_price_L = new d.b.x.h0(int_min_price, "ItemPriceRange");
        lot.minPrice.a(changed -> int_min_price_L.u(lot.minPrice.c()));
        String int_max_price = lot.maxPrice.c();
        d.b.x.h0 int_max_price_L = new d.b.x.h0(int_max_price, "ItemPriceRange");
        lot.maxPrice.a(changed -> int_max_price_L.u(lot.maxPrice.c()));
        d.b.x.n range = d.b.x.n1.c_2.p(du, int_min_price_L, au, int_max_price_L);
        range.m6("ItemRange");
        d.b.x.q north = d.b.x.n1.b_2.n(sp_title2, l_desc, range);
        d.b.x.q center = d.b.x.n1.a_2.m(north);
        lot.createIcon();
        d.b.x.b0 image = lot.getImage();
        d.b.x.h0 buddy = new d.b.x.h0(image);
        lot.photo.a(changed -> {
            buddy.y0();
            lot.createIcon();
            buddy.r(lot.getImage());
        });
        center.R6("West", buddy);
        d.b.x.q south = d.b.x.n1.d_2.n(2, part_number_b, edit_b);
        center.R6("South", south);
        center.m6("ItemListEntry");
        final d.b.x.p1.g s3 = center.l1();
        d.b.x.p1.f f3 = d.b.x.p1.f.J0();
        f3.W0(0);
        f3.X0(0);
        f3.V0(padding);
        s3.H0(f3);
        s3.z0(16239432);
        s3.F0(255);
        center.S4("lot", lot);
        list.Q6(center);
    }

    // Layout of the lot lists, depending on the device
    private static d.b.x.n1.d_2 createListLayout() {
        // A new instance is returned on every call, so the two lists never share a layout object.
        // Only the result of S0 on d.b.x.t.e0() decides between the two argument sets.
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }
        return new d.b.x.n1.d_2(3, 1, 4, 2);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event, whatever its source; only an event whose f() is
        // actionButton reaches parentScreen.sb().
        evt.b();
        if (evt.f() == this.actionButton) {
            parentScreen.sb();
        }
    }

    /**
     * v ignores both arguments and does nothing.
     */
    @Override
    public void v(int w, int h) {
    }

}
