/*
 * Builds a page for one manufacturer with a title bar holding a close button and two tabs, one for
 * active vouchers and one for expired vouchers. The constructor asks a ServerApi to load the
 * manufacturer's store entries and games. It then fills each tab with one card per voucher through
 * addActiveEntry or addExpiredEntry, or with a single placeholder label when that voucher list is
 * empty. Each card's button gets its own listener. The page is the listener for its own events,
 * and H closes the captured parent panel when the close button is the source.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;
import app.profile.User;
import app.store.ServerApi;

public class VoucherPage extends d.b.x.y implements d.b.x.k1.b_2, d.b.x.k1.h 
{
    /**
     * Used only in the constructor, where both loads run before the voucher lists are read, so
     * anything they fill on the manufacturer is already in place when the tabs are built.
     */
    private ServerApi dataLoader;
    private MainScreen owner;
  
    private d.b.x.h0 titleLabel;
    /**
     * Base size from s(3.0F); the insets passed to b0.h are three and four times this value.
     */
    private int unit;
    private d.b.x.z0 tabs;
    private d.b.x.q activeList;
    private d.b.x.q expiredList;
    private d.b.x.a1 activeEmptyLabel;
    private d.b.x.a1 expiredEmptyLabel;
    private d.b.x.m closeButton;
    /**
     * Taken from d.b.x.t.e0().P() at construction; H calls sb() on this panel, not on the page
     * itself.
     */
    d.b.x.y parentPanel;
    
    /**
     * Steps run in a fixed order: title bar, page style, both tabs, data loading, then the cards.
     * The lists and tab wrappers must exist before cards or placeholders are added to them.
     */
    public VoucherPage(Manufacturer manufacturer)  
    {
        dataLoader = new ServerApi();
        parentPanel = d.b.x.t.e0().P();
        owner = owner;
        
        final User user = (User)d.b.m.w.g().i("wuser_infos");
        
        //--- title bar area 
        d.b.x.e1 titleBar = new d.b.x.e1(true);
        lb(titleBar);
        titleBar.m6("barre_menu");
        titleBar.l1().F0(255);
        titleBar.l1().z0(0x00010329);
        
        this.titleLabel = new d.b.x.h0(manufacturer.name.c());
        this.titleLabel.m6("TbTitle");
        titleBar.ea(titleLabel);
        
        //--- button in title bar
        unit = d.b.x.t.e0().s(3.0F);
        d.b.x.v.s0(d.b.x.b0.h(unit * 3, unit * 4, 0), false);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int titleIconSz = d.b.x.t.e0().s(4.0F);
        int buttonIconSz = d.b.x.t.e0().s(6.0F);
        int bigIconSz = d.b.x.t.e0().s(11.0F);

        d.b.x.x.i0("\ue809", iconFont, 0x00FFFFFF, titleIconSz, titleIconSz);      
        d.b.x.x closeIcon = d.b.x.x.i0("\ue862", iconFont, 0x00FFFFFF, titleIconSz, titleIconSz);
        d.b.x.x.i0("\uf1f8", iconFont, 0x00F7CB48, buttonIconSz, buttonIconSz);
        d.b.x.x.i0("\uf196", iconFont, 0x00F7CB48, buttonIconSz, buttonIconSz);
        d.b.x.x.i0("\ue837", iconFont, 0x00F7CB48, buttonIconSz, buttonIconSz);
        d.b.x.x.i0("\ue82d", iconFont, 0x00F7CB48, bigIconSz, bigIconSz);

        d.b.x.x.i0("\ue82b", iconFont, 0x00F7CB48, buttonIconSz, buttonIconSz);
        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2',titleStyle, 4.0F);

        //--- END title bar area

        closeButton = new d.b.x.m(null, closeIcon); 

        titleBar.p9(closeButton);
        Wa(closeButton);
        
        //--- components center area
        this.Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(255);
        l1().z0(0x00FFFFFF); 
        this.H8(new d.b.x.n1.a_2());

        // Tabs are added in order, so index 0 holds the active vouchers and index 1 the expired
        // ones; V9(0) is given that first index.
        tabs = new d.b.x.z0();
        tabs.Y9(0);
        tabs.X9(true);
        tabs.B9(this);
        d.b.x.p1.g tabsStyle = tabs.l1();
        tabsStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        tabsStyle.j1(titleBar.a2());

        // Each list gets a layout from its own createGridLayout call, so the two lists do not
        // share a layout object.
        activeList = new d.b.x.q();
        activeList.H8(createGridLayout());
        expiredList = new d.b.x.q();
        expiredList.H8(createGridLayout());

        // The tabs show these wrappers rather than the lists themselves; cards go into the lists,
        // but an empty-state label goes straight into the wrapper.
        d.b.x.q activeTab = d.b.x.n1.b_2.n(activeList);
        activeTab.N8(true);
        activeTab.Y5(false);
        d.b.x.q expiredTab = d.b.x.n1.b_2.n(expiredList);
        expiredTab.N8(true);
        expiredTab.Y5(false);
        this.R6("Center", tabs);
        tabs.C9("EN COURS", activeTab);
        tabs.C9("EXPIRES", expiredTab);
        tabs.V9(0);
        
        //--- end components form area
        dataLoader.loadStoreEntries(manufacturer);
        dataLoader.importManufGames(manufacturer);
     
        // An empty list gets one placeholder instead of cards, and the leading newlines push its
        // text down. For a manufacturer named X the text ends "Aucun bon d'achat X en cours de
        // validité."
        if (manufacturer.activeVouchers.size() == 0) 
        {
            this.activeEmptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun bon d'achat " 
                                                + manufacturer.name.c() + " en cours de validité.");
            activeEmptyLabel.U7(15);
            activeEmptyLabel.m6("profilTP");
            activeEmptyLabel.Q7(false);
            activeEmptyLabel.x5(false);

            activeTab.Q6(activeEmptyLabel);
        }
        else
        {
            // Each voucher entry is itself a Manufacturer, so its name, photo, usedCount and texts fill
            // the card.
            for (Manufacturer voucher : manufacturer.activeVouchers) 
            {
                addActiveEntry(activeList, voucher);
            }
        }

        // Same handling as the active tab, but the sentence ends with "expiré." instead.
        if (manufacturer.expiredVouchers.size() == 0) 
        {
            this.expiredEmptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun bon d'achat " 
                                                + manufacturer.name.c() + " expiré.");
            expiredEmptyLabel.U7(15);
            expiredEmptyLabel.m6("profilTP");
            expiredEmptyLabel.Q7(false);
            expiredEmptyLabel.x5(false);

            expiredTab.Q6(expiredEmptyLabel);
        }
        else
        {
            for (Manufacturer voucher : manufacturer.expiredVouchers) 
            {
                addExpiredEntry(expiredList, voucher);
            }
        }
    }
    
    /**
     * Returns a 6 by 6 grid when S0() is true, and a 3 by 1 grid with the extra arguments 4 and 2
     * otherwise. A new layout is created on every call.
     */
    private static d.b.x.n1.d_2 createGridLayout() 
    {
        if (d.b.x.t.e0().S0()) 
        {
            return new d.b.x.n1.d_2(6, 6);
        } 
        else 
        {
            return new d.b.x.n1.d_2(3, 1, 4, 2);
        }
    }

    /**
     * Both helpers open StoreListPanel for the given voucher and ignore the event.
     */
    static void access$2300(Manufacturer voucher, d.b.x.k1.a_2 evt)
    {
        new StoreListPanel(voucher).qb();
    }

    static void access$2800(Manufacturer voucher, d.b.x.k1.a_2 evt)
    {
        new StoreListPanel(voucher).qb();
    }
    
    /**
     * Builds one card from the voucher's photo, name, used count, text with unit, and description.
     * It adds a button whose listener comes from ActionDispatchListener.create, tags the card with
     * the voucher under the key "voucher", and appends the card to container.
     */
    public void addActiveEntry(final d.b.x.q container, final Manufacturer manufacturer)
    {
        final d.b.f.m demo = new d.b.f.m(manufacturer.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                // preferred size: a fifth taller than wide
                int m = d.b.x.t.e0().s(20.0F);
                // If s(20.0F) returns 100, the size is 100 by 120; integer division drops the
                // remainder, so 103 gives 103 by 123.
                return new d.b.x.l1.b_2(m, m + m / 5);
            }
        };
        // One dotted border object is shared by the photo card border and the button border.
        final d.b.x.x0 dotted = new d.b.x.x0(1f, 2, 0, 1f);

        demo.m6("Container");
        demo.z7((byte) 33);
        d.b.x.p1.g demoStyle = demo.l1();
        d.b.x.p1.f demoStyleBorder = d.b.x.p1.f.J0();
        demoStyleBorder.W0(0);
        demoStyleBorder.X0(120);
        demoStyleBorder.V0(dotted);
        demoStyle.H0(demoStyleBorder);
        demoStyle.z0(0x00FFFFFF);
        demoStyle.F0(255);

        d.b.x.h0 title = new d.b.x.h0("BON D'ACHAT", "ItemListTitle");
        d.b.x.h0 address = new d.b.x.h0(manufacturer.name.c(), "ItemListTitle");
        // Counts 0 and 1 take the singular phrase and larger counts the plural, so 0 gives "0 bon
        // utilisé" and 3 gives "3 bons déjà utilisés".
        String payload = manufacturer.usedCount.l() == 0 || manufacturer.usedCount.l() == 1 ? "bon utilisé" : "bons déjà utilisés";
        d.b.x.h0 price = new d.b.x.h0( manufacturer.usedCount.l() + " " + payload, "ItemListTitle");
        price.l1().N0(0x00F23694);
        
        d.b.x.a1 descrip = null;
        // The unit is appended with no separator. When the text is empty, only that empty
        // text is passed, so the unit never shows.
        if (!manufacturer.text.c().isEmpty()) 
        {
            // Non-empty text is built with the arguments 4 and 80, and empty text with 1 and 40.
            descrip = new d.b.x.a1(manufacturer.text.c() + manufacturer.unit.c(), 4, 80);
        }
        else
        {
            descrip = new d.b.x.a1(manufacturer.text.c(), 1, 40);
        }
        
        descrip.Q7(false);
        descrip.x5(false);
        descrip.T7(500);
        descrip.Y5(false);
        descrip.R7(false);
        descrip.m6("ItemListBody");
        
        // Title, name, description and count are stacked in that order, then wrapped so the
        // description badge can go East and the button South.
        d.b.x.q container1 = d.b.x.n1.b_2.n(title, address, descrip, price);
        d.b.x.q entry = d.b.x.n1.a_2.m(container1);
        
        d.b.x.h0 about = new d.b.x.h0(manufacturer.description.c());
        about.m6("abtTitle");
        d.b.x.p1.g demoStyle1 = about.l1();
        demoStyle1.i0(4);
        demoStyle1.F0(0);
        demoStyle1.B1((byte) 0);
        demoStyle1.r1(10, 10, 10, 10);

        // The badge background uses the same yellow as the button, 0x00F7CB48.
        final d.b.x.p1.e_2 bgImage = d.b.x.p1.e_2.v0();
        bgImage.u0(0x00F7CB48);
        demoStyle1.H0(bgImage);
        
        d.b.x.n abtTitle = d.b.x.n1.e_2.u(about);
        
        entry.R6("East", abtTitle);

        d.b.x.f btnAction = new d.b.x.f("Voir les prestataires", "YellowBgButton");
        
        d.b.x.p1.g demoStyle2 = btnAction.l1();
        d.b.x.p1.f demoStyleBorder2 = d.b.x.p1.f.J0();
        demoStyleBorder2.W0(0);
        demoStyleBorder2.X0(0);
        demoStyleBorder2.P0(12);
        demoStyleBorder2.F0(true);
        demoStyleBorder2.V0(dotted);
        demoStyle2.H0(demoStyleBorder2);
        demoStyle2.z0(0x00F7CB48);
        demoStyle2.N0(0x00000000);
        demoStyle2.F0(255);
        
        // Active cards use ActionDispatchListener, and expired cards use
        // ManufacturerListener.
        btnAction.y7(ActionDispatchListener.create(manufacturer));
        d.b.x.q bc = d.b.x.n1.a_2.m(btnAction);
        entry.R6("South", bc);
        
        entry.m6("ItemListEntry");
        d.b.x.n comp = d.b.x.n1.e_2.u(demo, entry);
        comp.S4("voucher", manufacturer);
        comp.m6("CatCnt");
        container.Q6(comp);
    }
    
    /**
     * Builds the same card as addActiveEntry with two differences: the plural reads "bons
     * utilisés", and the button listener comes from ManufacturerListener.create. Any layout change
     * made in one method has to be repeated in the other.
     */
    public void addExpiredEntry(final d.b.x.q container, final Manufacturer manufacturer)
    {
        final d.b.f.m demo = new d.b.f.m(manufacturer.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                // preferred size: a fifth taller than wide
                int m = d.b.x.t.e0().s(20.0F);
                return new d.b.x.l1.b_2(m, m + m / 5);
            }
        };
        final d.b.x.x0 dotted = new d.b.x.x0(1f, 2, 0, 1f);

        demo.m6("Container");
        demo.z7((byte) 33);
        d.b.x.p1.g demoStyle = demo.l1();
        d.b.x.p1.f demoStyleBorder = d.b.x.p1.f.J0();
        demoStyleBorder.W0(0);
        demoStyleBorder.X0(120);
        demoStyleBorder.V0(dotted);
        demoStyle.H0(demoStyleBorder);
        demoStyle.z0(0x00FFFFFF);
        demoStyle.F0(255);

        d.b.x.h0 title = new d.b.x.h0("BON D'ACHAT", "ItemListTitle");
        d.b.x.h0 address = new d.b.x.h0(manufacturer.name.c(), "ItemListTitle");
        // Same singular and plural rule as the active card, without "déjà": 0 or 1 gives "bon
        // utilisé", and 2 gives "2 bons utilisés".
        String payload = manufacturer.usedCount.l() == 0 || manufacturer.usedCount.l() == 1 ? "bon utilisé" : "bons utilisés";
        d.b.x.h0 price = new d.b.x.h0( manufacturer.usedCount.l() + " " + payload, "ItemListTitle");
        price.l1().N0(0x00F23694);
        
        d.b.x.a1 descrip = null;
        if (!manufacturer.text.c().isEmpty()) 
        {
            descrip = new d.b.x.a1(manufacturer.text.c() + manufacturer.unit.c(), 4, 80);
        }
        else
        {
            descrip = new d.b.x.a1(manufacturer.text.c(), 1, 40);
        }
        
        descrip.Q7(false);
        descrip.x5(false);
        descrip.T7(500);
        descrip.Y5(false);
        descrip.R7(false);
        descrip.m6("ItemListBody");
        
        d.b.x.q container1 = d.b.x.n1.b_2.n(title, address, descrip, price);
        d.b.x.q entry = d.b.x.n1.a_2.m(container1);
        
        d.b.x.h0 about = new d.b.x.h0(manufacturer.description.c());
        about.m6("abtTitle");
        d.b.x.p1.g demoStyle1 = about.l1();
        demoStyle1.i0(4);
        demoStyle1.F0(0);
        demoStyle1.B1((byte) 0);
        demoStyle1.r1(10, 10, 10, 10);

        final d.b.x.p1.e_2 bgImage = d.b.x.p1.e_2.v0();
        bgImage.u0(0x00F7CB48);
        demoStyle1.H0(bgImage);
        
        d.b.x.n abtTitle = d.b.x.n1.e_2.u(about);
        
        entry.R6("East", abtTitle);

        d.b.x.f btnAction = new d.b.x.f("Voir les prestataires", "YellowBgButton");
        
        d.b.x.p1.g demoStyle2 = btnAction.l1();
        d.b.x.p1.f demoStyleBorder2 = d.b.x.p1.f.J0();
        demoStyleBorder2.W0(0);
        demoStyleBorder2.X0(0);
        demoStyleBorder2.P0(12);
        demoStyleBorder2.F0(true);
        demoStyleBorder2.V0(dotted);
        demoStyle2.H0(demoStyleBorder2);
        demoStyle2.z0(0x00F7CB48);
        demoStyle2.N0(0x00000000);
        demoStyle2.F0(255);
        
        // Together with the plural text, this is the only line that differs from the active card.
        btnAction.y7(ManufacturerListener.create(manufacturer));
        d.b.x.q bc = d.b.x.n1.a_2.m(btnAction);
        entry.R6("South", bc);
        
        entry.m6("ItemListEntry");
        d.b.x.n comp = d.b.x.n1.e_2.u(demo, entry);
        comp.S4("voucher", manufacturer);
        comp.m6("CatCnt");
        container.Q6(comp);
    }

    /**
     * evt.b() is called for every event. Only an event whose source is the closeButton instance
     * closes the parent panel; any other source has no further effect.
     */
    @Override public void H(d.b.x.k1.a_2 evt) 
    {
        evt.b();
        // NOTE: verifier si cest bien le button dialogue
        if (evt.f() == closeButton)
        {
            parentPanel.sb();
        }
    }

    /**
     * Empty callback that satisfies the d.b.x.k1.h interface.
     */
    @Override public void v(int cx, int cy) {}
}
