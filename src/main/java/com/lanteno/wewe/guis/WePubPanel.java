/*
 * Builds a screen with a toolbar titled "WePub" and a menu button. It then places a d.b.f.u
 * component at the centre and passes it the publication's sourceUrl through b9. H runs evt.b() on
 * every event, and calls sb on the navigator captured at construction only when the event came
 * from the menu button.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import app.profile.User;

public class WePubPanel extends d.b.x.y implements d.b.x.k1.b_2 {
 
	d.b.x.y screenNavigator	= d.b.x.t.e0().P();
	private d.b.x.h0 titleLabel;
	private d.b.x.m menuButton;
	
	/**
	 * Only result.sourceUrl is read from result, so result must be non-null.
	 */
	public WePubPanel(MainScreen appConfig,Publication result) {

		User userInfos = (User)d.b.m.w.g().i("wuser_infos");
		d.b.x.q mainBoxLayout = new d.b.x.q(new d.b.x.n1.a_2());
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(66345);
		titleLabel		= new d.b.x.h0();
		titleLabel.u("WePub");
		titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);
		d.b.x.w fontReference = d.b.x.w.E("fontello","fontello.ttf");
	    int size = d.b.x.t.e0().s(4.0F);		
		d.b.x.x menuIcon = d.b.x.x.i0("\uE862",fontReference,0xffffff,size,size);
		menuButton = new d.b.x.m(null,menuIcon);
		toolbar.p9(menuButton);

		Wa(menuButton);
		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());
		d.b.f.u 	mp 	= new d.b.f.u();
		d.b.x.p1.g bcpstyle= mp.l1();
			bcpstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			bcpstyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
			// Uses toolbar.a2() as is, where the campaign form adds 20.
			bcpstyle.j1(toolbar.a2());
		V6("Center",mp);
		mp.b9(result.sourceUrl.c());
		
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
			evt.b();
		if (evt.f() == this.menuButton) {
			screenNavigator.sb();
		}		
	}
}
