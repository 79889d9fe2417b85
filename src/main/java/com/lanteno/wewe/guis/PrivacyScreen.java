/*
 * Shows the privacy page inside a screen with a toolbar, a title and a close button. The
 * constructor builds the toolbar, places a single content component in the center and points it at
 * MainScreen.baseUrl plus "privacy.php". H reacts only to the close button, calling sb on the
 * screen value captured when this screen was constructed.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.f.u;
import d.b.m.w;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.q;
import d.b.x.t;
import d.b.x.x;
import d.b.x.y;
import d.b.x.n1.a_2;
import d.b.x.p1.g;

public class PrivacyScreen extends y implements d.b.x.k1.b_2 {
    /**
     * Read once, at construction; H uses it when the close button fires.
     */
    y parentScreen = t.e0().P();
    private h0 titleLabel;
    private m closeButton;

    public PrivacyScreen(MainScreen mainScreen) {
        User userInfo = (User)w.g().i("wuser_infos");
        new q(new a_2());
        e1 toolbar = new e1(true);
        this.lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        this.titleLabel = new h0();
        this.titleLabel.u("Confidentialité");
        this.titleLabel.m6("TbTitle");
        toolbar.ea(this.titleLabel);
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = t.e0().s(4.0F);
        x menuIcon = x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);


        this.closeButton = new m(null, menuIcon);
        toolbar.p9(this.closeButton);

        this.Wa(this.closeButton);
        this.Z8(this);



        this.t2().z0(16777215);
        this.H8(new a_2());
        u contentContainer = new u();

        g containerStyle = contentContainer.l1();
        containerStyle.k1(new byte[]{0, 0, 0, 0});
        containerStyle.B1(new byte[]{0, 0, 0, 0});
        containerStyle.j1(toolbar.a2());
        this.V6("Center", contentContainer);

        // This is plain concatenation, so MainScreen.baseUrl must end with a slash for privacy.php
        // to land under it.
        contentContainer.b9(MainScreen.baseUrl + "privacy.php");


    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // Events from sources other than the close button are ignored.
        ev.b();
        if (ev.f() == this.closeButton) {
            this.parentScreen.sb();
        }

    }
}
