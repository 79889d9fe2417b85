/*
 * Shows a review form laid over the current form. Its rows, top to bottom, are a venue banner, the
 * media QR row, a thanks message, the product row and one row per current game, with a review
 * button below. show builds it, saves the parent's container in rootContainer and gives it a
 * background drawn from the parent. The button's listener drives onReviewButton. Its first click
 * adds six emoji choices and a comment area, and a later click sends one RatingRecord through
 * ServerApi. The static update* and rate* methods take the objects bound into listeners and
 * refresh a label or set the note.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;
import app.profile.Dilemma;
import app.profile.ProductCategory;
import app.profile.RatingRecord;
import app.profile.User;
import app.store.ServerApi;

public class ReviewForm extends d.b.x.y {

    /**
     * Sends the finished rating through registerManufRating in the second phase of onReviewButton.
     */
    ServerApi feedbackModel;
    /**
     * Stays null until show assigns it after construction. goBack and a submit with a non-empty
     * comment both pass it to parent.nb.
     */
    d.b.x.j1.h rootContainer;
    /**
     * Read once from the value stored under "wuser_infos". Its reference becomes the rating's user
     * on submit.
     */
    User userInfos;
    /**
     * False until the first review-button click has added the rating controls. onReviewButton sets
     * it to true as its last step, and nothing resets it.
     */
    boolean submitted;
    /**
     * Assigned in the constructor before addMediaQrRow runs, because that row's gift box is built
     * from it.
     */
    private d.b.x.x giftIcon;

    /**
     * Private, so instances come from show, which also sets rootContainer. Rows go into
     * dialogPanel in call order: banner, media QR row, thanks text, product row, then the games
     * title and one row per CouponItem.
     */
    private ReviewForm(final d.b.x.y parent, User venue, ProductCategory pcat, ArtDraft product, Dilemma dilemma) {
        super(new d.b.x.n1.a_2());
        feedbackModel = new ServerApi();
        userInfos = (User) d.b.m.w.g().i("wuser_infos");
        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(11);
        giftIcon = d.b.x.x.i0("\ue82d", fontello, 0xf7cb48, iconSize, iconSize);
        d.b.x.f titleBtn = new d.b.x.f("", "Title");
        int rs = d.b.x.t.e0().s(4);
        titleBtn.r(d.b.x.x.i0("\ue85c", fontello, 0xffffff, rs, rs));
        // The header button's listener gets both this form and parent, the same pair goBack takes.
        titleBtn.y7(TabActionListener.create(this,parent));
        R6("North", d.b.x.n1.a_2.o(new d.b.x.h0(pcat.design.c(), "Title"), null, titleBtn));
        d.b.x.f reviewBroadcastBtn = new d.b.x.f("Evaluez nos produits/services!", "ReviewButton");
        R6("South", reviewBroadcastBtn);
        d.b.x.q dialogPanel = new d.b.x.q(d.b.x.n1.b_2.s());
        
            d.b.x.h0 lblimgTitle = new d.b.x.h0(pcat.getImage());
            lblimgTitle.m6("CatName");
            lblimgTitle.l1().i0(4);
            d.b.x.h0 lblcatTitle = new d.b.x.h0(pcat.design.c());
            lblcatTitle.m6("CTfTitle");
            lblcatTitle.l1().i0(4);
            d.b.f.m banner = new d.b.f.m(venue.getCover()) {
                @Override
				protected d.b.x.l1.b_2 k0() {
					// Takes the size from super.k0() and caps its a() value at s(38). If a() gives
					// 500 and s(38) gives 300, c receives 300; if a() gives 200, it stays 200.
					d.b.x.l1.b_2 dim = super.k0();
	                dim.c(Math.min(dim.a(), d.b.x.t.e0().s(38)));
	                return dim;
				}
            };
            banner.z7((byte) 33);
            d.b.x.n overlay = d.b.x.n1.b_2.n(lblimgTitle,lblcatTitle);
            overlay.m6("BlueOverlay");
            d.b.x.n banTop = d.b.x.n1.e_2.u(banner, d.b.x.n1.a_2.o(overlay, null, null));
            banTop.m6("ScanTopCnt");
            banner.m6("CatBgCnt");
            dialogPanel.Q6(banTop);
            
        addMediaQrRow(dialogPanel, dilemma, venue, product);
        // The category and product names are read once here, so this text does not follow later
        // changes to design or name.
        d.b.x.a1 titleAd = new d.b.x.a1(pcat.design.c() + " vous remercie de votre intérêt envers les produits/services " + product.name.c() + " !!", 1, 80);
        titleAd.Q7(false);
        titleAd.x5(false);
        titleAd.R7(true);
        titleAd.T7(500);
        titleAd.Y5(false);
        titleAd.m6("ThxTitle");
        dialogPanel.Q6(titleAd);
        addProductRow(dialogPanel, product);
        d.b.x.a1 titleAw = new d.b.x.a1("Pour avoir scanné le code QR, vous participez au tirage au sort sur le lot suivant: ", 1, 80);
        titleAw.Q7(false);
        titleAw.x5(false);
        titleAw.R7(true);
        titleAw.T7(500);
        titleAw.Y5(false);
        titleAw.m6("ThxTitle");
        // With no current games, neither the games title nor any item rows are added. One game
        // keeps the singular text, and two or more (e.g. 3) swap in the plural wording before the
        // title is added.
        if (product.currentGames.size() > 0) {
            if (product.currentGames.size() > 1) {
                titleAw.u("Pour avoir scanné le code QR, vous participez au tirage au sort sur les lots suivants: ");
            }
            dialogPanel.Q6(titleAw);
            for (CouponItem item : product.currentGames) {
                addItemRow(dialogPanel, item);
            }
        }
        d.b.x.a1 txArea = new d.b.x.a1();
        txArea.m6("TxArea");

        
        // One fresh RatingRecord is shared by every click of this button, so both phases of
        // onReviewButton and its once-only guard work on the same record. txArea and dialogPanel
        // are handed over too, so the second phase can read the comment typed after the first.
        reviewBroadcastBtn.y7(SubLikeCountListener.create(this,
                new RatingRecord(), dilemma, txArea, parent, dialogPanel, pcat, reviewBroadcastBtn));
        d.b.x.q dialogModal = new d.b.x.q(d.b.x.n1.b_2.s());
        dialogPanel.m6("ScanDialogTop");
        d.b.x.q dimCnt = d.b.x.n1.b_2.n(dialogPanel);
        dimCnt.N8(true);
        dimCnt.Y5(false);
        R6("Center", dimCnt);
    }

    /**
     * Builds one row per CouponItem: title, description and a price line beside the item's image,
     * tagged with key "lot". The title, both prices and the photo each get a listener built from
     * the label that shows them and the item. This is the same (label, item) pair that the
     * updateCoupon* methods take.
     */
    private void addItemRow(d.b.x.q dialogContent, CouponItem im) {
        d.b.x.a1 bodyTxt = new d.b.x.a1(im.description.c(), 1, 80);
        bodyTxt.Q7(false);
        bodyTxt.x5(false);
        bodyTxt.R7(true);
        bodyTxt.T7(500);
        bodyTxt.Y5(false);
        bodyTxt.m6("ItemListBody");

        d.b.x.x0 bord = new d.b.x.x0(2f, 2, 0, 1);
        
        d.b.x.a1 titleLbl = new d.b.x.a1(im.title.c(), 1, 80);
        titleLbl.Q7(false);
        titleLbl.x5(false);
        titleLbl.R7(true);
        titleLbl.T7(220);
        titleLbl.Y5(false);
        titleLbl.m6("ItemListSpanTitle");
        titleLbl.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        titleLbl.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        titleLbl.l1().f1(0);
        titleLbl.l1().f1(0);
        titleLbl.l1().i0(1);
        im.title.a(TextFieldListener2.create(titleLbl,im));
        
        d.b.x.h0 fromLbl = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 toLbl = new d.b.x.h0("au", "ItemPriceRange");
        d.b.x.h0 minPriceLbl = new d.b.x.h0(im.minPrice.c(), "ItemPriceRange");
        im.minPrice.a(ManufacturerPubCallback.create(minPriceLbl,im));
        d.b.x.h0 maxPriceLbl = new d.b.x.h0(im.maxPrice.c(), "ItemPriceRange");
        im.maxPrice.a(ItemEventCallback.create(maxPriceLbl,im));
        // Labels are passed in reading order, so a min of "10" and a max of "50" read as "Du 10 au
        // 50".
        d.b.x.n priceRangeBox = d.b.x.n1.c_2.p(fromLbl, minPriceLbl, toLbl, maxPriceLbl);
        priceRangeBox.m6("ItemRange");
        d.b.x.n titleBox = d.b.x.n1.b_2.n(titleLbl, bodyTxt, priceRangeBox);
        
        d.b.x.q westImage = d.b.x.n1.a_2.m(titleBox);
        // createIcon() runs before getImage(), in the same order updateCouponIcon uses.
        im.createIcon();
        d.b.x.h0 imgLbl = new d.b.x.h0(im.getImage());
        im.photo.a(TitleRefreshListener2.create(imgLbl,im));
        westImage.R6("West", imgLbl);
        westImage.m6("ScanItemListEntry");
        d.b.x.p1.g westImageStyle = westImage.l1();
        d.b.x.p1.f westImageStyleConstraint = d.b.x.p1.f.J0();
        westImageStyleConstraint.W0(0);
        westImageStyleConstraint.X0(0);
        westImageStyleConstraint.V0(bord);
        westImageStyle.H0(westImageStyleConstraint);
        westImageStyle.z0(0x31aaff);
        westImageStyle.F0(255);
        westImage.S4("lot", im);
        dialogContent.Q6(westImage);
    }

    /**
     * Adds the media QR row. Its gift badge shows product.gameCount as text, e.g. a count of 3 is
     * shown as "3".
     */
    private void addMediaQrRow(d.b.x.q dialogContent, Dilemma dl, User venue, ArtDraft product) {
        d.b.x.a1 bodyTxt = new d.b.x.a1(dl.description.c(), 1, 80);
        dl.description.a(DeleteListener.create(bodyTxt,dl));
        bodyTxt.Q7(false);
        bodyTxt.x5(false);
        bodyTxt.R7(true);
        bodyTxt.T7(500);
        bodyTxt.Y5(false);
        bodyTxt.m6("ItemListBody");

        d.b.x.x0 bord = new d.b.x.x0(2f, 2, 0, 1);
        
        // Only the title and description get listeners here. The price labels and the gift badge
        // keep the values read when the row is built.
        d.b.x.h0 titleLbl = new d.b.x.h0(dl.title.c(), "ItemListTitle");
        dl.title.a(TagEventBinder.create(titleLbl,dl));
        d.b.x.h0 fromLbl = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 toLbl = new d.b.x.h0("au", "ItemPriceRange");
        d.b.x.h0 minPriceLbl = new d.b.x.h0(dl.minPrice.c(), "ItemPriceRange");
        d.b.x.h0 maxPriceLbl = new d.b.x.h0(dl.maxPrice.c(), "ItemPriceRange");
        d.b.x.n priceRangeBox = d.b.x.n1.c_2.p(fromLbl, minPriceLbl, toLbl, maxPriceLbl);
        priceRangeBox.m6("ItemRange");
        d.b.x.n titleBox = d.b.x.n1.b_2.n(titleLbl, bodyTxt, priceRangeBox);
        d.b.x.q westImage = d.b.x.n1.a_2.m(titleBox);
        d.b.x.n giftRightBox = 
                d.b.x.n1.e_2.u(
                    new d.b.x.h0(giftIcon), 
                    d.b.x.n1.c_2.r(new d.b.x.h0(String.valueOf(product.gameCount.c()), "GiftBadge"))
                );
        westImage.R6("East", giftRightBox);
        westImage.m6("ScanItemListEntry");
        d.b.x.p1.g westImageStyle = westImage.l1();
        d.b.x.p1.f westImageStyleConstraint = d.b.x.p1.f.J0();
        westImageStyleConstraint.W0(0);
        westImageStyleConstraint.X0(0);
        westImageStyleConstraint.V0(bord);
        westImageStyle.H0(westImageStyleConstraint);
        westImageStyle.z0(0x31aaff);
        westImageStyle.F0(255);
        // Tagged with key "mediaqr" and the Dilemma, as the other rows use "lot" and "product".
        westImage.S4("mediaqr", dl);
        dialogContent.Q6(westImage);
    }

    /**
     * Each update method re-reads the current value from its bound object and ignores the property
     * argument, so any change event refreshes the label to the latest value.
     */
    static void updateCouponTitle(d.b.x.a1 titleLbl, CouponItem item, d.b.t.i property) {
        titleLbl.u(item.title.c());
    }

    static void updateCouponPriceMin(d.b.x.h0 minPriceLbl, CouponItem item, d.b.t.i property) {
        minPriceLbl.u(item.minPrice.c());
    }

    static void updateCouponPriceMax(d.b.x.h0 maxPriceLbl, CouponItem item, d.b.t.i property) {
        maxPriceLbl.u(item.maxPrice.c());
    }

    static void updateCouponIcon(d.b.x.h0 imgLbl, CouponItem item, d.b.t.i property) {
        // y0 runs on the label before the icon is rebuilt and set again through r.
        imgLbl.y0();
        item.createIcon();
        imgLbl.r(item.getImage());
    }

    static void updateDilemmaText(d.b.x.a1 bodyTxt, Dilemma dl, d.b.t.i property) {
        bodyTxt.u(dl.description.c());
    }

    static void updateDilemmaTitle(d.b.x.h0 titleLbl, Dilemma dl, d.b.t.i property) {
        titleLbl.u(dl.title.c());
    }

    /**
     * Calls sb on parent, then passes the container that show saved to parent.nb. The event is not
     * used.
     */
    static void goBack(ReviewForm form, d.b.x.y parent, d.b.x.k1.a_2 evt) {
        parent.sb();
        parent.nb(form.rootContainer);
    }

    /**
     * Button handler with two phases, chosen by form.submitted. The first click adds the rating
     * controls. The next click sends the rating, once.
     */
    static void onReviewButton(ReviewForm form, RatingRecord rating, Dilemma dilemma, d.b.x.a1 txArea,
            d.b.x.y parent, d.b.x.q dialogPanel, ProductCategory pcat, d.b.x.f reviewBtn, d.b.x.k1.a_2 evt) {
        // once the rating panel has been shown, a click sends the rating
        if (form.submitted) {
            // The rating is sent once, also when the comment is empty: a rating already sent from
            // this form (its user is set) is not sent again by a later click.
            if (rating.user.c() != null) {
                return;
            }
            // user is set before registerManufRating runs, so if that call throws, the guard above
            // still makes later clicks return without sending.
            rating.user.k(form.userInfos.reference.c());
            rating.profile.k(dilemma.reference.c());
            // The comment is whatever txArea holds at this click, possibly empty, and the rating
            // is sent either way.
            rating.comment.k(txArea.a());
            form.feedbackModel.registerManufRating(rating);
            // With an empty comment, the form stays up after sending. Only a non-empty comment
            // runs the same sb and nb steps as goBack.
            if (txArea.a().isEmpty()) {
                return;
            }
            parent.sb();
            parent.nb(form.rootContainer);
            return;
        }
        // First phase: every child of dialogPanel gets r6 with its E2() plus dialogPanel's D2().
        // This happens before the panel's f7(400, 255) and n8 calls and before the new controls
        // are appended.
        for (d.b.x.n cmp : dialogPanel) {
            cmp.r6(cmp.E2() + dialogPanel.D2());
        }
        dialogPanel.f7(400, 255);
        dialogPanel.n8();
        d.b.x.g group = new d.b.x.g();
        // Six emoji buttons share group. Indexes 0 to 5 follow the labels from "Mécontent" to
        // "J'adore", and each button gets its own image plus a second "_ok" image.
        d.b.x.r0[] rs = new d.b.x.r0[6];
        d.b.x.n1.c_2 flow = new d.b.x.n1.c_2(4);
        flow.x(4);
        d.b.x.q emojiCnt = new d.b.x.q(flow);
        rs[0] = d.b.x.r0.a8(MainScreen.theme.o("0.png"), group);
        rs[0].m6("EmjBtn");
        rs[0].u("M\u00e9content");
        rs[0].r7(2);
        rs[0].G(MainScreen.theme.o("0_ok.png"));
        emojiCnt.Q6(rs[0]);
        rs[1] = d.b.x.r0.a8(MainScreen.theme.o("1.png"), group);
        rs[1].m6("EmjBtn");
        rs[1].u("Pas mal");
        rs[1].r7(2);
        rs[1].G(MainScreen.theme.o("1_ok.png"));
        emojiCnt.Q6(rs[1]);
        // rs[1] gets g8(true), and the note is set to 1 at the same step. A submit with no emoji
        // tap therefore sends note 1, the value rateNotBad also sets.
        rs[1].g8(true);
        rating.note.k(1);
        rs[2] = d.b.x.r0.a8(MainScreen.theme.o("2.png"), group);
        rs[2].m6("EmjBtn");
        rs[2].u("Acceptable");
        rs[2].r7(2);
        rs[2].G(MainScreen.theme.o("2_ok.png"));
        emojiCnt.Q6(rs[2]);
        rs[3] = d.b.x.r0.a8(MainScreen.theme.o("3.png"), group);
        rs[3].m6("EmjBtn");
        rs[3].u("Satisfait");
        rs[3].r7(2);
        rs[3].G(MainScreen.theme.o("3_ok.png"));
        emojiCnt.Q6(rs[3]);
        rs[4] = d.b.x.r0.a8(MainScreen.theme.o("4.png"), group);
        rs[4].m6("EmjBtn");
        rs[4].u("Parfait");
        rs[4].r7(2);
        rs[4].G(MainScreen.theme.o("4_ok.png"));
        emojiCnt.Q6(rs[4]);
        rs[5] = d.b.x.r0.a8(MainScreen.theme.o("5.png"), group);
        rs[5].m6("EmjBtn");
        rs[5].u("J'adore");
        rs[5].r7(2);
        rs[5].G(MainScreen.theme.o("5_ok.png"));
        emojiCnt.Q6(rs[5]);
        // Each button gets its own listener built from the shared rating. The rate* methods below
        // set the note from 0 to 5 in the same order as the labels.
        rs[0].y7(TmActionListener.create(rating));
        rs[1].y7(DataRefreshListener.create(rating));
        rs[2].y7(ReviewFormActionBridge.create(rating));
        rs[3].y7(ProfileClickListener.create(rating));
        rs[4].y7(StoreRefreshHandler.create(rating));
        rs[5].y7(ReviewFormEventRelay.create(rating));
        txArea.U7(3);
        txArea.T7(500);
        txArea.R7(true);
        txArea.Y5(false);
        txArea.S7("R\u00e9digez un commentaire...");
        txArea.f7().m6("SignInHint");
        d.b.x.x0 bord = new d.b.x.x0(2f, 2, 0, 1);
        d.b.x.p1.g txAreaStyle = txArea.l1();
        d.b.x.p1.f txAreaBorder = d.b.x.p1.f.J0();
        txAreaBorder.W0(0);
        txAreaBorder.X0(0);
        txAreaBorder.V0(bord);
        txAreaStyle.H0(txAreaBorder);
        txAreaStyle.z0(0xf3f3f3);
        txAreaStyle.F0(255);
        d.b.x.a1 listenTitle = new d.b.x.a1(pcat.design.c()
                + " est tr\u00e8s \u00e0 l'\u00e9coute des besoins de ses clients, et veut leur apporter un service personnalis\u00e9!",
                1, 80);
        listenTitle.Q7(false);
        listenTitle.x5(false);
        listenTitle.R7(true);
        listenTitle.T7(255);
        listenTitle.Y5(false);
        listenTitle.m6("ThxTitle");
        d.b.x.a1 rateTitle = new d.b.x.a1("Veuillez exprimez votre appr\u00e9ciation de nos services et produits.", 1, 80);
        rateTitle.Q7(false);
        rateTitle.x5(false);
        rateTitle.R7(true);
        rateTitle.T7(120);
        rateTitle.Y5(false);
        rateTitle.m6("ThxTitle");
        d.b.x.a1 commentTitle = new d.b.x.a1("Ajoutez un commentaire", 1, 80);
        commentTitle.Q7(false);
        commentTitle.x5(false);
        commentTitle.R7(true);
        commentTitle.m6("ThxTitle");
        // All the new controls are appended in one call after the existing rows, in this order.
        dialogPanel.S6(listenTitle, rateTitle, emojiCnt, new d.b.x.h0(" ", "ThxTitle"), commentTitle, txArea);
        dialogPanel.c7(300);
        // Set only after the controls are in place, so the next click takes the submit branch. The
        // button text changes to "Soumettre" to match.
        form.submitted = true;
        reviewBtn.u("Soumettre");
    }

    /**
     * Each rate* method overwrites note with a fixed value, from 0 here to 5 in rateLove, and
     * ignores the event. The last one called before submit decides the note sent.
     */
    static void rateDisappointed(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(0);
    }

    static void rateNotBad(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(1);
    }

    static void rateAcceptable(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(2);
    }

    static void rateSatisfied(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(3);
    }

    static void ratePerfect(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(4);
    }

    static void rateLove(RatingRecord rating, d.b.x.k1.a_2 evt) {
        rating.note.k(5);
    }

    public static void show(User venue, ProductCategory pcat, ArtDraft product, Dilemma dl) {
        d.b.x.y parentForm = d.b.x.t.e0().P();
        ReviewForm form = new ReviewForm(parentForm, venue, pcat, product, dl);
        form.rootContainer = parentForm.ka();
        d.b.x.b0 bgImage = d.b.x.b0.g(
            parentForm.D2(),
            parentForm.A1()
        );
        d.b.x.z painter = bgImage.y();
        parentForm.g4(painter, true);
        painter.Y(150);
        painter.e0(0);
        painter.y(0, 0, bgImage.I(), bgImage.z());
        bgImage = d.b.x.t.e0().J(bgImage, 10f);
        form.z2().B0(bgImage);
        form.z2().x0((byte) 33);
        
        // nb is called once on the form and twice on the parent before qb. The form's call and the
        // parent's second call both use 200, with opposite boolean arguments.
        form.nb(d.b.x.j1.d_2.x(1, true, 200));
        parentForm.nb(d.b.x.j1.d_2.l());
        parentForm.nb(d.b.x.j1.d_2.j(1, false, 200));
        form.qb();
    }

    /**
     * Builds the product row: name, description and formattedPrice beside the product image,
     * tagged with key "product". Unlike the other rows it attaches no listeners, so it shows the
     * values read at build time.
     */
    public void addProductRow(d.b.x.q dialogContent, ArtDraft im) {
        d.b.x.a1 bodyTxt = new d.b.x.a1(im.description.c(), 1, 80);
        bodyTxt.Q7(false);
        bodyTxt.x5(false);
        bodyTxt.R7(true);
        bodyTxt.T7(500);
        bodyTxt.Y5(false);
        bodyTxt.m6("ItemListBody");

        d.b.x.x0 bord = new d.b.x.x0(2f, 2, 0, 1);
        
        d.b.x.a1 titleLbl = new d.b.x.a1(im.name.c());
        titleLbl.Q7(false);
        titleLbl.x5(false);
        titleLbl.R7(true);
        titleLbl.m6("ItemListTitle");
        titleLbl.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        titleLbl.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        titleLbl.l1().f1(0);
        titleLbl.l1().f1(0);
        titleLbl.l1().i0(1);
        d.b.x.h0 minPriceLbl = new d.b.x.h0(im.formattedPrice(), "ItemPriceRange");
        d.b.x.n titleBox = d.b.x.n1.b_2.n(titleLbl, bodyTxt, minPriceLbl);
        
        d.b.x.q westImage = d.b.x.n1.a_2.m(titleBox);
        im.createIcon();
        d.b.x.h0 imgLbl = new d.b.x.h0(im.getImage());
        // For any unit other than "pc", the image label also gets quantity and unit as text:
        // quantity 2 and unit "kg" give "2 kg". Because equals is called on the literal, a null
        // unit takes this branch too.
        if (!"pc".equals(im.unit.c())) {
            imgLbl.u(im.quantity.c() + " " + im.unit.c());
            imgLbl.r7(2);
        }
        
        westImage.R6("West", imgLbl);
        westImage.m6("ScanItemListEntry");
        d.b.x.p1.g westImageStyle = westImage.l1();
        d.b.x.p1.f westImageStyleConstraint = d.b.x.p1.f.J0();
        westImageStyleConstraint.W0(0);
        westImageStyleConstraint.X0(0);
        westImageStyleConstraint.V0(bord);
        westImageStyle.H0(westImageStyleConstraint);
        // Same border and style steps as the other rows, but with 0xf7cb48, the color also used
        // for the gift icon, instead of 0x31aaff.
        westImageStyle.z0(0xf7cb48);
        westImageStyle.F0(255);
        westImage.S4("product", im);
        dialogContent.Q6(westImage);
    }

}
