/*
 * Shows one post with its replies beneath it. The constructor builds a toolbar with a back button
 * and puts aPnlListComments in the centre. It adds the post card through addPostRow, then the
 * empty footer, then, after presenter.loadSubcomments, either a prompt text or one card per
 * Subcomment through addCommentRow. Each card registers listeners on its model's content, counts
 * and like flag, and on date and time when both are set. The static access$ methods hold the
 * refresh and like-toggle steps: they update the model's liked and likeCount values and call the
 * matching ServerApi like or unlike method, while H acts only on the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;
import app.profile.Subcomment;
import app.profile.User;
import app.store.ServerApi;

@SuppressWarnings("serial")
public class PostView extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * Used for loading replies here and, through the view argument, for the like, unlike and
     * likers calls in access$3200, access$3300 and access$3600.
     */
    ServerApi presenter = new ServerApi();
    /**
     * Captured as a field initializer before the constructor body runs; H calls sb on it for the
     * back button.
     */
    d.b.x.y aParent = d.b.x.t.e0().P();
    private d.b.x.h0 lblTitle;
    private d.b.x.m btnBack;
    /**
     * Added between the post card and the replies; nothing is placed in it here.
     */
    private d.b.x.q cwFooter;
    /**
     * Set only when the post has no replies, and null otherwise.
     */
    private d.b.x.a1 txtCmt;
    private d.b.x.q aPnlListComments;

    public PostView(Comment aPub) {

        User userData = (User) d.b.m.w.g().i("wuser_infos");

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);

        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        lblTitle = new d.b.x.h0("WePub");
        lblTitle.m6("TbTitle");
        toolbar.ea(lblTitle);
        d.b.x.p1.g titleStyle = y2().g("CTitle");

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int dim = d.b.x.t.e0().s(4f);
        d.b.x.x btnIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, dim, dim);
        titleStyle.N0(0x000000);
        d.b.x.x.l0('\ue5d2', titleStyle, 4f);

        btnBack = new d.b.x.m(null, btnIcon);
        toolbar.p9(btnBack);
        Wa(btnBack);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        N8(true);
        Y5(false);

        aPnlListComments = new d.b.x.q();
        aPnlListComments.H8(new d.b.x.n1.b_2(2));
        aPnlListComments.N8(true);
        aPnlListComments.Y5(false);
        R6("Center", aPnlListComments);
        d.b.x.p1.g listStyle = aPnlListComments.l1();
        listStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Offset from the toolbar's a2 value; after the rows are added it is set again with 10
        // more, e.g. 100 here and 110 later when a2 returns 100.
        listStyle.j1(toolbar.a2());

        // The post card goes in first, so it stays above the footer and every reply.
        addPostRow(aPnlListComments, aPub);

        cwFooter = new d.b.x.q();
        cwFooter.H8(createLayout());
        aPnlListComments.Q6(cwFooter);

        // Must run before aPub.subcomments is read, since the branch below uses the list as it
        // stands after this call.
        presenter.loadSubcomments(aPub);

        if (aPub.subcomments.size() == 0) {
            txtCmt = new d.b.x.a1("\nAjoutez une réponse.");
            txtCmt.U7(15);
            txtCmt.m6("profilTP");
            txtCmt.Q7(false);
            txtCmt.x5(false);
            aPnlListComments.Q6(txtCmt);
        } else {
            for (Subcomment subcomment : aPub.subcomments) {
                addCommentRow(aPnlListComments, subcomment);
            }
        }

        listStyle = aPnlListComments.l1();

        listStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        listStyle.u1(200);
        listStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        listStyle.j1(toolbar.a2() + 10);

    }

    /**
     * Builds the post card. The author header shows "date, time", followed by the body and text,
     * a heart button, a likers count and a like count. Listeners on aPub keep these labels in
     * step. Counts get one space on each side, e.g. replyCount 7 shows as " 7 ".
     */
    private void addPostRow(d.b.x.q cntContainer, final Comment aPub) {

        // This button shows replyCount, and access$3000 rebuilds the same spaced text from it.
        d.b.x.f aBtnLike = new d.b.x.f(" " + aPub.replyCount.l() + " ");

        aPub.replyCount.a(LabelUpdater.create(aBtnLike, aPub));

        aBtnLike.m6("LikeBtn");
        aBtnLike.l1().N0(0x31aaff);
        d.b.x.f btnHeart = new d.b.x.f(" ");
        btnHeart.m6("LikeBtn");
        btnHeart.l1().N0(0xff0080);
        // The likers button shows likeCount, while btnHeart itself carries no count, only an icon.
        d.b.x.f btnLikers = new d.b.x.f(" " + aPub.likeCount.l() + " ");

        aPub.likeCount.a(LikeCountUpdater.create(btnLikers, aPub));
        btnLikers.m6("LikersBtn");
        btnLikers.l1().N0(0xff0080);
        btnHeart.y7(OwnerActionListener2.create(this, aPub));
        btnLikers.y7(OrientationRefreshListener.create(this, aPub));

        // One recoloured style serves both icons, so liked and not-liked differ only in the
        // character passed.
        d.b.x.p1.g heartStyle = new d.b.x.p1.g(btnHeart.z2());

        heartStyle.N0(0xff0080);
        d.b.x.x iconLiked = d.b.x.x.k0('\ue87d', heartStyle);
        d.b.x.x iconNotLiked = d.b.x.x.k0('\ue87e', heartStyle);
        // Only a liked value of exactly 1 picks the liked icon; 0, 2 or any other value shows the
        // not-liked one, the same rule access$3400 uses.
        if (aPub.liked.l() == 1) {
            btnHeart.r(iconLiked);
        } else {
            btnHeart.r(iconNotLiked);
        }

        aPub.liked.a(VoucherCreateListener.create(aPub, btnHeart, iconLiked, iconNotLiked));
        btnHeart.r7(3);

        d.b.x.x.v0(aBtnLike, '\ue0b7');
        aBtnLike.r7(3);

        d.b.f.k commentEvent = new d.b.f.k(aPub.pseudo.c());

        String userBannerData = new String();
        commentEvent.i9("UsrEntry");

        // The header text and its date and time listeners are set only if both values are
        // non-null when the row is built. If either is null then, later changes to date or time
        // never reach the header.
        if (aPub.date.c() != null && aPub.time.c() != null) {
            userBannerData = aPub.date.c() + ", " + aPub.time.c();
            commentEvent.f9(userBannerData);
            aPub.date.a(FormKeyActionListener.create(commentEvent, aPub));
            aPub.time.a(ProductListener.create(commentEvent, aPub));
            commentEvent.j9("DteEntry");
        }
        // The avatar is set whether or not the date and time were present.
        commentEvent.r(aPub.getAvatar());
        commentEvent.a9("West");
        commentEvent.m6("Label");
        d.b.x.p1.g lblEvent = commentEvent.l1();
        lblEvent.B1((byte) 0);
        lblEvent.r1(20, 0, 0, 0);

        d.b.x.a1 txtDesc = new d.b.x.a1(aPub.content.c());
        aPub.content.a(ItemUpdater.create(txtDesc, aPub));

        txtDesc.Q7(false);
        txtDesc.x5(false);
        txtDesc.T7(500);
        txtDesc.R7(true);
        txtDesc.Y5(false);
        txtDesc.m6("CommentEntry");
        d.b.x.p1.g txtLayout = txtDesc.l1();
        txtLayout.k1((byte) 0);
        txtLayout.f1(20);
        txtLayout.d1(15);

        // The card stacks the header, the text and a label holding a line break.
        d.b.x.n btnComment = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(commentEvent, txtDesc, new d.b.x.h0("\n")));
        d.b.x.x0 roundBorder = new d.b.x.x0(2.0f, 2, 0, 1f);

        btnComment.m6("CommentListEntry");
        d.b.x.p1.g entryStyle = btnComment.l1();
        d.b.x.p1.f entryBorder = d.b.x.p1.f.J0();
        entryBorder.W0(0);
        entryBorder.X0(0);
        entryBorder.P0(12);
        entryBorder.F0(true);
        entryBorder.V0(roundBorder);
        entryStyle.H0(entryBorder);
        entryStyle.z0(0xf7cb48);
        entryStyle.F0(255);

        d.b.x.n actionBar = d.b.x.n1.c_2.p(btnHeart, btnLikers);
        actionBar = d.b.x.n1.a_2.q(actionBar, aBtnLike, (d.b.x.n) null);
        actionBar = d.b.x.n1.a_2.q(actionBar, (d.b.x.n) null, (d.b.x.n) null);

        d.b.x.p1.g actionBarStyle = actionBar.l1();
        actionBarStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        actionBarStyle.j1(actionBar.a2());

        d.b.x.n entryBox = d.b.x.n1.b_2.n(btnComment);
        d.b.x.p1.g entryBoxStyle = entryBox.l1();
        entryBoxStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        entryBoxStyle.u1(10);

        // Reply cards use the same "pubcomment" key, so the key alone does not tell a Comment from
        // a Subcomment.
        btnComment.S4("pubcomment", aPub);
        cntContainer.Q6(d.b.x.n1.e_2.u(entryBox, d.b.x.n1.c_2.n(d.b.x.n1.b_2.n(actionBar))));
    }

    /**
     * Two arguments when S0 returns true, e.g. (2, 1), four otherwise; the result is given to
     * cwFooter.
     */
    private static d.b.x.n1.d_2 createLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(2, 1);
        }
        return new d.b.x.n1.d_2(2, 1, 2, 1);
    }

    /**
     * Same card as addPostRow, for a Subcomment. It has a single heart button labelled with
     * aPub.liked rather than a likers count, and a different UIID and colour. A listener on
     * aPub.liked keeps the icon in step; access$3600 sets the label when it flips the like.
     */
    private void addCommentRow(d.b.x.q cntContainer, final Subcomment aPub) {

        // Here aBtnLike shows likeCount and aBtnDislike shows the liked flag, e.g. " 0 " for a
        // reply the user has not liked.
        d.b.x.f aBtnLike = new d.b.x.f(" " + aPub.likeCount.l() + " ");

        aPub.likeCount.a(MenuEventListener.create(aBtnLike, aPub));

        aBtnLike.m6("LikeBtn");
        aBtnLike.l1().N0(0x31aaff);
        d.b.x.f aBtnDislike = new d.b.x.f(" " + aPub.liked.l() + " ");
        aBtnDislike.m6("LikeBtn");
        aBtnDislike.l1().N0(0xff0080);
        aBtnDislike.y7(SubmitListener.createSubmitListener(this, aPub));

        d.b.x.p1.g heartStyle = new d.b.x.p1.g(aBtnDislike.z2());
        heartStyle.N0(0xff0080);
        d.b.x.x iconLiked = d.b.x.x.k0('\ue87d', heartStyle);
        d.b.x.x iconNotLiked = d.b.x.x.k0('\ue87e', heartStyle);

        // Tested against 0 rather than 1, so a liked value of 2 shows the liked icon here, while
        // access$3600 treats that same value as not liked and sets it to 1.
        if (aPub.liked.l() == 0) {
            aBtnDislike.r(iconNotLiked);
        } else {
            aBtnDislike.r(iconLiked);
        }
        aBtnDislike.r7(3);
        aPub.liked.a(ButtonPairBinder.create(aPub, aBtnDislike, iconLiked, iconNotLiked));

        d.b.x.x.v0(aBtnLike, '\ue0b7');
        aBtnLike.r7(3);

        d.b.f.k commentEvent = new d.b.f.k(aPub.pseudo.c());
        String userBannerData = new String();
        commentEvent.i9("UsrEntry");

        if (aPub.date.c() != null && aPub.time.c() != null) {
            userBannerData = aPub.date.c() + ", " + aPub.time.c();
            commentEvent.f9(userBannerData);
            aPub.date.a(ItemClickHandler2.create(commentEvent, aPub));
            aPub.time.a(ButtonListener2.create(commentEvent, aPub));
            commentEvent.j9("DteEntry");
        }
        commentEvent.r(aPub.getAvatar());

        commentEvent.a9("West");
        commentEvent.m6("Label");

        d.b.x.p1.g lblEvent = commentEvent.l1();
        lblEvent.B1((byte) 0);
        lblEvent.r1(20, 0, 0, 0);

        d.b.x.a1 txtDesc = new d.b.x.a1(aPub.content.c());
        aPub.content.a(SubcommentEntryListener.create(txtDesc, aPub));

        txtDesc.Q7(false);
        txtDesc.x5(false);
        txtDesc.T7(500);
        txtDesc.R7(true);
        txtDesc.Y5(false);
        txtDesc.m6("CommentEntry");
        d.b.x.p1.g txtLayout = txtDesc.l1();
        txtLayout.k1((byte) 0);
        txtLayout.f1(20);
        txtLayout.d1(15);

        d.b.x.n btnComment = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(commentEvent, txtDesc, new d.b.x.h0("\n")));
        d.b.x.x0 roundBorder = new d.b.x.x0(2.0f, 2, 0, 1f);

        btnComment.m6("SubCommentListEntry");
        d.b.x.p1.g entryStyle = btnComment.l1();
        d.b.x.p1.f entryBorder = d.b.x.p1.f.J0();
        entryBorder.W0(0);
        entryBorder.X0(0);
        entryBorder.P0(12);
        entryBorder.a1(true);
        entryBorder.V0(roundBorder);
        entryStyle.H0(entryBorder);
        entryStyle.z0(0x31aaff);
        entryStyle.F0(255);

        // Only the heart button goes in the bar; both further wraps pass no components.
        d.b.x.n actionBar = d.b.x.n1.c_2.p(aBtnDislike);
        actionBar = d.b.x.n1.a_2.q(actionBar, (d.b.x.n) null, (d.b.x.n) null);
        actionBar = d.b.x.n1.a_2.q(actionBar, (d.b.x.n) null, (d.b.x.n) null);

        d.b.x.p1.g actionBarStyle = actionBar.l1();
        actionBarStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        actionBarStyle.j1(actionBar.a2());

        d.b.x.n entryBox = d.b.x.n1.b_2.n(btnComment);
        d.b.x.p1.g entryBoxStyle = entryBox.l1();
        entryBoxStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        entryBoxStyle.u1(10);

        btnComment.S4("pubcomment", aPub);
        cntContainer.Q6(d.b.x.n1.e_2.u(entryBox, d.b.x.n1.c_2.m(d.b.x.n1.b_2.n(actionBar))));
    }

    /**
     * Bound to date changes and rebuilds "date, time". Java concatenation writes a null as
     * "null", e.g. date "12/03" with time null gives "12/03, null".
     */
    static void access$2300(d.b.f.k commentEvent, Comment aPub, d.b.t.i event) {
        commentEvent.f9(aPub.date.c() + ", " + aPub.time.c());
    }

    /**
     * Same text as access$2300, bound to time changes.
     */
    static void access$2800(d.b.f.k commentEvent, Comment aPub, d.b.t.i event) {
        commentEvent.f9(aPub.date.c() + ", " + aPub.time.c());
    }

    /**
     * Copies the post's current content into its text area.
     */
    static void access$2900(d.b.x.a1 txtDesc, Comment aPub, d.b.t.i event) {
        txtDesc.u(aPub.content.c());
    }

    /**
     * Rebuilds the reply count label with the same spacing as at build time, e.g. " 8 ".
     */
    static void access$3000(d.b.x.f aBtnLike, Comment aPub, d.b.t.i event) {
        aBtnLike.u(" " + aPub.replyCount.l() + " ");
    }

    static void access$3100(d.b.x.f btnLikers, Comment aPub, d.b.t.i event) {
        btnLikers.u(" " + aPub.likeCount.l() + " ");
    }

    // Toggles the like state and adjusts the likers count before notifying the server
    static void access$3200(PostView view, Comment aPub, d.b.x.k1.a_2 event) {
        // Worked example: liked 1 and likers 5 become liked 0 and likers 4, then deleteCommentLike
        // runs. Any liked value other than 1 takes the like branch and adds 1.
        if (aPub.liked.l() == 1) {
            aPub.liked.k(0);
            d.b.t.c_2 likers = aPub.likeCount;
            // Read through c and cast to Integer, so likeCount must hold an Integer here;
            // access$3600 reads its count through l instead.
            likers.k(((Integer) likers.c()).intValue() - 1);
            view.presenter.deleteCommentLike(aPub);
        } else {
            aPub.liked.k(1);
            d.b.t.c_2 likers = aPub.likeCount;
            likers.k(((Integer) likers.c()).intValue() + 1);
            view.presenter.addCommentLike(aPub);
        }
    }

    /**
     * Asks the server for the post's likes; nothing on screen is changed here.
     */
    static void access$3300(PostView view, Comment aPub, d.b.x.k1.a_2 event) {
        view.presenter.loadCommentLikes(aPub);
    }

    /**
     * Same rule as the initial icon: only 1 counts as liked.
     */
    static void access$3400(Comment aPub, d.b.x.f btnHeart, d.b.x.x iconLiked, d.b.x.x iconNotLiked, d.b.t.i event) {
        if (aPub.liked.l() == 1) {
            btnHeart.r(iconLiked);
        } else {
            btnHeart.r(iconNotLiked);
        }
    }

    static void access$3500(d.b.x.f aBtnLike, Subcomment aPub, d.b.t.i event) {
        aBtnLike.u(" " + aPub.likeCount.l() + " ");
    }

    /**
     * Toggles the reply's like as access$3200 does for a comment, then shows the new state on the
     * pressed heart.
     */
    static void access$3600(PostView view, Subcomment aPub, d.b.x.k1.a_2 event) {
        // Worked example: liked 0 and likeCount 3 become liked 1 and likeCount 4,
        // addSubcommentLike runs, and the pressed button, cast from the event source, then reads "
        // 1 ", the liked flag rather than the count.
        if (aPub.liked.l() == 1) {
            aPub.liked.k(0);
            aPub.likeCount.k(aPub.likeCount.l() - 1);
            view.presenter.deleteSubcommentLike(aPub);
        } else {
            aPub.liked.k(1);
            aPub.likeCount.k(aPub.likeCount.l() + 1);
            view.presenter.addSubcommentLike(aPub);
        }
        ((d.b.x.f) event.f()).u(" " + aPub.liked.l() + " ");
    }

    /**
     * Reply counterpart of access$2300; access$3800 produces the identical "date, time" text.
     */
    static void access$3700(d.b.f.k commentEvent, Subcomment aPub, d.b.t.i event) {
        commentEvent.f9(aPub.date.c() + ", " + aPub.time.c());
    }

    static void access$3800(d.b.f.k commentEvent, Subcomment aPub, d.b.t.i event) {
        commentEvent.f9(aPub.date.c() + ", " + aPub.time.c());
    }

    /**
     * Copies the reply's current content into its text area.
     */
    static void access$3900(d.b.x.a1 txtDesc, Subcomment aPub, d.b.t.i event) {
        txtDesc.u(aPub.content.c());
    }

    /**
     * After b is called, only a click on btnBack leads anywhere; other sources are ignored.
     */
    @Override
    public void H(final d.b.x.k1.a_2 loEvent) {
        loEvent.b();
        if (loEvent.f() == btnBack) {
            aParent.sb();
        }
    }
}
