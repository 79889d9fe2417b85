/*
 * Shows a web page of user origins under a toolbar with a back button. The page is a d.b.f.u
 * filling the center, loaded from MainScreen.phpBaseUrl with a script chosen by the stored user's
 * category and rmanuf appended as a query value.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

public class OriginsScreen extends d.b.x.y implements d.b.x.k1.b_2  {


  d.b.x.y parentScreen = d.b.x.t.e0().P();

  /**
   * Fetched under the key "wuser_infos" when the screen is created; the constructor calls
   * category.c().equals(...), so category must hold a non-null value.
   */
  private User userInfos =(User)d.b.m.w.g().i("wuser_infos");

  private d.b.x.m backButton;

  private d.b.x.h0  titleLabel;

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    evt.b();
    if(evt.f() == backButton) {
      parentScreen.sb();
    }
  }

  public OriginsScreen(MainScreen mainScreen, String rmanuf) {

    d.b.x.q all = new d.b.x.q(new d.b.x.n1.a_2());

    d.b.x.e1 toolbar = new d.b.x.e1(true);
    lb(toolbar);
    toolbar.m6("barre_menu");
    toolbar.l1().F0(255);
    toolbar.l1().z0(0x10329);

    titleLabel = new d.b.x.h0();
    titleLabel.u("ORIGINES DES WOWEURS");
    titleLabel.m6("TbTitle");
    toolbar.ea(titleLabel);

   //-- Button of return to home page
    d.b.x.w weweFont = d.b.x.w.E("fontello", "fontello.ttf");
    int imageSize = d.b.x.t.e0().s(4);
    d.b.x.x backIcon = d.b.x.x.i0("\ue862", weweFont, 0xffffff, imageSize, imageSize);

    backButton = new d.b.x.m(null, backIcon);
    toolbar.p9(backButton);
    Wa(backButton);
    Z8(this);

    t2().z0(0xffffff);
    H8(new d.b.x.n1.a_2());

    // load the origins page
    d.b.f.u map = new d.b.f.u();
    d.b.x.p1.g mapStyle = map.l1();
    mapStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
    mapStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
    mapStyle.j1(toolbar.a2()+20);
    mapStyle.u1(150);
    V6("Center", map);
    // With category "manufacturer" and rmanuf "42", the URL is MainScreen.phpBaseUrl +
    // "originesAchat.php?rmanuf=42"; any other category uses originesCustomers.php.
    if(userInfos.category.c().equals("manufacturer")){
      map.b9(MainScreen.phpBaseUrl + "originesAchat.php?rmanuf="+rmanuf);
    }else{
      map.b9(MainScreen.phpBaseUrl + "originesCustomers.php?rmanuf="+rmanuf);
    }

  }

}
