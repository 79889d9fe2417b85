/*
 * Shows one publication on a full screen: a title bar with a close button, then the post itself,
 * then the users who liked it. A post with a non-empty question is shown as a poll with two images
 * and vote counts, otherwise one with a non-empty videoId as an embedded video, otherwise as an
 * image. Most widgets register listeners on the publication's fields. The static access$ methods
 * rebuild a widget's text or image from the current field values. Likes are loaded through
 * ServerApi during construction, before they are counted.
 */
package com.lanteno.wewe.guis;

import app.profile.PubLike;
import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;

public class PublicationView extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * Also used by access$3800 and access$3900 to show the voters of each poll choice.
     */
    ServerApi reactions = new ServerApi();
    /**
     * Taken from d.b.x.t.e0().P() before the constructor body runs; H calls sb() on it when the
     * close button fires.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();
    private d.b.x.h0 titleLabel;
    private d.b.x.m closeButton;
    private d.b.x.q contentPanel;
    private d.b.x.q likesPanel;
    private d.b.x.a1 emptyLikesLabel;

    public PublicationView(final Publication post) {
        User user = (User) d.b.m.w.g().i("wuser_infos");


        //////// SECTION : MENU BAR
        d.b.x.e1 menus = new d.b.x.e1(true);
        lb(menus);
        menus.m6("barre_menu");
        menus.l1().F0(255);
        menus.l1().z0(0x10329); //couleur de barre menu

        titleLabel = new d.b.x.h0("WePub");
        titleLabel.m6("TbTitle");
        menus.ea(titleLabel);

        d.b.x.p1.g closeStyle = y2().g("CTitle");
        d.b.x.w ec$=d.b.x.w.E("fontello","fontello.ttf");
        int closeIconSize$=d.b.x.t.e0().s(4f);
        d.b.x.x c$=d.b.x.x.i0("\ue862",ec$,0xffffff,closeIconSize$,closeIconSize$);
        closeStyle.N0(0);
        d.b.x.x.l0('\ue5d2',closeStyle,4.0f);

        closeButton = new d.b.x.m(null, c$);
        menus.p9(closeButton);

        Wa(closeButton);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);


        //////// SECTION : Contenu
        contentPanel = new d.b.x.q();
        // In the order of the Q6 calls below, contentPanel gets the publication panel, then
        // likesPanel, then either the empty-likes label or one entry per like.
        contentPanel.H8(new d.b.x.n1.b_2(2));
        contentPanel.N8(true);
        contentPanel.Y5(false);
        R6("Center", contentPanel);


        d.b.x.p1.g posStyle=contentPanel.l1();
        posStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        posStyle.j1(menus.a2());


        //Contenu de la publication
        buildPublicationInfo(contentPanel, post);

        //////// SECTION : Conteneur secondaire
        likesPanel = new d.b.x.q();
        likesPanel.H8(createBoxLayout());
        contentPanel.Q6(likesPanel);

        //Les likes
        reactions.loadPubLikes(post);
        // loadPubLikes runs first, so the count and the loop below see whatever it has put in
        // post.likes.
        int s = post.likes.size();
        /////Affichage d'un label si post.likes.size()==0 -> Aucun woweur n'a encore liké cette publication
        ///sinon : une boucle pour afficher les likeurs
        if (s == 0) {
            // With no likes, a single message label stands in for the list; otherwise one entry
            // per PubLike is appended in list order.
            emptyLikesLabel = new d.b.x.a1("\nAucun woweur n'a encore liké cette publication.");
            emptyLikesLabel.U7(15);
            emptyLikesLabel.m6("profilTP");
            emptyLikesLabel.Q7(false);
            emptyLikesLabel.x5(false);
            contentPanel.Q6(emptyLikesLabel);
        } else{

            for (PubLike l : post.likes) {
                //Inserer ces likes dans le conteneur
                addCommentEntry(contentPanel, l);
            }
        }


        d.b.x.p1.g contentStyle=contentPanel.l1();
        contentStyle.B1((byte)0,(byte)0,(byte)0,(byte)0);
        contentStyle.u1(200);
        contentStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        contentStyle.j1(menus.a2()+10);
    }

    ////////////AFFICHER UN LIKE
    private void addCommentEntry(final d.b.x.q pa, final PubLike l) {
        // Builds one like row: the liker's pseudo as text, the avatar placed "West", and a
        // secondary "date, time" text set by f9. The row is then wrapped, styled with a rounded,
        // shadowed background and appended to pa.
        d.b.f.k fre = new d.b.f.k(l.pseudo.c());
        String fr = new String();
        fre.i9("UsrEntry");

        // Both parts must be present: if either is null, no date text is set and no listeners are
        // added, so values that arrive later never show on that row.
        if (!((l.dateLike.c()==null)||(l.heureLike.c()==null))){
            fre.f9(l.dateLike.c()+", "+l.heureLike.c());
            l.dateLike.a(ImageLoadCallback.create(fre, l));
            l.heureLike.a(ModelBindingListener.create(fre, l));
            fre.j9("DteEntry");
        }

        fre.r(l.getAvatar());
        fre.a9("West");
        fre.m6("Label");
        fre.l1().B1((byte)0);
        fre.l1().r1(0x14, 0, 0, 0);
        d.b.x.n m = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(fre));
        d.b.x.x0 containerShadow = new d.b.x.x0((float)(2.0D), 2, 0, 1.0F);

        m.m6("CommentListEntry");
        d.b.x.p1.g entryStyle = m.l1();
        d.b.x.p1.f fs = d.b.x.p1.f.J0();
        fs.W0(0);
        fs.X0(0);
        fs.P0(12);
        fs.F0(true);
        fs.V0(containerShadow);
        entryStyle.H0(fs);
        entryStyle.z0(0x31aaff);
        entryStyle.F0(255);

        m.S4("publike", l);

        pa.Q6(m);
    }

    //Affichage de la publication
    private void buildPublicationInfo(d.b.x.q m, final Publication l) {
        final d.b.x.f closeFont = new d.b.x.f(" "+l.nbComments.l()+" ");
        // Keeps the counter text in step with nbComments. The number is padded with one space
        // on each side, so 7 shows as " 7 ".
        l.nbComments.a(FormActionBinding.create(closeFont, l));


        closeFont.m6("PubBtn");
        closeFont.l1().N0(0x060E3F);

        final d.b.x.f close = new d.b.x.f(" "+l.nbLikes.l()+" ");
        // Same padded format as the comment counter, but tied to nbLikes.
        l.nbLikes.a(ItemLoadCallback.create(close, l));
        close.m6("PubBtn");
        close.l1().N0(0xFF2D55);

        // Only the comment counter gets a ProfileClickListener2 for this publication; the like
        // counter gets none here.
        closeFont.y7(ProfileClickListener2.create(l));

        d.b.x.q mainPanel = new d.b.x.q(new d.b.x.n1.b_2(2));

        // A post with both a question and a videoId is shown as a poll, because the question is
        // checked first.
        if(!l.question.c().isEmpty()){//Le sondage
            d.b.x.h0 k__=new d.b.x.h0(l.getChoice1Image());
            l.choice1Image.a(HeaderUpdateListener.create(k__, l));
            d.b.x.h0 k_ = new d.b.x.h0(l.getChoice2Image());
            l.choice2Image.a(HeaderEventBinder.create(k_, l));

            int i = d.b.x.t.e0().X();
            // Keeps the 815:555 proportion of the background; e.g. i = 815 gives 555, and i = 1080
            // gives 599400/815, truncated to 735.
            int y = i*555/815;
            d.b.x.v bg = d.b.x.v.s0(d.b.x.b0.h(i,y, 0xFFFFFF), true);
            bg = d.b.x.h1.M0(bg, "dilemma_bg", MainScreen.adminBaseUrl+"assets/images/dilemma_bg.jpg");
            bg = d.b.x.v.s0(bg,true);

            d.b.f.m c = new d.b.f.m(bg);
            c.m6("Container");
            c.z7((byte) (0x21));

            d.b.x.f votesA = new d.b.x.f("0 (0%)");
            d.b.x.f votesB = new d.b.x.f("0 (0%)");

            //Nombre de votes et pourcentage pour chaque choix
            if((l.nbVotes1.l()>0)||(l.nbVotes2.l()>0)){
                // The guard leaves both counts at "0 (0%)" when there are no votes, and it keeps
                // the divisor from being zero. For example, 3 and 1 votes show "3 (75%)" and "1
                // (25%)".
                votesA.u((int)l.nbVotes1.l()+" ("+(int) Math.ceil((l.nbVotes1.l()*100)/(l.nbVotes1.l()+l.nbVotes2.l()))+"%)");
                votesB.u((int)l.nbVotes2.l()+" ("+(int) Math.ceil((l.nbVotes2.l()*100)/(l.nbVotes1.l()+l.nbVotes2.l()))+"%)");
            }
            votesA.m6("PubBtn");
            votesB.m6("PubBtn");

            votesA.y7(BackgroundImageListener.create(this, l));

            votesB.y7(ScanResultListener.create(this, l));

            // In both rows, choice 2's image and count are passed before choice 1's, each row led
            // by a tab label.
            mainPanel.Q6(d.b.x.n1.e_2.u(
                    c,
                    d.b.x.n1.a_2.m(d.b.x.n1.a_2.r(new d.b.x.h0("\t"),
                            d.b.x.n1.c_2.o(k_),
                            d.b.x.n1.c_2.o(k__)
                    )),
                    d.b.x.n1.a_2.G(d.b.x.n1.a_2.r(new d.b.x.h0("\t"),
                            d.b.x.n1.c_2.o(votesB),
                            d.b.x.n1.c_2.o(votesA)
                    ))
            ));
        }else if(!l.videoId.c().isEmpty()){ //Video
            // Overrides k0 to return a width from X() and a height of two fifths of V(); e.g. V()
            // of 1000 gives 400.
            d.b.f.u c =
                    new d.b.f.u() {
                        @Override
                        protected d.b.x.l1.b_2 k0() {
                            return new d.b.x.l1.b_2(d.b.x.t.e0().X(), d.b.x.t.e0().V() * 2 / 5);
                        }
                    };
            c.m6("Container");
            c.l1().B1((byte)0);
            c.l1().k1((byte)0);
            c.l1().r1(0, 0, 0, 0);
            c.l1().a1(0, 0, 0, 0);

            // mainPanel gets a new layout only in the video case, before c is added under
            // "Center"; the other branches keep the layout it was created with.
            mainPanel.H8(new d.b.x.n1.a_2());
            mainPanel.R6("Center",c);

            // videoId goes through encodePathSegment, so quotes, '?', '&' or '/' become %XX. They
            // then stay inside the embed path instead of changing the URL or the HTML attribute.
            c.a9(
                    "<iframe width=\"100%\" height=\"175\" "+
                            "src=\"https://www.youtube.com/embed/"+encodePathSegment(l.videoId.c())+"?"+
                            "color=white&loop=1&modestbranding=1&rel=0&showinfo=0\">" +
                            "</iframe>", null);
        }else{
            //Image
            d.b.f.m c = new d.b.f.m(l.image.c());
            l.image.a(ReportCallback.create(c, l));

            c.m6("Container");
            c.z7((byte) (0x21));
            mainPanel.Q6(c);
        }


        //-------------------------


        d.b.x.q dilemmaInfo = new d.b.x.q(new d.b.x.n1.b_2(2));
        dilemmaInfo.m6("WhiteBg");

        d.b.x.q infoPanel = new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.q dateInfo = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q namePanel = new d.b.x.q(new d.b.x.n1.b_2(2));
        new d.b.x.q();

        d.b.x.h0 dateOpen = new d.b.x.h0(l.startDate.c());

        dateOpen.m6("DteEntry");
        d.b.x.h0 dateClose = new d.b.x.h0(l.endDate.c());
        dateClose.m6("DteEntry");

        dateInfo.U6(dateOpen);
        dateInfo.U6(dateClose);

        d.b.f.p lb2 = new d.b.f.p(l.authorName.c());
        l.authorName.a(ContentAlignmentSyncHandler.create(lb2, l));
        lb2.b9("UsrNameEntry");
        lb2.r(l.getAvatar());
        lb2.Z8("West");
        lb2.m6("Label");

        d.b.x.a1 lb3 = new d.b.x.a1(l.content.c(), 1, 80);

        lb3.Q7(false);
        lb3.x5(false);
        lb3.T7(1000);
        lb3.R7(true);
        lb3.Y5(false);
        lb3.m6("CommentEntry");
        l.content.a(SaveActionListener.create(lb3, l));

        namePanel.U6(lb2);

        infoPanel.V6("East", dateInfo);
        infoPanel.V6("Center", namePanel);


        d.b.x.h0 inf = new d.b.x.h0(l.location.c());

        l.location.a(LabelDataListener.create(inf, l));
        inf.m6("LocEntry");


        d.b.x.p1.g vsty=new d.b.x.p1.g(close.z2());
        vsty.N0(0xFF2D55);


        d.b.x.x cmFont = d.b.x.x.k0('\ue87d', vsty);
        d.b.x.x cmFont_ = d.b.x.x.k0('\ue87e', vsty);


        // The glyph is chosen once from nbLikes. Its listener updates only the text, so the
        // icon is never switched afterwards.
        if(l.nbLikes.l()==0){
            close.r(cmFont_);
        } else {
            close.r(cmFont);
        }

        close.r7(3);

        d.b.x.x.v0(closeFont, '\ue0b7');
        closeFont.r7(3);



        // p stacks the header, a blank line, the question label (polls only) and the content text,
        // in that order.
        d.b.x.q p = new d.b.x.q(new d.b.x.n1.b_2(2));
        p.Q6(infoPanel);
        p.Q6(new d.b.x.h0("\n"));

        // The question label appears under the same condition that chose the poll media above.
        if (!l.question.c().isEmpty()){

            d.b.x.a1 lb4 = new d.b.x.a1(l.question.c());
            l.question.a(PublicationViewStateBridge.create(lb4, l));

            lb4.Q7(false);
            lb4.x5(false);
            lb4.R7(true);
            lb4.Y5(false);
            lb4.m6("PubBtn");
            lb4.l1().N0(0x060E3F);

            p.Q6(lb4);
        }

        //Afficher le champs commentaire

        p.Q6(lb3);


        d.b.x.q panel = new d.b.x.q(new d.b.x.n1.b_2(2));
        panel.m6("WhiteBg");

        panel.U6(p);
        panel.U6(mainPanel);

        // The footer joins location, comment counter and like counter, in that order.
        d.b.x.n footing = d.b.x.n1.a_2.q(inf, closeFont, close);
        footing.l1().F0(0xdc);
        footing.l1().z0(0xf7cb48);


        panel.U6(footing);


        lb3.l1().B1((byte)0);
        infoPanel.l1().B1((byte)0);
        infoPanel.l1().r1(0, 0, 10, 10);
        lb3.l1().r1(0, 0, 20, 20);
        panel.l1().B1((byte)0);
        panel.l1().k1((byte)0);
        panel.l1().r1(20, 0, 0, 0);
        panel.l1().a1(10, 10, 0, 0);



        // The publication is attached to its panel under the key "news".
        panel.S4("news",l); //on associe la publication au panneau

        m.Q6(panel);
    }

    private static d.b.x.n1.b_2 createBoxLayout() {
        return new d.b.x.n1.b_2(2);
    }

    /**
     * Percent-encodes the UTF-8 bytes of value: ASCII letters, digits and - _ . ~ are kept, and
     * every other byte becomes '%' plus two uppercase hex digits. For example, "a b" gives
     * "a%20b", and "é" (bytes C3 A9) gives "%C3%A9".
     */
    private static String encodePathSegment(String value) {
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the default charset is
            // not expected to run.
            bytes = value.getBytes();
        }
        String hex = "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255, so bytes above 127 index hex
            // instead of going negative.
            int b = bytes[i] & 0xFF;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '~') {
                sb.append((char) b);
            } else {
                sb.append('%').append(hex.charAt(b >> 4)).append(hex.charAt(b & 0xF));
            }
        }
        return sb.toString();
    }

    /**
     * Rebuilds a like row's secondary text as "date, time" from the current values; access$2800
     * does exactly the same.
     */
    static void access$2300(d.b.f.k entry, PubLike like, d.b.t.i evt) {
        entry.f9(like.dateLike.c() + ", " + like.heureLike.c());
    }

    static void access$2800(d.b.f.k entry, PubLike like, d.b.t.i evt) {
        entry.f9(like.dateLike.c() + ", " + like.heureLike.c());
    }

    /**
     * Like the methods after it, this copies the current field value into the given widget and
     * ignores the event argument.
     */
    static void access$2900(d.b.f.p label, Publication publication, d.b.t.i evt) {
        label.u(publication.authorName.c());
    }

    static void access$3000(d.b.x.a1 area, Publication publication, d.b.t.i evt) {
        area.u(publication.content.c());
    }

    static void access$3100(d.b.x.h0 label, Publication publication, d.b.t.i evt) {
        label.u(publication.location.c());
    }

    static void access$3200(d.b.x.a1 area, Publication publication, d.b.t.i evt) {
        area.u(publication.question.c());
    }

    /**
     * Counters are rewritten in the same " n " padded format used when they were created.
     */
    static void access$3300(d.b.x.f button, Publication publication, d.b.t.i evt) {
        button.u(" " + publication.nbComments.l() + " ");
    }

    static void access$3400(d.b.x.f button, Publication publication, d.b.t.i evt) {
        button.u(" " + publication.nbLikes.l() + " ");
    }

    /**
     * Opens a new PublicationPanel for the publication; both branches of the S0() check do the
     * same thing.
     */
    static void access$3500(Publication publication, d.b.x.k1.a_2 ae) {
        if (d.b.x.t.e0().S0()) {
            new PublicationPanel(publication).qb();
        } else {
            new PublicationPanel(publication).qb();
        }
    }

    /**
     * Image refreshes call y0() on the label before r(...) sets the new image.
     */
    static void access$3600(d.b.x.h0 label, Publication publication, d.b.t.i evt) {
        label.y0();
        label.r(publication.choice1Image.c());
    }

    static void access$3700(d.b.x.h0 label, Publication publication, d.b.t.i evt) {
        label.y0();
        label.r(publication.choice2Image.c());
    }

    /**
     * Shows the voters for choice "1"; access$3900 does the same for "2".
     */
    static void access$3800(PublicationView view, Publication publication, d.b.x.k1.a_2 ae) {
        view.reactions.showDilemmaVoters(publication, "1");
    }

    static void access$3900(PublicationView view, Publication publication, d.b.x.k1.a_2 ae) {
        view.reactions.showDilemmaVoters(publication, "2");
    }

    static void access$4000(d.b.f.m imageLabel, Publication publication, d.b.t.i evt) {
        imageLabel.y0();
        imageLabel.r(publication.image.c());
    }

    @Override
    public void H(d.b.x.k1.a_2 ae) {
        // ae.b() runs for every event, before the source check; only the close button leads back
        // to previousForm.
        ae.b();
        if (ae.f()==closeButton){
            previousForm.sb();
        }
    }
}
