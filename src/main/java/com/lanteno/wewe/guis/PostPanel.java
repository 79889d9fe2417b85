/*
 * Builds the screen for one Publication: the post at the top, then its comments or a hint when
 * there are none, and along the bottom a text area with a floating button that posts a new
 * comment. Counts and icons follow the Publication and Comment fields through lambdas passed to
 * each field's a method, which rebuild the matching label or icon from the field's current value.
 * Taps change those fields first and then call the matching ServerApi request. The post body is a
 * two-choice poll with vote counts and percentages, an embedded video, or an image, chosen by the
 * post's fields. H calls hostPanel.sb() only when the event comes from menuIcon.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;
import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;

/**
 * Displays the news detail in the app.
 *
 */
public class PostPanel extends d.b.x.y implements d.b.x.k1.b_2 {
    
    /**
     * One ServerApi instance per panel carries every load and update request made from the
     * constructor, addComment and addPublication.
     */
    ServerApi dataManager = new ServerApi();
    /**
     * Taken once when the panel is built; H calls sb on it when menuIcon is the event source.
     */
    d.b.x.y hostPanel = d.b.x.t.e0().P();
    /**
     * Read with the key "wuser_infos" and cast to User; it must be non-null before a comment is
     * sent or a poll vote is cast, since those handlers read its reference, pseudo and strLogo.
     */
    User userInfo = (User) d.b.m.w.g().i("wuser_infos");
    
    private d.b.x.h0 titleLabel;
    private d.b.x.m menuIcon;
    d.b.x.q commentsPanel;
    private d.b.x.q bottomPanel;
    
    /**
     * Created only when the post has no comments, so it stays null otherwise, and the send handler
     * checks for that.
     */
    d.b.x.a1 noCommentHint;
    /**
     * Its text becomes the new comment's content when the floating button is tapped, and it is
     * cleared right after.
     */
    d.b.x.a1 commentInput;
    
    /**
     * Lays out, in order, the toolbar, the post, bottomPanel, then the comments or the empty hint,
     * and the comment input on the South side; pub.title, pub.comments and the fields read by
     * addPublication must be non-null.
     */
    public PostPanel(Publication pub) {
        
        System.out.println("Pt: "+pub.title.c());
        
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);
        titleLabel = new d.b.x.h0("WePub");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);
        
        d.b.x.p1.g tbStyle = y2().g("CTitle");
        
        d.b.x.w fon = d.b.x.w.E("fontello", "fontello.ttf");
        int fontSize = d.b.x.t.e0().s(4f);
        d.b.x.x fonky = d.b.x.x.i0("\uE862", fon, 0xffffff, fontSize , fontSize);
        
        tbStyle.N0(0);
        d.b.x.x.l0('\ue5d2', tbStyle, 4f);
        menuIcon = new d.b.x.m(null, fonky);
        tb.p9(menuIcon);
        Wa(menuIcon);
        
        Z8(this);
        t2().z0(0xffffff);
        d.b.x.n1.a_2 tf = new d.b.x.n1.a_2();
        H8(tf);
        N8(true);
        Y5(false);
        
        
        
        commentsPanel = new d.b.x.q();
        commentsPanel.H8(new d.b.x.n1.b_2(2));
        commentsPanel.N8(true);
        commentsPanel.Y5(false);
        R6("Center", commentsPanel);
        d.b.x.p1.g s = commentsPanel.l1();
        s.k1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        s.j1(tb.a2());
        
        // Display of the post itself
        addPublication(commentsPanel, pub);
        
        bottomPanel = new d.b.x.q();
        bottomPanel.H8(createGridLayout());
        
        // bottomPanel goes into commentsPanel right after the post and before any comment entry.
        commentsPanel.Q6(bottomPanel);
        
        // pub.comments is read right after this call, so the branch below sees whatever this call
        // has put in that list by then.
        dataManager.loadPubComments(pub);
        
        // An empty list shows the hint instead of entries; with one or more comments, each gets
        // its own entry in list order.
        if(pub.comments.size()==0){
            noCommentHint = new d.b.x.a1("\nSoyez la première personne à commenter cette publication.");
            noCommentHint.U7(15);
            noCommentHint.m6("profilTP");
            noCommentHint.Q7(false);
            noCommentHint.x5(false);
            commentsPanel.Q6(noCommentHint);
            
        }else{
            for (Comment comment : pub.comments) {
                addComment(commentsPanel, comment);
            }
        }
        
        s = commentsPanel.l1();
        s.B1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        s.u1(200);
        
        s.k1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        // j1 is called again on the same style, now with ten added to tb.a2().
        s.j1(tb.a2() + 10);
        
        commentInput = new d.b.x.a1();
        commentInput.m6("TxArea");
        commentInput.T7(500);
        commentInput.Y5(false);
        commentInput.S7("Ajoutez un commentaire...");
        commentInput.f7().m6("SignInHint");
        commentInput.N7(0);
        
        d.b.x.x0 b = new d.b.x.x0(2, 2, 0, 1);
        s = commentInput.l1();
        d.b.x.p1.f uib = d.b.x.p1.f.J0();
        uib.W0(0);
        uib.X0(0);
        uib.V0(b);
        s.H0(uib);
        s.z0(0xf3f3f3);
        s.F0(255);        
        
        d.b.f.e_2 fab = d.b.f.e_2.c8('\uE163');
        fab.m6("FloatingAB");
        // Sends the typed comment and appends it to the list
        fab.y7(evt -> {
            // Only a zero-length text is skipped; text made only of spaces is still sent.
            if (commentInput.a().isEmpty()) {
                return;
            }
            // The hint exists only if the post started without comments; once a comment is posted
            // it is passed to X4.
            if (noCommentHint != null) {
                noCommentHint.X4();
            }
            // The comment takes the current user's reference, pseudo and avatar and the post's
            // reference, and it is built before the input is cleared, so clearing does not change
            // what is sent.
            Comment comment = new Comment().content.k(commentInput.a()).user.k(userInfo.reference.c())
                    .pseudo.k(userInfo.pseudo.c()).pub.k(pub.reference.c()).reference.k("");
            comment.loadAvatar(userInfo.strLogo.c());
            addComment(commentsPanel, comment);
            // pub.nbComments is the count shown on the button that carries the comment icon. A posted
            // comment raises it by one, and the listener on pub.nbComments refreshes the label.
            pub.nbComments.k(pub.nbComments.l() + 1);
            commentInput.u("");
            // The local entry and the raised count are in place before this request is made.
            dataManager.addPubComment(comment, pub);
            x8();
        });

        s.k1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        // Three quarters of fab.e2() by integer division, e.g. 40 gives 40 - 10 = 30.
        s.h1(fab.e2() - fab.e2() / 4);

        s = fab.l1();
        s.k1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        // The value of d.b.x.t.e0().X() less fab.e2(), e.g. 720 and 40 give 680.
        s.f1(d.b.x.t.e0().X() - fab.e2());

        R6("South", d.b.x.n1.a_2.G(
                     fab.b8(commentInput, 1, 4)
                     ));
    }

    /**
     * Builds one comment entry and adds it to commentsP: an author line with avatar and optional
     * date, the content text, and a footer with a like toggle, the like count and a reply count.
     * It is used both for loaded comments and for a freshly posted one, and each tap changes cmt
     * before calling ServerApi.
     */
    final void addComment(d.b.x.q commentsP, Comment cmt) {

        // Despite its name, pubLikes shows replyCount; tapping it opens a PubCommentPanel for this
        // comment.
        d.b.x.f pubLikes = new d.b.x.f(" " + cmt.replyCount.l() + " ");
        cmt.replyCount.a(prop -> pubLikes.u(" " + cmt.replyCount.l() + " "));
        pubLikes.m6("LikeBtn");
        pubLikes.l1().N0(0x31aaff);
        
        
        d.b.x.f space = new d.b.x.f(" ");
        space.m6("LikeBtn");
        space.l1().N0(0xff0080);
        
        // pubLikers shows likeCount, and tapping it asks ServerApi to load this comment's likes.
        d.b.x.f pubLikers = new d.b.x.f(" " + cmt.likeCount.l() + " ");
        cmt.likeCount.a(prop -> pubLikers.u(" " + cmt.likeCount.l() + " "));
        pubLikers.m6("LikersBtn");
        pubLikers.l1().N0(0xff0080);
        
        // A liked value of 1 means liked. Each tap flips it, moves likeCount by one in the same
        // direction and sends the matching request.
        space.y7(evt -> {
            // Example: liked 0 and likeCount 4 become liked 1 and 5, then addCommentLike is sent;
            // a second tap gives 0 and 4 and sends deleteCommentLike.
            if (cmt.liked.l() == 1) {
                cmt.liked.k(0);
                cmt.likeCount.k(cmt.likeCount.l() - 1);
                dataManager.deleteCommentLike(cmt);
            } else {
                cmt.liked.k(1);
                cmt.likeCount.k(cmt.likeCount.l() + 1);
                dataManager.addCommentLike(cmt);
            }
        });
        pubLikers.y7(evt -> dataManager.loadCommentLikes(cmt));
        pubLikes.y7(evt -> new PubCommentPanel(cmt).qb());
        
        d.b.x.p1.g lightweightStyleTest = new d.b.x.p1.g(space.z2());
        lightweightStyleTest.N0(0xff0080);
        
        // Both icons are made once per entry and swapped, the filled one for liked 1 and the
        // outline one otherwise; the lambda on cmt.liked repeats that choice after each toggle.
        d.b.x.x likeIconHeav = d.b.x.x.k0('\ue87d', lightweightStyleTest);
        d.b.x.x likeIcon = d.b.x.x.k0('\ue87e', lightweightStyleTest);
        if (cmt.liked.l() == 1) {
            space.r(likeIconHeav);
        } else {
            space.r(likeIcon);
        }
        
        cmt.liked.a(prop -> {
            if (cmt.liked.l() == 1) {
                space.r(likeIconHeav);
            } else {
                space.r(likeIcon);
            }
        });
        space.r7(3);
        d.b.x.x.v0(pubLikes, '\ue0b7');
        pubLikes.r7(3);
        
        
        d.b.f.k author = new d.b.f.k(cmt.pseudo.c());
        String date = new String();
        author.i9("UsrEntry");
        
        // The date line and its listeners are set only when both date and time are non-null.
        if(cmt.date.c() != null && cmt.time.c() != null){
            date = cmt.date.c() + ", " + cmt.time.c();
            author.f9(date);
            // Each lambda rebuilds the whole text from both fields, so a change to either one
            // shows as "date, time".
            cmt.date.a(prop -> author.f9(cmt.date.c() + ", " + cmt.time.c()));
            cmt.time.a(prop -> author.f9(cmt.date.c() + ", " + cmt.time.c()));
            author.j9("DteEntry");
        }
        
        author.r(cmt.getAvatar());
        author.a9("West");
        
        author.m6("Label");
        author.l1().B1((byte) 0);
        author.l1().r1(20, 0, 0, 0);
        
        d.b.x.a1 fullCommentTxt = new d.b.x.a1(cmt.content.c());
        // The text follows cmt.content through this lambda.
        cmt.content.a(prop -> fullCommentTxt.u(cmt.content.c()));
        fullCommentTxt.Q7(false);
        fullCommentTxt.x5(false);
        fullCommentTxt.T7(500);
        fullCommentTxt.R7(true);
        fullCommentTxt.Y5(false);
        fullCommentTxt.m6("CommentEntry");
        
        fullCommentTxt.l1().k1((byte) 0);
        fullCommentTxt.l1().f1(20);
        fullCommentTxt.l1().d1(15);
        
        d.b.x.n result = d.b.x.n1.a_2.m(
                             d.b.x.n1.b_2.n(author, fullCommentTxt, new d.b.x.h0("\n"))
                             );
        
        d.b.x.x0 b = new d.b.x.x0(2, 2, 0, 1);
        result.m6("CommentListEntry");
        d.b.x.p1.g s = result.l1();
        d.b.x.p1.f uib = d.b.x.p1.f.J0();
        uib.W0(0);
        uib.X0(0);
        uib.P0(12);
        uib.F0(true);
        uib.V0(b);
        s.H0(uib);
        s.z0(0xf7cb48);
        s.F0(255);
        
        d.b.x.n footer = d.b.x.n1.a_2.q(
                             d.b.x.n1.a_2.q(
                                 d.b.x.n1.c_2.p(
                                     space,
                                     pubLikers
                                     ),
                                 pubLikes, null
                                 ),
                             null, null);
        
        s = footer.l1();
        s.k1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        s.j1(footer.a2());
        
        d.b.x.n commentNode = d.b.x.n1.b_2.n(result);
        s = commentNode.l1();
        s.B1((byte) 0, ((byte) 0), ((byte) 0), ((byte) 0));
        s.u1(10);
        
        
        result.S4("pubcomment", cmt);
        
        
        commentsP.Q6(
                     d.b.x.n1.e_2.u(
                         commentNode,
                         d.b.x.n1.c_2.n(
                             d.b.x.n1.b_2.n(footer)
                             )
                         )
                     );
    }
    
    
    /**
     * Builds the post card into outerCont: a header with author, date and time, an optional
     * question, the content text, the body chosen below, and a footer with location, comment
     * count, like toggle and like count.
     */
    private void addPublication(d.b.x.q outerCont, Publication pub) {
        // pubLikes here shows nbComments, the same field the send handler raises, so a posted
        // comment changes this label too.
        d.b.x.f pubLikes = new d.b.x.f(" " + pub.nbComments.l() + " ");
        pub.nbComments.a(prop -> pubLikes.u(" " + pub.nbComments.l() + " "));
        pubLikes.m6("LikeBtn");
        pubLikes.l1().N0(0x060e3f);
        
        
        d.b.x.f space = new d.b.x.f(" ");
        space.m6("LikeBtn");
        space.l1().N0(0xff2d55);
        
        // pubLikers shows nbLikes; tapping it opens a PublicationPanel2 for the post.
        d.b.x.f pubLikers = new d.b.x.f(" " + pub.nbLikes.l() + " ");
        pub.nbLikes.a(prop -> pubLikers.u(" " + pub.nbLikes.l() + " "));
        pubLikers.m6("LikersBtn");
        pubLikers.l1().N0(0xff2d55);
        
        d.b.x.r0[] pubEmojiButton;
        // vote holds whichever body the branch below builds and sits between the text and the
        // footer.
        d.b.x.q vote = new d.b.x.q(new d.b.x.n1.b_2(2));
        
        // The post body is a poll when question is non-empty. Otherwise it is a video when
        // videoId is non-empty, and otherwise it is the media image. question and videoId must
        // not be null here, since isEmpty is called on them.
        if(!pub.question.c().isEmpty()){
            
            d.b.x.g emojiChoice = new d.b.x.g();
            pubEmojiButton = new d.b.x.r0[2];
            new d.b.x.n1.c_2(4).x(4);
            pubEmojiButton[0] = d.b.x.r0.a8(pub.getChoice1Image(), emojiChoice);
            pubEmojiButton[0].m6("EmjBtn");
            pubEmojiButton[1] = d.b.x.r0.a8(pub.getChoice2Image(), emojiChoice);
            pubEmojiButton[1].m6("EmjBtn");
            
            d.b.x.f choice1Votes = new d.b.x.f("0 (0%)");
            d.b.x.f choice2Votes = new d.b.x.f("0 (0%)");

            // The guard keeps the division away from a zero total. The percent is integer-divided
            // before Math.ceil, and choice 2 gets the rest: 1 and 2 votes give 100 / 3 = 33 and
            // 100 - 33 = 67.
            if(pub.nbVotes1.l()>0 || pub.nbVotes2.l()>0){
                choice1Votes.u(pub.nbVotes1.l()+" ("+
                               (int)Math.ceil(pub.nbVotes1.l()*100/(pub.nbVotes1.l()+pub.nbVotes2.l()))
                               +"%)");
                choice2Votes.u(pub.nbVotes2.l()+" ("+
                               (100-(int)Math.ceil(pub.nbVotes1.l()*100/(pub.nbVotes1.l()+pub.nbVotes2.l())))
                               +"%)");
            }
            
            choice1Votes.m6("PubBtn");
            choice2Votes.m6("PubBtn");
            
            // Each count label opens the voters of its own choice, passed as "1" or "2".
            choice1Votes.y7(evt -> dataManager.showDilemmaVoters(pub, "1"));
            choice2Votes.y7(evt -> dataManager.showDilemmaVoters(pub, "2"));
            
            
            
            int imageWidth = d.b.x.t.e0().X();
            // The height keeps the 815 by 555 proportion, e.g. a width of 815 gives 555, and 720
            // gives 490 after integer division.
            int scaledHeight = imageWidth * 555 / 815;
            int bgColor = 0xffffff;

            d.b.x.b0 ib = d.b.x.b0.h(imageWidth, scaledHeight, bgColor);

            // Shared placeholder while the remote backgrounds load
            d.b.x.v placeholder = d.b.x.v.s0(ib, true);

            // The three backgrounds share one placeholder and differ only in cache name and the
            // path after MainScreen.adminBaseUrl.
            d.b.x.v dilemme_bg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "dilemme_bg", MainScreen.adminBaseUrl+"assets/images/dilemma_bg.jpg"), true);

            d.b.x.v choix1_bg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "choice1_bg", MainScreen.adminBaseUrl+"assets/images/choix1_bg.jpg"), true);

            d.b.x.v choix2_bg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "choice2_bg", MainScreen.adminBaseUrl+"assets/images/choix2_bg.jpg"), true);

            d.b.f.m voteImage = new d.b.f.m();

            // The image follows userChoice: 1 and 2 select their own background, and any other
            // value shows the undecided one.
            if (pub.userChoice.l()==1)
                voteImage.r(choix1_bg);
            else if (pub.userChoice.l()==2)
                voteImage.r(choix2_bg);
            else
                voteImage.r(dilemme_bg);
            
            voteImage.m6("Container");
            voteImage.z7((byte)33);
            
            // Index 1 of the emoji buttons and choice2Votes are passed before index 0 and
            // choice1Votes.
            vote.Q6(
                    d.b.x.n1.e_2.u(
                                        
                        voteImage,
                        d.b.x.n1.a_2.m(
                            d.b.x.n1.a_2.r(new d.b.x.h0("\t"),
                                           d.b.x.n1.c_2.o(pubEmojiButton[1]),
                                           d.b.x.n1.c_2.o(pubEmojiButton[0]))
                            ),
                        d.b.x.n1.a_2.G(d.b.x.n1.a_2.r(new d.b.x.h0("\t"),
                                           d.b.x.n1.c_2.o(choice2Votes),
                                           d.b.x.n1.c_2.o(choice1Votes)))
                )
                );
            
            pubEmojiButton[0].y7(evt -> {
                // A userChoice of 0 means no vote yet. Only then is addDilemmeChoice sent and the total
                // raised by one.
                if (pub.userChoice.l() == 0) {
                    dataManager.addDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "1");
                    voteImage.r(choix1_bg);
                    pub.userChoice.k(1);
                    pub.nbVotes1.k(pub.nbVotes1.l() + 1);
                    // Here each percent is computed on its own, so 1 and 2 votes give 33 and 66
                    // rather than 33 and 67.
                    choice1Votes.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    choice2Votes.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                } else {
                    // Tapping the choice already held still calls updateDilemmeChoice, but it leaves the
                    // counts and the image as they are.
                    dataManager.updateDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "1");
                    // Only a switch from choice 2 moves a vote, e.g. 3 and 5 become 4 and 4, shown
                    // as 50% each.
                    if (pub.userChoice.l() == 2) {
                        pub.nbVotes2.k(pub.nbVotes2.l() - 1);
                        pub.nbVotes1.k(pub.nbVotes1.l() + 1);
                        voteImage.r(choix1_bg);
                        choice1Votes.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                        choice2Votes.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    }
                    pub.userChoice.k(1);
                }
            });
            // Same steps as the choice 1 handler with the roles of 1 and 2 swapped; a first vote
            // adds one to nbVotes2 and sends "2".
            pubEmojiButton[1].y7(evt -> {
                if (pub.userChoice.l() == 0) {
                    dataManager.addDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "2");
                    voteImage.r(choix2_bg);
                    pub.userChoice.k(2);
                    pub.nbVotes2.k(pub.nbVotes2.l() + 1);
                    choice1Votes.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    choice2Votes.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                } else {
                    dataManager.updateDilemmeChoice(pub.reference.c(), userInfo.reference.c(), "2");
                    // Switching from choice 1 moves one vote from nbVotes1 to nbVotes2; if 2 is
                    // already held, no count changes.
                    if (pub.userChoice.l() == 1) {
                        pub.nbVotes1.k(pub.nbVotes1.l() - 1);
                        pub.nbVotes2.k(pub.nbVotes2.l() + 1);
                        voteImage.r(choix2_bg);
                        choice1Votes.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                        choice2Votes.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    }
                    pub.userChoice.k(2);
                }
            });
            
        }else if(!pub.videoId.c().isEmpty()){
            d.b.f.u videoPlayer = new d.b.f.u(){
                    @Override
                    protected d.b.x.l1.b_2 k0() {
                        // The player is sized to the value of X() and a third of V(), both from
                        // d.b.x.t.e0().
                        return new d.b.x.l1.b_2(d.b.x.t.e0().X(), d.b.x.t.e0().V() / 3);
                    }
                };
            videoPlayer.m6("Container");            
            videoPlayer.l1().B1((byte) 0);
            videoPlayer.l1().k1((byte) 0);
            videoPlayer.l1().r1(0, 0, 0, 0);
            videoPlayer.l1().a1(0, 0, 0, 0);
            
            vote.H8(new d.b.x.n1.a_2());
            vote.R6("Center", videoPlayer);

            // videoId is escaped before it goes into the src attribute, so a quote or angle
            // bracket in it cannot end the attribute or the tag.
            String videoData = "<iframe width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/"+escapeHtmlAttribute(pub.videoId.c())+"?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe>";
            videoPlayer.a9(videoData, null);
        }else{
            // With both question and videoId empty, the body is built from pub.image.
            d.b.f.m picPlaceholder = new d.b.f.m(pub.image.c());
            
            picPlaceholder.m6("Container");
            picPlaceholder.z7((byte)33);
            vote.Q6(picPlaceholder);
        }
        
        d.b.x.q newsPanel = new d.b.x.q(new d.b.x.n1.b_2(2));
        newsPanel.m6("WhiteBg");
        
        d.b.x.q top = new d.b.x.q(new d.b.x.n1.a_2());
        
        
        
        
        d.b.x.q sideColumn = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q centerColumn = new d.b.x.q(new d.b.x.n1.b_2(2));
        
        
        d.b.x.q dte = new d.b.x.q();
        
        // Date and time go into sideColumn, which is placed East of the author column.
        d.b.x.h0 date = new d.b.x.h0(pub.date.c());
        date.m6("DteEntry");
        d.b.x.h0 time = new d.b.x.h0(pub.time.c());
        time.m6("DteEntry");
        
        sideColumn.U6(date);
        sideColumn.U6(time);
        
        
        // The author label takes the post's avatar and follows authorName through its lambda.
        d.b.f.p usr = new d.b.f.p(pub.authorName.c());
        pub.authorName.a(prop -> usr.u(pub.authorName.c()));
        usr.b9("UsrNameEntry");
        usr.r(pub.getAvatar());
        usr.Z8("West");
        usr.m6("Label");
        
        d.b.x.a1 posTxt = new d.b.x.a1(pub.content.c(), 2, 80);
        posTxt.Q7(false);
        posTxt.x5(false);
        posTxt.T7(1000);
        posTxt.R7(true);
        posTxt.Y5(false);
        posTxt.m6("CommentEntry");

        pub.content.a(prop -> posTxt.u(pub.content.c()));
        
        centerColumn.U6(usr);
        
        top.V6("East", sideColumn);
        top.V6("Center", centerColumn);
        
        
        d.b.x.h0 position = new d.b.x.h0(pub.location.c());
        pub.location.a(prop -> position.u(pub.location.c()));
        position.m6("LocEntry");
        
        d.b.x.p1.g lightweightStyleTest = new d.b.x.p1.g(space.z2());
        lightweightStyleTest.N0(0xff2d55);
        
        d.b.x.x likeIconHeav = d.b.x.x.k0('\ue87d', lightweightStyleTest);
        d.b.x.x likeIcon = d.b.x.x.k0('\ue87e', lightweightStyleTest);
        if (pub.liked.l() == 1) {
            space.r(likeIconHeav);
        } else {
            space.r(likeIcon);
        }
        
        pub.liked.a(prop -> {
            if (pub.liked.l() == 1) {
                space.r(likeIconHeav);
            } else {
                space.r(likeIcon);
            }
        });
        space.r7(3);
        d.b.x.x.v0(pubLikes, '\ue0b7');
        pubLikes.r7(3);
        
        
        d.b.x.q textPanel = new d.b.x.q(new d.b.x.n1.b_2(2));
        
        textPanel.Q6(top);
        textPanel.Q6(new d.b.x.h0("\n"));
        
        // Same test as the body branch, so the question text appears only for polls.
        if(!pub.question.c().isEmpty()){
            
            d.b.x.a1 pubButton = new d.b.x.a1(pub.question.c());
            pub.question.a(prop -> pubButton.u(pub.question.c()));
            pubButton.Q7(false);
            pubButton.x5(false);
            pubButton.R7(true);
            pubButton.Y5(false);
            pubButton.m6("PubBtn");
            pubButton.l1().N0(0x060e3f);
            textPanel.Q6(pubButton);
        }
        
        textPanel.Q6(posTxt);
        
        
        // This uses the same toggle as comments: liked 1 is liked, and likeCount moves by one
        // with each flip.
        space.y7(evt -> {
            // Example: liked 1 and nbLikes 10 become liked 0 and 9, then deletePubLike is sent.
            if (pub.liked.l() == 1) {
                pub.liked.k(0);
                pub.nbLikes.k(pub.nbLikes.l() - 1);
                dataManager.deletePubLike(pub);
            } else {
                pub.liked.k(1);
                pub.nbLikes.k(pub.nbLikes.l() + 1);
                dataManager.addPubLike(pub);
            }
        });
        pubLikers.y7(evt -> new PublicationPanel2(pub).qb());
        
        newsPanel.U6(textPanel);
        newsPanel.U6(vote);
        
        // The footer holds the location, the comment count, and the like toggle together with its
        // count.
        d.b.x.n footer = d.b.x.n1.a_2.q(
                             position,
                             pubLikes,
                             d.b.x.n1.c_2.p(
                                 space,
                                 pubLikers
                                 )
                             );
        footer.l1().F0(220);
        footer.l1().z0(0xf7cb48);
        
        newsPanel.U6(footer);
        
        
        // UI Changes
        
        posTxt.l1().B1((byte) 0);
        
        top.l1().B1((byte) 0);
        top.l1().r1(0, 0, 10, 10);
        posTxt.l1().r1(0, 0, 20, 20);
       
        newsPanel.l1().B1((byte) 0);
        newsPanel.l1().k1((byte) 0);
        newsPanel.l1().r1(20, 0, 0, 0);
        newsPanel.l1().a1(10, 10, 0, 0);
        
        newsPanel.S4("news", pub);
        
        outerCont.Q6(newsPanel);
    }

    
    /**
     * Replaces the five HTML-special characters &, <, >, double quote and single quote with
     * entities and copies every other character, e.g. a"b becomes a&quot;b; a null value throws at
     * value.length().
     */
    private static String escapeHtmlAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
    
    /**
     * Uses the four-argument form 2, 1, 2, 1 when S0() is false, and 2, 1 when it is true.
     */
    private static d.b.x.n1.d_2 createGridLayout(){
        if(d.b.x.t.e0().S0()){
            return new d.b. x.n1.d_2 (2, 1);
        } else {
            return new d.b. x.n1.d_2 (2, 1, 2, 1);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        
        // evt.b() runs for every event, before the source check.
        evt.b();
        if (evt.f() == menuIcon){
            hostPanel.sb();
        }
    }
        
}
