/*
 * Builds the screen that lists the stored user's issuers. It shows a toolbar with a title and menu
 * button, a panel with one swipeable row per issuer (or a placeholder text when there are none),
 * and a floating add button. The constructor asks ServerApi to load issuers for the user's
 * reference, then reads userInfos.issuers and builds each row through addEmitterRow. The static
 * access$ helpers copy one issuer field into a row component, open an issuer editor, show a row
 * once its reference is set, or add a blank issuer. H reacts only to the menu button.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;
import app.profile.User;
import app.store.ServerApi;
import d.b.f.e_2;
import d.b.t.i;
import d.b.x.a1;
import d.b.x.e1;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.q;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.y0;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.p1.g;

public class EmitterListScreen extends y implements b_2 {
    private ServerApi emitterModel = new ServerApi();
    y mainPanel = t.e0().P();
    /**
     * The user comes from storage under the key "wuser_infos". The constructor dereferences it, so
     * it must be present and be a User, or construction fails.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    private h0 titleLabel;

    private x deleteIcon;
    private x editIcon;
    private x infoIcon;
    private x giftIcon;
    private x secondEditIcon;

    private m menuButton;
    
    /**
     * Package-visible so that access$3400 can append new rows to this same panel.
     */
    q entriesPanel;
    /**
     * Stays null whenever the screen starts with at least one issuer; access$3300 checks for that
     * before hiding it.
     */
    a1 emptyLabel;

    public EmitterListScreen() {
        e1 toolbar = new e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x010329);
        titleLabel = new h0("Emetteurs de Bons d'achat");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        w fontelloFont = w.E("fontello", "fontello.ttf");
        int defaultIconSize = t.e0().s(4.0F);
        int listIconSize = t.e0().s(6.0F);
        x menuIcon = x.i0("\ue862", fontelloFont, 0xffffff,  defaultIconSize, defaultIconSize);
        // The row icons are built once here and shared by the buttons of every row. All of them
        // use colour 0xF7CB48 and size listIconSize.
        deleteIcon = x.i0("\uf1f8", fontelloFont, 0xF7CB48,  listIconSize, listIconSize);
        editIcon = x.i0("\uf196", fontelloFont, 0xF7CB48,  listIconSize, listIconSize);
        infoIcon = x.i0("\ue837", fontelloFont, 0xF7CB48,  listIconSize, listIconSize);
        giftIcon = x.i0("\ue82d", fontelloFont, 0xF7CB48,  listIconSize, listIconSize);
        secondEditIcon = x.i0("\ue82b", fontelloFont, 0xF7CB48,  listIconSize, listIconSize);

        g addButtonStyle = y2().g("Title");
        addButtonStyle.N0(0);
        x.l0('\ue5d2', addButtonStyle, 4.0F);


        menuButton = new m(null, menuIcon);
        toolbar.p9(menuButton);
        Wa(menuButton);
        Z8(this);

        
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte)0);
        l1().F0(255);
        l1().z0(0xFFFFFF);
        d.b.x.n1.b_2 bl = new d.b.x.n1.b_2(2);
        H8(bl);
        N8(true);
        Y5(false);

        entriesPanel =  new q();
        entriesPanel.H8(createEntryLayout());
        g mls = entriesPanel.l1();
        mls.k1((byte)0, (byte)0, (byte)0, (byte)0);
        mls.B1((byte)0, (byte)0, (byte)0, (byte)0);
        mls.j1(toolbar.a2() + 20);
        mls.u1(150);
        
        // The issuer list is read only after this call returns. If it is empty, only the
        // placeholder text goes into entriesPanel and no rows are built.
        emitterModel.loadIssuers(userInfos.reference.c());
        if (userInfos.issuers.size() == 0) {
            emptyLabel = new a1("\n\n\n\n\nAucune entit\u00e9 \u00e9mettrice enregistr\u00e9e.");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            entriesPanel.Q6(emptyLabel);
        } else {
            // Rows are appended in list order, so the screen keeps the order of userInfos.issuers.
            for (Issuer issuer : userInfos.issuers) {
                addEmitterRow(entriesPanel, issuer);
            }
        }
        
        Q6(entriesPanel);
        
        
        e_2 createReview = e_2.c8('\ue145');
        createReview.m6("FloatingAB");
        createReview.a8(L9());
        createReview.y7(LayoutActionListener.create(this));
    }

    /**
     * Builds one row for an issuer: the logo label on the left, then a nested two-column panel.
     * The row is wrapped in a y0 with the edit and delete buttons, and the y0 goes into parent
     * before any visibility check.
     */
    final void addEmitterRow(q parent, final Issuer issuer) {
        final q issuerRow = new q(new d.b.x.n1.b_2(1));

        h0 titleLabel2 = new h0(issuer.getLogo());
        issuer.logo.a(RefreshHandler.create(titleLabel2, issuer));

        a1 titleLabel3 = new a1(issuer.name.c());
        titleLabel3.Q7(false);
        titleLabel3.x5(false);
        titleLabel3.R7(true);
        titleLabel3.T7(225);
        titleLabel3.Y5(false);
        issuer.name.a(PublishSubmitListener.create(titleLabel3, issuer));
        titleLabel3.m6("T2Entry");
        g xsx = titleLabel3.l1();
        xsx.N0(0xFFFFFF);

        h0 titleLabel4 = new h0(issuer.country.c());
        issuer.country.a(HeaderDetailBinder.create(titleLabel4, issuer));
        titleLabel4.m6("T1Entry");
        g dsx = titleLabel4.l1();
        dsx.N0(0xF7CB48);

        a1 titleLabel5 = new a1(issuer.address.c());
        issuer.address.a(EmitterListStateBridge.create(titleLabel5, issuer));
        titleLabel5.Q7(false);
        titleLabel5.x5(false);
        titleLabel5.R7(true);
        titleLabel5.T7(225);
        titleLabel5.Y5(false);
        titleLabel5.m6("T1Entry");
        g csx = titleLabel5.l1();
        csx.N0(0xF7CB48);

        a1 starsLabel = new a1(issuer.stars.c());
        issuer.stars.a(StatusCallback.create(starsLabel, issuer));
        starsLabel.Q7(false);
        starsLabel.x5(false);
        starsLabel.R7(true);
        starsLabel.T7(500);
        starsLabel.Y5(false);
        starsLabel.m6("StarsEntry");
        g stsx = starsLabel.l1();
        stsx.N0(0xFFFFFF);

        // Placement order is name, address, country, stars. This differs from the order the labels
        // are created in, so country ends up after address.
        q sp = new q(new d.b.x.n1.b_2(2));
        sp.U6(titleLabel3);
        sp.U6(titleLabel5);
        sp.U6(titleLabel4);
        sp.U6(starsLabel);
        
        issuerRow.U6(titleLabel2);
        issuerRow.U6(sp);

        x0 l = new x0(2.0F, 2, 0, 1.0F);

        issuerRow.m6("ItemListEntry");
        g rsx = issuerRow.l1();
        d.b.x.p1.f rsp = d.b.x.p1.f.J0();
        rsp.W0(0);
        rsp.X0(0);
        rsp.V0(l);
        rsx.H0(rsp);
        rsx.z0(0x050A35);
        rsx.F0(0xff);

        f swipeButton = new f(deleteIcon);
        swipeButton.m6("SwipeableDeleteButtonM");
        f bgButton = new f(infoIcon);
        bgButton.m6("SwipeableInfoButtonM");
        f giftButton = new f(giftIcon);
        giftButton.m6("SwipeableGiftButtonM");
        f editButton = new f(editIcon);
        editButton.m6("SwipeableEditButtonM");
        f gifUpdButton = new f(secondEditIcon);
        gifUpdButton.m6("SwipeableEditButtonM");
        
        q bck = d.b.x.n1.d_2.n(1, editButton);
        
        // The y0 takes a one-item panel with the edit button, a one-item panel with the
        // delete-icon button, and the row itself, in that order.
        y0 container = new y0(bck, d.b.x.n1.d_2.n(1, swipeButton), issuerRow);
        editButton.y7(ThumbnailEventRouter.create(issuer));
        container.S4("issuer", issuer);
        parent.Q6(container);

        // EmitterListActionBinding gets the screen, issuer, parent and container, the same four
        // objects that access$3300 takes before its event.
        issuer.reference.a(EmitterListActionBinding.create(this, issuer, parent, container));
        
        // Rows of issuers without a reference stay hidden until one is set.
        if (issuer.reference.c().isEmpty()) {
            container.X4();
        }
    }

    /**
     * The layout arguments depend only on t.e0().S0(): (6, 6) when it is true, (3, 1, 4, 2)
     * otherwise.
     */
    private static d.b.x.n1.d_2 createEntryLayout() {
        if (t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }
        else {
            return new d.b.x.n1.d_2(3, 1, 4, 2);
        }
    }

    /**
     * Ignores the event and re-reads issuer.getLogo(), so the label always shows the issuer's
     * current logo, not a value carried by the event.
     */
    static void access$2300(h0 label, Issuer issuer, i evt) {
        label.y0();
        label.r(issuer.getLogo());
    }

    /**
     * Like the next three helpers, it ignores the event and copies the field's current c() value
     * into the given component.
     */
    static void access$2800(a1 area, Issuer issuer, i evt) {
        area.u(issuer.name.c());
    }

    static void access$2900(h0 label, Issuer issuer, i evt) {
        label.u(issuer.country.c());
    }

    static void access$3000(a1 area, Issuer issuer, i evt) {
        area.u(issuer.address.c());
    }

    static void access$3100(a1 area, Issuer issuer, i evt) {
        area.u(issuer.stars.c());
    }

    /**
     * Opens a VoucherIssuerForm for the issuer; the event is not used.
     */
    static void access$3200(Issuer issuer, a_2 evt) {
        new VoucherIssuerForm(issuer).qb();
    }

    // Once the issuer gets a reference, the placeholder goes and the row is shown.
    static void access$3300(EmitterListScreen screen, Issuer issuer, q parent, y0 container, i evt) {
        if (!issuer.reference.c().isEmpty()) {
            d.b.x.n placeholder = screen.emptyLabel;
            // The placeholder exists only if the screen started with no issuers, hence the null
            // check.
            if (placeholder != null) {
                placeholder.X4();
            }
            parent.Q6(container);
        }
    }

    // Creates a blank issuer, opens its editor and appends its row.
    static void access$3400(EmitterListScreen screen, a_2 evt) {
        // The new issuer starts with an empty name, country "Pays" and an empty reference. Because
        // the reference is empty, addEmitterRow hides its row until a reference is set.
        Issuer issuer = new Issuer().name.k("").country.k("Pays").reference.k("");
        issuer.logo.k((d.b.x.v) d.b.x.u1.d_2.n().o("user_pp.png"));
        // The editor is opened before the row is appended to entriesPanel.
        new VoucherIssuerForm(issuer).qb();
        screen.addEmitterRow(screen.entriesPanel, issuer);
        screen.x8();
    }

    @Override
    public void H(a_2 evt) {
        // After evt.b(), only an event whose f() is menuButton calls mainPanel.sb(); any other
        // source is ignored.
        evt.b();
        Object cmp = evt.f();
        if (cmp == menuButton) {
            mainPanel.sb();
        }
    }

}
