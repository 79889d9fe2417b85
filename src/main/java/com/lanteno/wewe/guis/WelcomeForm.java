/*
 * Builds a welcome page with a bar holding a title and a menu button, a title row, an introductory
 * text, a description, and a d.b.f.n component labelled "Inviter des contacts" whose f8 value is a
 * preset invitation text. A separate d.b.f.e_2 button takes its action from
 * SingletonActionListener2.create. The page registers itself as listener and in H creates a new
 * LoginForm when the event comes from menuButton. access$2300 creates a LoginForm the same way for
 * any event it receives.
 */
package com.lanteno.wewe.guis;

public class WelcomeForm extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    private d.b.x.m menuButton;
    private d.b.f.n shareValue;

    public WelcomeForm() {
        final d.b.x.p1.g titleStyle = y2().g("Title");
        new d.b.x.q(new d.b.x.n1.a_2());

        // Create a Toolbar instance
        final d.b.x.e1 toolbar = new d.b.x.e1(true);
         lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);

        titleLabel = new d.b.x.h0("Bienvenue!");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

   

        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        int size = d.b.x.t.e0().s(4.0f);

       final d.b.x.x dragIcon = d.b.x.x.i0("\ue85c", fontelloFont, 0x00FFFFFF, size, size);

        titleStyle.N0(0);
        d.b.x.x.l0('\uE5D2', titleStyle, 4.0f);

        menuButton = new d.b.x.m(null, dragIcon);

         toolbar.p9(menuButton);
        Wa(menuButton);


        Z8(this);

        t2().z0(0x00FFFFFF);
        H8(new d.b.x.n1.a_2());
        d.b.x.f spacer = new d.b.x.f("WeWe");
        spacer.m6("RegisterTitle");
        d.b.x.q titleRow = d.b.x.n1.e_2.u(new d.b.x.h0(" "), spacer);
        d.b.x.n titleContainer = d.b.x.q.w7(new d.b.x.n1.a_2(1), titleRow, "Center");
        titleContainer.m6("LoginTitleContainer");

  d.b.f.q textSpan = new d.b.f.q("Une excellente application qui facilite la mise en relation des consommateurs finaux avec les commerçants et les producteurs", "");

        textSpan.a9("StepTitle");
        textSpan.W8().i0(4);

        
        d.b.x.a1 textarea = new d.b.x.a1("Faites connaître WeWe à vos contacts, à vos amis et à votre famille maintenant !", 1, 80);
        textarea.Q7(false);
        textarea.x5(false);
        textarea.R7(true);
        textarea.T7(225);

        textarea.Y5(false);
        textarea.m6("StepDescription");
        textarea.l1().i0(4);

        
        shareValue = new d.b.f.n();
        shareValue.u(" Inviter des contacts");
        shareValue.m6("submitbtn");
        
                // The whole invitation text, link included, is one literal, so changing the
                // wording or the link means editing this string.
                shareValue.f8("Bonjour, Téléchargez l’application WeWe pour tenter de gagner une multitude de cadeaux tous les jours !  https://download.example/store/download.html");
                
        
              
        d.b.f.e_2 button = d.b.f.e_2.c8('\ue5cd');
        d.b.x.p1.e_2 selectedStyle = (d.b.x.p1.e_2) button.z2().s();
        selectedStyle.K0(true);
     
        button.b8(L9(), 4, 2);
        button.m6("FloatingAB");
        
        // This button's action comes from SingletonActionListener2.create; H is not registered on
        // it.
        button.y7(SingletonActionListener2.create());
      
      
        int corner = 2;
        d.b.x.x0 border = new d.b.x.x0(2.0f, corner, 0, 1.0f);
        
        d.b.x.p1.g txtNameLayoutStyle3 = shareValue.l1();
        
       // Only shareValue gets a custom background; its border uses the same values as the
       // registration page, width 2.0f and corner 2.
       d.b.x.p1.f btnBackgroundStyle = d.b.x.p1.f.J0();
       
        

        btnBackgroundStyle.W0(0);
        btnBackgroundStyle.X0(0);
        btnBackgroundStyle.V0(border);

 txtNameLayoutStyle3.H0(btnBackgroundStyle);
        txtNameLayoutStyle3.z0(0xf7cb48);
        txtNameLayoutStyle3.F0(255);
        
        d.b.x.q me = d.b.x.n1.b_2.n(titleContainer, textSpan, new d.b.x.h0("\n"), textarea, new d.b.x.h0("\n"), shareValue);
        me.N8(true);
      
        me.Y5(false);

        d.b.x.p1.g inner = me.l1();
        inner.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        inner.j1(toolbar.a2() + 20);
        R6("Center", me);

        Z8(this);
    }

    // Floating button action: opens the login form
    static void access$2300(d.b.x.k1.a_2 ev) {
        new LoginForm().qb();
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        // Any other source is ignored; both this path and access$2300 create a fresh LoginForm and
        // call qb() on it.
        if(ev.f() == menuButton){
            new LoginForm().qb();
        }
    }
}
