package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.Manufacturer;
import app.profile.User;
import app.store.ServerApi;

/**
 * Liste des magasins proposant un coupon
 */
public class StoreListPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.q storeList;
    private d.b.x.m searchToggle;
    private d.b.x.m menuButton;
    d.b.x.c1 searchField;
    private d.b.x.h0 titleLabel;
    private d.b.x.h0 savedTitle;
    // local stored variables
    private ServerApi sessionData = new ServerApi();
    private User userInfos;
    d.b.x.y parentPanel;
    private Manufacturer voucherInfo;

    public StoreListPanel(Manufacturer le) {
        // create variables
        parentPanel = d.b.x.t.e0().P();
        // Cast from the value stored under "wuser_infos".
        userInfos = (User) d.b.m.w.g().i("wuser_infos");
        voucherInfo = le;
        // build top bar
        d.b.x.e1 mInfoBar = new d.b.x.e1(true);
        // add it to this panel
        lb(mInfoBar);
        mInfoBar.m6("barre_menu");
        mInfoBar.l1().F0(255);
        mInfoBar.l1().z0(0x010329);
        // add title
        titleLabel = new d.b.x.h0("PRESTATAIRES");
        titleLabel.m6("TbTitle");
        mInfoBar.ea(titleLabel);
        // add menu button
        menuButton = mInfoBar.z9("", '\ue8b6', ItemActionListener2.create(this));
        // add a back button
        d.b.x.p1.g getTitleStyle = y2().g("CTitle");
        d.b.x.w fes = d.b.x.w.E("fontello", "fontello.ttf");
        int mgp = d.b.x.t.e0().s(4.0F);
        d.b.x.x maski = d.b.x.x.i0("\ue862", fes, 0xFFFFFF,
                mgp, mgp);
        getTitleStyle.N0(0);
        d.b.x.x.l0('\ue5d2',
                getTitleStyle, 4.0F);
        // This button is the source that H checks for, so it must stay in this field.
        searchToggle = new d.b.x.m(null, maski);
        mInfoBar.p9(searchToggle);
        Wa(searchToggle);
        // implements actions for all components
        Z8(this);
        // white background
        t2().z0(0xffffff);
        // border layout
        H8(new d.b.x.n1.a_2());
        // self configure ui
        N8(true);
        Y5(false);
        // add the new list
        sessionData.loadProviders(this.voucherInfo);
        d.b.x.n sup = buildStoreList();
        // panel for the voucher summary
        d.b.x.q nw = new d.b.x.q(d.b.x.n1.b_2.s());
        // add style
        d.b.x.p1.g ste = sup.l1();
        ste.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        ste.u1(100);
        // build voucher summary
        buildVoucherEntry(nw, le);
        R6("North", nw);
        R6("Center", sup);
        // define geometry
        d.b.x.p1.g gFlow = L9().l1();
        gFlow.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Leaves the top gap as the bar's a2() plus 10.
        gFlow.j1(mInfoBar.a2() + 10);
    }

    /**
     * Also stores the result in storeList, which filterStores walks. Build it before any search
     * runs.
     */
    private d.b.x.q buildStoreList() {
        d.b.x.q out = new d.b.x.q(d.b.x.n1.b_2.s());
        if (this.voucherInfo.caisses.size() > 0) {
            // loop through stores
            for (Caisse store : this.voucherInfo.caisses) {
                // add store entry
                out.Q6(buildStoreEntry(store));
            }
        } else {
            // With no stores, one message label takes the list's place. It has no "store" tag, so
            // filterStores leaves it alone.
            d.b.x.a1 ln1 = new d.b.x.a1("\n\n\n\n\nAucun prestataire n'a collecté un bon d'achat " + this.voucherInfo.name.c() + " du lot émis par " + this.voucherInfo.issuerName.c() + " valant " + this.voucherInfo.value.c() + this.voucherInfo.unit.c());
            ln1.U7(15);
            ln1.m6("profilTP");
            ln1.Q7(false);
            ln1.x5(false);
            out.Q6(ln1);
        }
        // save for later
        out.N8(true);
        out.Y5(false);
        storeList = out;
        return out;
    }

    /**
     * build a store entry for the store list screen
     *
     * @param chn store data
     * @return A composite to add to the store list screen
     */
    private d.b.x.q buildStoreEntry(Caisse chn) {
        // create entry
        d.b.f.k ni = new d.b.f.k();
        ni.m6("Label");
        // name
        ni.e9(
                chn.name.c());
        ni.i9("ItemListSpanTitle");
        // Place 
        ni.f9(
                chn.address.c());
        ni.j9("SectorDarkEntry");
        // Email
        ni.g9(
                "Email: " + chn.contactEmail.c());
        ni.k9("SmallPinkEntry");
        // Description
        ni.h9(
                chn.address.c());
        ni.l9("DteEntry");
        // img
        d.b.x.b0 img = chn.getImage();
        ni.r(img);
        // handle actions
        ni.T8(DfEventHandler.create(chn));
        // set description label
        d.b.x.n storeCat = new d.b.x.h0(chn.ownerName.c(), "ItemListTitle");
        storeCat.l1().N0(0xFF2D55);
        storeCat.l1().i0(4);
        // store image and description
        d.b.x.q nxt = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(ni, storeCat));
        //update store template
        d.b.x.x0 b2 = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        nxt.m6("StoreListEntry");
        d.b.x.p1.g gFlow = nxt.l1();
        d.b.x.p1.f bdr2 = d.b.x.p1.f.J0();
        bdr2.W0(0);
        bdr2.X0(0);
        bdr2.V0(b2);
        gFlow.H0(bdr2);
        gFlow.z0(0xF7CB48);
        gFlow.F0(0xff);
        // return final template
        nxt.S4("store", chn);
        return nxt;
    }

    // opens the screen of the selected store
    static void openStore(Caisse store, d.b.x.k1.a_2 event) {
        new ProductMenuForm(store).qb();
    }

    // shows or hides the search field
    static void onSearchAction(StoreListPanel panel, d.b.x.k1.a_2 event) {
        panel.toggleSearch();
    }

    // filters the stores with the text of the search field
    static void onSearchChanged(StoreListPanel panel, int type, int index) {
        panel.filterStores(panel.searchField.a());
    }

    /**
     * build a voucher entry for the store list screen
     *
     * @param container A container created for the store list screen
     * @param man the voucher lot to display
     */
    public void buildVoucherEntry(d.b.x.q container, Manufacturer man) {
        // create entry
        d.b.f.m cat = new d.b.f.m(man.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                int dim = d.b.x.t.e0().s(20.0F);
                // The second dimension is a fifth larger than the first. For example, dim 100
                // gives 100 and 120 (integer division).
                return new d.b.x.l1.b_2(dim, dim + dim / 5);
            }
        };
        // border style
        d.b.x.x0 b2 = new d.b.x.x0(1.0F, 2, 0, 1.0F);
        // update the button behavior
        cat.m6("Container");
        // remove pressed button style
        cat.z7((byte) 33);
        // rounded border of the button
        d.b.x.p1.g gFlow = cat.l1();
        d.b.x.p1.f bdr2 = d.b.x.p1.f.J0();
        bdr2.W0(0);
        bdr2.X0(120);
        bdr2.V0(b2);
        gFlow.H0(bdr2);
        gFlow.z0(0xffffff);
        gFlow.F0(0xff);
        // create labels for title and name
        d.b.x.h0 titleLbl = new d.b.x.h0("BON D'ACHAT", "ItemListTitle");
        d.b.x.h0 nameLbl = new d.b.x.h0(man.name.c(), "ItemListTitle");
        String effect;
        int uext = man.usedCount.l();
        // French agreement: 0 and 1 take the singular. So 1 gives "1 bon utilisé" and 3 gives "3
        // bons utilisés".
        if (uext == 0 || uext == 1) {
            effect = "bon utilisé";
        } else {
            effect = "bons utilisés";
        }
        // create text area for description
        String lt;
        boolean isMarine;
        // Empty text gives an empty description with no unit and the smaller 1 by 40 text
        // area. Otherwise the unit is appended and 4 by 80 is used.
        if (!man.text.c().isEmpty()) {
            isMarine = true;
        } else {
            isMarine = false;
        }
        String messg = "";
        if (isMarine) {
            messg += man.text.c();
            messg += man.unit.c();
            lt = messg;
        } else {
            messg += man.text.c();
            lt = messg;
        }
        // instanciate label
        d.b.x.a1 value;
        if (isMarine) {
            value = new d.b.x.a1(lt, 4, 80);
        } else {
            value = new d.b.x.a1(lt, 1, 40);
        }
        // don't look to add scrollbar
        value.Q7(false);
        value.x5(false);
        value.T7(500);
        value.Y5(false);
        value.R7(false);
        // reset background color for text label
        value.m6("ItemListBody");
        // text for the number of used vouchers
        String pHt = man.usedCount.c() + " " + effect;
        // label number of voucher use
        d.b.x.n resume = new d.b.x.h0(pHt, "ItemListTitle");
        resume.l1().N0(0xF23694);
        // content of the entry
        d.b.x.q content = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(titleLbl, nameLbl, value, resume));
        // start building entry: label for voucher value
        d.b.x.h0 ntr2 = new d.b.x.h0(man.value.c());
        ntr2.m6("abtTitle");
        d.b.x.p1.g ntg = ntr2.l1();
        ntg.i0(4);
        ntg.F0(0);
        ntg.B1((byte) 0);
        ntg.r1(10, 10, 10, 10);
        // individual border for the rounded text
        d.b.x.p1.e_2 bdr = d.b.x.p1.e_2.v0();
        bdr.u0(0xF7CB48);
        ntg.H0(bdr);
        content.R6("East", d.b.x.n1.e_2.u(ntr2));
        content.m6("ItemListEntry");
        // build a composite for this entry
        d.b.x.n nItem = d.b.x.n1.e_2.u(cat, content);
        nItem.S4("voucher", man);
        nItem.m6("CatCnt");
        container.Q6(nItem);
    }

    @Override
    public void H(d.b.x.k1.a_2 anEvent) {
        anEvent.b();
        // Only the search toggle acts here; events from other sources are ignored.
        if (anEvent.f() == searchToggle) {
            parentPanel.sb();
        }
    }

    /**
     * Filter the store list against a query
     *
     * @param txt query text to look for
     */
    protected void filterStores(String txt) {
        // null means no query: every child gets the same calls as a matching store.
        if (txt == null) {
            // show all stores
            for (d.b.x.n child : this.storeList) {
                child.B5(false);
                child.p6(true);
            }
        } else {
            // search stores against the filter
            txt = txt.toLowerCase();
            if (voucherInfo.caisses.size() > 0) {
                // loop through store layout
                for (d.b.x.n child : this.storeList) {
                    Caisse store = (Caisse) child.r1("store");
                    if (store != null) {
                        // analyse search result for the current store
                        boolean res;
                        // res stays true only when none of the checked fields contains the query,
                        // so res true marks a non-match.
                        res = store.name.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.brand.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.address.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.city.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.contactEmail.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.description.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.category.c().toLowerCase().indexOf(txt) < 0;
                        res = res && store.address.c().toLowerCase().indexOf(txt) < 0;
                        // display new search result
                        child.B5(res);
                        child.p6(!res);
                    }
                }
                // animate result list
                storeList.b7(200);
            }
        }
    }

    void toggleSearch() {
        // The current title component decides the mode: a label means the search is closed.
        // Opening saves that label in savedTitle so the second call can put it back.
        if (ia().P9() instanceof d.b.x.h0) {
            // back up current title
            savedTitle = (d.b.x.h0) ia().P9();
            // create search bar
            searchField = new d.b.x.c1("", "Rechercher un prestataire");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            // show search bar
            ia().ea(searchField);
            // setup ui
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(menuButton), '\ue5c9');
            // associate change event
            searchField.N6(IntPairChangeListener.create(this));
            // update buttons and labels
            x8();
            // give focus
            searchField.w();
        } else {
            // reset search field
            filterStores(null);
            // remove search field
            ia().ea(savedTitle);
            // reset original buttons and labels
            d.b.x.x.v0(ia().M9(menuButton), '\ue8b6');
            // update buttons and labels
            x8();
        }
    }


}
