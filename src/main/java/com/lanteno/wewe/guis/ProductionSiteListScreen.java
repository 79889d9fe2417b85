/*
 * Shows the production sites of the User stored under wuser_infos. The constructor builds a
 * toolbar with a title and a menu button. It fills the grid siteList with one swipeable row per
 * Cover, or with a notice when there are none, and adds a floating button tied to an information
 * dialog. addSiteRow builds each row and subscribes its widgets to the Cover's properties, and the
 * static access$ helpers apply later changes. access$3400 creates a blank Cover, builds a
 * RegistrationForm3 for it and reuses addSiteRow, while H reacts only to the menu button.
 */
package com.lanteno.wewe.guis;

import app.profile.Cover;
import app.profile.User;
import app.store.ServerApi;
import d.b.f.e_2;
import d.b.t.i;
import d.b.x.a1;
import d.b.x.e1;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.m;
import d.b.x.n1.c_2;
import d.b.x.n1.d_2;
import d.b.x.p1.g;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.y0;

public class ProductionSiteListScreen extends y implements b_2{
	
	/**
	 * Used once, during construction, to call loadCovers with the user's reference.
	 */
	private ServerApi siteFilter = new ServerApi();
	/**
	 * Captured once when the screen is created; H calls sb on this stored value, not on a fresh
	 * t.e0().P().
	 */
	y screenManager = t.e0().P();
	/**
	 * Cast to User before the constructor body runs, so an entry of another type throws at that
	 * point, and a null entry fails on userInfos.companyName when the title is built.
	 */
	private  User userInfos = (User) d.b.m.w.g().i("wuser_infos");
	private h0 titleLabel;
	private x deleteIcon, editIcon, infoIcon, giftIcon, shareIcon;
	private  m menuButton;
	q siteList;
	a1 emptyLabel;

	
	public ProductionSiteListScreen() {
		e1  toolbar =  new e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(0x10329);
		titleLabel =  new h0("Sites "+userInfos.companyName.c());
		titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);
		w icons = w.E("fontello", "fontello.ttf");
		int white = 0xFFFFFF, accent = 0xF7CB48;
		int smallMargin =  t.e0().s(4f);
		int regularMargin =  t.e0().s(6f);
		x menuIcon = x.i0("\ue862", icons, white, smallMargin, smallMargin);
		deleteIcon = x.i0("\uf1f8", icons, accent , regularMargin, regularMargin);
		editIcon = x.i0("\uf196", icons, accent , regularMargin, regularMargin);
		infoIcon = x.i0("\ue837", icons, accent , regularMargin, regularMargin);
		giftIcon = x.i0("\ue82d", icons, accent , regularMargin, regularMargin);
		shareIcon = x.i0("\ue82b", icons, accent , regularMargin, regularMargin);
		g stylish = y2().g("Title");
		stylish.N0(0);
		x.l0('\ue5d2', stylish, 4f);
		menuButton = new m(null, menuIcon );
		toolbar.p9(menuButton);
		Wa(menuButton);
		Z8(this);
		l1().H0(d.b.x.p1.a_2.p());
		l1().x0((byte) 0);
		l1().F0(255);
		l1().z0(0xffffff);
		H8(new d.b.x.n1.b_2(2));
		N8(true);
		Y5(false);
		
		siteList =  new q();
		siteList.H8( createGridLayout());
		g brickly = siteList.l1();
		brickly.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		brickly.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		brickly.j1(toolbar.a2()+20);
		brickly.u1(150);
		// Runs after the grid's style is set and before any row is added; this constructor reads
		// nothing it loads.
		siteFilter.loadCovers(userInfos.reference.c());
		
		// With no sites, only the notice is added and emptyLabel is set; otherwise one row per
		// Cover is added in iteration order and emptyLabel stays null.
		if (userInfos.sites.size() ==0) {
			emptyLabel = new a1("\n\n\n\n\nAucun site de production enregistré.");
			emptyLabel.U7(15);
			emptyLabel.m6("profilTP");
			emptyLabel.Q7(false);
			emptyLabel.x5(false);
			siteList.Q6(emptyLabel);
		} else {
			for (Cover site: userInfos.sites) {
				addSiteRow(siteList,site);
			}
		}
		Q6(siteList);
		e_2 fa = e_2.c8('\ue145');
		fa.m6("FloatingAB");
		fa.a8(L9());
		// The dialog and its CONTINUER button are fully built before the floating button and that
		// button receive their listeners, each of which captures infoDialog.
		f validateButton = new f("CONTINUER");
		validateButton.m6("LModel");
		s infoDialog = new s("IMPORTANT");
		infoDialog.Q6(new d.b.f.q("Pour enregistrer un site de production, Sitelio vous recommande de vous positionner sur ledit site et activer le GPS de votre mobile afin que nous puissions localiser l'emplacement pour des fin de statistiques."));
		infoDialog.Q6(c_2.m(validateButton));
		infoDialog.Zb(true);
		fa.y7(DialogListener.forDialog(infoDialog));
		validateButton.y7(FilterListener.create(this,infoDialog));
	}
	
	/**
	 * Builds one row for item and appends it to siteQueue: a badge and three labels in innerPanel,
	 * the edit button on one swipe side and delete on the other. Each shown Cover property gets a
	 * listener that rewrites its widget through the matching access$ helper, so the row follows
	 * later changes.
	 */
	final void addSiteRow(q siteQueue, Cover item) {

		q innerPanel = new q(new d.b.x.n1.b_2(1));



		// The image name gets .png appended, e.g. imageName mine loads mine.png; access$2300
		// repeats this lookup on each change.
		h0 badge = new h0(MainScreen.theme.o(item.imageName.c()+".png"));
		item.imageName.a(property -> access$2300(badge, item, property));
		g referenceStyle = badge.l1();
		referenceStyle.i0(4);
		referenceStyle.F0(0);
		referenceStyle.B1((byte) 0);
		referenceStyle.r1(10, 10, 10, 10);
		d.b.x.p1.e_2 round = d.b.x.p1.e_2.v0();
		round.u0(0xF7CB48);
		referenceStyle.H0(round);

		final a1 prospectName = new a1(item.siteName.c());
		prospectName.Q7(false);
		prospectName.x5(false);
		prospectName.R7(true);
		prospectName.T7(225);
		prospectName.Y5(false);
		item.siteName.a(property -> access$2800(prospectName, item, property));
		prospectName.m6("T2Entry");
		g tipl = prospectName.l1();
		tipl.N0(0xffffff);
		final a1 iss = new a1(item.sector.c());
		item.sector.a(property -> access$2900(iss, item, property));
		iss.Q7(false);
		iss.x5(false);
		iss.R7(true);
		iss.T7(225);
		iss.Y5(false);
		iss.m6("T1Entry");
		g situation = iss.l1();
		situation.N0(0xF7CB48);

		final a1 addL = new a1(item.address.c());
		item.address.a(property -> access$3000(addL, item, property));
		addL.Q7(false);
		addL.x5(false);
		addL.R7(true);
		addL.T7(500);
		addL.Y5(false);
		addL.m6("StarsEntry");
		g star = addL.l1();
		star.N0(0xffffff);
		q palcer = new q(new d.b.x.n1.b_2(2));
		palcer.U6(prospectName);
		palcer.U6(iss);
		palcer.U6(addL);
		innerPanel.U6(badge);
		innerPanel.U6(palcer);
		x0 interactive = new x0(2f, 2, 0, 1f);
		innerPanel.m6("ItemListEntry");
		g tmbToState = innerPanel.l1();
		d.b.x.p1.f ethResol = d.b.x.p1.f.J0();
		ethResol.W0(0);
		ethResol.X0(0);
		ethResol.V0(interactive);
		tmbToState.H0(ethResol);
		tmbToState.z0(0x50A35);
		tmbToState.F0(255);

		f swipeDeleteButton = new f(deleteIcon);
		swipeDeleteButton.m6("SwipeableDeleteButtonM");

		f swipeInfoButton = new f(infoIcon);
		swipeInfoButton.m6("SwipeableInfoButtonM");

		f swipeGiftButton = new f(giftIcon);
		swipeGiftButton.m6("SwipeableGiftButtonM");

		final f swipeEditButton = new f(editIcon);
		swipeEditButton.m6("SwipeableEditButtonM");

		f swipeShareButton = new f(shareIcon);
		swipeShareButton.m6("SwipeableEditButtonM");

		q leftSwipePanel = d_2.n(1, swipeEditButton);
		y0 swipeAction = new y0(leftSwipePanel,
				d_2.n(1,swipeDeleteButton),
				innerPanel);
		// Only the edit button gets a listener here, a DataLoadListener bound to this row's Cover.
		swipeEditButton.y7(DataLoadListener.create(item));
		swipeAction.S4("site", item);
		// The row is appended at once, before the reference is examined.
		siteQueue.Q6(swipeAction);
		// Registered before the emptiness check, so a site whose reference fills in later still reaches
		// its listener with this row.
		item.reference.a(ProductionSiteStateBridge.create(this, item, siteQueue, swipeAction));
		// A site with no reference at build time gets X4 on its row, the same call access$3200 makes
		// on the empty notice.
		if (item.reference.c().isEmpty()  ) {
			swipeAction.X4();
		}
	}

	/**
	 * Picks the layout once per list: d_2(6, 6) when t.e0().S0() is true, else d_2(3, 1, 4, 2).
	 */
	private static d_2 createGridLayout() {
		if (t.e0().S0()) {
			return new d_2(6, 6);
		} else {
			return new d_2(3, 1, 4, 2);
		}
	}

	/**
	 * Like the three helpers below, ignores the i argument and re-reads the value from the Cover,
	 * so the widget shows what the Cover holds when the helper runs.
	 */
	static void access$2300(h0 badge, Cover site, i property) {
		badge.r(MainScreen.theme.o(site.imageName.c() + ".png"));
	}

	static void access$2800(a1 label, Cover site, i property) {
		label.u(site.siteName.c());
	}

	static void access$2900(a1 label, Cover site, i property) {
		label.u(site.sector.c());
	}

	static void access$3000(a1 label, Cover site, i property) {
		label.u(site.address.c());
	}

	/**
	 * Builds a RegistrationForm3 for the site and calls qb on it; the event is not read.
	 */
	static void access$3100(Cover site, a_2 event) {
		new RegistrationForm3(site).qb();
	}

	// Once the site has content, hides the empty-list notice and adds the row.
	static void access$3200(ProductionSiteListScreen screen, Cover site, q list, y0 row, i property) {
		// Runs on every change while reference is non-empty, not only the first, so Q6 receives the
		// same row each time.
		if (!site.reference.c().isEmpty()) {
			// Null whenever the screen was built with at least one site, since only the empty
			// branch of the constructor creates the notice.
			if (screen.emptyLabel != null) {
				screen.emptyLabel.X4();
			}
			list.Q6(row);
		}
	}

	static void access$3300(s dialog, a_2 event) {
		dialog.qb();
	}

	// Creates a blank site, opens its editor and appends its row to the list.
	static void access$3400(ProductionSiteListScreen screen, s dialog, a_2 event) {
		dialog.q9();
		screen.x8();
		// The siteName starts blank; sector, currency and country start as placeholder texts.
		Cover site = (Cover) ((Cover) new Cover().siteName.k("").sector.k("Secteur d'activit\u00e9").currency.k("Devise").country
				.k("Pays")).reference.k("");
		// The form and the new row share this one Cover, so property changes made on it reach the
		// listeners addSiteRow registers.
		new RegistrationForm3(site).qb();
		screen.addSiteRow(screen.siteList, site);
		screen.x8();
	}
	

	@Override
	public void H(a_2 ev) {
		ev.b();
		if (ev.f()== menuButton) screenManager.sb();
	}


   
}
