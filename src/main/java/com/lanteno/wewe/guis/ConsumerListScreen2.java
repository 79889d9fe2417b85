/*
 * Builds a screen listing the consumers of one StoreQrCode, each row showing the consumer's
 * pseudo, avatar and scan count, with a toolbar search that filters the rows. The constructor sets
 * up the toolbar and back button, calls presenter.loadStoreConsumers and then buildEntryList,
 * which keeps its result in entryList. toggleSearch swaps the toolbar title for a search field and
 * back again. access$2800 filters on the field's current text, so it relies on toggleSearch having
 * created searchField.
 */
package com.lanteno.wewe.guis;

public class ConsumerListScreen2 extends d.b.x.y implements d.b.x.k1.b_2 {


    private d.b.x.q entryList;

    d.b.x.c1 searchField;
    private d.b.x.h0 previousTitle;
    private app.store.ServerApi presenter = new app.store.ServerApi();


    d.b.x.y contentPanel = d.b.x.t.e0().P();

    private app.profile.StoreQrCode profile;
    private d.b.x.h0 headerLabel;
    private d.b.x.m searchButton;
    private d.b.x.m backButton;


    public ConsumerListScreen2(app.profile.StoreQrCode profile) {

        app.profile.User user = (app.profile.User) d.b.m.w.g().i("wuser_infos");

        this.profile = profile;


        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);

        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        headerLabel = new d.b.x.h0(profile.design.c());


        headerLabel.m6("TbTitle");

        toolbar.ea(headerLabel);

        searchButton = toolbar.z9("", '\uE8B6', ConsumerListListener.create(this));

        d.b.x.p1.g titleLayout = y2().g("CTitle");

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconPadding = d.b.x.t.e0().s(4.0F);

        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconPadding, iconPadding);

        titleLayout.N0(0);

        d.b.x.x.l0('\uE5D2', titleLayout, 4.0F);

        backButton = new d.b.x.m(null, icon);

        toolbar.p9(backButton);

        Wa(backButton);

        Z8(this);

        t2().z0(16777215);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // This runs before buildEntryList, which builds rows from profile.consumers as they stand
        // at that moment; entryList is built only here and never rebuilt by this class.
        presenter.loadStoreConsumers(profile);
        R6("Center", buildEntryList());


        d.b.x.p1.g layout = L9().l1();
        layout.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        layout.j1(toolbar.a2() + 10);

    }


    private d.b.x.q buildEntryList() {
        d.b.x.q list = new d.b.x.q(d.b.x.n1.b_2.s());


        // With no consumers, a single message label stands in for the rows; filterEntries tests
        // the same size, so it never treats that label as a consumer row.
        if (profile.consumers.size() > 0) {
            for (app.profile.Consumer s : profile.consumers) {

                d.b.x.q entry = buildEntryRow(s);
                list.Q6(entry);
            }
        } else {
            d.b.x.a1 error = new d.b.x.a1("\n\n\n\n\nAucun woweur n'a encore scanné le QR Code " + profile.design.c());
            error.U7(15);
            error.m6("profilTP");
            error.Q7(false);
            error.x5(false);
            list.Q6(error);
        }


        list.N8(true);
        list.Y5(false);

        entryList = list;

        return list;
    }

    private d.b.x.q buildEntryRow(app.profile.Consumer consumer) {

        d.b.x.h0 value = new d.b.x.h0(consumer.pseudo.c());

        value.m6("ItemListSpanTitle");

        value.r(consumer.getAvatar());


        d.b.x.q container = d.b.x.n1.a_2.m(
                d.b.x.n1.b_2.n(
                        d.b.x.n1.a_2.r(
                                null,
                                new d.b.x.h0("" + consumer.scanCount.l(), "ScanBadge"),
                                value)));


        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        container.m6("ItemListEntry");
        d.b.x.p1.g layout = container.l1();

        d.b.x.p1.f constraints = d.b.x.p1.f.J0();
        constraints.W0(0);
        constraints.X0(0);
        constraints.V0(border);

        layout.H0(constraints);
        layout.z0(0xf7cb48);
        layout.F0(255);


        // filterEntries looks up this same "wconsumer" key to test the row against the query.
        container.S4("wconsumer", consumer);
        return container;
    }

    static void access$2300(ConsumerListScreen2 screen, d.b.x.k1.a_2 evt) {
        screen.toggleSearch();
    }

    /**
     * The type and index arguments are ignored and the filter always uses the search field's
     * current text; toggleSearch creates searchField before it attaches ValueChangeListener.
     */
    static void access$2800(ConsumerListScreen2 screen, int type, int index) {
        screen.filterEntries(screen.searchField.a());
    }

    // A null query shows every entry; otherwise entries matching neither pseudo nor names are hidden.
    protected void filterEntries(String query) {
        if (query == null) {
            for (d.b.x.n message : entryList) {
                message.B5(false);
                message.p6(true);
            }
        } else {
            // Matching is a case-insensitive substring test. The query "Jo" becomes "jo", so a
            // consumer with pseudo "max" and first name "John" stays visible, while pseudo "pm",
            // first name "Paul", last name "Martin" is hidden.
            String q = query.toLowerCase();

            // This guard skips the loop when entryList holds only the empty-state label, which has
            // no "wconsumer" value to cast.
            if (profile.consumers.size() > 0) {
                for (d.b.x.n message : entryList) {
                    // This local profile shadows the profile field; here it is the row's consumer.
                    app.profile.Consumer profile = (app.profile.Consumer) message.r1("wconsumer");

                    boolean hidden = profile.pseudo.c().toLowerCase().indexOf(q) < 0 && profile.firstName.c().toLowerCase().indexOf(q) < 0 && profile.lastName.c().toLowerCase().indexOf(q) < 0;
                    message.B5(hidden);
                    message.p6(!hidden);

                }

                entryList.b7(200);
            }
        }
    }


    @Override
    public void H(d.b.x.k1.a_2 evt) {

        // Only the back button is acted on; any other source is ignored.
        evt.b();

        Object source = evt.f();
        if (source == backButton) {
            contentPanel.sb();
        }


    }

    void toggleSearch() {

        // The current title component decides the direction. An h0 label means search is closed,
        // so the label is saved in previousTitle and replaced by a new search field. Otherwise the
        // field is removed, the rows are unfiltered and the saved label returns.
        if (ia().P9() instanceof d.b.x.h0) {
            previousTitle = (d.b.x.h0) ia().P9();
            // A new empty field is created each time search opens, so an earlier query is not
            // kept.
            searchField = new d.b.x.c1("", "Rechercher un client");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            ia().ea(searchField);
            d.b.x.x.v0(searchField.f7(), '\uE8B6');
            d.b.x.x.v0(ia().M9(searchButton), '\uE5C9');
            searchField.N6(ValueChangeListener.create(this));
            x8();
            searchField.w();
        } else {
            // Clearing the filter before restoring the title makes rows hidden by the last query
            // visible again.
            filterEntries(null);
            ia().ea(previousTitle);
            d.b.x.x.v0(ia().M9(searchButton), '\uE8B6');
            x8();
        }
    }

}
