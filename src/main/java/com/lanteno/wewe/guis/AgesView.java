/*
 * Builds a screen with a title bar and a close button, then fills its center with a server page
 * for the given id. The page depends on the category of the User read under "wuser_infos".
 * Pressing the close button calls sb() on mainPanel.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

public class AgesView extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    /**
     * Taken from d.b.x.t.e0().P() as a field initializer, so before the constructor body runs; H
     * calls sb() on it to leave this view.
     */
    d.b.x.y mainPanel = d.b.x.t.e0().P();
    private User userInfos=(User) d.b.m.w.g().i("wuser_infos");
    private d.b.x.m closeButton;

    public AgesView(final MainScreen m, String id){

        final d.b.x.q newsPanel = new d.b.x.q(new d.b.x.n1.a_2());


        //////// SECTION : MENU BAR
        d.b.x.e1 menus = new d.b.x.e1(true);
        lb(menus);
        menus.m6("barre_menu");
        menus.l1().F0(255);
        menus.l1().z0(0x10329); //couleur de barre menu

        titleLabel = new d.b.x.h0();
        titleLabel.u("AGES DES WOWEURS");
        titleLabel.m6("TbTitle");
        menus.ea(titleLabel);

        d.b.x.w ec$=d.b.x.w.E("fontello","fontello.ttf");
        int closeIconSize$=d.b.x.t.e0().s(4f);
        d.b.x.x c$=d.b.x.x.i0("\ue862",ec$,0xffffff,closeIconSize$,closeIconSize$);

        closeButton = new d.b.x.m(null, c$);
        menus.p9(closeButton);

        Wa(closeButton);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        final d.b.f.u fb = new d.b.f.u();

        fb.l1().k1((byte)0,(byte)0,(byte)0,(byte)0);
        fb.l1().B1((byte)0,(byte)0,(byte)0,(byte)0);
        fb.l1().j1(menus.a2()+20);
        fb.l1().u1(150);

        V6("Center", fb);
        
        
        // A "manufacturer" category gets agesConsumers.php and any other category gets
        // agesStoreCustomers.php; e.g. id "42" gives phpBaseUrl + "agesConsumers.php?rmanuf=42",
        // with the id appended as given.
        if(userInfos.category.c().equals("manufacturer")){
            
            fb.b9(MainScreen.phpBaseUrl + "agesConsumers.php?rmanuf="+id);
        }else{
            fb.b9(MainScreen.phpBaseUrl + "agesStoreCustomers.php?rmanuf="+id);
        }
    }
    
    

    @Override
    public void H(d.b.x.k1.a_2 ae) {
        ae.b();
        Object source_=ae.f();
        if(source_==closeButton){
            mainPanel.sb();
        }
    }
}
