/*
 * Builds a review panel for one Caisse and its store QR code: a header with the store name, a
 * picture carrying name, category and subcategory, an entry for the QR code, a thank-you text and,
 * when qrCodeStore.currentGames is non-empty, one entry per CouponItem. The ok button works in two
 * stages that share the submitted flag and one RatingRecord: the first click appends six emoji
 * choices and a comment area, the second fills the record and sends it through submitter.
 * showReviewDialog builds the panel and then stores the dialog value that the close and submit
 * handlers pass back to previous.nb.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.CashRegister;
import app.profile.CouponItem;
import app.profile.RatingRecord;
import app.profile.StoreQrCode;
import app.profile.User;
import app.store.ServerApi;

public class ReviewPanel extends d.b.x.y{
    
    /**
     * Null until showReviewDialog assigns it right after construction; the close and submit
     * handlers read it only when clicked, so they depend on that assignment having happened.
     */
    d.b.x.j1.h dialog;
    ServerApi submitter = new ServerApi();
    /**
     * Read once per panel from the value d.b.m.w.g().i returns for "wuser_infos", cast to User;
     * the submit branch takes its reference as the rating's user.
     */
    User userInfo = (User) d.b.m.w.g().i("wuser_infos");
    /**
     * Glyph in colour 0xF7CB48 from the fontello font; addStoreEntry places it beside the gift
     * count, so the constructor creates it before calling addStoreEntry.
     */
    private d.b.x.x iconGlyph;
    /**
     * False until the first click on ok has added the rating form; from then on every click on ok
     * takes the submit branch instead.
     */
    boolean submitted;
    
    private ReviewPanel(d.b.x.y previous, Caisse caisse, CashRegister cashRegister, StoreQrCode qrCodeStore) {
        super(new d.b.x.n1.a_2());
        
        // One font instance serves both the star glyph and the close icon below.
        d.b.x.w font = d.b.x.w.E("fontello", "fontello.ttf");
        int fs = d.b.x.t.e0().s(11);
        this.iconGlyph = d.b.x.x.i0("\uE82D", font, 0xF7CB48, (int)fs, (int)fs);
        
        d.b.x.f close = new d.b.x.f("", "Title");
        int iconSize = d.b.x.t.e0().s(4);
        close.r(d.b.x.x.i0("\uE85C", font, 0xffffff, iconSize, iconSize));
        // The close action calls previous.sb() and then previous.nb with the dialog saved by
        // showReviewDialog; the submit branch repeats these two calls.
        close.y7(e -> {
            previous.sb();
            previous.nb(this.dialog);
        });
        this.R6("North", d.b.x.n1.a_2.o(new d.b.x.h0(caisse.name.c(), "Title"), null, close));
        
        d.b.x.f ok = new d.b.x.f("Evaluez le service!", "ReviewButton");
        this.R6("South", ok);
        
        d.b.x.q container = new d.b.x.q(d.b.x.n1.b_2.s());
       
        d.b.x.h0 title = new d.b.x.h0(caisse.name.c());
        d.b.x.h0 cat = new d.b.x.h0(caisse.category.c());
        d.b.x.h0 scat = new d.b.x.h0(caisse.subCategory.c());
        title.m6("CTfTitle");
        cat.m6("CatName");
        scat.m6("CatName");
        
        title.l1().i0(4);
        cat.l1().i0(4);
        scat.l1().i0(4);
        
        // The k0 override caps the size from super: it passes Math.min(size.a(), pref) to size.c,
        // so with a() at 500 and s(38) at 300, c receives 300.
        d.b.f.m background = new d.b.f.m(caisse.getImage()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 size = super.k0();
                int pref = d.b.x.t.e0().s(38);
                size.c(Math.min(size.a(), pref));
                return size;
            }
        };
        background.z7((byte) 33);
        
        // Name, category and subcategory are stacked and laid over the store picture, forming the
        // first child of container.
        d.b.x.n overlay = d.b.x.n1.b_2.n(title, cat, scat);
        overlay.m6("BlueOverlay");
        d.b.x.n cnt = d.b.x.n1.e_2.u(background, d.b.x.n1.a_2.o(overlay, null, null));
        cnt.m6("ScanTopCnt");
        background.m6("CatBgCnt");
        
        container.Q6(cnt);

        // Added right after the header, so the QR code entry is always the second child of
        // container.
        addStoreEntry(container, qrCodeStore, caisse);

        d.b.x.a1 thxMsg = new d.b.x.a1(caisse.name.c() +" vous remercie de votre fidélité !!", 1, 80);
        thxMsg.Q7(false);
        thxMsg.x5(false);
        thxMsg.R7(true);
        thxMsg.T7(255);
        thxMsg.Y5(false);
        thxMsg.m6("ThxTitle");
        container.Q6(thxMsg);

        d.b.x.a1 lotMsg = new d.b.x.a1("Pour avoir scanné le code QR, vous participez au tirage au sort sur le lot suivant: ", 1, 80);
        lotMsg.Q7(false);
        lotMsg.x5(false);
        lotMsg.R7(true);
        lotMsg.T7(220);
        lotMsg.Y5(false);
        lotMsg.m6("ThxTitle");
        
        // The draw text and lot entries appear only when at least one game exists; with two or
        // more the plural wording replaces the singular text set at construction, with exactly one
        // that text stays.
        if(qrCodeStore.currentGames.size() > 0) {
            if(qrCodeStore.currentGames.size() > 1) {
                lotMsg.u("Pour avoir scanné le code QR, vous participez au tirage au sort sur les lots suivants: ");
            }
             
            container.Q6(lotMsg);
            
            for(CouponItem item : qrCodeStore.currentGames) {
                // Each CouponItem gets its own entry, appended in list order after the draw text.
                addItemEntry(container, item, qrCodeStore.reference.c(), qrCodeStore.design.c());
            }
        }
        
        // Created outside the click handler so that the form stage adds this instance and the
        // submit stage reads the comment typed into it.
        d.b.x.a1 desc = new d.b.x.a1();
        desc.m6("TxArea");
        
        // One record per panel: the emoji handlers set its note and the submit branch fills the
        // rest; a non-null user marks it as already sent.
        RatingRecord rating = new RatingRecord();
        // The first click shows the rating form, the next one submits the rating.
        ok.y7(e -> {
            if (this.submitted) {
                // A rating already sent from this panel (its user is set) is not sent again.
                if (rating.user.c() != null) {
                    return;
                }
                // User, cash desk, store, QR profile and comment are all copied in at submit time,
                // so the comment is the text present at that click.
                rating.user.k(this.userInfo.reference.c());
                rating.cashDesk.k(cashRegister.reference.c());
                rating.store.k(caisse.reference.c());
                rating.profile.k(qrCodeStore.reference.c());
                rating.comment.k(desc.a());
                // The record is sent even with an empty comment; in that case the handler returns
                // without the two previous calls, while a non-empty comment triggers the same
                // calls as the close button.
                this.submitter.registerStoreRating(rating);
                if (desc.a().isEmpty()) {
                    return;
                }
                previous.sb();
                previous.nb(this.dialog);
                return;
            }
            // Every existing child's E2 value is raised by container's D2 before f7(400, 255) and
            // n8 run; c7(300) follows only after the new children are added.
            for (d.b.x.n cmp : container) {
                cmp.r6(cmp.E2() + container.D2());
            }
            container.f7(400, 255);
            container.n8();
            
            // All six emoji buttons share ratingGroup, and button i maps to note i, from 0 for
            // Mécontent up to 5 for J'adore.
            d.b.x.g ratingGroup = new d.b.x.g();
            d.b.x.r0[] emojis = new d.b.x.r0[6];
            d.b.x.n1.c_2 emojiLayout = new d.b.x.n1.c_2(4);
            emojiLayout.x(4);
            d.b.x.q emojiRow = new d.b.x.q(emojiLayout);
            
            emojis[0] = d.b.x.r0.a8(MainScreen.theme.o("0.png"), ratingGroup);
            emojis[0].m6("EmjBtn");
            emojis[0].u("Mécontent");
            emojis[0].r7(2);
            emojis[0].G(MainScreen.theme.o("0_ok.png"));
            emojiRow.Q6(emojis[0]);
            
            emojis[1] = d.b.x.r0.a8(MainScreen.theme.o("1.png"), ratingGroup);
            emojis[1].m6("EmjBtn");
            emojis[1].u("Pas mal");
            emojis[1].r7(2);
            emojis[1].G(MainScreen.theme.o("1_ok.png"));
            emojiRow.Q6(emojis[1]);
            // Button 1 gets g8(true) while note is set to 1 at the same time, so a rating sent
            // without any emoji click carries note 1.
            emojis[1].g8(true);
            rating.note.k(1);
            
            emojis[2] = d.b.x.r0.a8(MainScreen.theme.o("2.png"), ratingGroup);
            emojis[2].m6("EmjBtn");
            emojis[2].u("Acceptable");
            emojis[2].r7(2);
            emojis[2].G(MainScreen.theme.o("2_ok.png"));
            emojiRow.Q6(emojis[2]);
            
            emojis[3] = d.b.x.r0.a8(MainScreen.theme.o("3.png"), ratingGroup);
            emojis[3].m6("EmjBtn");
            emojis[3].u("Satisfait");
            emojis[3].r7(2);
            emojis[3].G(MainScreen.theme.o("3_ok.png"));
            emojiRow.Q6(emojis[3]);
            
            emojis[4] = d.b.x.r0.a8(MainScreen.theme.o("4.png"), ratingGroup);
            emojis[4].m6("EmjBtn");
            emojis[4].u("Parfait");
            emojis[4].r7(2);
            emojis[4].G(MainScreen.theme.o("4_ok.png"));
            emojiRow.Q6(emojis[4]);
            
            emojis[5] = d.b.x.r0.a8(MainScreen.theme.o("5.png"), ratingGroup);
            emojis[5].m6("EmjBtn");
            emojis[5].u("J'adore");
            emojis[5].r7(2);
            emojis[5].G(MainScreen.theme.o("5_ok.png"));
            emojiRow.Q6(emojis[5]);
            
            // Each handler overwrites note, so the last emoji clicked before submitting is the
            // value sent.
            emojis[0].y7(evt -> rating.note.k(0));
            emojis[1].y7(evt -> rating.note.k(1));
            emojis[2].y7(evt -> rating.note.k(2));
            emojis[3].y7(evt -> rating.note.k(3));
            emojis[4].y7(evt -> rating.note.k(4));
            emojis[5].y7(evt -> rating.note.k(5));
            
            // The comment area is configured only now, inside the first-stage branch, although
            // desc itself exists from construction.
            desc.U7(3);
            desc.T7(500);
            desc.R7(true);
            desc.Y5(false);
            desc.S7("Rédigez un commentaire...");
            desc.f7().m6("SignInHint");
            d.b.x.x0 commentBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
            d.b.x.p1.g commentStyle = desc.l1();
            d.b.x.p1.f commentBg = d.b.x.p1.f.J0();
            commentBg.W0(0);
            commentBg.X0(0);
            commentBg.V0(commentBorder);
            commentStyle.H0(commentBg);
            commentStyle.z0(0xF3F3F3);
            commentStyle.F0(255);
            
            d.b.x.a1 improveMsg = new d.b.x.a1(caisse.name.c()
                    + " améliore ses services grâce au retour d'expérience de ses clients!", 1, 80);
            improveMsg.Q7(false);
            improveMsg.x5(false);
            improveMsg.R7(true);
            improveMsg.T7(255);
            improveMsg.Y5(false);
            improveMsg.m6("ThxTitle");
            
            d.b.x.a1 rateMsg = new d.b.x.a1("Veuillez exprimer votre appréciation de notre service.", 1, 80);
            rateMsg.Q7(false);
            rateMsg.x5(false);
            rateMsg.R7(true);
            rateMsg.T7(120);
            rateMsg.Y5(false);
            rateMsg.m6("ThxTitle");
            
            d.b.x.a1 commentMsg = new d.b.x.a1("Ajoutez un commentaire", 1, 80);
            commentMsg.Q7(false);
            commentMsg.x5(false);
            commentMsg.R7(true);
            commentMsg.m6("ThxTitle");
            
            // Appended after everything already in container, so the rating form always follows
            // the store entry, thank-you text and any lot entries.
            container.S6(improveMsg, rateMsg, emojiRow, new d.b.x.h0(" ", "ThxTitle"), commentMsg, desc);
            container.c7(300);
            // Set only after the form is complete, so the next click on ok, now labelled
            // Soumettre, runs the submit branch.
            this.submitted = true;
            ok.u("Soumettre");
        });

        d.b.x.q mc = new d.b.x.q(d.b.x.n1.b_2.s());
        container.m6("ScanDialogTop");
        // The scrolling content is wrapped once and placed in the Center of the panel, between the
        // title bar and the ok button.
        d.b.x.q dialog = d.b.x.n1.b_2.n(container);
        dialog.N8(true);
        dialog.Y5(false);
        
        this.R6("Center", dialog);
    }
    
    /**
     * Builds one lot entry: title, description and a "Du … au" price range, the item's image on
     * the West side and a 0x31aaff background, then appends it to cont. Lambdas registered on
     * title, minPrice, maxPrice and photo rewrite the matching label from the item each time they
     * run.
     */
    private void addItemEntry(d.b.x.q cont, CouponItem item, String serialNumber, String designation) {
        d.b.x.a1 description = new d.b.x.a1(item.description.c(), 1, 80);
        description.Q7(false);
        description.x5(false);
        description.R7(true);
        description.T7(500);
        description.Y5(false);
        description.m6("ItemListBody");
        d.b.x.x0 tl = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        
        d.b.x.a1 spanTitle = new d.b.x.a1(item.title.c(), 1, 80);
        spanTitle.Q7(false);
        spanTitle.x5(false);
        spanTitle.R7(true);
        spanTitle.T7(225);
        spanTitle.Y5(false);
        spanTitle.m6("ItemListSpanTitle");
        spanTitle.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        spanTitle.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        spanTitle.l1().f1(0);
        spanTitle.l1().f1(0);
        spanTitle.l1().i0(1);
        // spanTitle is rebuilt from item.title.c() each time this lambda runs, so the label
        // follows later title values.
        item.title.a(evt -> spanTitle.u(item.title.c()));
        
        d.b.x.h0 in = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 to = new d.b.x.h0("au", "ItemPriceRange");
        d.b.x.h0 min = new d.b.x.h0(item.minPrice.c(), "ItemPriceRange");
        item.minPrice.a(evt -> min.u(item.minPrice.c()));
        d.b.x.h0 max = new d.b.x.h0(item.maxPrice.c(), "ItemPriceRange");
        item.maxPrice.a(evt -> max.u(item.maxPrice.c()));
        
        d.b.x.n priceRange = d.b.x.n1.c_2.p(in, min, to, max);
        priceRange.m6("ItemRange");
        
        d.b.x.n n = d.b.x.n1.b_2.n(spanTitle, description, priceRange);
        d.b.x.q menuContainer = d.b.x.n1.a_2.m(n);
           
        // createIcon runs before getImage so the first icon shown matches the item's current state.
        // The photo listener repeats that order on every change.
        item.createIcon();
        d.b.x.h0 lab = new d.b.x.h0(item.getImage());
        item.photo.a(evt -> {
            lab.y0();
            item.createIcon();
            lab.r(item.getImage());
        });
        menuContainer.R6("West", lab);
        
        menuContainer.m6("ScanItemListEntry");
        d.b.x.p1.g s = menuContainer.l1();
        d.b.x.p1.f bg = d.b.x.p1.f.J0();
        bg.W0(0);
        bg.X0(0);
        bg.V0(tl);
        s.H0(bg);
        s.z0(0x31aaff);
        s.F0(255);
        // The entry carries the CouponItem under key "lot", matching the "store_qr" key used for
        // the QR code entry.
        menuContainer.S4("lot", item);
        cont.Q6(menuContainer);
    }
    
    /**
     * Builds the QR code entry: design as title, comment as body, an "Achat de … à …" range with
     * the caisse currency, and on the East side the star glyph over the gift count. Each text has
     * a lambda that rewrites it from the QR code's value each time it runs.
     */
    private void addStoreEntry(d.b.x.q cont, StoreQrCode qrCodeStore, Caisse caisse) {
        d.b.x.a1 description = new d.b.x.a1(qrCodeStore.comment.c(), 1, 80);
        qrCodeStore.comment.a(evt -> description.u(qrCodeStore.comment.c()));
        description.Q7(false);
        description.x5(false);
        description.R7(true);
        description.T7(500);
        description.Y5(false);
        description.m6("ItemListBody");
        
        d.b.x.x0 tl = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        
        d.b.x.h0 spanTitle = new d.b.x.h0(qrCodeStore.design.c(), "ItemListTitle");
        qrCodeStore.design.a(evt -> spanTitle.u(qrCodeStore.design.c()));
        
        d.b.x.h0 in = new d.b.x.h0("Achat de", "ItemPriceRange");
        d.b.x.h0 to = new d.b.x.h0("à", "ItemPriceRange");
        // Currency and count are joined by one space, so currency "EUR" with minCount 10 shows
        // "EUR 10"; the lambda rebuilds the same format.
        d.b.x.h0 min = new d.b.x.h0(caisse.currency.c() +" "+ String.valueOf(qrCodeStore.minCount.c()), "ItemPriceRange");
        qrCodeStore.minCount.a(evt -> min.u(caisse.currency.c() +" "+ String.valueOf(qrCodeStore.minCount.c())));
        d.b.x.h0 max = new d.b.x.h0(caisse.currency.c() +" "+ String.valueOf(qrCodeStore.maxCount.c()), "ItemPriceRange");
        qrCodeStore.maxCount.a(evt -> max.u(caisse.currency.c() +" "+ String.valueOf(qrCodeStore.maxCount.c())));
        
        d.b.x.n priceRange = d.b.x.n1.c_2.p(in, min, to, max);
        priceRange.m6("ItemRange");
        
        d.b.x.n n = d.b.x.n1.b_2.n(spanTitle, description, priceRange);
        d.b.x.q menuContainer = d.b.x.n1.a_2.m(n);
        
        d.b.x.h0 lab = new d.b.x.h0(iconGlyph);
        // Shown as decimal text, so nbGift 3 gives "3".
        d.b.x.h0 text = new d.b.x.h0(""+String.valueOf(qrCodeStore.nbGift.c()), "GiftBadge");
        qrCodeStore.nbGift.a(evt -> text.u(""+String.valueOf(qrCodeStore.nbGift.c())));
        menuContainer.R6("East", d.b.x.n1.e_2.u(lab, d.b.x.n1.c_2.r(text)));
        
        menuContainer.m6("ScanItemListEntry");
        d.b.x.p1.g s = menuContainer.l1();
        d.b.x.p1.f bg = d.b.x.p1.f.J0();
        bg.W0(0);
        bg.X0(0);
        bg.V0(tl);
        s.H0(bg);
        s.z0(0x31aaff);
        s.F0(255);
        menuContainer.S4("store_qr", qrCodeStore);
        cont.Q6(menuContainer);
    }
    
    /**
     * Entry point: builds the panel with the value of d.b.x.t.e0().P() as previous, then the
     * handlers' dialog, then its background, and calls qb on the new panel only after the three nb
     * calls.
     */
    public static void showReviewDialog(Caisse caisse, CashRegister cashRegister, StoreQrCode qrCodeStore) {
        d.b.x.y setupSecondUI = d.b.x.t.e0().P();
        
        ReviewPanel setupSecondUI1 = new ReviewPanel(setupSecondUI, caisse, cashRegister, qrCodeStore);
        // Assigned before qb runs, so the close and submit handlers never see a null dialog once
        // the panel is shown.
        setupSecondUI1.dialog = setupSecondUI.ka();
        
        // screenShot is sized from setupSecondUI's D2 and A1, painted by g4 with setupSecondUI,
        // then covered over its whole area with Y(150) and e0(0) applied.
        d.b.x.b0 screenShot = d.b.x.b0.g(setupSecondUI.D2(), setupSecondUI.A1());
        d.b.x.z screenShotG = screenShot.y();
        setupSecondUI.g4(screenShotG, true);
        screenShotG.Y(150);
        screenShotG.e0(0);
        screenShotG.y(0, 0, screenShot.I(), screenShot.z());

        // The result of J(screenShot, 10) replaces screenShot and becomes the panel's z2() B0
        // value with x0((byte) 33), the same byte given to the store picture's z7.
        screenShot = d.b.x.t.e0().J(screenShot, 10);
        setupSecondUI1.z2().B0(screenShot);
        setupSecondUI1.z2().x0((byte) 33);

        setupSecondUI1.nb(d.b.x.j1.d_2.x(0x1, true, 200));
        setupSecondUI.nb(d.b.x.j1.d_2.l());
        setupSecondUI.nb(d.b.x.j1.d_2.j(0x1, false, 200));
        setupSecondUI1.qb();
    }
    
}
