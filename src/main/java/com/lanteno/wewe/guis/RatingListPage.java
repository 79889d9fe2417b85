/*
 * Shows the ratings of one Media. It asks the ServerApi to load them, lists each RatingRecord as a
 * styled entry, and, when there is at least one, puts a badge for the overall score at the top.
 * ratingsPanel is set by buildRatingList and later walked by filterRatings, which hides entries
 * whose pseudo, date and comment all miss the query. toggleSearch swaps the toolbar title for a
 * search field and back, keeping the title in savedTitleLabel; the field it creates is what
 * access$2900 reads on each text change.
 */
package com.lanteno.wewe.guis;

import app.profile.Media;
import app.profile.RatingRecord;
import app.profile.User;
import app.store.ServerApi;

public class RatingListPage extends d.b.x.y implements d.b.x.k1.b_2 {

    private ServerApi reviewController = new ServerApi();
    /**
     * Indexed directly by score and note, so valid values are 0 to 5; e.g. note 3 gives Satisfait,
     * and 6 or more would throw ArrayIndexOutOfBoundsException.
     */
    private String[] ratingLabels = {
            "Mécontent", "Pas mal", "Acceptable",
            "Satisfait", "Parfait", "J'adore"
    };
    private Media reviewSummary;

    private d.b.x.q ratingsPanel;
    private d.b.x.h0 titleLabel;
    private d.b.x.h0 savedTitleLabel;
    private d.b.x.m searchButton;
    private d.b.x.m backButton;
    d.b.x.c1 searchField;
    d.b.x.y listContentPanel = d.b.x.t.e0().P();

    public RatingListPage(Media offerModel) {
        User userInfos = (User) d.b.m.w.g().i("wuser_infos");

        reviewSummary = offerModel;

        d.b.x.e1 appToolbar = new d.b.x.e1(true);
        lb(appToolbar);
        appToolbar.m6("barre_menu");
        appToolbar.l1().F0(255);
        appToolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0("QR PUB " + reviewSummary.design.c());
        titleLabel.m6("TbTitle");
        appToolbar.ea(titleLabel);
        searchButton = appToolbar.z9("", '\ue8b6', HeaderActionListener.create(this));

        d.b.x.p1.g smallFontStyle = y2().g("CTitle");
        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSpacing = d.b.x.t.e0().s(4.0F);
        d.b.x.x backArrowIcon =
                d.b.x.x.i0("\ue862", fontelloFont, 0xffffff, iconSpacing, iconSpacing);

        smallFontStyle.N0(0);
        d.b.x.x.l0('\ue5d2', smallFontStyle, 4.0F);

        backButton = new d.b.x.m((String) null, backArrowIcon);
        appToolbar.p9(backButton);

        Wa(backButton);
        Z8(this);

        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);


        // Called before buildRatingList and the summary check, because both read
        // reviewSummary.reviews; offerModel and reviewSummary are the same object.
        reviewController.loadPubMediaRatings(offerModel);

        R6("Center", buildRatingList());

        d.b.x.p1.g topContainerStyle = L9().l1();
        topContainerStyle.k1(
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0
        );
        topContainerStyle.j1(appToolbar.a2() + 10);

        // The summary badge is added only when reviews exist, e.g. score 4 shows Parfait with the
        // image 4_ok.png.
        if (reviewSummary.reviews.size() > 0) {
            d.b.x.h0 reviewLabel = new d.b.x.h0(
                    ratingLabels[offerModel.score.l()],
                    MainScreen.theme.o(offerModel.score.l() + "_ok.png")
            );
            reviewLabel.r7(2);
            reviewLabel.m6("PinkLabel");
            reviewLabel.l1().N0(0xf7cb48);
            d.b.x.n reviewLabelCnt = d.b.x.n1.a_2.m(reviewLabel);
            reviewLabelCnt.m6("RoundBlueLabel");

            d.b.x.h0 globalRateTitle = new d.b.x.h0("Appréciation globale", "GlobalBadge");
            d.b.x.p1.g globalRateStyle = globalRateTitle.l1();

            globalRateStyle.k1(
                    (byte) 0,
                    (byte) 0,
                    (byte) 0,
                    (byte) 0
            );
            globalRateStyle.d1(reviewLabelCnt.a2() + 10);

            d.b.x.n reviewContainer = d.b.x.n1.e_2.u(reviewLabelCnt);
            reviewContainer.m6("SignInField");

            R6("North", reviewContainer);
        }
    }

    private d.b.x.q buildRatingList() {
        d.b.x.q ratingsList = new d.b.x.q(d.b.x.n1.b_2.s());


        // With no reviews a single text placeholder is added instead. It carries no rating
        // property, which is why filterRatings checks the review count before casting.
        if (reviewSummary.reviews.size() > 0) {
            for (RatingRecord review : reviewSummary.reviews) {
                d.b.x.q item = buildRatingEntry(review);
                ratingsList.Q6(item);
            }
        } else {

            d.b.x.a1 noRatingLabel =
                    new d.b.x.a1("\n\n\n\n\nAucun woweur n'a encore donné son avis");
            noRatingLabel.U7(15);
            noRatingLabel.m6("profilTP");
            noRatingLabel.Q7(false);
            noRatingLabel.x5(false);
            ratingsList.Q6(noRatingLabel);
        }

        ratingsList.N8(true);
        ratingsList.Y5(false);
        // Kept so that filterRatings can walk the same entries later.
        ratingsPanel = ratingsList;

        return ratingsList;
    }

    private d.b.x.q buildRatingEntry(RatingRecord ratingRecord) {
        d.b.f.k itemPanel = new d.b.f.k();
        itemPanel.m6("Label");
        itemPanel.e9(ratingRecord.pseudo.c());
        itemPanel.i9("ItemListSpanTitle");
        // Date and time are joined as date, comma, space, time.
        itemPanel.f9(ratingRecord.dateRating.c() + ", " + ratingRecord.timeRating.c());
        itemPanel.j9("DteEntry");
        itemPanel.r(ratingRecord.getAvatar());

        d.b.x.a1 reviewText = new d.b.x.a1(ratingRecord.comment.c());
        // ValueListener2 gets the same text area and record that access$2300 takes.
        ratingRecord.comment.a(ValueListener2.of(reviewText, ratingRecord));
        reviewText.Q7(false);
        reviewText.x5(false);
        reviewText.T7(500);
        reviewText.R7(true);
        reviewText.Y5(false);
        reviewText.m6("CommentEntry");
        reviewText.l1().k1((byte) 0);
        reviewText.l1().f1(20);
        reviewText.l1().d1(15);

        // Same lookup as the summary badge, but keyed by note and using the image without the _ok
        // suffix, e.g. note 0 gives Mécontent with 0.png.
        d.b.x.h0 ratingBadge = new d.b.x.h0(
                ratingLabels[ratingRecord.note.l()],
                MainScreen.theme.o(ratingRecord.note.l() + ".png")
        );
        ratingBadge.r7(2);
        ratingBadge.m6("PinkLabel");

        d.b.x.n content = d.b.x.n1.b_2.n(
                d.b.x.n1.a_2.r(null, ratingBadge, itemPanel),
                reviewText
        );
        d.b.x.q ratingEntry = d.b.x.n1.a_2.m(content);

        d.b.x.x0 sketchedBorder = new d.b.x.x0(2f, 2, 0, 1f);

        ratingEntry.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = ratingEntry.l1();
        d.b.x.p1.f borderStyle = d.b.x.p1.f.J0();

        borderStyle.W0(0);
        borderStyle.X0(0);
        borderStyle.V0(sketchedBorder);
        entryStyle.H0(borderStyle);
        entryStyle.z0(0xf7cb48);
        entryStyle.F0(255);

        // The record is stored under the key rating so filterRatings can read it back from each
        // entry.
        ratingEntry.S4("rating", ratingRecord);

        return ratingEntry;
    }

    // Keeps the comment text in sync with the model.
    static void access$2300(d.b.x.a1 reviewText, RatingRecord ratingRecord, d.b.t.i evt) {
        // Copies the comment text currently on the model into the area, rather than anything
        // carried by the event.
        reviewText.u(ratingRecord.comment.c());
    }

    static void access$2800(RatingListPage page, d.b.x.k1.a_2 evt) {
        page.toggleSearch();
    }

    // Re-filters the list whenever the search text changes.
    static void access$2900(RatingListPage page, int type, int index) {
        // type and index are ignored, and the whole current field text is the query. searchField
        // must therefore exist, and toggleSearch creates it before attaching the listener.
        page.filterRatings(page.searchField.a());
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();

        if (evt.f() == backButton) {
            listContentPanel.sb();
        }
    }

    protected void filterRatings(String queryInput) {
        boolean hideItem;

        // A null query shows every entry, the placeholder included; toggleSearch uses this when
        // closing the search.
        if (queryInput == null) {
            for (d.b.x.n ratingE : ratingsPanel) {
                ratingE.B5(false);
                ratingE.p6(true);
            }
        } else {

            // Both sides are lowercased, so matching ignores case: the query Ma matches the pseudo
            // marie. An empty query matches every entry because indexOf of an empty string is 0.
            queryInput = queryInput.toLowerCase();

            if (reviewSummary.reviews.size() > 0) {
                for (d.b.x.n ratingE : ratingsPanel) {
                    RatingRecord ratingRecord = (RatingRecord) ratingE.r1("rating");

                    // An entry is hidden only when none of pseudo, dateRating and comment contains
                    // the query; timeRating is not searched.
                    hideItem =
                            ratingRecord.pseudo.c().toLowerCase().indexOf(queryInput) < 0 &&
                                    ratingRecord.dateRating.c().toLowerCase().indexOf(queryInput) < 0 &&
                                    ratingRecord.comment.c().toLowerCase().indexOf(queryInput) < 0;
                    ratingE.B5(hideItem);
                    ratingE.p6(!hideItem);
                }

                // Called once after the loop rather than once per entry.
                ratingsPanel.b7(200);
            }
        }
    }

    void toggleSearch() {
        // A label in the title slot means search is closed, so this branch opens it; otherwise the
        // field is showing and the else branch restores the saved label.
        if (ia().P9() instanceof d.b.x.h0) {
            savedTitleLabel = (d.b.x.h0) ia().P9();
            // A new field is made each time search opens, so earlier text is not kept.
            searchField = new d.b.x.c1("", "Rechercher un joueur");

            searchField.f7().m6("Title");
            searchField.m6("Title");

            searchField.l1().i0(1);
            ia().ea(searchField);
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(searchButton), '\ue5c9');

            searchField.N6(SizeChangeListener2.create(this));

            x8();
            searchField.w();

        } else {
            // Resetting before the title is restored makes every hidden entry visible again.
            filterRatings(null);
            ia().ea(savedTitleLabel);
            d.b.x.x.v0(ia().M9(searchButton), '\ue8b6');

            x8();
        }
    }
}
