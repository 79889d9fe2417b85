/*
 * Lists the ratings of one Dilemma and lets them be filtered. The constructor calls
 * ServerApi.loadPubRatings on the Dilemma, then buildReviewList turns reviewData.ratings into one
 * row per RatingRecord, or a placeholder when there are none, and keeps the list in reviewList.
 * onSearchAction calls toggleSearch, which puts a search field in place of the toolbar title and
 * later restores it; onSearchTextChanged feeds that field's text to filterReviews, which hides
 * rows that do not match. H handles only the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import app.profile.RatingRecord;
import app.profile.User;
import app.store.ServerApi;

/**
 * Liste des avis avec contrôles (retour, recherche).
 */
public class ReviewsPanel2 extends d.b.x.y implements d.b.x.k1.b_2 {

    private Dilemma reviewData;
    /**
     * Indexed by rating.note.l() in buildReviewEntry, so notes must be 0 to 5: note 3 picks
     * "Satisfait" with image "3.png", while 6 or a negative note throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] ratingLabels = new String[]{"Mécontent", "Pas mal", "Acceptable", "Satisfait", "Parfait", "J'adore"};
    private d.b.x.q reviewList;
    private d.b.x.h0 previousContent;
    private d.b.x.h0 titleBar;
    private d.b.x.m searchButton;
    private d.b.x.m backButton;
    d.b.x.c1 searchField;
    /**
     * Taken when the panel is created, so the back action uses what d.b.x.t.e0().P() returned
     * then, not at click time.
     */
    d.b.x.y homeForm = d.b.x.t.e0().P();
    private ServerApi presenter = new ServerApi();

    public ReviewsPanel2(Dilemma reviewData) {
        User user = (User) d.b.m.w.g().i("wuser_infos");
        this.reviewData = reviewData;

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        titleBar = new d.b.x.h0("QR PUB " + reviewData.title.c());
        titleBar.m6("TbTitle");
        toolbar.ea(titleBar);

        searchButton = toolbar.z9("", '\ue8b6', CommentRefreshListener.create(this));
        d.b.x.p1.g titleStyle = y2().g("CTitle");
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);

        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);

        Z8(this);
        t2().z0(16777215);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // Called before buildReviewList so the rows come from reviewData.ratings as they stand
        // after this call.
        presenter.loadPubRatings(reviewData);
        R6("Center", buildReviewList());

        d.b.x.p1.g rootStyle = L9().l1();
        rootStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rootStyle.j1(toolbar.a2() + 10);
    }

    private d.b.x.q buildReviewList() {
        d.b.x.q list = new d.b.x.q(d.b.x.n1.b_2.s());
        // With no ratings a single placeholder label is added; it gets no "rating" entry, which is
        // why the match branch of filterReviews skips its loop when ratings is empty.
        if (reviewData.ratings.size() > 0) {
            for (RatingRecord rating : reviewData.ratings) {
                list.Q6(buildReviewEntry(rating));
            }
        } else {
            d.b.x.a1 empty = new d.b.x.a1("\n\n\n\n\nAucun avis enregistré ");
            empty.U7(15);
            empty.m6("profilTP");
            empty.Q7(false);
            empty.x5(false);
            list.Q6(empty);
        }
        list.N8(true);
        list.Y5(false);
        // filterReviews walks this field, so it relies on buildReviewList having run; the
        // constructor always calls it.
        reviewList = list;
        return list;
    }

    private d.b.x.q buildReviewEntry(RatingRecord rating) {
        d.b.f.k nameLabel = new d.b.f.k();
        nameLabel.m6("Label");
        nameLabel.e9(rating.pseudo.c());
        nameLabel.i9("ItemListSpanTitle");
        nameLabel.f9(rating.dateRating.c() + ", " + rating.timeRating.c());
        nameLabel.j9("DteEntry");
        nameLabel.r(rating.getAvatar());

        d.b.x.a1 commentLabel = new d.b.x.a1(rating.comment.c());
        rating.comment.a(EventListenerB.create(commentLabel, rating));
        commentLabel.Q7(false);
        commentLabel.x5(false);
        commentLabel.T7(500);
        commentLabel.R7(true);
        commentLabel.Y5(false);
        commentLabel.m6("CommentEntry");
        commentLabel.l1().k1((byte) 0);
        commentLabel.l1().f1(20);
        commentLabel.l1().d1(15);

        d.b.x.h0 noteBadge = new d.b.x.h0(ratingLabels[rating.note.l()], MainScreen.theme.o(rating.note.l() + ".png"));
        noteBadge.r7(2);
        noteBadge.m6("PinkLabel");

        d.b.x.q entryRow = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, noteBadge, nameLabel), commentLabel));
        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        entryRow.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = entryRow.l1();
        d.b.x.p1.f borderLayout = d.b.x.p1.f.J0();
        borderLayout.W0(0);
        borderLayout.X0(0);
        borderLayout.V0(border);
        entryStyle.H0(borderLayout);
        entryStyle.z0(16239432);
        entryStyle.F0(255);
        // The key "rating" must match the one filterReviews passes to r1 before casting the result
        // to RatingRecord.
        entryRow.S4("rating", rating);
        return entryRow;
    }

    // Met à jour le texte affiché quand le commentaire change.
    static void onCommentChanged(d.b.x.a1 commentLabel, RatingRecord rating, d.b.t.i event) {
        // Reads the current value from rating.comment instead of from the event, so the label
        // matches the record whatever the event carries.
        commentLabel.u(rating.comment.c());
    }

    static void onSearchAction(ReviewsPanel2 panel, d.b.x.k1.a_2 event) {
        panel.toggleSearch();
    }

    static void onSearchTextChanged(ReviewsPanel2 panel, int type, int index) {
        // type and index are ignored; searchField is assigned only in toggleSearch, so a call
        // before the first opening would dereference a null field.
        panel.filterReviews(panel.searchField.a());
    }

    @Override
    public void H(d.b.x.k1.a_2 a_) {
        a_.b();
        if (a_.f() == backButton) {
            homeForm.sb();
        }
    }

    // Masque les avis dont le pseudo, la date et le commentaire ne contiennent pas la recherche.
    protected void filterReviews(String query) {
        // A null query makes every row visible again, placeholder included, using the same
        // B5(false) and p6(true) pair the match branch gives to rows it keeps.
        if (query == null) {
            for (d.b.x.n row : reviewList) {
                row.B5(false);
                row.p6(true);
            }
        } else {
            String lower = query.toLowerCase();
            if (reviewData.ratings.size() > 0) {
                for (d.b.x.n row : reviewList) {
                    RatingRecord rating = (RatingRecord) row.r1("rating");
                    // A row is hidden only when none of pseudo, date and comment contains the
                    // query, compared in lower case; timeRating is not searched. Example: "Ana"
                    // becomes "ana", so a pseudo "Anaïs" keeps the row, and an empty query hides
                    // nothing since indexOf("") is 0.
                    boolean hidden = rating.pseudo.c().toLowerCase().indexOf(lower) < 0
                            && rating.dateRating.c().toLowerCase().indexOf(lower) < 0
                            && rating.comment.c().toLowerCase().indexOf(lower) < 0;
                    row.B5(hidden);
                    row.p6(!hidden);
                }
                reviewList.b7(200);
            }
        }
    }

    void toggleSearch() {
        // Branches on the type of ia().P9(): a d.b.x.h0 is saved in previousContent and replaced
        // by a new searchField; anything else counts as the open search, so all rows are shown
        // again and previousContent is put back.
        if (ia().P9() instanceof d.b.x.h0) {
            previousContent = (d.b.x.h0) ia().P9();
            // Each opening makes a new field with a new PickerListener, so nothing typed earlier
            // carries over to the next search.
            searchField = new d.b.x.c1("", "Rechercher un joueur");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);
            ia().ea(searchField);
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(searchButton), '\ue5c9');
            searchField.N6(PickerListener.createPickerListener(this));
            x8();
            searchField.w();
        } else {
            filterReviews(null);
            // previousContent must have been set by an earlier opening; the two branches are meant
            // to alternate, and the glyph on searchButton is set back to the one the opening
            // replaced.
            ia().ea(previousContent);
            d.b.x.x.v0(ia().M9(searchButton), '\ue8b6');
            x8();
        }
    }
}
