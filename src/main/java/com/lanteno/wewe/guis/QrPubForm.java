/*
 * Builds a two-tab screen for the QR Pub campaigns of one ArtDraft: the first tab lists
 * activeCampaigns and the second archivedCampaigns, each with a text line instead when its list is
 * empty. The constructor lays out the header and tabs, calls the service loaders, then builds one
 * entry per campaign through addActiveEntry or addArchivedEntry, and the floating button adds a
 * new blank campaign through addActiveEntry. Each entry is kept in step with its campaign by
 * callbacks on the campaign's properties, and X4 is called on it while the campaign's reference is
 * empty. When the reference of an active campaign gets text, a push message also goes to the
 * user's tokens. H reacts to the header container by calling sb on previousForm.
 */
package com.lanteno.wewe.guis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.profile.ArtDraft;
import app.profile.Dilemma;
import app.profile.Media;
import app.profile.User;
import app.store.ServerApi;
import d.b.x.a1;
import d.b.x.b0;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.n;
import d.b.x.q;
import d.b.x.t;
import d.b.x.v;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.z0;
import d.b.x.k1.h;
import d.b.x.n1.a_2;
import d.b.x.n1.b_2;
import d.b.x.n1.c_2;
import d.b.x.n1.e_2;
import d.b.x.p1.g;

public class QrPubForm extends y implements d.b.x.k1.b_2, h {

    ServerApi service = new ServerApi();
    /**
     * Field initializers run before the constructor body, so previousForm holds what t.e0().P()
     * returns when this form is created; H later calls sb on it.
     */
    y previousForm = t.e0().P();
    /**
     * Whatever is stored under "wuser_infos" is cast to User, so any other type there throws
     * ClassCastException at creation; addActiveEntry reads its pushTokens and companyName.
     */
    User userInfo = (User) d.b.m.w.g().i("wuser_infos");

    private h0 titleLabel;
    private d.b.x.m headerContainer;
    private z0 tabs;
    q activeList;
    private q archivedList;
    /**
     * Stays null unless activeCampaigns was empty at construction, which is why the reference
     * callbacks test it before calling X4.
     */
    a1 emptyActiveLabel;
    private a1 emptyArchivedLabel;

    private int unitSize;

    public QrPubForm(ArtDraft m) {

        e1 northPanel = new e1(true);
        lb(northPanel);
        northPanel.m6("barre_menu");
        northPanel.l1().F0(255);
        northPanel.l1().z0(0x10329);
        titleLabel = new h0("QR Pubs " + m.name.c());
        titleLabel.m6("TbTitle");
        northPanel.ea(titleLabel);
        // unitSize is scaled by 3 and 4 for b0.h; if s(3.0F) returned 30, b0.h would receive 90,
        // 120 and 0.
        unitSize = t.e0().s(3.0F);
        v.s0(b0.h(unitSize * 3, unitSize * 4, 0), false);
        w iconFont = w.E("fontello", "fontello.ttf");
        int leftSizeIcon = t.e0().s(4.0F);
        int rightSizeIcon = t.e0().s(6.0F);
        int middleSizeIcon = t.e0().s(11.0F);
        x.i0("\ue809", iconFont, (int) 0xffffff, leftSizeIcon, leftSizeIcon );
        // closeIcon is the one result kept from these calls; it goes into headerContainer, the
        // component H compares event sources with.
        x closeIcon = x.i0("\ue862", iconFont, (int) 0xffffff, leftSizeIcon, leftSizeIcon );
        x.i0("\ue82d", iconFont, (int) 0xf7cb48, middleSizeIcon, middleSizeIcon );
        x.i0("\uf1f8", iconFont,  (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        x.i0("\uf196", iconFont,  (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        x.i0("\ue837", iconFont, (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        x.i0("\ue82d", iconFont,  (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        x.i0("\ue82b", iconFont, (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        x.i0("\ue82b", iconFont, (int) 0xf7cb48, rightSizeIcon, rightSizeIcon );
        g titleStyle = y2().g("Title");
        titleStyle.N0(0);
        x.l0('\ue5d2', titleStyle, 4.0F);

        headerContainer = new d.b.x.m(null, closeIcon );
        northPanel.p9(headerContainer);

        Wa(headerContainer);
        // This form itself is passed here and to tabs.B9 below; H and v in this class are its
        // implementations of the two interfaces it declares.
        Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(255);
        l1().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        tabs = new z0();tabs.Y9(0);
        tabs.X9(true);tabs.B9(this);
        g tabsStyle = tabs.l1();
        tabsStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        tabsStyle.j1(northPanel.a2());
        // createDefaultLayout is called once per list, so activeList and archivedList each get
        // their own b_2 instance instead of sharing one.
        activeList = new q();activeList.H8(createDefaultLayout());
        archivedList = new q();archivedList.H8(createDefaultLayout());

        // Entries are added to activeList and archivedList; these wrappers are what the tabs hold.
        q activeScrollPanel = d.b.x.n1.b_2.n(activeList);
        activeScrollPanel.N8(true);
        activeScrollPanel.Y5(false);
        q archivedScrollPanel = d.b.x.n1.b_2.n(archivedList);
        archivedScrollPanel.N8(true);
        archivedScrollPanel.Y5(false);
        R6("Center",tabs);

        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");

        // Tab index 0 is "En cours", wrapped by fab.a8 so only it carries the button; index 1 is
        // "Expirés". Index 0 is then passed to V9.
        tabs.C9("En cours",fab.a8(activeScrollPanel));
        tabs.C9("Expirés",archivedScrollPanel);
        tabs.V9(0);

        // Both loaders run before activeCampaigns and archivedCampaigns are read below, so
        // whatever they change on m is what the tabs are built from.
        service.loadSupports(m);
        service.importManufSupports(m);

        // An empty list gets one text line; otherwise each campaign gets one entry, in list order.
        if (m.activeCampaigns.size() == 0) {// no content

            emptyActiveLabel = new a1("\n\n\n\n\nAucune campagne QR Pub en cours.");
            emptyActiveLabel.U7(15);
            emptyActiveLabel.m6("profilTP");
            emptyActiveLabel.Q7(false);
            emptyActiveLabel.x5(false);
            activeList.Q6(emptyActiveLabel);
        } else {
            for (Dilemma d : m.activeCampaigns) {
                addActiveEntry(activeList,  d, m);
            }
        }

        if (m.archivedCampaigns.size() == 0) {

            emptyArchivedLabel = new a1("\n\n\n\n\n\n\n\nAucune campagne QR Pub archivée.");
            emptyArchivedLabel.U7(15);
            emptyArchivedLabel.m6("profilTP");
            emptyArchivedLabel.Q7(false);
            emptyArchivedLabel.x5(false);
            archivedScrollPanel.Q6(emptyArchivedLabel);
        } else {
            for (Dilemma d : m.archivedCampaigns) {
                addArchivedEntry(archivedList, d, m);
            }
        }

        //button for adding QR Ads campaigns
        fab.y7(e -> {
            // Title, rating, dates and reference all start as "", so addActiveEntry calls X4 on
            // the new entry and adds it to activeList again only once the reference receives text.
            Dilemma campaign = (Dilemma) ((Dilemma) new Dilemma().title.k("").rating.k("").startDate.k("").endDate.k("")).reference.k("");
            new CampaignFormPanel(campaign, m).qb();
            addActiveEntry(activeList, campaign, m);
        });
    }

    /**
     * Builds one archived row and appends it to container; it matches addActiveEntry except for
     * the points text, the colour values, the list passed to p on deletion and the absence of any
     * push message.
     */
    private void addArchivedEntry(q container, Dilemma campaign, ArtDraft am) {

        // createIcon runs before getImage is read, and it runs again for every entry built.
        am.createIcon();

        h0 compainName = new h0(am.getImage());

        a1 state = new a1(campaign.title.c(), 1, 80);
        state.R7(true);
        state.T7(120);
        state.Y5(false);
        state.Q7(false);
        state.x5(false);
        // Each property callback rewrites its component from the property's current value, so
        // later edits to the campaign show in this row.
        campaign.title.a(evt -> state.u(campaign.title.c()));
        state.m6("T2Entry");
        //stats

        a1 points = new a1("Scans: " + campaign.scanCount.l() + "/" + campaign.maxScan.l(), 1, 80);
        points.R7(true);
        points.T7(120);
        points.Y5(false);
        points.Q7(false);
        points.x5(false);
        // The label refreshes only when maxScan changes; a change to scanCount alone leaves the
        // text as it was.
        campaign.maxScan.a(evt -> points.u("Scans: " + campaign.scanCount.l() + "/" + campaign.maxScan.l()));

        points.m6("T1Entry");
        points.l1().N0(0xf7cb48);

        //ratings

        a1 rate = new a1(campaign.rating.c());
        campaign.rating.a(evt -> rate.u(campaign.rating.c()));
        rate.Q7(false);
        rate.x5(false);
        rate.T7(500);
        rate.R7(true);
        rate.Y5(false);
        rate.m6("StarsEntry");

        //range

        h0 du = new h0("Du","ItemPriceRange");
        h0 au = new h0("au","ItemPriceRange");
        h0 start = new h0(campaign.startDate.c(), "ItemPriceRange");
        campaign.startDate.a(evt -> start.u(campaign.startDate.c()));

        h0 end = new h0( campaign.endDate.c(),"ItemPriceRange");
        campaign.endDate.a(evt -> end.u(campaign.endDate.c()));

        n ranges = c_2.p(du, start, au, end);
        ranges.m6("ItemRange");

        // el stacks title, rating, date range and scan count in that order.
        q el = new q(new d.b.x.n1.b_2(2));
        el.U6(state);
        el.U6(rate);
        el.U6(ranges);
        el.U6(points);

        x0 ifont = new x0(2.0F, 2, 0, 1.0F);
        d.b.x.f editButton = new d.b.x.f("", "BtnEdit");
        x.w0(editButton, '\ue92b', 3.0f);

        d.b.x.f deleteButton = new d.b.x.f("");
        deleteButton.m6("BtnEdit2");
        x.w0(deleteButton, '\ue3c9', 3.0f);


        q descContainer = new q(new d.b.x.n1.b_2(2));
        a1 shopping = new a1("Supports de publicité", 1, 80);
        shopping.R7(true);
        shopping.T7(120);
        shopping.Y5(false);
        shopping.Q7(false);
        shopping.x5(false);
        shopping.m6("abtsubTitle");
        descContainer.Q6(shopping);

        // One row per media shows its design text; with no medias only the heading remains.
        for (Media mediaElt : campaign.medias) {
            descContainer.Q6(a_2.r(null, null, new h0(mediaElt.design.c())));
        }
        g s = descContainer.l1();
        d.b.x.p1.f p = d.b.x.p1.f.J0();
        p.W0(0); p.X0(0);
        p.V0(ifont);
        s.H0(p);
        s.z0(0xf3f3f3);
        s.F0(255);

        h0 space = new h0("\n");

        // The top half pairs el with the two buttons; the bottom half pairs descContainer with a
        // blank line and the ArtDraft image.
        q entry = a_2.m(b_2.n(
                e_2.u(el, c_2.r(b_2.n(deleteButton,editButton))),
                e_2.u( descContainer,    c_2.r(
                        b_2.n(space, compainName)))));

        // The handler on editButton is the one that asks for confirmation and deletes;
        // deleteButton's handler opens QrCampaignForm.
        editButton.y7(e -> {
            if (d.b.x.s.pc("Supprimer",
                    "Etes-vous s\u00fbr?\nCe QR code Publicit\u00e9 sera supprim\u00e9 d\u00e9finitivement!", "Continuer",
                    "Annuler")) {
                // Runs only when pc returns true: deletePubQr receives the reference first, then
                // X4 on entry, p on archivedCampaigns and b7(800) on container follow.
                service.deletePubQr(campaign.reference.c());
                entry.X4();
                am.archivedCampaigns.p(campaign);
                container.b7(800);
            }
        });
        deleteButton.y7(e -> new QrCampaignForm(campaign, am).qb());

        entry.m6("ItemListEntry");
        g entry_style = entry.l1();
        d.b.x.p1.f flag = d.b.x.p1.f.J0();
        flag.W0(0); flag.X0(0);
        flag.V0(ifont);
        entry_style.H0(flag);
        entry_style.z0(0x31aaff);
        entry_style.F0(255);
        g entry_style2 = entry.l1();
        entry_style2.k1((byte)0,(byte)0,(byte)0,(byte)0);
        entry_style2.d1(50);
        entry.S4("media", campaign);
        container.Q6(entry);

        // the entry is shown only once the campaign has an id
        campaign.reference.a(evt -> {
            if (!campaign.reference.c().isEmpty()) {
                if (emptyActiveLabel != null) {
                    emptyActiveLabel.X4();
                }
                container.Q6(entry);
            }
        });
        // Campaigns that already have a reference skip this; for one with an empty reference the
        // callback above adds the entry again once text arrives.
        if (campaign.reference.c().isEmpty())
            entry.X4();
    }


    /**
     * Builds one active row and appends it to container; the fab handler also calls it for newly
     * created campaigns. The reference callback adds the push step that addArchivedEntry lacks.
     */
    final void addActiveEntry(q container, Dilemma campaign, ArtDraft am) {

        am.createIcon();

        h0 compainName = new h0(am.getImage());

        a1 state = new a1(campaign.title.c(), 1, 80);
        state.R7(true);
        state.T7(120);
        state.Y5(false);
        state.Q7(false);
        state.x5(false);
        campaign.title.a(evt -> state.u(campaign.title.c()));
        state.m6("T2Entry");
        //stats

        h0 points = new h0("Scans escomptés: "+ campaign.maxScan.l());

        // The label first reads "Scans escomptés: N". After the first change to maxScan it
        // reads "Scans: scans/expected" instead.
        campaign.maxScan.a(evt -> points.u("Scans: " + campaign.scanCount.l() + "/" + campaign.maxScan.l()));
        points.m6("T1Entry");
        // The active points text uses 0xff2d55 where the archived one uses 0xf7cb48.
        points.l1().N0(0xff2d55);

        //ratings

        a1 rate = new a1(campaign.rating.c());
        campaign.rating.a(evt -> rate.u(campaign.rating.c()));
        rate.Q7(false);
        rate.x5(false);
        rate.T7(500);
        rate.R7(true);
        rate.Y5(false);
        rate.m6("StarsEntry");

        //range

        h0 du = new h0("Du","ItemPriceRange");
        h0 au = new h0("au","ItemPriceRange");
        h0 start = new h0(campaign.startDate.c(), "ItemPriceRange");
        campaign.startDate.a(evt -> start.u(campaign.startDate.c()));

        h0 end = new h0( campaign.endDate.c(),"ItemPriceRange");
        campaign.endDate.a(evt -> end.u(campaign.endDate.c()));

        n ranges = c_2.p(du, start, au, end);
        ranges.m6("ItemRange");

        q el = new q(new d.b.x.n1.b_2(2));
        el.U6(state);
        el.U6(rate);
        el.U6(ranges);
        el.U6(points);

        x0 ifont = new x0(2.0F, 2, 0, 1.0F);
        d.b.x.f editButton = new d.b.x.f("", "BtnEdit");
        x.w0(editButton, '\ue92b', 3.0f);

        d.b.x.f deleteButton = new d.b.x.f("");
        deleteButton.m6("BtnEdit2");
        x.w0(deleteButton, '\ue3c9', 3.0f);


        q descContainer = new q(new d.b.x.n1.b_2(2));
        a1 shopping = new a1("Supports de publicité", 1, 80);
        shopping.R7(true);
        shopping.T7(120);
        shopping.Y5(false);
        shopping.Q7(false);
        shopping.x5(false);
        shopping.m6("abtsubTitle");
        descContainer.Q6(shopping);

        for (Media mediaElt : campaign.medias) {
            descContainer.Q6(a_2.r(null, null, new h0(mediaElt.design.c())));
        }
        g s = descContainer.l1();
        d.b.x.p1.f p = d.b.x.p1.f.J0();
        p.W0(0); p.X0(0);
        p.V0(ifont);
        s.H0(p);
        // Active rows use 0xf4c22d here and 0xf7cb48 at 543, against 0xf3f3f3 and 0x31aaff in
        // archived rows.
        s.z0(0xf4c22d);
        s.F0(255);

        h0 space = new h0("\n");

        q entry = a_2.m(b_2.n(
                e_2.u(el, c_2.r(b_2.n(deleteButton,editButton))),
                e_2.u( descContainer,    c_2.r(
                        b_2.n(space, compainName)))));

        editButton.y7(e -> {
            if (d.b.x.s.pc("Supprimer",
                    "Etes-vous s\u00fbr?\nCe QR code Publicit\u00e9 sera supprim\u00e9 d\u00e9finitivement!", "Continuer",
                    "Annuler")) {
                service.deletePubQr(campaign.reference.c());
                entry.X4();
                // Unlike the archived version, the campaign is passed to p on activeCampaigns.
                am.activeCampaigns.p(campaign);
                container.b7(800);
            }
        });
        deleteButton.y7(e -> new QrCampaignForm(campaign, am).qb());

        entry.m6("ItemListEntry");
        g entry_style = entry.l1();
        d.b.x.p1.f flag = d.b.x.p1.f.J0();
        flag.W0(0); flag.X0(0);
        flag.V0(ifont);
        entry_style.H0(flag);
        entry_style.z0(0xf7cb48);
        entry_style.F0(255);
        g entry_style2 = entry.l1();
        entry_style2.k1((byte)0,(byte)0,(byte)0,(byte)0);
        entry_style2.d1(50);
        entry.S4("media", campaign);
        container.Q6(entry);

        // once the campaign has an id, show it and announce it by push notification
        campaign.reference.a(evt -> {
            // Nothing happens while reference is empty; each time the callback runs with non-empty
            // text, the entry is added again and every push step below repeats.
            if (!campaign.reference.c().isEmpty()) {
                // emptyActiveLabel is null whenever active campaigns existed at construction.
                if (emptyActiveLabel != null) {
                    emptyActiveLabel.X4();
                }
                container.Q6(entry);
                // The tokens are reloaded for userInfo just before pushTokens is read.
                service.loadConsumerPushTokens(userInfo);
                if (userInfo.pushTokens.size() > 0) {
                    userInfo.pushTokens.size();
                    List<String> recipients = null;
                    // Any token equal to d.b.u.a_2.d() is left out, and recipients is created only
                    // for the first token kept, so null means none was kept.
                    for (String key : userInfo.pushTokens) {
                        if (!key.equals(d.b.u.a_2.d())) {
                            if (recipients == null) {
                                recipients = new ArrayList<>();
                            }
                            recipients.add(key);
                        }
                    }
                    // With tokens [A, B] where B equals d(), keys becomes [A]; with only [B],
                    // recipients stays null and no message is built.
                    if (recipients != null) {
                        String[] keys = new String[recipients.size()];
                        recipients.toArray(keys);
                        // Design texts are joined with a trailing comma: designs "P" and "F" give
                        // "P,F,", and no medias give "".
                        Iterator iterator = campaign.medias.iterator();
                        String supports = "";
                        while (iterator.hasNext()) {
                            supports = supports + (String) ((Media) iterator.next()).design.c() + ",";
                        }
                        // The message is the title, ";" and then a sentence naming the company,
                        // the ArtDraft name and the supports: "T;C fait la publicité de ses
                        // produits N avec des QR CODES WeWe disponibles sur P,F,".
                        d.b.u.a_2 push = new d.b.u.a_2("<PUSH_TOKEN>",
                                campaign.title.c() + ";" + userInfo.companyName.c() + " fait la publicit\u00e9 de ses produits "
                                + am.name.c() + " avec des QR CODES WeWe disponibles sur " + supports, keys);
                        push.e(4);
                        push.a("<APNS_CERTIFICATE_URL>", "<APNS_CERTIFICATE_PASSWORD>", true);
                        push.c("");
                        push.f();
                    }
                }
            }
        });
        if (campaign.reference.c().isEmpty())
            entry.X4();
    }

    /**
     * A new instance on every call keeps the two lists' layouts separate.
     */
    private static b_2 createDefaultLayout() {
        b_2 lay = new b_2(2);
        return lay;
    }

    /**
     * Left empty, so calls to it have no effect.
     */
    @Override
    public void v(int i, int i1) {

    }

    @Override
    public void H(d.b.x.k1.a_2 e) {

        // e.b() runs for every event, before the source check.
        e.b();
        // Only events whose source is headerContainer do anything; all others end after e.b().
        if (e.f() == headerContainer) {

            previousForm.sb();
            return;
        }

    }
}
