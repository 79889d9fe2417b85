/*
 * Builds a screen listing the consumers of one article. The constructor sets up a toolbar with the
 * given title and a back button, gets rows through fetchConsumptions, and fills a scrollable
 * two-column container with one card per row, or with a single message when there are none.
 * fetchConsumptions sends refArticle as ref_art to get_consumptions.php and returns the parsed
 * response map, whose "root" entry is read as the row list. H reacts only to events whose source
 * is backButton, by calling sb on contentForm.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.records.OrderRecord;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;


public class ConsumptionsScreen  extends d.b.x.y  implements d.b.x.k1.b_2{

       /**
        * Taken from d.b.x.t.e0().P() when the screen is created, before the constructor body runs;
        * H calls sb on it when the back button is the event source.
        */
       d.b.x.y contentForm = d.b.x.t.e0().P();
    private List<Map<String ,Object>> consumptions ;
    private d.b.x.m backButton;
    private d.b.x.h0 titleLabel;
    private d.b.x.q contentContainer;
    /**
     * Static, so one counter is shared by all instances; each constructor resets it to 0 and adds
     * one per card built.
     */
    private static int rowCount;
    private int margin;

    private String refArticle;

    public ConsumptionsScreen(MainScreen config,String refArticle, String entTitle) {
        qb();
        rowCount=0;
        User userInfos = (User) d.b.m.w.g().i("wuser_infos");
        // Must be set before fetchConsumptions runs below, since the request sends this field as
        // ref_art.
        this.refArticle=refArticle;

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);

        titleLabel= new d.b.x.h0(entTitle);
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        margin = d.b.x.t.e0().s(3.0f);
        d.b.x.v.s0(d.b.x.b0.h(margin * 3, margin * 4, 0), false);

        // Font for icons
        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");

        int iconSize = d.b.x.t.e0().s(4.0f);
        int iconSize2 = d.b.x.t.e0().s(3.0f);

        d.b.x.x locationIcon = d.b.x.x.i0( "\uE855", fontello, 0xF7CB48, iconSize2, iconSize2);
        d.b.x.x difficultyIcon = d.b.x.x.i0("\uE807", fontello, 0xF7CB48, iconSize2, iconSize2);
        d.b.x.x timeIcon = d.b.x.x.i0("\uF123", fontello, 0xF7CB48, iconSize2, iconSize2);

        d.b.x.x locationIcon1 = d.b.x.x.i0( "\uE865", fontello,0x3C464F, iconSize2, iconSize2);
        d.b.x.x difficultyIcon1 = d.b.x.x.i0("\uE82B", fontello, 0x3C464F, iconSize2, iconSize2);
        d.b.x.x timeIcon1 = d.b.x.x.i0("\uE805",fontello, 0x3C464F, iconSize2, iconSize2);
        d.b.x.x timeIcon2 = d.b.x.x.i0("\uE81D", fontello, 0x3C464F, iconSize2, iconSize2);

        d.b.x.x backIcon= d.b.x.x.i0("\uE862", fontello, 0xFFFFFF, iconSize, iconSize);
        d.b.x.p1.g s = y2().g("Title");
        s.N0(0);
        d.b.x.x backIcon1 = d.b.x.x.l0('\ue5d2', s, 4.0f);
        backButton = new d.b.x.m(null, backIcon);
        toolbar.p9(backButton);

        Wa(backButton);
        Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(255);
        l1().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        d.b.x.n1.b_2 layout = new d.b.x.n1.b_2(2);
        contentContainer = new d.b.x.q(layout);
        d.b.x.q scrollableContainer=d.b.x.n1.b_2.n(contentContainer);
               scrollableContainer.N8(true);
        scrollableContainer.Y5(false);
        scrollableContainer.m6("principal");
        scrollableContainer.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        scrollableContainer.l1().j1(toolbar.a2()+10);

        R6("Center", scrollableContainer);


        // result is null when no response was parsed, because fetchConsumptions returns
        // request.response without checking it.
        Map<String, Object> result = fetchConsumptions();

        // A null result makes result.get throw NullPointerException, which is caught so
        // consumptions becomes null and the empty message is shown; a "root" value that is not a
        // List is not caught.
        try {
            consumptions = (List<Map<String, Object>>) result.get("root");
        }
        catch (NullPointerException e){
            consumptions=null;
        }

        // Null and empty lists both lead to one message, padded with eight leading newlines,
        // instead of any cards.
        if (consumptions==null || consumptions.size() == 0){

            d.b.x.a1 emptyMessage =new d.b.x.a1("\n\n\n\n\n\n\n\nAucun consommateur à afficher.");
            emptyMessage.U7(15);
                emptyMessage.m6("profilTP");
                emptyMessage.Q7(false);
                emptyMessage.x5(false);
           contentContainer.Q6(emptyMessage);
        }
            else {
            // Each value is cast to String, so a row holding another type throws
            // ClassCastException; absent keys give null.
            for (Map<String, Object> row : consumptions) {
                String refusr = (String) row.get("refusr");
                String country = (String) row.get("country");
                String first_name = (String) row.get("first_name");
                String last_name = (String) row.get("last_name");

                String mail = (String) row.get("mail");
                String phone = (String) row.get("phone");
                String sex = (String) row.get("sexe");
                String pos_x = (String) row.get("pos_x");
                String pos_y = (String) row.get("pos_y");
                String localite = (String) row.get("localite");
                String residence = (String) row.get("residence");
                String age = (String) row.get("age");
                String nbscan = (String) row.get("nbscan");
                String pseudo = (String) row.get("pseudo");


                // Arguments are positional: three empty strings sit between sex and pos_x, and the
                // getters below read back whatever OrderRecord stores for those positions.
                OrderRecord order = new OrderRecord(
                        refusr, country, first_name, last_name, mail, phone, sex, "", "", "", pos_x, pos_y, localite, residence, age, nbscan, pseudo);

                d.b.x.f font = new d.b.x.f("");
                d.b.x.n1.b_2 layoutt = new d.b.x.n1.b_2(2);
                d.b.x.q orderCard = new d.b.x.q(layoutt);

                d.b.x.n1.a_2 fLayout = new d.b.x.n1.a_2();
                d.b.x.q facilityInfoContainer = new d.b.x.q(fLayout);
                d.b.x.n1.b_2 gameRemainingPanelLayout = new d.b.x.n1.b_2(2);
                d.b.x.q gameRemainingPanel = new d.b.x.q(gameRemainingPanelLayout);
                d.b.x.n1.b_2 gameContentsPanelLayout = new d.b.x.n1.b_2(2);
                d.b.x.q gameContentsPanel = new d.b.x.q(gameContentsPanelLayout);
                d.b.x.q separatorPanel = new d.b.x.q();

                // Singular when the note is "0" or "1", plural otherwise: "1" gives "1 achat" and
                // "3" gives "3 achats"; getNote must not return null here.
                d.b.x.h0 achivement = new d.b.x.h0(((order.getNote().equals("0") || order.getNote().equals("1")) ? order.getNote() + " achat" : order.getNote() + " achats"));
                achivement.r(difficultyIcon1);
                achivement.m6("DteEntry");

                String geo = order.getAddress();
                d.b.f.q gameLocation = new d.b.f.q(geo);
                gameLocation.r(locationIcon1);
                gameLocation.a9("DteEntry");


                String city = order.getCustomerName();
                d.b.f.q gameCity = new d.b.f.q(city);
                gameCity.r(timeIcon1);
                gameCity.a9("DteEntry");


                String country1 = order.getTotal();
                d.b.f.q gameCountry = new d.b.f.q(country1);
                gameCountry.r(timeIcon2);
                gameCountry.a9("DteEntry");

                gameRemainingPanel.U6(achivement);
                gameRemainingPanel.U6(gameLocation);
                String name = order.getReference();
                d.b.f.q gameName = new d.b.f.q(name);
                gameName.a9("UsrEntry");

                String last = order.getOrderId();
                d.b.x.h0 gameDetail = new d.b.x.h0(last);
                gameDetail.m6("T1Entry");

                String cust = order.getDate();
                // A date of "Autre" adds no text, and any other date is followed by a comma. The
                // phone value must then parse as an int, or parseInt throws NumberFormatException.
                // Values above 18 print as years and 18 or below as the minor text: date X with
                // "25" gives "X, 25 ans", and "Autre" with "17" gives "âge mineur".
                cust = cust.equals("Autre") ? "" : cust + ", ";
                cust += Integer.parseInt(order.getPhone()) > 18?order.getPhone() + " ans":"âge mineur";


                d.b.x.h0 gameSalesPrice = new d.b.x.h0(cust);
                gameSalesPrice.m6("StarsEntry");

                gameContentsPanel.U6(gameName);
                gameContentsPanel.U6(gameSalesPrice);

                // Each card stacks its info row over a separator label, with gameRemainingPanel in
                // East and gameContentsPanel filling Center.
                separatorPanel.U6(createSeparator());
                facilityInfoContainer.V6("East", gameRemainingPanel);
                facilityInfoContainer.V6("Center", gameContentsPanel);

                orderCard.U6(facilityInfoContainer);
                orderCard.U6(separatorPanel);
                orderCard.l1().k1((byte) 2);
                orderCard.l1().B1((byte) 2);
                orderCard.l1().r1(0, 0, 2, 2);
                orderCard.l1().a1(1, 1, 1, 1);
                contentContainer.U6(d.b.x.n1.e_2.u(orderCard));

                rowCount++;

            }

        }

        x8();
    }
    private d.b.x.h0 createSeparator(){
        d.b.x.h0 label=new d.b.x.h0("________________________________________________________");
        label.m6("TraitC8");
        label.q7(true);
        return label;
    }

 /**
  * Builds a request whose callbacks fill response or show dialogs, hands it to d.b.m.s.y().t, and
  * returns response as it stands when t returns, which is null if G0 has not assigned it.
  */
 Map<String, Object> fetchConsumptions() {
        class GetConsumptionsEntry extends d.b.m.f {
            public Map<String, Object> response;
            d.b.f.g connection = new d.b.f.g();
            /**
             * Created from connection.S6() together with the request object; C0 calls q9 on it.
             */
            d.b.x.s progress = connection.S6();
            @Override
            protected void e0(int responseCode, String message) {
                // Code 400 shows the connection-problem dialog, and every other code shows the
                // code and message; the dialog result is ignored in both cases.
                if (responseCode == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                            "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                // Parses the body as UTF-8 through d.b.m.n().s into response, the map that
                // fetchConsumptions returns.
                response = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void C0() {
                this.progress.q9();
            }

            @Override
            protected void f0(Exception error) {
                boolean direct = d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer");
                // If pc returned true, d.b.x.t.e0().F() is called; otherwise I0 is called on this
                // same request.
                if (direct) {
                    d.b.x.t.e0().F();
                } else {
                    this.I0();
                }
            }
        }

        GetConsumptionsEntry request = new GetConsumptionsEntry();
        request.b1(MainScreen.phpBaseUrl + "get_consumptions.php");
        request.U0(true);
        request.n("ref_art", refArticle);

        d.b.m.s.y().t(request);
        return request.response;
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {

        // b() runs on every event before the source check; only backButton leads to
        // contentForm.sb().
        evt.b();
        if (evt.f() == backButton) {
            contentForm.sb();
        }
    }
}
