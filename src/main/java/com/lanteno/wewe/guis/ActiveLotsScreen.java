/*
 * Builds a screen that lists an account's current lots. The constructor sets up a toolbar with a
 * title and menuButton and adds a vertical container under "Center". It then calls
 * lotStore.syncMarkLots(account) and fills the container from account.currentGames. Each
 * CouponItem goes through addLotEntry, which assembles an image, the title and name, a price
 * range, a target text and two buttons, each button bound to a listener created for that lot. H
 * acts only when the event source is menuButton, calling sb() on parentScreen. The static
 * access$2300 and access$2800 each build a new screen for a given lot and call qb on it.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.ProductCategory;
import app.profile.User;

public class ActiveLotsScreen extends d.b.x.y implements d.b.x.k1.b_2 {
	
	
	/**
	 * A new ServerApi for each screen instance; it is used once, in the constructor, for the
	 * syncMarkLots call that comes before account.currentGames is read.
	 */
	private app.store.ServerApi lotStore = new app.store.ServerApi();
	/**
	 * Field initializers run before the constructor body, so this holds whatever P() returns
	 * before any of this screen's setup; H later calls sb() on that value.
	 */
	d.b.x.y parentScreen = d.b.x.t.e0().P();
	
	private  d.b.x.h0 titleLabel;
	/**
	 * Created once in the constructor and passed to every entry's player-count button through
	 * r(actionIcon), so all entries share one icon object; it must be assigned before addLotEntry
	 * runs.
	 */
	private  d.b.x.x actionIcon;
	/**
	 * H recognises the menu event by reference equality with this field, so it must stay the same
	 * instance that was added to the toolbar.
	 */
	private  d.b.x.m menuButton; 
	/**
	 * Assigned only when account.currentGames is empty; otherwise it stays null.
	 */
	private  d.b.x.a1 emptyLabel;
    
	 public ActiveLotsScreen(ProductCategory account){
	        
		       // read the user data stored locally
		      User userInfo = (User) d.b.m.w.g().i("wuser_infos");
		      
		      t2().z0(0xffffff);
		      
		      H8(new d.b.x.n1.a_2());
		      
		      // toolbar
		      d.b.x.e1 tb = new d.b.x.e1(true);
			  lb(tb);
			  tb.m6("barre_menu");
			  tb.l1().F0(0xff);
			  tb.l1().z0(0x10329);
			  
			  //add title
			  titleLabel = new d.b.x.h0();
			  // The title is "Jouez avec " followed by account.design.c(), so account and its
			  // design must be non-null here.
			  titleLabel.u("Jouez avec "+account.design.c());
			  titleLabel.m6("TbTitle");
			  tb.ea(titleLabel);
			 
			  d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
			  int iconSize = d.b.x.t.e0().s(4.0f);
			  d.b.x.x menuIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);
			  actionIcon = d.b.x.x.i0("\ue809", iconFont, 0xffffff, iconSize, iconSize);
			  
			  d.b.x.p1.g titleStyle = y2().g("Title");
			  titleStyle.N0(0);
			  d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);
			  
			  menuButton  = new d.b.x.m(null, menuIcon);
			  tb.p9(menuButton);
			  Wa(menuButton);
			  
			  Z8(this);
			  
			  d.b.x.p1.g contentStyle =  L9().l1(); 					  
			  contentStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
			  contentStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
			  contentStyle.j1(tb.a2());
			  contentStyle.u1(100);
			  
			  d.b.x.q allLoyaltyCards = new d.b.x.q();
			  allLoyaltyCards.H8(createColumnLayout());
			  allLoyaltyCards.N8(true);
			  allLoyaltyCards.Y5(false);
			  
			  R6("Center", allLoyaltyCards);
			  
			  
			  // The emptiness check below runs after this call, so it sees account.currentGames in
			  // whatever state syncMarkLots leaves it.
			  lotStore.syncMarkLots(account);
			  
			  if(account.currentGames.size()==0) {
				  
				  // The eight leading newlines are part of the text, so the message appears below
				  // blank lines inside the label.
				  emptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot en cours.");
				  emptyLabel.U7(15);
				  emptyLabel.m6("profilTP");
				  emptyLabel.Q7(false);
				  emptyLabel.x5(false);
				  allLoyaltyCards.Q6(emptyLabel);
			  }else {
			  		//one entry per lot
				  for (CouponItem lotDetail : account.currentGames) {
					  // Entries are appended in the list's iteration order, one container per
					  // CouponItem.
					  addLotEntry(allLoyaltyCards , lotDetail);
				  }
				  
			  }
			 
		  	  
		}

		  //builds the entry of one lot and adds it to the list
		  private void addLotEntry(d.b.x.q allLoyaltyCards ,  CouponItem lot ){
		
			  //add lot name
			  d.b.x.a1 lotName = new d.b.x.a1(lot.title.c(), 1, 80);
			  lotName.Q7(false);
			  lotName.x5(false);
			  lotName.R7(true);		  
			  lotName.T7(500);
			  lotName.Y5(false);
			  lotName.m6("ItemListBody");
			  
			  //player  number
			  String nb_play = lot.playerCount.l()==0 || lot.playerCount.l()==1?lot.playerCount.l()+" joueur":lot.playerCount.l()+" joueurs";
			  d.b.x.f nb_players = new d.b.x.f(nb_play, "YellowBgButton");
			  nb_players.r(actionIcon);
			  // Each entry gets its own listener built from this lot, so this button's events are
			  // tied to this CouponItem and not to the screen.
			  nb_players.y7(PageStoreListener.create(lot));
			  
			  //see more
			  d.b.x.f see_more = new d.b.x.f("Voir +", "MoreInfoButton");
			  
			  
			  //border and margins
			  d.b.x.x0 my_border1 = new d.b.x.x0(1.0f, 2 ,0 , 1.0f);
			  d.b.x.x0 my_border2 = new d.b.x.x0(2.0f, 2 ,0 , 1.0f);
			  
			  //modify nb_players style
			  d.b.x.p1.g nb_players_style = nb_players.l1();
		      d.b.x.p1.f nb_players_borderStyle1 = d.b.x.p1.f.J0();
		      nb_players_borderStyle1.W0(0);
		      nb_players_borderStyle1.X0(0);
		      nb_players_borderStyle1.P0(12);
		      
		      nb_players_borderStyle1.F0(true);
		      nb_players_borderStyle1.V0(my_border1);
		      
		      nb_players_style.H0(nb_players_borderStyle1);
		      nb_players_style.z0(0xf7cb48);		      
		      nb_players_style.F0(0xff);			
			  
			  //modify see_more style
			  d.b.x.p1.g see_more_style = see_more.l1();
		      d.b.x.p1.f see_more_borderStyle1 = d.b.x.p1.f.J0();
		      see_more_borderStyle1.W0(0);
		      see_more_borderStyle1.X0(0);
		      see_more_borderStyle1.P0(12);
		      
		      see_more_borderStyle1.F0(true);
		      see_more_borderStyle1.V0(my_border1);
		      
		      see_more_style.H0(see_more_borderStyle1);
		      see_more_style.z0(0xffffff);		      
		      see_more_style.F0(0xff);
		      
		      // Like the player-count button, the "Voir +" button gets a listener bound to this
		      // lot, here through LotClickListener.of.
		      see_more.y7(LotClickListener.of(lot));
			  
			  //add lot title
			  d.b.x.a1 lotTitle = new d.b.x.a1(lot.title.c(), 1, 80);
			  lotTitle.R7(true);		  
			  lotTitle.T7(120);
			  lotTitle.Y5(false);
			  lotTitle.m6("ItemListSpanTitle");
			  lotTitle.Q7(false);
			  lotTitle.x5(false);
			  			  
			  //style  
			  lotTitle.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
			  lotTitle.l1().B1((byte)0, (byte)0, (byte)0, (byte)0);
			  lotTitle.l1().f1(0);
			  lotTitle.l1().f1(0);
			  lotTitle.l1().i0(1);

			  //amount price range
			  d.b.x.h0 priceRangeDe = new d.b.x.h0("Du","ItemPriceRange");
			  d.b.x.h0 priceRangeAu = new d.b.x.h0("au","ItemPriceRange");
			  d.b.x.h0 minPrice = new d.b.x.h0(lot.minPrice.c(),"ItemPriceRange");
			  d.b.x.h0 maxPrice = new d.b.x.h0(lot.maxPrice.c(),"ItemPriceRange");
			  // Places the four labels in order, so a minPrice of "10" and a maxPrice of "50" read
			  // as "Du 10 au 50"; the values appear exactly as c() returns them, with no
			  // formatting.
			  d.b.x.n amountRanger = d.b.x.n1.c_2.p(priceRangeDe, minPrice, priceRangeAu, maxPrice);
			  amountRanger.m6("ItemRange");

			  			  			  
			  // The column of title, name and price range becomes the entry container; the image
			  // is added to it under "West" and the row with the target and both buttons under
			  // "South".
			  d.b.x.q rightSideComponents = d.b.x.n1.a_2.m(
				        d.b.x.n1.b_2.n(

		                       lotTitle,
		                       lotName,
							   amountRanger

				        )
				    );

			  // createIcon() comes before getImage(), so the image is read from the refreshed lot.
			  // Keep this order.
			  lot.createIcon();
			  d.b.x.b0 impact = lot.getImage();
			  rightSideComponents.R6("West", new d.b.x.h0(impact));



			  //target to load to consumer's account

			    d.b.x.a1 lot_target = new d.b.x.a1(lot.target.c(), 1, 85);
			    lot_target.R7(true);
			    lot_target.T7(120);
			    lot_target.R7(true);
			    lot_target.Y5(false);
			    lot_target.m6("ItemCible");
			    lot_target.Q7(false);
			    lot_target.x5(false);

			  
			  
			  //add bottom content
			  rightSideComponents.R6(
				        "South",
				        d.b.x.n1.b_2.n(
				        		lot_target,
				        		d.b.x.n1.d_2.n(2, nb_players, see_more)
				        ) 
				   );
			  		  
			  
			  //style
			  rightSideComponents.m6("ItemListEntry");
			  d.b.x.p1.g rightSideComponents_style = rightSideComponents.l1();
		      d.b.x.p1.f rightSideComponents_borderStyle1 = d.b.x.p1.f.J0();
		      rightSideComponents_borderStyle1.W0(0);
		      rightSideComponents_borderStyle1.X0(0);
		      rightSideComponents_borderStyle1.V0(my_border2);
		      
		      rightSideComponents_style.H0(rightSideComponents_borderStyle1);
		      rightSideComponents_style.z0(0x31aaff);		      
		      rightSideComponents_style.F0(0xff);
		      
		      rightSideComponents.S4("lot", lot);
			  
			  // The entry joins the list only after all its parts and styles are set, so entries
			  // appear in the order addLotEntry is called.
			  allLoyaltyCards.Q6(rightSideComponents);
		  
		  }
		  //Create new Layout and set orientation to vertical
		  private static d.b.x.n1.b_2 createColumnLayout(){
		    return new d.b.x.n1.b_2(2);
		  }

		  // opens the players screen of a lot
		  static void access$2300(CouponItem lot, d.b.x.k1.a_2 evt) {
		    // Builds a LotConsumersPanel for the given lot and calls qb on it; evt is not read.
		    new LotConsumersPanel(lot).qb();
		  }

		  // opens the details screen of a lot
		  static void access$2800(CouponItem lot, d.b.x.k1.a_2 evt) {
		    // Builds a WeweMenuForm for the given lot and calls qb on it; evt is not read.
		    new WeweMenuForm(lot).qb();
		  }
		
		  // handles the toolbar menu command
			@Override
			public void H(d.b.x.k1.a_2 evt) 
			{
			 
				evt.b();
				Object source = evt.f();
				
				// Events from any other source fall through with no effect.
				if(source == menuButton)
				{
					parentScreen.sb();
				}
	
			}
	
}
