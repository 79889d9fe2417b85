/*
 * Builds a panel listing the consumers of a scan session. The constructor sets up a bar with the
 * session title, a search toggle and a menu control, calls the presenter to load the session's
 * consumers, and then places the built list in "Center". Each entry stores its Consumer under the
 * key "wconsumer", and filterConsumers reads that key back to show or hide entries. toggleSearch
 * swaps the bar title for a search field and back, and H sends the menu control's event to
 * homePanel.
 */
package com.lanteno.wewe.guis;

import app.profile.Consumer;
import app.profile.Media;
import app.profile.User;
import app.store.ServerApi;
import d.b.x.a1;
import d.b.x.c1;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.n;
import d.b.x.q;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;

public class ConsumerListPanel extends y implements d.b.x.k1.b_2
{
	private ServerApi presenter;
	private m searchButton;
	private m menuButton;
	c1 searchField;
	private h0 titleLabel;
	private h0 savedTitle;
	private q consumerList;
	y homePanel;
	private Media scanSession;
	
	public ConsumerListPanel(Media scanSession)
	{
		presenter = new ServerApi();
		homePanel = t.e0().P();
		
		User user = (User) d.b.m.w.g().i("wuser_infos");
		
		this.scanSession = scanSession;
		
		e1 barreMenu = new e1(true);
		this.lb(barreMenu);
		
		barreMenu.m6("barre_menu");
		
		barreMenu.l1().F0(255);
		barreMenu.l1().z0(0x10329);
		
		titleLabel = new h0(scanSession.design.c());
		titleLabel.m6("TbTitle");
		barreMenu.ea(titleLabel);

		searchButton = barreMenu.z9("", '\ue8b6', ev -> toggleSearch());
		
		d.b.x.p1.g s = y2().g("CTitle");
		
		w fontelloFont = w.E("fontello", "fontello.ttf");
		
		int padding = t.e0().s(4.0F);
		x userimageIcon = x.i0("\ue862", fontelloFont, 0xFFFFFF, padding, padding);
		
		s.N0(0);
		
		x.l0('\ue5d2', s, 4.0F);
		
		menuButton = new m(null, userimageIcon);
		barreMenu.p9((menuButton));
		Wa(menuButton);
		Z8(this);

		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());
		N8(true);
		Y5(false);
		
		// This call comes before buildConsumerList, because that method reads
		// scanSession.consumers to decide between entries and the empty message.
		presenter.loadManufMediaConsumers(scanSession);
		
		q consumers = this.buildConsumerList();
		
		R6("Center", consumers);
		
		d.b.x.p1.g sBarre = this.L9().l1();
		sBarre.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		sBarre.j1(10 + (int) barreMenu.a2());
	}
	
	private q buildConsumerList()
	{
		q toReturn = new q(d.b.x.n1.b_2.s());
		
		// With no consumers, the list holds a single message label that carries no "wconsumer"
		// value.
		if(scanSession.consumers.size() > 0)
		{
			for(Consumer consumer : scanSession.consumers)
			{
				toReturn.Q6(this.buildConsumerEntry(consumer));
			}
		}
		else
		{
			a1 fLabel = new a1("\n\n\n\n\n" +
					"Aucun woweur n'a encore scanné le QR Code " +
					scanSession.design.c());
			
			fLabel.U7(15);
			fLabel.m6("profilTP");
			fLabel.Q7(false);
			fLabel.x5(false);
			toReturn.Q6(fLabel);
		}
		
		toReturn.N8(true);
		toReturn.Y5(false);
		// The list is kept so that filterConsumers can walk its children later.
		consumerList = toReturn;
		
		return toReturn;
	}
	
	private q buildConsumerEntry(Consumer consumer)
	{
		h0 mediaPseudo = new h0(consumer.pseudo.c());
		
		mediaPseudo.m6("ItemListSpanTitle");
		mediaPseudo.r(consumer.getAvatar());

		q containerMargin1 = d.b.x.n1.a_2.r(null, new h0(consumer.scanCount.l() + "", "ScanBadge"), mediaPseudo);
		
		containerMargin1 = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(containerMargin1));
		
		q containerMargin = containerMargin1;
		
		x0 border = new x0(2.0F, 2, 0, 1.0F);
		
		containerMargin.m6("ItemListEntry");
		
		d.b.x.p1.g s = containerMargin.l1();
		d.b.x.p1.f style0 = d.b.x.p1.f.J0();
		style0.W0(0);
		style0.X0(0);
		style0.V0(border);
		s.H0(style0);
		s.z0(0xf7cb48);
		s.F0(255);
		
		// filterConsumers reads this value back under the same key to match the search text.
		containerMargin.S4("wconsumer", consumer);
		
		return containerMargin;
	}
	
	protected void filterConsumers(String search)
	{
		// A null search shows every entry again; toggleSearch passes null when it closes the
		// search field.
		if(search == null)
		{
			for(n c : consumerList)
			{
				c.B5(false);
				c.p6(true);
			}
		}
		else
		{
			String search0 = search.toLowerCase();
			
			// This guard skips filtering when the only child is the empty-list label, whose
			// missing "wconsumer" value would make the name lookups fail.
			if(scanSession.consumers.size() > 0)
			{
				for(n c : consumerList)
				{
					Consumer consumer = (Consumer) c.r1("wconsumer");
					// The match is a case-insensitive substring test: for the search "Ann", which
					// becomes "ann", an entry whose pseudo is "Joanna" stays visible.
					boolean hide = !((consumer.pseudo.c().toLowerCase().indexOf(search0) >= 0)
						|| (consumer.firstName.c().toLowerCase().indexOf(search0) >= 0)
						|| (consumer.lastName.c().toLowerCase().indexOf(search0) >=0));

					c.B5(hide);
					c.p6(!hide);
				}

				consumerList.b7(200);
			}
		}
	}

	@Override
	public void H(d.b.x.k1.a_2 ev)
	{
		ev.b();
		
		if(ev.f() == menuButton)
		{
			homePanel.sb();
		}
	}
	
	void toggleSearch()
	{
		// switch the toolbar title between the label and a search field
		if(ia().P9() instanceof h0)
		{
			savedTitle = (h0) ia().P9();
			searchField = new c1("", "Rechercher un client");
			searchField.f7().m6("Title");
			searchField.m6("Title");
			searchField.l1().i0(1);
			
			ia().ea(searchField);
			
			x.v0(searchField.f7(), '\ue8b6');
			x.v0(ia().M9(searchButton), '\ue5c9');
			
			// Every change to the field re-filters the list with the field's current text.
			searchField.N6((type, index) -> filterConsumers(searchField.a()));
			
			x8();
			searchField.w();
		}
		else
		{
			// Before the title is restored, all hidden entries are made visible again.
			filterConsumers(null);
			
			ia().ea(savedTitle);
			x.v0(ia().M9(searchButton), '\ue8b6');
			x8();
		}
	}
}
