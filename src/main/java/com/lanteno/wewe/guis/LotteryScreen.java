/*
 * Builds the draw screen for one CouponItem session. The constructor asks drawService to fetch the
 * session's current players and lists the session's consumers who are not yet winners. Existing
 * winners go in a separate list above them, and a "Tirage au sort" button is added below.
 * access$3000 runs a draw: it plays a sound, asks drawService for a winner, moves the session from
 * the ArtDraft's current games to its old games, and opens WinnerForm. toggleSearch swaps the
 * toolbar title for searchField, and access$3100 refilters the entries from that field's text. For
 * that reason searchField must exist, through toggleSearch, before access$3100 runs.
 * entriesContainer is shared state: buildEntryList sets it and filterEntries walks it.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Consumer;
import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;

public class LotteryScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * The session's consumers, winners, quantity and reference drive both lists, the button's
     * state and the draw.
     */
    private CouponItem session;
    private d.b.x.h0 titleLabel;
    private d.b.x.m searchButton;
    private d.b.x.m backButton;
    ServerApi drawService = new ServerApi();
    /**
     * Stays null until playSound creates a player. The completion callback sets it back to null,
     * so the next playSound call builds a new one.
     */
    private com.codename1.media.d_2 audioPlayer = null;
    /**
     * Holds what d.b.x.t.e0().P() returned while this screen was being built. H calls sb on it
     * when the back button fires.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();
    /**
     * Assigned inside buildEntryList. The constructor's local of the same name refers to the same
     * container, and filterEntries iterates this field.
     */
    private d.b.x.q entriesContainer;
    /**
     * Stays null until toggleSearch first enters search mode. A new field is created on each entry
     * into that mode.
     */
    d.b.x.c1 searchField;
    /**
     * Holds the title component that toggleSearch removed, so it can be put back when search mode
     * ends.
     */
    private d.b.x.h0 savedTitle;

    public LotteryScreen(CouponItem session, ArtDraft entry) {

        User player = (User) d.b.m.w.g().i("wuser_infos");
        this.session = session;
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);
        titleLabel = new d.b.x.h0(session.title.c());
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);
        searchButton = tb.z9("", '\ue8b6', SaveFormListener.create(this));
        d.b.x.p1.g t = y2().g("CTitle");
        d.b.x.w s = d.b.x.w.E("fontello", "fontello.ttf");
        int w = d.b.x.t.e0().s(4.0F);

        d.b.x.x bk = d.b.x.x.i0("\ue862", s, 0xFFFFFF, w, w);
        t.N0(0);

        d.b.x.x.l0('\ue5d2', t, 4.0F);
        backButton = new d.b.x.m(null, bk);
        tb.p9(backButton);
        Wa(backButton);
        Z8(this);

        t2().z0(0xFFFFFF);
        H8(new d.b.x.n1.a_2());
        N8(true);
        Y5(false);

        // 1. Récupérer la liste des joueurs de la partie
        drawService.fetchStoreCurrentPlayers(session);

        // 2.Liste des joueurs éligibles à la participation au tirage au sort.
        d.b.x.q entriesContainer = buildEntryList();

        // Winners get their own container. It is placed at North only when session.winners is
        // non-empty; otherwise nothing goes at North.
        d.b.x.q winnersContainer = new d.b.x.q(d.b.x.n1.b_2.s());

        if (this.session.winners.size() > 0) {
            for (Consumer c : this.session.winners) {
                addWinnerEntry(winnersContainer, c, this.session);
            }

            R6("North", winnersContainer);
        }

        R6("Center", entriesContainer);

        d.b.x.f save = new d.b.x.f("Tirage au sort", "ReviewButton");
        // A session with quantity 0 gets v5(false) on the button, the same call access$3000 makes
        // after a successful draw.
        if (session.quantity.l() == 0) {
            save.v5(false);
        }
        save.l1().N0(0xFFFFFF);
        save.l1().z0(0x31AAFF);
        // The button is placed at South unless there are winners and quantity is 0. For example, 2
        // winners with quantity 0 gives no button, while 0 winners with quantity 0 shows it under
        // v5(false).
        if (session.winners.size() <= 0 || session.quantity.l() != 0) {
            R6("South", save);
        }

        // Implementation of the draw logic
        save.y7(RequestContainerRelay
                .create(this, session, save, entry));

        d.b.x.p1.g s_2 = L9().l1();
        s_2.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // The offset is the toolbar's a2() value plus 10.
        s_2.j1(tb.a2() + 10);

    }

// 3. Fonction d'ajout des participants a la liste
    private d.b.x.q buildEntryList() {
        // Each consumer not already a winner becomes one row. With no consumers at all, a single
        // text message is added instead.
        d.b.x.q container = new d.b.x.q(d.b.x.n1.b_2.s());

        // Etape 5: Afficher dans la liste la images + Nom + Prenom
        if (session.consumers.size() > 0) {
            for (Consumer entry : session.consumers) {

                // Consumers already in session.winners are skipped, so a winner appears only in
                // the winners list.
                if (!session.winners.n().contains(entry)) {
                    container.Q6(buildEntry(entry));
                }

            }
        } else {
            // filterEntries reads the "wconsumer" property only when consumers is non-empty, so
            // this placeholder, which carries none, is never looked up.
            d.b.x.a1 participationNullInfo = new d.b.x.a1("\n\n\n\n\nAucun woweur n'a encore participé au lot " + session.title.c());
            participationNullInfo.U7(15);
            participationNullInfo.m6("profilTP");
            participationNullInfo.Q7(false);
            participationNullInfo.x5(false);
            container.Q6(participationNullInfo);
        }

        container.N8(true);
        container.Y5(false);
        entriesContainer = container;

        return container;
    }

    /**
     * Builds a winner row: a "Wowinner" label with sw.png, a name button with the avatar and a
     * scanCount badge, on background 0xF23694. The consumer is stored under "winner", not
     * "wconsumer", and the row lives in the winners container, so filterEntries never touches it.
     */
    private void addWinnerEntry(d.b.x.q wc, Consumer consumer, CouponItem session) {
        d.b.x.h0 iAd = new d.b.x.h0("Wowinner", "WItem");

        iAd.r(MainScreen.theme.o("sw.png"));
        iAd.r7(3);

        d.b.x.f userName = new d.b.x.f(consumer.pseudo.c());
        userName.m6("ItemListSpanTitle");
        userName.r(consumer.getAvatar());

        d.b.x.q container = d.b.x.n1.a_2.m(
                d.b.x.n1.b_2.n(
                        d.b.x.n1.a_2.r(null,
                                new d.b.x.h0("" + consumer.scanCount.l(), "ScanBadge"),
                                d.b.x.n1.b_2.n(iAd, userName))));

        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        container.m6("ItemListEntry");
        d.b.x.p1.g ps = container.l1();
        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0);
        b.X0(0);
        b.V0(border);
        ps.H0(b);
        ps.z0(0xF23694);
        ps.F0(255);
        container.S4("winner", consumer);

        container.I8(userName);
        // Clicking the winner's name goes to Tab2ClickListener, built from the whole session
        // rather than this consumer.
        userName.y7(Tab2ClickListener.create(session));

        wc.Q6(container);

    }

    /**
     * Same row layout as addWinnerEntry but without the winner label and with background 0xF7CB48.
     * The consumer is stored under "wconsumer", which filterEntries casts back to Consumer.
     */
    private d.b.x.q buildEntry(Consumer entry) {
        d.b.x.h0 userName = new d.b.x.h0(entry.pseudo.c());
        userName.m6("ItemListSpanTitle");
        userName.r(entry.getAvatar());

        d.b.x.q container = d.b.x.n1.a_2.m(
                d.b.x.n1.b_2.n(
                        d.b.x.n1.a_2.r(null,
                                new d.b.x.h0("" + entry.scanCount.l(), "ScanBadge"),
                                userName)));

        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        container.m6("ItemListEntry");
        d.b.x.p1.g ps = container.l1();
        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0);
        b.X0(0);
        b.V0(border);
        ps.H0(b);
        ps.z0(0xF7CB48);
        ps.F0(255);
        container.S4("wconsumer", entry);

        return container;
    }

    /**
     * The event is ignored; a new WinnerPrizePanel is built for the session and qb is called on
     * it.
     */
    static void access$2800(CouponItem session, d.b.x.k1.a_2 evt) {
        new WinnerPrizePanel(session).qb();
    }

    static void access$2900(LotteryScreen screen, d.b.x.k1.a_2 evt) {
        screen.toggleSearch();
    }

    /**
     * The sound plays before drawService is asked, so it plays even when no winner comes back. A
     * null winner returns before any state changes, so the button can be used again. On success
     * the session moves from entry.currentGames to entry.oldGames, the winner is added to
     * session.winners, and entry.gameCount drops by one (for example 3 becomes 2) before
     * WinnerForm opens.
     */
    static void access$3000(LotteryScreen screen, CouponItem session, d.b.x.f save, ArtDraft entry, d.b.x.k1.a_2 evt) {
        screen.playSound("scan_success.mp3");
        Consumer winner = screen.drawService.determineGameWinner(session.reference.c());
        if (winner == null) {
            return;
        }
        save.v5(false);
        entry.currentGames.p(session);
        entry.oldGames.k(session);
        session.winners.k(winner);
        d.b.t.c_2<ArtDraft> pendingCount = entry.gameCount;
        pendingCount.k(pendingCount.l() - 1);
        new WinnerForm(session, winner).qb();
    }

    /**
     * type and index are ignored. The whole current text of searchField is refiltered on each
     * call, which requires toggleSearch to have created the field.
     */
    static void access$3100(LotteryScreen screen, int type, int index) {
        screen.filterEntries(screen.searchField.a());
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event. Only the back button leads to navigation, and any other
        // source stops after that call.
        evt.b();
        if (evt.f() == backButton) {
            previousForm.sb();
        }
    }

    /**
     * Filter the entries in the list based on the given filter text
     *
     * @param text filter text
     */
    protected void filterEntries(String text) {
        // A null text shows every row, which is how toggleSearch restores the list on leaving
        // search mode.
        if (text == null) {
            for (d.b.x.n entry : entriesContainer) {
                entry.B5(false);
                entry.p6(true);
            }
        } else {
            // Matching is a case-insensitive substring test on pseudo, first name and last name.
            // For example, "ali" shows a pseudo "Alice". An empty text matches every row, because
            // indexOf("") is 0.
            text = text.toLowerCase();
            if (session.consumers.size() > 0) {
                for (d.b.x.n entry : entriesContainer) {
                    Consumer profile = (Consumer) entry.r1("wconsumer");
                    boolean show = profile.pseudo.c().toLowerCase().indexOf(text) >= 0
                            || profile.firstName.c().toLowerCase().indexOf(text)
                            >= 0 || profile.lastName.c().toLowerCase().indexOf(text) >= 0;
                    entry.B5(!show);
                    entry.p6(show);
                }
                // Runs once after all rows are updated, and only in the non-null branch with
                // consumers present.
                entriesContainer.b7(200);
            }
        }
    }

    /**
     * Toggle the title/search bar to show search mode etc.
     */
    void toggleSearch() {
        // Search mode is entered when the current ia().P9() is a d.b.x.h0, as titleLabel is. After
        // the swap it holds searchField, a d.b.x.c1, so the next call takes the else branch.
        if (ia().P9() instanceof d.b.x.h0) {

            savedTitle = (d.b.x.h0) ia().P9();
            searchField = new d.b.x.c1("", "Rechercher un joueur");
            searchField.f7().m6("Title");
            searchField.m6("Title");
            searchField.l1().i0(1);

            ia().ea(searchField);

            d.b.x.x.v0(searchField.f7(), '\ue8b6');
            d.b.x.x.v0(ia().M9(searchButton), '\ue5c9');

            // filter the list whenever the search text changes
            searchField.N6(LotterySizeBridge.create(this));

            x8();

            searchField.w();
        } else {
            // restore the saved title
            filterEntries(null);
            ia().ea(savedTitle);
            d.b.x.x.v0(ia().M9(searchButton), '\ue8b6');
            x8();
        }
    }

    // Sound of each draw
    public void playSound(String name) {
        // An IOException is caught and ignored, so access$3000 continues with the draw without
        // sound.
        try {
            if (audioPlayer == null) {
                // a single music player instance can effectively exist at a time
                audioPlayer = com.codename1.media.e_2.a(d.b.x.t.e0()
                        .l0(this.getClass(), "/" + name), "audio/mp3", () -> {
                            audioPlayer = null;
                        });
            }
            com.codename1.media.d_2 player = audioPlayer;
            // The player is started only when it exists and its B() is false. A second call while
            // B() holds true does not restart it.
            if (player != null && !player.B()) {
                audioPlayer.F(100);
                audioPlayer.p();
            }
        } catch (IOException ex) {
        }
    }

}
