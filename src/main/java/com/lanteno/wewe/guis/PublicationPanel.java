/*
 * Builds the screen for one Publication: a header with author, date, location, text, two counters
 * and one media block, followed by one entry per comment with commenter, date text, content and
 * two counters. Each displayed value is read from a property of the publication or comment at
 * build time, and a listener is attached to most of those properties. The static access$ methods
 * are the bodies those listeners run: they rewrite a widget from the property's current value or
 * call the panel's ServerApi, PostView or PublicationView. The panel is passed to Z8 as its own
 * d.b.x.k1.b_2, and H acts only on events whose source is backButton.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;
import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;

public class PublicationPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * Each panel has its own ServerApi, and access$2800, access$3300 and access$3400 reach it as
     * panel.actions from their static bodies.
     */
    ServerApi actions = new ServerApi();
    /**
     * Field initializers run before the constructor body, so this value is read once, when the
     * panel is created. H later calls sb() on that same object, not on whatever d.b.x.t.e0().P()
     * returns when the event arrives.
     */
    d.b.x.y parentPanel = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    private d.b.x.a1 emptyLabel;
    private d.b.x.q commentsPanel, bodyPanel;

    /**
     * titleBar is built first because its a2() value is used for the commentsPanel style, both
     * right after commentsPanel is added and again at the end.
     */
    public PublicationPanel(Publication pub) {
        User user = (User) d.b.m.w.g().i("wuser_infos");
        d.b.x.e1 titleBar = new d.b.x.e1(true);
        lb(titleBar);
        titleBar.m6("barre_menu");
        titleBar.l1().F0(255);
        titleBar.l1().z0(0x010329);

        titleLabel = new d.b.x.h0("WePub");
        titleLabel.m6("TbTitle");
        titleBar.ea(titleLabel);

        d.b.x.p1.g backIconStyle = y2().g("CTitle");
        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int size = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862",fontello, 0xffffff, size, size);

        backIconStyle.N0(0);
        d.b.x.x.l0('\ue5d2', backIconStyle, 4.0f);

        backButton = new d.b.x.m(null, backIcon);
        titleBar.p9(backButton);
        Wa(backButton);

        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // commentsPanel receives the publication header first, then bodyPanel, then either the
        // empty-state label or one entry per comment.
        commentsPanel = new d.b.x.q();
        commentsPanel.H8(new d.b.x.n1.b_2(2));
        commentsPanel.N8(true);
        commentsPanel.Y5(false);

        R6("Center", commentsPanel);

        d.b.x.p1.g commentsStyle = commentsPanel.l1();
        commentsStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        commentsStyle.j1(titleBar.a2());

        addPublicationHeader(commentsPanel, pub);

        bodyPanel = new d.b.x.q();
        bodyPanel.H8(createLayout());
        commentsPanel.Q6(bodyPanel);

        // pub.comments is read only after this call returns. Whatever the list then holds decides
        // between the single empty-state label and one addComment call per element, in list order.
        actions.loadPubComments(pub);

        if (pub.comments.size() == 0) {
            emptyLabel = new d.b.x.a1("\nAucun woweur n'a encore commenté cette publication.");
            emptyLabel.U7(15);
            
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            
            commentsPanel.Q6(emptyLabel);
        } else {
            for (Comment comment : pub.comments) {
                addComment(commentsPanel, comment);
            }
        }

        d.b.x.p1.g layoutStyle = commentsPanel.l1();
        layoutStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);

        layoutStyle.u1(200);
        layoutStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        layoutStyle.j1(titleBar.a2() + 10);
    }

    /**
     * Builds one comment entry from values read now and attaches listeners to the comment's
     * properties, so the matching access$ bodies can rewrite the widgets later.
     */
    private void addComment(d.b.x.q commentsPanel, Comment comment) {
        // The counter text is the replyCount value with one space on each side, so 4 gives " 4 ".
        // access$2300 rebuilds it in the same form from the current value.
        d.b.x.f countReactions = new d.b.x.f(" " + comment.replyCount.l() + " ");
        comment.replyCount.a(FormActionListener6.create(countReactions, comment));
        
        countReactions.m6("LikeBtn");
        countReactions.l1().N0(0x31aaff);

        // This counter shows likeCount. Its y7 handler is built from this panel and the comment,
        // the same arguments access$2800 uses to call actions.addCommentLike.
        d.b.x.f rawDislikeButton = new d.b.x.f(" " + comment.likeCount.l() + " ");
        rawDislikeButton.m6("LikeBtn");
        rawDislikeButton.l1().N0(0xff0080);
        rawDislikeButton.y7(PriceRangeListener.create(this, comment));
        countReactions.y7(CommentListener.create(comment));

        d.b.x.p1.g slashStyle = new d.b.x.p1.g(rawDislikeButton.z2());
        slashStyle.N0(0xff0080);

        d.b.x.x thumbsUp = d.b.x.x.k0('\ue87d', slashStyle);
        d.b.x.x thumbsDown = d.b.x.x.k0('\ue87e', slashStyle);

        if (comment.likeCount.l() == 0) {
            rawDislikeButton.r(thumbsDown);
        } else {
            rawDislikeButton.r(thumbsUp);
        }

        rawDislikeButton.r7(3);
        d.b.x.x.v0(countReactions, '\ue0b7');
        countReactions.r7(3);
        
        d.b.f.k commenterName = new d.b.f.k(comment.pseudo.c());
        
        String postedText = new String();
        commenterName.i9("UsrEntry");
        // The "date, time" text and both property listeners are set up only when both values are
        // non-null at build time. If either is null, no listener is attached here, so a value that
        // arrives later is not shown by this entry.
        if (comment.date.c() != null && comment.time.c() != null) {
            commenterName.f9(
                    comment.date.c() + ", "
                    + comment.time.c()
            );
            
            comment.date.a(CallbackEventListener.create(commenterName, comment));
            comment.time.a(EventCallback.createEventCallback(commenterName, comment));
            commenterName.j9("DteEntry");
        }
        
        commenterName.r(comment.getAvatar());
        commenterName.a9("West");
        commenterName.m6("Label");

        commenterName.l1().B1((byte) 0);
        commenterName.l1().r1(20, 0, 0, 0);

        d.b.x.a1 commentText = new d.b.x.a1(comment.content.c());
        
        // The listener holds commentText and the comment, the pair access$3200 uses to replace the
        // text with the current content value.
        comment.content.a(ReviewClickHandler.create(commentText, comment));
        commentText.Q7(false);
        commentText.x5(false);
        commentText.T7(500);
        commentText.R7(true);
        commentText.Y5(false);
        commentText.m6("CommentEntry");
        commentText.l1().k1((byte) 0);
        commentText.l1().f1(20);
        commentText.l1().d1(15);

        // d.b.x.n1.b_2.n gets commenterName, commentText and a newline label in that order.
        // commentRow is the outer result of d.b.x.n1.a_2.m, and that outer result is the one
        // styled and given the S4 call below.
        d.b.x.n commentRow = d.b.x.n1.a_2.m(
                d.b.x.n1.b_2.n(
                        commenterName, commentText, new d.b.x.h0("\n")
                )
        );

        d.b.x.x0 borderStyle = new d.b.x.x0(2.0f, 2, 0, 1.0f);

        
        commentRow.m6("CommentListEntry");

        d.b.x.p1.g commentStyle = commentRow.l1();
        d.b.x.p1.f imageBorder = d.b.x.p1.f.J0();

        imageBorder.W0(0);
        imageBorder.X0(0);
        imageBorder.P0(12);
        imageBorder.F0(true);
        imageBorder.V0(borderStyle);

        commentStyle.H0(imageBorder);
        commentStyle.z0(0xf7cb48);
        commentStyle.F0(255);

        // rawDislikeButton, wrapped by d.b.x.n1.c_2.p, is passed ahead of countReactions, so in
        // every entry the likeCount counter comes before the replyCount counter.
        d.b.x.n socialRow = d.b.x.n1.a_2.q(
                d.b.x.n1.a_2.q(
                        d.b.x.n1.c_2.p(rawDislikeButton),
                        countReactions,
                        null
                ),
                null,
                null
        );

        d.b.x.p1.g socialStyle = socialRow.l1();
        socialStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        socialStyle.j1(socialRow.a2());

        d.b.x.n centeredComment = d.b.x.n1.b_2.n(commentRow);
        d.b.x.p1.g layoutStyle = centeredComment.l1();
        layoutStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        layoutStyle.u1(10);

        commentRow.S4("pubcomment", comment);

        // d.b.x.n1.e_2.u gets centeredComment first and the counter row second, the same order for
        // every comment.
        commentsPanel.Q6(
                d.b.x.n1.e_2.u(
                        centeredComment,
                        d.b.x.n1.c_2.n(d.b.x.n1.b_2.n(socialRow)))
        );
    }

    /**
     * Header for the publication. Media precedence: a non-empty dilemma wins, then a non-empty
     * videoId, otherwise the image. The question and videoId values must not be null, since
     * isEmpty is called on them.
     */
    private void addPublicationHeader(d.b.x.q commentsPanel, Publication pub) {
        // likeStat shows nbComments and dislikeStat shows nbLikes, each as " n ". access$4100 and
        // access$4200 rebuild them in that form from the current values.
        d.b.x.f likeStat = new d.b.x.f(" " + pub.nbComments.l() + " ");
        pub.nbComments.a(ContainerListener.create(likeStat, pub));
        
        likeStat.m6("PubBtn");
        likeStat.l1().N0(0x060e3f);

        d.b.x.f dislikeStat = new d.b.x.f(" " + pub.nbLikes.l() + " ");
        pub.nbLikes.a(PublicationLikeCountListener.create(dislikeStat, pub));
        
        dislikeStat.m6("PubBtn");
        dislikeStat.l1().N0(0xff2d55);

        d.b.x.q mediaColumn = new d.b.x.q(new d.b.x.n1.b_2(2));

        if (!pub.question.c().isEmpty()) {
            d.b.x.h0 startDate = new d.b.x.h0(pub.getChoice1Image());
            pub.choice1Image.a(HeaderUpdater.create(startDate, pub));
            
            d.b.x.h0 endDate = new d.b.x.h0(pub.getChoice2Image());
            pub.choice2Image.a(HeaderActionBinding.create(endDate, pub));

            int width = d.b.x.t.e0().X();
            // The height keeps a 555:815 ratio using integer division: width 815 gives 555, and
            // width 1080 gives 599400 / 815 = 735. The int product width * 555 is formed before
            // the division.
            d.b.x.b0 sharedMaskCanvas = d.b.x.b0.h(
                    width,
                    width * 555 / 815,
                    0xffffff
            );

            d.b.x.v originalImage = d.b.x.v.s0(sharedMaskCanvas, true);
            d.b.x.v previewImage = d.b.x.h1.M0(originalImage, "dilemma_bg", MainScreen.adminBaseUrl + "assets/images/dilemma_bg.jpg");
            d.b.x.v imageMask = d.b.x.v.s0(previewImage, true);

            d.b.f.m maskedPreview = new d.b.f.m(imageMask);
            maskedPreview.m6("Container");
            maskedPreview.z7((byte) 33);

            d.b.x.f likeCounter = new d.b.x.f("0 (0%)");
            d.b.x.f dislikeCounter = new d.b.x.f("0 (0%)");

            // The counters stay at "0 (0%)" unless at least one count is positive, which also
            // keeps the divisor below from being zero when both counts are 0.
            if (pub.nbVotes1.l() > 0 || pub.nbVotes2.l() > 0) {
                // Each percentage is its count times 100 divided by the sum, rounded up by
                // Math.ceil. Counts 3 and 1 give "3 (75%)" and "1 (25%)", while 1 and 2 give 34%
                // and 67%, so the two can total 101.
                likeCounter.u(
                        pub.nbVotes1.l() + ""
                        + " (" + (int) Math.ceil((pub.nbVotes1.l() * 100) / (double) (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)"
                );

                dislikeCounter.u(
                        pub.nbVotes2.l() + ""
                        + " (" + (int) Math.ceil((pub.nbVotes2.l() * 100) / (double) (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)"
                );
            }

            likeCounter.m6("PubBtn");
            dislikeCounter.m6("PubBtn");
            
            // Both handlers are built from this panel and pub. access$3300 and access$3400 take
            // the same arguments and call actions.showDilemmaVoters with "1" and "2" respectively.
            likeCounter.y7(TabCallbackAdapter.create(this, pub));
            dislikeCounter.y7(ReplyLayoutListener.create(this, pub));

            // In both rows the choice-2 element (endDate, dislikeCounter) is passed ahead of the
            // choice-1 element (startDate, likeCounter), so the image row and the counter row keep
            // the same order.
            mediaColumn.Q6(
                    d.b.x.n1.e_2.u(
                            maskedPreview,
                            d.b.x.n1.a_2.m(
                                  d.b.x.n1.a_2.r(
                                    new d.b.x.h0("\t"),
                                    d.b.x.n1.c_2.o(endDate),
                                    d.b.x.n1.c_2.o(startDate)
                              )
                            ),
                            d.b.x.n1.a_2.G(
                                    d.b.x.n1.a_2.r(
                                    new d.b.x.h0("\t"),
                                    d.b.x.n1.c_2.o(dislikeCounter),
                                    d.b.x.n1.c_2.o(likeCounter)))
                    )
            );
        } else if (!pub.videoId.c().isEmpty()) {
            // This branch is reached only when question is empty. k0 is overridden to build its
            // size from d.b.x.t.e0().X() and a third of d.b.x.t.e0().V() using integer division,
            // so 2400 gives 800.
            d.b.f.u youtubePlayer = new d.b.f.u() {
                @Override
                protected d.b.x.l1.b_2 k0() {
                    return new d.b.x.l1.b_2(d.b.x.t.e0()
                            .X(
                                    
                            ), d.b.x.t.e0()
                            .V() / 3
                    );
                }
            };
            youtubePlayer.m6("Container");
            youtubePlayer.m6("Container");
            youtubePlayer.l1().B1((byte) 0);
            youtubePlayer.l1().k1((byte) 0);
            youtubePlayer.l1().r1(0, 0, 0, 0);
            youtubePlayer.l1().a1(0, 0, 0, 0);

            mediaColumn.H8(new d.b.x.n1.a_2());
            mediaColumn.R6("Center", youtubePlayer);
            // videoId goes through escapeHtml before it is placed in the src attribute, so a quote
            // or angle bracket in it becomes an entity instead of ending the attribute. The height
            // is fixed at 175 while the width is 100%.
            youtubePlayer.a9("<iframe width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/"
                            + escapeHtml(pub.videoId.c()) + "?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe>",
                    null);
        } else {
            // Used when both question and videoId are empty.
            d.b.f.m clickableImage = new d.b.f.m(pub.image.c());
            // The listener holds clickableImage and pub, the pair access$3500 uses to reapply the
            // current pub.image value.
            pub.image.a(ButtonListener.create(clickableImage, pub));

            clickableImage.m6("Container");
            clickableImage.z7((byte) 33);

            mediaColumn.Q6(clickableImage);
        }

        d.b.x.q pubBackground = new d.b.x.q(new d.b.x.n1.b_2(2));
        pubBackground.m6("WhiteBg");

        d.b.x.q headerWrapper = new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.q dateColumn = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q centerColumn = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q rightColumn = new d.b.x.q();

        // pub.date and pub.time are read once here, with no listener attached, unlike author,
        // content, location and question.
        d.b.x.h0 dateEntry = new d.b.x.h0(pub.date.c());
        dateEntry.m6("DteEntry");

        d.b.x.h0 secondDateEntry = new d.b.x.h0(pub.time.c());
        secondDateEntry.m6("DteEntry");

        dateColumn.U6(dateEntry);
        dateColumn.U6(secondDateEntry);

        d.b.f.p titleEntry = new d.b.f.p(pub.authorName.c());
        pub.authorName.a(PageEventBinder.create(titleEntry, pub));

        titleEntry.b9("UsrNameEntry");
        titleEntry.r(pub.getAvatar());
        titleEntry.Z8("West");
        titleEntry.m6("Label");

        d.b.x.a1 bodyEntry = new d.b.x.a1(pub.content.c(), 1, 80);
        bodyEntry.Q7(false);
        bodyEntry.x5(false);
        bodyEntry.T7(1000);
        bodyEntry.R7(true);
        bodyEntry.Y5(false);
        bodyEntry.m6("CommentEntry");

        pub.content.a(ContactListener.create(bodyEntry, pub));

        centerColumn.U6(titleEntry);

        headerWrapper.V6("East", dateColumn);
        headerWrapper.V6("Center", centerColumn);

        d.b.x.h0 locationLabel = new d.b.x.h0(pub.location.c());
        pub.location.a(IssuerInfoCallback.create(locationLabel, pub));

        locationLabel.m6("LocEntry");

        d.b.x.p1.g industryStyle = new d.b.x.p1.g(dislikeStat.z2());
        industryStyle.N0(0xff2d55);

        d.b.x.x likeTick = d.b.x.x.k0('\ue87d', industryStyle);
        d.b.x.x unlikeTick = d.b.x.x.k0('\ue87e', industryStyle);

        if (pub.nbLikes.l() == 0) {
            dislikeStat.r(unlikeTick);
        } else {
            dislikeStat.r(likeTick);
        }

        dislikeStat.r7(3);

        d.b.x.x.v0(likeStat, '\ue0b7');
        likeStat.r7(3);

        // footerWrapper receives, in order, headerWrapper, a newline label, the question text when
        // present, and then bodyEntry. headerStack then takes footerWrapper, mediaColumn and the
        // location/counter row.
        d.b.x.q footerWrapper = new d.b.x.q(new d.b.x.n1.b_2(2));
        footerWrapper.Q6(headerWrapper);
        footerWrapper.Q6(new d.b.x.h0("\n"));

        // This uses the same non-empty test as the media choice, so the question text and the
        // dilemma block appear together or not at all.
        if (!pub.question.c().isEmpty()) {
            d.b.x.a1 archiveText = new d.b.x.a1(pub.question.c());
            pub.question.a(ListEventCallback.create(archiveText, pub));

            archiveText.Q7(false);
            archiveText.x5(false);
            archiveText.R7(true);
            archiveText.Y5(false);

            archiveText.m6("PubBtn");
            archiveText.l1().N0(0x060e3f);

            footerWrapper.Q6(archiveText);
        }

        footerWrapper.Q6(bodyEntry);
        // This handler gets only pub. access$4000 has the matching shape: it takes pub and an
        // event, builds a PublicationView for pub and calls qb() on it.
        dislikeStat.y7(ProfileActionListener.create(pub));

        d.b.x.q headerStack = new d.b.x.q(new d.b.x.n1.b_2(2));
        headerStack.m6("WhiteBg");
        headerStack.U6(footerWrapper);
        headerStack.U6(mediaColumn);

        d.b.x.n reactionLayout = d.b.x.n1.a_2.q(locationLabel, likeStat, dislikeStat);
        reactionLayout.l1().F0(220);
        reactionLayout.l1().z0(0xf7cb48);

        headerStack.U6(reactionLayout);

        bodyEntry.l1().B1((byte) 0);
        headerWrapper.l1().B1((byte) 0);
        headerWrapper.l1().r1(0, 0, 10, 10);
        bodyEntry.l1().r1(0, 0, 20, 20);
        headerStack.l1().B1((byte) 0);
        headerStack.l1().k1((byte) 0);
        headerStack.l1().r1(20, 0, 0, 0);
        headerStack.l1().a1(10, 10, 0, 0);
        headerStack.S4("news", pub);

        commentsPanel.Q6(headerStack);
    }

    private static d.b.x.n1.b_2 createLayout() {
        return new d.b.x.n1.b_2(2);
    }

    /**
     * Replaces &, <, >, " and ' with entities and leaves every other character unchanged, e.g. a"b
     * becomes a&quot;b. An empty string gives an empty string; s must not be null.
     */
    private static String escapeHtml(String s) {
        StringBuilder sb = new StringBuilder();
        // Each character is copied or replaced on its own, so one input char becomes up to six
        // output chars; "<a>" becomes "&lt;a&gt;".
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // Listener bodies, called by the listener classes created in addComment and addPublicationHeader.
    static void access$2300(d.b.x.f button, Comment comment, d.b.t.i property) {
        // The event is ignored, and the text is rebuilt from the current replyCount with the same
        // " n " padding as the initial text.
        button.u(" " + comment.replyCount.l() + " ");
    }

    static void access$2800(PublicationPanel panel, Comment comment, d.b.x.k1.a_2 evt) {
        // The event is ignored. Every call sends one addCommentLike for the comment through this
        // panel's ServerApi, with no check here against repeated calls.
        panel.actions.addCommentLike(comment);
    }

    static void access$2900(Comment comment, d.b.x.k1.a_2 evt) {
        // Each call builds a new PostView for the comment and calls qb() on it.
        new PostView(comment).qb();
    }

    static void access$3000(d.b.f.k entry, Comment comment, d.b.t.i property) {
        // Both properties are read at call time, so a change to either one yields the full "date,
        // time" text. A value that has become null prints as "null" through Java string
        // concatenation.
        entry.f9(comment.date.c() + ", " + comment.time.c());
    }

    static void access$3100(d.b.f.k entry, Comment comment, d.b.t.i property) {
        // Same body as access$3000, so listeners on date and on time produce identical text.
        entry.f9(comment.date.c() + ", " + comment.time.c());
    }

    static void access$3200(d.b.x.a1 text, Comment comment, d.b.t.i property) {
        // The text comes from the current content value, not from anything carried by the event.
        text.u(comment.content.c());
    }

    static void access$3300(PublicationPanel panel, Publication pub, d.b.x.k1.a_2 evt) {
        // The string "1" is the only difference from access$3400, which passes "2" for the same
        // publication.
        panel.actions.showDilemmaVoters(pub, "1");
    }

    static void access$3400(PublicationPanel panel, Publication pub, d.b.x.k1.a_2 evt) {
        panel.actions.showDilemmaVoters(pub, "2");
    }

    static void access$3500(d.b.f.m image, Publication pub, d.b.t.i property) {
        // y0() is called before r() receives the current image value, the same order access$4300
        // and access$4400 use for the two choice images.
        image.y0();
        image.r(pub.image.c());
    }

    static void access$3600(d.b.f.p entry, Publication pub, d.b.t.i property) {
        entry.u(pub.authorName.c());
    }

    static void access$3700(d.b.x.a1 text, Publication pub, d.b.t.i property) {
        text.u(pub.content.c());
    }

    static void access$3800(d.b.x.h0 label, Publication pub, d.b.t.i property) {
        label.u(pub.location.c());
    }

    static void access$3900(d.b.x.a1 text, Publication pub, d.b.t.i property) {
        text.u(pub.question.c());
    }

    static void access$4000(Publication pub, d.b.x.k1.a_2 evt) {
        new PublicationView(pub).qb();
    }

    static void access$4100(d.b.x.f button, Publication pub, d.b.t.i property) {
        button.u(" " + pub.nbComments.l() + " ");
    }

    static void access$4200(d.b.x.f button, Publication pub, d.b.t.i property) {
        // The padded " n " form matches the text dislikeStat is given at build time.
        button.u(" " + pub.nbLikes.l() + " ");
    }

    static void access$4300(d.b.x.h0 label, Publication pub, d.b.t.i property) {
        label.y0();
        label.r(pub.choice1Image.c());
    }

    static void access$4400(d.b.x.h0 label, Publication pub, d.b.t.i property) {
        label.y0();
        label.r(pub.choice2Image.c());
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event before the source check. Only an event whose f() is the
        // backButton instance, compared by reference, leads to parentPanel.sb().
        evt.b();
        if (evt.f() == backButton) {
            parentPanel.sb();
        }
    }

}
