/*
 * Builds a screen for one Comment: a header with a title and menuButton, a center list with the
 * comment, bottomPanel and either its replies or a hint, and a south bar with a text area and
 * commentArrow. The constructor fills everything once. After that, listeners bound to Comment and
 * Subcomment properties drive the static update methods, which rewrite a single text or icon
 * instead of rebuilding rows. Like toggles and postReply change the local model first and then
 * call a ServerApi method through presenter. H acts only when the event source is menuButton.
 */
package com.lanteno.wewe.guis;

public class PubCommentPanel extends d.b.x.y implements d.b.x.k1.b_2{
    private d.b.x.h0 titleLabel;
    private d.b.x.m menuButton;
    /**
     * postReply appends new reply rows here; by then the constructor has put the comment block,
     * bottomPanel and the replies or hint in it, in that order, so new rows land after all of
     * them.
     */
    d.b.x.q commentsPanel;
    private d.b.x.q bottomPanel;
    /**
     * Input read by postReply; an empty text makes postReply return at once, and a reply that is
     * sent clears this field.
     */
    d.b.x.a1 commentArea;
    /**
     * Set only when the comment had no subcomments at construction; otherwise it stays null, which
     * postReply checks before calling X4.
     */
    d.b.x.a1 emptyHint;
    
    /**
     * Each panel makes its own ServerApi and every server call in this class goes through it,
     * including loadSubcomments in the constructor, which works because field initializers run
     * before the constructor body.
     */
    app.store.ServerApi presenter = new app.store.ServerApi();
    /**
     * Taken once when the panel is created; H calls sb on it when menuButton is the event source.
     */
    d.b.x.y container = d.b.x.t.e0().P();
    /**
     * Read once, at creation, from the entry under the key wuser_infos and cast to User; postReply
     * takes the new reply's user reference, pseudo and strLogo from it, so it must be non-null by
     * the time a reply is sent.
     */
    app.profile.User userInfos = (app.profile.User) d.b.m.w.g().i("wuser_infos");

    
    /**
     * The build order is fixed: header, center list, comment block, bottomPanel, replies or hint,
     * then the south input bar; changing it changes the order of rows on screen.
     */
    public PubCommentPanel(app.profile.Comment commentaire){
        // Header
        d.b.x.e1 titleAreaContainer = new d.b.x.e1(true);
        lb(titleAreaContainer);
        titleAreaContainer.m6("barre_menu");
        titleAreaContainer.l1().F0(255);
        titleAreaContainer.l1().z0(0x010329);
        titleLabel = new d.b.x.h0("WePub");
        titleLabel.m6("TbTitle");
        titleAreaContainer.ea(titleLabel);
        
        d.b.x.p1.g titleAreaContainerPopupTitleStyle = y2().g("CTitle");
        d.b.x.w ttf = d.b.x.w.E("fontello", "fontello.ttf");
        int fontSize = d.b.x.t.e0().s(4f);
        d.b.x.x fontelloIcon = d.b.x.x.i0("\ue862", ttf, 0xffffff, fontSize, fontSize);
        
        titleAreaContainerPopupTitleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleAreaContainerPopupTitleStyle, 4f);
        
        menuButton = new d.b.x.m(null, fontelloIcon);
        titleAreaContainer.p9(menuButton);
        Wa(menuButton);
        
        // creation components
        // Main posts Container and its sub components
        Z8(this);
        t2().z0(0xffffff);
        this.H8(new d.b.x.n1.a_2());
                    
        this.N8(true);
        this.Y5(false);
        
        // commentsPanel and commentsLayoutContainer name the same object; the rest of the
        // constructor works through the second name.
        commentsPanel = new d.b.x.q();
        
        d.b.x.q commentsLayoutContainer = commentsPanel;
        commentsLayoutContainer.H8(new d.b.x.n1.b_2(2));
        commentsLayoutContainer.N8(true);
        commentsLayoutContainer.Y5(false);

        // add comments panel
        R6("Center", commentsLayoutContainer);
        d.b.x.p1.g commentsLayoutcontainerPopupTitleStyle = commentsLayoutContainer.l1();
        commentsLayoutcontainerPopupTitleStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsLayoutcontainerPopupTitleStyle.j1(titleAreaContainer.a2());
        
        //add comments
        buildCommentBlock(commentsLayoutContainer, commentaire);
        
        // Added right after the comment block and before the reply loop, so bottomPanel sits
        // between the parent comment and its replies.
        bottomPanel = new d.b.x.q();
        bottomPanel.H8(createColumnLayout());
        commentsLayoutContainer.Q6(bottomPanel);
        
        // The empty check and the reply loop below read commentaire.subcomments right after this
        // call returns. The list is read only once here.
        presenter.loadSubcomments(commentaire);
        
        // One of two outcomes: zero subcomments gives a single hint row kept in emptyHint, any
        // other count gives one reply row per subcomment in list order.
        if(commentaire.subcomments.size() == 0){
            // The hint text starts with a newline.
            emptyHint = new d.b.x.a1("\nAjoutez une réponse.");
            emptyHint.U7(15);
            emptyHint.m6("profilTP");
            emptyHint.Q7(false);
            emptyHint.x5(false);
            commentsLayoutContainer.Q6(emptyHint);
        }else{
            for(app.profile.Subcomment soluce : commentaire.subcomments){
                buildReplyBlock(commentsLayoutContainer, soluce);
            }
        }
        
        
        d.b.x.p1.g commentsPopupTitleStyle = commentsLayoutContainer.l1();
        commentsPopupTitleStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsPopupTitleStyle.u1(200);
        commentsPopupTitleStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsPopupTitleStyle.j1(titleAreaContainer.a2() + 10);

        
// Fin commentaire

        commentArea = new d.b.x.a1();
        commentArea.m6("TxArea");
        commentArea.T7(500);
        commentArea.Y5(false);
        commentArea.S7("Ajoutez un commentaire...");
        commentArea.f7().m6("SignInHint");
        commentArea.N7(0);
                // border/style
        d.b.x.x0 commentRoundBorder = new d.b.x.x0(2f, 2, 0, 1.0f);
                // styles
        d.b.x.p1.g commentAreaStyle = commentArea.l1();
        d.b.x.p1.f commentBorder = d.b.x.p1.f.J0();
        commentBorder.W0(0);
        commentBorder.X0(0);
        commentBorder.V0(commentRoundBorder);
        commentAreaStyle.H0(commentBorder);
                //bgcolors
        commentAreaStyle.z0(0xf3f3f3);
        commentAreaStyle.F0(255);
                //buttoncomment button and style
        d.b.f.e_2 commentArrow = d.b.f.e_2.c8('\ue163');
        commentArrow.m6("FloatingAB");
        // The listener captures this panel and the parent comment, the same two values postReply
        // takes along with the event.
        commentArrow.y7(PayloadActionListener.create(this, commentaire));
        
        commentAreaStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // Three quarters of the arrow's e2 value, using integer division; for example 100 gives
        // 100 - 25 = 75, and 90 gives 90 - 22 = 68.
        commentAreaStyle.h1(commentArrow.e2() - commentArrow.e2() / 4);
        d.b.x.p1.g commentAreaStyleButton = commentArrow.l1();
        commentAreaStyleButton.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // The screen value minus the arrow's e2 value; for example 1080 and 100 give 980.
        commentAreaStyleButton.f1(d.b.x.t.e0().X() - commentArrow.e2());
                // add comment button and area
                R6("South", d.b.x.n1.a_2.G(commentArrow.b8(commentArea, 1, 4)));
    }
    
    //Comments builder
    private void buildCommentBlock(d.b.x.q hostPanel, app.profile.Comment comment){
        
        // Builds one row for the top-level comment: a user line with pseudo, avatar and optional
        // date and time, the content text, and a reaction bar with like icon, like count and reply
        // count. Each value is read once here and then kept current by the listener bound on its
        // property. The count is padded with one space on each side, e.g. 3 gives " 3 ", the same
        // form updateReplyCount writes.
        d.b.x.f commentInfoBtn = new d.b.x.f(" " + comment.replyCount.l() + " ");
        comment.replyCount.a(CommentActionBinding.create(commentInfoBtn, comment));
        commentInfoBtn.m6("LikeBtn");
          // font color
          commentInfoBtn.l1().N0(0x31aaff);
        
        // Starts with a single space as text; its icon is chosen from liked a few lines below.
        d.b.x.f likeCommentBtn = new d.b.x.f(" ");
        likeCommentBtn.m6("LikeBtn");
        
        likeCommentBtn.l1().N0(0xff0080);

        //comment likers
        d.b.x.f commentLikersBtn = new d.b.x.f(" " + comment.likeCount.l() + " ");
        // Uses the same " n " padding as updateCommentLikeCount, which rewrites this text from
        // likeCount.
        comment.likeCount.a(ItemEventListener.create(commentLikersBtn, comment));
          commentLikersBtn.m6("LikersBtn");
          // font color
          commentLikersBtn.l1().N0(0xff0080);

        /*Comment Handler: */
       likeCommentBtn.y7(LhActionListener3.of(this, comment));
       // Both buttons capture this panel and the comment, the pair that toggleCommentLike and
       // openCommentLikers take along with the event.
       commentLikersBtn.y7(PubCommentListener.create(this, comment));

        // styles des balises 
        d.b.x.p1.g commentStyle = new d.b.x.p1.g(likeCommentBtn.z2());
        commentStyle.N0((int)0xff0080);
        d.b.x.x likeSymbol = d.b.x.x.k0('\ue87d', commentStyle);
        d.b.x.x unlikeSymbol = d.b.x.x.k0('\ue87e', commentStyle);
        // Only a liked value of exactly 1 shows likeSymbol; 0 or any other number shows
        // unlikeSymbol, the same test updateCommentReactionIcon applies later.
        if (comment.liked.l() == 1) {
            likeCommentBtn.r(likeSymbol);
        }else likeCommentBtn.r(unlikeSymbol);
        
        // refresh the like icon when the reaction changes
        comment.liked.a(CancelActionListener.create(comment, likeCommentBtn, likeSymbol, unlikeSymbol));
        
        likeCommentBtn.r7(3);
    
        d.b.x.x.v0(commentInfoBtn, '\ue0b7');
        commentInfoBtn.r7(3);
        
        d.b.f.k userInfoPanel = new d.b.f.k(comment.pseudo.c());
        new String();
        userInfoPanel.i9("UsrEntry");
        // Both date and time must be non-null for the date text to appear; if either is null at
        // build time no text is set and neither listener is bound, so a later date or time value
        // never reaches this row.
        if(comment.date.c() != null  && comment.time.c() != null){
            // binding
            userInfoPanel.f9(comment.date.c() + ", " + comment.time.c());
            comment.date.a(ProfileEventListener.create(userInfoPanel, comment));
            comment.time.a(MinPriceCallback.create(userInfoPanel, comment));
            userInfoPanel.j9("DteEntry");
        }
        userInfoPanel.r(comment.getAvatar());
        userInfoPanel.a9("West");
        userInfoPanel.m6("Label");
        userInfoPanel.l1().B1((byte) 0);
        userInfoPanel.l1().r1(20, 0, 0, 0);
        
        // The comment text field droped on the panel
        //Comment content field
        d.b.x.a1 commentEntry = new d.b.x.a1(comment.content.c());
        // The shown text is taken from content once here. Later changes reach the field only
        // through the listener bound on this line.
        comment.content.a(LhActionListener.create(commentEntry, comment));
       
        commentEntry.Q7(false);
        commentEntry.x5(false);
        commentEntry.T7(500);
        commentEntry.R7(true);
        commentEntry.Y5(false);
        commentEntry.m6("CommentEntry");
        commentEntry.l1().k1((byte) 0);
        commentEntry.l1().f1(20);
        commentEntry.l1().d1(0xf);
        d.b.x.h0 respectWhiteSpace = new d.b.x.h0("\n");
        // This local commentArea hides the field of the same name; inside this method the name
        // means the composed row of user line, entry and newline label, not the input area.
        d.b.x.n commentArea = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(userInfoPanel, commentEntry, respectWhiteSpace));
        d.b.x.x0 commentRoundBorder = new d.b.x.x0(2f, 2, 0, 1.0f);

        
        commentArea.m6("CommentListEntry");

        d.b.x.p1.g commentAreaStyle = commentArea.l1();
        d.b.x.p1.f commentBorder = d.b.x.p1.f.J0();
        commentBorder.W0(0);
        commentBorder.X0(0);
        commentBorder.P0(12);
        commentBorder.F0(true);
        commentBorder.V0(commentRoundBorder);
        commentAreaStyle.H0(commentBorder);
        commentAreaStyle.z0(0xf7cb48);
        commentAreaStyle.F0(255);
        //end content field

        //Comments Like btn and info, and ReplyArea
        // compose
        d.b.x.n containerBoxe = d.b.x.n1.c_2.p(likeCommentBtn, commentLikersBtn);
        // The reply count sits beside the like pair here; buildReplyBlock passes null in this
        // place, so reply rows show no reply count.
        d.b.x.n triLikeContainer = d.b.x.n1.a_2.q(containerBoxe, commentInfoBtn, null);
        d.b.x.n reactBlockContainer = d.b.x.n1.a_2.q(triLikeContainer, null, null);
        //style
        d.b.x.p1.g rbcs = reactBlockContainer.l1();
        rbcs.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rbcs.j1(reactBlockContainer.a2());

        //Comments Layout Container
        
        //style
        d.b.x.n commentsLayout = d.b.x.n1.b_2.n(commentArea);
        d.b.x.p1.g commentsLayoutStyle = commentsLayout.l1();
        commentsLayoutStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsLayoutStyle.u1(10);
        //Affichage de commentaire
        commentArea.S4("pubcomment", comment);
        //Add the comment into list 
        hostPanel.Q6(d.b.x.n1.e_2.u(commentsLayout, d.b.x.n1.c_2.n(d.b.x.n1.b_2.n(reactBlockContainer))));
        
    } //end builder
    /**
     * Mirrors buildCommentBlock for a Subcomment, with these differences: no reply count button,
     * the UIID SubCommentListEntry, a1(true) on the border where comments use F0(true), and color
     * 0x31aaff instead of 0xf7cb48. postReply also calls it to show a freshly written reply.
     */
    final void buildReplyBlock(d.b.x.q hostPanel, app.profile.Subcomment reply){
        
        d.b.x.f likeCommentBtn = new d.b.x.f(" ");
        likeCommentBtn.m6("LikeBtn");
        likeCommentBtn.l1().N0(0xff0080);

        //comment likers
        d.b.x.f commentLikersBtn = new d.b.x.f(" " + reply.likeCount.l() + " ");
        reply.likeCount.a(BannerWidthSyncHandler.create(commentLikersBtn, reply));
          commentLikersBtn.m6("LikersBtn");
          // font color
          commentLikersBtn.l1().N0(0xff0080);

        /*Comment Handler: */
       likeCommentBtn.y7(ListenerAdapter.create(this, reply));
       // Captures this panel and the reply, the pair openReplyLikers and toggleReplyLike take
       // along with the event.
       commentLikersBtn.y7(FormActionListener3.create(this, reply));

        // styles des balises 
        d.b.x.p1.g commentStyle = new d.b.x.p1.g(likeCommentBtn.z2());
        commentStyle.N0((int)0xff0080);
        d.b.x.x likeSymbol = d.b.x.x.k0('\ue87d', commentStyle);
        d.b.x.x unlikeSymbol = d.b.x.x.k0('\ue87e', commentStyle);
        // Same rule as for comments: exactly 1 shows likeSymbol, anything else unlikeSymbol.
        if (reply.liked.l() == 1) {
            likeCommentBtn.r(likeSymbol);
        }else likeCommentBtn.r(unlikeSymbol);
        
        // refresh the like icon when the reaction changes
        reply.liked.a(ButtonPairBinder.create(reply, likeCommentBtn, likeSymbol, unlikeSymbol));
        
        likeCommentBtn.r7(3);
        
        d.b.f.k userInfoPanel = new d.b.f.k(reply.pseudo.c());
        new String();
        userInfoPanel.i9("UsrEntry");
        // If date or time is null at build time the row gets no date text and no listeners for
        // those two properties.
        if(reply.date.c() != null  && reply.time.c() != null){
            // binding
            userInfoPanel.f9(reply.date.c() + ", " + reply.time.c());
            reply.date.a(PubCommentStateBridge.create(userInfoPanel, reply));
            reply.time.a(ValueUpdater.create(userInfoPanel, reply));
            userInfoPanel.j9("DteEntry");
        }
        userInfoPanel.r(reply.getAvatar());
        userInfoPanel.a9("West");
        userInfoPanel.m6("Label");
        userInfoPanel.l1().B1((byte) 0);
        userInfoPanel.l1().r1(20, 0, 0, 0);
        
        // The comment text field droped on the panel
        //Comment content field
        d.b.x.a1 commentEntry = new d.b.x.a1(reply.content.c());
        // The shown text is taken from content once; later changes reach the field only through
        // this listener.
        reply.content.a(SubcommentChangeListener.create(commentEntry, reply));
       
        commentEntry.Q7(false);
        commentEntry.x5(false);
        commentEntry.T7(500);
        commentEntry.R7(true);
        commentEntry.Y5(false);
        commentEntry.m6("CommentEntry");
        commentEntry.l1().k1((byte) 0);
        commentEntry.l1().f1(20);
        commentEntry.l1().d1(0xf);
        d.b.x.h0 respectWhiteSpace = new d.b.x.h0("\n");
        d.b.x.n commentArea = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(userInfoPanel, commentEntry, respectWhiteSpace));
        d.b.x.x0 commentRoundBorder = new d.b.x.x0(2f, 2, 0, 1.0f);

        
        commentArea.m6("SubCommentListEntry");

        d.b.x.p1.g commentAreaStyle = commentArea.l1();
        d.b.x.p1.f commentBorder = d.b.x.p1.f.J0();
        commentBorder.W0(0);
        commentBorder.X0(0);
        commentBorder.P0(12);
        commentBorder.a1(true);
        commentBorder.V0(commentRoundBorder);
        commentAreaStyle.H0(commentBorder);
        commentAreaStyle.z0(0x31aaff);
        commentAreaStyle.F0(255);
        //end content field

        //Comments Like btn and info, and ReplyArea
        // compose
        d.b.x.n containerBoxe = d.b.x.n1.c_2.p(likeCommentBtn, commentLikersBtn);
        // null stands where buildCommentBlock puts commentInfoBtn.
        d.b.x.n triLikeContainer = d.b.x.n1.a_2.q(containerBoxe, null, null);
        d.b.x.n reactBlockContainer = d.b.x.n1.a_2.q(triLikeContainer, null, null);
        //style
        d.b.x.p1.g rbcs = reactBlockContainer.l1();
        rbcs.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        rbcs.j1(reactBlockContainer.a2());

        //Comments Layout Container
        
        //style
        d.b.x.n commentsLayout = d.b.x.n1.b_2.n(commentArea);
        d.b.x.p1.g commentsLayoutStyle = commentsLayout.l1();
        commentsLayoutStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsLayoutStyle.u1(10);
        //Affichage de commentaire
        commentArea.S4("pubcomment", reply);
        //Add the comment into list 
        hostPanel.Q6(d.b.x.n1.e_2.u(commentsLayout, d.b.x.n1.c_2.n(d.b.x.n1.b_2.n(reactBlockContainer))));
        
    } //end builder

    
    /**
     * Checked each time a panel is built: S0() true gives d_2(2, 1), false gives d_2(2, 1, 2, 1).
     */
    private static d.b.x.n1.d_2 createColumnLayout() {
        if(d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(2, 1);
        }
        return new d.b.x.n1.d_2(2, 1, 2, 1);
    }

    // like / unlike the comment and update its like counter
    static void toggleCommentLike(PubCommentPanel panel, app.profile.Comment comment, d.b.x.k1.a_2 ev) {
        // Flips the local reaction and count first, then calls the server method for the new
        // state. The count is cast to Integer, so likeCount must hold an Integer. For example, 4
        // likes while liked become 3 with deleteCommentLike; 4 while not liked become 5 with
        // addCommentLike.
        if (comment.liked.l() == 1) {
            comment.liked.k(0);
            d.b.t.c_2 likes = comment.likeCount;
            likes.k(((Integer) likes.c()).intValue() - 1);
            // The server call follows the local change, so listeners on liked and likeCount see
            // the new state first; nothing in this method puts the old values back if the call
            // does not succeed.
            panel.presenter.deleteCommentLike(comment);
        } else {
            comment.liked.k(1);
            d.b.t.c_2 likes = comment.likeCount;
            likes.k(((Integer) likes.c()).intValue() + 1);
            panel.presenter.addCommentLike(comment);
        }
    }

    /**
     * Ignores the event and only asks the presenter to load the likes of this comment; nothing
     * here shows the result.
     */
    static void openCommentLikers(PubCommentPanel panel, app.profile.Comment comment, d.b.x.k1.a_2 ev) {
        panel.presenter.loadCommentLikes(comment);
    }

    /**
     * Reads liked at call time rather than from the event, so the icon follows the current state:
     * 1 gives likeSymbol, anything else unlikeSymbol.
     */
    static void updateCommentReactionIcon(app.profile.Comment comment, d.b.x.f likeBtn, d.b.x.x likeSymbol,
            d.b.x.x unlikeSymbol, d.b.t.i evt) {
        if (comment.liked.l() == 1) {
            likeBtn.r(likeSymbol);
        } else {
            likeBtn.r(unlikeSymbol);
        }
    }

    /**
     * Rebuilds the date, time text from both properties at call time; Java string concatenation
     * writes a null part as null, so a date D with no time shows D, null.
     */
    static void onCommentFirstNameChanged(d.b.f.k userInfoPanel, app.profile.Comment comment, d.b.t.i evt) {
        userInfoPanel.f9(comment.date.c() + ", " + comment.time.c());
    }

    /**
     * Produces exactly the same text as onCommentFirstNameChanged, so a change to either property
     * gives the same line.
     */
    static void onCommentLastNameChanged(d.b.f.k userInfoPanel, app.profile.Comment comment, d.b.t.i evt) {
        userInfoPanel.f9(comment.date.c() + ", " + comment.time.c());
    }

    /**
     * Replaces the entry text with content read at call time; the event itself is not used.
     */
    static void updateCommentContent(d.b.x.a1 commentEntry, app.profile.Comment comment, d.b.t.i evt) {
        commentEntry.u(comment.content.c());
    }

    /**
     * Writes the reply count padded with one space on each side, e.g. 4 gives " 4 ", matching the
     * text built in buildCommentBlock.
     */
    static void updateReplyCount(d.b.x.f commentInfoBtn, app.profile.Comment comment, d.b.t.i evt) {
        commentInfoBtn.u(" " + comment.replyCount.l() + " ");
    }

    static void updateCommentLikeCount(d.b.x.f commentLikersBtn, app.profile.Comment comment, d.b.t.i evt) {
        commentLikersBtn.u(" " + comment.likeCount.l() + " ");
    }

    /**
     * Same padded form as updateCommentLikeCount, e.g. 0 gives " 0 ".
     */
    static void updateReplyLikeCount(d.b.x.f commentLikersBtn, app.profile.Subcomment reply, d.b.t.i evt) {
        commentLikersBtn.u(" " + reply.likeCount.l() + " ");
    }

    // like / unlike the reply and update its like counter
    static void toggleReplyLike(PubCommentPanel panel, app.profile.Subcomment reply, d.b.x.k1.a_2 ev) {
        // Same flow as toggleCommentLike. For example, 0 likes while not liked become 1 with
        // addSubcommentLike.
        if (reply.liked.l() == 1) {
            reply.liked.k(0);
            d.b.t.c_2 likes = reply.likeCount;
            likes.k(((Integer) likes.c()).intValue() - 1);
            panel.presenter.deleteSubcommentLike(reply);
        } else {
            reply.liked.k(1);
            d.b.t.c_2 likes = reply.likeCount;
            likes.k(((Integer) likes.c()).intValue() + 1);
            panel.presenter.addSubcommentLike(reply);
        }
    }

    /**
     * Ignores the event and only asks the presenter to load the likes of this reply.
     */
    static void openReplyLikers(PubCommentPanel panel, app.profile.Subcomment reply, d.b.x.k1.a_2 ev) {
        panel.presenter.loadSubcommentLikes(reply);
    }

    /**
     * Same rule as updateCommentReactionIcon, applied to the reply's liked value.
     */
    static void updateReplyReactionIcon(app.profile.Subcomment reply, d.b.x.f likeBtn, d.b.x.x likeSymbol,
            d.b.x.x unlikeSymbol, d.b.t.i evt) {
        if (reply.liked.l() == 1) {
            likeBtn.r(likeSymbol);
        } else {
            likeBtn.r(unlikeSymbol);
        }
    }

    /**
     * Rebuilds the reply's date, time text from both properties at call time, with the same null
     * rule as for comments.
     */
    static void onReplyFirstNameChanged(d.b.f.k userInfoPanel, app.profile.Subcomment reply, d.b.t.i evt) {
        userInfoPanel.f9(reply.date.c() + ", " + reply.time.c());
    }

    static void onReplyLastNameChanged(d.b.f.k userInfoPanel, app.profile.Subcomment reply, d.b.t.i evt) {
        userInfoPanel.f9(reply.date.c() + ", " + reply.time.c());
    }

    /**
     * Replaces the entry text with the reply's content read at call time.
     */
    static void updateReplyContent(d.b.x.a1 commentEntry, app.profile.Subcomment reply, d.b.t.i evt) {
        commentEntry.u(reply.content.c());
    }

    // builds a reply from the text area, shows it and sends it
    static void postReply(PubCommentPanel panel, app.profile.Comment comment, d.b.x.k1.a_2 ev) {
        // Text is checked with isEmpty only, so text made of spaces still becomes a reply. The
        // steps run in order: build the reply, show its row, raise replyCount, clear the input,
        // then send it and call x8.
        if (panel.commentArea.a().isEmpty()) {
            return;
        }
        // Non-null only when the comment had no subcomments at build time.
        d.b.x.n hint = panel.emptyHint;
        if (hint != null) {
            hint.X4();
        }
        // content comes from the input text, user and pseudo from userInfos, comment from the
        // parent's reference, and the new reply's own reference is set to an empty string.
        app.profile.Subcomment reply = (app.profile.Subcomment) ((app.profile.Subcomment) new app.profile.Subcomment().content
                .k(panel.commentArea.a()).user.k(panel.userInfos.reference.c()).pseudo.k(panel.userInfos.pseudo.c())
                .comment.k(comment.reference.c())).reference.k("");
        reply.loadAvatar(panel.userInfos.strLogo.c());
        // The row is shown before addPubSubcomment is called, so it appears no matter what the server
        // call does.
        panel.buildReplyBlock(panel.commentsPanel, reply);
        d.b.t.c_2 replies = comment.replyCount;
        // replyCount is cast to Integer, so it must hold one; for example 2 becomes 3.
        replies.k(((Integer) replies.c()).intValue() + 1);
        // Cleared only after the text was copied into the reply above.
        panel.commentArea.u("");
        panel.presenter.addPubSubcomment(reply);
        panel.x8();
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        // Any other source is ignored.
        if(ev.f() == menuButton){
            container.sb();
        }
        
    }
}
