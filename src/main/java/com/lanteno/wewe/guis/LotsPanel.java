/*
 * Lists a shop's coupons as entries in a form with a close button in its title bar. The
 * constructor builds the title bar, asks ServerApi to load the shop's lots, then adds either one
 * empty-state label or one entry per coupon through addLotEntry. In each entry, labels and the
 * thumbnail are also passed to their CouponItem property's a(...) inside listeners built from the
 * label and lot, and the static update methods copy a property back into a label. The panel is its
 * own d.b.x.k1.b_2: H reacts only to closeButton, by calling sb on parentScreen.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;
import d.b.x.a1;
import d.b.x.b0;
import d.b.x.e1;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.n;
import d.b.x.n1.c_2;
import d.b.x.q;
import d.b.x.t;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;

public class LotsPanel extends y implements d.b.x.k1.b_2
{
	/**
	 * Used only in the constructor, to load the shop's lots before the coupon list is read.
	 */
	private ServerApi lotModel=new ServerApi();
	private h0 titleLabel;
	private m closeButton;
	private a1 emptyLabel;
        /**
         * Built once in the constructor and given to every entry's player-count button, so all
         * entries share this one instance.
         */
        private x iconLabel;
	/**
	 * Field initializers run before the constructor body, so this holds what t.e0().P() returned
	 * while the panel was being built.
	 */
	y parentScreen= t.e0().P();
	
	
	
	public LotsPanel(Caisse currentShop)
	{
		
		User user=(User)d.b.m.w.g().i("wuser_infos");
		t2().z0(0xFFFFFF);
		H8(new d.b.x.n1.a_2());
		e1 tb=new e1(true);
		lb(tb);
		tb.m6("barre_menu");
		tb.l1().F0(255);
		tb.l1().z0(0x010329);
		
		titleLabel=new h0();
		titleLabel.u("Jouez avec "+currentShop.name.c());
		titleLabel.m6("TbTitle");
		tb.ea(titleLabel);

		
		d.b.x.w fhu = d.b.x.w.E("fontello", "fontello.ttf");
		
		int fhuw=t.e0().s(4.0F);
		
		
		x arrow = x.i0("\ue862", fhu, 0xFFFFFF,fhuw,fhuw);
                iconLabel = x.i0("\ue809", fhu, 0xFFFFFF,fhuw,fhuw);
		d.b.x.p1.g titleStyle=y2().g("Title");
		titleStyle.N0(0);
		
		x.l0('\ue5d2', titleStyle, 4.0F);
		
		
		closeButton=new m(null,arrow);
		tb.p9(closeButton);
		Wa(closeButton);
		
		// The panel passes itself here; H below is its implementation of the listener interface.
		Z8(this);
		
		d.b.x.p1.g lostGlass=L9().l1();
		
		lostGlass.k1((byte)0, (byte)0, (byte)0, (byte)0);
		lostGlass.B1((byte)0, (byte)0, (byte)0, (byte)0);
		lostGlass.j1(tb.a2());
		lostGlass.u1(100);
		
		
		q lostContainer=new q();
		lostContainer.H8(slility_two());
		lostContainer.N8(true);
		lostContainer.Y5(false);
		R6("Center", lostContainer);
		
		// The coupon list is checked right after this call, so the branch sees whatever coupons
		// the call has left in currentShop.coupons.
		lotModel.loadStoreLots(currentShop);
		
		if(currentShop.coupons.size()==0)
		{
			emptyLabel=new a1("\n\n\n\n\n\n\n\nAucun lot archivé.");
			emptyLabel.U7(15);

			emptyLabel.m6("profilTP");
			emptyLabel.Q7(false);emptyLabel.x5(false);

			lostContainer.Q6(emptyLabel);
		}  
		else
		{
			// Entries are added in the list's iteration order.
			for (CouponItem lot : currentShop.coupons)
			{
				addLotEntry(lostContainer,lot);
			}
		}
		
		
	}
	
	/**
	 * Builds one lot entry: thumbnail at "West"; description, title and price range in the centre;
	 * and at "South" the target text above two buttons. Both buttons get listeners built from the
	 * lot alone. The entry carries the lot under the key "lot" and is passed to box.Q6.
	 */
	private void addLotEntry(q box,CouponItem lot)
	{
		
		String lotL=lot.title.c();
		a1 label=new a1(lotL,1,80);
		lot.title.a(IeActionListener.create(label, lot));
		label.Q7(false);
		label.x5(false);
		label.R7(true);
		label.T7(500);
		
		label.Y5(false);
		label.m6("ItemListBody");
		
	// 0 or 1 takes the singular and anything else the plural, so 1 gives "1 joueur", 3 gives "3
	// joueurs", and a negative count also takes the plural.
	String pcount= (lot.playerCount.l()==0||lot.playerCount.l()==1)?lot.playerCount.l()+" joueur":lot.playerCount.l()+" joueurs";
		
		f add=new f(pcount,"YellowBgButton");
		add.r(iconLabel);



		add.y7(DelegatingActionListenerTwo.create(lot));
		
		
		f order=new f("Voir +","MoreInfoButton");


		// border styles both buttons; border2 is used only for the entry's outline.
		x0 border=new x0(1.0F,2,0, 1.0F);
		x0 border2=new x0(2.0F,2,0, 1.0F);
		
		
		//add
		d.b.x.p1.g f1d = add.l1();
		d.b.x.p1.f addBorder= d.b.x.p1.f.J0();
		addBorder.W0(0);
		addBorder.X0(0);
		addBorder.P0(12);
		addBorder.F0(true);
		addBorder.V0(border);
		f1d.H0(addBorder);
		f1d.z0(0x31AAFF);
		f1d.N0(0xFFFFFF);
		f1d.F0(255);
		
		
		
		//order
		d.b.x.p1.g ff1d = order.l1();
		d.b.x.p1.f addBorder2= d.b.x.p1.f.J0();
		addBorder2.W0(0);
		addBorder2.X0(0);
		addBorder2.P0(12);
		addBorder2.F0(true);
		addBorder2.V0(border);
		ff1d.H0(addBorder2);
		ff1d.z0(0xFFFFFF);
		ff1d.F0(255);
		
		order.y7(LotViewFitListener.create(lot));
		
		
		a1 descLabel;
        d.b.x.h0 fromLabel;
		d.b.x.h0 toLabel;
        d.b.x.h0 minPriceLabel;
		d.b.x.h0 maxPriceLabel;
		
		String lotDes=lot.description.c();
		
		descLabel=new a1(lotDes,1,80);
		descLabel.R7(true);
		descLabel.T7(125);
		descLabel.Y5(false);
		descLabel.m6("ItemListTitle");
		
		descLabel.Q7(false);
		descLabel.x5(false);
		
		
		
		descLabel.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
		descLabel.l1().B1((byte)0, (byte)0, (byte)0,(byte) 0);
		descLabel.l1().f1(0);
		descLabel.l1().f1(0);
		descLabel.l1().i0(1);
		
		// Description, minimum price and maximum price each get their own listener, built from the
		// label and the lot.
		lot.description.a(PriceRangeUpdater.create(descLabel, lot));


		
		fromLabel=new h0("Du", "ItemPriceRange");
		toLabel=new h0("au", "ItemPriceRange");

		
		String min=lot.minPrice.c();
		minPriceLabel=new h0(min,"ItemPriceRange");
		lot.minPrice.a(ShowDialogListener.create(minPriceLabel, lot));
		
		String max=lot.maxPrice.c();
		maxPriceLabel=new h0(max,"ItemPriceRange");
		lot.maxPrice.a(HeaderModelBinder.create(maxPriceLabel, lot));


		
		n rangeContainer=c_2.p(fromLabel, minPriceLabel,toLabel, maxPriceLabel);
		
		
		rangeContainer.m6("ItemRange");
		
		
		q interactiveRenderer=d.b.x.n1.b_2.n(descLabel,label,rangeContainer);

		q containerInter=d.b.x.n1.a_2.m(interactiveRenderer);
		
		// Called before getImage, the same order updateThumbnail uses on picture changes.
		lot.createIcon();
		
		
		b0 thum1=lot.getImage();


		h0 thumbnail=new h0(thum1);

		lot.photo.a(LotsPanelStateBridge.create(thumbnail, lot));
		
		containerInter.R6("West", thumbnail);
		
		
		String targ=lot.target.c();
		a1 targV=new a1(targ,1,85);
		targV.R7(true);
		targV.T7(120);
		targV.Y5(false);
		targV.m6("ItemCible");
		targV.Q7(false);
		targV.x5(false);
		
		
		containerInter.R6("South",d.b.x.n1.b_2.n(targV,d.b.x.n1.d_2.n(2,add,order)));
		
		
		containerInter.m6("ItemListEntry");
		
		d.b.x.p1.g c3 = containerInter.l1();
		d.b.x.p1.f border3= d.b.x.p1.f.J0();
		border3.W0(0);
		border3.X0(0);
		border3.V0(border2);
		c3.H0(border3);
		c3.z0(0xF7CB48);
		c3.F0(255);
		
		
		containerInter.S4("lot", lot);
		box.Q6(containerInter);
		
		
		
	}
	
	
	private static d.b.x.n1.b_2 slility_two()
	{return new d.b.x.n1.b_2(2);}

	/**
	 * These label updaters ignore the event and copy the property's current value into the label.
	 */
	static void updateNameLabel(a1 label, CouponItem lot, d.b.t.i evt)
	{
		label.u(lot.title.c());
	}

	/**
	 * Creates a new LotConsumersPanel for the lot and calls its qb on every call, with no reuse of
	 * an earlier instance.
	 */
	static void showPlayers(CouponItem lot, d.b.x.k1.a_2 evt)
	{
		new LotConsumersPanel(lot).qb();
	}

	static void showDetails(CouponItem lot, d.b.x.k1.a_2 evt)
	{
		new WeweMenuForm(lot).qb();
	}

	static void updateDescriptionLabel(a1 label, CouponItem lot, d.b.t.i evt)
	{
		label.u(lot.description.c());
	}

	static void updateMinPriceLabel(h0 label, CouponItem lot, d.b.t.i evt)
	{
		label.u(lot.minPrice.c());
	}

	static void updateMaxPriceLabel(h0 label, CouponItem lot, d.b.t.i evt)
	{
		label.u(lot.maxPrice.c());
	}

	/**
	 * Calls y0 on the thumbnail, then passes it the image that getImage returns after createIcon.
	 */
	static void updateThumbnail(h0 thumbnail, CouponItem lot, d.b.t.i evt)
	{
		thumbnail.y0();
		lot.createIcon();
		thumbnail.r(lot.getImage());
	}

	/**
	 * evt.b() runs for every action before the source check; any source other than closeButton
	 * gets no further handling.
	 */
	@Override
	public void H(d.b.x.k1.a_2 evt)
	{
		evt.b();
		
		if(evt.f()==closeButton)
		{
			parentScreen.sb();
			
		}
	}
	
}
