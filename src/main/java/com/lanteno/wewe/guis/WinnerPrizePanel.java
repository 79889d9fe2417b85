/*
 * Shows one CouponItem: its title in the top bar, its image, and then one card per Consumer in
 * ciArg.winners. Each card lists pseudo with avatar, full name, gender and age, email, phone, city
 * and country, and origin. The loop builds one winner's seven components into local holders, and
 * at the start of the next pass it adds the previous set through addWinnerCard, so the call after
 * the loop adds the last set. A "Gagnant du lot" label is set up with a d.b.x.b0 named
 * canadBounds, which goes with the panel to ItemSelectListener. access$2300 passes that b0 to
 * graphics.g at a point computed from the panel.
 */
package com.lanteno.wewe.guis;

import app.profile.Consumer;
import app.profile.CouponItem;

public class WinnerPrizePanel extends d.b.x.y implements d.b.x.k1.b_2{
    //Variables
    d.b.x.y parentPanel= d.b.x.t.e0().P();
    //Variables-------------------End 
    //Components
     
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    //Components--------------End
    
    public WinnerPrizePanel(CouponItem ciArg)
    {
        
        //TopBar
        d.b.x.e1 toolbar = new d.b.x.e1(true);         
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0(ciArg.title.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        //back icon
        d.b.x.p1.g rockStarStyle = y2().g("CTitle");
        rockStarStyle.N0(16777215);
        d.b.x.x fIcon=d.b.x.x.l0(   '\ue5cd', rockStarStyle, 4f);
        // These holders start as null, so the first pass of the loop can tell that no card is
        // waiting to be added.
        d.b.x.h0 lTfield = null;
        backButton = new d.b.x.m(null,fIcon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.e_2());
        N8(true);
        Y5(false);
        //Gifticon image
        d.b.f.f prizeImage = new d.b.f.f();
        prizeImage.f7(ciArg.getImage());
        Q6(prizeImage);
        prizeImage.g7(1);
        
        new d.b.x.h0("Gagnant du lot");
        
        d.b.x.a1 fTfield=null;
        d.b.x.h0 ageCLabel=null;
        d.b.x.a1 emailTextField=null;
        d.b.x.h0 phoneLabel=null;
        d.b.x.a1 addressTextField=null;
        d.b.x.h0 browseLabel=null;
        for (Consumer i:ciArg.winners)
        {
            if (lTfield != null)
                addWinnerCard(this, lTfield, fTfield, ageCLabel, emailTextField, phoneLabel, addressTextField, browseLabel);
            lTfield = new d.b.x.h0(i.pseudo.c(), "LargeWhiteLabel");
            lTfield.r(i.getAvatar());
            lTfield.r7(2);
            fTfield = new d.b.x.a1(i.firstName.c()+" "+i.lastName.c());
            fTfield.T7(500);
            fTfield.R7(true);
            fTfield.Y5(false);
            fTfield.m6("CardTop");
            String strAge="";
            // The values "0" and "1" get the suffix "an" and any other value gets "ans", with no
            // space: age "1" shows as "1an" and "25" as "25ans".
            if("0".equals(i.age.c()) || "1".equals(i.age.c()))
                strAge=i.age.c()+"an";
            else
                strAge=i.age.c()+"ans";
             ageCLabel = new d.b.x.h0(i.gender.c()+", "+strAge, "packComment");
            
            emailTextField=new d.b.x.a1("Email: "+i.email.c());
            emailTextField.T7(220);
            emailTextField.R7(true);
            emailTextField.Y5(false);
            emailTextField.m6("packComment");
             phoneLabel = new d.b.x.h0("Tel: "+i.phone.c(),"packComment");
            
            
            addressTextField=new d.b.x.a1("Démeurant à "+i.city.c()+", "+i.country.c());
            addressTextField.T7(500);
            addressTextField.R7(true);
            addressTextField.Y5(false);
            addressTextField.m6("packComment");
            
             browseLabel = new d.b.x.h0("De "+i.origin.c(),"packComment");
            
            
        }
      
        
        // With an empty winners list this call still runs, passing seven nulls.
        addWinnerCard(this, lTfield, fTfield, ageCLabel, emailTextField, phoneLabel, addressTextField, browseLabel);
        
        
        d.b.x.n  packTitle = new d.b.x.h0("Gagnant du lot","YourOrder");
        packTitle.z2().y1(6);
        // the title is painted into an image that is drawn over the form
        d.b.x.b0 canadBounds=d.b.x.b0.h(packTitle.e2()-d.b.x.t.e0().s(4f), packTitle.a2(), 0);
        packTitle.q6(packTitle.e2());
        packTitle.A5(packTitle.a2());
        packTitle.g4(canadBounds.y(), false);
        // The listener gets the panel and canadBounds, the same b0 that access$2300 receives.
        eb(ItemSelectListener.create(this, canadBounds));
        
    }
    
    /**
     * rect is not used. With D2() at 1080, titleImage.I() at 300 and A1() at 1920, graphics.g gets
     * the point 780, 384.
     */
    static void access$2300(WinnerPrizePanel panel, d.b.x.b0 titleImage, d.b.x.z graphics, d.b.x.l1.i rect) {
        graphics.g(titleImage, panel.D2()-titleImage.I(), panel.A1()/5);
    }
    
    /** Adds to form the rounded card of one winner, whose lines are stacked in this order. */
    static void addWinnerCard(d.b.x.y form, d.b.x.h0 lTfield, d.b.x.a1 fTfield, d.b.x.h0 ageCLabel, d.b.x.a1 emailTextField, d.b.x.h0 phoneLabel, d.b.x.a1 addressTextField, d.b.x.h0 browseLabel) {
        d.b.x.n contLData= d.b.x.n1.a_2.p(d.b.x.n1.b_2.n(lTfield, fTfield, ageCLabel, emailTextField, phoneLabel, addressTextField, browseLabel));
        contLData.m6("RoundBlueOverlay");
        d.b.x.p1.g contLDataStyle = contLData.l1();
        contLDataStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        // Integer division truncates: a V() of 1003 gives 200.
        contLDataStyle.j1(d.b.x.t.e0().V()/5);
        form.Q6(d.b.x.n1.a_2.m(contLData));
    }
    
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // b() runs first on every event; only backButton leads to parentPanel.sb(), the value
        // e0().P() returned when the field initializers ran.
        evt.b(); 
                if(evt.f()==backButton){
                    parentPanel.sb();
                }
    }
}
