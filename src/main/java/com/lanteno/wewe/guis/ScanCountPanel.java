/*
 * Shows a scan count page: a toolbar titled NOMBRE DE SCANS with a back command, and a component
 * in the centre that is given the URL of a PHP page under MainScreen.phpBaseUrl. The stored user's
 * category picks the page: nbreScan.php for "manufacturer", nbreCustomerScan.php otherwise, with
 * whichIndex passed as rmanuf. The panel is its own command listener, so H handles the back
 * command by calling sb() on the page captured at creation.
 */
package com.lanteno.wewe.guis;

import app.profile.User;


public class ScanCountPanel extends d.b.x.y implements d.b.x.k1.b_2{
        d.b.x.y parentPage = d.b.x.t.e0().P();
        private d.b.x.h0 titleLabel;
        private d.b.x.m scanIcon;
        private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
        
    public ScanCountPanel(MainScreen parentForm,String whichIndex){
        
        new d.b.x.q(new d.b.x.n1.a_2());
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        d.b.x.p1.g s = toolbar.l1();
        s.F0(255);
        s.z0(66345);
        
        
        titleLabel = new d.b.x.h0();
        titleLabel.u("NOMBRE DE SCANS");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        
        d.b.x.x fa;
        d.b.x.w zwei = d.b.x.w.E("fontello", "fontello.ttf");
        int sieben= d.b.x.t.e0().s(4.0f);
        fa = d.b.x.x.i0("\ue862", zwei,0xffffff,sieben,sieben );
        
        // back command, handled in actionPerformed
        scanIcon = new d.b.x.m(null, fa);
        toolbar.p9(scanIcon);
        Wa(scanIcon);
        Z8(this);
        
      
        d.b.x.p1.g style = t2();
        style.z0(0xFFFFFF);
        
       
     this.H8(new d.b.x.n1.a_2());
     
     d.b.f.u bc = new d.b.f.u();
     d.b.x.p1.g stl = bc.l1();
     stl.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     stl.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     // keep the page below the toolbar
     stl.j1(toolbar.a2() + 20);
     stl.u1(150);
     V6("Center", bc);

        // userInfos must hold a User whose category is set; whichIndex is appended to the query
        // string exactly as given.
        if (userInfos.category.c().equals("manufacturer")){
            bc.b9(MainScreen.phpBaseUrl + "nbreScan.php?rmanuf="+whichIndex);
        }else{
           bc.b9(MainScreen.phpBaseUrl + "nbreCustomerScan.php?rmanuf="+whichIndex);
        }
        
    }
        
        
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
            if(evt.getCommand() == scanIcon){
               parentPage.sb();
            }
    }
        
}
