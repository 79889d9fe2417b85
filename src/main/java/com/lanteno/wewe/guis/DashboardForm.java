/*
 * Builds the main signed-in screen for the user object read under the "wuser_infos" key, with a
 * layout picked by userInfo.category.c(). "consumer" gets a paged news feed, a visited-stores
 * strip and a quick-action popup. "manufacturer" gets count tiles and a column of stat entries.
 * Every other value gets count tiles and a grid of product categories. The constructor then builds
 * the side menu from the same category checks and registers this form as listener, so H routes
 * each click by comparing the event source with the fields. submitScan sends a code with position
 * and stored address to scan_process.php and either passes the reply to ReviewForm.show or builds
 * a failure dialog whose retry rebuilds the whole form; playSound shares one lazily created player
 * across these paths.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.CouponItem;
import app.profile.Dilemma;
import app.profile.ProductCategory;
import app.profile.Publication;
import app.profile.Media;
import app.profile.User;
import app.store.ServerApi;
import d.b.f.k;
import d.b.f.l;
import d.b.f.m;
import d.b.x.a1;
import d.b.x.b0;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.n;
import d.b.x.n1.a_2;
import d.b.x.n1.b_2;
import d.b.x.n1.c_2;
import d.b.x.n1.d_2;
import d.b.x.n1.e_2;
import d.b.x.p1.g;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.v;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.z;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implements d.b.x.k1.b_2 so that one H method serves as the shared listener: the constructor
 * passes DashboardForm.this to y7 on the menu entries, the home and back entries, the profile
 * picture, the user name and retryButton, and H tells them apart by identity.
 */
public class DashboardForm extends d.b.x.y implements d.b.x.k1.b_2 {
	/**
	 * Assigned only by submitScan, from a fresh position, the last known one or 0.0, and sent as
	 * usr_long and usr_lat; both stay null until a submitScan call reaches one of the assigning
	 * branches.
	 */
	private Double longitude;
	private Double latitude;
	/**
	 * Replaced on each submitScan call; its field initializer builds the loading dialog when the
	 * request object is instantiated, which is before it is queued, and C0 calls q9 on that dialog
	 * first.
	 */
	private d.b.m.f scanRequest;
	/**
	 * Assigned only in the failure path of the scan reply; H reads it in the retryButton branch,
	 * and retryButton is only added to this dialog, so that branch runs after the field has been
	 * set.
	 */
	private s resultDialog;
	/**
	 * Shared scratch value between the media loop in addPubEntry and the play action that entry
	 * wires up.
	 */
	String qrCode;

	ServerApi dataController = new ServerApi();
	/**
	 * messageLabel and errorIcon are created once per form and reused by every failed scan; each
	 * failure adds these same instances, together with retryButton, to a newly built dialog.
	 */
	private d.b.f.q messageLabel = new d.b.f.q();
	private h0 errorIcon = new h0();
	/**
	 * Non-null from the moment playSound creates a player until the completion Runnable resets it;
	 * playSound uses that null test to decide whether its fileName argument is read at all.
	 */
	private com.codename1.media.d_2 audioPlayer = null;
	MainScreen host;
	User userInfo;
	/**
	 * Filled from the stored "adr_infos" vector; only the first element is consulted, for the keys
	 * ville, pays and addr.
	 */
	private Vector addressInfos;
	private Hashtable addressInfo;
	/**
	 * town, country and address are set once in the constructor, default to "--", and submitScan
	 * sends them as usr_town, usr_city and usr_adr, so country is the value sent under usr_city.
	 */
	private String town;
	private String country;
	private String address;
	private h0 scansLabel;
	private h0 counterLabel;
	private h0 contentPane;
	private h0 headerCountLabel;
	private f menuButton;
	private h0 titleLabel;
	q headerBar;

	/**
	 * Created only in the consumer branch; the visited-stores strip is added to it later in the
	 * same constructor, and the other categories leave it null.
	 */
	private q cartItemsBox;

	private k scanCountButton;
	private k geoZonesButton;
	private k agesButton;
	private k originsButton;
	private k consumerInfoButton;
	private k reviewsButton;
	private k campaignsButton;
	/**
	 * Set only in the last constructor branch when userInfo.productCategories is empty; the
	 * reference lambda in addCategory null-checks it before calling X4, because it stays null
	 * whenever categories exist.
	 */
	a1 emptyNotice;

	private f homeButton;
	private f backButton;
	private f retryButton;

	/**
	 * userNameLabel and profilePicture share the H branch of profileMenuItem, so all three open
	 * the same category-dependent profile screen.
	 */
	f userNameLabel;
	f profilePicture;
	private d.b.f.n appPromoLabel;

	/**
	 * Each side-menu entry is matched by identity in H; which entries are added to the menu, and
	 * some of their labels and icons, depend on userInfo.category.c() and on one fixed user
	 * reference.
	 */
	private f storesMenuItem;
	private f brandsMenuItem;
	private f scanMenuItem;
	private f prizesMenuItem;
	private f archivedPrizesMenuItem;
	private f aboutMenuItem;
	private f statsMenuItem;
	private f termsMenuItem;
	private f privacyMenuItem;
	private f legalMenuItem;
	private f rulesMenuItem;
	private f profileMenuItem;
	private f wePubMenuItem;
	private f pollsMenuItem;
	private f passwordMenuItem;
	private f languageMenuItem;
	private f howToPlayMenuItem;
	private f logoutMenuItem;
	private f productionSitesMenuItem;
	private f cashDesksMenuItem;
	private f productionLotsMenuItem;
	private f brandsOrVouchersMenuItem;
	private f customerProfilesMenuItem;

	h0 homeBadge;
	h0 backBadge;

	/**
	 * Requires a User stored under "wuser_infos"; its category is read again and again to pick the
	 * layout, the menu entries, labels and icons. The manufacturer and other branches call qb()
	 * before the side menu is assembled, while the consumer path calls it after the menu, just
	 * before its support and store loads; x8() runs once at the very end.
	 */
	public DashboardForm(MainScreen host) {

		this.host = host;

		// Same key that the logout branch of H passes to d.b.x.i.f; the cast requires the stored
		// object to be a User.
		userInfo = (User) d.b.m.w.g().i("wuser_infos");

		// Cover and logo are loaded first because getCover() and getLogo() feed the header image,
		// the panel behind the side-menu name and the profile picture further down.
		userInfo.loadCover(userInfo.strCover.c());
		userInfo.loadLogo(userInfo.strLogo.c());

		try {
			// Each of ville, pays or addr that is missing gives "--". If the stored vector is null,
			// the catch below sets all three fields to "--". An empty vector is not handled here.
			addressInfos = (Vector) d.b.m.w.g().i("adr_infos");
			if (((Hashtable) addressInfos.get(0)).get("ville") == null) {
				town = "--";
			} else {
				addressInfo = ((Hashtable) addressInfos.get(0));
				town = ((String) addressInfo.get("ville"));
			}
			if (((Hashtable) addressInfos.get(0)).get("pays") == null) {
				country = "--";
			} else {
				addressInfo = ((Hashtable) addressInfos.get(0));
				country = ((String) addressInfo.get("pays"));
			}

			if (((Hashtable) addressInfos.get(0)).get("addr") == null) {
				address = "--";
			} else {
				addressInfo = ((Hashtable) addressInfos.get(0));
				address = ((String) addressInfo.get("addr"));
			}
		} catch (NullPointerException ex) {
			addressInfos = new Vector();
			addressInfo = new Hashtable();
			town = "--";
			country = "--";
			address = "--";
		}

		scansLabel = new h0("0");
		counterLabel = new h0("0");
		contentPane = new h0("0");
		headerCountLabel = new h0("0");

		scansLabel.m6("LargeWhiteLabel");
		contentPane.m6("LargeWhiteLabel");
		counterLabel.m6("LargeWhiteLabel");
		headerCountLabel.m6("HugeWhiteLabel");

		d.b.x.e1 root = new d.b.x.e1(true);

		lb(root);

		menuButton = new f("");

		// Loaded once and reused by every x.i0 call below; the failure path of submitScan loads
		// the same name and file again for its own icon.
		w iconsFont = w.E("fontello", "fontello.ttf");

		int topIconSize = t.e0().s(5.0F);
		int topRightIconSize = t.e0().s(4.0F);
		int menuIconSize = t.e0().s(6.0F);
		t.e0().s(7.0F);

		// On met entre "" le symbole que l'on souhaite dans l'app
		x.i0("\uf0ca", iconsFont, 14344731, topIconSize, topIconSize);
		x backIcon = x.i0("\ue865", iconsFont, 16731674, menuIconSize, menuIconSize);
		x homeIcon = x.i0("\ue82d", iconsFont, 16723285, menuIconSize, menuIconSize);
		x cancelNewMessagesIc = x.i0("\ue836", iconsFont, 3255039, menuIconSize, menuIconSize);
		x.i0("\ue82e", iconsFont, 5345449, menuIconSize, menuIconSize);
		x aboutIcon = x.i0("\ue83a", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x scanIcon = x.i0("\ue82b", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x offersIc = x.i0("\ue82b", iconsFont, 15873684, menuIconSize, menuIconSize);
		x statsIcon = x.i0("\uf201", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x legalIcon = x.i0("\ue85f", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x logoutIcon = x.i0("\ue82c", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x storesIcon = x.i0("\ue865", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x prizesIcon = x.i0("\ue82d", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x sitesIcon = x.i0("\ue866", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x listIcon = x.i0("\uf0ca", iconsFont, 462656, topRightIconSize, topRightIconSize);
		x brandsIcon = x.i0("\ue807", iconsFont, 462656, topRightIconSize, topRightIconSize);

		// Consumer layout: a header with a cart entry and, when nbStore is not "0", a strip for
		// visited stores; the news feed and the quick-action popup are added after the side menu
		// is built.
		if (userInfo.category.c().equals("consumer")) {

			c_2.r(createCartButton()).m6("TopBar");
			t2().z0(1777979);
			a_2 orderLayout = new a_2();
			orderLayout.F(0);
			H8(orderLayout);
			L8(false);

			titleLabel = new h0("WEWE");
			titleLabel.m6("TbTitle");

			menuButton.m6("MenuHb");

			x.v0(menuButton, '\ue5d2');

			headerBar = a_2
					.q(titleLabel, null, menuButton);
			headerBar.Q5(t.e0().X());

			root.m6("Container");
			root.ea(headerBar);

			n topSpacer = new h0(" ");
			topSpacer.O5(ga().b2());

			h0 orderTitleLbl = new h0("Votre commande: ", "YourOrder");

			q orderAreaCnt = new q(new a_2(2)) {

				@Override
				protected d.b.x.l1.b_2 k0() {
					d.b.x.l1.b_2 dim = super.k0();
					// keep an even height
					if (dim.a() % 2 != 0) {
						// With a computed height of 41, dim.c receives 42; an even height such as
						// 40 is returned unchanged.
						dim.c(dim.a() + 1);
					}
					return dim;
				}
			};

			orderAreaCnt.R6("Center", orderTitleLbl);
			orderAreaCnt.R6("East", createCartButton());

			h0 overLay = new h0("", "OrderBarBackgroundOpaque");
			overLay.q7(true);

			q orderOverLayPnl = e_2.u(d_2.n(1,
					new q(), overLay), orderAreaCnt);

			// Created in both nbStore cases, but only put into topArea when nbStore is not "0",
			// the same condition under which visited stores are added to it later.
			cartItemsBox = new q(new c_2(4));

			n topArea;

			// "0".equals cannot throw when nbStore.c() is null, and null counts as a value other
			// than "0", so it also gets the stores strip and the white separator line.
			if (!"0".equals(userInfo.nbStore.c())) {

				h0 whiteLine = new h0("", "WhiteSeparatorLine");
				whiteLine.q7(true);

				topArea = b_2.n(topSpacer,
						cartItemsBox, c_2.m(whiteLine), orderOverLayPnl);

			} else {

				topArea = b_2.n(topSpacer, orderOverLayPnl);

			}

			topArea.m6("TopBar");
			R6("North", topArea);

		} else if ((userInfo.category.c().equals("manufacturer"))) {
			// Manufacturer layout: three count tiles under the company name and tagline, the cover
			// image behind the header, and a column of stat entries in the center.
			t2().z0(552);
			a_2 orderLayout = new a_2();
			orderLayout.F(0);
			H8(orderLayout);
			L8(false);

			menuButton.m6("MenuHb");

			x.v0(menuButton, '\ue5d2');

			// Each count starts from the property's current value and hands a lambda to a() that
			// re-reads the property and passes the new text to u, so values set later by
			// fetchHomeStats reach these labels.
			f countReviewsLbl = new f("" + userInfo.nbReviews.l(), "LargeWhiteLabel");
			userInfo.nbReviews.a(p -> countReviewsLbl.u("" + userInfo.nbReviews.l()));

			// Reviews, through the count, the "Avis" caption and reviewsButton, lead to
			// host.showFilter; clients lead to host.showDetail and scans to ManufacturerScansForm,
			// each with the user reference where one is passed.
			countReviewsLbl.y7(e -> host.showFilter(userInfo.reference.c()));

			f countClientsLbl = new f("" + userInfo.nbClients.l(), "LargeWhiteLabel");
			userInfo.nbClients.a(p -> countClientsLbl.u("" + userInfo.nbClients.l()));

			f countScansLbl = new f("" + userInfo.nbScans.l(), "LargeWhiteLabel");
			userInfo.nbScans.a(p -> countScansLbl.u("" + userInfo.nbScans.l()));

			countScansLbl.y7(e -> new ManufacturerScansForm().qb());

			countClientsLbl.y7(e -> host.showDetail(userInfo.reference.c()));

			f textStatsActionCount2 = new f("Avis", "StatsBlueLabel");
			textStatsActionCount2.y7(e -> host.showFilter(userInfo.reference.c()));

			n statsItem1 =
					a_2.n(b_2.n(c_2.m(countReviewsLbl),
							c_2.m(textStatsActionCount2)));
			// The three tiles repeat the same four style calls and differ only in the number
			// passed to u0; a change to one tile has to be copied to the other two, here and in
			// the last branch.
			statsItem1.l1().F0(0);
			statsItem1.l1().B1((byte) 2);
			statsItem1.l1().r1(3, 3, 3, 3);
			statsItem1.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles2 = statsItem1.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol12 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol12.u0(15873684);
			bgPainterStatsGridBgCol12.C0(100);
			styleLocsGridTiles2.H0(bgPainterStatsGridBgCol12);

			f textStatsActionCount4 = new f("Woweurs", "StatsRedLabel");
			textStatsActionCount4.y7(e -> host.showDetail(userInfo.reference.c()));

			n statsItem2 =
					a_2.n(b_2.n(c_2.m(countClientsLbl),
							c_2.m(textStatsActionCount4)));
			statsItem2.l1().F0(0);
			statsItem2.l1().B1((byte) 2);
			statsItem2.l1().r1(3, 3, 3, 3);
			statsItem2.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles3 = statsItem2.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol13 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol13.u0(5159891);
			bgPainterStatsGridBgCol13.C0(100);
			styleLocsGridTiles3.H0(bgPainterStatsGridBgCol13);

			f textStatsActionCount5 = new f("Scans", "StatsLabel");
			textStatsActionCount5.y7(e -> new ManufacturerScansForm().qb());

			n statsItem3 =
					a_2.n(b_2.n(c_2.m(countScansLbl), c_2.m(textStatsActionCount5)));
			statsItem3.l1().F0(0);
			statsItem3.l1().B1((byte) 2);
			statsItem3.l1().r1(3, 3, 3, 3);
			statsItem3.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles4 = statsItem3.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol14 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol14.u0(4476771);
			bgPainterStatsGridBgCol14.C0(100);
			styleLocsGridTiles4.H0(bgPainterStatsGridBgCol14);

			n locsGridCnt = d_2.n(3, statsItem1,
					statsItem2, statsItem3);

			locsGridCnt.l1().i0(4);

			titleLabel = new h0("WEWE");
			titleLabel.m6("TbTitle");

			h0 companyNameLbl = new h0(userInfo.companyName.c(), "UserTitle");
			h0 taglineLbl = new h0(userInfo.tagline.c(), "SmallUserTagline");

			n mainHeaderAreaCnt =
					b_2.n(companyNameLbl, taglineLbl, c_2.n(locsGridCnt));

			g mainHeaderAreStyle = mainHeaderAreaCnt.l1();

			mainHeaderAreStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			mainHeaderAreStyle.f1(menuButton.e2());

			n mainHeaderSecondaryAreaCnt = a_2
					.q(titleLabel, null, menuButton);

			mainHeaderSecondaryAreaCnt.Q5(t.e0().X());

			n headerCnt = b_2.n(
					mainHeaderSecondaryAreaCnt, mainHeaderAreaCnt);

			m coverPic = new m(userInfo.getCover());
			coverPic.m6("TitleBottomSpace");
			coverPic.z7((byte) 33);

			// ob() decides whether headerCnt gets the extra B1 and A1 calls; the last branch
			// repeats the same check.
			if (ob()) {
				headerCnt.z2().B1((byte) 2);
				headerCnt.z2().A1(3);
			}

			// Cover and header are stacked by one e_2.u call on root; the lambda on userInfo.cover
			// calls coverPic.r with the new value, so a later cover change reaches this image.
			root.ea(e_2.u(coverPic, headerCnt));
			userInfo.cover.a(p -> coverPic.r(userInfo.cover.c()));

			g coverOverlay = L9().l1();
			coverOverlay.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			// Reads root.a2() after root.ea has received the header, so the value includes what
			// was just added.
			coverOverlay.j1(root.a2() - 50);

			int buttonicsize = t.e0().s(4.0F);
			x.i0("\ue862", iconsFont, 0,
					buttonicsize, buttonicsize);
			x statIcon = x.i0("\ue82e", iconsFont, 0, buttonicsize,
					buttonicsize);

			// true only for the first entry of the column, so its icon starts the two vertical
			// strokes at imgSize / 6 + 1 instead of 0.
			scanCountButton = createStatButton(statIcon, "Nombre de scans", 14260209, true);
			scanCountButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showSearch(userInfo.reference.c());
				}

			});

			geoZonesButton = createStatButton(statIcon, "Zones géographiques des achats", 5956253, false);
			geoZonesButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showProduct(userInfo.reference.c());
				}

			});

			agesButton = createStatButton(statIcon, "Ages des consommateurs", 12866693, false);
			agesButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showCategory(userInfo.reference.c());
				}

			});

			originsButton = createStatButton(statIcon, "Origines des consommateurs", 14344731, false);
			originsButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showOrder(userInfo.reference.c());
				}

			});

			createStatButton(statIcon, "Marge bénéficiaire", 14978621, false);

			consumerInfoButton = createStatButton(statIcon, "Informations sur les consommateurs", 16760943, false);
			consumerInfoButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showDetail(userInfo.reference.c());
				}

			});

			reviewsButton = createStatButton(statIcon, "Avis des consommateurs", 14344731, false);
			reviewsButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					host.showFilter(userInfo.reference.c());
				}

			});

			campaignsButton = createStatButton(statIcon, "Campagnes publicitaires", 15357274, false);
			campaignsButton.T8(new d.b.x.k1.b_2() {

				@Override
				public void H(d.b.x.k1.a_2 evt) {
					new CampaignPanel().qb();
				}

			});

			// From top: scans, geographic zones, ages, origins and campaigns, each wrapped by
			// c_2.p before b_2.n stacks them.
			q container = b_2.n(c_2.p(scanCountButton),
					c_2.p(geoZonesButton), c_2.p(agesButton),
					c_2.p(originsButton), c_2.p(campaignsButton));

			container.N8(true);
			container.Y5(false);
			container.m6("principal");

			R6("Center", container);

			// Called after the tile lambdas were registered on nbReviews, nbClients and nbScans,
			// so values set by this call reach the labels.
			dataController.fetchHomeStats(userInfo);

			qb();

		} else {

			// Any category other than consumer and manufacturer lands here: the same three tiles,
			// a voucher entry in the header and a grid of product categories with a floating add
			// action.
			t2().z0(552);

			H8(new b_2(2));
			N8(true);
			Y5(false);

			f countReviewsLbl2 = new f("" + userInfo.nbReviews.l(), "LargeWhiteLabel");
			userInfo.nbReviews.a(p -> countReviewsLbl2.u("" + userInfo.nbReviews.l()));

			// Unlike the manufacturer branch, reviews open ReviewsPanel and scans open QrScanPage,
			// and the clients tile has a plain caption with no action of its own.
			countReviewsLbl2.y7(e -> new ReviewsPanel().qb());

			f countClientsLbl2 = new f("" + userInfo.nbClients.l(), "LargeWhiteLabel");
			userInfo.nbClients.a(p -> countClientsLbl2.u("" + userInfo.nbClients.l()));

			f countScansLbl2 = new f("" + userInfo.nbScans.l(), "LargeWhiteLabel");
			userInfo.nbScans.a(p -> countScansLbl2.u("" + userInfo.nbScans.l()));

			countScansLbl2.y7(e -> new QrScanPage().qb());

			f textStatsActionCount2 = new f("Avis", "StatsBlueLabel");
			textStatsActionCount2.y7(e -> new ReviewsPanel().qb());

			n statsItem1 =
					a_2.n(b_2.n(c_2.m(countReviewsLbl2),
							c_2.m(textStatsActionCount2)));
			statsItem1.l1().F0(0);
			statsItem1.l1().B1((byte) 2);
			statsItem1.l1().r1(3, 3, 3, 3);
			statsItem1.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles2 = statsItem1.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol12 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol12.u0(15873684);
			bgPainterStatsGridBgCol12.C0(100);
			styleLocsGridTiles2.H0(bgPainterStatsGridBgCol12);

			n statsItem2 =
					a_2.n(b_2.n(c_2.m(countClientsLbl2),
							c_2.m(new h0("Woweurs", "StatsRedLabel"))));
			statsItem2.l1().F0(0);
			statsItem2.l1().B1((byte) 2);
			statsItem2.l1().r1(3, 3, 3, 3);
			statsItem2.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles3 = statsItem2.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol13 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol13.u0(5159891);
			bgPainterStatsGridBgCol13.C0(100);
			styleLocsGridTiles3.H0(bgPainterStatsGridBgCol13);

			f textStatsActionCount5 = new f("Scans", "StatsLabel");
			textStatsActionCount5.y7(e -> new QrScanPage().qb());

			n statsItem3 =
					a_2.n(b_2.n(c_2.m(countScansLbl2),
							c_2.m(textStatsActionCount5)));
			statsItem3.l1().F0(0);
			statsItem3.l1().B1((byte) 2);
			statsItem3.l1().r1(3, 3, 3, 3);
			statsItem3.l1().a1(12, 0, 1, 1);

			g styleLocsGridTiles4 = statsItem3.l1();
			d.b.x.p1.e_2 bgPainterStatsGridBgCol14 = d.b.x.p1.e_2.v0();
			bgPainterStatsGridBgCol14.u0(4476771);
			bgPainterStatsGridBgCol14.C0(100);
			styleLocsGridTiles4.H0(bgPainterStatsGridBgCol14);

			n locsGridCnt = d_2.n(3, statsItem1,
					statsItem2, statsItem3);

			locsGridCnt.l1().i0(4);

			h0 companyNameLbl = new h0(userInfo.companyName.c(), "UserTitle");
			h0 taglineLbl = new h0(userInfo.tagline.c(), "SmallUserTagline");

			n mainHeaderAreaCnt =
					b_2.n(companyNameLbl, taglineLbl, c_2.n(locsGridCnt));

			menuButton.m6("UserTitle");

			x.v0(menuButton, '\ue5d2');

			g mainHeaderAreStyle = mainHeaderAreaCnt.l1();

			mainHeaderAreStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			mainHeaderAreStyle.f1(menuButton.e2());

			titleLabel = new h0("WEWE");
			titleLabel.m6("TbTitle");

			f voucherButton = new f("Bon d'achat");
			voucherButton.r(offersIc);
			voucherButton.r7(2);
			voucherButton.m6("BdaBtnEntry");
			// Same target as the scan action of the consumer popup and the scanMenuItem branch of
			// H.
			voucherButton.y7(e -> host.showScanner());

			g voucherButtonStyle = voucherButton.l1();
			voucherButtonStyle.N0(15873684);
			voucherButtonStyle.i0(4);
			voucherButtonStyle.F0(0);
			voucherButtonStyle.B1((byte) 0);
			voucherButtonStyle.r1(30, 30, 30, 30);

			d.b.x.p1.e_2 voucherButtonBgDrawer = d.b.x.p1.e_2.v0();
			voucherButtonBgDrawer.u0(
					16239432);
			voucherButtonStyle.H0(voucherButtonBgDrawer);

			n mainHeaderSecondaryAreaCnt = a_2
					.q(titleLabel, voucherButton, menuButton);

			mainHeaderSecondaryAreaCnt.Q5(t.e0().X());

			n headerCnt = b_2.n(
					mainHeaderSecondaryAreaCnt, mainHeaderAreaCnt);

			m coverPic = new m(userInfo.getCover());
			coverPic.m6("TitleBottomSpace");
			coverPic.z7((byte) 33);

			if (ob()) {
				headerCnt.z2().B1((byte) 2);
				headerCnt.z2().A1(3);
			}

			root.ea(e_2.u(coverPic, headerCnt));
			userInfo.cover.a(p -> coverPic.r(userInfo.cover.c()));

			q prodCnt = new q();
			prodCnt.H8(createGridLayout());

			g prodOverlay = prodCnt.l1();
			prodOverlay.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			prodOverlay.j1(root.a2());

			// userInfo.productCategories is read right after with no callback, so the list has to
			// be filled by the time syncStoreCats returns.
			dataController.syncStoreCats(userInfo.reference.c());

			// An empty list adds only the emptyNotice text and then the still-empty prodCnt;
			// otherwise addCategory appends one item per category in list order.
			if (userInfo.productCategories.size() == 0) {

				emptyNotice = new a1("\n\n\n\nAucune catégorie d'articles enregistrée.");
				emptyNotice.U7(15);
				emptyNotice.m6("profilTP");
				emptyNotice.Q7(false);
				emptyNotice.x5(false);

				Q6(emptyNotice);

			} else {

				for (ProductCategory cat : userInfo.productCategories) {

					addCategory(prodCnt, cat);

				}
			}

			Q6(prodCnt);

			d.b.f.e_2 floatingPen = d.b.f.e_2.c8('\ue145');

			floatingPen.m6("FloatingAB");
			floatingPen.a8(L9());
			// creates an empty category and opens it for editing
			floatingPen.y7(e -> {
				// The new category starts with an empty reference, so addCategory takes its X4
				// path for this item, and the reference lambda adds the item to prodCnt again only
				// once a non-empty reference is set.
				ProductCategory newCat = new ProductCategory().comment.k("Description de la catégorie...").design
						.k("Nouvelle catégorie d'articles").reference.k("");
				newCat.photo.k((v) d.b.x.u1.d_2.n().o("p-cat.png"));
				new CategoryPage(newCat).qb();
				addCategory(prodCnt, newCat);
				x8();
			});

			// Called last so the tile lambdas registered above on nbReviews, nbClients and nbScans
			// are in place for any value it sets.
			dataController.loadStoreStats(userInfo);

			qb();

		}

		// menuButton is configured in all three layouts, so this single y7 call covers each of
		// them; it invokes root.Y9().
		menuButton.y7(e -> root.Y9());

		g titleStyle = y2().g("Title");
		titleStyle.N0(462656);
		x homeIc = x.l0('\ue853', titleStyle, 4.0F);
		x cashIc = x.l0('\ue8a1', titleStyle, 4.0F);

		x womanIc = x.l0('\ue853', titleStyle, 4.0F);
		x.l0('\ue8d1', titleStyle, 4.0F);
		x dollarIc = x.l0('\ueb3f', titleStyle, 4.0F);
		x lockIc = x.l0('\ue0da', titleStyle, 4.0F);
		x pubIc = x.l0('\ue923', titleStyle, 4.0F);
		x voteIc = x.l0('\ue8af', titleStyle, 4.0F);
		x emptyBoxIc = x.l0('\ue90b', titleStyle, 5.0F);
		x promoIc = x.l0('\ue80d', titleStyle, 5.0F);

		homeButton = new f(homeIcon);
		backButton = new f(backIcon);

		homeButton.m6("homebtn");
		backButton.m6("homebtn");

		homeButton.l1().F0(0);
		backButton.l1().F0(0);

		retryButton = new f();
		// retryButton gets this form as listener now but is only placed in the failure dialog
		// built by the scan reply handler.
		retryButton.y7(DashboardForm.this);

		// Only consumer, manufacturer and store assign userNameLabel; its text follows pseudo for
		// consumers and companyName for the other two through the lambdas passed to a().
		if (userInfo.category.c().equals("consumer")) {

			userNameLabel = new f(userInfo.pseudo.c());
			userInfo.pseudo.a(p -> userNameLabel.u(userInfo.pseudo.c()));

		} else if (userInfo.category.c().equals("manufacturer") || userInfo.category.c().equals("store")) {

			userNameLabel = new f(userInfo.companyName.c());
			userInfo.companyName.a(p -> userNameLabel.u(userInfo.companyName.c()));

		}

		userNameLabel.y7(DashboardForm.this);

		q userNamePanel = new q(new b_2(2));

		profilePicture = new f(userInfo.getLogo());
		userInfo.logo.a(p -> profilePicture.r(userInfo.getLogo()));

		profilePicture.y7(DashboardForm.this);
		profilePicture.m6("ProfilPic");

		userNameLabel.m6("ProfilTop");

		userNameLabel.l1().N0(16777215);
		profilePicture.l1().i0(4);
		userNameLabel.l1().i0(4);

		userNamePanel.U6(profilePicture);
		userNamePanel.U6(userNameLabel);
		userNamePanel.l1().Z0(0, 0);
		// The panel behind the picture and name takes the cover image, which is one reason
		// loadCover runs at the start.
		userNamePanel.t2().B0(userInfo.getCover());

		q formWrapper = new q(new b_2(2));

		formWrapper.U6(userNamePanel);

		root.u9(formWrapper);

		appPromoLabel = new d.b.f.n();
		appPromoLabel.r(promoIc);

		appPromoLabel.f8(
				"Bonjour, Téléchargez l’application WEWE pour tenter de gagner des milliers de cadeaux et un tour du Monde !  "
						+ "https://play.google.com/store/apps/details?id=com.example.wewe.guis&hl=en_US&fbclid=IwAR0fm1TlGiwEt5_B4IUgyr-XywFV2gpHqoUuaFVZ8ibrbzVBdCZrWB_GB0o");

		appPromoLabel.l1().k1((byte) 2);
		appPromoLabel.l1().j1(3);
		appPromoLabel.l1().i0(3);

		// Side menu entries
		storesMenuItem = new f("  Magasins partenaires");
		storesMenuItem.r(storesIcon);
		storesMenuItem.m6("FirstSideCommand");

		brandsMenuItem = new f("  Marques partenaires");
		brandsMenuItem.r(brandsIcon);
		brandsMenuItem.m6("SideCommand");

		// Only consumer and store give this entry a text and only those two add it to the menu
		// below; H sends it to host.showScanner.
		scanMenuItem = new f();

		if (userInfo.category.c().equals("consumer")) {

			scanMenuItem.u("  Scanner un QR Code");

		} else if (userInfo.category.c().equals("store")) {

			scanMenuItem.u("  Scanner un Bon d'achat");

		}

		scanMenuItem.r(scanIcon);
		scanMenuItem.m6("SideCommand");

		prizesMenuItem = new f("  Les lots à gagner");
		prizesMenuItem.r(prizesIcon);
		prizesMenuItem.m6("SideCommand");

		archivedPrizesMenuItem = new f("  Les lots archivés");
		archivedPrizesMenuItem.r(emptyBoxIc);
		archivedPrizesMenuItem.m6("SideCommand");

		aboutMenuItem = new f("  A propos de WEWE");
		aboutMenuItem.r(aboutIcon);
		aboutMenuItem.m6("SideCommand");

		statsMenuItem = new f("  Statistiques");
		statsMenuItem.r(statsIcon);
		statsMenuItem.m6("SideCommand");

		termsMenuItem = new f("  Conditions d'utilisation");
		termsMenuItem.r(legalIcon);
		termsMenuItem.m6("SideCommand");

		privacyMenuItem = new f("  Confidentialité");
		privacyMenuItem.r(legalIcon);
		privacyMenuItem.m6("SideCommand");

		legalMenuItem = new f("  Mentions légales");
		legalMenuItem.r(legalIcon);
		legalMenuItem.m6("SideCommand");

		rulesMenuItem = new f("  Reglement du jeu");

		profileMenuItem = new f("  Mon profil");

		wePubMenuItem = new f("  WePub");
		wePubMenuItem.r(pubIc);
		wePubMenuItem.m6("SideCommand");

		pollsMenuItem = new f("  Sondages");
		pollsMenuItem.r(voteIc);
		pollsMenuItem.m6("SideCommand");

		// Consumers get a gender-dependent icon: "Homme", "Male" and any unmatched value take
		// womanIc, "Femme" or "Female" take homeIc; manufacturers and stores take dollarIc, other
		// categories none.
		if (userInfo.category.c().equals("consumer")) {
			if (userInfo.gender.c().equals("Homme") || userInfo.gender.c().equals("Male")) {
				profileMenuItem.r(womanIc);
			} else if (userInfo.gender.c().equals("Femme") || userInfo.gender.c().equals("Female")) {
				profileMenuItem.r(homeIc);
			} else {
				profileMenuItem.r(womanIc);
			}
		} else if (userInfo.category.c().equals("manufacturer") || userInfo.category.c().equals("store")) {
			profileMenuItem.r(dollarIc);
		}

		profileMenuItem.m6("SideCommand");

		passwordMenuItem = new f("  Mot de passe");
		passwordMenuItem.r(lockIc);
		passwordMenuItem.m6("SideCommand");

		languageMenuItem = new f("  Langue d'affichage");
		languageMenuItem.m6("SideCommand");

		howToPlayMenuItem = new f("  Comment jouer?");
		howToPlayMenuItem.m6("SideCommand");

		logoutMenuItem = new f("  Déconnexion");
		logoutMenuItem.r(logoutIcon);
		logoutMenuItem.m6("SideCommand");

		productionSitesMenuItem = new f();

		// One fixed user reference switches this label; H tests the same reference to open
		// EmitterListScreen instead of ProductionSiteListScreen, so both places must stay in step.
		if (userInfo.reference.c().equals("MN00000000000000000000000026")) {

			productionSitesMenuItem.u("  Emetteurs de Bons d'Achat");

		} else {

			productionSitesMenuItem.u("  Sites de production");

		}

		productionSitesMenuItem.r(sitesIcon);
		productionSitesMenuItem.m6("FirstSideCommand");

		cashDesksMenuItem = new f("  Caisses");
		cashDesksMenuItem.r(cashIc);
		cashDesksMenuItem.m6("FirstSideCommand");

		productionLotsMenuItem = new f("  Lots de production");
		productionLotsMenuItem.r(listIcon);
		productionLotsMenuItem.m6("SideCommand");

		brandsOrVouchersMenuItem = new f();

		// Same fixed reference as above; H uses it to choose VoucherListScreen over
		// BrandListScreen for this entry.
		if (userInfo.reference.c().equals("MN00000000000000000000000026")) {

			brandsOrVouchersMenuItem.u("  Bons d'Achat");

		} else {

			brandsOrVouchersMenuItem.u("  Marques");

		}

		brandsOrVouchersMenuItem.r(listIcon);
		brandsOrVouchersMenuItem.m6("SideCommand");

		customerProfilesMenuItem = new f("  Profils Client");
		customerProfilesMenuItem.r(listIcon);
		customerProfilesMenuItem.m6("SideCommand");

		// Menu order: a category-specific head (stores for consumers; production sites and brands
		// or vouchers for manufacturers; cash desks, customer profiles and statistics for stores),
		// then blocks each gated by category, then profile through logout, which are added for
		// every category.
		if (userInfo.category.c().equals("consumer")) {

			formWrapper.U6(storesMenuItem);

		} else if (userInfo.category.c().equals("manufacturer") || userInfo.category.c().equals("store")) {

			if (userInfo.category.c().equals("manufacturer")) {
				formWrapper.U6(productionSitesMenuItem);
				formWrapper.U6(createSeparator());
				formWrapper.U6(brandsOrVouchersMenuItem);

			} else if (userInfo.category.c().equals("store")) {
				formWrapper.U6(cashDesksMenuItem);
				formWrapper.U6(createSeparator());
				formWrapper.U6(customerProfilesMenuItem);
				formWrapper.U6(createSeparator());
				formWrapper.U6(statsMenuItem);
			}

		}

		formWrapper.U6(createSeparator());
		if (userInfo.category.c().equals("consumer") || userInfo.category.c().equals("store")) {

			formWrapper.U6(brandsMenuItem);
			formWrapper.U6(createSeparator());
			formWrapper.U6(scanMenuItem);
			formWrapper.U6(createSeparator());

		}

		if (userInfo.category.c().equals("consumer")) {

			formWrapper.U6(prizesMenuItem);
			formWrapper.U6(createSeparator());
			formWrapper.U6(archivedPrizesMenuItem);
			formWrapper.U6(createSeparator());

		}

		if (userInfo.category.c().equals("store") || userInfo.category.c().equals("manufacturer")) {

			formWrapper.U6(wePubMenuItem);
			formWrapper.U6(createSeparator());
			formWrapper.U6(pollsMenuItem);
			formWrapper.U6(createSeparator());

		}

		formWrapper.U6(profileMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(passwordMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(aboutMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(termsMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(privacyMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(legalMenuItem);
		formWrapper.U6(createSeparator());
		formWrapper.U6(logoutMenuItem);
		formWrapper.U6(createSeparator());

		homeBadge = new h0("0");
		backBadge = new h0("0");

		g backStyle2 = homeBadge.l1();

		d.b.x.p1.e_2 painter = d.b.x.p1.e_2.v0();
		painter.A0(true);
		backStyle2.H0(painter);
		homeBadge.l1().i0(4);
		homeBadge.l1().N0(16777215);
		homeBadge.l1().F0(0);
		homeBadge.l1().r1(1, 1, 1, 1);
		backBadge.l1().N0(16777215);
		backBadge.l1().F0(0);
		backBadge.l1().r1(1, 1, 1, 1);

		g backStyle = backBadge.l1();

		d.b.x.p1.e_2 painter1 = d.b.x.p1.e_2.v0();
		painter1.A0(true);
		backStyle.H0(painter1);
		backBadge.l1().i0(4);

		int margin = t.e0().s(2.0F);

		g backStyle3 = homeBadge.l1();
		backStyle3.P0(w
				.E("native:MainBold", "native:MainBold").F(margin, 0));
		backBadge.l1().P0(w
				.E("native:MainBold", "native:MainBold").F(margin, 0));

		q firstBarContainer =
				e_2.u(homeButton,
						c_2.r(homeBadge));

		firstBarContainer.I8(homeButton);

		q secondBarContainer =
				e_2.u(backButton,
						c_2.r(backBadge));

		secondBarContainer.I8(backButton);

		q mainTopCnt = new q(new a_2(1));

		mainTopCnt.m6("MainTopContainer");

		// Consumer only: the center becomes a d.b.x.e0 whose V8 is asked for pages of components,
		// newsContWrapper first and news cards after it.
		if (userInfo.category.c().equals("consumer")) {

			q mainCnt = new q(new b_2(1));

			q newsContWrapper = new q(new b_2(2));
			newsContWrapper.Y5(false);

			// news feed loaded page by page
			R6("Center", new d.b.x.e0() {

				@Override
				public n[] V8(int index, int amount) {

					List<n> newCntPool =
							new ArrayList<n>();

					if (index == 0) {

						newCntPool.add(newsContWrapper);

						// Runs only when index is 0.
						dataController.checkVisitedStore(userInfo);

					}

					int firstIndex = index / amount;
					int secondIndex = index % amount;

					// Cleared before each load and read right after loadPublications, so each page
					// holds only what that call put into userInfo.pubs.
					userInfo.pubs.clear();

					// For index 0 and amount 10, publications are requested from 0; for index 11
					// they are requested from 10, the list's first slot being newsContWrapper.
					dataController.loadPublications(index == 0 ? 0 : index - 1, amount); // index counts newsContWrapper

					if (userInfo.pubs.size() == 0) {

						if (index == 0) {
							return toComponentArray(newCntPool);
						} else {
							return null;
						}

					}

					Iterator pages = userInfo.pubs.iterator();

					while (pages.hasNext()) {

						Publication newsGroup = (Publication) pages.next();

						addNewsCard(

								newCntPool, newsGroup);

					}

					return toComponentArray(newCntPool);

				}

			});

			// Called before the support entries and visited stores are loaded below, which is why
			// each later addition ends with an x8() call on its container.
			qb();

			g footerStyle = L9().l1();

			footerStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);

			footerStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			footerStyle.j1(root.a2());
			footerStyle.A1(30);

			// Support entries are loaded only when nbSupport is not "0" (null counts as not "0");
			// manufMediasQr is read right after loadSupportList with no callback.
			if (!"0".equals(userInfo.nbSupport.c())) {

				dataController.loadSupportList(userInfo, "MN00000000000000000000000005", "WEWE APPS");

				if (userInfo.manufMediasQr.size() > 0) {

					Iterator pages = userInfo.manufMediasQr.iterator();

					while (pages.hasNext()) {

						Dilemma newsGroup = (Dilemma) pages.next();

						// Each Dilemma becomes one entry in newsContWrapper, which V8 returns as
						// the first component of page 0.
						addPubEntry(newsContWrapper, newsGroup);

						newsContWrapper.x8();

					}

				}

			}

			if (!"0".equals(userInfo.nbStore.c())) {

				dataController.loadScannedStores(userInfo);

				if (userInfo.visited.size() != 0) {

					mainCnt.M8(true);
					mainCnt.Y5(false);

					Iterator pages = userInfo.visited.iterator();

					while (pages.hasNext()) {

						Caisse visitedStore = (Caisse) pages.next();

						// Names and addresses longer than 15 characters are cut to their first 14
						// plus "...": a 19-character name shows 14 characters and the dots, a
						// 15-character one stays whole.
						String caisseName = visitedStore.name.c();
						String shortName = caisseName;
						if (caisseName.length() > 15) {
							shortName = caisseName.substring(0, 14) + "...";
						}
						String caisseAddr = visitedStore.address.c();
						String shortAddr = caisseAddr;
						if (caisseAddr.length() > 15) {
							shortAddr = caisseAddr.substring(0, 14) + "...";
						}

						k dynamicBtn =
								new k(shortName);
						dynamicBtn.i9("CenterUsrNameEntry");
						dynamicBtn.f9(shortAddr);
						dynamicBtn.j9("CenterLocEntry");
						dynamicBtn.r(visitedStore.getImage());
						dynamicBtn.b9("CenterUsrNameEntry");
						dynamicBtn.a9("North");
						dynamicBtn.m6("Label");
						// visitedStore is declared inside the loop, so each entry's lambda keeps
						// its own store rather than the last one iterated.
						dynamicBtn.T8(e -> new ProductMenuForm(visitedStore).qb());

						mainCnt.Q6(dynamicBtn);

					}

					// All visited stores go into mainCnt first, which is added once to
					// cartItemsBox; that box exists because this code runs only under the same
					// nbStore test that built the consumer header.
					this.cartItemsBox.Q6(mainCnt);
					this.cartItemsBox.x8();

				}

			}

			d.b.f.e_2 tabSwipeBtn = d.b.f.e_2.c8('\ue5c3');
			((d.b.x.p1.e_2) tabSwipeBtn.z2().s()).K0(true);
			tabSwipeBtn.a8(L9());
			tabSwipeBtn.m6("RFloatingAB");
			// opens the quick actions popup next to the button
			tabSwipeBtn.y7(e -> {
				tabSwipeBtn.m6("FloatingActionButtonClose");
				// The icon is saved here and restored, together with the "RFloatingAB" string
				// passed to m6, after wc returns, so the close look is set only while this lambda
				// runs.
				b0 originalIcon = tabSwipeBtn.O6();
				tabSwipeBtn.r(x.m0('\ue5cd', "FloatingActionButtonClose", 3.8F));
				s actionsDialog = new s();
				actionsDialog.Yb("Container");
				actionsDialog.H8(new e_2());
				f storesBtn = new f(backIcon);
				f scanBtn = new f(cancelNewMessagesIc);
				f lotsBtn = new f(homeIcon);
				f dismissBtn = new f(" ");
				dismissBtn.m6("Container");
				storesBtn.m6("Container");
				scanBtn.m6("Container");
				lotsBtn.m6("Container");
				g storesStyle = storesBtn.l1();
				g scanStyle = scanBtn.l1();
				g lotsStyle = lotsBtn.l1();
				storesStyle.k1((byte) 2);
				scanStyle.k1((byte) 2);
				lotsStyle.k1((byte) 2);
				storesStyle.d1(16);
				storesStyle.f1(12);
				storesStyle.h1(3);
				scanStyle.f1(4);
				scanStyle.j1(5);
				scanStyle.d1(10);
				lotsStyle.h1(14);
				lotsStyle.j1(12);
				lotsStyle.h1(16);
				actionsDialog.Q6(dismissBtn);
				actionsDialog.Q6(c_2.p(storesBtn));
				actionsDialog.Q6(c_2.p(scanBtn));
				actionsDialog.Q6(c_2.p(lotsBtn));
				// The blank entry calls q9 on the popup; the other three open NearbyStoresForm,
				// host.showScanner and ConfirmPage.
				dismissBtn.y7(ev -> actionsDialog.q9());
				storesBtn.y7(ev -> new NearbyStoresForm(userInfo).qb());
				scanBtn.y7(ev -> host.showScanner());
				lotsBtn.y7(ev -> new ConfirmPage().qb());
				actionsDialog.mb(d.b.x.j1.d_2.l());
				actionsDialog.nb(d.b.x.j1.d_2.l());
				actionsDialog.Zb(true);
				// ea() is saved, ib(0) applied around the wc call, and the saved value restored
				// right after, so the setting changes only for that call.
				int savedSetting = ea();
				ib(0);
				// The rectangle sits 10 in from D2() and A1(): with 1080 and 1920 it starts at
				// 1070, 1910 and is 10 by 10.
				actionsDialog.wc(new d.b.x.l1.i(D2() - 10, A1() - 10, 10, 10));
				ib(savedSetting);
				tabSwipeBtn.m6("RFloatingAB");
				tabSwipeBtn.r(originalIcon);
			});

		}
		secondBarContainer.m6("icon_cnt");
		firstBarContainer.m6("icon_cnt");

		new q(new c_2(4));

		// These calls make H the handler for the listed entries; an entry without a matching
		// branch in H gets no action from it.
		homeButton.y7(DashboardForm.this);
		backButton.y7(DashboardForm.this);
		aboutMenuItem.y7(DashboardForm.this);
		scanMenuItem.y7(DashboardForm.this);
		statsMenuItem.y7(DashboardForm.this);
		termsMenuItem.y7(DashboardForm.this);
		privacyMenuItem.y7(DashboardForm.this);
		legalMenuItem.y7(DashboardForm.this);
		rulesMenuItem.y7(DashboardForm.this);
		profileMenuItem.y7(DashboardForm.this);
		logoutMenuItem.y7(DashboardForm.this);
		languageMenuItem.y7(DashboardForm.this);
		howToPlayMenuItem.y7(DashboardForm.this);
		passwordMenuItem.y7(DashboardForm.this);
		storesMenuItem.y7(DashboardForm.this);
		productionLotsMenuItem.y7(DashboardForm.this);
		brandsOrVouchersMenuItem.y7(DashboardForm.this);
		customerProfilesMenuItem.y7(DashboardForm.this);
		brandsMenuItem.y7(DashboardForm.this);
		productionSitesMenuItem.y7(DashboardForm.this);
		cashDesksMenuItem.y7(DashboardForm.this);
		prizesMenuItem.y7(DashboardForm.this);
		archivedPrizesMenuItem.y7(DashboardForm.this);
		wePubMenuItem.y7(DashboardForm.this);
		pollsMenuItem.y7(DashboardForm.this);

		x8();

	}

	/**
	 * createCircleIcon receives kswis.a2() as both width and height, read after the text and the
	 * m6 and i9 calls above.
	 */
	private k createStatButton(b0 icon, String text, int color, boolean isFirst) {
		k kswis = new k(text);
		kswis.m6("Container");
		kswis.i9("ManufStatsEntry");
		kswis.r(createCircleIcon(color, kswis.a2(), isFirst));
		kswis.b9("Container");

		return kswis;
	}

	/**
	 * For imgSize 60 and isFirstIcon true: stimu2 is 11, the two l calls span x 30 and 29 from y
	 * 11 to 60, and v gets 15, 10, 30, 30, 0, 360; with false both l calls start at y 0.
	 */
	private b0 createCircleIcon(int color, int imgSize, boolean isFirstIcon) {

		int stimu2 = 0;

		b0 bm = b0.h(imgSize, imgSize, 0);

		z ui = bm.y();

		ui.a0(true);
		// e0 gets 0x10329 before the two l calls and the caller's color before v, so color only
		// reaches the v call.
		ui.e0(0x10329);

		// the first icon's line starts lower
		if (isFirstIcon) {

			stimu2 = imgSize / 6 + 1;

		}

		ui.l(imgSize / 2, stimu2, imgSize / 2, imgSize);

		ui.l(imgSize / 2 - 1, stimu2, imgSize / 2 - 1, imgSize);

		ui.e0(color);

		ui.v(imgSize / 2 - imgSize / 4, imgSize / 6, imgSize / 2, imgSize / 2,
				0, 360);

		return bm;

	}

	/**
	 * Sizing the array from the list lets toArray fill it in place, so the result holds the list's
	 * elements in order; an empty list gives an empty array, not null.
	 */
	private n[] toComponentArray(List<n> componentCollection) {
		n[] components = new n[componentCollection.size()];
		componentCollection.toArray(components);
		return components;
	}

	/**
	 * t.e0().S0() picks between d_2(6, 6) and d_2(3, 1, 1, 1); the store branch and addCategory
	 * both call this, so they use the same choice.
	 */
	private static d_2 createGridLayout() {
		if (t.e0().S0()) {
			return new d_2(6, 6);
		} else {
			return new d_2(3, 1, 1, 1);
		}
	}

	/**
	 * Returns a new instance on each call, so each place that asks for a cart entry gets its own
	 * object.
	 */
	private f createCartButton() {
		f stadiumUnselectedIc2 = new f("", "ShoppingCart");
		x.v0(stadiumUnselectedIc2, '\ue8cc');

		return stadiumUnselectedIc2;
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {

		Object cmd;
		evt.b();
		cmd = evt.f();
		if (cmd == this.homeButton) {
			new ConfirmPage().qb();
		} else if (cmd == this.logoutMenuItem) {
			// Passes the same "wuser_infos" key the constructor reads to d.b.x.i.f before
			// LoginForm is opened.
			d.b.x.i.f("wuser_infos");
			new LoginForm().qb();
		} else if (cmd == this.passwordMenuItem) {
			ia().E9();
			host.showChangePassword();
		} else if (cmd == this.aboutMenuItem) {
			ia().E9();
			host.showAbout();
		} else if (cmd == this.scanMenuItem) {
			ia().E9();
			host.showScanner();
		} else if (cmd == this.statsMenuItem) {
			ia().E9();
			host.showStatistics();
		} else if (cmd == this.brandsOrVouchersMenuItem) {
			ia().E9();
			if (userInfo.reference.c().equals("MN00000000000000000000000026")) {
				new VoucherListScreen().qb();
			} else {
				new BrandListScreen().qb();
			}
		} else if (cmd == this.customerProfilesMenuItem) {
			ia().E9();
			host.showCustomerProfiles();
		} else if (cmd == this.brandsMenuItem) {
			ia().E9();
			host.showPartnerBrands();
		} else if (cmd == this.termsMenuItem) {
			ia().E9();
			host.showTerms();
		} else if (cmd == this.privacyMenuItem) {
			ia().E9();
			host.showPrivacy();
		} else if (cmd == this.legalMenuItem) {
			ia().E9();
			host.showLegalNotice();
		} else if (cmd == this.productionSitesMenuItem) {
			ia().E9();
			if (userInfo.reference.c().equals("MN00000000000000000000000026")) {
				new EmitterListScreen().qb();
			} else {
				new ProductionSiteListScreen().qb();
			}
		} else if (cmd == this.cashDesksMenuItem) {
			ia().E9();
			host.showCashDesks();
		} else if (cmd == profileMenuItem || cmd == userNameLabel || cmd == profilePicture) {
			ia().E9();
			if (userInfo.category.c().equals("consumer")) {
				new ProfileScreen(host, userInfo).qb();
			} else if (userInfo.category.c().equals("store")) {
				new StoreProfileForm(host, userInfo).qb();
			} else if (userInfo.category.c().equals("manufacturer")) {
				new ProfileForm(host, userInfo).qb();
			}
		} else if (cmd == storesMenuItem) {
			ia().E9();
			new NearbyStoresForm(userInfo).qb();
		} else if (cmd == this.prizesMenuItem) {
			ia().E9();
			new ConfirmPage().qb();

		} else if (cmd == archivedPrizesMenuItem) {
			ia().E9();
			new LotsArchiveScreen().qb();
		} else if (cmd == this.wePubMenuItem) {
			ia().E9();
			new PublicationsForm().qb();
		} else if (cmd == this.pollsMenuItem) {
			ia().E9();
			new PollListScreen().qb();
		} else if (cmd == retryButton) {
			// q9 is called on resultDialog, then a new DashboardForm runs the whole constructor
			// again, including its ServerApi calls, for the same host.
			resultDialog.q9();
			new DashboardForm(host).qb();
		}
	}

	/**
	 * Builds one grid item for cat and appends it to prodCnt, wiring lambdas on cat.photo,
	 * artCount, design, comment and reference so the item follows later changes; each call
	 * registers a new set of these lambdas on cat.
	 */
	public void addCategory(q prodCnt, final ProductCategory cat) {

		l prodIcon = new l(cat.photo.c()) {
			@Override
			protected d.b.x.l1.b_2 k0() {
				// With t.e0().s(20.0F) returning 100 the preferred size is 100 by 120, the height
				// being a fifth more than the width.
				int size = t.e0().s(20.0F);
				return new d.b.x.l1.b_2(size, size / 5 + size);
			}
		};

		cat.photo.a(p -> {
			prodIcon.y0();
			prodIcon.r(cat.photo.c());
		});

		prodIcon.m6("Container");
		prodIcon.c8((byte) 33);

		g cbStyle = prodIcon.l1();

		x0 bord = new x0(2.0f, 2, 0, 1.0f);

		d.b.x.p1.f prodIcBg = d.b.x.p1.f.J0();
		prodIcBg.W0(0);
		prodIcBg.X0(120);
		prodIcBg.V0(bord);

		cbStyle.H0(prodIcBg);
		cbStyle.z0(16777215);
		cbStyle.F0(255);

		h0 prodQte = new h0("" + String.valueOf(cat.artCount.c()), "QteBadge");
		cat.artCount.a(p -> prodQte.u("" + String.valueOf(cat.artCount.c())));

		h0 catNameLbl = new h0(cat.design.c(), "CatName");
		cat.design.a(p -> catNameLbl.u(cat.design.c()));

		h0 catDescLbl = new h0(cat.comment.c(), "CatDescription");
		cat.comment.a(p -> catDescLbl.u(cat.comment.c()));

		n catInfoCnt =
				b_2.n(catNameLbl, catDescLbl);
		catInfoCnt.m6("BlackGradient");

		q prodItem = e_2.u(prodIcon, a_2.G(catInfoCnt),
				c_2.r(prodQte));

		prodItem.S4("cat", cat);

		prodItem.m6("CatCnt");

		prodCnt.Q6(prodItem);

		// once the category is saved it gets a reference and is shown
		cat.reference.a(p -> {
			// An empty reference leaves both the notice and prodCnt untouched; a non-empty one
			// runs both steps each time the reference is set.
			if (!cat.reference.c().isEmpty()) {
				n notice = emptyNotice;
				if (notice != null) {
					notice.X4();
				}
				prodCnt.Q6(prodItem);
			}
		});

		// Checked after prodItem was passed to Q6, so a category without a reference is added once
		// and then goes through X4.
		if (cat.reference.c().isEmpty()) {
			prodItem.X4();
		}

		prodItem.I8(prodIcon);

		// This sets the layout of prodCnt again on every call.
		prodCnt.H8(createGridLayout());

		prodIcon.y7(e -> {
			if (t.e0().S0()) {
				new CategoryPage(cat).qb();
			} else {
				new CategoryPage(cat).qb();
			}
		});

	}

	/**
	 * Builds one news entry for a Dilemma: title, description and date range, then its image with
	 * a play entry, then a comments count; the play entry hands the entry's media reference to
	 * submitScan.
	 */
	private void addPubEntry(q newsCnt, Dilemma pub) {
		q entryCnt = new q(new b_2(2));
		pub.createIcon();
		h0 imageLbl = new h0(pub.getImage());

		a1 titleText = new a1(pub.title.c(), 1, 80);
		titleText.Q7(false);
		titleText.x5(false);
		titleText.R7(true);
		titleText.T7(120);
		titleText.Y5(false);
		titleText.m6("T2Entry");

		a1 descText = new a1(pub.description.c());
		descText.Q7(false);
		descText.x5(false);
		descText.T7(500);
		descText.R7(true);
		descText.Y5(false);
		descText.m6("StarsEntry");

		h0 fromLbl = new h0("Du", "ItemPriceRange");
		h0 toLbl = new h0("au", "ItemPriceRange");
		n periodCnt = c_2.p(fromLbl, new h0(pub.startDate.c(), "ItemPriceRange"), toLbl,
				new h0(pub.endDate.c(), "ItemPriceRange"));
		periodCnt.m6("ItemRange");

		// Width is twice t.e0().X(): with X() at 540 the placeholder is 360 by 101, since 1080 *
		// 127 / 1350 truncates to 101.
		int imgWidth = t.e0().X() * 2;
		v playImage = v.s0(d.b.x.h1.M0(v.s0(b0.h(imgWidth / 3, imgWidth * 127 / 1350, 16777215), true),
				"jeu_wewe_bg", MainScreen.baseUrl + "assets/images/jeu_wewe.png"), true);

		f playBtn = new f(playImage);
		playBtn.m6("Label");
		playBtn.l1().i0(4);

		q textCnt = new q(new b_2(2));
		textCnt.U6(titleText);
		textCnt.U6(descText);
		textCnt.U6(periodCnt);

		entryCnt.U6(textCnt);
		entryCnt.U6(b_2.m(imageLbl, playBtn));

		x0 border = new x0(2.0F, 2, 0, 1.0F);

		f commentsBtn = new f(" " + pub.nbComments.l() + " ");
		commentsBtn.m6("PubBtn");
		commentsBtn.l1().N0(16723285);
		// Comments on these entries open ReviewsPanel2, while news cards from addNewsCard open
		// PostPanel.
		commentsBtn.y7(e -> new ReviewsPanel2(pub).qb());
		x.v0(commentsBtn, '\ue0b7');
		commentsBtn.r7(3);

		entryCnt.Q6(c_2.r(commentsBtn));

		// Only the last media of pub.medias survives the loop; with no medias qrCode keeps the
		// previous entry's value, or null for the first entry.
		Iterator iterator = pub.medias.iterator();
		while (iterator.hasNext()) {
			qrCode = ((Media) iterator.next()).reference.c();
		}

		n entry = a_2.m(b_2.n(entryCnt));

		// each entry plays its own support (the field holds the last entry's once all are built)
		String entryQr = qrCode;
		playBtn.y7(e -> submitScan(entryQr));

		entry.m6("ItemListEntry");

		g entryStyle = entry.l1();
		d.b.x.p1.f roundBorder = d.b.x.p1.f.J0();
		roundBorder.W0(0);
		roundBorder.X0(0);
		roundBorder.V0(border);
		entryStyle.H0(roundBorder);
		entryStyle.z0(16239432);
		entryStyle.F0(255);

		g entryStyle2 = entry.l1();
		entryStyle2.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		entryStyle2.d1(50);

		entry.S4("media", pub);

		newsCnt.Q6(entry);
	}

	/**
	 * Builds one card for a Publication and adds it to cardPool. The media area is chosen in
	 * order: a non-empty question gives the vote controls, else a non-empty videoId an embedded
	 * player, else pub.image. Lambdas on nbComments, nbLikes and liked rewrite the controls, so
	 * the click handlers only change the Publication.
	 */
	private void addNewsCard(List<n> cardPool, Publication pub) {
		f commentsBtn = new f(" " + pub.nbComments.l() + " ");
		pub.nbComments.a(p -> commentsBtn.u(" " + pub.nbComments.l() + " "));
		commentsBtn.m6("PubBtn");
		commentsBtn.l1().N0(396863);

		f likeBtn = new f(" ");

		d.b.f.n shareBtn = new d.b.f.n();
		shareBtn.m6("LikeBtn");
		shareBtn.l1().N0(396863);
		shareBtn.r(MainScreen.theme.o("share_btn.png"));

		likeBtn.m6("LikeBtn");
		likeBtn.l1().N0(16723285);

		f likersBtn = new f(" " + pub.nbLikes.l() + " ");
		pub.nbLikes.a(p -> likersBtn.u(" " + pub.nbLikes.l() + " "));
		likersBtn.m6("LikersBtn");
		likersBtn.l1().N0(16723285);

		q mediaCnt = new q(new b_2(2));

		if (!pub.question.c().isEmpty()) {
			// dilemma: two choices with their vote counts
			d.b.x.g choiceGroup = new d.b.x.g();
			d.b.x.r0[] choiceButtons = new d.b.x.r0[2];
			new c_2(4).x(4);
			choiceButtons[0] = d.b.x.r0.a8(pub.getChoice1Image(), choiceGroup);
			choiceButtons[0].m6("EmjBtn");
			choiceButtons[1] = d.b.x.r0.a8(pub.getChoice2Image(), choiceGroup);
			choiceButtons[1].m6("EmjBtn");

			f choice1Votes = new f("0 (0%)");
			f choice2Votes = new f("0 (0%)");

			// Both counts at zero keep "0 (0%)" and avoid dividing by zero; otherwise the second
			// share is 100 minus the first, so the two initial figures add to 100: with 3 and 1
			// votes the labels read 75% and 25%.
			if (pub.nbVotes1.l() > 0 || pub.nbVotes2.l() > 0) {
				choice1Votes.u(pub.nbVotes1.l() + " ("
						+ (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
				choice2Votes.u(pub.nbVotes2.l() + " ("
						+ (100 - (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())))
						+ "%)");
			}

			choice1Votes.m6("PubBtn");
			choice2Votes.m6("PubBtn");

			choice1Votes.y7(e -> dataController.showDilemmaVoters(pub, "1"));
			choice2Votes.y7(e -> dataController.showDilemmaVoters(pub, "2"));

			int screenWidth = t.e0().X();
			v blankBg = v.s0(b0.h(screenWidth, screenWidth * 555 / 815, 16777215), true);
			// All three backgrounds start from blankBg, sized screen width by width * 555 / 815:
			// with a width of 1080 that is 1080 by 735.
			v dilemmaBg = v.s0(d.b.x.h1.M0(blankBg, "dilemme_bg", MainScreen.baseUrl + "assets/images/dilemma_bg.jpg"),
					true);
			v choice1Bg = v.s0(d.b.x.h1.M0(blankBg, "choice1_bg", MainScreen.baseUrl + "assets/images/choix1_bg.jpg"),
					true);
			v choice2Bg = v.s0(d.b.x.h1.M0(blankBg, "choice2_bg", MainScreen.baseUrl + "assets/images/choix2_bg.jpg"),
					true);

			m dilemmaImage = new m();
			// userChoice 1 and 2 select their own background; any other value, including 0 before
			// a vote, selects the neutral one.
			if (pub.userChoice.l() == 1) {
				dilemmaImage.r(choice1Bg);
			} else if (pub.userChoice.l() == 2) {
				dilemmaImage.r(choice2Bg);
			} else {
				dilemmaImage.r(dilemmaBg);
			}
			dilemmaImage.m6("Container");
			dilemmaImage.z7((byte) 33);

			// Choice 2 is passed before choice 1 in both rows, so each vote label sits in the same
			// slot order as its button.
			mediaCnt.Q6(e_2.u(dilemmaImage,
					a_2.m(a_2.r(new h0("\t"), c_2.o(choiceButtons[1]), c_2.o(choiceButtons[0]))),
					a_2.G(a_2.r(new h0("\t"), c_2.o(choice2Votes), c_2.o(choice1Votes)))));

			// userChoice is 0 before the first vote, then 1 or 2. A first vote adds one to its
			// count. Switching moves one vote between the counts. Clicking the current choice
			// again sends updateDilemmeChoice and leaves the counts unchanged.
			choiceButtons[0].y7(e -> {
				// With 3 and 1 votes and no earlier choice, this sends addDilemmeChoice with "1",
				// sets the counts to 4 and 1 and shows " 4 (80%)" and " 1 (20%)"; with choice 2
				// held and 4 and 1 votes it sends updateDilemmeChoice and moves to 5 and 0, " 5
				// (100%)" and " 0 (0%)".
				int previousChoice = pub.userChoice.l();
				Integer choice = 1;
				if (previousChoice == 0) {
					dataController.addDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "1");
					dilemmaImage.r(choice1Bg);
					pub.userChoice.k(choice);
					d.b.t.c_2<Publication> votes1 = pub.nbVotes1;
					votes1.k(votes1.l() + 1);
					choice1Votes.u(" " + pub.nbVotes1.l() + " ("
							+ (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
					choice2Votes.u(" " + pub.nbVotes2.l() + " ("
							+ (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
				} else {
					dataController.updateDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "1");
					if (pub.userChoice.l() == 2) {
						d.b.t.c_2<Publication> votes2 = pub.nbVotes2;
						votes2.k(votes2.l() - 1);
						d.b.t.c_2<Publication> votes1 = pub.nbVotes1;
						votes1.k(votes1.l() + 1);
						dilemmaImage.r(choice1Bg);
						choice1Votes.u(" " + pub.nbVotes1.l() + " ("
								+ (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l()))
								+ "%)");
						choice2Votes.u(" " + pub.nbVotes2.l() + " ("
								+ (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l()))
								+ "%)");
					}
					pub.userChoice.k(choice);
				}
			});

			// Mirror of the first handler with the roles of nbVotes1 and nbVotes2 swapped; a
			// change to one handler must be copied to the other.
			choiceButtons[1].y7(e -> {
				int previousChoice = pub.userChoice.l();
				Integer choice = 2;
				if (previousChoice == 0) {
					dataController.addDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "2");
					dilemmaImage.r(choice2Bg);
					pub.userChoice.k(choice);
					d.b.t.c_2<Publication> votes2 = pub.nbVotes2;
					votes2.k(votes2.l() + 1);
					choice1Votes.u(" " + pub.nbVotes1.l() + " ("
							+ (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
					choice2Votes.u(" " + pub.nbVotes2.l() + " ("
							+ (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
				} else {
					dataController.updateDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "2");
					if (pub.userChoice.l() == 1) {
						d.b.t.c_2<Publication> votes1 = pub.nbVotes1;
						votes1.k(votes1.l() - 1);
						d.b.t.c_2<Publication> votes2 = pub.nbVotes2;
						votes2.k(votes2.l() + 1);
						dilemmaImage.r(choice2Bg);
						choice1Votes.u(" " + pub.nbVotes1.l() + " ("
								+ (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l()))
								+ "%)");
						choice2Votes.u(" " + pub.nbVotes2.l() + " ("
								+ (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l()))
								+ "%)");
					}
					pub.userChoice.k(choice);
				}
			});

		} else if (!pub.videoId.c().isEmpty()) {

			d.b.f.u videoPlayer = new d.b.f.u() {
				@Override
				protected d.b.x.l1.b_2 k0() {
					// As wide as t.e0().X() and a third of t.e0().V() high; the embedded frame's
					// own height is fixed at 175 in the markup below.
					return new d.b.x.l1.b_2(t.e0().X(), t.e0().V() / 3);
				}
			};
			videoPlayer.m6("Container");
			videoPlayer.l1().B1((byte) 0);
			videoPlayer.l1().k1((byte) 0);
			videoPlayer.l1().r1(0, 0, 0, 0);
			videoPlayer.l1().a1(0, 0, 0, 0);

			mediaCnt.H8(new a_2());
			mediaCnt.R6("Center", videoPlayer);

			// pub.videoId is concatenated into the markup unchanged, so it has to be a bare id.
			videoPlayer.a9("<iframe width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/" + pub.videoId.c()
					+ "?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe>", null);

		} else {

			m pubImage = new m(pub.image.c());
			pubImage.m6("Container");
			pubImage.z7((byte) 33);
			mediaCnt.Q6(pubImage);

		}

		new q(new b_2(2)).m6("WhiteBg");

		q headerCnt = new q(new a_2());
		q datesCnt = new q(new b_2(2));
		q authorCnt = new q(new b_2(2));
		new q();

		h0 dateLbl = new h0(pub.date.c());
		dateLbl.m6("DteEntry");
		h0 timeLbl = new h0(pub.time.c());
		timeLbl.m6("DteEntry");

		datesCnt.U6(dateLbl);
		datesCnt.U6(timeLbl);

		d.b.f.p authorBtn = new d.b.f.p(pub.authorName.c());
		authorBtn.b9("UsrNameEntry");
		authorBtn.r(pub.getAvatar());
		authorBtn.Z8("West");
		authorBtn.m6("Label");

		// Rows grow with content length: 95 characters give 95 / 40 = 2 in integer division, plus
		// 1, so 3 rows of 80 columns; an empty text still gets 1 row.
		a1 contentText = new a1(pub.content.c(), Math.abs((int) Math.ceil(pub.content.c().length() / 40)) + 1, 80);
		contentText.Q7(false);
		contentText.x5(false);
		contentText.T7(1000);
		contentText.R7(true);
		contentText.Y5(false);
		contentText.m6("CommentEntry");

		authorCnt.U6(authorBtn);
		headerCnt.V6("East", datesCnt);
		headerCnt.V6("Center", authorCnt);

		h0 locationLbl = new h0(pub.location.c());
		locationLbl.m6("LocEntry");

		g likeStyle = new g(likeBtn.z2());
		likeStyle.N0(16723285);
		x likedIcon = x.k0('\ue87d', likeStyle);
		x notLikedIcon = x.k0('\ue87e', likeStyle);

		// Only the value 1 counts as liked; the lambda on pub.liked keeps the icon in step after
		// this first choice.
		if (pub.liked.l() == 1) {
			likeBtn.r(likedIcon);
		} else {
			likeBtn.r(notLikedIcon);
		}

		pub.liked.a(p -> {
			if (pub.liked.l() == 1) {
				likeBtn.r(likedIcon);
			} else {
				likeBtn.r(notLikedIcon);
			}
		});

		likeBtn.r7(3);

		x.v0(commentsBtn, '\ue0b7');
		commentsBtn.r7(3);

		// Local state changes before the ServerApi call: liked flips between 1 and 0 and nbLikes
		// moves by one, which the lambdas above turn into the new icon and count; a like on 5
		// shows 6 with likedIcon.
		likeBtn.y7(e -> {
			if (pub.liked.l() == 1) {
				pub.liked.k(0);
				d.b.t.c_2 likes = pub.nbLikes;
				// nbLikes.c() is cast to Integer, so the property must hold an Integer.
				likes.k(((Integer) likes.c()).intValue() - 1);
				dataController.deletePubLike(pub);
			} else {
				pub.liked.k(1);
				d.b.t.c_2 likes = pub.nbLikes;
				likes.k(((Integer) likes.c()).intValue() + 1);
				dataController.addPubLike(pub);
			}
		});
		likersBtn.y7(e -> new PublicationPanel2(pub).qb());
		commentsBtn.y7(e -> new PostPanel(pub).qb());

		q bodyCnt = new q(new b_2(2));
		bodyCnt.Q6(headerCnt);
		bodyCnt.Q6(new h0("\n"));

		if (!pub.question.c().isEmpty()) {
			a1 questionText = new a1(pub.question.c());
			pub.question.a(p -> questionText.u(pub.question.c()));
			questionText.Q7(false);
			questionText.x5(false);
			questionText.R7(true);
			questionText.Y5(false);
			questionText.T7(120);
			questionText.m6("PubBtn");
			questionText.l1().N0(396863);
			bodyCnt.Q6(questionText);
		}

		bodyCnt.Q6(contentText);

		n paddedCnt;
		// Both sourceName and sourceUrl empty add no source row; both set show "Lire plus sur"
		// with the name and open WePubPanel; only a name shows "Source:" with no action; only a
		// URL shows "Lire plus" and opens WePubPanel.
		if ("".equals(pub.sourceName.c()) && "".equals(pub.sourceUrl.c())) {
			paddedCnt = headerCnt;
		} else {
			f sourceBtn = new f("");
			sourceBtn.m6("LocEntry");
			g sourceStyle = sourceBtn.l1();
			paddedCnt = headerCnt;
			sourceStyle.B1((byte) 0);
			sourceBtn.l1().r1(0, 0, 20, 20);
			if (!"".equals(pub.sourceName.c()) && !"".equals(pub.sourceUrl.c())) {
				sourceBtn.u("Lire plus sur " + pub.sourceName.c());
				sourceBtn.y7(e -> new WePubPanel(host, pub).qb());
			} else if (!"".equals(pub.sourceName.c())) {
				sourceBtn.u("Source: " + pub.sourceName.c());
			} else if (!"".equals(pub.sourceUrl.c())) {
				sourceBtn.u("Lire plus");
				sourceBtn.y7(e -> new WePubPanel(host, pub).qb());
			}
			bodyCnt.Q6(b_2.n(sourceBtn, new h0("\n")));
		}

		q card = new q(new b_2(2));
		card.m6("WhiteBg");
		card.U6(bodyCnt);
		card.U6(mediaCnt);

		// screenshot shared along with the text
		String shareImagePath = d.b.m.k.e().c() + pub.reference.c() + "_ill" + pub.photoVersion.l() + "_ssh.png";
		// The file name passed to M0 must match the end of shareImagePath, because shareBtn.e8
		// gets that path: reference "P12" with photoVersion 3 gives "P12_ill3_ssh.png" in both.
		d.b.x.h1.M0(v.s0(b0.h(t.e0().X(), t.e0().X() * 555 / 815, 16777215), true),
				pub.reference.c() + "_ill" + pub.photoVersion.l() + "_ssh.png",
				MainScreen.baseUrl + pub.strPhoto.c()).O0();

		shareBtn.f8(pub.content.c()
				+ "\n\n Téléchargez WEWE \n sur Play Store https://play.google.com/store/apps/details?id=com.lanteno.wewe.guis \n OU \n sur App Store https://apps.apple.com/ch/app/wewe/idAPP_STORE_ID");
		shareBtn.e8(shareImagePath, "image/png");

		// Location on the left, comments in the middle, and a group of share, like and likers
		// count on the right.
		n footer = a_2.q(locationLbl, commentsBtn, c_2.p(shareBtn, c_2.p(likeBtn, likersBtn)));
		footer.l1().F0(220);
		footer.l1().z0(16239432);

		card.U6(footer);

		contentText.l1().B1((byte) 0);
		paddedCnt.l1().B1((byte) 0);
		paddedCnt.l1().r1(0, 0, 10, 10);
		contentText.l1().r1(0, 0, 20, 20);

		card.l1().B1((byte) 0);
		card.l1().k1((byte) 0);
		card.l1().r1(20, 0, 0, 0);
		card.l1().a1(0, 60, 0, 0);

		card.S4("news", pub);

		cardPool.add(card);
	}

	/**
	 * Returns a new instance on each call, so the menu can add one between every pair of entries.
	 */
	private h0 createSeparator() {
		h0 sepTop =
				new h0("_________________________________________________");
		sepTop.m6("MenuSep");
		sepTop.q7(true);
		return sepTop;
	}

	/**
	 * Plays participer.mp3, settles longitude and latitude, then sends the code with the user
	 * reference, position and stored address; the reply is handled in C0, e0 and f0 of the request
	 * object.
	 */
	final void submitScan(String qrCodeResult) {

		playSound("participer.mp3");

		com.codename1.location.LocationManager locator = com.codename1.location.LocationManager.getLocationManager();

		com.codename1.location.Location lastLoc = locator.getLastKnownLocation();

		// With detection supported and GPS on: wait for a fix, fall back to the last known
		// position, then to 0.0 with an error message. Supported but off: only a message.
		// Unsupported: the same fix and fallbacks, without any message.
		boolean gpsDetectionSupported = t.e0().h0().isGPSDetectionSupported();

		Double zero = 0.0;

		if (gpsDetectionSupported) {
			if (t.e0().h0().isGPSEnabled()) {

				s dialog = new d.b.f.g().S6();

				// Waits with a 3000 limit while the S6() dialog is open; q9 is called on it right
				// after, whether or not a position came back.
				com.codename1.location.Location loc = locator
						.getCurrentLocationSync(3000L);

				dialog.q9();

				if (loc != null) {
					longitude = loc.a();
					latitude = loc.b();
				} else if (lastLoc != null) {
					longitude = lastLoc.a();
					latitude = lastLoc.b();
				} else {
					longitude = zero;
					latitude = zero;
					s.pc("ERREUR GPS",
							"WeWe n'a pas pu détecter votre position, veuillez vous positionner dans un endroit fournissant un meilleur signal GPS",
							"OK", null);
				}

			} else {

				// Neither coordinate is assigned here, so the request sends the values of an
				// earlier call, or "null" from String.valueOf when none was ever set.
				s.pc(
						"GPS désactivé",
						"WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.",
						"OK", null);
			}

		} else {

			s dialog = new d.b.f.g().S6();

			com.codename1.location.Location loc = locator
					.getCurrentLocationSync(3000L);

			dialog.q9();

			if (loc != null) {
				longitude = loc.a();
				latitude = loc.b();

			} else if (lastLoc != null) {
				longitude = lastLoc.a();
				latitude = lastLoc.b();
			} else {
				longitude = zero;
				latitude = zero;
			}
		}

		scanRequest = new d.b.m.f() {
			Map response;
			d.b.f.g loader;
			s loadingDialog = (loader = new d.b.f.g()).S6();

			@Override
			protected void C0() {

				loadingDialog.q9();

				// Both "reponse" and "profil" must be in the parsed reply, since equals is called
				// on their values directly; success needs a reply other than "invalid" with profil
				// "manufpub", and everything else builds the failure dialog.
				String reply = (String) response.get("reponse");
				String queryType = (String) response.get("profil");

				if (!reply.equals("invalid") && queryType.equals("manufpub")) {

					if (queryType.equals("manufpub")) {

						User manuf = new User();
						// Each sub-map fills one model: manuf_infos the User, brand_infos the
						// ProductCategory, art_infos the ArtDraft and infos_pub the Dilemma; the
						// load calls that follow use the paths those maps supplied.
						manuf.a().i((Map) response.get("manuf_infos"));
						manuf.loadLogo(manuf.strLogo.c());
						manuf.loadCover(manuf.strCover.c());

						ProductCategory br = new ProductCategory();
						br.a().i((Map) response.get("brand_infos"));
						br.loadPhoto(br.strPhoto.c());

						br.createIcon();

						ArtDraft art = new ArtDraft();
						art.a().i((Map) response.get("art_infos"));
						art.loadPhoto(art.strPhoto.c());

						Dilemma pb = new Dilemma();
						pb.a().i((Map) response.get("infos_pub"));

						new CouponItem();

						List wonLots = null;

						try {

							wonLots = (List) response.get("infos_lots");

						} catch (NullPointerException e) {
						}

						// A missing or empty "infos_lots" list leaves art.currentGames unchanged. Lots
						// already contained are not added twice.
						if (wonLots != null && wonLots.size() != 0) {

							for (Map gain : (List<Map>) wonLots) {

								CouponItem car = new CouponItem();
								car.a().i(gain);
								car.loadPhoto(car.strPhoto.c());

								// contains compares by equals, so whether a lot counts as already
								// present depends on how CouponItem defines equality.
								if (!art.currentGames.n()
										.contains(car)) {
									art.currentGames.k(car);
								}

							}
						}

						playSound("scan_success.mp3");

						// The four models are passed to ReviewForm.show after the success sound;
						// none of them is kept on this form.
						ReviewForm.show(manuf, br, art, pb);

					}

				} else {

					w iconFont = w.E("fontello", "fontello.ttf");

					int errorIconSz = t.e0().s(11.0F);

					// A new dialog is built for each failure and resultDialog points at the latest
					// one, which the retry branch of H passes to q9.
					resultDialog = new s(" ");

					resultDialog.m6("choix_dlg");

					resultDialog.Yb("choix_dlg");

					resultDialog.L9().m6("content_dlg");

					resultDialog.ha().m6("title_dlg");

					resultDialog.Zb(true);

					resultDialog.H8(new a_2(1));

					q dialogContent = new q(new b_2(2));
					dialogContent.Y5(false);
					x alertIcon = x.i0("\ue801", iconFont, 16239432,
							errorIconSz, errorIconSz);

					errorIcon.r(alertIcon);

					errorIcon.l1().i0(4);

					messageLabel.u("Désolé, WeWe ne peut pas donner suite à votre requête.");
					messageLabel.a9("FormTitle");
					// These three field instances were added to the previous failure's
					// dialogContent, if any; X4 is called on each before they are added here.
					errorIcon.X4();
					messageLabel.X4();
					retryButton.X4();
					dialogContent.U6(errorIcon);
					dialogContent.U6(messageLabel);

					q aBox =
							e_2.u(dialogContent, c_2.r(retryButton));

					g dialogStyle = dialogContent.z2();
					dialogStyle.F0(255);
					dialogStyle.z0(15658734);
					dialogStyle.k1((byte) 2);
					dialogStyle.B1((byte) 2);

					dialogStyle.a1(3, 2, 2, 2);
					dialogStyle.r1(1, 1, 1, 1);

					resultDialog.Zb(true);
					resultDialog.V6("Center", aBox);

					playSound("scan_error.mp3");

					resultDialog.qb();

				}

			}

			@Override
			protected void G0(InputStream input) throws IOException {

				// G0 only parses the stream into response; every reaction to the reply happens in
				// C0.
				response = new d.b.m.n().s(new InputStreamReader(
						input));

			}

			@Override
			protected void e0(int responseCode, String message) {

				// Code 400 gets the connection message; any other code shows the code and the
				// server message.
				if (responseCode == 400) {

					s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler",
							"Réessayer");

				} else {

					s.pc("Error", responseCode + ": " + message, "Retry",
							"Cancel");

				}

			}

			@Override
			protected void f0(Exception err) {

				// The boolean from s.pc picks between t.e0().F() for the first button and I0() for
				// the other.
				if (s.pc("PROBLEME DE CONNEXION",
						"Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter",
						"Réessayer")) {

					t.e0().F();

				} else {
					I0();
				}

			}

		};

		scanRequest.b1(MainScreen.phpBaseUrl + "scan_process.php");

		scanRequest.U0(true);

		// country is sent under usr_city, and the Double coordinates go through String.valueOf, so
		// an unset value is sent as "null".
		scanRequest.n("ref_qr", qrCodeResult);
		scanRequest.n("ref_usr", userInfo.reference.c());
		scanRequest.n("usr_long", String.valueOf(longitude));
		scanRequest.n("usr_lat", String.valueOf(latitude));
		scanRequest.n("usr_town", town);
		scanRequest.n("usr_city", country);
		scanRequest.n("usr_adr", address);

		// Queued only after every parameter has been set.
		d.b.m.s.y().r(scanRequest);

	}

	public void playSound(String fileName) {
		try {

			// Only a call made while audioPlayer is null reads fileName; otherwise the existing
			// player is reused, so scan_success.mp3 or scan_error.mp3 plays only if the
			// participer.mp3 player was already reset by its Runnable. An IOException is swallowed
			// and the call then has no effect.
			if (audioPlayer == null) {

				audioPlayer = com.codename1.media.e_2.a(
						t.e0().l0(getClass(), "/" + fileName),
						"audio/mp3", new Runnable() {

					@Override
					public void run() {
						// Resetting the field lets the next playSound create a player for its own
						// file.
						audioPlayer = null;

					}

				});

			}

			com.codename1.media.d_2 player = audioPlayer;
			// F(100) and p() are called only when the current player is non-null and B() returns
			// false.
			if (player != null && !player.B()) {

				audioPlayer.F(100);
				audioPlayer.p();

			}

		} catch (IOException ex) {
		}
	}

}
