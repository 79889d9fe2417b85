/*
 * Lists the QR-code scans of a cash register, one entry per ScanRecord, with a toolbar search that
 * filters them. The constructor syncs the register's scans through ServerApi, then builds the list
 * and keeps it in scanContainer. The search button toggles the toolbar title between the label and
 * a text field. Changes in that field run filterScans, which reads each entry's ScanRecord back
 * from the "scan" property set in buildScanEntry.
 */
package com.lanteno.wewe.guis;

import app.profile.CashRegister;
import app.profile.ScanRecord;
import app.profile.User;
import app.store.ServerApi;

public class QrScanListForm extends d.b.x.y implements d.b.x.k1.b_2 {

	private CashRegister model;
	private d.b.x.h0 titleLabel;
	private d.b.x.m backButton;
	private d.b.x.m searchButton ;
	private d.b.x.h0 savedTitle;
	private d.b.x.q scanContainer;
	d.b.x.y parentForm = d.b.x.t.e0().P();
	private ServerApi presenter = new ServerApi();
	d.b.x.c1 searchField;

	public QrScanListForm(final CashRegister model) {

		User userInfos = (User) d.b.m.w.g().i("wuser_infos");

		this.model = model;

		d.b.x.e1 tb = new d.b.x.e1(true);
		lb(tb);
		tb.m6("barre_menu");
		tb.l1().F0(255);
		tb.l1().z0(66345);

		titleLabel = new d.b.x.h0(model.design.c());
		titleLabel.m6("TbTitle");
		tb.ea(titleLabel);

		searchButton = tb.z9("", '\ue8b6', ReloadListener.create(this));

		d.b.x.p1.g titleStyle = y2().g("CTitle");

		d.b.x.w materialIcons = d.b.x.w.E("fontello", "fontello.ttf");

		int arrowSize = d.b.x.t.e0().s(4f);
		d.b.x.x backLogo = d.b.x.x.i0("\ue862", materialIcons, 0xffffff, arrowSize, arrowSize);

		titleStyle.N0(0);
		d.b.x.x.l0('\ue5d2', titleStyle, 4f);
		backButton = new d.b.x.m(null, backLogo);
		tb.p9(backButton);
		Wa(backButton);

		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());
		N8(true);
		Y5(false);

		// Must run before buildScanList, which reads model.scans.
		presenter.syncCaisseScans(model);

		R6("Center", buildScanList());

		d.b.x.p1.g stbS = L9().l1();
		stbS.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		stbS.j1(tb.a2() + 10);
	}

	/**
	 * With no scans, the container holds only the empty-message label; filterScans relies on its
	 * own scans check to avoid reading a "scan" record from that label.
	 */
	private d.b.x.q buildScanList() {

		d.b.x.q left = new d.b.x.q(d.b.x.n1.b_2.s());

		if (model.scans.size() > 0) {

			for (ScanRecord moParcours : model.scans) {

				left.Q6(buildScanEntry(moParcours));
			}
		} else {

			d.b.x.a1 emptyLbl = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun scan de QR Code enregistré.");
			emptyLbl.U7(15);
			emptyLbl.m6("profilTP");
			emptyLbl.Q7(false);
			emptyLbl.x5(false);
			left.Q6(emptyLbl);
		}

		left.N8(true);
		left.Y5(false);

		this.scanContainer = left;
		return left;
	}

	private d.b.x.q buildScanEntry(ScanRecord scan) {

		d.b.f.k lbl = new d.b.f.k();
		lbl.m6("Label");
		lbl.e9(scan.pseudo.c());
		lbl.i9("ItemListSpanTitle");
		lbl.g9(scan.profile.c());
		lbl.k9("abtSubTitle");
		// The third line joins date and time with a comma: scanDate D and scanTime T give "D, T".
		lbl.h9(scan.scanDate.c() + ", " + scan.scanTime.c());
		lbl.l9("DteEntry");
		lbl.r(scan.getAvatar());

		d.b.x.q entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(lbl));
		d.b.x.x0 thickLineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		entry.m6("ItemListEntry");

		d.b.x.p1.g entryStyle = entry.l1();

		d.b.x.p1.f darkerBorder = d.b.x.p1.f.J0();

		darkerBorder.W0(0);
		darkerBorder.X0(0);
		darkerBorder.V0(thickLineBorder);
		entryStyle.H0(darkerBorder);
		entryStyle.z0(0x31aaff);
		entryStyle.F0(255);
		// filterScans looks the record up again under this key.
		entry.S4("scan", scan);

		return entry;
	}

	// Called by the search button listener.
	static void access$2300(QrScanListForm form, d.b.x.k1.a_2 ev) {
		form.toggleSearch();
	}

	// Called by the search field listener: filters with the field's current text.
	static void access$2800(QrScanListForm form, int oldValue, int newValue) {
		form.filterScans(form.searchField.a());
	}

	@Override
	public void H(d.b.x.k1.a_2 ev) {

		ev.b();
		if (ev.f() == backButton) {
			parentForm.sb();
		}
	}

	/**
	 * null shows every entry. Otherwise the match is a case-insensitive substring test on pseudo,
	 * date, time and profile, and a hit on any of them keeps the entry visible: filter "RO"
	 * becomes "ro" and matches pseudo "Zorro". An empty filter matches every entry, because
	 * indexOf of an empty string is 0.
	 */
	protected void filterScans(final String filter) {

		if (filter == null) {

			for (d.b.x.n cmp : scanContainer) {

				cmp.B5(false);
				cmp.p6(true);
			}
		} else {

			String sp = filter.toLowerCase();

			// Skipped when the list is empty, since the container then holds only the label, which
			// carries no "scan" record.
			if (model.scans.size() > 0) {

				for (d.b.x.n cmp : scanContainer) {
					ScanRecord scan = (ScanRecord) cmp.r1("scan");

					boolean invisible = true;

					if (scan.pseudo.c().toLowerCase().indexOf(sp) >= 0) {
						invisible = false;
					}
					if (scan.scanDate.c().toLowerCase().indexOf(sp) >= 0) {
						invisible = false;
					}
					if (scan.scanTime.c().toLowerCase().indexOf(sp) >= 0) {
						invisible = false;
					}
					if (scan.profile.c().toLowerCase().indexOf(sp) >= 0) {
						invisible = false;
					}

					cmp.B5(invisible);
					cmp.p6(!invisible);
				}

				scanContainer.b7(200);
			}
		}
	}

	/**
	 * permet d'alterner la zone de recherche
	 */
	void toggleSearch() {

		// A label in the title slot means search is closed, so the label is saved and replaced by
		// the field; otherwise the saved label goes back.
		if (ia().P9() instanceof d.b.x.h0) {
			savedTitle = (d.b.x.h0) ia().P9();
			searchField = new d.b.x.c1("", "Rechercher un client");
			searchField.f7().m6("Title");
			searchField.m6("Title");
			searchField.l1().i0(1);

			ia().ea(searchField);
			d.b.x.x.v0(searchField.f7(), '\ue8b6');
			d.b.x.x.v0(ia().M9(searchButton), '\ue5c9');
			searchField.N6(SizeListener.create(this));
			x8();
			searchField.w();

		} else {
			// All entries are made visible again before the title returns, so closing search
			// clears any filter.
			filterScans(null);
			ia().ea(savedTitle);
			d.b.x.x.v0(ia().M9(searchButton), '\ue8b6');
			x8();
		}
	}

}
