/*
 * Screen that shows the page at MainScreen.baseUrl + "legalnotice.php" in a d.b.f.u component
 * placed under a toolbar with a back button. H returns through parentPanel, which is captured when
 * the screen is instantiated.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

public class LegalNoticeScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    d.b.x.y parentPanel = d.b.x.t.e0().P();
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;


    public LegalNoticeScreen(MainScreen previous) {
        d.b.x.q contentPane = new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        titleLabel = new d.b.x.h0();
        titleLabel.u("Mentions légales");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        // Create a Back button.
        d.b.x.w iconFont = d.b.x.w.E("fontello","fontello.ttf");
        int fsize = d.b.x.t.e0().s(4.0f);
        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, fsize, fsize);
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);


        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        d.b.f.u legalPage= new d.b.f.u();
        // Create Card content
        d.b.x.p1.g g2 = legalPage.l1();
        g2.k1((byte)0,(byte)0,(byte)0,(byte)0);
        g2.B1((byte)0,(byte)0,(byte)0,(byte)0);
        // The top value matches the toolbar's a2() exactly, with none of the extra offset the
        // brand and password screens add.
        g2.j1(toolbar.a2());

        V6("Center", legalPage);

        // The URL is set only after the component has been placed in the Center position.
        legalPage.b9(MainScreen.baseUrl + "legalnotice.php");
    }

    /**
     * Calls b() on every event, then calls sb() on parentPanel only when the source is backButton.
     */
    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        Object eventOrigin = ev.f();
        if (eventOrigin == backButton) {
            parentPanel.sb();
        }
    }
}
