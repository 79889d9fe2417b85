/*
 * Builds the registration entry screen: a toolbar with a back button and three image-and-text
 * pairs for the consumer, manufacturer and store roles. The panel registers itself as the listener
 * of the back button and of all six role components. H then opens the screen for the role whose
 * icon or button was pressed, or sends back to mainPanel. Icon and button of a role lead to the
 * same place, so the two must stay paired in H.
 */
package com.lanteno.wewe.guis;

/**
 * This class is the entry form for the inscription
 *
 */
public class RegistrationPanel extends d.b.x.y implements d.b.x.k1.b_2 {


    /**
     * Set by a field initializer before the constructor runs, so back returns to the d.b.x.y that
     * d.b.x.t.e0().P() gave at construction time.
     */
    d.b.x.y mainPanel = d.b.x.t.e0().P();


    private d.b.x.m backButton;


    private d.b.x.h0 titleLabel;


    private d.b.x.f consumerIcon, consumerButton;
    private d.b.x.f manufacturerIcon, manufacturerButton, storeIcon, storeButton;

    public RegistrationPanel() {
        t2().z0(0x161443);

        d.b.x.q vPanel = new d.b.x.q(new d.b.x.n1.a_2());

        d.b.x.e1 vToolbar= new d.b.x.e1(true);

        lb(vToolbar);

        vToolbar.m6("barre_menu");

        vToolbar.l1().F0(255);
        vToolbar.l1().z0(0x010329);
        titleLabel = new d.b.x.h0("INSCRIPTION");
        titleLabel.m6("TbTitle");

        vToolbar.ea(titleLabel);

        d.b.x.n1.a_2 contentPanelLayout  = new d.b.x.n1.a_2();
        contentPanelLayout.F(0);
        H8(contentPanelLayout);


        d.b.x.w materialIconsFont = d.b.x.w.E("fontello","fontello.ttf");
        int size = d.b.x.t.e0().s(4f);

        d.b.x.x backIcon			 = d.b.x.x.i0("\ue862", materialIconsFont, 0xffffff, size, size);
        backButton = new d.b.x.m(null,backIcon);

        vToolbar.p9(backButton);

        Wa(backButton);


        Z8(this);

        String consumerLabel = new String("WOWEUR");
        String manufacturerLabel = new String("FABRICANT");
        String storeLabel = new String("COMMERÇANT");

        d.b.x.b0 consumerImage = MainScreen.theme.o("consumer.png");
        d.b.x.b0 manufacturerImage = MainScreen.theme.o("manufacturer.png");
        d.b.x.b0 storeImage = MainScreen.theme.o("store.png");

        // Each role has an image component and a text component, both d.b.x.f, so either can take
        // a click. The fields keep them so H can compare the event source by identity.
        consumerIcon = new d.b.x.f(consumerImage);
        consumerIcon.m6("Label");
        consumerButton = new d.b.x.f(consumerLabel);

        manufacturerIcon = new d.b.x.f(manufacturerImage);
        manufacturerIcon.m6("Label");
        manufacturerButton = new d.b.x.f(manufacturerLabel);

        storeIcon = new d.b.x.f(storeImage);
        storeIcon.m6("Label");
        storeButton = new d.b.x.f(storeLabel);

        consumerIcon.l1().i0(4);
        manufacturerIcon.l1().i0(4);
        storeIcon.l1().i0(4);

        storeIcon.l1().i0(4);

        consumerButton.m6("cptbutton");
        manufacturerButton.m6("cptbutton");
        storeButton.m6("cptbutton");

        d.b.x.x0 b2 = new d.b.x.x0(2f, 2, 0, 1f);

        new d.b.x.p1.g();
        new d.b.x.p1.g();
        new d.b.x.p1.g();

        d.b.x.p1.g consumerStyle = consumerButton.l1();
        d.b.x.p1.g manufacturerStyle = manufacturerButton.l1();
        d.b.x.p1.g storeStyle = storeButton.l1();

        consumerStyle.i0(4);
        manufacturerStyle.i0(4);
        storeStyle.i0(4);

        d.b.x.p1.f consumerBgImage = d.b.x.p1.f.J0();
        consumerBgImage.W0(0);
        consumerBgImage.X0(0);
        consumerBgImage.V0(b2);
        consumerStyle.H0(consumerBgImage);

        d.b.x.p1.f manufacturerBgImage = d.b.x.p1.f.J0();
        manufacturerBgImage.W0(0);
        manufacturerBgImage.X0(0);
        manufacturerBgImage.V0(b2);
        manufacturerStyle.H0(manufacturerBgImage);

        d.b.x.p1.f storeBgImage = d.b.x.p1.f.J0();
        storeBgImage.W0(0);
        storeBgImage.X0(0);
        storeBgImage.V0(b2);
        storeStyle.H0(storeBgImage);

        consumerStyle.z0(0xC8C253);
        manufacturerStyle.z0(0xC8C253);
        consumerStyle.F0(255);
        manufacturerStyle.F0(255);

        storeStyle.z0(0xC8C253);
        storeStyle.F0(255);

        consumerStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // Both values are one fifth of d.b.x.t.e0().X(), with integer division: 1000 gives 200,
        // and 1003 also gives 200.
        consumerStyle.f1(d.b.x.t.e0().X() / 5);
        consumerStyle.h1(d.b.x.t.e0().X() / 5);
        consumerStyle.d1(50);

        manufacturerStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        manufacturerStyle.f1(d.b.x.t.e0().X() / 5);
        manufacturerStyle.h1(d.b.x.t.e0().X() / 5);
        manufacturerStyle.d1(50);

        storeStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        storeStyle.f1(d.b.x.t.e0().X() / 5);
        storeStyle.h1(d.b.x.t.e0().X() / 5);
        storeStyle.d1(50);

        d.b.x.q middlePanel = d.b.x.n1.b_2.n(d.b.x.n1.b_2.n(consumerIcon, consumerButton), d.b.x.n1.b_2.n(manufacturerIcon, manufacturerButton),
                d.b.x.n1.b_2.n(storeIcon, storeButton));

        middlePanel.N8(true);
        middlePanel.Y5(false);
        middlePanel.m6("principal");



        d.b.x.p1.g middlePanelStyle = middlePanel.l1();
        middlePanelStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // The value is the toolbar's a2() plus 30, whereas other screens pass toolbar.a2() without
        // an offset.
        middlePanelStyle.j1(vToolbar.a2()+30);

        V6("Center", middlePanel);

        //Evenements
        consumerButton.y7(this);
        consumerIcon.y7(this);
        manufacturerButton.y7(this);
        manufacturerIcon.y7(this);
        storeButton.y7(this);
        storeIcon.y7(this);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs before the source is checked, so it runs for every event, including sources
        // that match no branch.
        evt.b();
        Object s = evt.f();
        if (s == backButton) {
            mainPanel.sb();
        }

        else if (s == consumerButton || s == consumerIcon) {
            // A new, empty User is made on each click and handed to RegisterScreen, so nothing
            // carries over from an earlier attempt.
            app.profile.User user = new app.profile.User();
            new RegisterScreen(user).qb();
        }


        else if (s == manufacturerButton || s == manufacturerIcon) {
            new RegistrationForm().qb();
        }

        else if (s == storeButton || s == storeIcon) {
            new MerchantRegistrationForm().qb();
        }
    }
}
