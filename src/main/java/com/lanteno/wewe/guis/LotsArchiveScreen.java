/*
 * Shows a user's archived lots as a grid of tiles. It makes one tile per ProductCategory in
 * storeExpLotsList, then one per Caisse in storeExpLots, or shows a message when both lists are
 * empty. The user is the "wuser_infos" value read when the screen is created, and
 * lotModel.applyUserStores runs on it before either list is read. H acts only on the back button.
 */
package com.lanteno.wewe.guis;

public class LotsArchiveScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    private app.store.ServerApi lotModel = new app.store.ServerApi();


    d.b.x.y contentPanel = d.b.x.t.e0().P();
    private app.profile.User userInfos = (app.profile.User) d.b.m.w.g().i("wuser_infos");

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    private d.b.x.q listContainer;
    private d.b.x.a1 emptyLabel;

    public LotsArchiveScreen() {

        l1().z0(16777215);
        H8(new d.b.x.n1.b_2(2));

        N8(true);
        Y5(false);
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        titleLabel = new d.b.x.h0("LOTS ARCHIVES");

        titleLabel.m6("TbTitle");

        toolbar.ea(titleLabel);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconPadding = d.b.x.t.e0().s(4.0F);

        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconPadding, iconPadding);

        backButton = new d.b.x.m(null, icon);

        toolbar.p9(backButton);

        Wa(backButton);

        Z8(this);

        d.b.x.p1.g layout = L9().l1();
        layout.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        layout.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        layout.j1(toolbar.a2() + 20);
        layout.u1(150);


        listContainer = new d.b.x.q();
        listContainer.H8(createGridLayout());


        // This must run before the size checks below, which read both lists from the same
        // userInfos.
        lotModel.applyUserStores(userInfos);

        // The message appears only when both lists are empty; listContainer is still added after
        // it, with no tiles.
        if (userInfos.storeExpLotsList.size() == 0 && userInfos.storeExpLots.size() == 0) {
            emptyLabel = new d.b.x.a1("\n\n\n\n\n\nAucun lot archivé");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);

            Q6(emptyLabel);

        } else {
            // Lots are added before stores, so lot tiles come first in the grid.
            for (app.profile.ProductCategory lot : userInfos.storeExpLotsList) {
                addLotEntry(listContainer, lot);
            }
            for (app.profile.Caisse store : userInfos.storeExpLots) {
                addStoreEntry(listContainer, store);
            }
        }
        Q6(listContainer);
    }

    /**
     * Chooses between two d_2 argument sets by S0(). addLotEntry and addStoreEntry call it again
     * after each tile, so the container gets a new layout object each time.
     */
    private static d.b.x.n1.d_2 createGridLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }

        return new d.b.x.n1.d_2(3, 3, 3, 6);
    }

    /**
     * The four access$ methods open a LotListPanel for a lot or a LotsPanel for a store. None
     * of them reads the event.
     */
    static void access$2300(app.profile.ProductCategory lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotListPanel(lot).qb();
        } else {
            new LotListPanel(lot).qb();
        }
    }

    static void access$2800(app.profile.ProductCategory lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotListPanel(lot).qb();
        } else {
            new LotListPanel(lot).qb();
        }
    }

    static void access$2900(app.profile.Caisse store, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotsPanel(store).qb();
        } else {
            new LotsPanel(store).qb();
        }
    }

    static void access$3000(app.profile.Caisse store, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotsPanel(store).qb();
        } else {
            new LotsPanel(store).qb();
        }
    }

    public void addLotEntry(d.b.x.q container, final app.profile.ProductCategory lot) {

        d.b.f.l imageLabel = new d.b.f.l(lot.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                // Lot images are twice as tall as wide: if s(18.0F) returns 54, k0 gives 54 by
                // 108.
                int imageWidth = d.b.x.t.e0().s(18.0F);
                int imageHeight = imageWidth + imageWidth;

                return new d.b.x.l1.b_2(imageWidth, imageHeight);
            }
        };
        imageLabel.m6("Container");
        imageLabel.c8((byte) 33);
        d.b.x.p1.g layout = imageLabel.l1();

        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.f constraints = d.b.x.p1.f.J0();
        constraints.W0(0);
        constraints.X0(120);
        constraints.V0(border);

        layout.H0(constraints);
        layout.z0(16777215);
        layout.F0(255);



        // The badge text is the lot's gameCount.
        d.b.x.h0 notLabel = new d.b.x.h0("" + String.valueOf(lot.gameCount.c()), "LotBadge");

        String value2 = lot.design.c();
        // Names over 15 characters are cut to their first 14 plus "...". A 20-character name
        // becomes 17 characters, while a 15-character name is kept whole.
        if (value2.length() > 15) {
            value2 = value2.substring(0, 14) + "...";
        }
        d.b.x.f authLabel = new d.b.x.f(value2, "AuthName");

        d.b.x.q entry = d.b.x.n1.b_2.n(
                d.b.x.n1.e_2.u(imageLabel, d.b.x.n1.c_2.r(notLabel)),
                d.b.x.n1.a_2.G(authLabel));

        // Lot tiles are tagged under "brand", and store tiles under "store".
        entry.S4("brand", lot);
        entry.m6("CatCnt");
        container.Q6(entry);


        entry.I8(imageLabel);


        container.H8(createGridLayout());


        // The image and the name each get a listener bound to this same lot.
        imageLabel.y7(LotActionListener2.create(lot));

        authLabel.y7(FirstChoiceListener.create(lot));
    }

    public void addStoreEntry(d.b.x.q container, final app.profile.Caisse store) {

        d.b.f.l imageLabel = new d.b.f.l(store.logo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                int imageWidth = d.b.x.t.e0().s(18.0F);
                // Store logos are square, unlike the 1:2 lot images.
                int imageHeight = imageWidth;

                return new d.b.x.l1.b_2(imageWidth, imageHeight);
            }
        };
        imageLabel.m6("Container");
        imageLabel.c8((byte) 33);
        d.b.x.p1.g layout = imageLabel.l1();

        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.f constraints = d.b.x.p1.f.J0();
        constraints.W0(0);
        constraints.X0(120);
        constraints.V0(border);

        layout.H0(constraints);
        layout.z0(16777215);
        layout.F0(255);


        d.b.x.h0 notLabel = new d.b.x.h0("" + String.valueOf(store.lotCount.c()), "LotBadge");

        String value2 = store.name.c();
        // Store names are truncated the same way as lot names: more than 15 characters become 14
        // plus "...".
        if (value2.length() > 15) {
            value2 = value2.substring(0, 14) + "...";
        }
        d.b.x.f authLabel = new d.b.x.f(value2, "AuthName");

        d.b.x.q entry = d.b.x.n1.b_2.n(
                d.b.x.n1.e_2.u(imageLabel, d.b.x.n1.c_2.r(notLabel)),
                d.b.x.n1.a_2.G(authLabel));

        entry.S4("store", store);
        entry.m6("CatCnt");
        container.Q6(entry);


        entry.I8(imageLabel);


        container.H8(createGridLayout());


        // The logo and the name each get a listener bound to this same store.
        imageLabel.y7(CaisseListener.create(store));

        authLabel.y7(BidActionListener.create(store));
    }



    @Override
    public void H(d.b.x.k1.a_2 evt) {

        // Only the back button is acted on; events from other sources do nothing after evt.b().
        evt.b();

        Object source = evt.f();
        if (source == backButton) {
            contentPanel.sb();
        }


    }

}
