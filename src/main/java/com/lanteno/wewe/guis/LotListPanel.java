/*
 * Builds a screen listing a product category's expired lots: a toolbar with the category's design
 * in the title and a back button, then a center container with one styled row per CouponItem, or a
 * placeholder when there are none. Each row shows the entry's title, description, price range,
 * photo and target, and registers change callbacks on those properties. The static access$ methods
 * refresh a label from the matching property or open another screen for an entry. The panel
 * listens to its own events, and H sends the back button to mainPanel.
 */
package com.lanteno.wewe.guis;

public class LotListPanel extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.a1 emptyLabel;

    // bouton de retour défini ici — utilisé dans H() et comparé dans ce fichier
    private d.b.x.m backButton;

	private d.b.x.h0 titleLabel;

	private d.b.x.x chevronIcon;

    public  LotListPanel(app.profile.ProductCategory cat) {
        app.profile.User gMyAccount = (app.profile.User) d.b.m.w.g().i("wuser_infos");
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");

        toolbar.l1().F0(255);
        toolbar.l1().z0(0x010329);
        titleLabel = new d.b.x.h0();
        titleLabel.u("Jouez avec "+cat.design.c());
        titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);

        d.b.x.w materialIconsFont = d.b.x.w.E("fontello","fontello.ttf");

        int iconSize = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon			 = d.b.x.x.i0("\ue862", materialIconsFont, 0xffffff, iconSize, iconSize);
        chevronIcon		 = d.b.x.x.i0("\ue809", materialIconsFont, 0xffffff, iconSize, iconSize);

        float iconMarge = 4f;
        //Label ou se trouve l'icône
        d.b.x.p1.g infoStyle = y2().g("Title");
        infoStyle.N0(0);
        d.b.x.x.l0('\ue5d2', infoStyle, iconMarge);

        backButton = new d.b.x.m(null,backIcon);

        toolbar.p9(backButton);


        Wa(backButton);

        /**** Permet de déclarer cette class comme Listener d'évènement */
        Z8(this);

        d.b.x.p1.g toolbarImageStyle = L9().l1();
        toolbarImageStyle.k1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
        toolbarImageStyle.B1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
        toolbarImageStyle.j1(toolbar.a2());
        toolbarImageStyle.u1(100);


        // The layout comes from createLayout, a new d.b.x.n1.b_2 built with 2, and each row or the
        // placeholder is added to this container.
        d.b.x.q center = new d.b.x.q();
        center.H8(createLayout());

        center.N8(true);
        center.Y5(false);

        R6("Center", center);

        // archiveHelper is declared at the end of the class but is set by a field initializer, so
        // it already exists here. The emptiness test below reads cat.expiredGames only after this
        // call returns.
        archiveHelper.syncMarksAndManufs(cat);

        // An empty list gets one placeholder text, pushed down by leading newlines, instead of
        // rows. Otherwise one row is added per CouponItem, in the list's order.
        if (cat.expiredGames.size()==0) {
            emptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot archivé.");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            center.Q6(emptyLabel);
        } else {
            for(app.profile.CouponItem lot : cat.expiredGames) {
                addLotItem(center, lot);
            }
        }
    }

	/**
	 * Builds one row for entry and appends it to list: description, title and price range in the
	 * body, the photo on the West side, and the target text with the player-count and "Voir +"
	 * buttons on the South side. It reads chevronIcon, so it can only be called after the
	 * constructor has assigned that field, which happens before the loop that calls it. Each
	 * displayed property (title, description, minPrice, maxPrice, photo) gets a callback built
	 * from its component and entry.
	 */
	private void addLotItem(d.b.x.q list, app.profile.CouponItem entry){
	  String EntryTitle	= entry.title.c();

        d.b.x.a1 title1 = new d.b.x.a1(EntryTitle, 1, 80);
        entry.title.a(EntryActionCallback.create(title1,entry));
        title1.Q7(false);
        title1.x5(false);
        title1.R7(true);
        title1.T7(500);
        title1.Y5(false);
        title1.m6("ItemListBody");


        // The noun is singular for a count of 0 or 1 and plural otherwise. For example, 0 gives "0
        // joueur", 1 gives "1 joueur" and 3 gives "3 joueurs".
        String EntryPlayers = ( entry.playerCount.l()==0 || entry.playerCount.l()==1 ) ? Integer.toString(entry.playerCount.l()) + " joueur" : Integer.toString(entry.playerCount.l()) + " joueurs";

		//Bouton affichant le nombre de joueurs
        d.b.x.f playNbButton = new d.b.x.f(EntryPlayers,"YellowBgButton");
       	playNbButton.r(chevronIcon);
        playNbButton.y7(ActionDelegate.newActionDelegate(entry));

        d.b.x.f moreInfo = new d.b.x.f("Voir +","MoreInfoButton");

        // b1 backs both button backgrounds and b2 the row background. The two differ only in the
        // first argument, 1f against 2f.
        d.b.x.x0 b1 = new d.b.x.x0(1f, 2, 0, 1f);
        d.b.x.x0 b2 = new d.b.x.x0(2f, 2, 0, 1f);

        d.b.x.p1.g interactionStyle = playNbButton.l1();
        d.b.x.p1.f playNbButtonBgImage = d.b.x.p1.f.J0();
        playNbButtonBgImage.W0(0);
        playNbButtonBgImage.X0(0);
        playNbButtonBgImage.P0(12);
        playNbButtonBgImage.F0(true);
        playNbButtonBgImage.V0(b1);
        interactionStyle.H0(playNbButtonBgImage);
        interactionStyle.z0(0x31AAFF);
        interactionStyle.N0(0xffffff);
        interactionStyle.F0(255);


        d.b.x.p1.g interactionStyle1 = moreInfo.l1();
        d.b.x.p1.f playNbButtonBgImage1 = d.b.x.p1.f.J0();
        playNbButtonBgImage1.W0(0);
        playNbButtonBgImage1.X0(0);
        playNbButtonBgImage1.P0(12);
        playNbButtonBgImage1.F0(true);
        // The "Voir +" background reuses the same b1 object as the player-count button, not a
        // copy.
        playNbButtonBgImage1.V0(b1);
        interactionStyle1.H0(playNbButtonBgImage1);
        interactionStyle1.z0(0xffffff);
        interactionStyle1.F0(255);

        moreInfo.y7(CampaignActionListener.forCampaign(entry));

        String EntrySub			= entry.description.c();

        d.b.x.a1 subTitle1 = new d.b.x.a1(EntrySub, 1, 80);
        subTitle1.R7(true);
        subTitle1.T7(120);
        subTitle1.Y5(false);
        subTitle1.m6("ItemListTitle");
        subTitle1.Q7(false);
        subTitle1.x5(false);
        subTitle1.l1().k1((byte)0,(byte)0,(byte)0,(byte)0);
        subTitle1.l1().B1((byte)0,(byte)0,(byte)0,(byte)0);
        subTitle1.l1().f1(0);
        subTitle1.l1().f1(0);
        subTitle1.l1().i0(1);

        // The description label gets its own callback with entry, in the same way title1, price1,
        // price2 and photo1 do.
        entry.description.a(AuxEventCallback.create(subTitle1,entry));

        d.b.x.h0 from = new d.b.x.h0("Du", "ItemPriceRange");

        d.b.x.h0 to = new d.b.x.h0("au", "ItemPriceRange");

        String EntryLink = entry.minPrice.c();

        d.b.x.h0 price1 = new d.b.x.h0(EntryLink, "ItemPriceRange");
        entry.minPrice.a(LotListCallback.create(price1,entry));

        String EntryLink1 = entry.maxPrice.c();

        d.b.x.h0 price2 = new d.b.x.h0(EntryLink1, "ItemPriceRange");
        entry.maxPrice.a(TitleActionListener2.create(price2,entry));

        d.b.x.n imageContainer = d.b.x.n1.c_2.p(from, price1, to, price2);

        imageContainer.m6("ItemRange");

	    d.b.x.q entryContainer = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(subTitle1, title1, imageContainer));

        // createIcon is called before getImage, the same order access$3300 uses when the photo
        // changes.
        entry.createIcon();

        //Image de la publication
        d.b.x.b0 photoImage = entry.getImage();

        d.b.x.h0 photo1 = new d.b.x.h0(photoImage);
        entry.photo.a(TitleSelectListener.create(photo1,entry));
        entryContainer.R6("West", photo1);

	    String EntryObjectTitle		= entry.target.c();
        d.b.x.a1 EntryObjectTitle1 = new d.b.x.a1(EntryObjectTitle, 1, 85);
        EntryObjectTitle1.R7(true);
        EntryObjectTitle1.T7(120);
        EntryObjectTitle1.Y5(false);
        EntryObjectTitle1.m6("ItemCible");
        EntryObjectTitle1.Q7(false);
        EntryObjectTitle1.x5(false);



        d.b.x.q  infopnic = d.b.x.n1.b_2.n(EntryObjectTitle1, d.b.x.n1.d_2.n(2,playNbButton,moreInfo));

        entryContainer.R6("South", infopnic);


        entryContainer.m6("ItemListEntry");

	    // The row keeps entry under the key "lot".
	    entryContainer.S4("lot", entry);
        d.b.x.p1.g rowItemStyle = entryContainer.l1();
        d.b.x.p1.f rowBg = d.b.x.p1.f.J0();
        rowBg.W0(0);
        rowBg.X0(0);
        rowBg.V0(b2);
        rowItemStyle.H0(rowBg);
        rowItemStyle.z0(0xF7CB48);
        rowItemStyle.F0(255);
        list.Q6(entryContainer);
	}



    /**
     * Returns a new layout on each call, so no layout object is shared between containers.
     */
    private static d.b.x.n1.b_2 createLayout() {
        return new d.b.x.n1.b_2(2);
    }

    // met à jour le titre quand la propriété change
    static void access$2300(d.b.x.a1 label, app.profile.CouponItem entry, d.b.t.i evt) {
        label.u(entry.title.c());
    }

    /**
     * Each call opens a new LotConsumersPanel for the entry; the event argument is not read.
     */
    static void access$2800(app.profile.CouponItem entry, d.b.x.k1.a_2 evt) {
        new LotConsumersPanel(entry).qb();
    }

    /**
     * Each call opens a new WeweMenuForm for the entry; the event argument is not read.
     */
    static void access$2900(app.profile.CouponItem entry, d.b.x.k1.a_2 evt) {
        new WeweMenuForm(entry).qb();
    }

    /**
     * Sets the label from entry.description as it is at call time, without reading evt.
     * access$3100 and access$3200 do the same with minPrice and maxPrice.
     */
    static void access$3000(d.b.x.a1 label, app.profile.CouponItem entry, d.b.t.i evt) {
        label.u(entry.description.c());
    }

    static void access$3100(d.b.x.h0 label, app.profile.CouponItem entry, d.b.t.i evt) {
        label.u(entry.minPrice.c());
    }

    static void access$3200(d.b.x.h0 label, app.profile.CouponItem entry, d.b.t.i evt) {
        label.u(entry.maxPrice.c());
    }

    // recharge l'image de la publication quand la photo change
    static void access$3300(d.b.x.h0 label, app.profile.CouponItem entry, d.b.t.i evt) {
        // Calls y0 on the label, then rebuilds the entry's icon, then sets the result of getImage.
        // Calling getImage before createIcon would break the order this file uses elsewhere.
        label.y0();
        entry.createIcon();
        label.r(entry.getImage());
    }

    // gère les clics sur le bouton retour
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event. Events from any source other than backButton do nothing
        // more.
        evt.b();
        if (evt.f() == backButton) {
            mainPanel.sb();
        }
    }

    /**
     * Although these fields are declared last, their initializers run before the constructor body,
     * so both exist throughout construction.
     */
    d.b.x.y mainPanel = d.b.x.t.e0().P();

    private app.store.ServerApi archiveHelper = new app.store.ServerApi();
}
