/*
 * Holds the NearbyStoresForm and one Caisse. On each H call it builds a d.b.x.s with the store's
 * name, subcategory, category, opening hours, distance and a "Voir +" button, then calls qb on it.
 * NearbyStoresForm creates one instance per store in its map branch.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;

class StoreDetailListener implements d.b.x.k1.b_2 {

    final NearbyStoresForm owner;
    final Caisse store;

    StoreDetailListener(NearbyStoresForm parent, Caisse store) {
        this.owner = parent;
        this.store = store;
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {

        d.b.x.s dlg = new d.b.x.s();
        dlg.Zb(true);
               
        d.b.x.h0 lbName = new d.b.x.h0(store.name.c());
        lbName.m6("CTfTitle");
        lbName.l1().i0(4);
        lbName.l1().N0(0x31aaff);
        
        d.b.x.h0 lbSubtitle = new d.b.x.h0(store.subCategory.c());
        lbSubtitle.m6("CatName");
        lbSubtitle.l1().N0(0x228);
        lbSubtitle.l1().i0(4);
        
        d.b.x.h0 lbCategory = new d.b.x.h0(store.category.c());
        lbCategory.m6("CatName");
        lbCategory.l1().N0(0x228);
        lbCategory.l1().i0(4);
        
        d.b.x.a1 bp = new d.b.x.a1(store.openingHours.c());
        bp.m6("DteEntry");
        bp.l1().N0(0x535353);
        bp.l1().i0(4);
        bp.Q7(false);
        bp.x5(false);
        bp.R7(true);
        bp.T7(500);
        bp.Y5(false);
        
        // Get a distance between user and retail in km
        final double distance = NearbyStoresForm.distance(owner.latitude, owner.longitude, store.latitude.l(), store.longitude.l(), "K");
        store.distance.k(distance);
        
        d.b.x.h0 lbDistance = new d.b.x.h0(("à " + store.distance.l() + " Km").replace('.',','));
        lbDistance.m6("DistEntry");
        lbDistance.l1().i0(4);
          
        //Define Vertical Box Content
        dlg.H8(new d.b.x.n1.a_2());
        d.b.x.f closeButton = new d.b.x.f("Voir +", "BtnMore");
        // dlg.q9() runs before the ProductMenuForm for this listener's store is created and qb is
        // called on it.
        closeButton.y7(e -> {
            dlg.q9();
            new ProductMenuForm(store).qb();
        });
        
        dlg.R6("Center", d.b.x.n1.b_2.n(lbName, lbSubtitle, lbCategory, bp, lbDistance, closeButton));

        dlg.qb();
    }

}
