package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.ProductCategory;
import app.profile.User;
import app.store.ServerApi;

/**
 * Cards for lots and stores share one grid container; this page also listens for its own actions
 * through H.
 */
public class ConfirmPage extends d.b.x.y implements d.b.x.k1.b_2{
    private d.b.x.h0 titleLabel;
    private d.b.x.m  menuButton;
    /**
     * Captured once when the page is constructed, so the menu button acts on whatever P() returned
     * at that moment.
     */
    d.b.x.y owner = d.b.x.t.e0().P();
    private d.b.x.q lotContainer;
    private d.b.x.a1 emptyLabel;
    
    private ServerApi dataLoader = new ServerApi();
    /**
     * The constructor dereferences this value, so a User must be stored under "wuser_infos" before
     * the page is created.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    public ConfirmPage() {
        super();
        // Configuration de l'apparence du formulaire
        this.l1().z0(0xffffff);
        
        // Mise en place du gestionnaire de mise en page
        this.H8(new d.b.x.n1.b_2(2));
              
        N8(true);
        this.Y5(false);
  
        
        // Cration du panneau du haut pour placer le titre et le menu
        d.b.x.e1 topPanel = new d.b.x.e1(true);
        lb(topPanel);
        topPanel.m6("barre_menu");
        
        topPanel.l1().F0(255);
        topPanel.l1().z0(0x010329);
        
        // Etiquette de titre        
        titleLabel = new d.b.x.h0("LOTS A GAGNER");
        titleLabel.m6("TbTitle");
        topPanel.ea(titleLabel);
        
        // Creation du bouton du menu
        d.b.x.w fonticons = d.b.x.w.E("fontello","fontello.ttf");
        int logoSize = d.b.x.t.e0().s(4.0F);    
        d.b.x.x menuIcon = d.b.x.x.i0("\ue862",fonticons, 0xffffff, logoSize, logoSize);

        menuButton = new d.b.x.m(null,menuIcon);
            
        topPanel.p9(menuButton);
        Wa(menuButton);
        
        Z8(this);
        
        d.b.x.p1.g contentStyle = L9().l1();
        contentStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        contentStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        contentStyle.j1(topPanel.a2()+20);
        contentStyle.u1(150);
        
        // Zone de cartes des lots
        lotContainer = new d.b.x.q();
        lotContainer.H8(createGridLayout());
        
        // Must run before the emptiness test, which reads the lists this call fills.
        dataLoader.applyStoreData(userInfos);
        // The empty message appears only when both lists are empty; one lot or one store is enough
        // to show cards.
        if(userInfos.storeCurrLotsList.size()==0 && userInfos.storeCurrLots.size()==0){
            emptyLabel = new d.b.x.a1("\n\n\n\n\n\nAucun lot en cours");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            Q6(emptyLabel);
        } else {
        for (ProductCategory lot : userInfos.storeCurrLotsList) {
            addLotCard(lotContainer, lot);
        }
        
        for (Caisse store : userInfos.storeCurrLots) {
            addStoreCard(lotContainer, store);
        }
        }
        
        // Added in both branches, so in the empty case the grid is present but has no cards.
        Q6(lotContainer);
    }
    /**
     * Returns a new layout on every call: 6 by 6 when S0() is true, otherwise 3, 3, 3, 6.
     */
    private static d.b.x.n1.d_2 createGridLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        } else {
            return new d.b.x.n1.d_2(3, 3, 3, 6);
        }
    }

    // ouverture de la page du lot, appelée par les écouteurs d'action des cartes
    static void access$2300(ProductCategory lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new ActiveLotsScreen(lot).qb();
        } else {
            new ActiveLotsScreen(lot).qb();
        }
    }

    static void access$2800(ProductCategory lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new ActiveLotsScreen(lot).qb();
        } else {
            new ActiveLotsScreen(lot).qb();
        }
    }

    // ouverture de la page de la caisse, appelée par les écouteurs d'action des cartes
    static void access$2900(Caisse lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotsPanel2(lot).qb();
        } else {
            new LotsPanel2(lot).qb();
        }
    }

    static void access$3000(Caisse lot, d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new LotsPanel2(lot).qb();
        } else {
            new LotsPanel2(lot).qb();
        }
    }

    /**
     * Builds one clickable card, with image, count badge and shortened title, and appends it to
     * the container.
     */
    public void addLotCard(d.b.x.q container, ProductCategory lot) {
        d.b.x.b0 imageUrl = lot.photo.c();

        d.b.f.l lotImage = new d.b.f.l(imageUrl) {
                // définit la taille
                protected d.b.x.l1.b_2 k0() {
                    int size = d.b.x.t.e0().s(18.0F);
                    // Lot images are twice as tall as wide, so a size of 100 gives 100 by 200.
                    return new d.b.x.l1.b_2(size, size + size);
                }
            };
            
           lotImage.m6("Container");
           lotImage.c8((byte) 33);
           
           d.b.x.p1.g s = lotImage.l1();
           d.b.x.x0 bb = new d.b.x.x0(2.0F, 2, 0, 1.0F);
           d.b.x.p1.f fff=d.b.x.p1.f.J0();
           fff.W0(0);
           fff.X0(120);
           fff.V0(bb);
           s.H0(fff);
           
           s.z0(0xffffff);
           s.F0(255);

            // mise en place du libelle de la contrainte de vente du lot.
            
            String contrainte = ""+ lot.gameCount.c();
            d.b.x.h0 affichContra = new d.b.x.h0(contrainte, "LotBadge");
            
            
            // raccourcissement des titres de lot trop longs
            String titreLot=lot.design.c();            
            // Titles over 15 characters are cut to 14 plus "...", so a 20-character title shows as
            // 17 characters. A title of exactly 15 stays whole.
            if(lot.design.c().length()>15){
                titreLot=titreLot.substring(0, 14)+"...";
            }             
            // mise en place du libelle du titre du lot
            d.b.x.f nomDeLot = new d.b.x.f(titreLot , "AuthName");
            d.b.x.q cont = d.b.x.n1.b_2.n(
                    d.b.x.n1.e_2.u(lotImage, d.b.x.n1.c_2.r(affichContra)),
                    d.b.x.n1.a_2.G(nomDeLot)
            );

            // lier le lot au conteneur de la carte
            cont.S4("brand", lot);
                  
            cont.m6("CatCnt");
            container.Q6(cont);
            cont.I8(lotImage);
            container.H8(createGridLayout());
            
            // lanceur d'actionlistener
            lotImage.y7(OwnerActionListener.create(lot));
            nomDeLot.y7(CodeLabelUpdater.create(lot));
        }
        
        
    public void addStoreCard(d.b.x.q container, Caisse lot) {
        d.b.x.b0 imageUrl = lot.logo.c();

        d.b.f.l lotImage = new d.b.f.l(imageUrl) {
                // définit la taille
                protected d.b.x.l1.b_2 k0() {
                    int size = d.b.x.t.e0().s(18.0F);
                    // Store images are square, unlike lot images, which are twice as tall as wide.
                    return new d.b.x.l1.b_2(size, size);
                }
            };
            
           lotImage.m6("Container");
           lotImage.c8((byte) 33);
           
           d.b.x.p1.g s = lotImage.l1();
           d.b.x.x0 bb = new d.b.x.x0(2.0F, 2, 0, 1.0F);
           d.b.x.p1.f fff=d.b.x.p1.f.J0();
           fff.W0(0);
           fff.X0(120);
           fff.V0(bb);
           s.H0(fff);
           
           s.z0(0xffffff);
           s.F0(255);

            // mise en place du libelle de la contrainte de vente du lot.
            String contrainte = ""+ lot.lotCount.c();
            d.b.x.h0 affichContra = new d.b.x.h0(contrainte, "LotBadge");
            
            
            // raccourcissement des titres de lot trop longs
            String titreLot=lot.name.c();            
            if(lot.name.c().length()>15){
                titreLot=titreLot.substring(0, 14)+"...";
            }            
            // mise en place du libelle du titre du lot
            d.b.x.f nomDeLot = new d.b.x.f(titreLot , "AuthName");
            d.b.x.q cont = d.b.x.n1.b_2.n(
                    d.b.x.n1.e_2.u(lotImage, d.b.x.n1.c_2.r(affichContra)),
                    d.b.x.n1.a_2.G(nomDeLot)
            );

            // lier la caisse au conteneur de la carte
            cont.S4("store", lot);
            cont.m6("CatCnt");
            container.Q6(cont);
            cont.I8(lotImage);
            container.H8(createGridLayout());
            
            // lanceur d'actionlistener
            lotImage.y7(PreviewOpener.create(lot));
            nomDeLot.y7(DataActionListener.create(lot));
        }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event, but only the menu button triggers an action; other sources
        // are ignored.
        evt.b();
        if(evt.f()==menuButton){
            owner.sb();
        }
        
    }

}
