/*
 * Builds a full page for one publication: a toolbar with a back command, the publication card, and
 * below it one entry per user who liked it. The constructor styles the toolbar and calls
 * addPublicationEntry for the card. It then asks ServerApi to load the likes and calls
 * addUserLikeEntry for each one, or shows a notice when there are none. The card's media area
 * shows a two-choice dilemma, a video frame or an image. Its buttons change the Publication's
 * properties locally and send likes and votes to ServerApi, and listeners on those properties
 * redraw the labels. The page registers itself as the command listener, so H handles the back
 * command.
 */
package com.lanteno.wewe.guis;

import app.profile.PubLike;
import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;


public class PublicationPanel2 extends d.b.x.y implements d.b.x.k1.b_2{ 
    
    /**
     * Shared by the constructor and every button handler in the card to load likes and to send
     * likes and votes.
     */
    ServerApi  postService = new ServerApi();
    private d.b.x.h0 titleLabel;
    private d.b.x.m likeIcon;
    private d.b.x.q cnt, cnt2;
    private d.b.x.a1 noLikesLabel;
    /**
     * Captured when the panel is created, before the constructor body runs; H calls sb() on this
     * value for the back command.
     */
    d.b.x.y parentPage = d.b.x.t.e0().P();
    /**
     * Cast to User from d.b.m.w.g().i("wuser_infos"); its reference is the user id sent with each
     * dilemma vote, so a vote needs this to be set.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    
       public PublicationPanel2(Publication pub) {
        
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        d.b.x.p1.g s = tb.l1();
        s.F0(255);
        s.z0(66345);
        

        titleLabel = new  d.b.x.h0("WePub"); 
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);
        

        d.b.x.p1.g res = y2().g("CTitle");
        d.b.x.w zwei = d.b.x.w.E("fontello", "fontello.ttf");
        int sieben= d.b.x.t.e0().s(4.0f);
        // The fontello glyph, in the colour and the size computed just above, becomes the icon of
        // the toolbar command.
        d.b.x.x fa = d.b.x.x.i0("\ue862", zwei,0xffffff,sieben,sieben );
        res.N0(0);
        d.b.x.x.l0('\ue5d2', res, 4.0f);
        
        // back command, handled in actionPerformed
        likeIcon = new d.b.x.m(null, fa);
        tb.p9(likeIcon);
        // Registering the command, and this panel as its listener, routes a tap on the toolbar
        // icon to H.
        Wa(likeIcon);
        Z8(this);

        d.b.x.p1.g stl = t2();
        stl.z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);
        
        cnt = new d.b.x.q();
        cnt.H8(new  d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        cnt.N8(true);
        cnt.Y5(false);
        // cnt fills the page centre and receives, in order, the card, then cnt2, then each like
        // entry or the notice.
        R6("Center", cnt);
        d.b.x.p1.g mnt = cnt.l1();
        mnt.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // keep the content below the toolbar
        mnt.j1(tb.a2());
        addPublicationEntry(cnt, pub);
        
        cnt2 = new d.b.x.q();
        cnt2.H8(new  d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        cnt.Q6(cnt2);
        
        // fetch the likes of this publication
        postService.loadPubLikes(pub);
        
        // pub.likes is read only after loadPubLikes, so the entries show what that call left in
        // the list; each entry goes into cnt.
        for (PubLike publike : pub.likes) {
            addUserLikeEntry(cnt,  publike); 
        }
        // With an empty list, a read-only, non-focusable notice takes the place of the entries.
        if(pub.likes.size()== 0){
            noLikesLabel = new d.b.x.a1("\nAucun woweur n'a encore liké cette publication.");
            noLikesLabel.U7(15);
            noLikesLabel.m6("profilTP");
            noLikesLabel.Q7(false);
            noLikesLabel.x5(false);
            cnt.Q6(noLikesLabel);
        }
        mnt = cnt.l1();
        mnt.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mnt.u1(200);
 
    }  
            
       /**
        * Adds one row for a user who liked the publication: a button with the liker's pseudo and
        * avatar, and the like date and time as a second line when both are known. The row sits
        * inside a bordered box that carries the PubLike under the key "publike".
        */
       private void addUserLikeEntry(d.b.x.q cnt, PubLike like){
        
        d.b.f.k profileIbtn = new d.b.f.k(like.pseudo.c());
        String valDate = new String();
        profileIbtn.i9("UsrEntry");
            
        // Both parts must be non-null; otherwise no date line is set, and later changes to either
        // property are not listened to.
        if(like.dateLike.c() != null && like.heureLike.c() != null){                  
            valDate = like.dateLike.c() + ", " + like.heureLike.c();
            profileIbtn.f9(valDate);
            // A change to either property rebuilds the whole "date, time" text, so both listeners
            // write the same format.
            like.dateLike.a(p -> profileIbtn.f9(like.dateLike.c() + ", " + like.heureLike.c()));
            like.heureLike.a(p -> profileIbtn.f9(like.dateLike.c() + ", " + like.heureLike.c()));
            profileIbtn.j9("DteEntry");
        }
        profileIbtn.r(like.getAvatar());
        profileIbtn.a9("West");
        profileIbtn.m6("Label");
        d.b.x.p1.g stl = profileIbtn.l1();
        stl.B1((byte) 0);
        stl.r1(20, 0, 0, 0);
                 
        d.b.x.n cn = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(profileIbtn));
        d.b.x.x0 brd = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        cn.m6("CommentListEntry");
        d.b.x.p1.g s = cn.l1();
        // The border built from brd goes on the box's style, together with the colour and opacity
        // set after it.
        d.b.x.p1.f border = d.b.x.p1.f.J0();
        border.W0(0);
        border.X0(0);
        border.P0(12);
        border.F0(true);
        border.V0(brd);
        s.H0(border);
        s.z0(0x31AAFF);
        s.F0(255);
        // Stores the PubLike on the row so that code reading the component can get it back.
        cn.S4("publike", like);
        cnt.Q6(cn);
        
    }        

       /**
        * Builds the publication card: a header with author, date and time, an optional dilemma
        * question, the content text, a media area, and a footer with the location, the comment
        * button, the like button and the like count. Labels are tied to the Publication's
        * properties by listeners, so any change made to them by the handlers here redraws them.
        */
       private void addPublicationEntry(d.b.x.q cnt, Publication pub){

        // Counts are padded with a space on each side, so 5 comments shows " 5 "; the listener
        // keeps the text in step with nbComments.
        d.b.x.f commentBtn = new d.b.x.f(" " + pub.nbComments.l() + " ");
        pub.nbComments.a(p -> commentBtn.u(" " + pub.nbComments.l() + " "));
        commentBtn.m6("LikeBtn");
        commentBtn.l1().N0(396863);
        d.b.x.f likeBtn = new d.b.x.f(" ");
        likeBtn.m6("LikeBtn");
        likeBtn.l1().N0(16723285);
        d.b.x.f likersBtn = new d.b.x.f(" " + pub.nbLikes.l() + " ");
        pub.nbLikes.a(p -> likersBtn.u(" " + pub.nbLikes.l() + " "));
        likersBtn.m6("LikersBtn");
        likersBtn.l1().N0(16723285);
        d.b.x.q mediaCnt = new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        // Media is chosen in order: a non-empty question makes a dilemma, otherwise a non-empty
        // videoId makes a video frame, otherwise the image is shown; a publication with both a
        // question and a video shows only the dilemma.
        if (!pub.question.c().isEmpty()) {
            // dilemma: two choices with their vote counts over a background image
            d.b.x.g group = new d.b.x.g();
            // choices[0] stands for choice 1 and choices[1] for choice 2; both are created with
            // the same group.
            d.b.x.r0[] choices = new d.b.x.r0[2];
            new d.b.x.n1.c_2(4).x(4);
            choices[0] = d.b.x.r0.a8(pub.getChoice1Image(), group);
            choices[0].m6("EmjBtn");
            choices[1] = d.b.x.r0.a8(pub.getChoice2Image(), group);
            choices[1].m6("EmjBtn");
            d.b.x.f votes1Btn = new d.b.x.f("0 (0%)");
            d.b.x.f votes2Btn = new d.b.x.f("0 (0%)");
            // Percentages are computed only when at least one vote exists, which keeps the divisor
            // above zero; with no votes both buttons keep "0 (0%)".
            if (pub.nbVotes1.l() > 0 || pub.nbVotes2.l() > 0) {
                // The division is on ints, so 1 vote against 2 gives 100/3 = 33, and choice 2
                // shows the remainder, 67, which makes the pair add up to 100.
                votes1Btn.u(pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                votes2Btn.u(pub.nbVotes2.l() + " (" + (100 - (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l()))) + "%)");
            }
            votes1Btn.m6("PubBtn");
            votes2Btn.m6("PubBtn");
            // Tapping a count asks ServerApi to show who voted for that choice, which is passed as
            // "1" or "2".
            votes1Btn.y7(e -> postService.showDilemmaVoters(pub, "1"));
            votes2Btn.y7(e -> postService.showDilemmaVoters(pub, "2"));
            int width = d.b.x.t.e0().X();
            // The placeholder takes the screen width and a height of width*555/815, so a width of
            // 815 gives 555 and a width of 1080 gives 735.
            d.b.x.v placeholder = d.b.x.v.s0(d.b.x.b0.h(width, width * 555 / 815, 16777215), true);
            // The three backgrounds share that placeholder and differ only by name and by URL
            // under MainScreen.baseUrl.
            d.b.x.v dilemmaBg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "dilemme_bg", MainScreen.baseUrl + "assets/images/dilemma_bg.jpg"), true);
            d.b.x.v choice1Bg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "choice1_bg", MainScreen.baseUrl + "assets/images/choix1_bg.jpg"), true);
            d.b.x.v choice2Bg = d.b.x.v.s0(d.b.x.h1.M0(placeholder, "choice2_bg", MainScreen.baseUrl + "assets/images/choix2_bg.jpg"), true);
            d.b.f.m background = new d.b.f.m();
            // The background follows the stored choice: 1 or 2 picks that choice's image, and any
            // other value, such as 0 for no vote, picks the neutral one.
            if (pub.userChoice.l() == 1) {
                background.r(choice1Bg);
            } else if (pub.userChoice.l() == 2) {
                background.r(choice2Bg);
            } else {
                background.r(dilemmaBg);
            }
            background.m6("Container");
            background.z7((byte) 33);
            // Layers the background with two rows, one built from the choice buttons and one from
            // the vote count buttons.
            mediaCnt.Q6(d.b.x.n1.e_2.u(background,
                    d.b.x.n1.a_2.m(d.b.x.n1.a_2.r(new d.b.x.h0("\t"), d.b.x.n1.c_2.o(choices[1]), d.b.x.n1.c_2.o(choices[0]))),
                    d.b.x.n1.a_2.G(d.b.x.n1.a_2.r(new d.b.x.h0("\t"), d.b.x.n1.c_2.o(votes2Btn), d.b.x.n1.c_2.o(votes1Btn)))));
            // A first vote calls addDilemmeChoice and raises choice 1's count. If a vote already exists,
            // updateDilemmeChoice is always sent, even when choice 1 is picked again. Local counts move
            // only when switching from choice 2.
            choices[0].y7(e -> {
                int vote = pub.userChoice.l();
                if (vote == 0) {
                    postService.addDilemmeChoice(pub.reference.c(), userInfos.reference.c(), "1");
                    background.r(choice1Bg);
                    pub.userChoice.k(1);
                    pub.nbVotes1.k(pub.nbVotes1.l() + 1);
                    // nbVotes1 has just been raised, so the sum is at least 1; here each
                    // percentage is computed on its own, so 1 vote against 2 shows 33% and 66%.
                    votes1Btn.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    votes2Btn.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                } else {
                    postService.updateDilemmeChoice(pub.reference.c(), userInfos.reference.c(), "1");
                    // Switching from choice 2 moves one vote from nbVotes2 to nbVotes1 before the
                    // redraw; picking choice 1 again leaves the counts and the background
                    // unchanged.
                    if (pub.userChoice.l() == 2) {
                        pub.nbVotes2.k(pub.nbVotes2.l() - 1);
                        pub.nbVotes1.k(pub.nbVotes1.l() + 1);
                        background.r(choice1Bg);
                        votes1Btn.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                        votes2Btn.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    }
                    // userChoice is set last, after the checks above have read the previous value.
                    pub.userChoice.k(1);
                }
            });
            // Works like the choice 1 handler, with the two choices swapped.
            choices[1].y7(e -> {
                int vote = pub.userChoice.l();
                if (vote == 0) {
                    postService.addDilemmeChoice(pub.reference.c(), userInfos.reference.c(), "2");
                    background.r(choice2Bg);
                    pub.userChoice.k(2);
                    pub.nbVotes2.k(pub.nbVotes2.l() + 1);
                    votes1Btn.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    votes2Btn.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                } else {
                    postService.updateDilemmeChoice(pub.reference.c(), userInfos.reference.c(), "2");
                    if (pub.userChoice.l() == 1) {
                        pub.nbVotes1.k(pub.nbVotes1.l() - 1);
                        pub.nbVotes2.k(pub.nbVotes2.l() + 1);
                        background.r(choice2Bg);
                        votes1Btn.u(" " + pub.nbVotes1.l() + " (" + (int) Math.ceil(pub.nbVotes1.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                        votes2Btn.u(" " + pub.nbVotes2.l() + " (" + (int) Math.ceil(pub.nbVotes2.l() * 100 / (pub.nbVotes1.l() + pub.nbVotes2.l())) + "%)");
                    }
                    pub.userChoice.k(2);
                }
            });
        } else if (!pub.videoId.c().isEmpty()) {
            // An anonymous subclass so that k0 returns the full screen width and a third of the
            // screen height.
            d.b.f.u player = new d.b.f.u() {
                @Override
                protected d.b.x.l1.b_2 k0() {
                    return new d.b.x.l1.b_2(d.b.x.t.e0().X(), d.b.x.t.e0().V() / 3);
                }
            };
            player.m6("Container");
            player.l1().B1((byte) 0);
            player.l1().k1((byte) 0);
            player.l1().r1(0, 0, 0, 0);
            player.l1().a1(0, 0, 0, 0);
            mediaCnt.H8(new d.b.x.n1.a_2());
            mediaCnt.R6("Center", player);
            // The id is HTML-escaped before it goes inside the iframe's src attribute; & is
            // replaced first so the entities added afterwards are not escaped a second time.
            String videoId = pub.videoId.c().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
            player.a9("<iframe width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/" + videoId
                    + "?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe>", null);
        } else {
            d.b.f.m image = new d.b.f.m(pub.image.c());
            image.m6("Container");
            image.z7((byte) 33);
            mediaCnt.Q6(image);
        }
        new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS)).m6("WhiteBg");
        d.b.x.q header = new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.q dateCnt = new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        d.b.x.q userCnt = new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        new d.b.x.q();
        d.b.x.h0 dateLabel = new d.b.x.h0(pub.date.c());
        dateLabel.m6("DteEntry");
        d.b.x.h0 timeLabel = new d.b.x.h0(pub.time.c());
        timeLabel.m6("DteEntry");
        dateCnt.U6(dateLabel);
        dateCnt.U6(timeLabel);
        d.b.f.p userBtn = new d.b.f.p(pub.authorName.c());
        // This listener and the ones below keep the author, content, location and question labels
        // in step with their properties.
        pub.authorName.a(p -> userBtn.u(pub.authorName.c()));
        userBtn.b9("UsrNameEntry");
        userBtn.r(pub.getAvatar());
        userBtn.Z8("West");
        userBtn.m6("Label");
        d.b.x.a1 contentArea = new d.b.x.a1(pub.content.c(), 2, 80);
        contentArea.Q7(false);
        contentArea.x5(false);
        contentArea.T7(1000);
        contentArea.R7(true);
        contentArea.Y5(false);
        contentArea.m6("CommentEntry");
        pub.content.a(p -> contentArea.u(pub.content.c()));
        userCnt.U6(userBtn);
        header.V6("East", dateCnt);
        header.V6("Center", userCnt);
        d.b.x.h0 locationLabel = new d.b.x.h0(pub.location.c());
        pub.location.a(p -> locationLabel.u(pub.location.c()));
        locationLabel.m6("LocEntry");
        // Both heart icons use a copy of likeBtn's style with only the colour changed, so swapping
        // the icons keeps the button's look.
        d.b.x.p1.g heartStyle = new d.b.x.p1.g(likeBtn.z2());
        heartStyle.N0(16723285);
        d.b.x.x likedIcon = d.b.x.x.k0('\ue87d', heartStyle);
        d.b.x.x notLikedIcon = d.b.x.x.k0('\ue87e', heartStyle);
        // The first icon follows liked == 1; the listener below swaps it whenever liked changes,
        // including from the like handler.
        if (pub.liked.l() == 1) {
            likeBtn.r(likedIcon);
        } else {
            likeBtn.r(notLikedIcon);
        }
        pub.liked.a(p -> {
            if (pub.liked.l() == 1) {
                likeBtn.r(likedIcon);
            } else {
                likeBtn.r(notLikedIcon);
            }
        });
        likeBtn.r7(3);
        d.b.x.x.v0(commentBtn, '\ue0b7');
        commentBtn.r7(3);
        d.b.x.q body = new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        body.Q6(header);
        body.Q6(new d.b.x.h0("\n"));
        if (!pub.question.c().isEmpty()) {
            d.b.x.a1 dilemmaText = new d.b.x.a1(pub.question.c());
            pub.question.a(p -> dilemmaText.u(pub.question.c()));
            dilemmaText.Q7(false);
            dilemmaText.x5(false);
            dilemmaText.m6("PubBtn");
            dilemmaText.l1().N0(396863);
            body.Q6(dilemmaText);
        }
        body.Q6(contentArea);
        // toggles the like of the current user
        likeBtn.y7(e -> {
            // Local state changes first, so the icon and the likersBtn count redraw at once
            // through their listeners; then the matching add or delete goes to ServerApi with the
            // whole Publication. For example, 4 likes becomes 5 when the user likes the
            // publication.
            if (pub.liked.l() == 1) {
                pub.liked.k(0);
                pub.nbLikes.k(pub.nbLikes.c() - 1);
                postService.deletePubLike(pub);
            } else {
                pub.liked.k(1);
                pub.nbLikes.k(pub.nbLikes.c() + 1);
                postService.addPubLike(pub);
            }
        });
        // Both branches open a PostPanel for this publication and show it.
        commentBtn.y7(e -> {
            if (d.b.x.t.e0().S0()) {
                new PostPanel(pub).qb();
            } else {
                new PostPanel(pub).qb();
            }
        });
        d.b.x.q card = new d.b.x.q(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        card.m6("WhiteBg");
        card.U6(body);
        card.U6(mediaCnt);
        // The footer holds the location, the comment button and, grouped together, the like button
        // with its count.
        d.b.x.n footer = d.b.x.n1.a_2.q(locationLabel, commentBtn, d.b.x.n1.c_2.p(likeBtn, likersBtn));
        footer.l1().F0(220);
        footer.l1().z0(16239432);
        card.U6(footer);
        contentArea.l1().B1((byte) 0);
        header.l1().B1((byte) 0);
        header.l1().r1(0, 0, 10, 10);
        contentArea.l1().r1(0, 0, 20, 20);
        card.l1().B1((byte) 0);
        card.l1().k1((byte) 0);
        card.l1().r1(20, 0, 0, 0);
        card.l1().a1(10, 10, 0, 0);
        // The card carries the Publication under the key "news".
        card.S4("news", pub);
        cnt.Q6(card);
    }
            
            
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // The event is consumed first; only the likeIcon command is handled, by calling sb() on
        // parentPage, and every other event is ignored.
        evt.b();
            if(evt.getCommand() == likeIcon){
               parentPage.sb();
            }
    }
}
