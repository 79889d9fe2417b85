/*
 * Lists who took part in a coupon lot: winners, when there are any, go in a list placed at
 * "North", and the remaining consumers in one placed at "Center" that a toolbar search can narrow.
 * The constructor calls fetchStoreCurrentPlayers on the lot before reading lotData.winners and
 * lotData.consumers. buildWinnerList stores the consumer list in winnerList, which filterEntries
 * walks later. Search is toggled through the static handleAction, and text changes arrive through
 * handleDataChange.
 */
package com.lanteno.wewe.guis;

import java.util.Iterator;

public class LotConsumersPanel extends d.b.x.y implements d.b.x.k1.b_2 {
	/**
	 * Despite the name, holds only consumers who are not winners, or the empty notice.
	 */
	private d.b.x.q winnerList;
	/**
	 * Null until toggleSearch first opens search; handleDataChange reads it, so it must not run
	 * before that.
	 */
	d.b.x.c1 searchField;
	/**
	 * Saved when search opens and put back when it closes.
	 */
	private d.b.x.h0 previousHeader;
	private app.store.ServerApi saveService = new app.store.ServerApi();
	/**
	 * Captured by a field initializer, before the constructor body runs; H calls sb on it for
	 * back.
	 */
	d.b.x.y parentScreen = d.b.x.t.e0().P();
	private app.profile.CouponItem lotData;
	private d.b.x.h0 titleBar;
	private d.b.x.m menuButton;
	private d.b.x.m backButton;
	public LotConsumersPanel(app.profile.CouponItem lotData2) {
		
		app.profile.User userInfos = (app.profile.User)d.b.m.w.g().i("wuser_infos");
		lotData = lotData2;
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		this.lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(66345);
		this.titleBar = new d.b.x.h0(lotData2.title.c());
		this.titleBar.m6("TbTitle");
		toolbar.ea(this.titleBar);
		// menuButton starts with this glyph; toggleSearch swaps it while search is open and
		// restores it on close.
		this.menuButton = toolbar.z9("", '\ue8b6', ScansLabelUpdater.create(this));
		d.b.x.p1.g titleStyle = this.y2().g("CTitle");
		d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
		int iconSize = d.b.x.t.e0().s(4.0F);
		d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
		titleStyle.N0(0);
		d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);
		this.backButton = new d.b.x.m((String)null, backIcon);
		toolbar.p9(this.backButton);
		this.Wa(this.backButton);
		this.Z8(this);
		this.t2().z0(16777215);
		this.H8(new d.b.x.n1.a_2());
		this.N8(true);
		this.Y5(false);
		// Runs before the lists are built, which read lotData.consumers and lotData.winners.
		saveService.fetchStoreCurrentPlayers(lotData2);
		d.b.x.q consumerList = buildWinnerList();
		d.b.x.q topList = new d.b.x.q(d.b.x.n1.b_2.s());
		if(lotData.winners.size() > 0) {
			
			for (app.profile.Consumer winner: lotData.winners) {
				addWinnerEntry(topList, winner);
				
			}
			this.R6("North", topList);
		}
		this.R6("Center", consumerList);
		d.b.x.p1.g contentStyle = this.L9().l1();
		contentStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		contentStyle.j1(toolbar.a2() + 10);
		

	}

	/**
	 * Winner entries carry the "winner" property, not "wconsumer", and go to topList, so
	 * filterEntries never touches them.
	 */
	private void addWinnerEntry(d.b.x.q topList, app.profile.Consumer consumer) {
		d.b.x.h0 badge = new d.b.x.h0("Wowinner", "WItem");
		badge.r(MainScreen.theme.o("sw.png"));
		badge.r7(3);
		d.b.x.h0 nameLabel = new d.b.x.h0(consumer.pseudo.c());
		nameLabel.m6("ItemListSpanTitle");
		nameLabel.r(consumer.getAvatar());
		d.b.x.n entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, null, d.b.x.n1.b_2.n(badge, nameLabel))));
		d.b.x.x0 stroke = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		entry.m6("ItemListEntry");
		d.b.x.p1.g entryStyle = entry.l1();
		d.b.x.p1.f border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		entryStyle.H0(border);
		entryStyle.z0(15873684);
		entryStyle.F0(255);		
		entry.S4("winner", consumer);
		topList.Q6(entry);	
	}
	
	private d.b.x.q buildWinnerList() {
		d.b.x.q list = new d.b.x.q(d.b.x.n1.b_2.s());
		if(lotData.consumers.size() >0) {
			Iterator consumerIterator = lotData.consumers.iterator();
			
			while(consumerIterator.hasNext()) {
				app.profile.Consumer consumer = (app.profile.Consumer)consumerIterator.next();
				// A consumer found in winners.n() is left out here, as it is already shown in the
				// top list.
				if(!(lotData.winners.n().contains(consumer)))  {
					list.Q6(buildConsumerEntry(consumer));
					
				}
			}
		}
		else {
			// The notice carries no "wconsumer" property, which is why filterEntries skips
			// filtering when there are no consumers.
			d.b.x.a1 emptyNotice = new d.b.x.a1("\n\n\n\n\nAucun woweur n'a encore participé au lot "+lotData.title.c());
			emptyNotice.U7(15);
			emptyNotice.m6("profilTP");
			emptyNotice.Q7(false);
			emptyNotice.x5(false);
			list.Q6(emptyNotice);
		}
		
		list.N8(true);
		list.Y5(false);
		// Stored before returning because filterEntries iterates this field.
		this.winnerList = list;
		return list;
	}

	private d.b.x.q buildConsumerEntry(app.profile.Consumer consumer) {
		d.b.x.h0 nameLabel = new d.b.x.h0(consumer.pseudo.c());
		nameLabel.m6("ItemListSpanTitle");
		nameLabel.r(consumer.getAvatar());
		d.b.x.q entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, null, nameLabel)));
		d.b.x.x0 stroke = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		entry.m6("ItemListEntry");
		d.b.x.p1.g entryStyle = entry.l1();
		d.b.x.p1.f border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		entryStyle.H0(border);
		entryStyle.z0(16239432);
		entryStyle.F0(255);
		// filterEntries reads this key back and casts the value to Consumer.
		entry.S4("wconsumer", consumer);
		return entry;
	}

	// Called by the search command of the toolbar.
	static void handleAction(LotConsumersPanel panel, d.b.x.k1.a_2 evt) {
		panel.toggleSearch();
	}

	// Called when the search text changes.
	static void handleDataChange(LotConsumersPanel panel, int type, int index) {
		// type and index are ignored; the whole current text is refiltered on every change.
		panel.filterEntries(panel.searchField.a());
	}
	
	@Override
	public void H(d.b.x.k1.a_2 evt) {
		evt.b();
		Object source = evt.f();
		if(source == backButton) {
			parentScreen.sb();
			
		}
	}

	protected void filterEntries(String query) {
		boolean hidden;
		// A null query resets every entry with B5(false) and p6(true), as on closing search.
		if(query == null){
			for (d.b.x.n entry : winnerList) {
				entry.B5(false);
				entry.p6(true);
			}
		}
		else {
			// Matching is case-insensitive on pseudo, first name and last name; query "Ab" becomes
			// "ab" and keeps a consumer whose pseudo is "Kabe".
			query = query.toLowerCase();
			Object  attribute;
			// With no consumers the list holds only the notice, whose missing "wconsumer" property
			// would fail the checks below.
			if (lotData.consumers.size() >0) {
				for (d.b.x.n entry : winnerList) {
					attribute = entry.r1("wconsumer");
					if (!(  (app.profile.Consumer)attribute).pseudo.c().toLowerCase().contains(query) && !(  (app.profile.Consumer)attribute).firstName.c().toLowerCase().contains(query) && !(  (app.profile.Consumer)attribute).lastName.c().toLowerCase().contains(query)) {
						hidden = true;
					} else {
						hidden = false;
					}
	
					entry.B5(hidden);
					entry.p6(!hidden);
				}
	
				// Called once after all entries have been updated, not per entry.
				winnerList.b7(200);
			}
			
		}
		
	}
	
	
	void toggleSearch() {
		// The open or closed state is told by the type of the toolbar's title component: an h0
		// means search is closed.
		if(this.ia().P9() instanceof d.b.x.h0) {
			this.previousHeader = (d.b.x.h0)this.ia().P9();
			this.searchField = new d.b.x.c1("", "Rechercher un joueur");
			this.searchField.f7().m6("Title");
			this.searchField.m6("Title");
			this.searchField.l1().i0(1);
			this.ia().ea(this.searchField);
			d.b.x.x.v0(this.searchField.f7(), '\ue8b6');
			d.b.x.x.v0(this.ia().M9(this.menuButton), '\ue5c9');
			// Each text change reaches handleDataChange through this listener.
			this.searchField.N6(IntPairListener.create(this));
			this.x8();
			this.searchField.w();
		} else {
			// Clearing the filter first makes every entry visible again before the saved header
			// returns.
			this.filterEntries((String)null);
			this.ia().ea(this.previousHeader);
			d.b.x.x.v0(this.ia().M9(this.menuButton), '\ue8b6');
			this.x8();
		}
		
	}
	

}
