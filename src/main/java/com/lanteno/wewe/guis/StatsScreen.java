/*
 * Builds a statistics menu screen with a border layout, a toolbar holding a title and menu button,
 * and a centre panel of stat entries. Each entry shows a title and a pie icon drawn by
 * createPieIcon in its own colour. Most entries get a handler that calls one of the MainScreen
 * show methods with the user's reference, read at the moment the handler runs. H on the screen
 * itself reacts only to the menu button.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.f.k;
import d.b.x.b0;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.q;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.y;
import d.b.x.z;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.p1.g;

public class StatsScreen extends y implements b_2 {

    y mainPanel = t.e0().P();
    /**
     * The user comes from storage under the key "wuser_infos". The handlers dereference it each
     * time they run, so it must be present by then.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    private h0 titleLabel;
    private m menuButton;

    private k scanCountEntry;
    private k geoEntry;
    private k ageEntry;
    private k originEntry;
    private k consumerInfoEntry;
    private k reviewEntry;
    private k campaignEntry;

    public StatsScreen(MainScreen mainScreen) {
        t2().z0(0xFFFFFF);
        d.b.x.n1.a_2 borderLayout = new d.b.x.n1.a_2();
        borderLayout.F(0);
        H8(borderLayout);

        e1 toolbar = new e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x010329);
        titleLabel = new h0("STATISTIQUES");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        w fontelloFont = w.E("fontello", "fontello.ttf");
        int defaultIconSize = t.e0().s(4.0F);
        x menuIcon = x.i0("\ue862", fontelloFont, 0xffffff,  defaultIconSize, defaultIconSize);
        x statIcon = x.i0("\ue82e", fontelloFont, 0xFFFFFF,  defaultIconSize, defaultIconSize);

        menuButton = new m(null, menuIcon);
        toolbar.p9(menuButton);
        Wa(menuButton);
        Z8(this);

        // Only this entry passes drawBase as true, so only its stem starts below the top of the
        // icon.
        scanCountEntry = createStatEntry(statIcon, "Nombre de scans", 0xD997F1, true);
        scanCountEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
                // The reference is read when the handler runs, not when the screen is built, so a
                // later change to the user's reference is picked up.
                mainScreen.showSearch(userInfos.reference.c());
            }
        });
        geoEntry = createStatEntry(statIcon, "Zones g\u00e9ographiques des achats", 0x5AE29D, false);
        geoEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
                mainScreen.showProduct(userInfos.reference.c());
            }
        });
        ageEntry = createStatEntry(statIcon, "Ages des clients", 0xC45485, false);
        ageEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
                mainScreen.showCategory(userInfos.reference.c());
            }
        });
        originEntry = createStatEntry(statIcon, "Origines des clients", 0x141343, false);
        originEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
                mainScreen.showOrder(userInfos.reference.c());
            }
        });
        createStatEntry(statIcon, "Marge b\u00e9n\u00e9ficiaire", 0xE48E3D, false);
        consumerInfoEntry = createStatEntry(statIcon, "Informations sur les consommateurs", 0xFFC06F, false);
        consumerInfoEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
                mainScreen.showDetail(userInfos.reference.c());
            }
        });
        reviewEntry = createStatEntry(statIcon, "Avis des consommateurs", 0xDAE21B, false);
        reviewEntry.T8(new b_2(){
            @Override
            public void H(a_2 evt) {
                mainScreen.showFilter(userInfos.reference.c());
            }
        });
        campaignEntry = createStatEntry(statIcon, "campagnes publicitaires", 0xEA555A, false);
        campaignEntry.T8(new b_2(){

            @Override
            public void H(a_2 evt) {
            }
        });

        // The centre panel holds the scan-count, age and origin entries, each wrapped by c_2.p, in
        // that order.
        q chartPanel = d.b.x.n1.b_2.n(
            d.b.x.n1.c_2.p(scanCountEntry),
            d.b.x.n1.c_2.p(ageEntry),
            d.b.x.n1.c_2.p(originEntry));
        chartPanel.N8(true);
        chartPanel.Y5(false);
        chartPanel.m6("principal");
        g chartStyle = chartPanel.l1();
        chartStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        chartStyle.j1(toolbar.a2() + 10);
        R6("Center", chartPanel);

    }

    // Draws a small pie-like icon: a grey stem and a filled circle of the given colour.
    private b0 createPieIcon(int arcColor, int height, boolean drawBase) {
        // Worked example for height 30 with drawBase: y = 30/6 + 1 = 6, so the two grey lines run
        // at x 15 and 14 from 6 down to 30. The circle call then gets 8, 5, 15, 15, 0, 360.
        // Without drawBase the lines start at 0.
        b0 pieIcon = b0.h(height, height, 0);
        z icon = pieIcon.y();
        icon.a0(true);
        icon.e0(0xCCCCCC);
        // Integer division keeps every coordinate whole; for heights below 6, height/6 is 0, so
        // the stem starts at 1.
        int y = drawBase ? height / 6 + 1 : 0;
        icon.l(height / 2, y, height / 2, height);
        icon.l(height / 2 - 1, y, height / 2 - 1, height);
        icon.e0(arcColor);
        icon.v(height / 2 - height / 4, height / 6, height / 2, height / 2, 0, 360);
        return pieIcon;
    }

    /**
     * Creates a k with the title and its style names. The pie icon is sized square from
     * entry.a2(), read before the icon is set.
     */
    private k createStatEntry(b0 icon, String title, int color, boolean drawBase) {
        k entry = new k(title);
        entry.m6("Container");
        entry.i9("StatsEntry");

        entry.r(createPieIcon(color, entry.a2(), drawBase));
        entry.b9("Container");
        return entry;
    }

    @Override
    public void H(a_2 evt) {
        // After evt.b(), only an event whose f() is menuButton calls mainPanel.sb(); any other
        // source is ignored.
        evt.b();
        Object cmp = evt.f();
        if (cmp == menuButton) {
            mainPanel.sb();
        }
    }

}
