/*
 * Shows the scans of the stored user record as a list of entries under a toolbar, with a search
 * field that filters them and a back button. The field initialisers run first and read the user
 * from the storage key "wuser_infos". The constructor then loads that user's scans through
 * scanStore and only after that builds the list from the same object. The static access methods
 * let outside code reach toggleSearch and filterScans, and H handles the back button. scanList,
 * searchField and savedTitle are shared between these methods: toggleSearch creates the field and
 * keeps the title, and filterScans walks the list that buildScanList built last.
 */
package com.lanteno.wewe.guis;

import app.store.ServerApi;
import app.profile.ScanRecord;
import app.profile.User;

public class ManufacturerScansForm extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.q scanList;
    private d.b.x.h0 titleLabel;
    private d.b.x.m scanButton;
    private d.b.x.m backButton;
    /**
     * Package-visible and null until toggleSearch first opens search; access$2800 reads it.
     */
    d.b.x.c1 searchField;
    private d.b.x.h0 savedTitle;
    
    private ServerApi scanStore = new ServerApi();
    
    /**
     * Evaluated before the constructor body, so it holds what P() returned when this page was
     * created.
     */
    d.b.x.y mainScreen = d.b.x.t.e0().P();
    
    /**
     * Read once when the page is built, so if the stored entry is later replaced by another
     * object, this page does not see it.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    /**
     * This is the same object as userInfos, so buildScanList reads scans from the User handed to
     * loadStoreScans.
     */
    private User scanInfos = userInfos;
    
    public ManufacturerScansForm() {
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        this.lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        this.titleLabel = new d.b.x.h0("Scans de codes QR Produits");
        this.titleLabel.m6("TbTitle");
        
        toolbar.ea(this.titleLabel);
        
        // scanButton keeps this toolbar button so that toggleSearch can find it again through M9
        // and swap its icon.
        this.scanButton = toolbar.z9("", '\ue8b6', QrScanActionListener.create(this));
        
        d.b.x.p1.g titleStyle = y2().g("CTitle");

        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        
		int iconSizeInPixels = d.b.x.t.e0().s(4.0f);
		
		d.b.x.x keyNavIcon = d.b.x.x.i0("\ue862",
				fontelloFont, 0xffffff, iconSizeInPixels, iconSizeInPixels);

        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle,4.0f);

        // The button has no text, only the glyph icon built above; H compares event sources
        // against this reference, so it must stay the same object.
        this.backButton = new d.b.x.m(null, keyNavIcon);

        toolbar.p9(backButton);

        this.Wa(backButton);
        this.Z8(this);
        t2().z0(0xffffff);

        this.H8(new d.b.x.n1.a_2());

        this.N8(true);
        this.Y5(false);

        // Must come before buildScanList, which reads scans from this same User.
        scanStore.loadStoreScans(userInfos);
        R6("Center", buildScanList());
        
        d.b.x.p1.g styleB = L9().l1();
        styleB.k1((byte)0,(byte)0,(byte)0,(byte)0);
        // One toolbar height plus 10: an a2() of 50 gives 60.
        styleB.j1(toolbar.a2()+10);
    }

    /**
     * With no scans, the list holds a single message area instead of entries. Each call also
     * replaces the scanList field that filterScans walks. scans must not be null.
     */
    private d.b.x.q buildScanList() {

        // This local shadows the field until the end of the method, where the field is pointed at
        // the new list.
        d.b.x.q scanList = new d.b.x.q(d.b.x.n1.b_2.s());

        if (scanInfos.scans.size() > 0) {
	        for (ScanRecord scan : scanInfos.scans) {
	        	scanList.Q6(buildScanEntry(scan));
	        }
        } else {
        	d.b.x.a1 ta = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun scan de QR Code enregistr\u00e9.");
        	ta.U7(15);
        	ta.m6("profilTP");
        	ta.Q7(false);
        	ta.x5(false);
        	
        	scanList.Q6(ta);
        }

        scanList.N8(true);
        scanList.Y5(false);

        this.scanList = scanList;
        
		return scanList;
	}

	private d.b.x.q buildScanEntry(ScanRecord scan) {

        // Pseudo, profile, cash desk and the joined date and time go to e9, f9, g9 and h9 in that
        // order, and each is paired with the style name set right after it by i9, j9, k9 or l9.
        d.b.f.k entrySpan = new d.b.f.k();
        
        entrySpan.m6("Label");
        entrySpan.e9(scan.pseudo.c());
        entrySpan.i9("ItemListSpanTitle");
        
        entrySpan.f9(scan.profile.c());
        entrySpan.j9("abtSubTitle");
        
        entrySpan.g9(scan.cashDesk.c());
        entrySpan.k9("UsrEntry");
        
        // A date D and a time T are shown as "D, T".
        entrySpan.h9(scan.scanDate.c() + ", " + scan.scanTime.c());
        entrySpan.l9("DteEntry");

        // The record's avatar is passed on as it is; filterScans searches only the text fields,
        // never the avatar.
        entrySpan.r(scan.getAvatar());

        d.b.x.q entryPanel = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(entrySpan));
        
        d.b.x.x0 ouBorder = new d.b.x.x0(2,2,0,1);
        
        entryPanel.m6("ItemListEntry");
        
        d.b.x.p1.g entryPanelStyle = entryPanel.l1();
        
        d.b.x.p1.f oupanelBorder = d.b.x.p1.f.J0();
        oupanelBorder.W0(0);
        oupanelBorder.X0(0);

        ((d.b.x.p1.f)oupanelBorder).V0(ouBorder);

        entryPanelStyle.H0(oupanelBorder);
        entryPanelStyle.z0(0xF7CB48);
        entryPanelStyle.F0(255);
        
        // filterScans reads the record back under the same "scan" key and casts it, so the two
        // keys must match.
        entryPanel.S4("scan", scan);
                
		return entryPanel;
	}

	/**
	 * The event argument is not used; only the page matters.
	 */
	static void access$2300(ManufacturerScansForm page, d.b.x.k1.a_2 evt) {
		page.toggleSearch();
	}

	/**
	 * type and index are ignored. searchField is only assigned in toggleSearch, so it must have
	 * run first.
	 */
	static void access$2800(ManufacturerScansForm page, int type, int index) {
		page.filterScans(page.searchField.a());
	}

	/**
	 * A null term gives every child B5(false) and p6(true). Otherwise each entry is kept when any
	 * of five fields contains the term, ignoring case. An empty term matches every entry.
	 */
	protected void filterScans(String term) {
        if (term == null) {
        	for (d.b.x.n c : this.scanList) {
                c.B5(false);
                c.p6(true);
        	}
        } else {
            // The term is lowered once here and each field is lowered at every comparison, so the
            // match ignores case on both sides: a term "CAISSE" becomes "caisse" and matches a
            // cash desk "Caisse 2".
            term = term.toLowerCase();
            // With no scans, the list holds only the message area, which has no "scan" property.
            // Skipping the loop keeps it from being cast.
            if (scanInfos.scans.size() > 0) {
            	for (d.b.x.n cmp : this.scanList) {
            		// Every child must carry a ScanRecord under "scan", as each panel from
            		// buildScanEntry does.
            		ScanRecord scan = (ScanRecord)cmp.r1("scan");

                    boolean show = scan.pseudo.c().toLowerCase().indexOf(term) >= 0 || 
                    		scan.scanDate.c().toLowerCase().indexOf(term) >= 0 ||
                    		scan.scanTime.c().toLowerCase().indexOf(term) >= 0 ||
                    		scan.cashDesk.c().toLowerCase().indexOf(term) >= 0 ||
                    		scan.profile.c().toLowerCase().indexOf(term) >= 0;
                    
                    // B5 always gets the opposite of p6, the same pairing as the null branch.
                    cmp.B5(!show);
                    cmp.p6(show);
                }

                // Only reached after a non-null filter; the null branch does not call b7.
                this.scanList.b7(200);
            }
        }
    }

	/**
	 * The type of the current title picks the mode. A label opens search and is kept in
	 * savedTitle; anything else restores it.
	 */
	void toggleSearch() {
        if (this.ia().P9() instanceof d.b.x.h0) {
            // savedTitle is assigned only here, so the other branch restores whatever the last
            // opening kept.
            this.savedTitle = (d.b.x.h0) this.ia().P9();
            // A new field is built each time search opens, so earlier text is not kept.
            searchField = new d.b.x.c1("", "Rechercher un scan");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            
            // The new field takes the title's place in the toolbar; the kept label is put back in
            // the else branch.
            this.ia().ea(searchField);
            
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            
            // The same button's icon is swapped when search opens and swapped back when it closes,
            // so both branches must go through scanButton.
            d.b.x.x.v0(this.ia().M9(scanButton), '\ue5c9');
            searchField.N6(IntValueListener.create(this));
            x8();
            searchField.w();
        } else {
            // clear the search and revert to the default title
            filterScans(null);
            this.ia().ea(savedTitle);
            
            d.b.x.x.v0(this.ia().M9(scanButton), '\ue8b6');
            
            x8();
        }
    }

	@Override
	public void H(d.b.x.k1.a_2 evt) {
		evt.b();
		
        if (evt.f() == backButton) {
            // mainScreen was taken when this page was built, so back leads to that form even if
            // others were shown since.
            mainScreen.sb();
        }

	}
}
