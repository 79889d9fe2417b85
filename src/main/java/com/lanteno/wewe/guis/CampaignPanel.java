/*
 * Builds a form that lists one user's QR advertising campaigns in two tabs, current and expired,
 * using the User object stored under "wuser_infos". The constructor sets up the toolbar and the
 * tab pane, asks ServerApi to load dilemmas and supports for that user, and then reads the two
 * lists on it. Each Dilemma in manufMediasQr goes through buildActiveEntry and each one in
 * manufExpiredMediasQr goes through buildArchivedEntry; when a list is empty, a placeholder label
 * is shown instead. Each entry is tied to its Dilemma by callbacks that rewrite labels when values
 * change. The toolbar button, handled in H, goes back to the form that was current when this panel
 * was built.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import app.profile.Media;
import app.profile.User;
import app.store.ServerApi;

/**
 * The panel is its own event listener through H and its own tab-pane callback target through v.
 */
public class CampaignPanel extends d.b.x.y implements d.b.x.k1.b_2, d.b.x.k1.h {

    private d.b.x.m              toolbarButton;
    private d.b.x.h0            titleLabel;
    /**
     * Field initializers run before the constructor body, so this holds whatever form t.e0().P()
     * returned while this panel was being created. H shows it again.
     */
    d.b.x.y              parentView = d.b.x.t.e0().P();
    private MainScreen       owner;
    private User        campaignInfos;
    private int unit;
    private ServerApi campaignLoader = new ServerApi();

    private d.b.x.z0 tabbedPane;
    private d.b.x.q activeCampaignsPanel;
    private d.b.x.q archivedCampaignsPanel;
    d.b.x.a1 emptyActiveLabel;
    private d.b.x.a1 emptyArchivedLabel;

    public CampaignPanel() {
        owner = this.owner;
        // The constructor then depends on this object: it passes it to both load calls and reads
        // its two campaign lists, so the key must hold a User.
        campaignInfos = (User) d.b.m.w.g().i("wuser_infos");
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(66345);

        titleLabel = new d.b.x.h0("CAMPAGNES QR PUB");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        unit = d.b.x.t.e0().s(3f);

        d.b.x.v.s0(d.b.x.b0.h(unit * 3, unit * 4, 0), false);
        d.b.x.w fnt = d.b.x.w.E("fontello", "fontello.ttf");
        int s4 = d.b.x.t.e0().s(4f), s6 = d.b.x.t.e0().s(6f), s11 = d.b.x.t.e0().s(11f);
        // Each icon pairs a fontello glyph with a colour and a square size taken from s4, s6 or
        // s11. Only editIcon is placed, on the toolbar button.
        d.b.x.x mainPageIcon = d.b.x.x.i0("\ue809", fnt, 16777215, s4, s4);
        d.b.x.x editIcon = d.b.x.x.i0("\ue862", fnt, 16777215, s4, s4);
        d.b.x.x plusIcon = d.b.x.x.i0("\ue82d", fnt, 16239432, s11, s11);
        d.b.x.x listIcon = d.b.x.x.i0("\uf1f8", fnt, 16239432, s6, s6);
        d.b.x.x userIcon = d.b.x.x.i0("\uf196", fnt, 16239432, s6, s6);
        d.b.x.x loginIcon = d.b.x.x.i0("\ue837", fnt, 16239432, s6, s6);
        d.b.x.x questionIcon = d.b.x.x.i0("\ue82d", fnt, 16239432, s6, s6);
        d.b.x.x aboutIcon = d.b.x.x.i0("\ue82b", fnt, 16239432, s6, s6);
        d.b.x.x promoIcon = d.b.x.x.i0("\ue82b", fnt, 16239432, s6, s6);

        d.b.x.p1.g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4f);

        toolbarButton
         = new d.b.x.m(null, editIcon);
        tb.p9(toolbarButton);
        // The same button is both added to the toolbar and passed to Wa; H checks for it by
        // identity.
        Wa(toolbarButton);
     
        Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(255);
        l1().z0(0xffffff);
        
        H8(new d.b.x.n1.a_2());

        tabbedPane = new d.b.x.z0();
        tabbedPane.Y9(0);
        tabbedPane.X9(true);
        // This panel is handed to the tab pane; the v(int,int) override further down has an empty
        // body.
        tabbedPane.B9(this);
        d.b.x.p1.g conSt = tabbedPane.l1();
        conSt.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        conSt.j1(tb.a2());

        activeCampaignsPanel = new d.b.x.q();
        activeCampaignsPanel.H8(createVerticalLayout());
        archivedCampaignsPanel = new d.b.x.q();
        archivedCampaignsPanel.H8(createVerticalLayout());
        // The tabs hold these wrappers, while entries go into the inner activeCampaignsPanel and
        // archivedCampaignsPanel, which each have their own vertical layout.
        d.b.x.q activeTab = d.b.x.n1.b_2.n(activeCampaignsPanel);
        activeTab.N8(true);
        activeTab.Y5(false);
        d.b.x.q archivedTab = d.b.x.n1.b_2.n(archivedCampaignsPanel);
        archivedTab.N8(true);
        archivedTab.Y5(false);
        
        R6("Center", tabbedPane);
        tabbedPane.C9("En cours", activeTab);
        tabbedPane.C9("Expirés", archivedTab);
        // Index 0 is "En cours", the first tab added just above.
        tabbedPane.V9(0);
        

        // Both loads run before the size checks below, which read manufMediasQr and
        // manufExpiredMediasQr on the same campaignInfos.
        campaignLoader.loadDilemmas(campaignInfos);
        campaignLoader.loadSupports(campaignInfos);

        if(campaignInfos.manufMediasQr.size()==0){
            // The leading newlines push the message down inside the empty list. The field is kept
            // so a campaign reference callback can hide it later.
            emptyActiveLabel = new d.b.x.a1("\n\n\n\n\n"+
                    "Aucune campagne QR Pub en cours.");
            emptyActiveLabel.U7(15);
            emptyActiveLabel.m6("profilTP");
            emptyActiveLabel.Q7(false);
            emptyActiveLabel.x5(false);
            activeCampaignsPanel.Q6(emptyActiveLabel);
        }else{
            for (Dilemma campaign : campaignInfos.manufMediasQr) {
                buildActiveEntry(activeCampaignsPanel, campaign);
            }
        }
        if(campaignInfos.manufExpiredMediasQr.size()==0){
            emptyArchivedLabel = new d.b.x.a1("\n\n\n\n\n\n\n\n"+
                    "Aucune campagne QR Pub archivée.");
            emptyArchivedLabel.U7(15);
            emptyArchivedLabel.m6("profilTP");
            emptyArchivedLabel.Q7(false);
            emptyArchivedLabel.x5(false);
            // This label goes into the archivedTab wrapper, whereas the active placeholder goes
            // into the inner activeCampaignsPanel.
            archivedTab.Q6(emptyArchivedLabel);
        }else{
            for (Dilemma campaign : campaignInfos.manufExpiredMediasQr) {
                buildArchivedEntry(archivedCampaignsPanel, campaign);
            }
        }
    }

    /**
     * A new layout instance is returned on each call, so the two panels never share one.
     */
    private static d.b.x.n1.b_2 createVerticalLayout() {
        return new d.b.x.n1.b_2(2);
    }

    /**
     * Adds one expired-campaign entry to archiveductList. It uses the same structure as
     * buildActiveEntry but different colours and the "ExpPercentBadge" style.
     */
    private void buildArchivedEntry(d.b.x.q archiveductList, 
            Dilemma campaign) {
        // createIcon runs before getImage is read for makeLabel.
        campaign.createIcon();

        d.b.x.h0 makeLabel = new d.b.x.h0(campaign.getImage());

        d.b.x.a1 campaignTitle = new d.b.x.a1(campaign.title.c(), 1, 80);
        campaignTitle.R7(true);
        campaignTitle.T7(120);
        campaignTitle.Q7(false);
        campaignTitle.x5(false);
        // The callback re-reads title.c() each time it fires, so the label follows later title
        // changes.
        campaign.title.a(p -> campaignTitle.u(campaign.title.c()));
        campaignTitle.m6("T2Entry");

        // Worked example: scanCount 30 with maxScan 120 gives "25%". The same pair gives 90 for
        // the angle computed below.
        d.b.x.n event_stars_lb = new d.b.x.h0((int) Math.ceil(campaign.scanCount.l() * 100 / campaign.maxScan.l())+"%", "ExpPercentBadge");
        d.b.x.b0 img = MainScreen.theme.o("overlay.png");
        event_stars_lb.l1().i0(4);
        event_stars_lb.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        // The offset is half of img.I() minus 41; for an I() of 200 that gives 59.
        event_stars_lb.l1().f1(img.I()/2-41);
        event_stars_lb.l1().N0(16239432);
        event_stars_lb.l1().z0(3255039);
        
        // The angle is computed once, here. The painter lambda below captures this value, so later
        // changes to scanCount or maxScan do not reach the arc.
        int angle=(int)Math.ceil((campaign.scanCount.l()*360)/campaign.maxScan.l());
        d.b.x.q root_image_container
         = d.b.x.n1.e_2.u(new d.b.x.h0(img, "Container"), 
                d.b.x.n1.c_2.q(event_stars_lb));
        root_image_container.l1().i0(4);
        // progress arc drawn behind the overlay image
        root_image_container.z2().D0((g, rect) -> {
            g.e0(16239432);
            // The arc runs from 0 to angle; for example, 60 scans out of 120 gives 180, a half
            // circle.
            g.v(root_image_container.E2(), root_image_container.F2(), img.I(), img.z(), 0, angle);
        });

        
        
        d.b.x.h0 reduction_lb = new d.b.x.h0("Objectif:");
        // The label starts as "Objectif:" and changes only when this maxScan callback fires, e.g.
        // to "Scans: 30/120". A change to scanCount alone does not trigger it.
        campaign.maxScan.a(p -> reduction_lb.u("Scans: " + campaign.scanCount.l() + "/" + campaign.maxScan.l()));
        reduction_lb.m6("T1Entry");
        reduction_lb.l1().N0(16239432);
        
        d.b.x.a1 makeCount = new d.b.x.a1(campaign.description.c());
        campaign.description.a(p -> makeCount.u(campaign.description.c()));
        makeCount.Q7(false);
        makeCount.x5(false);
        makeCount.R7(true);
        makeCount.T7(500);
        makeCount.m6("StarsEntry");
        d.b.x.h0 rangeLabel = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 rangeTo = new d.b.x.h0("au", "ItemPriceRange");
        d.b.x.h0 rangeMin = new d.b.x.h0(campaign.startDate.c(), "ItemPriceRange");
        campaign.startDate.a(p -> rangeMin.u(campaign.startDate.c()));
        d.b.x.h0 rangeMax = new d.b.x.h0(campaign.endDate.c(), "ItemPriceRange");
        campaign.endDate.a(p -> rangeMax.u(campaign.endDate.c()));

        d.b.x.n dateRange = d.b.x.n1.c_2.p(rangeLabel, rangeMin, rangeTo, rangeMax);
        dateRange.m6("ItemRange");

        d.b.x.q popupInfo = new d.b.x.q(new d.b.x.n1.b_2(2));
        popupInfo.U6(campaignTitle);
        popupInfo.U6(makeCount);
        popupInfo.U6(dateRange);
        popupInfo.U6(reduction_lb);
        popupInfo.U6(d.b.x.n1.a_2.r(null, makeLabel, root_image_container));
        
        d.b.x.x0 imgBorder = new d.b.x.x0(2f, 2, 0, 1f);
        
        d.b.x.q galeryContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        galeryContainer.m6("SupportsPub");
        d.b.x.a1 subTitle = new d.b.x.a1("Supports de publicité", 1, 80);
        subTitle.R7(true);
        subTitle.T7(120);
        subTitle.Q7(false);
        subTitle.x5(false);
        subTitle.m6("abtsubTitle");
        galeryContainer.Q6(subTitle);

        // Each Media adds one row to the gallery: the review button and the scan badge side by
        // side, with the design text after them.
        for (Media m : campaign.medias) {
            d.b.x.f stars;
            // Only a medium with at least one review gets a click action that opens
            // RatingListPage. Both branches build the same "N avis" text, e.g. "0 avis".
            if(m.nbReRescan.l()>0) {
                stars = new d.b.x.f(m.nbReRescan.l()+" avis", "StarsEntry");
                stars.l1().N0(16723285);
                stars.y7(ev -> new RatingListPage(m).qb());
            }else {
                stars = new d.b.x.f(m.nbReRescan.l()+" avis", "StarsEntry");
                stars.l1().N0(16723285);
            }
            d.b.x.f vue = new d.b.x.f(""+m.nbRescan.l()
                    , "ScanBadge");
            // Unlike the review button, the scan badge always opens ConsumerListPanel for its
            // Media, even at zero scans.
            vue.y7(ev -> new ConsumerListPanel(m).qb());
            galeryContainer.Q6(d.b.x.n1.a_2.r(null, 
                    d.b.x.n1.a_2.r(null, stars, vue),
                    new d.b.x.h0(m.design.c())));

        }

        d.b.x.p1.g gst = galeryContainer.l1();
        d.b.x.p1.f cs = d.b.x.p1.f.J0();
        cs.W0(0);
        cs.X0(0);
        cs.V0(imgBorder);
        gst.H0(cs);
        gst.z0(15987699);
        gst.F0(255);
        
        // The entry stacks popupInfo above galeryContainer. It uses the same imgBorder instance as
        // the gallery.
        d.b.x.q ne = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(popupInfo, galeryContainer));
        ne.m6("ItemListEntry");
        d.b.x.p1.g ncs = ne.l1();
        d.b.x.p1.f ncts = d.b.x.p1.f.J0();
        ncts.W0(0);
        ncts.X0(0);
        ncts.V0(imgBorder);
        ncs.H0(ncts);
        ncs.z0(3255039);
        ncs.F0(255);
        // The Dilemma is stored on the entry under the key "media", so code that holds only the
        // component can get it back.
        ne.S4("media", campaign);
        d.b.x.p1.g sts = ne.l1();
        {
            sts.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
            sts.d1(50);
        }
        archiveductList.Q6(ne);

        // the entry is shown again once the campaign id is known
        campaign.reference.a(p -> {
            // An empty reference does nothing here; only a non-empty one hides emptyActiveLabel
            // and adds the entry back.
            if (!campaign.reference.c().isEmpty()) {
                d.b.x.n emptyLabel = emptyActiveLabel;
                if (emptyLabel != null) {
                    emptyLabel.X4();
                }
                archiveductList.Q6(ne);
            }
        });
        // The check comes after the callback is registered, so an entry removed here can still
        // come back once a reference arrives.
        if(campaign.reference.c().isEmpty()){
            ne.X4();
        }
    }

    /**
     * Adds one current-campaign entry to campaignList, with the same layout as the archived entry
     * but its own colours.
     */
    private void buildActiveEntry(d.b.x.q campaignList,
            Dilemma campaign) {
        campaign.createIcon();

        d.b.x.h0 makeLabel = new d.b.x.h0(campaign.getImage());

        d.b.x.a1 campaignTitle = new d.b.x.a1(campaign.title.c(), 1, 80);
        campaignTitle.R7(true);
        campaignTitle.T7(120);
        campaignTitle.Q7(false);
        campaignTitle.x5(false);
        campaign.title.a(p -> campaignTitle.u(campaign.title.c()));
        campaignTitle.m6("T2Entry");

        // The percentage text is fixed when the entry is built and is not redrawn when scanCount
        // later changes.
        d.b.x.n event_stars_lb = new d.b.x.h0((int) Math.ceil(campaign.scanCount.l() * 100 / campaign.maxScan.l())+"%", "PercentBadge");
        d.b.x.b0 img = MainScreen.theme.o("overlay.png");
        event_stars_lb.l1().i0(4);
        event_stars_lb.l1().k1((byte)0, (byte)0, (byte)0, (byte)0);
        event_stars_lb.l1().f1(img.I()/2-41);
        
        
        // For example, 90 scans out of 120 gives an arc of 270 for the painter below.
        int angle=(int)Math.ceil((campaign.scanCount.l()*360)/campaign.maxScan.l());
        d.b.x.q root_image_container
         = d.b.x.n1.e_2.u(new d.b.x.h0(img, "Container"), 
                d.b.x.n1.c_2.q(event_stars_lb));
        root_image_container.l1().i0(4);
        // progress arc drawn behind the overlay image
        root_image_container.z2().D0((g, rect) -> {
            g.e0(3255039);
            g.v(root_image_container.E2(), root_image_container.F2(), img.I(), img.z(), 0, angle);
        });

        

        d.b.x.h0 reductionLabel = new d.b.x.h0("Objectif:");
        campaign.maxScan.a(p -> reductionLabel.u("Scans: " + campaign.scanCount.l() + "/" + campaign.maxScan.l()));
        reductionLabel.m6("T1Entry");
        reductionLabel.l1().N0(3255039);
        

        d.b.x.a1 makeCount = new d.b.x.a1(campaign.description.c());
        campaign.description.a(p -> makeCount.u(campaign.description.c()));
        makeCount.Q7(false);
        makeCount.x5(false);
        makeCount.R7(true);
        makeCount.T7(500);
        makeCount.m6("StarsEntry");
        d.b.x.h0 rangeLabel = new d.b.x.h0("Du", "ItemPriceRange");
        d.b.x.h0 rangeTo = new d.b.x.h0("au", "ItemPriceRange");
        d.b.x.h0 rangeMin = new d.b.x.h0(campaign.startDate.c(), "ItemPriceRange");
        campaign.startDate.a(p -> rangeMin.u(campaign.startDate.c()));
        d.b.x.h0 rangeMax = new d.b.x.h0(campaign.endDate.c(), "ItemPriceRange");
        campaign.endDate.a(p -> rangeMax.u(campaign.endDate.c()));

        d.b.x.n dateRange = d.b.x.n1.c_2.p(rangeLabel, rangeMin, rangeTo, rangeMax);
        dateRange.m6("ItemRange");

        d.b.x.q popupInfo = new d.b.x.q(new d.b.x.n1.b_2(2));
        popupInfo.U6(campaignTitle);
        popupInfo.U6(makeCount);
        popupInfo.U6(dateRange);
        popupInfo.U6(reductionLabel);
        popupInfo.U6(d.b.x.n1.a_2.r(null, makeLabel, root_image_container));
        
        d.b.x.x0 imgBorder = new d.b.x.x0(2f, 2, 0, 1f);
        
        d.b.x.q galeryContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        galeryContainer.m6("SupportsPub");
        d.b.x.a1 subTitle = new d.b.x.a1("Supports de publicité", 1, 80);
        subTitle.R7(true);
        subTitle.Q7(false);
        subTitle.x5(false);
        subTitle.m6("abtsubTitle");
        galeryContainer.Q6(subTitle);

        for (Media m : campaign.medias) {
            d.b.x.f stars;
            if(m.nbReRescan.l()>0) {
                stars = new d.b.x.f(m.nbReRescan.l()+" avis", "StarsEntry");
                stars.l1().N0(16723285);
                stars.y7(ev -> new RatingListPage(m).qb());
            }else {
                stars = new d.b.x.f(m.nbReRescan.l()+" avis", "StarsEntry");
                stars.l1().N0(16723285);
            }
            d.b.x.f vue = new d.b.x.f(""+m.nbRescan.l()
                    , "ScanBadge");
            // Each scan badge captures its own Media m, so a click opens the consumer list for
            // that medium only.
            vue.y7(ev -> new ConsumerListPanel(m).qb());
            galeryContainer.Q6(d.b.x.n1.a_2.r(null, 
                    d.b.x.n1.a_2.r(null, stars, vue),
                    new d.b.x.h0(m.design.c())));

        }

        d.b.x.p1.g gst = galeryContainer.l1();
        d.b.x.p1.f cs = d.b.x.p1.f.J0();
        cs.W0(0);
        cs.X0(0);
        cs.V0(imgBorder);
        gst.H0(cs);
        gst.z0(16040493);
        gst.F0(255);
        
        d.b.x.q ne = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(popupInfo, galeryContainer));
        ne.m6("ItemListEntry");
        d.b.x.p1.g ncs = ne.l1();
        d.b.x.p1.f ncts = d.b.x.p1.f.J0();
        ncts.W0(0);
        ncts.X0(0);
        ncts.V0(imgBorder);
        ncs.H0(ncts);
        ncs.z0(16239432);
        ncs.F0(255);
        ne.S4("media", campaign);
        d.b.x.p1.g sts = ne.l1();
        {
            sts.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
            sts.d1(50);
        }
        campaignList.Q6(ne);

        // the entry is shown again once the campaign id is known
        campaign.reference.a(p -> {
            if (!campaign.reference.c().isEmpty()) {
                d.b.x.n emptyLabel = emptyActiveLabel;
                if (emptyLabel != null) {
                    emptyLabel.X4();
                }
                campaignList.Q6(ne);
            }
        });
        if(campaign.reference.c().isEmpty()){
            ne.X4();
        }
    }

    /**
     * Tab-pane callback from the d.b.x.k1.h interface; nothing happens here when the sizes or
     * indexes change.
     */
    @Override
    public void v(int w, int h) {
    }

    @Override
    public void H(d.b.x.k1.a_2 e) {
        // e.b() is called on every event before the source is checked, including events from
        // sources this method ignores.
        e.b();
        Object src = e.f();
        // The source is compared by identity with the toolbar button; events from any other source
        // cause no action.
        if (src == toolbarButton) {
            parentView.sb();
        }
    }


}
