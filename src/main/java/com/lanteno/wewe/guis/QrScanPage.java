/*
 * Shows one styled entry per ScanRecord of the User stored under "wuser_infos" and filters them by
 * text. The constructor calls loadStoreScans on that user and then builds the list; each entry is
 * tagged with its record under "scan", and an empty list gets a single message instead. Pressing
 * scanBtn runs toggleSearch, which swaps the toolbar's label for a search field. Every change in
 * that field calls filterScans, which reads each tag back and shows only matches. A second press
 * clears the filter and restores the label.
 */
package com.lanteno.wewe.guis;

import app.profile.ScanRecord;
import app.profile.User;
import app.store.ServerApi;

public class QrScanPage extends d.b.x.y implements d.b.x.k1.b_2 {

    //Variables
    private d.b.x.q scanList;
    d.b.x.c1 searchField2;
    private d.b.x.h0 backCmp;
    private ServerApi scanStore = new ServerApi();
    d.b.x.y mainScreen = d.b.x.t.e0().P();
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    /**
     * scanInfos is the same object as userInfos, not a copy. buildScanList therefore sees whatever
     * loadStoreScans has placed in that user's scans, provided the load runs first, as it does in
     * the constructor.
     */
    private User scanInfos = userInfos;
    private d.b.x.h0 titleLabel;
    private d.b.x.m scanBtn;
    private d.b.x.m backbtn;

    public QrScanPage() {

        // Création d'une barre d'outile de type icones
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0("Scans de codes QR");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        scanBtn = toolbar.z9("", '\ue8b6', evt -> toggleSearch());

        d.b.x.p1.g s = y2().g("CTitle");
        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x back = d.b.x.x.i0("\ue862", fontello, 0xFFFFFF, iconSize, iconSize);
        s.N0(0);
        d.b.x.x.l0('\ue5d2', s, 4.0F);
        backbtn = new d.b.x.m(null, back);
        toolbar.p9(backbtn);
        Wa(backbtn);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // read
        scanStore.loadStoreScans(userInfos);

        R6("Center", buildScanList());

        d.b.x.p1.g paneStyle = L9().l1();
        paneStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        paneStyle.j1(toolbar.a2() + 10);
    }


    private d.b.x.q buildScanList() {
        d.b.x.q scanList = new d.b.x.q(d.b.x.n1.b_2.s());

        if(scanInfos.scans.size() > 0) {
            for(ScanRecord scan : scanInfos.scans) {
                // build block
                scanList.Q6(buildScanEntry(scan));
            }
        } else {
            d.b.x.a1 msgLbl = new d.b.x.a1("\n\n\n\n\n\n\n\n" + "Aucun scan de QR Code enregistré.");
            msgLbl.U7(15);
            msgLbl.m6("profilTP");
            msgLbl.Q7(false);
            msgLbl.x5(false);

            scanList.Q6(msgLbl);
        }
        scanList.N8(true);
        scanList.Y5(false);
        // filterScans iterates this field, so it must be set here before any search text arrives.
        this.scanList = scanList;

        return scanList;
    }

    private d.b.x.q buildScanEntry(ScanRecord scan) {
        d.b.f.k scanLbl = new d.b.f.k();
        scanLbl.m6("Label");
        scanLbl.e9(scan.pseudo.c());
        scanLbl.i9("ItemListSpanTitle");


        scanLbl.f9(scan.profile.c());
        scanLbl.j9("abtSubTitle");

        scanLbl.g9(scan.cashDesk.c());
        scanLbl.k9("UsrEntry");

        scanLbl.h9(scan.scanDate.c() + ", " + scan.scanTime.c());
        scanLbl.l9("DteEntry");

        scanLbl.r(scan.getAvatar());

        // Put the block inside a container
        d.b.x.q wrapper = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(scanLbl));
        d.b.x.x0 stroke = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        wrapper.m6("ItemListEntry");
        d.b.x.p1.g wrapperStyle = wrapper.l1();
        d.b.x.p1.f rounded = d.b.x.p1.f.J0();
        rounded.W0(0);
        rounded.X0(0);
        rounded.V0(stroke);
        wrapperStyle.H0(rounded);
        wrapperStyle.z0(0xF7CB48);
        wrapperStyle.F0(255);
        // filterScans reads the record back with r1("scan"), so the two key strings must match.
        wrapper.S4("scan", scan);

        return wrapper;
    }


    // Méthode activée quand l'utilisateur saisi un terme de filtrage
    protected void filterScans(String text) {
        // A null text, sent when the search field is closed, sets every entry back to shown,
        // including the empty-list message.
        if (text == null) {
            for (d.b.x.n element : scanList) {
                element.B5(false);
                element.p6(true);
            }

        } else {
            text = text.toLowerCase();
            // With no scans the list holds only the message label, which has no "scan" tag. This
            // check keeps the cast and field reads below from running on it.
            if(scanInfos.scans.size() > 0) {
                for(d.b.x.n scanEntry : scanList) {
                    ScanRecord scan = (ScanRecord) scanEntry.r1("scan");
                    // A case-insensitive substring test over five fields. For example, the text
                    // "12" shows an entry whose scanDate or scanTime contains "12" and hides one
                    // where none of the five fields does.
                    boolean show = scan.pseudo.c().toLowerCase().indexOf(text) >= 0 ||
                                   scan.scanDate.c().toLowerCase().indexOf(text) >= 0 ||
                                   scan.scanTime.c().toLowerCase().indexOf(text) >= 0 ||
                                   scan.cashDesk.c().toLowerCase().indexOf(text) >= 0 ||
                                   scan.profile.c().toLowerCase().indexOf(text) >= 0;
                    scanEntry.B5(!show);
                    scanEntry.p6(show);
                }
                scanList.b7(200);
            }

        }
    }

    @Override
    public void H(d.b.x.k1.a_2 e) {
        e.b();
        if (e.f() == backbtn) {
            mainScreen.sb();
        }
    }

    /**
     * Alternates on each press: the first branch stores the current label in backCmp before
     * replacing it, and the second branch puts that stored label back.
     */
    void toggleSearch() {
        // Si le titre n'est pas encore une zone de recherche
        if (ia().P9() instanceof d.b.x.h0) {
            backCmp = (d.b.x.h0) ia().P9();
            searchField2 = new d.b.x.c1("", "Rechercher un scan");
            searchField2.f7().m6("Title");
            searchField2.m6("Title");
            searchField2.l1().i0(1);
            ia().ea(searchField2);

            d.b.x.x.v0(searchField2.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(scanBtn), '\ue5c9');
            // Re-filters from the field's whole current text on every change, so deleting
            // characters widens the match again.
            searchField2.N6((int type, int index) -> {
                filterScans(searchField2.a());
            });
            x8();
            searchField2.w();
        } else {
            // The filter is cleared before the field is removed, so no entry stays hidden once the
            // label returns.
            filterScans(null);
            ia().ea(backCmp);
            d.b.x.x.v0(ia().M9(scanBtn), '\ue8b6');
            x8();
        }
    }

}
