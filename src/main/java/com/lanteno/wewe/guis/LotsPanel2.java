/*
 * Builds a list of the lots in one Caisse. The constructor sets up the toolbar and back button,
 * calls ServerApi.syncStoreMarks on the Caisse, then adds either a placeholder message or one
 * entry per CouponItem through addLotEntry. Each entry's two buttons get listeners built from that
 * entry's coupon. The static onPlayersAction and onViewDetailAction each build a new
 * LotConsumersPanel or WeweMenuForm for a coupon and call qb on it. The panel passes itself to Z8,
 * and its H reacts only to the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;

/**
 * Liste des lots d'une caisse avec navigation retour.
 */
public class LotsPanel2 extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleBar;
    private d.b.x.x lotIcon;
    private d.b.x.m backButton;
    private d.b.x.a1 emptyLabel;
    private ServerApi presenter = new ServerApi();
    /**
     * Initialised when the panel is created, before the constructor body runs, so H later uses the
     * value d.b.x.t.e0().P() returned at that moment, not at click time.
     */
    d.b.x.y homeForm = d.b.x.t.e0().P();

    public LotsPanel2(Caisse caisse) {
        User user = (User) d.b.m.w.g().i("wuser_infos");
        t2().z0(16777215);
        H8(new d.b.x.n1.a_2());

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        titleBar = new d.b.x.h0();
        titleBar.u("Jouez avec " + caisse.name.c());
        titleBar.m6("TbTitle");
        toolbar.ea(titleBar);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
        // Kept as a field because addLotEntry puts this one instance on every join button; it has
        // to be assigned before the coupon loop further down calls addLotEntry.
        lotIcon = d.b.x.x.i0("\ue809", iconFont, 16777215, iconSize, iconSize);

        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);

        // H compares the event source against this exact instance, so the field must hold the same
        // button that is handed to p9 and Wa.
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);

        d.b.x.p1.g rootStyle = L9().l1();
        rootStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rootStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rootStyle.j1(toolbar.a2());
        rootStyle.u1(100);

        d.b.x.q list = new d.b.x.q();
        list.H8(buildLayout());
        list.N8(true);
        list.Y5(false);
        R6("Center", list);

        // Runs before the size check, so the choice between placeholder and entries reads
        // caisse.coupons as they are after this call.
        presenter.syncStoreMarks(caisse);
        // With no coupons the list holds only the message label, its leading newlines placing the
        // text lower; otherwise it gets one entry per coupon, in the iteration order of
        // caisse.coupons.
        if (caisse.coupons.size() == 0) {
            emptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot en cours.");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            list.Q6(emptyLabel);
        } else {
            for (CouponItem coupon : caisse.coupons) {
                addLotEntry(list, coupon);
            }
        }
    }

    private void addLotEntry(d.b.x.q list, CouponItem coupon) {
        String title = coupon.title.c();
        d.b.x.a1 body = new d.b.x.a1(title, 1, 80);
        body.Q7(false);
        body.x5(false);
        body.R7(true);
        body.T7(500);
        body.Y5(false);
        body.m6("ItemListBody");

        // Singular for 0 and 1, plural otherwise: a count of 0 gives "0 joueur", 1 gives "1
        // joueur", 3 gives "3 joueurs".
        String playerText = coupon.playerCount.l() == 0 || coupon.playerCount.l() == 1
                ? coupon.playerCount.l() + " joueur"
                : coupon.playerCount.l() + " joueurs";

        d.b.x.f joinButton = new d.b.x.f(playerText, "YellowBgButton");
        joinButton.r(lotIcon);
        // Both listeners are built from this entry's coupon, so a click on one entry's button
        // carries that entry's CouponItem.
        joinButton.y7(DispatchActionListener.create(coupon));

        d.b.x.f moreButton = new d.b.x.f("Voir +", "MoreInfoButton");

        // border1, with 1.0F as first argument, goes on the two buttons; border2, with 2.0F, goes
        // on the whole entry.
        d.b.x.x0 border1 = new d.b.x.x0(1.0F, 2, 0, 1.0F);
        d.b.x.x0 border2 = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.g joinStyle = joinButton.l1();
        d.b.x.p1.f joinLayout = d.b.x.p1.f.J0();
        joinLayout.W0(0);
        joinLayout.X0(0);
        joinLayout.P0(12);
        joinLayout.F0(true);
        joinLayout.V0(border1);
        joinStyle.H0(joinLayout);
        joinStyle.z0(16239432);
        joinStyle.F0(255);

        d.b.x.p1.g moreStyle = moreButton.l1();
        d.b.x.p1.f moreLayout = d.b.x.p1.f.J0();
        moreLayout.W0(0);
        moreLayout.X0(0);
        moreLayout.P0(12);
        moreLayout.F0(true);
        moreLayout.V0(border1);
        moreStyle.H0(moreLayout);
        moreStyle.z0(16777215);
        moreStyle.F0(255);
        moreButton.y7(CouponItemListener.create(coupon));

        String subtitleText = coupon.description.c();
        d.b.x.a1 subtitleLabel = new d.b.x.a1(subtitleText, 1, 80);
        subtitleLabel.R7(true);
        subtitleLabel.T7(120);
        subtitleLabel.Y5(false);
        subtitleLabel.m6("ItemListSpanTitle");
        subtitleLabel.Q7(false);
        subtitleLabel.x5(false);
        subtitleLabel.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        subtitleLabel.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        subtitleLabel.l1().f1(0);
        subtitleLabel.l1().f1(0);
        subtitleLabel.l1().i0(1);

        d.b.x.h0 fromLabel = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 toLabel = new d.b.x.h0("au", "ItemPriceRange");
        String minPrice = coupon.minPrice.c();
        d.b.x.h0 minLabel = new d.b.x.h0(minPrice, "ItemPriceRange");
        String maxPrice = coupon.maxPrice.c();
        d.b.x.n rangeRow = d.b.x.n1.c_2.p(fromLabel, minLabel, toLabel, new d.b.x.h0(maxPrice, "ItemPriceRange"));
        rangeRow.m6("ItemRange");

        d.b.x.q entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(subtitleLabel, body, rangeRow));
        // createIcon is called on the coupon before getImage, and the image placed in West comes
        // from that getImage call.
        coupon.createIcon();
        d.b.x.b0 image = coupon.getImage();
        entry.R6("West", new d.b.x.h0(image));

        String targetText = coupon.target.c();
        d.b.x.a1 targetLabel = new d.b.x.a1(targetText, 1, 85);
        targetLabel.R7(true);
        targetLabel.T7(120);
        targetLabel.Y5(false);
        targetLabel.m6("ItemCible");
        targetLabel.Q7(false);
        targetLabel.x5(false);
        entry.R6("South", d.b.x.n1.b_2.n(targetLabel, d.b.x.n1.d_2.n(2, joinButton, moreButton)));

        entry.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = entry.l1();
        d.b.x.p1.f entryLayout = d.b.x.p1.f.J0();
        entryLayout.W0(0);
        entryLayout.X0(0);
        entryLayout.V0(border2);
        entryStyle.H0(entryLayout);
        entryStyle.z0(3255039);
        entryStyle.F0(255);
        // The coupon is passed to S4 under the key "lot", one per entry, the same pattern
        // ReviewsPanel2 uses with "rating".
        entry.S4("lot", coupon);
        list.Q6(entry);
    }

    private static d.b.x.n1.b_2 buildLayout() {
        return new d.b.x.n1.b_2(2);
    }

    /**
     * Each call builds a new LotConsumersPanel, and no form is reused between clicks.
     */
    static void onPlayersAction(CouponItem coupon, d.b.x.k1.a_2 event) {
        new LotConsumersPanel(coupon).qb();
    }

    /**
     * Each call builds a new WeweMenuForm, and no form is reused between clicks.
     */
    static void onViewDetailAction(CouponItem coupon, d.b.x.k1.a_2 event) {
        new WeweMenuForm(coupon).qb();
    }

    @Override
    public void H(d.b.x.k1.a_2 a_) {
        // a_.b() runs for every event; only an event whose f() is the backButton instance goes on
        // to homeForm.sb(), and any other source does nothing more.
        a_.b();
        if (a_.f() == backButton) {
            homeForm.sb();
        }
    }
}
