/*
 * Shows the reviews for one product, loaded once while the screen is built. The constructor calls
 * fetchReviews, which posts productRef as "ref_art" to get_reviews.php, then takes the list under
 * "root" from the parsed reply. Each map in that list becomes a CardRecord and then a card with a
 * date row, name and locality labels, a five-star rating, the comment and a separator line. A
 * missing reply, a missing "root" or an empty list yields a single message label instead. H
 * handles the back command.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.records.CardRecord;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener: the constructor passes this to Z8, and H reacts only to the back
 * button.
 */
public class ProductReviewsScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    d.b.x.y previousForm;

    private d.b.x.m backButton;

    private int unit;

    /**
     * Only used as the "ref_art" value sent by fetchReviews.
     */
    private String productRef;

    /**
     * Null when the reply was missing or had no "root"; otherwise it holds the review maps the
     * cards are built from.
     */
    private List<Map<String, Object>> reviews;

    private d.b.x.h0 titleLabel;
    private d.b.x.q reviewList;
    /**
     * Static, so all instances share it; each constructor resets it to zero and adds one per card
     * it builds.
     */
    private static int reviewCount;

    public ProductReviewsScreen(MainScreen previousForm, String productRef, String title) {
        // Taken before qb() is called, so it holds what P() returned before that call.
        this.previousForm = d.b.x.t.e0().P();
        qb();
        reviewCount = 0;
        User userInfo = (User) d.b.m.w.g().i("wuser_infos");
        this.productRef = productRef;
        final d.b.x.e1 barScreen = new d.b.x.e1(true);
        lb(barScreen);
        barScreen.m6("barre_menu");
        barScreen.l1().F0(255);
        barScreen.l1().z0(16777215);

        this.titleLabel = new d.b.x.h0(title);
        this.titleLabel.m6("FormTitle");
        barScreen.ea(this.titleLabel);
        this.unit = d.b.x.t.e0().s(3.0f);
        final d.b.x.b0 turnOrient = d.b.x.b0.h(3 * this.unit, 4 * this.unit, 0);
        d.b.x.v.s0(turnOrient, false);

        final d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");

        // Star icons use the s(3f) size and the back icon uses s(4f). The three star shapes are
        // built once and reused on every card.
        final int iconStorySize = d.b.x.t.e0().s(4f);
        final int iconSize = d.b.x.t.e0().s(3f);

        final d.b.x.x star = d.b.x.x.i0("\ue855", iconFont, 0xF7CB48, iconSize, iconSize);
        final d.b.x.x blankStar = d.b.x.x.i0("\ue807", iconFont, 0xF7CB48, iconSize, iconSize);
        final d.b.x.x half_star = d.b.x.x.i0("\uf123", iconFont, 0xF7CB48, iconSize, iconSize);
        final d.b.x.x storeIcon = d.b.x.x.i0("\ue862", iconFont, 0, iconStorySize, iconStorySize);

        final d.b.x.p1.g barTitle = y2().g("Title");
        barTitle.N0(0);
        final char icon = '\ue5d2';
        final float size = 4f;
        d.b.x.x.l0(icon, barTitle, size);

        // H compares event sources against this instance, so it is the same object given to p9 and
        // Wa.
        this.backButton = new d.b.x.m((String) null, storeIcon);
        final d.b.x.m orient = this.backButton;
        barScreen.p9(orient);
        this.Wa(orient);
        this.Z8(this);
        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte) 0);

        this.l1().F0(255);
        this.l1().z0(16777215);
        this.H8(new d.b.x.n1.a_2());

        // Cards go into reviewList, which is wrapped by b_2.n into scrollList; only the wrapper is
        // placed at "Center".
        this.reviewList = new d.b.x.q(new d.b.x.n1.b_2(2));
        final d.b.x.q scrollList = d.b.x.n1.b_2.n(this.reviewList);
        scrollList.N8(true);
        scrollList.Y5(false);
        scrollList.m6("principal");
        final d.b.x.p1.g listStyle = scrollList.l1();
        listStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        final int margin = barScreen.a2();
        listStyle.j1(margin + 10);
        this.R6("Center", scrollList);

        // fetchReviews returns null when nothing was parsed. Calling get on that null throws the
        // NullPointerException caught just below, which leaves reviews null.
        final Map<String, Object> storeData = this.fetchReviews();
        try {
            this.reviews = (List<Map<String, Object>>) storeData.get("root");
        } catch (final NullPointerException ne) {
            this.reviews = null;
        }
        // A null list and an empty list both produce the single message label.
        if (this.reviews == null || this.reviews.size() == 0) {
            final d.b.x.a1 lblEmptyList = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun avis sur le produit.");
            lblEmptyList.U7(15);
            lblEmptyList.m6("profilTP");
            lblEmptyList.Q7(false);
            lblEmptyList.x5(false);
            this.reviewList.Q6(lblEmptyList);
        } else {
            for (final Map<String, Object> current : this.reviews) {
                // Each field is looked up by its JSON key and cast to String, so those values must
                // arrive as strings; an absent key passes null.
                final CardRecord revItem = new CardRecord((String) current.get("reference"), (String) current.get("refusr"), (String) current.get("first_name"), (String) current.get("last_name"),
                        (String) current.get("pseudo"), (String) current.get("phone"), (String) current.get("mail"), (String) current.get("sexe"),(String) current.get("art"), (String) current.get("dte"), (String) current.get("hour"),
                        (String) current.get("localite"), (String) current.get("residence"), (String) current.get("note"), (String) current.get("avis"));
                final d.b.x.f starText = new d.b.x.f("");

                // A note n gives n/2 full stars, one half star if n is odd, then blank stars up to
                // five: "7" gives three full, one half and one blank. A value outside "1" to "10",
                // such as "0", leaves this container empty.
                final d.b.x.q starContainer = new d.b.x.q(new d.b.x.n1.c_2(1));

                // note sur 10 affichée en cinq étoiles, demi-étoiles comprises
                if (revItem.getCvv().equals("1")) {
                    starContainer.U6(new d.b.x.h0(half_star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("2")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("3")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(half_star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("4")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("5")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(half_star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("6")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("7")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(half_star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("8")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(blankStar));
                } else if (revItem.getCvv().equals("9")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(half_star));
                } else if (revItem.getCvv().equals("10")) {
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                    starContainer.U6(new d.b.x.h0(star));
                }

                // Each card stacks four parts in this order: the top row, the stars, the comment
                // and the separator.
                final d.b.x.q finalContainer = new d.b.x.q(new d.b.x.n1.b_2(2));

                // In the top row, dates sit at "East" and the name and locality labels at
                // "Center".
                final d.b.x.q finalContainertop = new d.b.x.q(new d.b.x.n1.a_2());
                final d.b.x.q dteContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
                final d.b.x.q locContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
                final d.b.x.q commentContainer = new d.b.x.q();
                final d.b.x.q starContainerbot = new d.b.x.q();

                // getHolder and getExpiry fill the two labels of the date row.
                final d.b.x.h0 dte = new d.b.x.h0(revItem.getHolder());
                dte.m6("DteEntry");
                final d.b.x.h0 timeHour = new d.b.x.h0(revItem.getExpiry());
                timeHour.m6("DteEntry");

                dteContainer.U6(dte);
                dteContainer.U6(timeHour);

                final d.b.x.a1 userName = new d.b.x.a1(revItem.getNumber());
                userName.Q7(false);
                userName.x5(false);
                userName.T7(120);
                userName.R7(true);
                userName.Y5(false);
                userName.m6("UsrEntry");

                final d.b.x.a1 locality = new d.b.x.a1(revItem.getBrand());
                locality.Q7(false);
                locality.x5(false);
                locality.T7(255);
                locality.R7(true);
                locality.Y5(false);
                locality.m6("LocEntry");

                final d.b.x.a1 comment = new d.b.x.a1(revItem.getToken());
                comment.Q7(false);
                comment.x5(false);
                comment.T7(500);
                comment.R7(true);
                comment.Y5(false);
                comment.m6("CommentEntry");

                commentContainer.U6(comment);
                locContainer.U6(userName);
                locContainer.U6(locality);

                starContainerbot.U6(this.createSeparator());

                finalContainertop.V6("East", dteContainer);
                finalContainertop.V6("Center", locContainer);
                finalContainer.U6(finalContainertop);
                finalContainer.U6(starContainer);
                finalContainer.U6(commentContainer);
                finalContainer.U6(starContainerbot);

                finalContainer.l1().k1((byte) 2);
                finalContainer.l1().B1((byte) 2);
                finalContainer.l1().r1(0, 0, 2, 2);
                finalContainer.l1().a1(1, 1, 1, 1);

                // Each card is wrapped by e_2.u before being added. The count rises once per
                // review, even when its note matched none of the star cases.
                this.reviewList.U6(d.b.x.n1.e_2.u(finalContainer));
                ++this.reviewCount;
            }
        }
        // x8 runs once, after every card or the message label has been added.
        this.x8();
    }

    /**
     * Returns a new label on each call, one per card, holding a fixed run of underscores.
     */
    private d.b.x.h0 createSeparator() {
        final d.b.x.h0 labelComp = new d.b.x.h0("________________________________________________________");
        labelComp.m6("TraitC8");
        labelComp.q7(true);
        return labelComp;
    }

    /**
     * Récupère auprès du serveur les avis sur le produit
     *
     * @return la réponse du serveur, ou null en cas d'échec
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> fetchReviews() {
        // Local subclass of d.b.m.f. G0 parses the reply body into response, e0 reports an error
        // code, f0 reports an exception, and C0 calls q9 on the dialog created in the constructor.
        final class InnerConnectionRequest extends d.b.m.f {
            d.b.f.g connection;
            d.b.x.s dialog;
            public Map<String, Object> response;

            /**
             * Creates its own d.b.f.g and keeps the dialog returned by S6 for C0 to use.
             */
            InnerConnectionRequest(final ProductReviewsScreen this0) {
                this.connection = new d.b.f.g();
                this.dialog = this.connection.S6();
            }

            @Override
            protected void C0() {
                this.dialog.q9();
            }

            @Override
            protected void G0(final InputStream input) throws IOException {
                // The body is read as UTF-8 and parsed by d.b.m.n.s. If this method never runs,
                // response keeps its default value of null.
                this.response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(final int code, final String message) {
                // Code 400 shows a fixed connection message. Any other code shows the code and
                // message joined by ": ", so 500 with "Internal" gives "500: Internal".
                if (code == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION",
                            "Impossible d'établir la connexion avec le serveur.", "Annuler",
                            "Réessayer");
                } else {
                    d.b.x.s.pc("Error", String.valueOf(code) + ": " + message,
                            "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(final Exception err) {
                // The two outcomes of this prompt lead either to F() on the shared e0() instance
                // or to I0() on this same request.
                final boolean result = d.b.x.s.pc("PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter",
                        "Réessayer");
                if (result) {
                    d.b.x.t.e0().F();
                } else {
                    this.I0();
                }
            }
        }
        final InnerConnectionRequest request = new InnerConnectionRequest(this);
        // The URL is MainScreen.phpBaseUrl with "get_reviews.php" appended.
        request.b1(MainScreen.phpBaseUrl + "get_reviews.php");
        request.U0(true);
        request.n("ref_art", this.productRef);
        d.b.m.s.y().t((d.b.m.f) request);
        // Returns whatever G0 stored by the time t returns, or null if nothing was stored.
        return request.response;
    }

    @Override
    public void H(final d.b.x.k1.a_2 event) {
        // event.b() runs for every event, before the source is compared with backButton.
        event.b();
        if (event.f() == this.backButton) {
            this.previousForm.sb();
        }
    }

}
