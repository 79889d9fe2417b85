/*
 * Builds a form with a top bar holding the title label and a back button, then places a d.b.f.u in
 * the centre and passes it a URL for villesAchat.php built from the rstore argument. The form
 * passes itself to Z8 and implements H. H reacts only to the back button, by calling sb() on
 * parentPanel, which was read from e0().P() when the field initializers ran, before this
 * constructor body.
 */
package com.lanteno.wewe.guis;

public class CityPurchasePanel extends d.b.x.y implements d.b.x.k1.b_2{
    //Variables
    d.b.x.y parentPanel= d.b.x.t.e0().P();
    //Variables-------------------End 
    //Components
     
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    //Components--------------End
    
    public CityPurchasePanel(MainScreen MainScreen, String rstoreArg)
    {
        new d.b.x.q(new d.b.x.n1.a_2());
        //TopBar
        d.b.x.e1 toolbar = new d.b.x.e1(true);         
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0();
        titleLabel.u("ZONES GEOGRAPHIQUES");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        //back icon
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);
        backButton = new d.b.x.m(null, backIcon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());
        d.b.f.u bv = new d.b.f.u();
        d.b.x.p1.g bvStyle = bv.l1();
        bvStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        bvStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        bvStyle.j1(toolbar.a2()+20);
        bvStyle.u1(150);
        V6("Center", bv);
        String rstore=rstoreArg;
        // With rstoreArg "12" the URL is MainScreen.phpBaseUrl followed by
        // villesAchat.php?rmanuf=12, and the value is appended as given.
        String villesLabelsUrl=MainScreen.phpBaseUrl + "villesAchat.php?rmanuf="+rstore;
        bv.b9(villesLabelsUrl);
    }
    
    @Override
    public void H(d.b.x.k1.a_2 evt) {
       // b() runs on every event, before the source check.
       evt.b();
           if(evt.f()==backButton){
               parentPanel.sb();
           }
    }
}
