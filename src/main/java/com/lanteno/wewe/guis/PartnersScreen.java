/*
 * Shows the partner brands as one image button per brand, in a single-column container inside a
 * scrollable center area. The constructor calls fetchMarks, which sends a request to
 * get_all_marks.php and returns the parsed map. It then reads the "root" list from that map. Each
 * entry becomes a ContactRecord whose values build a cached remote image, a label, and a click
 * that calls MainScreen.startUpdate. A missing map, a missing list or an empty list shows a
 * message instead.
 */
package com.lanteno.wewe.guis;

import app.records.ContactRecord;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

// Klasse représentant la vue des marques partenaires
public class PartnersScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    private d.b.x.q partnersContainer;
    private List<Map<String, Object>> marks;
    d.b.x.y previousForm = d.b.x.t.e0().P();
    /**
     * Static, so it is shared by every PartnersScreen. The constructor resets it to 0 and adds one
     * per brand shown.
     */
    private static int partnerCount = 0;
    private d.b.x.v iconPlaceholder;
    private int iconSize;

    public PartnersScreen(MainScreen s) {
        qb();
        partnerCount = 0;

        // The placeholder image is a square of four times iconSize on each side, for example 4 ×
        // s(3.0F). It stands in while each brand image loads.
        iconSize = d.b.x.t.e0().s(3.0F);
        int x = iconSize * 4;
        int y = iconSize * 4;
        iconPlaceholder = d.b.x.v.s0(d.b.x.b0.h(x, y, 0), false);

        l1().z0(0xFFFFFF);
        d.b.x.n1.a_2 layout = new d.b.x.n1.a_2();
        layout.F(0);
        H8(layout);

        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);
        titleLabel = new d.b.x.h0("MARQUES PARTENAIRES");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        d.b.x.w s2 = d.b.x.w.E("fontello", "fontello.ttf");
        int w = d.b.x.t.e0().s(4.0F);

        // Button de retour
        d.b.x.x bk = d.b.x.x.i0("\ue862", s2, 0xFFFFFF, w, w);
        backButton = new d.b.x.m(null, bk);
        tb.p9(backButton);
        Wa(backButton);
        Z8(this);

        // Conteneur des partenaires
        d.b.x.n1.d_2 partnersLayout = new d.b.x.n1.d_2(1);
        partnersLayout.s(true);
        partnersLayout.u(true);
        partnersContainer = new d.b.x.q(partnersLayout);

        d.b.x.q main = d.b.x.n1.b_2.n(partnersContainer);
        main.N8(true);
        main.Y5(false);
        main.m6("principal");

        d.b.x.p1.g s3 = main.l1();
        s3.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        s3.j1(tb.a2() + 10);
        R6("Center", main);

        // Récupération des données des marques
        Map<String, Object> e = fetchMarks();
        // fetchMarks returns req.result, which stays null if the response was never parsed.
        // Calling get on null throws the NullPointerException caught here, which leads to the
        // empty message.
        try {
            marks = (List<Map<String, Object>>) (Object) e.get("root");
        } catch (NullPointerException ex) {
            marks = null;
        }

        // Affichage des marques, ou d'un message si aucune marque n'est trouvée
        if (marks != null && marks.size() != 0) {
            for (Map<String, Object> c : marks) {
                // The ContactRecord is built from reference, design, pic and manuf in that order.
                // The getters below are used as they stand; which map value each returns depends
                // on ContactRecord.
                ContactRecord contact = new ContactRecord((String) c.get("reference"), (String) c.get("design"), (String) c.get("pic"), (String) c.get("manuf"));

                // Création d'une image pour chaque partenaire
                d.b.m.w.g().c("icon" + contact.getFirstName());
                // The same "icon" + getFirstName() key is passed to c just above and used here.
                // The image URL is MainScreen.adminBaseUrl followed by getEmail().
                d.b.x.h1 img = d.b.x.h1.M0(iconPlaceholder, "icon" + contact.getFirstName(),
                        MainScreen.adminBaseUrl + contact.getEmail());
                d.b.x.f pic = new d.b.x.f(contact.getLastName());
                pic.l1().F0(0);
                pic.m6("CardTop");
                pic.r(img);
                pic.r7(2);
                // The listener captures this contact and the MainScreen s, so each brand's button
                // passes its own three values to startUpdate.
                pic.y7(new d.b.x.k1.b_2() {
                    @Override
                    public void H(d.b.x.k1.a_2 evt) {
                        s.startUpdate(contact.getFirstName(), contact.getLastName(), contact.getPhone());
                    }
                });

                // Ajouter l'image dans le conteneur
                partnersContainer.U6(d.b.x.n1.e_2.u(pic));
                partnerCount++;

            }
        } else {
            d.b.x.a1 participationNullInfo = new d.b.x.a1("\n\n\n\n\n\n\n\nAucune marque partenaire à afficher.");
            participationNullInfo.U7(15);
            participationNullInfo.m6("profilT");
            participationNullInfo.Q7(false);
            participationNullInfo.x5(false);
            partnersContainer.Q6(participationNullInfo);
        }

        x8(); // Rafraîchir le formulaire
    }

    // Méthode pour récupérer les données des marques
    Map<String, Object> fetchMarks() {
        class MyConnectionRequest extends d.b.m.f {

            public Map<String, Object> result;
            d.b.f.g builder = new d.b.f.g();
            /**
             * The dialog is created when the request object is constructed, and C0 calls q9 on it.
             */
            d.b.x.s dialog = builder.S6();

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n parser = new d.b.m.n();
                // The response body is read as UTF-8 and parsed into the map returned to the
                // constructor.
                result = parser.s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void C0() {
                dialog.q9();
            }

            @Override
            protected void e0(int responseCode, String message) {
                // A 400 code gets its own connection message, and every other code shows the code
                // and message. The answer from pc is not used in either case.
                if (responseCode == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                String content = "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet";
                // A true answer from pc calls F() on d.b.x.t.e0(), and any other answer calls I0()
                // on this request.
                if (d.b.x.s.pc("PROBLEME DE CONNEXION", content, "Quitter", "Réessayer")) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        }

        MyConnectionRequest req = new MyConnectionRequest();
        req.b1(MainScreen.phpBaseUrl + "get_all_marks.php");
        req.U0(true);
        d.b.m.s.y().t(req);
        Map<String, Object> response = req.result;
        return response;
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        if (evt.f() == backButton) {
            previousForm.sb();
        }
    }
}
