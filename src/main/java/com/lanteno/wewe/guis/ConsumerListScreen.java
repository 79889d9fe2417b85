/*
 * Lists the participants of a CouponItem draw and lets the store run it. The constructor asks
 * ServerApi to load session.consumers, then places winners at the top, the remaining consumers in
 * the centre and a draw button at the bottom. buildConsumerList keeps the centre panel in
 * consumerList, which filterConsumers later walks; toggleSearch swaps the toolbar title for
 * searchField and back, and onSearchTextChanged refilters on each change. The static methods
 * receive the screen or session as arguments instead of using this.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.Consumer;
import app.profile.StoreQrCode;
import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;

/**
 * This Sources Files contain the form for adding a Winner
 *
 *
 */
public class ConsumerListScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    ServerApi scanService = new ServerApi();
    /**
     * Created on the first playSound and set back to null by its completion callback, so the next
     * call loads the file again.
     */
    private com.codename1.media.d_2 audioPlayer = null;
    d.b.x.y homeForm = d.b.x.t.e0().P();
    private CouponItem session;
    private d.b.x.h0 titleLabel;
    private d.b.x.m menuButton;
    private d.b.x.m backButton;
    /**
     * Null until toggleSearch first opens search; the listener that leads to onSearchTextChanged
     * is only added after it exists.
     */
    d.b.x.c1 searchField;
    /**
     * Title component saved when search opens and put back when it closes.
     */
    private d.b.x.h0 previousTitle;
    /**
     * Set by buildConsumerList; holds only non-winner rows, or the single hint row when there are
     * no consumers.
     */
    private d.b.x.q consumerList;

    public ConsumerListScreen(CouponItem session, StoreQrCode storeQr) {
        User user = (User) d.b.m.w.g().i("wuser_infos");
        this.session = session;

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        titleLabel = new d.b.x.h0(session.title.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        // Commande de recherche dans la barre d'outils
        menuButton = toolbar.z9("", '\ue8b6', ConsumerListEventRelay.create(this));
        d.b.x.p1.g titleStyle = y2().g("CTitle");
        d.b.x.w font = d.b.x.w.E("fontello", "fontello.ttf");
        int padding = d.b.x.t.e0().s(4.0f);
        d.b.x.x icon = d.b.x.x.i0("\ue862", font, 0xFFFFFF, padding, padding);
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);
        t2().z0(0xFFFFFF);

        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // Must run before buildConsumerList, which builds its rows from session.consumers.
        scanService.fetchStoreCurrentPlayers(session);

        d.b.x.q consumerPanel = buildConsumerList();

        // Gagnants du tirage au sort
        d.b.x.q winnerPanel = new d.b.x.q(d.b.x.n1.b_2.s());
        // The winner panel is added only when there are winners, so a draw with none shows no top
        // section.
        if (this.session.winners.size() > 0) {
            for (app.profile.Consumer consumer : this.session.winners){
                addWinnerEntry(winnerPanel,consumer, session);
            }
            R6("North", winnerPanel);
        }
        R6("Center", consumerPanel);

        d.b.x.f drawButton = new d.b.x.f("Tirage au sort", "ReviewButton");
        // v5(false) is the same call onDrawClicked makes after a draw; here it applies when
        // quantity.l() is already 0.
        if (session.quantity.l() == 0){
            drawButton.v5(false);
        }
        drawButton.l1().N0(0xFFFFFF);
        drawButton.l1().z0(0x31aaff);
        // The button is left out only when there is a winner and quantity is 0; with quantity 0
        // and no winners it is still placed, after the v5(false) above.
        if (session.winners.size() > 0 && session.quantity.l() == 0){
        }else {
            R6("South", drawButton);
        }
        drawButton.y7(ButtonActionListener2.create(this, session, drawButton, storeQr));

        d.b.x.p1.g style = L9().l1();
        style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        style.j1(toolbar.a2() + 10);
    }


    /**
     * Winner rows are keyed "winner", not "wconsumer", and go into the winner panel, so
     * filterConsumers never sees them.
     */
    private void addWinnerEntry(d.b.x.q panel, app.profile.Consumer consumer, CouponItem session) {
        d.b.x.h0 itemIcon = new d.b.x.h0("Wowinner", "WItem");
        itemIcon.r(MainScreen.theme.o("sw.png"));
        itemIcon.r7(3);
        d.b.x.f nameButton = new d.b.x.f(consumer.pseudo.c());
        nameButton.m6("ItemListSpanTitle");
        nameButton.r(consumer.getAvatar());
        d.b.x.q entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, new d.b.x.h0("" + consumer.scanCount.l(), "ScanBadge"),d.b.x.n1.b_2.n(itemIcon, nameButton))));

        d.b.x.x0 border = new d.b.x.x0(2.0f, 2, 0, 1f);

        entry.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = entry.l1();
        d.b.x.p1.f borderStyle = d.b.x.p1.f.J0();
        borderStyle.W0(0);
        borderStyle.X0(0);
        borderStyle.V0(border);
        entryStyle.H0(borderStyle);
        entryStyle.z0(0xf23694);
        entryStyle.F0(255);
        entry.S4("winner", consumer);
        entry.I8(nameButton);
        nameButton.y7(ProfileActionBinder.create(session));
        panel.Q6(entry);

    }


    /**
     * A consumer already in session.winners.n() is skipped, so if every participant has won, the
     * panel is empty and shows no hint either.
     */
    private d.b.x.q buildConsumerList() {
        d.b.x.q consumerPanel = new d.b.x.q(d.b.x.n1.b_2.s());

        if (session.consumers.size() > 0){
            for (app.profile.Consumer consumer : session.consumers){
                //Verifier si l'acheteur n'est pas encor gagnant
                if (!session.winners.n().contains(consumer)) {
                    consumerPanel.Q6(buildConsumerEntry(consumer));
                }
            }
        }else{
            d.b.x.a1 hint = new d.b.x.a1("\n\n\n\n\nAucun woweur n'a encore particip\u00e9 au lot " + session.title.c());
            hint.U7(15);
            hint.m6("profilTP");
            hint.Q7(false);
            hint.x5(false);
            consumerPanel.Q6(hint);
        }

        consumerPanel.N8(true);
        consumerPanel.Y5(false);
        consumerList = consumerPanel;
        return consumerPanel;
    }

    private d.b.x.q buildConsumerEntry(app.profile.Consumer consumer){

        d.b.x.h0 nameLabel = new d.b.x.h0(consumer.pseudo.c());
        nameLabel.m6("ItemListSpanTitle");
        nameLabel.r(consumer.getAvatar());


        d.b.x.q entry = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(d.b.x.n1.a_2.r(null, new d.b.x.h0("" + consumer.scanCount.l(), "ScanBadge"),nameLabel)));

        d.b.x.x0 border = new d.b.x.x0(2.0f, 2, 0, 1f);

        entry.m6("ItemListEntry");
        d.b.x.p1.g entryStyle = entry.l1();
        d.b.x.p1.f borderStyle = d.b.x.p1.f.J0();
        borderStyle.W0(0);
        borderStyle.X0(0);
        borderStyle.V0(border);
        entryStyle.H0(borderStyle);
        entryStyle.z0(0xf7cb48);
        entryStyle.F0(255);
        // filterConsumers reads the consumer back from each row under this key.
        entry.S4("wconsumer", consumer);

        return entry;
    }

    /**
     * The event is unused; this opens WinnerPrizePanel for the whole session.
     */
    static void openWinnerProfile(CouponItem session, d.b.x.k1.a_2 event) {
        new WinnerPrizePanel(session).qb();
    }

    static void onSearchCommand(ConsumerListScreen screen, d.b.x.k1.a_2 event) {
        screen.toggleSearch();
    }

    // Tire un gagnant parmi les participants et ouvre l'écran du gagnant
    static void onDrawClicked(ConsumerListScreen screen, CouponItem session, d.b.x.f drawButton, StoreQrCode storeQr, d.b.x.k1.a_2 event) {
        // The sound plays before the server call, so it is heard even when no winner comes back
        // and nothing else changes.
        screen.playSound("scan_success.mp3");
        Consumer winner = screen.scanService.determineGameWinner(session.reference.c());
        if (winner == null) {
            return;
        }
        // From here the draw is recorded locally: the session goes through currentGames.p and
        // oldGames.k, the winner is passed to session.winners.k, and nbGift drops by one, e.g. 3
        // to 2. The list on this screen is not rebuilt.
        drawButton.v5(false);
        storeQr.currentGames.p(session);
        storeQr.oldGames.k(session);
        session.winners.k(winner);
        d.b.t.c_2<StoreQrCode> activeCount = storeQr.nbGift;
        activeCount.k(activeCount.l() - 1);
        new WinnerForm(session, winner).qb();
    }

    /**
     * type and index are ignored; the whole current text of searchField is refiltered on each
     * change.
     */
    static void onSearchTextChanged(ConsumerListScreen screen, int type, int index) {
        screen.filterConsumers(screen.searchField.a());
    }

    // like common filtering functionality...
    protected void filterConsumers(String text) {
        // null restores every row; toggleSearch passes it when closing search.
        if (text == null) {
            // clear the search filter...
            for (d.b.x.n row : consumerList) {
                row.B5(false);
                row.p6(true);
            }
        } else {
            // Matching is a case-insensitive substring test on pseudo, phone and email: "ali"
            // keeps a pseudo of "Malik", and an empty string keeps every row since indexOf("") is
            // 0.
            text = text.toLowerCase();
            // This check matters because with no consumers the only row is the hint, which carries
            // no "wconsumer" value to read.
            if (session.consumers.size() > 0) {
                for (d.b.x.n row : consumerList) {
                    app.profile.Consumer consumers = (app.profile.Consumer) row.r1("wconsumer");
                    String consumerNam = consumers.pseudo.c().toLowerCase();
                    String consumerPhon = consumers.phone.c().toLowerCase();
                    String consumerEmail = consumers.email.c().toLowerCase();
                    boolean show = consumerNam.indexOf(text) > -1 || consumerPhon.indexOf(text) > -1 ||  consumerEmail.indexOf(text) > -1;
                    row.B5(!show);
                    row.p6(show);
                }
                consumerList.b7(200);
            }
        }
    }

    void toggleSearch() {
        // The mode follows the current title component: a d.b.x.h0 means search is closed, so it
        // opens; anything else, namely searchField, means it closes.
        if (ia().P9() instanceof d.b.x.h0) {
            previousTitle = (d.b.x.h0) ia().P9();
            searchField = new d.b.x.c1("", "Rechercher un joueur");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);

            ia().ea(searchField);
            // affiche le gestionnaire de recherche
            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            // revoie au menu
            d.b.x.x.v0(ia().M9(menuButton), '\ue5c9');
            searchField.N6(SizeChangeListener.create(this));
            x8();
            searchField.w();
        } else {
            // Rows are restored before the old title returns, so closing search never leaves
            // consumers hidden.
            filterConsumers(null);
            ia().ea(previousTitle);
            d.b.x.x.v0(ia().M9(menuButton), '\ue8b6');
            x8();
        }
    }

    public void playSound(String fileName) {
        try {
            if (audioPlayer == null) {
                // Charger le fichier audio uniquement si non chargé
                audioPlayer = com.codename1.media.e_2.a(d.b.x.t.e0().l0(getClass(), "/" + fileName), "audio/mp3", new Runnable() {
                    @Override
                    public void run() {
                        audioPlayer = null; // Réinitialiser après lecture
                    }
                });
            }
            // A player for which B() is true is left alone rather than restarted.
            if (audioPlayer != null && !audioPlayer.B()) {
                audioPlayer.F(100);
                audioPlayer.p();
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        event.b();

        if(event.f() == backButton){

            homeForm.sb();
        }

    }
}
