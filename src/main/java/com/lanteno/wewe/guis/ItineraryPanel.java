/*
 * Builds a screen with a toolbar titled with the cash register's name, a back button, and a
 * d.b.f.u component in the center that loads a server page with the user's and the register's
 * coordinates. The panel registers itself as listener, so its H method receives the back button's
 * clicks and sends control to mainPanel.
 */
package com.lanteno.wewe.guis;

public class ItineraryPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private MainScreen appContext;

    /**
     * Field initializers run before the constructor body, so this holds what d.b.x.t.e0().P()
     * returned when the panel was built, not when back is pressed.
     */
    d.b.x.y mainPanel = d.b.x.t.e0().P();

    // bouton de retour dans la barre du haut
	private d.b.x.m backButton;
    private d.b.x.h0 titleLabel;


	public ItineraryPanel(app.profile.User user, app.profile.Caisse cashRegister) {
        this.appContext = appContext;

        d.b.x.q center = new d.b.x.q(new d.b.x.n1.a_2());

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");

        toolbar.l1().F0(255);
        toolbar.l1().z0(0x010329);
        titleLabel = new d.b.x.h0();
        titleLabel.u(cashRegister.name.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        d.b.x.p1.g toolbarImageStyle = L9().l1();
        toolbarImageStyle.k1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
        toolbarImageStyle.j1(toolbar.a2());

        d.b.x.w materialIconsFont = d.b.x.w.E("fontello","fontello.ttf");


        int iconSize = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", materialIconsFont, 0xffffff, iconSize, iconSize);

        backButton = new d.b.x.m(null, backIcon);

        toolbar.p9(backButton);

        Wa(backButton);


        //Permet de déclarer cette class comme Listener d'évènement
        Z8(this);

        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        d.b.f.u map = new d.b.f.u();

        d.b.x.p1.g toolbarImageStyle1 = L9().l1();
        toolbarImageStyle1.k1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
        toolbarImageStyle1.j1(toolbar.a2());

        V6("Center", map);
        // The user's posX goes into u_lon and posY into u_lat; the register's longitude goes into
        // s_lon and latitude into s_lat.
        map.b9(MainScreen.baseUrl + "admin2/itineraire.php?u_lon="+user.posX.c()+"&u_lat="+user.posY.c()+"&s_lon="+cashRegister.longitude.c()+"&s_lat="+cashRegister.latitude.c());
	}


    // gère les clics sur le bouton retour
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        if (evt.f() == backButton) {
            mainPanel.sb();
        }
    }
}
