package com.lanteno.wewe.guis;

import app.profile.PubLike;
import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;
import com.codename1.components.MultiButton;
import com.codename1.components.ScaleImageLabel;
import com.codename1.components.SpanButton;
import com.codename1.components.WebBrowser;

import com.codename1.ui.Button;
import com.codename1.ui.ButtonGroup;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.EncodedImage;
import com.codename1.ui.Font;
import com.codename1.ui.FontImage;
import com.codename1.ui.Form;
import com.codename1.ui.Image;
import com.codename1.ui.Label;
import com.codename1.ui.RadioButton;
import com.codename1.ui.Stroke;
import com.codename1.ui.TextArea;
import com.codename1.ui.Toolbar;
import com.codename1.ui.URLImage;

/**
 * Form showing one publication followed by the users who liked it. It is its own command listener
 * so the back command is handled in actionPerformed.
 */
public class PublicationPanel2 extends Form implements d.b.x.k1.b_2{ 
    
    ServerApi  postService = new ServerApi();
    private Label titleLabel;
    private Command likeIcon;
    private Container cnt, cnt2;
    private TextArea noLikesLabel;
    /**
     * Field initializers run before the constructor body, so this holds the form that was current
     * before this one was built; actionPerformed returns to it.
     */
    Form parentPage = Display.getInstance().getCurrent();
    /**
     * Must hold a User under "wuser_infos" before this form is built; its id is sent as the voter
     * on dilemma votes.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    
       public PublicationPanel2(Publication pub) {
        
        Toolbar tb = new Toolbar(true);
        setToolbar(tb);
        tb.setUIID("barre_menu");
        d.b.x.p1.g s = tb.getAllStyles();
        s.F0(255);
        s.z0(66345);
        

        titleLabel = new  Label("WePub"); 
        titleLabel.setUIID("TbTitle");
        tb.ea(titleLabel);
        

        d.b.x.p1.g res = y2().g("CTitle");
        Font zwei = Font.createTrueTypeFont("fontello", "fontello.ttf");
        int sieben= Display.getInstance().convertToPixels(4.0f);
        // White glyph from the fontello font, sized to a 4 mm square on this device.
        FontImage fa = FontImage.createFixed("\ue862", zwei,0xffffff,sieben,sieben );
        res.N0(0);
        FontImage.createMaterial('\ue5d2', res, 4.0f);
        
        // back command, handled in actionPerformed
        likeIcon = new Command(null, fa);
        tb.p9(likeIcon);
        Wa(likeIcon);
        Z8(this);

        d.b.x.p1.g stl = t2();
        stl.z0(0xffffff);
        setLayout(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);
        
        // cnt receives, in order, the publication card, cnt2, then one row per like or the
        // empty-list message.
        cnt = new Container();
        cnt.setLayout(new  d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        cnt.N8(true);
        cnt.Y5(false);
        R6("Center", cnt);
        d.b.x.p1.g mnt = cnt.getAllStyles();
        mnt.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // keep the content below the toolbar
        mnt.j1(tb.a2());
        addPublicationEntry(cnt, pub);
        
        cnt2 = new Container();
        cnt2.setLayout(new  d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        cnt.Q6(cnt2);
        
        // fetch the likes of this publication
        postService.loadLikes(pub);
        
        for (PubLike publike : pub.likes) {
            addUserLikeEntry(cnt,  publike); 
        }
        // With no likes, a non-editable message takes the place of the rows.
        if(pub.likes.size()== 0){
            noLikesLabel = new TextArea("\nAucun woweur n'a encore liké cette publication.");
            noLikesLabel.U7(15);
            noLikesLabel.setUIID("profilTP");
            noLikesLabel.Q7(false);
            noLikesLabel.x5(false);
            cnt.Q6(noLikesLabel);
        }
        mnt = cnt.getAllStyles();
        mnt.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mnt.u1(200);
 
    }  
            
       /**
        * Adds one row for a like: pseudo, a round avatar, and a "date, time" second line.
        */
       private void addUserLikeEntry(Container cnt, PubLike like){
        
        MultiButton profileIbtn = new MultiButton(like.pseudo.c());
        String valDate = new String();
        profileIbtn.i9("UsrEntry");
            
        // The second line and its change listeners are set only when both date and time are
        // present at build time. If either is missing, later changes never reach the row.
        if(like.dateLike.c() != null && like.heureLike.c() != null){                  
            valDate = like.dateLike.c() + ", " + like.heureLike.c();
            profileIbtn.f9(valDate);
            like.dateLike.a(p -> profileIbtn.f9(like.dateLike.c() + ", " + like.heureLike.c()));
            like.heureLike.a(p -> profileIbtn.f9(like.dateLike.c() + ", " + like.heureLike.c()));
            profileIbtn.j9("DteEntry");
        }
        profileIbtn.r(like.getRoundImage());
        profileIbtn.a9("West");
        profileIbtn.setUIID("Label");
        d.b.x.p1.g stl = profileIbtn.getAllStyles();
        stl.B1((byte) 0);
        stl.r1(20, 0, 0, 0);
                 
        d.b.x.n cn = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(profileIbtn));
        Stroke brd = new Stroke(2.0f, 2, 0, 1.0f);
        cn.setUIID("CommentListEntry");
        d.b.x.p1.g s = cn.getAllStyles();
        d.b.x.p1.f border = d.b.x.p1.f.J0();
        border.W0(0);
        border.X0(0);
        border.P0(12);
        border.F0(j2_2);
        border.V0(brd);
        s.H0(border);
        s.z0(0x31AAFF);
        s.F0(255);
        // Lets code that holds the row get back to its PubLike.
        cn.putClientProperty("publike", like);
        cnt.Q6(cn);
        
    }        

       /**
        * Builds the publication card. The header holds the author with date and time, then the
        * dilemma text if any, then the body text. Media comes next, then a footer with location,
        * comment count and like count, and the card is appended to cnt.
        */
       private void addPublicationEntry(Container cnt, Publication pub){

        // Counts are padded with spaces. The change listeners keep the labels in step with the
        // properties.
        Button commentBtn = new Button(" " + pub.commentCount.l() + " ");
        pub.commentCount.a(p -> commentBtn.setText(" " + pub.commentCount.l() + " "));
        commentBtn.setUIID("LikeBtn");
        commentBtn.getAllStyles().N0(396863);
        Button likeBtn = new Button(" ");
        likeBtn.setUIID("LikeBtn");
        likeBtn.getAllStyles().N0(16723285);
        Button likersBtn = new Button(" " + pub.likeCount.l() + " ");
        pub.likeCount.a(p -> likersBtn.setText(" " + pub.likeCount.l() + " "));
        likersBtn.setUIID("LikersBtn");
        likersBtn.getAllStyles().N0(16723285);
        Container mediaCnt = new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        // Media precedence: a non-empty dilemma wins over a video, and a video wins over the
        // image. The image is shown only when both are empty.
        if (!pub.dilemma.c().isEmpty()) {
            // dilemma: two choices with their vote counts over a background image
            ButtonGroup group = new ButtonGroup();
            RadioButton[] choices = new RadioButton[2];
            new d.b.x.n1.c_2(4).x(4);
            choices[0] = RadioButton.createToggle(pub.getChoice1(), group);
            choices[0].setUIID("EmjBtn");
            choices[1] = RadioButton.createToggle(pub.getChoice2(), group);
            choices[1].setUIID("EmjBtn");
            Button votes1Btn = new Button("0 (0%)");
            Button votes2Btn = new Button("0 (0%)");
            // Percentages are computed only when there is at least one vote, so the sum in the
            // divisor is never zero here. With 1 and 2 votes this gives "1 (33%)" and "2 (67%)".
            // The second figure is 100 minus the first, so the two add up to 100.
            if (pub.votesChoice1.l() > 0 || pub.votesChoice2.l() > 0) {
                votes1Btn.setText(pub.votesChoice1.l() + " (" + (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                votes2Btn.setText(pub.votesChoice2.l() + " (" + (100 - (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l()))) + "%)");
            }
            votes1Btn.setUIID("PubBtn");
            votes2Btn.setUIID("PubBtn");
            votes1Btn.addActionListener(e -> postService.showVoters(pub, "1"));
            votes2Btn.addActionListener(e -> postService.showVoters(pub, "2"));
            int width = Display.getInstance().getDisplayWidth();
            // White placeholder with an 815:555 aspect ratio. A 1080 px wide display gives 1080 *
            // 555 / 815 = 735 px high.
            EncodedImage placeholder = EncodedImage.createFromImage(Image.createImage(width, width * 555 / 815, 16777215), true);
            // Each background is downloaded once and cached in Storage under its own key. The
            // shared placeholder shows until the download is done.
            EncodedImage dilemmaBg = EncodedImage.createFromImage(URLImage.createToStorage(placeholder, "dilemme_bg", MainScreen.baseUrl + "assets/images/dilemma_bg.jpg"), true);
            EncodedImage choice1Bg = EncodedImage.createFromImage(URLImage.createToStorage(placeholder, "choice1_bg", MainScreen.baseUrl + "assets/images/choix1_bg.jpg"), true);
            EncodedImage choice2Bg = EncodedImage.createFromImage(URLImage.createToStorage(placeholder, "choice2_bg", MainScreen.baseUrl + "assets/images/choix2_bg.jpg"), true);
            ScaleImageLabel background = new ScaleImageLabel();
            // The background follows the current user's vote: 1 or 2 picks that choice's image,
            // and any other value the neutral one.
            if (pub.vote.l() == 1) {
                background.setIcon(choice1Bg);
            } else if (pub.vote.l() == 2) {
                background.setIcon(choice2Bg);
            } else {
                background.setIcon(dilemmaBg);
            }
            background.setUIID("Container");
            background.z7((byte) 33);
            mediaCnt.Q6(d.b.x.n1.e_2.u(background,
                    d.b.x.n1.a_2.m(d.b.x.n1.a_2.r(new Label("\t"), d.b.x.n1.c_2.o(choices[1]), d.b.x.n1.c_2.o(choices[0]))),
                    d.b.x.n1.a_2.G(d.b.x.n1.a_2.r(new Label("\t"), d.b.x.n1.c_2.o(votes2Btn), d.b.x.n1.c_2.o(votes1Btn)))));
            // A first vote calls addVote and raises choice 1's count. If a vote already exists,
            // changeVote is always sent, even when choice 1 is picked again. Local counts move
            // only when switching from choice 2.
            choices[0].addActionListener(e -> {
                int vote = pub.vote.l();
                if (vote == 0) {
                    postService.addVote(pub.id.c(), userInfos.id.c(), "1");
                    background.setIcon(choice1Bg);
                    pub.vote.k(1);
                    pub.votesChoice1.k(pub.votesChoice1.l() + 1);
                    votes1Btn.setText(" " + pub.votesChoice1.l() + " (" + (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                    votes2Btn.setText(" " + pub.votesChoice2.l() + " (" + (int) Math.ceil(pub.votesChoice2.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                } else {
                    postService.changeVote(pub.id.c(), userInfos.id.c(), "1");
                    if (pub.vote.l() == 2) {
                        pub.votesChoice2.k(pub.votesChoice2.l() - 1);
                        pub.votesChoice1.k(pub.votesChoice1.l() + 1);
                        background.setIcon(choice1Bg);
                        votes1Btn.setText(" " + pub.votesChoice1.l() + " (" + (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                        votes2Btn.setText(" " + pub.votesChoice2.l() + " (" + (int) Math.ceil(pub.votesChoice2.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                    }
                    pub.vote.k(1);
                }
            });
            // Mirror of the choice 1 handler. Counts move only when switching from choice 1.
            choices[1].addActionListener(e -> {
                int vote = pub.vote.l();
                if (vote == 0) {
                    postService.addVote(pub.id.c(), userInfos.id.c(), "2");
                    background.setIcon(choice2Bg);
                    pub.vote.k(2);
                    pub.votesChoice2.k(pub.votesChoice2.l() + 1);
                    votes1Btn.setText(" " + pub.votesChoice1.l() + " (" + (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                    votes2Btn.setText(" " + pub.votesChoice2.l() + " (" + (int) Math.ceil(pub.votesChoice2.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                } else {
                    postService.changeVote(pub.id.c(), userInfos.id.c(), "2");
                    if (pub.vote.l() == 1) {
                        pub.votesChoice1.k(pub.votesChoice1.l() - 1);
                        pub.votesChoice2.k(pub.votesChoice2.l() + 1);
                        background.setIcon(choice2Bg);
                        votes1Btn.setText(" " + pub.votesChoice1.l() + " (" + (int) Math.ceil(pub.votesChoice1.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                        votes2Btn.setText(" " + pub.votesChoice2.l() + " (" + (int) Math.ceil(pub.votesChoice2.l() * 100 / (pub.votesChoice1.l() + pub.votesChoice2.l())) + "%)");
                    }
                    pub.vote.k(2);
                }
            });
        } else if (!pub.videoId.c().isEmpty()) {
            // Sized to the full display width and a third of its height; a 1920 px tall display
            // gives a 640 px high player.
            WebBrowser player = new WebBrowser() {
                @Override
                protected d.b.x.l1.b_2 calcPreferredSize() {
                    return new d.b.x.l1.b_2(Display.getInstance().getDisplayWidth(), Display.getInstance().getDisplayHeight() / 3);
                }
            };
            player.setUIID("Container");
            player.getAllStyles().B1((byte) 0);
            player.getAllStyles().k1((byte) 0);
            player.getAllStyles().r1(0, 0, 0, 0);
            player.getAllStyles().a1(0, 0, 0, 0);
            mediaCnt.setLayout(new d.b.x.n1.a_2());
            mediaCnt.R6("Center", player);
            // The id is escaped before it goes into an HTML attribute. "&" is replaced first so
            // the entities added by the later replacements are not escaped a second time.
            String videoId = pub.videoId.c().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
            player.setPage("<iframe width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/" + videoId
                    + "?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe>", null);
        } else {
            // Used only when the publication has neither a dilemma nor a video.
            ScaleImageLabel image = new ScaleImageLabel(pub.image.c());
            image.setUIID("Container");
            image.z7((byte) 33);
            mediaCnt.Q6(image);
        }
        new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS)).setUIID("WhiteBg");
        Container header = new Container(new d.b.x.n1.a_2());
        Container dateCnt = new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        Container userCnt = new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        new Container();
        Label dateLabel = new Label(pub.date.c());
        dateLabel.setUIID("DteEntry");
        Label timeLabel = new Label(pub.time.c());
        timeLabel.setUIID("DteEntry");
        dateCnt.U6(dateLabel);
        dateCnt.U6(timeLabel);
        SpanButton userBtn = new SpanButton(pub.userName.c());
        pub.userName.a(p -> userBtn.setText(pub.userName.c()));
        userBtn.b9("UsrNameEntry");
        userBtn.r(pub.getRoundImage());
        userBtn.Z8("West");
        userBtn.setUIID("Label");
        TextArea contentArea = new TextArea(pub.text.c(), 2, 80);
        contentArea.Q7(false);
        contentArea.x5(false);
        contentArea.T7(1000);
        contentArea.R7(true);
        contentArea.Y5(false);
        contentArea.setUIID("CommentEntry");
        pub.text.a(p -> contentArea.setText(pub.text.c()));
        userCnt.U6(userBtn);
        header.V6("East", dateCnt);
        header.V6("Center", userCnt);
        Label locationLabel = new Label(pub.location.c());
        pub.location.a(p -> locationLabel.setText(pub.location.c()));
        locationLabel.setUIID("LocEntry");
        // Built from likeBtn's style so both heart icons match the button, with the heart color
        // set on this Style.
        d.b.x.p1.g heartStyle = new d.b.x.p1.g(likeBtn.z2());
        heartStyle.N0(16723285);
        FontImage likedIcon = FontImage.createMaterial('\ue87d', heartStyle);
        FontImage notLikedIcon = FontImage.createMaterial('\ue87e', heartStyle);
        // A liked value of 1 means liked; any other value shows the empty heart. The listener
        // below keeps the icon in step.
        if (pub.liked.l() == 1) {
            likeBtn.setIcon(likedIcon);
        } else {
            likeBtn.setIcon(notLikedIcon);
        }
        pub.liked.a(p -> {
            if (pub.liked.l() == 1) {
                likeBtn.setIcon(likedIcon);
            } else {
                likeBtn.setIcon(notLikedIcon);
            }
        });
        likeBtn.r7(3);
        FontImage.setMaterialIcon(commentBtn, '\ue0b7');
        commentBtn.r7(3);
        Container body = new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        body.Q6(header);
        body.Q6(new Label("\n"));
        if (!pub.dilemma.c().isEmpty()) {
            TextArea dilemmaText = new TextArea(pub.dilemma.c());
            pub.dilemma.a(p -> dilemmaText.setText(pub.dilemma.c()));
            dilemmaText.Q7(false);
            dilemmaText.x5(false);
            dilemmaText.setUIID("PubBtn");
            dilemmaText.getAllStyles().N0(396863);
            body.Q6(dilemmaText);
        }
        body.Q6(contentArea);
        // toggles the like of the current user
        likeBtn.addActionListener(e -> {
            if (pub.liked.l() == 1) {
                pub.liked.k(0);
                pub.likeCount.k(pub.likeCount.c() - 1);
                postService.removeLike(pub);
            } else {
                pub.liked.k(1);
                pub.likeCount.k(pub.likeCount.c() + 1);
                postService.addLike(pub);
            }
        });
        commentBtn.addActionListener(e -> {
            if (Display.getInstance().S0()) {
                new CommentsPanel(pub).qb();
            } else {
                new CommentsPanel(pub).qb();
            }
        });
        Container card = new Container(new d.b.x.n1.b_2(d.b.x.n1.b_2.Y_AXIS));
        card.setUIID("WhiteBg");
        card.U6(body);
        card.U6(mediaCnt);
        // The footer puts location, the comment button, and the like button next to its count side
        // by side, over a mostly opaque background.
        d.b.x.n footer = d.b.x.n1.a_2.q(locationLabel, commentBtn, d.b.x.n1.c_2.p(likeBtn, likersBtn));
        footer.getAllStyles().F0(220);
        footer.getAllStyles().z0(16239432);
        card.U6(footer);
        contentArea.getAllStyles().B1((byte) 0);
        header.getAllStyles().B1((byte) 0);
        header.getAllStyles().r1(0, 0, 10, 10);
        contentArea.getAllStyles().r1(0, 0, 20, 20);
        card.getAllStyles().B1((byte) 0);
        card.getAllStyles().k1((byte) 0);
        card.getAllStyles().r1(20, 0, 0, 0);
        card.getAllStyles().a1(10, 10, 0, 0);
        // Lets code that holds the card get back to its Publication.
        card.putClientProperty("news", pub);
        cnt.Q6(card);
    }
            
            
    /**
     * Every event is consumed. Only the back command acts, showing the previous form with a
     * reverse transition.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
            if(evt.getCommand() == likeIcon){
               parentPage.showBack();
            }
    }
}
