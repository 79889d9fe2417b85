/*
 * Builds the signed-in user's list of dilemmas: the constructor reads the stored user, asks
 * ServerApi to load their dilemmas, then adds either an empty message or one card per Publication
 * through addPollRow. Each card pairs its labels with listener objects built from the label and
 * the poll, and the static access$ methods are bodies of that shape: copying a property into a
 * label, opening an editor or viewer, listing voters, deleting, or adding a card once the poll has
 * a reference. access$4200 creates a blank poll and appends its card. H reacts only to the close
 * button.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;
import d.b.f.e_2;
import d.b.f.p;
import d.b.m.w;
import d.b.t.i;
import d.b.x.a1;
import d.b.x.b0;
import d.b.x.e1;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.h1;
import d.b.x.m;
import d.b.x.n;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.v;
import d.b.x.x;
import d.b.x.y;
import d.b.x.n1.a_2;
import d.b.x.n1.b_2;
import d.b.x.n1.c_2;
import d.b.x.p1.g;
import d.b.x.u1.d_2;
import java.util.ArrayList;
import java.util.List;

public class PollListScreen extends y implements d.b.x.k1.b_2 {
    /**
     * Each screen has one ServerApi. The constructor loads dilemmas through it, and the static
     * handlers reuse it for voters, deletion and push tokens.
     */
    ServerApi pollService = new ServerApi();
    /**
     * Read once, at construction; H calls sb on this value when the close button is the event
     * source.
     */
    y parentScreen = t.e0().P();
    private MainScreen app;
    /**
     * Its dilemmas list decides which cards are built at start, and its pushTokens, companyName
     * and country are read by the static handlers.
     */
    User userInfo;
    private h0 titleLabel;
    private int unitSize;
    private x editIcon;
    private x removeIcon;
    private x dateIcon;
    private m closeButton;
    /**
     * Receives every card, including the one access$4200 appends for a new poll.
     */
    q pollContainer;
    /**
     * Assigned only when the user has no dilemmas and otherwise stays null, which is why
     * access$3200 checks it before use.
     */
    a1 emptyLabel;

    public PollListScreen() {
        this.app = app;
        // A User must already be stored under "wuser_infos". The constructor dereferences it a few
        // lines later, so a missing entry fails there.
        this.userInfo = (User)w.g().i("wuser_infos");

        // Initialisation de la structure de la page
        e1 toolbar = new e1(true);
        this.lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        this.titleLabel = new h0("Dilemmes");
        this.titleLabel.m6("TbTitle");
        toolbar.ea(this.titleLabel);

        // A base unit of 3; the placeholder sizes below are multiples of it.
        this.unitSize = t.e0().s(3.0F);
        v.s0(b0.h(this.unitSize * 3, this.unitSize * 4, 0), false);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = t.e0().s(4.0F);
        int smallIconSize = t.e0().s(6.0F);
        int largeIconSize = t.e0().s(11.0F);

        x.i0("\ue809", iconFont, 16777215, iconSize, iconSize);
        x menuIcon = x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
        this.editIcon = x.i0("\uf1f8", iconFont, 14483470, iconSize, iconSize);
        this.removeIcon = x.i0("\uf196", iconFont, 3255039, iconSize, iconSize);
        x.i0("\ue837", iconFont, 16239432, smallIconSize, smallIconSize);
        x.i0("\ue82d", iconFont, 16239432, largeIconSize, largeIconSize);
        x.i0("\ue82b", iconFont, 16239432, smallIconSize, smallIconSize);
        g titleStyle = this.y2().g("Title");
        titleStyle.N0(0);
        x.l0('\ue5d2', titleStyle, 4.0F);
        // dateIcon is built from the Title style and reused on every card's date line.
        this.dateIcon = x.l0('\ue935', titleStyle, 2.0F);
        this.closeButton = new m(null, menuIcon);
        toolbar.p9(this.closeButton);
        this.Wa(this.closeButton);
        this.Z8(this);

        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte)0);
        this.l1().F0(255);
        this.l1().z0(552);
        this.H8(new b_2(2));
        this.N8(true);

        this.Y5(false);
        this.pollContainer = new q();
        g pointsStyle = this.pollContainer.l1();
        pointsStyle.k1(new byte[]{(byte)0, (byte)0, (byte)0, (byte)0});
        pointsStyle.B1(new byte[]{(byte)0, (byte)0, (byte)0, (byte)0});
        pointsStyle.j1(toolbar.a2() + 20);
        pointsStyle.u1(200);
        this.pollContainer.H8(createLayout());
        this.Q6(this.pollContainer);


        /*
         * Ajout d'un bouton flottant qui déclenche l'ajout d'un nouveau sondage
         */
        e_2 floatingButton = e_2.c8('\ue145');
        floatingButton.m6("FloatingAB");
        floatingButton.a8(this.L9());

        // Loads dilemmas by the user's reference before the size check below, so the branch
        // reflects what this call left in userInfo.dilemmas.
        pollService.loadDilemmas(userInfo.reference.c());

        // With zero dilemmas, only the message is added. Otherwise, cards are added one per
        // publication, in list order.
        if(this.userInfo.dilemmas.size() == 0) {
            this.emptyLabel = new a1("\n\n\n\n\n\n\nAucun sondage enregistré.");
            this.emptyLabel.U7(15);
            this.emptyLabel.m6("profilTP");
            this.emptyLabel.Q7(false);
            this.emptyLabel.x5(false);

            this.pollContainer.Q6(this.emptyLabel);
        }else{
            for(Publication pollItem: this.userInfo.dilemmas) {
                addPollRow(this.pollContainer, pollItem);
            }
        }

        floatingButton.y7(ActionRelay.create(this));
    }

    /**
     * Ajoute à la page la carte d'un sondage avec ses actions.
     * @param container Composant conteneur
     * @param pollItem {@code Publication} correspondant au sondage.
     */
    final void addPollRow(q container, Publication pollItem) {
        // The comment and like counters are built once from nbComments and nbLikes, padded with a
        // space on each side. They are not bound to later changes of those values.
        f option1Text = new f(" " + pollItem.nbComments.l() + " ");
        option1Text.m6("PubBtn");
        option1Text.l1().N0(396863);
        f option2Text = new f(" " + pollItem.nbLikes.l() + " ");
        option2Text.m6("PubBtn");
        option2Text.l1().N0(16723285);
        f actionDelete = new f(this.removeIcon);
        actionDelete.m6("PubBtn");
        f actionUpdate = new f(this.editIcon);
        actionUpdate.m6("PubBtn");

        actionDelete.y7(PollListActionBridge.create(pollItem));

        //Conteneur des données

        h0 poll1Text = new h0(pollItem.getChoice1Image());
        // Each image label gets its own listener built from that label and the poll, mirroring
        // access$3400 for the first choice and access$3500 for the second.
        pollItem.choice1Image.a(ItemNameCallback.create(poll1Text, pollItem));
        h0 poll2Text = new h0(pollItem.getChoice2Image());
        pollItem.choice2Image.a(LabelModelListener.create(poll2Text, pollItem));


        // Affiche du sondage
        int screenWidth = t.e0().X();
        // The placeholder matches the screen width and is width*555/815 tall; for example, a width
        // of 1630 gives 1110. It is passed with the "dilemme_bg" key and the dilemma_bg.jpg path
        // under MainScreen.adminBaseUrl.
        v pollImage = v.s0(h1.M0(v.s0(b0.h(screenWidth, screenWidth*555/815, 16777215), true), "dilemme_bg",  MainScreen.adminBaseUrl+"assets/images/dilemma_bg.jpg"), true);
        d.b.f.m pollRiddleImage = new d.b.f.m(pollImage);
        pollRiddleImage.m6("Container");
        pollRiddleImage.z7((byte)33);

        // Nombre et pourcentage des votes pour chacun des deux choix
        f option1Percent = new f("0 (0%)");
        f option2Percent = new f("0 (0%)");
        // Counts are only computed when at least one vote exists. With non-negative counts, this
        // keeps the divisor above zero. With 3 and 1 votes the texts become "3 (75%)" and "1
        // (25%)"; the second is 100 minus the first, so the two always sum to 100.
        if(pollItem.nbVotes1.l() > 0 || pollItem.nbVotes2.l() > 0){
            option1Percent.u(pollItem.nbVotes1.l() + " (" + (int) Math.ceil(pollItem.nbVotes1.l()*100/(pollItem.nbVotes1.l() + pollItem.nbVotes2.l())) + "%)");
            option2Percent.u(pollItem.nbVotes2.l() + " (" + (100 - (int) Math.ceil(pollItem.nbVotes1.l()*100/(pollItem.nbVotes1.l() + pollItem.nbVotes2.l()))) + "%)");
        }

        option1Percent.m6("PubBtn");
        option2Percent.m6("PubBtn");

        q pollPercent = d.b.x.n1.e_2.u(pollRiddleImage,
                a_2.m(a_2.r(new h0("\t"), c_2.o(poll2Text), c_2.o(poll1Text))),
                a_2.G(a_2.r(new h0("\t"), c_2.o(option2Percent), c_2.o(option1Percent))));

        q pollPercentContainer = new q(new b_2(2));
        pollPercentContainer.Q6(pollPercent);

        new q(new b_2(2)).m6("WhiteBg");

        q authorContainer = new q(new a_2());
        q txtContainer = new q(new b_2(2));
        q actionContainer = new q(new b_2(2));

        new q();


        q txtDateContainer = new q(new a_2());
        txtDateContainer.l1().B1((byte)0);
        txtDateContainer.l1().r1(0, 0, 10, 10);

        // The start and end dates appear here as separate texts and again, combined, in txtDate
        // below. Only txtDate is rebound when a date changes.
        h0 txtStartDate = new h0(pollItem.startDate.c());
        txtStartDate.m6("DteEntry");
        h0 txtClosedDate = new h0(pollItem.endDate.c());
        txtClosedDate.m6("DteEntry");
        actionContainer.U6(txtStartDate);
        actionContainer.U6(txtClosedDate);



        p authorText = new p(pollItem.authorName.c());
        // The author name is rebound on change, but the avatar always comes from userInfo, the
        // screen's own user, for every card.
        pollItem.authorName.a(PollListActionBinding.create(authorText, pollItem));
        authorText.b9("UsrNameEntry");
        authorText.r(this.userInfo.getAvatar());
        authorText.Z8("West");
        authorText.m6("Label");

        a1 txtAction = new a1(pollItem.question.c());
        pollItem.question.a(ItemLoadCallback2.create(txtAction, pollItem));
        txtAction.Q7(false);
        txtAction.x5(false);
        txtAction.T7(120);
        txtAction.R7(true);
        txtAction.Y5(false);
        txtAction.m6("PubBtn");
        txtAction.l1().N0(396863);

        //La description du contenu
        a1 txtComment = new a1(pollItem.content.c(), 1, 80);
        txtComment.Q7(false);
        txtComment.x5(false);
        txtComment.T7(1000);
        txtComment.R7(true);
        txtComment.Y5(false);
        txtComment.m6("CommentEntry");
        pollItem.content.a(SubReplyClickListener.create(txtComment, pollItem));

        txtContainer.U6(authorText);
        authorContainer.V6("East", actionContainer);
        authorContainer.V6("Center", txtContainer);

        // Uses the same "\t" + start + " - " + end format that access$3900 and access$4000
        // rebuild, so the text keeps its shape after either date changes.
        String s = "\t" + pollItem.startDate.c() + " - " + pollItem.endDate.c();
        h0 txtDate = new h0(s);
        txtDate.r(this.dateIcon);
        txtDate.r7(3);
        // Both dates get a listener because this one label shows both of them.
        pollItem.startDate.a(TitleBarListener.create(txtDate, pollItem));
        pollItem.endDate.a(BannerEventBinder.create(txtDate, pollItem));
        txtDate.m6("DteEntry");
        h0 txtLoc = new h0(pollItem.location.c());
        pollItem.location.a(LabelListener.create(txtLoc, pollItem));
        txtLoc.m6("LocEntry");
        txtDateContainer.V6("East", txtLoc);
        txtDateContainer.V6("Center", txtDate);
        g pollPointsTxtStyle = new g(option2Text.z2());
        pollPointsTxtStyle.N0(16723285);
        x checkedIcon = x.k0('\ue87d', pollPointsTxtStyle);
        x uncheckedIcon = x.k0('\ue87e', pollPointsTxtStyle);
        // The checked or unchecked icon depends on nbLikes at build time only.
        if(pollItem.nbLikes.l() == 0){
            option2Text.r(uncheckedIcon);
        }else{
            option2Text.r(checkedIcon);
        }
        option2Text.r7(3);
        x.v0(option1Text, '\ue0b7');
        option1Text.r7(3);
        option2Text.y7(ScanSearchListener.create(pollItem));
        option1Percent.y7(LotDetailListener.create(this, pollItem));
        option2Percent.y7(OwnerRefreshListener.create(this, pollItem));

        option1Text.y7(LoadActionListener.create(pollItem));

        q postParentContentContainer = new q(new b_2(2));
        postParentContentContainer.Q6(authorContainer);
        postParentContentContainer.Q6(new h0("\n"));
        postParentContentContainer.Q6(txtAction);
        postParentContentContainer.Q6(txtComment);


        //Le compartiment de contenu du sondage

        q contentContainer = new q(new b_2(2));
        contentContainer.m6("WhiteBg");
        contentContainer.U6(postParentContentContainer);
        contentContainer.U6(pollPercentContainer);

        contentContainer.U6(new  h0(""));


        contentContainer.U6(txtDateContainer);


        n actionsContainer = a_2.q(a_2.r(null, actionUpdate, actionDelete),
                option1Text,
                option2Text);
        actionsContainer.l1().F0(220);
        actionsContainer.l1().z0(16239432);
        contentContainer.U6(actionsContainer);

        txtComment.l1().B1((byte)0);
        authorContainer.l1().B1((byte)0);
        authorContainer.l1().r1(0, 0, 10, 10);



        txtComment.l1().r1(0, 0, 20, 20);

        contentContainer.l1().B1((byte)0);
        contentContainer.l1().k1((byte)0);
        contentContainer.l1().r1(20, 0, 0, 0);
        contentContainer.l1().a1(10, 50, 0, 0);
        contentContainer.S4("news", pollItem);


        // The row is always added here and then hidden below if the poll has no reference yet.
        container.Q6(contentContainer);



        // The listener is built from the same four values that access$3200 takes (screen, poll,
        // list, card). It is registered after the card is placed and before the reference check.
        pollItem.reference.a(PublicationThumbSyncHandler.create(this, pollItem, container, contentContainer));

        // Le sondage n'est affiché qu'une fois enregistré
        if(pollItem.reference.c().isEmpty()) {
            contentContainer.X4();
        }


        actionUpdate.y7(CommentClickHandler.create(this, pollItem, contentContainer, container));
    }

    private static b_2 createLayout() {
        return new b_2(2);
    }

    /**
     * Opens the creation form on an existing poll, so the same form serves for editing.
     */
    static void access$2300(Publication poll, d.b.x.k1.a_2 ev) {
        new PollCreateForm(poll).qb();
    }

    static void access$2800(Publication poll, d.b.x.k1.a_2 ev) {
        new PublicationView(poll).qb();
    }

    /**
     * The second argument picks which choice's voters are listed: "1" here and "2" in access$3000.
     */
    static void access$2900(PollListScreen screen, Publication poll, d.b.x.k1.a_2 ev) {
        screen.pollService.showDilemmaVoters(poll, "1");
    }

    static void access$3000(PollListScreen screen, Publication poll, d.b.x.k1.a_2 ev) {
        screen.pollService.showDilemmaVoters(poll, "2");
    }

    static void access$3100(Publication poll, d.b.x.k1.a_2 ev) {
        if (t.e0().S0()) {
            new PublicationPanel(poll).qb();
        } else {
            new PublicationPanel(poll).qb();
        }
    }

    /*
     * Une fois le sondage enregistré, l'ajoute à la liste et envoie une
     * notification aux autres appareils de l'utilisateur.
     */
    static void access$3200(PollListScreen screen, Publication poll, q container, q row, i property) {
        // Does nothing until the poll has a reference. Then it handles the empty message if one
        // exists, places the row, reloads push tokens and collects every token that differs from
        // d.b.u.a_2.d().
        if (!poll.reference.c().isEmpty()) {
            n emptyLabel = screen.emptyLabel;
            if (emptyLabel != null) {
                emptyLabel.X4();
            }
            container.Q6(row);
            screen.pollService.loadConsumerPushTokens(screen.userInfo);
            if (screen.userInfo.pushTokens.size() > 0) {
                screen.userInfo.pushTokens.size();
                List<String> deviceKeys = null;
                for (String key : screen.userInfo.pushTokens) {
                    if (!key.equals(d.b.u.a_2.d())) {
                        // The list is created lazily, so deviceKeys stays null when no other token
                        // exists, and then no push is built or sent.
                        if (deviceKeys == null) {
                            deviceKeys = new ArrayList<>();
                        }
                        deviceKeys.add(key);
                    }
                }
                if (deviceKeys != null) {
                    String[] keys = new String[deviceKeys.size()];
                    deviceKeys.toArray(keys);
                    // The message body joins the user's companyName, the poll location, then ";P"
                    // followed by the poll reference.
                    d.b.u.a_2 push = new d.b.u.a_2("YOUR_PUSH_TOKEN",
                            screen.userInfo.companyName.c() + " a ajout\u00e9 un nouveau sondage dans la \n cat\u00e9gorie "
                            + poll.location.c() + ";P" + poll.reference.c(), keys);
                    push.e(3);
                    push.a("YOUR_APNS_CERTIFICATE_URL", "YOUR_APNS_CERTIFICATE_PASSWORD", true);
                    push.c("");
                    push.f();
                }
            }
        }
    }

    // Supprime le sondage après confirmation
    static void access$3300(PollListScreen screen, Publication poll, q row, q container, d.b.x.k1.a_2 ev) {
        // Acts only on confirmation. The server deletion by reference comes first, then the card,
        // userInfo.dilemmas and the container are updated.
        if (s.pc("Supprimer", "Etes-vous s\u00fbr?\nCe sondage sera supprim\u00e9 d\u00e9finitivement!",
                "Continuer", "Annuler")) {
            screen.pollService.deletePublication(poll.reference.c());
            row.X4();
            screen.userInfo.dilemmas.p(poll);
            container.b7(800);
        }
    }

    /**
     * Rebuilds the label from the current first choice; runs whenever choice1Image changes.
     */
    static void access$3400(h0 label, Publication poll, i property) {
        label.y0();
        label.r(poll.choice1Image.c());
    }

    /**
     * Counterpart of access$3400 for choice2Image.
     */
    static void access$3500(h0 label, Publication poll, i property) {
        label.y0();
        label.r(poll.choice2Image.c());
    }

    /**
     * This and the following label handlers ignore the event and copy the property's current value
     * into the label.
     */
    static void access$3600(p label, Publication poll, i property) {
        label.u(poll.authorName.c());
    }

    static void access$3700(a1 text, Publication poll, i property) {
        text.u(poll.question.c());
    }

    static void access$3800(a1 text, Publication poll, i property) {
        text.u(poll.content.c());
    }

    /**
     * Both date handlers rebuild the full range, so a change to either date refreshes the whole
     * text.
     */
    static void access$3900(h0 label, Publication poll, i property) {
        label.u("\t" + poll.startDate.c() + " - " + poll.endDate.c());
    }

    static void access$4000(h0 label, Publication poll, i property) {
        label.u("\t" + poll.startDate.c() + " - " + poll.endDate.c());
    }

    static void access$4100(h0 label, Publication poll, i property) {
        label.u(poll.location.c());
    }

    // Crée un nouveau sondage vide, ouvre son éditeur et l'ajoute à la liste
    static void access$4200(PollListScreen screen, d.b.x.k1.a_2 ev) {
        // Builds a poll with empty texts and an empty reference, the author set to the user's
        // companyName and the location to the user's country.
        Publication poll = new Publication().content.k("").question.k("").startDate.k("").endDate.k("")
                .authorName.k(screen.userInfo.companyName.c()).location.k(screen.userInfo.country.c()).reference.k("");
        // The default images d1.png and d2.png give the new card something to show before the
        // editor sets real choices.
        poll.choice1Image.k((v) d_2.n().o("d1.png"));
        poll.choice2Image.k((v) d_2.n().o("d2.png"));
        new PollCreateForm(poll).qb();
        // The card is added right after the editor opens, and its empty reference leaves it in the
        // unsaved state that access$3200 checks for.
        screen.addPollRow(screen.pollContainer, poll);
        screen.x8();
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // Only the close button is handled; events from any other source are ignored.
        ev.b();
        if (ev.f() == this.closeButton) {
            this.parentScreen.sb();
        }
    }

}
