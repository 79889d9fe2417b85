/*
 * Builds a store screen from a Caisse: a cover with the store's name, categories, address,
 * description and image, then a category list and one row per product. Two filters share
 * productRows. The category list hides rows whose category lacks the selected name. The toolbar
 * search hides rows whose name, description and category all lack the typed text. Each row keeps
 * its ArtDraft under the "product" property, which both filters read back. The position button
 * locates the user, writes the coordinates into the shared user infos and opens ItineraryPanel,
 * while closeCommand returns to the form captured at creation.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.User;
import app.store.ServerApi;
import com.codename1.location.Location;
import com.codename1.location.LocationManager;

public class ProductMenuForm extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * One ServerApi per form, used once in the constructor before the product rows are built.
     */
    private ServerApi helper = new ServerApi();
    /**
     * Set only by the position button: null until its first run, and 0.0 when neither a current
     * nor a last known location is found.
     */
    Double latitude;
    Double longitude;
    /**
     * Holds the last category taken from the list. It is compared with != to the new selection, so
     * only a different string instance triggers refiltering.
     */
    String filter; // filter for searching item
    private d.b.x.o1.d_2<String> itemNames;
    private d.b.x.h0 titleLabel;
    /**
     * Holds the toolbar title while search is open so toggleSearch can put it back.
     */
    private d.b.x.h0 savedTitle;
    d.b.x.c1 searchField;
    d.b.x.q productRows; // va contenir la liste de produit au dessous du topbar
    /**
     * Captured from d.b.x.t.e0().P() at field initialisation, before the constructor body runs; H
     * returns to it on closeCommand.
     */
    d.b.x.y homeForm = d.b.x.t.e0().P();
    /**
     * Read once from d.b.m.w.g() under the key "wuser_infos" and cast to User; the position button
     * writes coordinates into it.
     */
    User userInfos = ((User) d.b.m.w.g().i("wuser_infos"));
    private d.b.x.m menuCommand, closeCommand;
    Caisse store;

    public ProductMenuForm(Caisse store) {
        this.store = store;
/**********************Toolbar*******************/
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0(store.name.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        // toggleSearch swaps this command's glyph, so it doubles as the open and close switch for
        // the search field.
        menuCommand = toolbar.z9("", '\ue8b6', evt -> toggleSearch());

        d.b.x.p1.g titleStyle = y2().g("CTitle");
        int iSize = d.b.x.t.e0().s(4); // icon size, I want the icon to be in retina size(pixels!)
        // White glyph from the fontello font, iSize wide and high, used only as the icon of
        // closeCommand.
        d.b.x.x cFont = d.b.x.x.i0(
                "\ue862", // the character or rather glyph that I want to use
                d.b.x.w.E("fontello", "fontello.ttf"), 0xffffff, iSize, iSize);

        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4);
        // H matches events against this exact instance, so it must stay the one added to the
        // toolbar.
        closeCommand = new d.b.x.m(null, cFont);
        toolbar.p9(closeCommand);
        Wa(closeCommand);

/**********************End Toolbar*******************/
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.b_2(2));
        N8(true);
        Y5(false);
        d.b.x.h0 tfTitle = new d.b.x.h0(store.name.c());
        tfTitle.m6("CTfTitle");
        tfTitle.l1().i0(4);
        d.b.x.h0 catNameA = new d.b.x.h0(store.category.c());
        catNameA.m6("CatName");
        catNameA.l1().i0(4);
        d.b.x.h0 catNameB = new d.b.x.h0(store.subCategory.c());
        catNameB.m6("CatName");
        catNameB.l1().i0(4);
        d.b.x.a1 itemComment = new d.b.x.a1(store.description.c());
        itemComment.Q7(false);
        itemComment.x5(false);
        itemComment.R7(true);
        itemComment.m6("ItemComment");
        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");
        // Overrides k0 to cap the value read by a() at d.b.x.t.e0().s(38), keeping the rest of the
        // result from super.
        d.b.f.m imageFit = new d.b.f.m(store.getImage()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 oreo = super.k0();
                oreo.c(Math.min(oreo.a(), d.b.x.t.e0().s(38)));
                return oreo;
            }
        };
        imageFit.z7((byte) 33);
        d.b.x.n textContainer = d.b.x.n1.b_2.n(tfTitle, catNameA, catNameB, d.b.x.n1.c_2.n(new d.b.x.h0(store.address.c())));
        textContainer.m6("BlueOverlay");
        d.b.x.n text = d.b.x.n1.e_2.u(imageFit,
                d.b.x.n1.a_2.o(textContainer, null, null));
        text.m6("TTopCnt");
        d.b.f.e_2 fabP = d.b.f.e_2.c8('\ue55b');
        fabP.m6("FloatingABP");
        imageFit.m6("CatBgCnt");
        d.b.x.p1.g fabPStl = fabP.l1();
        fabPStl.k1((byte)0,(byte)0,(byte)0,(byte)0);
        // These offsets read text.a2() and toolbar.a2() once, while the constructor runs.
        fabPStl.j1(text.a2()+15);
        fabPStl.h1(30);
        d.b.x.p1.g textStl = text.l1();
        textStl.B1((byte)0,(byte)0,(byte)0,(byte)0);
        textStl.u1(45);
        textStl.k1((byte)0,(byte)0,(byte)0,(byte)0);
        textStl.j1(toolbar.a2()+10);
        d.b.x.n coverContainer = d.b.x.n1.b_2.n(
                d.b.x.n1.e_2.u(text,
                        d.b.x.n1.c_2.t(fabP.b8(new d.b.x.q(), 3, 0))),
                itemComment
        );
        Q6(coverContainer);
        // locate the user, store the position in the user infos, then open the store location form
        fabP.y7(evt -> {
            LocationManager locationManager = LocationManager.getLocationManager();
            Location lastKnownLocation = locationManager.getLastKnownLocation();
            boolean gpsDetectionSupported = d.b.x.t.e0().h0().isGPSDetectionSupported();
            // A boxed 0.0 is stored when no location exists, so the null check below passes and
            // ItineraryPanel still gets coordinates.
            Double zero = 0.0;
            // When detection is supported but GPS is off, no lookup runs; ItineraryPanel still
            // opens with the previous coordinates, null on the first tap.
            if (gpsDetectionSupported) {
                if (d.b.x.t.e0().h0().isGPSEnabled()) {
                    d.b.x.s progress = new d.b.f.g().S6();
                    // Blocks for up to 5000 ms waiting for a fix; the progress shown just above is
                    // dismissed right after, whether or not a location came back.
                    Location currentLocation = locationManager.getCurrentLocationSync(5000L);
                    progress.q9();
                    // Fallback order: current fix, then the last known location read before the
                    // wait, then 0.0 for both.
                    if (currentLocation != null) {
                        latitude = currentLocation.a();
                        longitude = currentLocation.b();
                    } else if (lastKnownLocation != null) {
                        latitude = lastKnownLocation.a();
                        longitude = lastKnownLocation.b();
                    } else {
                        latitude = zero;
                        longitude = zero;
                    }
                } else {
                    d.b.x.s.pc("GPS d\u00e9sactiv\u00e9",
                            "WeWe doit acc\u00e9der au GPS afin de r\u00e9aliser des statistiques d'audiences et vous proposer du contenu adapt\u00e9 a votre zone g\u00e9ogrphique. Veuillez activer votre GPS.",
                            "OK", null);
                }
            } else {
                // Without GPS detection support the lookup runs unconditionally, with the same
                // 5-second wait and fallback order as above.
                d.b.x.s progress = new d.b.f.g().S6();
                Location currentLocation = locationManager.getCurrentLocationSync(5000L);
                progress.q9();
                if (currentLocation != null) {
                    latitude = currentLocation.a();
                    longitude = currentLocation.b();
                } else if (lastKnownLocation != null) {
                    latitude = lastKnownLocation.a();
                    longitude = lastKnownLocation.b();
                } else {
                    latitude = zero;
                    longitude = zero;
                }
            }
            // Latitude goes to posY and longitude to posX.
            if (latitude != null && longitude != null) {
                userInfos.posY.k(latitude);
                userInfos.posX.k(longitude);
            }
            // Opens whether or not coordinates were stored.
            new ItineraryPanel(userInfos, store).qb();
        });

        // Must run before buildProductRows and createItemList, which read store.products and
        // store.categories.
        helper.applyResponseData(this.store);
        productRows = this.buildProductRows();
        d.b.x.j0<String> itemList = this.createItemList();

        if (itemList != null) {
            d.b.x.h0 sep = new d.b.x.h0("", "WhiteSeparatorLine");
            sep.q7(true);

            d.b.x.n myList = d.b.x.n1.b_2.n(
                    itemList,
                    d.b.x.n1.c_2.m(sep)
            );
            myList.m6("TopBar");
            // Added before productRows, so the list comes between the cover and the rows in add
            // order.
            Q6(myList);
        }
        Q6(productRows);

    }

    private d.b.x.j0<String> createItemList() {
        // With no categories the list still gets one placeholder entry, so it never has zero
        // items.
        if (this.store.categories.size() == 0) {
            itemNames = new d.b.x.o1.d_2(new String[]{
                    "Aucun produit disponible",
            });
        } else {
            itemNames = new d.b.x.o1.d_2(store.categories.n());
        }
        d.b.x.j0<String> itemList = new d.b.x.j0<String>(itemNames){
            @Override
            protected boolean O7() {
                return true;
            }
        };
        itemList.m6("LModel");
        ((d.b.x.o1.c_2)itemList.b7()).y7(true);
        itemList.z7(false);
        itemList.H7(1);
        itemList.y7(12);
        // show only the products of the selected category
        itemList.L6((oldSelected, newSelected) -> {
            // Runs only when the selection differs, by reference, from the last applied filter.
            if (filter != itemList.e7()) {
                filter = (String) itemList.e7();
                for (d.b.x.n n : productRows) {
                    ArtDraft m = (ArtDraft) n.r1("product");
                    if (m != null) {
                        String category = m.category.c();
                        if (category != null) {
                            // Case-sensitive substring match: with the filter "Boissons", a row
                            // with category "Boissons chaudes" stays shown and one with "Plats" is
                            // hidden. Rows without a product, or whose category is null, keep
                            // their current state.
                            boolean hide = category.indexOf(filter) < 0;
                            n.B5(hide);
                            n.p6(!hide);
                        }
                    }
                }
                // Called once after every row is updated, with 150; filterByText uses 200.
                productRows.b7(150);
            }
        });
        return itemList;
    }

    /**
     * Rows are added in store.products order. With no products the container holds only a text
     * label with no "product" property.
     */
    private d.b.x.q buildProductRows() {
        d.b.x.q container = new d.b.x.q(d.b.x.n1.b_2.s());
        if (store.products.size() > 0) {
            for (ArtDraft m : store.products) {
                container.Q6(this.createProductRow(m));
            }
        } else { // When store has no registered article
            d.b.x.a1 noProductLabel = new d.b.x.a1(store.name.c() + " n'a pas encore ajouté ses produits/services sur WeWe.");
            noProductLabel.U7(15);
            noProductLabel.m6("profilTP");
            noProductLabel.Q7(false);
            noProductLabel.x5(false);
            container.Q6(noProductLabel);
        }
        container.N8(true);
        container.Y5(false);
        productRows = container;
        return container;
    }

    private d.b.x.q createProductRow(ArtDraft item) {
        d.b.x.a1 priceLabel = new d.b.x.a1(item.description.c(), 3, 80);
        priceLabel.Q7(false);
        priceLabel.x5(false);
        priceLabel.R7(false);
        priceLabel.m6("DishListBody");

        // Button text is the currency, a space and item.formattedPrice(); for example, currency
        // "EUR" and a formatted price "12.50" give "EUR 12.50".
        d.b.x.n yellow_btn = new d.b.x.f(store.currency.c() + " " + item.formattedPrice(), "YellowBgButton");
        d.b.x.f more_info_btn = new d.b.x.f("Voir +", "MoreInfoButton");
        d.b.x.x0 yellow_btn_gap = new d.b.x.x0(1, 2, 0, 1), more_info_btn_gap = new d.b.x.x0(2, 2, 0, 1);

        d.b.x.p1.g yellow_btn_stl = yellow_btn.l1();
        d.b.x.p1.f yellow_btn_sel = d.b.x.p1.f.J0();
        yellow_btn_sel.W0(0);
        yellow_btn_sel.X0(0);
        yellow_btn_sel.P0(12);
        yellow_btn_sel.F0(true);
        yellow_btn_sel.V0(yellow_btn_gap);
        yellow_btn_stl.H0(yellow_btn_sel);
        yellow_btn_stl.z0(0xF7CB48);
        yellow_btn_stl.F0(255);

        d.b.x.p1.g more_info_btn_stl = more_info_btn.l1();
        d.b.x.p1.f more_info_btn_sel = d.b.x.p1.f.J0();
        more_info_btn_sel.W0(0);
        more_info_btn_sel.X0(0);
        more_info_btn_sel.P0(12);
        more_info_btn_sel.F0(true);
        more_info_btn_sel.V0(yellow_btn_gap);
        more_info_btn_stl.H0(more_info_btn_sel);
        more_info_btn_stl.z0(0xffffff);
        more_info_btn_stl.F0(255);

        // Each row's "Voir +" button opens an OrderPage for this store and that row's item.
        more_info_btn.y7(evt -> new OrderPage(store, item).qb());

        d.b.x.q dishItem = d.b.x.n1.a_2.m(
                d.b.x.n1.b_2.n(
                        new d.b.x.h0(item.name.c(), "ItemListTitle"),
                        priceLabel
                )
        );
        dishItem.R6("East", new d.b.x.h0(item.getUnitLabel()));
        dishItem.R6("South", d.b.x.n1.d_2.n(2, yellow_btn, more_info_btn));

        dishItem.m6("ItemListEntry");
        d.b.x.p1.g dishItemStl = dishItem.l1();
        d.b.x.p1.f dishItemSel = d.b.x.p1.f.J0();
        dishItemSel.W0(0);
        dishItemSel.X0(0);
        dishItemSel.V0(more_info_btn_gap);
        dishItemStl.H0(dishItemSel);
        dishItemStl.z0(0x31AAFF);
        dishItemStl.F0(255);

        // Both filters read this key back with r1("product"); the category filter skips rows
        // without it.
        dishItem.S4("product", item);
        return dishItem;
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        // Only closeCommand is handled; any other value returned by evt.f() leaves the form as it
        // is.
        if (evt.f() == closeCommand) {
            homeForm.sb();
        }
    }

    /**
     * A null text resets every row to shown; otherwise matching is case-insensitive. For example,
     * "piz" keeps a row named "Pizza" whatever its description and category, and hides a row where
     * none of the three contain it.
     */
    protected void filterByText(String text) {
        if (text == null) {
            // reset the filter;
            for (d.b.x.n n : this.productRows) {
                n.B5(false);
                n.p6(true);
            }
        } else {
            text = text.toLowerCase();
            // Skipped with no products, since the placeholder row has no "product" property.
            if (this.store.products.size() > 0) {
                for (d.b.x.n n : this.productRows) {
                    ArtDraft m = (ArtDraft) n.r1("product");
                    String category = m.category.c();
                    boolean hide = m.name.c().toLowerCase().indexOf(text) < 0 && m.description.c().toLowerCase().indexOf(text) < 0 && (category == null || category.toLowerCase().indexOf(text) < 0);
                    n.B5(hide);
                    n.p6(!hide);
                }
                this.productRows.b7(200);
            }
        }
    }

    /**
     * The toolbar's current title component is the state: a d.b.x.h0 there means search is closed,
     * anything else means it is open.
     */
    void toggleSearch() {
        if (ia().P9() instanceof d.b.x.h0) {
            // Saved before ea replaces it, so that the close branch has the original title to
            // restore.
            this.savedTitle = (d.b.x.h0) ia().P9();
            searchField = new d.b.x.c1("", "Rechercher un produit");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            ia().ea(searchField);
            // update the FontImage for the search button to display an X icon
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(menuCommand), '\ue5c9');

            // Reruns filterByText on the field's text, searchField.a(), each time the field calls
            // this callback.
            searchField.N6((type, index) -> filterByText(searchField.a()));
            x8();
            searchField.w();
        } else {
            // Closing first unhides every row, so no search result persists once the field is
            // gone.
            filterByText(null);
            ia().ea(savedTitle);
            // reset the FontImage for the search
            d.b.x.x.v0(ia().M9(menuCommand), '\ue8b6');
            x8();
        }
    }
}
