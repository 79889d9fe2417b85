/*
 * Builds a screen of consumer information for the articles of one reference, passed in as
 * articleRef. The constructor lays out a top bar with a title and back button, then calls
 * fetchManufArticles, which posts the reference to get_manuf_articles.php and parses the JSON
 * reply into a map. Each map in the reply's "root" list becomes a ProfileRecord and one tappable
 * entry whose listener, from OwnerListener.create, leads to handleEvent and
 * MainScreen.showArticle. With no rows a fallback message is shown instead, and H sends the back
 * button to parentForm.
 */
package com.lanteno.wewe.guis;

import app.records.ProfileRecord;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class ConsumerInfoPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private int unitSize;
    private d.b.x.v iconBounds;
    private d.b.x.m backButton;
    private List<Map<String, Object>> rows;
    private d.b.x.h0 titleLabel;
    private String managerRef;
    private d.b.x.q entryContainer;
    /**
     * Static, so every instance shares it; the constructor resets it to 0 and adds one for each
     * row shown.
     */
    private static int entryCount = 0;

    /**
     * Field initializers run after super() and before qb(), so this keeps whatever form P()
     * returns at construction time, and H goes back to that one.
     */
    d.b.x.y parentForm = d.b.x.t.e0().P();

    public ConsumerInfoPanel(final MainScreen mainScreen, String articleRef) {
        super();
        qb();
        entryCount = 0;
        app.profile.User user = (app.profile.User) d.b.m.w.g().i("wuser_infos");

        managerRef = articleRef;
        d.b.x.e1 topBar = new d.b.x.e1(true);
        lb(topBar);
        topBar.m6("barre_menu");
        topBar.l1().F0(255);
        topBar.l1().z0(0xffffff);
        titleLabel = new d.b.x.h0("INFOS CONSOMMATEURS");
        titleLabel.m6("FormTitle");
        topBar.ea(titleLabel);
        unitSize = d.b.x.t.e0().s(3.0F);
        // The bounds are three units wide and four high; if s(3.0F) gave 30, for example, the icon
        // area would be 90 by 120.
        iconBounds = d.b.x.v.s0(d.b.x.b0.h(3 * unitSize, 4 * unitSize, 0), false);

        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", fontello, 0, iconSize, iconSize);

        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);

        backButton = new d.b.x.m(null, backIcon);

        topBar.p9(backButton);
        Wa(backButton);

        Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(255);
        l1().z0(0xf3f4f8);
        H8(new d.b.x.n1.a_2());

        entryContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q contentFrame = d.b.x.n1.b_2.n(entryContainer);
        contentFrame.N8(true);
        contentFrame.Y5(false);
        contentFrame.m6("principal");
        d.b.x.p1.g frameStyle = contentFrame.l1();
        frameStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        frameStyle.j1(topBar.a2() + 10);
        R6("Center", contentFrame);

        // A null response makes response.get throw, and the catch turns that into rows being null,
        // so the empty-state branch runs.
        Map<String, Object> response = fetchManufArticles();
        try {
            rows = (List<Map<String, Object>>) response.get("root");
        } catch (NullPointerException e) {
            rows = null;
        }

        if (rows != null && !(rows.size() == 0)) {

            for (Map<String, Object> row : rows) {

                ProfileRecord record = new ProfileRecord((String) row.get("reference"), (String) row.get("design"), (String) row.get("nbconsum"), (String) row.get("qte"), (String) row.get("unit"), (String) row.get("mark"), (String) row.get("markdesign"), (String) row.get("markpic"), (String) row.get("cat"), (String) row.get("catdesign"), (String) row.get("dte"), (String) row.get("artpic"));

                // The same key, "icon" plus the record title, is passed to c just before M0 builds
                // the image from adminBaseUrl plus getStatus().
                d.b.m.w.g().c("icon" + record.getTitle());
                d.b.x.h1 icon = d.b.x.h1.M0(iconBounds, "icon" + record.getTitle(), MainScreen.adminBaseUrl + record.getStatus());
                // Descriptions "0" and "1" pick the singular word and any other value the plural,
                // so "3" renders as "3 consomamteurs".
                String rightStars = record.getDescription().equals("0") || record.getDescription().equals("1") ? "consomamteur" : "consomamteurs";

                d.b.x.f listenCont = new d.b.x.f("");

                d.b.x.q statusPanel = new d.b.x.q(new d.b.x.n1.b_2(1));
                d.b.x.h0 iconLabel = new d.b.x.h0(icon);
                d.b.f.q topText = new d.b.f.q(record.getCurrency());
                topText.a9("T1Entry");
                d.b.f.q bottomText = new d.b.f.q(record.getSubtitle());
                bottomText.a9("T2Entry");
                d.b.f.q middleText = new d.b.f.q(record.getDescription() + " " + rightStars);
                middleText.a9("StarsEntry");
                d.b.x.q textPanel = new d.b.x.q(new d.b.x.n1.b_2(2));
                textPanel.U6(topText);
                textPanel.U6(bottomText);
                textPanel.U6(middleText);

                statusPanel.U6(iconLabel);
                statusPanel.U6(textPanel);
                statusPanel.l1().F0(255);
                statusPanel.l1().z0(0xffffff);
                statusPanel.l1().k1((byte) 2);
                statusPanel.l1().B1((byte) 2);
                statusPanel.l1().r1(2, 2, 2, 2);
                statusPanel.l1().a1(1, 1, 1, 1);
                statusPanel.l1().H0(d.b.x.p1.a_2.G(1, 0xffffff));
                // Each listener is built with its own record, so a tap on an entry opens that
                // row's article, not the last row's.
                listenCont.y7(OwnerListener.create(mainScreen, record));
                statusPanel.I8(listenCont);
                entryContainer.U6(d.b.x.n1.e_2.u(statusPanel));
                entryCount++;
            }
        } else {
            d.b.x.a1 hcontainer = new d.b.x.a1("\n\n\n\n\n\n\n\nAucune donnée disponible.");
            hcontainer.U7(15);
            hcontainer.m6("profilTP");
            hcontainer.Q7(false);
            hcontainer.x5(false);
            entryContainer.Q6(hcontainer);
        }
        x8();
    }

    /**
     * Only the record's title and subtitle are used; the event is ignored.
     */
    static void handleEvent(MainScreen mainScreen, ProfileRecord record, d.b.x.k1.a_2 event) {
        mainScreen.showArticle(record.getTitle(), record.getSubtitle());
    }

    /**
     * Returns request.result as it stands after t returns; result is set only in G0, so when the
     * reply never reaches G0 the method returns null.
     */
    Map<String, Object> fetchManufArticles() {
        class ManufArticlesRequest extends d.b.m.f {

            d.b.f.g formBuilder = new d.b.f.g();
            public Map<String, Object> result;
            private d.b.x.s dialog = formBuilder.S6();

            @Override
            protected void C0() {
                dialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jsonParser = new d.b.m.n();
                result = jsonParser.s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String message) {
                // Code 400 gets a connection-problem dialog; any other code is shown with the
                // server message, as in "500: message".
                if (responseCode == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                // When pc returns true, F() is called; otherwise I0() runs on this same request.
                if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        }

        ManufArticlesRequest request = new ManufArticlesRequest();
        request.b1(MainScreen.phpBaseUrl + "get_manuf_articles.php");
        request.U0(true);
        // The reference given to the constructor is sent as the ref_manuf argument.
        request.n("ref_manuf", managerRef);
        d.b.m.s.y().t(request);
        return request.result;
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // event.b() runs for every event, and only an event whose source is backButton goes back
        // to parentForm.
        event.b();
        if (event.f() == backButton) {
            parentForm.sb();
        }
    }
}
