/*
 * Builds the screen that lists the current user's customer ratings. The user object is read from
 * storage under "wuser_infos" and passed to ServerApi.loadStoreRatings. After that call,
 * buildRatingList adds one entry per review, or a placeholder text when there are none, and a
 * header with the overall score is added only when reviews exist. Each entry carries its
 * RatingRecord under the "rating" key, so filterRatings can match search text against its fields.
 * toggleSearch swaps the toolbar title for a search field and back, and H returns to the screen
 * captured when the panel was created.
 */
package com.lanteno.wewe.guis;

import app.store.ServerApi;
import app.profile.RatingRecord;
import app.profile.User;
import d.b.f.k;
import d.b.x.a1;
import d.b.x.c1;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.n;
import d.b.x.q;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.k1.b_2;
import d.b.x.n1.a_2;
import d.b.x.n1.c_2;
import d.b.x.n1.e_2;
import d.b.x.p1.f;
import d.b.x.p1.g;

public class ReviewsPanel extends y implements b_2 {
	
	private ServerApi controller = new ServerApi();
	/**
	 * Indexed directly by score.l() and note.l(), so those values must lie in 0..5 or the lookup
	 * throws ArrayIndexOutOfBoundsException. For example, a note of 3 gives "Satisfait" and the
	 * image name "3.png".
	 */
	private String[] ratingLabels = { "Mécontent", "Pas mal", "Acceptable", "Satisfait", "Parfait", "J'adore" };
	
	/**
	 * Evaluated when the panel is constructed, before the constructor body runs. H calls sb() on
	 * this stored value when the back button fires.
	 */
	y previousScreen = t.e0().P();
	private User storedUserInfos = (User) d.b.m.w.g().i("wuser_infos");
	/**
	 * This is the same reference as storedUserInfos, so both names read the same reviews list.
	 */
	private User userInfos = storedUserInfos;
	
	private q ratingList;
	
	private h0 titleLabel;
	private m searchButton;
	private m backButton;
	c1 searchField;
	private h0 previousHeader;
			
	public ReviewsPanel() {

		e1 toolbar = new e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(0x10329);
		
		titleLabel = new h0("Evaluations et avis");
		titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);
		
		searchButton = toolbar.z9("", '\ue8b6', evt -> toggleSearch());
		
		g titleStyle = y2().g("CTitle");
		w iconFont = w.E("fontello", "fontello.ttf");
		int iconSize = t.e0().s(4.0F);
		x iconImage = x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);
		titleStyle.N0(0);
		x.l0('\ue5d2', titleStyle, 4.0F);

		backButton = new m(null, iconImage);				
		toolbar.p9(backButton);
		Wa(backButton);
		Z8(this);
		
		t2().z0(0xffffff);
		H8(new a_2());		
		N8(true);
		Y5(false);
		// Runs before buildRatingList, which reads userInfos.reviews, so the list shows whatever
		// reviews are present once this call returns.
		controller.loadStoreRatings(storedUserInfos);		
		R6("Center", buildRatingList());
		
		g neStyle = L9().l1();
		neStyle.k1((byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00);
		neStyle.j1(toolbar.a2() + 10);
		
		// The header uses the user's overall score both as a label index and in the image name
		// "<score>_ok.png". For example, a score of 4 gives "Parfait" and "4_ok.png".
		if (userInfos.reviews.size() > 0) {
			// top panel
			h0 label6 = new h0(ratingLabels[storedUserInfos.score.l()], MainScreen.theme.o(storedUserInfos.score.l() +"_ok.png"));
			label6.r7(2);
			label6.m6("PinkLabel");
			label6.l1().N0(0xf7cb48);
			n comp5 = a_2.m(label6);
			comp5.m6("RoundBlueLabel");
			h0 label7 = new h0("Appréciation globale", "GlobalBadge");
			g neRrStyle = label7.l1();
			neRrStyle.k1((byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00);
			neRrStyle.d1(comp5.a2() + 10);
			n comp7 = e_2.u(comp5, c_2.q(label7));
			comp7.m6("SignInField");
			R6("North", comp7);
		}
	}
	
	/**
	 * Keeps the list in the ratingList field as well as returning it, because filterRatings later
	 * iterates over that field.
	 */
	private q buildRatingList() {
		ratingList = new q(d.b.x.n1.b_2.s());
		if (userInfos.reviews.size() > 0) {
			for (RatingRecord rating : userInfos.reviews) {
				ratingList.Q6(buildRatingItem(rating));
			}
		} else {
			a1 textArea = new a1("\n\n\n\n\nAucun avis client enregistré");
			textArea.U7(15);
			textArea.m6("profilTP");
			textArea.Q7(false);
			textArea.x5(false);
			ratingList.Q6(textArea);			
		}
		
		ratingList.N8(true);
		ratingList.Y5(false);
		return ratingList;
	}
	
	/**
	 * Builds one entry from a review: the pseudo, profile, cash desk and date/time texts with the
	 * avatar, a comment area, and a label chosen by the note.
	 */
	private q buildRatingItem(RatingRecord rating) {
		
		k notificationItem = new k();
		notificationItem.m6("Label");
		notificationItem.e9(rating.pseudo.c());
		notificationItem.i9("ItemListSpanTitle");
		notificationItem.f9(rating.profile.c());
		notificationItem.j9("abtSubTitle");
		notificationItem.g9(rating.cashDesk.c());
		notificationItem.k9("UsrEntry");
		notificationItem.h9(rating.dateRating.c()+ ", " + rating.timeRating.c());
		notificationItem.l9("DteEntry");
		notificationItem.r(rating.getAvatar());
		
		a1 comment = new a1(rating.comment.c());
		// keeps the displayed text in sync with the comment property
		rating.comment.a(changed -> comment.u(rating.comment.c()));
		comment.Q7(false);
		comment.x5(false);
		comment.T7(500);
		comment.R7(true);
		comment.Y5(false);
		comment.m6("CommentEntry");
		comment.l1().k1((byte) 0x00);
		comment.l1().f1(20);
		comment.l1().d1(15);
		
		h0 label4 = new h0(ratingLabels[rating.note.l()], MainScreen.theme.o(rating.note.l() +".png"));
		label4.r7(2);
		label4.m6("PinkLabel");
		q comp3 = a_2.m(d.b.x.n1.b_2.n(a_2.r(null, label4, notificationItem), comment));
		x0 linerBorder = new x0(2.0F, 2, 0, 1.0F);
		comp3.m6("ItemListEntry");
		g comp3Style = comp3.l1();
		f comp3BackgroundStyle = f.J0();
		comp3BackgroundStyle.W0(0);
		comp3BackgroundStyle.X0(0);
		comp3BackgroundStyle.V0(linerBorder);
		comp3Style.H0(comp3BackgroundStyle);
		comp3Style.z0(0xf7cb48);
		comp3Style.F0(255);
		// filterRatings reads this value back with r1("rating") and casts it to RatingRecord, so
		// every review entry must carry it.
		comp3.S4("rating", rating);				
		return comp3;
	}

	@Override
	public void H(d.b.x.k1.a_2 event) {
		// b() is called on every event, but only an event whose source is backButton leads to
		// navigation.
		event.b();
		if (event.f() == backButton) {
			previousScreen.sb();
		}
	}
	
	/**
	 * Shows only the ratings that contain the search text; null shows all of them.
	 * 
	 * @param searchText
	 */
	protected void filterRatings(String searchText) {
		if (searchText == null) {
			for (n comp : ratingList) {
				comp.B5(false);
				comp.p6(true);
			}
		} else {
			 // Both the search text and each field are lowercased, so matching ignores case. For
			 // example, "CAISSE" becomes "caisse" and is found at index 0 of a cash desk value
			 // "Caisse 2". An empty string matches every entry, because indexOf("") returns 0.
			 searchText = searchText.toLowerCase();
			// With no reviews, the only entry is the placeholder text area, which was never given
			// a "rating" value. Skipping it avoids dereferencing a missing record.
			if (userInfos.reviews.size() > 0) {
				for (n comp : ratingList) {	
					RatingRecord rating = (RatingRecord) comp.r1("rating");
					boolean show = (rating.pseudo.c().toLowerCase().indexOf(searchText) >= 0) ||
							(rating.dateRating.c().toLowerCase().indexOf(searchText) >= 0) ||
							(rating.timeRating.c().toLowerCase().indexOf(searchText) >= 0) ||
							(rating.cashDesk.c().toLowerCase().indexOf(searchText) >= 0) ||
							(rating.comment.c().toLowerCase().indexOf(searchText) >= 0) ||
							(rating.profile.c().toLowerCase().indexOf(searchText) >= 0);
					comp.B5(!show);
					comp.p6(show);
				}
				ratingList.b7(200);
			}
		}
	}
	
	void toggleSearch() {
		// The current header decides the direction. If it is an h0, it is saved in previousHeader
		// and replaced by a new search field. Otherwise the saved header is restored.
		if (ia().P9() instanceof h0) {
			previousHeader = (h0) ia().P9();
			searchField = new c1("", "Rechercher un avis");
			searchField.f7().m6("Title");
			searchField.m6("Title");
			searchField.l1().i0(1);
			ia().ea(searchField);
			x.v0(searchField.f7(), '\ue8b6');
			x.v0(ia().M9(searchButton), '\ue5c9');
			// Every change to the field reruns filterRatings with the field's full current text.
			searchField.N6((type, index) -> filterRatings(searchField.a()));
			x8();
			searchField.w();
		} else {
			// Passing null shows every entry again before the saved header comes back. This branch
			// relies on previousHeader having been set by an earlier call to the other branch.
			filterRatings(null);
			ia().ea(previousHeader);
			x.v0(ia().M9(searchButton), '\ue8b6');
			x8();
		}
	}	
}
