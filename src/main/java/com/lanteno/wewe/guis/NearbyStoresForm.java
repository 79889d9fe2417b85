/*
 * Builds a screen that lists a user's stores under a category bar, with distance, text and
 * category filtering, and a map view built from each store's coordinates. The constructor resolves
 * the user's coordinates first, because createStoreEntry and StoreDetailListener unbox latitude
 * and longitude into distance(). It then fills categoryBar before createStoreList, which puts that
 * bar at the top of the list and also stores the result in the storeList field. filterStores,
 * toggleSearch and the category lambdas all walk that field and find each row's Caisse under the
 * "store" key set in createStoreEntry. viewToggle swaps the centre between storeList and mapView.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.SectorRecord;
import app.profile.User;
import app.store.ServerApi;

public class NearbyStoresForm extends d.b.x.y implements d.b.x.k1.b_2 {

    d.b.x.h0 noStoreLabel;
    private ServerApi storeLoader = new ServerApi();
    final d.b.k.d_2 mapView = new d.b.k.d_2(new d.b.o.m.a_2("YOUR_GOOGLE_MAPS_API_KEY"));
    d.b.x.q categoryStoreList;
    private d.b.x.q categoryBar;
    d.b.x.q storeList;
    private d.b.x.q previousContainer;
    private d.b.x.q headerBar;
    d.b.x.c1 searchField;
    /**
     * This is a field initializer, so it captures d.b.x.t.e0().P() when this form is created,
     * before the constructor body runs. H later calls sb on this value when the back button fires.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();
    private d.b.x.m searchButton;
    private d.b.x.m backButton;
    User city;
    com.codename1.location.LocationManager locationManager;

    com.codename1.location.Location lastKnownLocation;
    com.codename1.location.Location currentLocation;
    /**
     * These are boxed so they can stay null. When GPS detection is supported but disabled, neither
     * is assigned, and the check after the location block sets both to 0.0 before anything unboxes
     * them.
     */
    Double latitude, longitude;

    /**
     * A form where the user can find the retail stores of his city,
     * shown either as a list or on a map.
     */
    public NearbyStoresForm(User user) {

        this.city = user;
        final d.b.x.e1 nearbyForm = new d.b.x.e1(true);

        lb(nearbyForm);

        nearbyForm.m6("barre_menu");

        nearbyForm.l1().F0(255);
        nearbyForm.l1().z0(0x10329);

        d.b.x.f finishButton = new d.b.x.f("");
        finishButton.m6("TbTitle");
        d.b.x.x.v0(finishButton, '\ue896');
        finishButton.l1().a1(0, 0, 0, 0);
        d.b.x.p1.g finishButtonStyle = finishButton.l1();
        d.b.x.p1.e_2 finishBackground = d.b.x.p1.e_2.v0();
        finishBackground.A0(true);
        finishBackground.u0(0xff2d55);
        finishButtonStyle.H0(finishBackground);

        d.b.x.f closeButton = new d.b.x.f("");
        closeButton.m6("TbTitle");

        d.b.x.q encapsulation = d.b.x.n1.d_2.n(2, finishButton, closeButton);

        d.b.x.h0 moneyIcon = new d.b.x.h0("", "TbTitle");
        d.b.x.x.v0(moneyIcon, '\ue896');
        d.b.x.h0 mapIcon = new d.b.x.h0("", "TbTitle");
        d.b.x.x.v0(mapIcon, '\ue55b');

        d.b.x.n headerContainer = d.b.x.n1.d_2.n(2,moneyIcon,mapIcon);

        d.b.x.p1.g headerContainerStyle = headerContainer.l1();
        d.b.x.p1.e_2 coverPic = d.b.x.p1.e_2.v0();
        coverPic.A0(true);
        coverPic.u0(0xe66c70);
        headerContainerStyle.H0(coverPic);

        headerBar = d.b.x.n1.c_2.o(d.b.x.n1.e_2.u(headerContainer, encapsulation));

        nearbyForm.ea(headerBar);
        
        //Search Button
         searchButton = nearbyForm.z9("", '\ue8b6', evt -> toggleSearch());
       
        d.b.x.p1.g buttonStyle = y2().g("CTitle");
        d.b.x.w font = d.b.x.w.E("fontello", "fontello.ttf");        
        int size = d.b.x.t.e0().s(4);
        d.b.x.x fontImage = d.b.x.x.i0("\ue862",font, 0xffffff, size, size);

        buttonStyle.N0(0);
        d.b.x.x.l0('\ue5d2',buttonStyle, 4);

        backButton = new d.b.x.m(null, fontImage);

        nearbyForm.p9(backButton);
        
        Wa(backButton);

        Z8(this);

        t2().z0(0xffffff);

        final d.b.x.n1.a_2 listLayout = new d.b.x.n1.a_2();
        H8(listLayout);
        N8(true);
        Y5(false);

        // Locate the user, falling back to the last known position, then to 0,0
        locationManager = com.codename1.location.LocationManager.getLocationManager();
        // This is read before the live request so it can serve as the fallback when
        // getCurrentLocationSync returns nothing.
        lastKnownLocation = locationManager.getLastKnownLocation();
        boolean gpsDetectionSupported = d.b.x.t.e0().h0().isGPSDetectionSupported();
        Double zero = 0.0;
        if (gpsDetectionSupported) {
            if (d.b.x.t.e0().h0().isGPSEnabled()) {
                d.b.x.s progress = new d.b.f.g().S6();
                // Waits up to 5000 ms. A null result falls through to the last known location, and
                // then to 0.0, 0.0.
                currentLocation = locationManager.getCurrentLocationSync(5000L);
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
            } else {
                // Only a message is shown here. latitude and longitude stay null and are zeroed by
                // the check below, so every store then gets its distance measured from 0,0.
                d.b.x.s.pc("GPS désactivé",
                        "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.",
                        "OK", null);
            }
        } else {
            // Without GPS detection support, the location is still requested with the same 5
            // second limit and the same two fallbacks as the enabled branch.
            d.b.x.s progress = new d.b.f.g().S6();
            currentLocation = locationManager.getCurrentLocationSync(5000L);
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
        // This must stay ahead of createStoreList. createStoreEntry unboxes both fields into
        // distance() and would throw NullPointerException if either were null.
        if (latitude == null || longitude == null) {
            latitude = zero;
            longitude = zero;
        }

        final d.b.x.n1.e_2 mapLayout = new d.b.x.n1.e_2();
        storeLoader.loadReplies(user);

        // This is filled before createStoreList because that method adds categoryBar as the list's
        // first child. It gets no category column when city.sectors is empty.
        categoryBar = new d.b.x.q(new d.b.x.n1.c_2(4)); //Son nombre de colonne c'est 4
        
        d.b.x.q categoryList = new d.b.x.q(new d.b.x.n1.b_2(1));
        categoryList.M8(true);
        categoryList.Y5(false);
        
             if(city.sectors.size() != 0)
             {
            for(SectorRecord ir: city.sectors)
            {
                addCategory(categoryList, ir);               
            }
       categoryBar.Q6(categoryList);
        }             

        // The local shadows the field. createStoreList also assigns the field to the same
        // container, so the filters, which read the field, act on exactly what is placed in the
        // centre here.
        d.b.x.q storeList = createStoreList();

        d.b.x.p1.g storeListStyle = storeList.l1();
        storeListStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        storeListStyle.u1(100);

        R6("Center", storeList);

        // Switches between the list view and the map view
        d.b.x.k1.b_2 viewToggle = evt -> {
            // The mode is read from which button sits at index 0 of encapsulation. The first
            // branch re-adds finishButton to encapsulation and the second re-adds closeButton, and
            // that is what this test sees on the next click.
            if (encapsulation.H7(0) == finishButton) {
                finishButton.X4();
                encapsulation.Q6(finishButton);
                encapsulation.c7(300);
                d.b.x.x.v0(finishButton, '\ue55b');
                storeList.r6(storeList.E2() + L9().D2());
                L9().f7(400, 255);
                L9().n8();
                H8(mapLayout);
                N8(false);
                d.b.o.c_2 userPosition = new d.b.o.c_2(latitude.doubleValue(), longitude.doubleValue());
                U6(mapView);
                mapView.l9(userPosition);
                nb(d.b.x.j1.d_2.l());
                // noStoreLabel is assigned only here, when city.comms is empty. The list branch
                // touches it only under the same test.
                if (city.comms.size() == 0) {
                    noStoreLabel = new d.b.x.h0("Aucun magasin disponible.");
                    noStoreLabel.m6("profilTP");
                    Q6(d.b.x.n1.b_2.n(noStoreLabel));
                } else {
                    // Each store's coordinates are unboxed from store.latitude.c() and
                    // store.longitude.c(). Each store gets its own StoreDetailListener bound to
                    // this form, which later reads this form's latitude and longitude.
                    for (Caisse store : city.comms) {
                        d.b.o.c_2 storePosition = new d.b.o.c_2(store.latitude.c().doubleValue(), store.longitude.c().doubleValue());
                        StoreDetailListener detailListener = new StoreDetailListener(this, store);
                        mapView.n9(userPosition, mapView.i9());
                        mapView.Z8((d.b.x.v) d.b.x.u1.d_2.n().o("store_pin.png"), storePosition, store.name.c(), "", detailListener);
                    }
                    // A new categoryStoreList and category column are built on every switch into
                    // this branch. Their entries, made by addCategory, still filter the rows of
                    // the storeList field.
                    categoryStoreList = new d.b.x.q(new d.b.x.n1.c_2(4));
                    d.b.x.q mapCategoryList = new d.b.x.q(new d.b.x.n1.b_2(1));
                    mapCategoryList.M8(true);
                    mapCategoryList.Y5(false);
                    Q6(d.b.x.n1.b_2.n(categoryStoreList));
                    if (city.sectors.size() != 0) {
                        for (SectorRecord sector : city.sectors) {
                            addCategory(mapCategoryList, sector);
                        }
                        categoryStoreList.Q6(mapCategoryList);
                    }
                }
                L9().c7(300);
            } else {
                closeButton.X4();
                encapsulation.Q6(closeButton);
                encapsulation.c7(300);
                d.b.x.x.v0(finishButton, '\ue896');
                mapView.r6(mapView.E2() + L9().D2());
                if (city.comms.size() == 0) {
                    // This uses the same emptiness test as the one where noStoreLabel is created,
                    // which is its only assignment.
                    noStoreLabel.r6(noStoreLabel.E2() + L9().D2());
                }
                L9().f7(400, 255);
                L9().n8();
                H8(listLayout);
                N8(true);
                // This puts back the same container object that createStoreList built, not a fresh
                // one.
                R6("Center", storeList);
                L9().c7(300);
            }
        };
        // One lambda serves both buttons. The branch taken depends on encapsulation's index 0, not
        // on which button fired.
        finishButton.y7(viewToggle);
        closeButton.y7(viewToggle);

        d.b.x.p1.g formStyle = L9().l1();
        formStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        formStyle.j1(nearbyForm.a2() + 10);
    }

    /**
     * Builds the list container once: categoryBar first, then one createStoreEntry row per store
     * in city.comms, or a single text item when there are none. The result is also written to the
     * storeList field that the filters iterate.
     */
    private d.b.x.q createStoreList() {
        // List of dealed categories
        
        final d.b.x.q container = new d.b.x.q(d.b.x.n1.b_2.s());

        // categoryBar must already be built here; the constructor does this before calling
        // createStoreList.
        container.Q6(categoryBar);

        if (city.comms.size() > 0) {
            for (Caisse store : city.comms) {
              container.Q6(createStoreEntry(store));
                
            }
        } else {
            // The leading newlines come before the message text. This item is never tagged with
            // "store" via S4, unlike the store rows.
            d.b.x.a1 multiLine = new d.b.x.a1("\n\n\n\n\nAucun commerce enregistré");
            multiLine.U7(15);
            multiLine.m6("profilTP");
            multiLine.Q7(false);
            multiLine.x5(false);
            container.Q6(multiLine);
        }
        container.N8(true);
        container.Y5(false);
        storeList = container;
        return storeList;
    }

    /**
     * Builds one row per store; the lambda below opens a ProductMenuForm for that store.
     */
    private d.b.x.q createStoreEntry(Caisse paramCaisse) {
        final Caisse profileStores = paramCaisse;

        // Get a distance between user and retail in km
        final double distance = distance(latitude, longitude, paramCaisse.latitude.l(), paramCaisse.longitude.l(), "K");
        // The computed distance is written into the Caisse through k before the distance text
        // below is built from distance.l().
        profileStores.distance.k(distance);

        d.b.f.k nameValueButton = new d.b.f.k();
        nameValueButton.m6("Label");
        nameValueButton.e9(profileStores.name.c());
        nameValueButton.i9("ItemListSpanTitle");
        nameValueButton.f9(profileStores.sector.c());
        nameValueButton.j9("SectorDarkEntry");
        // Every '.' becomes ',' in the final text, so a value rendered as 2.346 shows as "à 2,346
        // Km". The rounding in distance() limits the value to three decimals.
        nameValueButton.g9(("à " + profileStores.distance.l() + " Km").replace('.',','));
        nameValueButton.k9("DistEntry");
        nameValueButton.h9(profileStores.openingHours.c());
        nameValueButton.l9("DteEntry");
        nameValueButton.r(profileStores.getImage());

        nameValueButton.T8(evt -> new ProductMenuForm(profileStores).qb());

        d.b.x.q centerWithEncoration
                = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(nameValueButton));

        d.b.x.x0 empty = new d.b.x.x0(2.0f, 2, 0, 1.0f);

        centerWithEncoration.m6("StoreListEntry");

        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0);
        b.X0(0);
        b.V0(empty);

        centerWithEncoration.l1().H0(b);
        centerWithEncoration.l1().z0(0xf7cb48);
        centerWithEncoration.l1().F0(0xff);

        // The "store" key ties this row to its Caisse. filterStores and the category lambda read
        // it back with r1("store") and test only children that yield one.
        centerWithEncoration.S4("store", paramCaisse);

        return centerWithEncoration;
    }

    /**
     * Great-circle distance between two points; unit "K" gives kilometres,
     * "N" nautical miles, anything else statute miles.
     */
    static double distance(double latitude1, double longitude1, double latitude2, double longitude2, String unit){
        if ((latitude1 == latitude2) && (longitude1 == longitude2)){
            return 0;
        }
        else {
            double theta = longitude1 - longitude2;
            // The argument is the cosine of the central angle between the two points, by the
            // spherical law of cosines. The result is then passed to toDegrees and treated as
            // degrees of arc.
            double dist = d.b.y.k.a(Math.sin(toRadians(latitude1)) * Math.sin(toRadians(latitude2))
                    + Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) * Math.cos(toRadians(theta)));
            dist = toDegrees(dist);
            // One degree of arc is 60 nautical miles, and 1.1515 converts nautical miles to
            // statute miles. For example, a dist of 1.0 becomes 69.09 miles, then 111.18957696 km
            // for unit "K", which rounds to 111.19.
            dist = dist * 60 * 1.1515;
            // == compares references. It matches because callers pass the literal "K", which Java
            // interns; a unit string built at runtime would fall through to statute miles.
            if (unit == "K"){
                dist = dist * 1.609344;
            }else if(unit == "N"){
                dist = dist * 0.8684;
            }
            // Round to 3 decimal places.
            double rounded = Math.round(dist * 1000.0);
            // For example, 2.34567 gives Math.round(2345.67) = 2346, which is returned as 2.346.
            return rounded / 1000.0;
        }
    }

    private static double toRadians(double deg){
        return (deg * Math.PI / 180.d);
    }

    private static double toDegrees(double rad){
        return (rad * 180.d / Math.PI);
    }

     /**
      * A null query gives every child of storeList the same B5(false) and p6(true) pair that a
      * match gets below. Otherwise the query is lowercased, and a row matches when any listed
      * store field contains it, ignoring case. An empty query matches every row, since indexOf("")
      * is 0. Nothing runs when city.comms is empty.
      */
     protected void filterStores(String stringTofind) {
        if (stringTofind == null) {
            for (d.b.x.n c_c_t_m : storeList) {
                c_c_t_m.B5(false);
                c_c_t_m.p6(true);
            }
        } else {
            stringTofind = stringTofind.toLowerCase();
            if (city.comms.size() > 0) {
                boolean match ;
                for (d.b.x.n c_c_t_m : storeList) {
                    // Only children that yield a Caisse under "store" are tested. categoryBar is
                    // never tagged with that key in this class.
                    Caisse stores = (Caisse) c_c_t_m.r1("store");
                    if (stores != null) {
                        match = stores.name.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.brand.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.sector.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.address.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.category.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.subCategory.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.description.c().toLowerCase().indexOf(stringTofind) > -1;
                        match = match || stores.sector.c().toLowerCase().indexOf(stringTofind) > -1;
                        c_c_t_m.B5(!match);
                        c_c_t_m.p6(match);
                    }
                }
                storeList.b7(200);
            }
        }
    }
    
     
    /**
     * Alternates between two states based on whether ia().P9() is a d.b.x.q. In the first state,
     * that container is saved in previousContainer before searchField replaces it through ea. In
     * the second, the saved container is put back, so the two branches must run in turn.
     */
    void toggleSearch() {
        if (ia().P9() instanceof d.b.x.q) {
            previousContainer = (d.b.x.q) ia().P9();
            searchField = new d.b.x.c1("", "Rechercher un magasin");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            ia().ea(searchField);
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(searchButton), '\ue5c9');
            // Each time this listener fires, the whole list is filtered again from the field's
            // current text, taken from searchField.a().
            searchField.N6((type, index) -> filterStores(searchField.a()));
            x8();
            searchField.w();
        } else {
            // This runs before the restore so that no row keeps the state set by the last query
            // once the field is gone.
            filterStores(null);

            ia().ea(previousContainer);
            d.b.x.x.v0(ia().M9(searchButton), '\ue8b6');
            x8();
        }
    }
    
     /**
     * Add a  category store
     *
     * @param row the row
     */
    final void addCategory(d.b.x.q categoryList, SectorRecord row) {
        d.b.f.k category = new d.b.f.k("");
       
       category.e9(row.sector.c());
       
       // Names of up to 8 characters use CatTitle and longer names use SmallCatTitle. For example,
       // "Boutique" (8) gets CatTitle and "Alimentation" (12) gets SmallCatTitle.
       if (row.sector.c().length() <= 8 ) category.i9("CatTitle");
       else                     category.i9("SmallCatTitle");
       
       String eff = "" + row.storeCount.c();
       // The count is trimmed only for this test and the unit is appended to the untrimmed text.
       // So "1" reads "1 lieu", while "0" and "3" read "0 lieux" and "3 lieux".
       if (eff.trim().equals("1")) eff += " lieu"; else eff += " lieux";            
        category.g9(eff);
        category.k9("CatEff");
       
        d.b.x.p1.g categoryStyle = category.l1();
        categoryStyle.i0(4);
        categoryStyle.F0(0);
        categoryStyle.B1((byte) 2);
        categoryStyle.k1((byte) 0);
        categoryStyle.r1(5, 5, 5, 5);

        categoryStyle.a1(0, 0, 0, 0);
        d.b.x.p1.e_2 categoryBack = d.b.x.p1.e_2.v0();
        categoryBack.u0(0xffffff);
        categoryBack.C0(100);
        categoryStyle.H0(categoryBack);
        
        // Shows only the stores whose sector matches the selected category
        category.T8(evt -> {
            // This walks the storeList field, so category entries added to the map's column act on
            // the list rows as well.
            for (d.b.x.n entry : storeList) {
                Caisse store = (Caisse) entry.r1("store");
                if (store != null) {
                    String sector = store.sector.c();
                    if (sector != null) {
                        // This is a substring test, so category text that appears inside a longer
                        // sector name also keeps that row. Rows with no store or a null sector
                        // keep their current state.
                        boolean hidden = sector.indexOf(category.X8()) < 0;
                        entry.B5(hidden);
                        entry.p6(!hidden);
                    }
                }
            }
            storeList.b7(150);
        });            
        categoryList.Q6(category);
        
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() is called for every event before the source check. Only the back button leads to
        // previousForm.sb().
        evt.b();
        if(evt.f() == backButton) {
            previousForm.sb();
        }
    }   
}
