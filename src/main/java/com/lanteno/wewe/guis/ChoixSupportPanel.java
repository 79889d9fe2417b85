/*
 * Builds a screen with a title bar holding an icon and two choices, products and medias, each
 * shown as an image button stacked with a text label. Both choices show the image the ArtDraft
 * returns after createIcon, and both get the same styling values. Clicking a choice's button or
 * its label opens a new ProductionForm or QrPubForm for the same ArtDraft. The title-bar icon is
 * handled in H and calls sb on the panel captured when this panel was built.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

public class ChoixSupportPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    private d.b.x.m iconButton;
    private d.b.x.f productsButton, productsLabel;
    private d.b.x.f mediasButton, mediasLabel;
    /**
     * Set by the field initializer, which runs before the constructor body, so it holds what
     * d.b.x.t.e0().P() returned while this panel was being built, not when the icon is pressed.
     */
    d.b.x.y parentPanel = d.b.x.t.e0().P();

    public ChoixSupportPanel(ArtDraft artDraft) {
        t2().z0(16777215);
        d.b.x.q tmpPan = new d.b.x.q(new d.b.x.n1.a_2());

        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);
        titleLabel = new d.b.x.h0("CHOIX DU SUPPORT");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        d.b.x.n1.a_2 bl1 = new d.b.x.n1.a_2();
        bl1.F(0);
        H8(bl1);

        d.b.x.w fonted = d.b.x.w.E("fontello", "fontello.ttf");
        int s = d.b.x.t.e0().s(4);
        d.b.x.x icon = d.b.x.x.i0("\ue862", fonted, 0xffffff, s, s);
        iconButton = new d.b.x.m(null, icon);
        tb.p9(iconButton);
        Wa(iconButton);
        Z8(this);

        String products = new String("PRODUITS");
        String medias = new String("MEDIAS");

        // PRODUCTS BUTTON
        artDraft.createIcon();
        // createIcon runs once, before getImage is read twice, so both buttons get the image as it
        // stands after that single call.
        productsButton = new d.b.x.f(artDraft.getImage());
        productsLabel = new d.b.x.f(products);

        mediasButton = new d.b.x.f(artDraft.getImage());
        mediasLabel = new d.b.x.f(medias);

        productsButton.m6("cptbutton");
        mediasButton.m6("cptbutton");

        d.b.x.p1.g pstyle = productsButton.l1();
        pstyle.i0(4);
        pstyle.F0(0);
        pstyle.B1((byte) 2);
        pstyle.r1(6, 6, 6, 6);
        d.b.x.p1.e_2 pStylef = d.b.x.p1.e_2.v0();
        pStylef.u0(0xf7cb48);
        pStylef.C0(100);
        pstyle.H0(pStylef);


        d.b.x.p1.g mstyle = mediasButton.l1();
        mstyle.i0(4);
        mstyle.F0(0);
        mstyle.B1((byte) 2);
        mstyle.r1(6, 6, 6, 6);
        d.b.x.p1.e_2 mStylef = d.b.x.p1.e_2.v0();
        mStylef.u0(0xf7cb48);
        mStylef.C0(100);
        mstyle.H0(mStylef);

        // PRODUCTS LABEL

        productsLabel.m6("cptbutton");
        mediasLabel.m6("cptbutton");

        d.b.x.x0 rrb = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.g plstyle = new d.b.x.p1.g();
        d.b.x.p1.g mlstyle = new d.b.x.p1.g();

        plstyle = productsLabel.l1();
        mlstyle = mediasLabel.l1();

        plstyle.i0(4);
        mlstyle.i0(4);

        d.b.x.p1.f pbs = d.b.x.p1.f.J0();
        pbs.W0(0);
        pbs.X0(0);
        pbs.V0(rrb);
        plstyle.H0(pbs);

        d.b.x.p1.f mbs = d.b.x.p1.f.J0();
        mbs.W0(0);
        mbs.X0(0);
        mbs.V0(rrb);
        mlstyle.H0(mbs);

        // The labels use the same 0xf7cb48 value given to the button styles through pStylef and
        // mStylef, so each button and its label match.
        plstyle.z0(0xf7cb48);
        mlstyle.z0(0xf7cb48);

        plstyle.F0(0xff);
        mlstyle.F0(0xff);

        //Padding
        d.b.x.p1.g tms = L9().l1();
        tms.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Twice tb's a2 value, e.g. 60 gives 120.
        tms.j1(tb.a2() * 2);

        plstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // One fifth of X() with integer division, e.g. 1082 gives 216; the same value goes to both
        // f1 and h1 on both labels.
        plstyle.f1(d.b.x.t.e0().X() / 5);
        plstyle.h1(d.b.x.t.e0().X() / 5);

        mlstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mlstyle.f1(d.b.x.t.e0().X() / 5);
        mlstyle.h1(d.b.x.t.e0().X() / 5);

        // Pairs each button with its own label; pan then holds the products pair followed by the
        // medias pair.
        d.b.x.n n1 = d.b.x.n1.e_2.u(productsButton, d.b.x.n1.c_2.n(productsLabel));
        n1.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        n1.l1().d1(80);

        d.b.x.n n2 = d.b.x.n1.e_2.u(mediasButton, d.b.x.n1.c_2.n(mediasLabel));
        n2.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        n2.l1().d1(80);

        d.b.x.q pan = d.b.x.n1.b_2.n(n1, n2);
        pan.N8(true);
        pan.Y5(false);
        pan.m6("principal");

        V6("Center", pan);

        // Actions listeners
        productsButton.y7(ev -> new ProductionForm(artDraft).qb());
        productsLabel.y7(ev -> new ProductionForm(artDraft).qb());
        mediasButton.y7(ev -> new QrPubForm(artDraft).qb());
        mediasLabel.y7(ev -> new QrPubForm(artDraft).qb());
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // ev.b() runs for every event, before the source check; only the title-bar icon leads to
        // parentPanel.sb().
        ev.b();
        if (ev.f() == iconButton) {
            parentPanel.sb();
        }
    }

}
