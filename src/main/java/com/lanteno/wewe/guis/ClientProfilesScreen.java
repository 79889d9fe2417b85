/*
 * Builds a screen that lists the client profiles (StoreQrCode entries) of the User stored under
 * "wuser_infos" and keeps each row in step with later changes to its profile. The constructor
 * reads that User, calls loadStores with its reference, then shows either an empty-list message or
 * one row per entry in qrCodes, each built by addClientItem. addClientItem registers a listener on
 * each displayed field of the profile. The static access$ methods take the same arguments those
 * listener factories receive and rebuild a label's text from the current field value. H handles
 * the title-bar back command, and access$3600 appends a new blank profile.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import app.profile.User;
import app.store.ServerApi;

public class ClientProfilesScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * Used only once, to call loadStores with the user's reference while the screen is being
     * built.
     */
    private ServerApi listModel = new ServerApi();

    private MainScreen parentScreen;

    /**
     * Read once in the constructor. Its qrCodes decide which rows exist, and its symbolCurrency
     * prefixes every amount label, both at build time and on refresh in access$2900 and
     * access$3000.
     */
    User userInfo;

    /**
     * Captured as the first step of construction, and the object whose sb() is called when H sees
     * the title-bar command.
     */
    d.b.x.y previousForm;

    /**
     * Built once with the larger iconAddSize and shared by the gift button of every row, so it
     * must exist before any row is built.
     */
    private d.b.x.x actionIcon;

    private d.b.x.m titleBar;

    private int unit;

    /**
     * Holds one entry per profile; access$3600 keeps appending to it after construction.
     */
    d.b.x.q clientList;

    private d.b.x.h0 titleLabel;
    /**
     * Stays null unless qrCodes was empty at construction, which is why access$3500 tests for null
     * before calling X4 on it.
     */
    d.b.x.a1 emptyLabel;

    public ClientProfilesScreen() {
        // Read before any other setup, so it holds what P() returned before this screen was
        // configured.
        this.previousForm = d.b.x.t.e0().P();
        this.parentScreen = parentScreen;
        // The value under "wuser_infos" must be a User for this cast to succeed; its reference,
        // qrCodes and symbolCurrency are all dereferenced further down.
        this.userInfo = (User) d.b.m.w.g().i("wuser_infos");
        final d.b.x.e1 barScreen = new d.b.x.e1(true);
        lb(barScreen);
        barScreen.m6("barre_menu");
        barScreen.l1().F0(255);
        barScreen.l1().z0(66345);
        this.titleLabel = new d.b.x.h0("Profils Client ");
        this.titleLabel.m6("TbTitle");
        barScreen.ea(titleLabel);
        // unit scales the two values passed to b0.h: with unit 10 they are 30 and 40.
        this.unit = d.b.x.t.e0().s(3.0f);
        final d.b.x.b0 o2 = d.b.x.b0.h(3 * this.unit, 4 * this.unit, 0);
        d.b.x.v.s0(o2, false);

        final d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");

        final int iconStorySize = d.b.x.t.e0().s(4f);
        final int iconSize = d.b.x.t.e0().s(6f);
        final int iconAddSize = d.b.x.t.e0().s(11f);
        final d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconStorySize, iconStorySize);

        final d.b.x.x deleteIcon = d.b.x.x.i0("\uf1f8", iconFont, 0xF7CB48, iconSize, iconSize);

        final d.b.x.x networkIcon = d.b.x.x.i0("\uf196", iconFont, 0xF7CB48, iconSize, iconSize);
        final d.b.x.x shareIcon = d.b.x.x.i0("\ue837", iconFont, 0xF7CB48, iconSize, iconSize);
        this.actionIcon = d.b.x.x.i0("\ue82d", iconFont, 0xF7CB48, iconAddSize, iconAddSize);
        final d.b.x.x editIcon = d.b.x.x.i0("\ue82b", iconFont, 0xF7CB48, iconSize, iconSize);
        final d.b.x.p1.g barTitle = y2().g("Title");
        barTitle.N0(0);
        final char icon = '\ue5d2';
        final float size = 4f;
        d.b.x.x.l0(icon, barTitle, size);
        // H compares event sources against this exact instance, so the same object is passed to
        // both p9 and Wa.
        this.titleBar = new d.b.x.m((String) null, backIcon);
        barScreen.p9(titleBar);
        this.Wa(titleBar);
        // Passes this screen, whose H method handles the back command, to Z8.
        this.Z8(this);
        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte) 0);

        this.l1().F0(255);
        this.l1().z0(16777215);
        this.H8(new d.b.x.n1.b_2(2));
        this.N8(true);
        this.Y5(false);

        this.clientList = new d.b.x.q();
        final d.b.x.n1.d_2 layout = this.createLayout();
        this.clientList.H8(layout);
        final d.b.x.p1.g listStyle = this.clientList.l1();
        listStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        final int margin = barScreen.a2();
        listStyle.j1(margin + 20);
        // Runs before any row is built, using the value held in the user's reference field.
        this.listModel.loadStores(this.userInfo.reference.c());

        // An empty qrCodes gets a message label instead of rows. clientList is still added in both
        // branches, so access$3600 can append rows to it later.
        if (this.userInfo.qrCodes.size() == 0) {
            this.emptyLabel = new d.b.x.a1("\n\n\n\n\nAucun profil client enregistré.");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            this.Q6(this.emptyLabel);
        } else {
            for (final StoreQrCode iter1 : this.userInfo.qrCodes) {
                this.addClientItem(this.clientList, iter1);
            }
        }

        // When the message label exists, it is added before the list.
        this.Q6(this.clientList);

        final d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");
        fab.a8(this.L9());
        // ZoneActionListener receives this screen, the same argument access$3600 takes along with
        // the event.
        fab.y7(ZoneActionListener.create(this));
    }

    /**
     * Builds one row for profile ps, adds it to cont, and registers a listener on comment, design,
     * minCount, maxCount, nbGift and reference so the row's labels can be refreshed later. A row
     * whose reference is empty at call time is added and then has X4 called on it. access$3500,
     * whose parameters match the ScanResultCallback arguments, calls Q6 on the row again once
     * reference is non-empty.
     */
    final void addClientItem(final d.b.x.q cont, final StoreQrCode ps) {
        // The notes text comes from ps.comment; access$2300 rebuilds the same text from that
        // field.
        final d.b.x.a1 notes = new d.b.x.a1(ps.comment.c(), 1, 80);
        ps.comment.a(ProfileRefreshListener.create(notes, ps));
        notes.Q7(false);
        notes.x5(false);
        notes.R7(true);
        notes.T7(500);
        notes.Y5(false);
        notes.m6("ItemListBody");

        final d.b.x.f shareButton = new d.b.x.f("Clients", "YellowBgButton");
        final d.b.x.f moreInfoButton = new d.b.x.f("Editer", "MoreInfoButton");
        // This 1.0f stroke is shared by both button backgrounds, while the row background below
        // uses the 2.0f variant held in image.
        final d.b.x.x0 buttonStroke = new d.b.x.x0(1.0f, 2, 0, 1.0f);
        final d.b.x.x0 image = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        final d.b.x.p1.g shareButtonLook = shareButton.l1();
        final d.b.x.p1.f shareButtonBg = d.b.x.p1.f.J0();
        shareButtonBg.W0(0);
        shareButtonBg.X0(0);
        shareButtonBg.P0(12);
        shareButtonBg.F0(true);
        shareButtonBg.V0(buttonStroke);
        shareButtonLook.H0(shareButtonBg);
        shareButtonLook.z0(0xF7CB48);
        shareButtonLook.F0(255);
        final d.b.x.p1.g moreInfoButtonLook = moreInfoButton.l1();
        final d.b.x.p1.f moreInfoButtonBg = d.b.x.p1.f.J0();
        moreInfoButtonBg.W0(0);
        moreInfoButtonBg.X0(0);
        moreInfoButtonBg.P0(12);
        moreInfoButtonBg.F0(true);
        moreInfoButtonBg.V0(buttonStroke);
        moreInfoButtonLook.H0(moreInfoButtonBg);
        moreInfoButtonLook.z0(0xFFFFFF);
        moreInfoButtonLook.F0(255);
        final char labelIcon = '\ue3c9';
        final float iconSize = 3.0f;
        d.b.x.x.w0(new d.b.x.f(" ", "BtnEdit"), labelIcon, iconSize);
        final d.b.x.h0 productRevName = new d.b.x.h0(ps.design.c(), "ItemListTitle");
        ps.design.a(ChangeActionListener.create(productRevName, ps));
        final d.b.x.h0 rateLabel = new d.b.x.h0("Achat de", "ItemPriceRange");
        final d.b.x.h0 toLabel = new d.b.x.h0("à", "ItemPriceRange");
        // Amount text is the currency symbol, a space, then the number: symbol "F" and minCount
        // 5000 give "F 5000". access$2900 and access$3000 build the same format, so a change here
        // must be repeated there.
        final d.b.x.h0 minCount = new d.b.x.h0(this.userInfo.symbolCurrency.c() + " " + String.valueOf(ps.minCount.c()), "ItemPriceRange");
        ps.minCount.a(PriceTextListener.create(this, minCount, ps));
        final d.b.x.h0 maxCount = new d.b.x.h0(this.userInfo.symbolCurrency.c() + " " + String.valueOf(ps.maxCount.c()), "ItemPriceRange");
        ps.maxCount.a(LabelCallback.create(this, maxCount, ps));
        // The row reads left to right as "Achat de <min> à <max>".
        final d.b.x.n rateContainer = d.b.x.n1.c_2.p(rateLabel, minCount, toLabel, maxCount);
        rateContainer.m6("ItemRange");
        moreInfoButton.y7(ClientActionListener.create(ps));
        shareButton.y7(FirstNameListener.createFirstNameListener(ps));
        final d.b.x.q notesContainer = d.b.x.n1.b_2.n(productRevName, notes, rateContainer);
        final d.b.x.q leftContainer = d.b.x.n1.a_2.m(notesContainer);
        final d.b.x.f gift = new d.b.x.f(this.actionIcon);
        gift.m6("Label");
        gift.y7(CategoryActionListener.of(ps));
        // The badge shows nbGift.l() joined to an empty string; access$3400 repeats the same
        // expression on refresh.
        final d.b.x.h0 nbGift = new d.b.x.h0("" + ps.nbGift.l(), "GiftBadge");
        ps.nbGift.a(TextFieldListener3.create(nbGift, ps));
        final d.b.x.q giftContainer = d.b.x.n1.c_2.r(nbGift);
        final d.b.x.q giftArray = d.b.x.n1.e_2.u(gift, giftContainer);
        leftContainer.R6("East", giftArray);
        // The two buttons go in the South region and the gift button with its badge goes East,
        // around the notes column.
        final d.b.x.q buttons = d.b.x.n1.d_2.n(2, shareButton, moreInfoButton);
        leftContainer.R6("South", buttons);
        leftContainer.m6("ItemListEntry");
        final d.b.x.p1.g leftContainerLook = leftContainer.l1();
        final d.b.x.p1.f leftContainerrBg = d.b.x.p1.f.J0();
        leftContainerrBg.W0(0);
        leftContainerrBg.X0(0);
        leftContainerrBg.V0(image);
        leftContainerLook.H0(leftContainerrBg);
        leftContainerLook.z0(0x31AAFF);
        leftContainerLook.F0(255);
        leftContainer.S4("store_qr", ps);
        // The row is added before the reference check, so it sits in cont even for a profile that
        // has no reference yet.
        cont.Q6(leftContainer);
        ps.reference.a(ScanResultCallback.create(this, ps, cont, leftContainer));
        // profil sans référence : retiré jusqu'à ce qu'une référence soit définie
        if (ps.reference.c().isEmpty()) {
            leftContainer.X4();
        }
    }

    /**
     * Chooses between two argument sets for d_2 based on e0().S0(); it is called once per screen,
     * for clientList.
     */
    private static d.b.x.n1.d_2 createLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }
        return new d.b.x.n1.d_2(3, 1, 4, 2);
    }

    /**
     * Refresh body for the notes label: it re-reads ps.comment and ignores the event.
     */
    static void access$2300(d.b.x.a1 notes, StoreQrCode ps, d.b.t.i evt) {
        notes.u(ps.comment.c());
    }

    static void access$2800(d.b.x.h0 productRevName, StoreQrCode ps, d.b.t.i evt) {
        productRevName.u(ps.design.c());
    }

    /**
     * The currency symbol comes from the screen's userInfo rather than from the profile, matching
     * how addClientItem built the label.
     */
    static void access$2900(ClientProfilesScreen screen, d.b.x.h0 minCount, StoreQrCode ps, d.b.t.i evt) {
        minCount.u(screen.userInfo.symbolCurrency.c() + " " + String.valueOf(ps.minCount.c()));
    }

    static void access$3000(ClientProfilesScreen screen, d.b.x.h0 maxCount, StoreQrCode ps, d.b.t.i evt) {
        maxCount.u(screen.userInfo.symbolCurrency.c() + " " + String.valueOf(ps.maxCount.c()));
    }

    /**
     * access$3100, access$3200 and access$3300 each build a different screen on the same profile
     * and call qb() on it.
     */
    static void access$3100(StoreQrCode ps, d.b.x.k1.a_2 evt) {
        new ClientProfileScreen(ps).qb();
    }

    static void access$3200(StoreQrCode ps, d.b.x.k1.a_2 evt) {
        new ConsumerListScreen2(ps).qb();
    }

    static void access$3300(StoreQrCode ps, d.b.x.k1.a_2 evt) {
        new LotsForm(ps).qb();
    }

    static void access$3400(d.b.x.h0 nbGift, StoreQrCode ps, d.b.t.i evt) {
        nbGift.u("" + ps.nbGift.l());
    }

    /**
     * Does nothing while reference is still empty. Each non-empty update calls Q6 again with the
     * same entry.
     */
    static void access$3500(ClientProfilesScreen screen, StoreQrCode ps, d.b.x.q cont, d.b.x.q entry, d.b.t.i evt) {
        if (!ps.reference.c().isEmpty()) {
            if (screen.emptyLabel != null) {
                screen.emptyLabel.X4();
            }
            cont.Q6(entry);
        }
    }

    static void access$3600(ClientProfilesScreen screen, d.b.x.k1.a_2 evt) {
        // Builds a blank profile with empty comment, design and reference, and null minCount and
        // maxCount. Each chained k call's result is cast back to StoreQrCode before the next field
        // is reached.
        final StoreQrCode ps = (StoreQrCode) ((StoreQrCode) new StoreQrCode().comment.k("").design.k("").minCount.k(null).maxCount.k(null)).reference.k("");
        new ClientProfileScreen(ps).qb();
        // Because reference is empty, addClientItem calls X4 on this row right after adding it;
        // access$3500 adds it back once reference becomes non-empty.
        screen.addClientItem(screen.clientList, ps);
        screen.x8();
    }

    @Override
    public void H(final d.b.x.k1.a_2 event) {
        // event.b() runs for every event, before the source check.
        event.b();

        if (event.f() == this.titleBar) {
            this.previousForm.sb();
        }
    }
}
