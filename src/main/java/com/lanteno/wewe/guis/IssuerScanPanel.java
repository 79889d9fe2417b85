/*
 * Shows one voucher (a Manufacturer) above the Issuer it comes from, in a form opened over another
 * form. The constructor is private, so showScanDialog is the only way in: it captures the source
 * form, builds the panel, saves the source form's layer in scanLayer and gives the panel a
 * snapshot of that form as background before qb. The constructor adds a title row and a centre
 * container holding the voucher entry, a caption and the issuer entry. The static update methods
 * copy one issuer property into a label, and closeScanDialog hands scanLayer back to the previous
 * form.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;
import app.profile.Manufacturer;
import app.profile.User;
import app.store.ServerApi;
import d.b.x.a1;
import d.b.x.b0;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.j1.h;
import d.b.x.n;
import d.b.x.q;
import d.b.x.t;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.z;

public class IssuerScanPanel extends y
{
        /**
         * Assigned by showScanDialog right after construction, from the source form's ka();
         * closeScanDialog passes it to that form's nb.
         */
        h scanLayer;

	
	
	/**
	 * previousForm is used only to build the title button's listener; the panel keeps no field for
	 * it.
	 */
	private IssuerScanPanel(y previousForm,Issuer merchant,Manufacturer seduce)
	{
		super(new d.b.x.n1.a_2());
		
		new ServerApi();
		
		User user=(User)d.b.m.w.g().i("wuser_infos");
		
		d.b.x.w fhu = d.b.x.w.E("fontello", "fontello.ttf");

		
		int fhuw=t.e0().s(11.0F);
		
		
		x arrow = x.i0("\ue82d", fhu, 0xF7CB48,fhuw,fhuw);
		
		
		
		f titleBtn=new f("","Title");
		
		
		
		
		int fhuw2=t.e0().s(4.0F);
		
		 
		x ci= x.i0("\ue85c", fhu, 0xFFFFFF,fhuw2,fhuw2);
		
		
		
		titleBtn.r(ci);
		
		// The listener is created with both this panel and previousForm, which are the same two
		// values closeScanDialog takes.
		titleBtn.y7(ScanHeightRefreshListener.create(this, previousForm));
		
		// The title reads the issuer's name once; unlike the issuer entry below, no listener is
		// attached to it.
		h0 title=new h0(merchant.name.c(),"Title");
		
		n np=d.b.x.n1.a_2.o(title,null, titleBtn);

		R6("North",np);
		
		
		q centerContainer=new q(d.b.x.n1.b_2.s());

		// Children go to Q6 in this order: voucher entry, spacer, the "De la part de :" caption,
		// spacer, then the issuer entry from addIssuerEntry.
		addVoucherEntry(centerContainer,seduce);
		centerContainer.Q6(new h0("\n"));
		
		h0 mtc=new h0("De la part de :","ThxTitle");
		
		centerContainer.Q6(mtc);
		
		centerContainer.Q6(new h0("\n"));
		
		
		
		addIssuerEntry(centerContainer, merchant);

		
		
		
		centerContainer.m6("ScanDialogTop");
                


		
		q g=d.b.x.n1.b_2.n(centerContainer);
		g.N8(true);
		g.Y5(false);
		
		R6("Center",g);
		
	}
	
	/**
	 * Builds one issuer row: the logo next to a column of name, address, country and stars. Each
	 * text label starts from the property's current value and is also passed to that property's
	 * a(...) inside a listener created from the label and the issuer. The finished row carries the
	 * issuer under the key "issuer" and is passed to q.Q6.
	 */
	private void addIssuerEntry(q q,Issuer userTag)
	{
		q box=new q(new d.b.x.n1.b_2(1));
		
		 h0 thumbPic=new h0(userTag.getLogo());
		
		
		a1 nameLabel=new a1(userTag.name.c());
		
		nameLabel.Q7(false);
		nameLabel.x5(false);
		nameLabel.R7(true);
		nameLabel.T7(225);
		nameLabel.Y5(false);
		userTag.name.a(PanelActionListener.create(nameLabel, userTag));
		nameLabel.m6("T2Entry");
		
		
		nameLabel.l1().N0(0xFFFFFF);
		
		h0 nlll=new h0(userTag.country.c());
		
		userTag.country.a(LabelActionListener.create(nlll, userTag));
		nlll.m6("T1Entry");
		nlll.l1().N0(0xF7CB48);
		
		
		a1 bnLabel=new a1(userTag.address.c());
		
		userTag.address.a(IssuerScanStateBridge.create(bnLabel, userTag));
		
		bnLabel.Q7(false);
		bnLabel.x5(false);
		bnLabel.R7(true);
		bnLabel.T7(225);
		bnLabel.Y5(false);
		bnLabel.m6("T1Entry");
		bnLabel.l1().N0(0xF7CB48);
		
		
		a1 starLabel=new a1(userTag.stars.c());
		
		userTag.stars.a(EntryTextCallback.create(starLabel, userTag));
		
		starLabel.Q7(false);
		starLabel.x5(false);
		starLabel.R7(true);
		starLabel.T7(500);
		
		starLabel.Y5(false);
		starLabel.m6("StarsEntry");
		starLabel.l1().N0(0xFFFFFF);
		
		
		q mow=new q(new d.b.x.n1.b_2(2));
		
		// Added as name, address, country, stars, which is not the order in which the labels are
		// created above.
		mow.U6(nameLabel);
		mow.U6(bnLabel);
		mow.U6(nlll);
		mow.U6(starLabel);
		
		box.U6(thumbPic);
		box.U6(mow);
		
		x0 border=new x0(2.0F,2,0, 1.0F);
		
		box.m6("ItemListEntry");
		
		d.b.x.p1.g c3 = box.l1();
		d.b.x.p1.f border3= d.b.x.p1.f.J0();
		border3.W0(0);
		border3.X0(0);
		border3.V0(border);
		c3.H0(border3);
		c3.z0(0x050A35);
		c3.F0(255);
		
		n uComponent=d.b.x.n1.e_2.u(box);
		uComponent.S4("issuer", userTag);
		q.Q6(uComponent);
		
			
	}
	
	public void addVoucherEntry(q q,Manufacturer seduce)
	{
		// The voucher photo is shown through an anonymous d.b.f.m whose k0 size is derived from
		// one scaled value.
		d.b.f.m speInfo=new d.b.f.m(seduce.photo.c())
		{
		    /**
		     * {@inheritDoc}
		     */
		    @Override
		    protected d.b.x.l1.b_2 k0()
		    {
			// Both values come from s(20.0F); if it returns 20, the result is b_2(20, 24), because
			// 20 / 5 + 20 = 24 in integer arithmetic.
			int border = t.e0().s(20.0F);
			return new d.b.x.l1.b_2(border, border / 5 + border);
		    }
		};

		x0 border=new x0(1.0F,2,0, 1.0F);
		
		speInfo.m6("Container");
		speInfo.z7((byte)33);
		
		d.b.x.p1.g c3 = speInfo.l1();
		d.b.x.p1.f border2= d.b.x.p1.f.J0();
		border2.W0(0);
		border2.X0(120);
		border2.V0(border);
		c3.H0(border2);
		c3.z0(0xFFFFFF);
		c3.F0(255);

		h0 voucherTitle=new h0("BON D'ACHAT","ItemListTitle");
		
		h0 voucherAmount=new h0(""+seduce.name.c(),"ItemListTitle");
		h0 voucherMerchant=new h0(seduce.brand.c(),"ItemListTitle");
		n stLabel=new h0(seduce.status.c(),"UserLoginTitle");
		// Only an exact, case-sensitive "VALIDE" picks the first color; any other status,
		// including empty, picks the second.
		if(seduce.status.c().equals("VALIDE"))
		{
			stLabel.l1().N0(0x096A09);
		}else {
			stLabel.l1().N0(0xED0000);
		}
		
		a1 body;
		
		// The text is passed either way; empty and non-empty text differ only in the other two
		// constructor arguments, 1 and 40 versus 2 and 80.
		if(!seduce.text.c().isEmpty())
		{
			body=new a1(seduce.text.c(),2,80);
		} else {
			body=new a1(seduce.text.c(),1,40);
		}


		body.Q7(false);
		body.x5(false);
		body.T7(500);
		
		body.Y5(false);
		body.R7(false);
		body.m6("ItemListBody");
		
		// Title, name, status, brand and body are stacked in that order; the value badge is then
		// placed at "East" and the price text at "South".
		q emailContainer=d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(voucherTitle,voucherAmount,stLabel,voucherMerchant,body));
		
		
		h0 vidu=new h0(seduce.value.c());
		vidu.m6("abtTitle");
		d.b.x.p1.g ce1 = vidu.l1();
		
		ce1.i0(4);
		ce1.F0(0);
		ce1.B1((byte)0);
		ce1.r1(10, 10, 10, 10);
		d.b.x.p1.e_2 cuber1=d.b.x.p1.e_2.v0();
		
		cuber1.u0(0xF7CB48);
		ce1.H0(cuber1);
		
		
		n ii=d.b.x.n1.e_2.u(vidu);
		
		emailContainer.R6("East", ii);
		
		
		
		
		h0 polyDispatcher=new h0(seduce.priceText.c(),"ItemPriceRange");
		
		
		
		emailContainer.R6("South",d.b.x.n1.a_2.m(polyDispatcher));
		
		
		
		
		
		emailContainer.m6("ItemListEntry");
		
		// Photo and details are joined into one component that carries the voucher under the key
		// "voucher".
		n uComponent=d.b.x.n1.e_2.u(speInfo,emailContainer);
		uComponent.S4("voucher", seduce);
		uComponent.m6("CatCnt");
		q.Q6(uComponent);
			
	}

	/**
	 * Each of these four methods ignores the event and re-reads its issuer property, so the label
	 * gets the value current at the time of the call.
	 */
	static void updateNameLabel(a1 nameLabel, Issuer userTag, d.b.t.i evt)
	{
		nameLabel.u(userTag.name.c());
	}

	static void updateTitleLabel(h0 titleLabel, Issuer userTag, d.b.t.i evt)
	{
		titleLabel.u(userTag.country.c());
	}

	static void updateLocationLabel(a1 locationLabel, Issuer userTag, d.b.t.i evt)
	{
		locationLabel.u(userTag.address.c());
	}

	static void updateStarsLabel(a1 starLabel, Issuer userTag, d.b.t.i evt)
	{
		starLabel.u(userTag.stars.c());
	}

	/**
	 * Ignores the event and calls sb and then nb on previousForm, relying on scanLayer having been
	 * assigned by showScanDialog.
	 */
	static void closeScanDialog(IssuerScanPanel panel, y previousForm, d.b.x.k1.a_2 evt)
	{
		previousForm.sb();
		previousForm.nb(panel.scanLayer);
	}

	public static void showScanDialog(final Issuer merch,final Manufacturer seduce)
	{
		
	        final y sourceScreen  = t.e0().P();
		final IssuerScanPanel wec=new IssuerScanPanel(sourceScreen,merch,seduce);
                // Assigned before qb is called, so the layer is set before the panel is shown.
                wec.scanLayer=sourceScreen.ka();
		
		// darkened, blurred snapshot of the current screen as background
		b0 pic=b0.g(sourceScreen.D2(), sourceScreen.A1());
		
		z titlePanelDisplay=pic.y();
		sourceScreen.g4(titlePanelDisplay, true);

		// The snapshot's layer is attached to the source form and placed at 0, 0, with pic.I() and
		// pic.z() as its last two arguments.
		titlePanelDisplay.Y(150);
		titlePanelDisplay.e0(0);
		titlePanelDisplay.y(0, 0, pic.I(), pic.z());
		
		b0 im=t.e0().J(pic, 10.0F);
		
		
		
		wec.z2().B0(im);
		
		wec.z2().x0((byte)33);
		
		// nb is called once on the new panel and twice on the source form, all before the panel's
		// qb.
		wec.nb(d.b.x.j1.d_2.x(1, true, 200));
		
		
		
		sourceScreen.nb(d.b.x.j1.d_2.l());
		
		sourceScreen.nb(d.b.x.j1.d_2.j(1, false, 200));
		
		wec.qb();
	}
	
}
