/*
 * Builds a screen listing the products of one mark as a two-column grid of tappable cards. The
 * constructor stores refMark before calling fetchMarkArticles, which posts it to the server and
 * returns the parsed response map. Each entry in the map's "root" list becomes a ProfileRecord,
 * and its card has a thumbnail, three text rows, a five-icon rating row and a button that opens
 * the product through openProduct with the mark design. If no list comes back, or it is empty, a
 * single message takes the grid's place.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.records.ProfileRecord;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductListForm extends d.b.x.y implements d.b.x.k1.b_2 {
    private d.b.x.v thumbnail;
    /**
     * Captured from d.b.x.t.e0().P() when the object is built, before the constructor body runs; H
     * shows it again when the back button is pressed.
     */
    d.b.x.y parent = d.b.x.t.e0().P();
    private String refMark;
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    private d.b.x.q productGrid;
    private int cellSize;
    private List<Map<String, Object>> products;
    /**
     * Static, so one count is shared by every instance; the constructor resets it to 0 and the
     * product loop adds one per card.
     */
    private static int productCount = 0;

    public ProductListForm(MainScreen ap, String ref_mark, String mark, String mark_design) {
        super();
        qb();
        productCount = 0;
        User user = (User) d.b.m.w.g().i("wuser_infos");
        this.refMark = ref_mark;
        d.b.x.e1 container = new d.b.x.e1(true);
        this.lb(container);
        container.m6("barre_menu");
        container.l1().F0(255);
        container.l1().z0(66345);
        titleLabel = new d.b.x.h0("Les produits " + mark);
        titleLabel.m6("TbTitle");
        container.ea(titleLabel);
        // cellSize sizes the placeholder thumbnail at 3 by 4 cells; if s(3.0F) returns 30, the
        // placeholder is 90x120.
        this.cellSize = d.b.x.t.e0().s(3.0F);
        this.thumbnail = d.b.x.v.s0(d.b.x.b0.h(this.cellSize * 3, this.cellSize * 4, 0), false);

        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int gap = d.b.x.t.e0().s(4.0F);
        int iconSize = d.b.x.t.e0().s(3.0F);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 16777215, gap, gap);
        d.b.x.x starFull = d.b.x.x.i0("\ue855", iconFont, 16239432, iconSize, iconSize);
        d.b.x.x starEmpty = d.b.x.x.i0("\ue807", iconFont, 16239432, iconSize, iconSize);
        d.b.x.x starBlank = d.b.x.x.i0("\uf123", iconFont, 16239432, iconSize, iconSize);
        d.b.x.p1.g title3 = this.y2().g("Title");
        title3.N0(0);
        d.b.x.x.l0('\ue5d2', title3, 4.0F);
        backButton = new d.b.x.m((String) null, backIcon);
        container.p9(backButton);
        this.Wa(backButton);


        this.Z8(this);
        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte) 0);
        this.l1().F0(255);
        this.l1().z0(16777215);
        this.H8(new d.b.x.n1.a_2());
        // The grid has two columns and is placed inside principalPanel, whose top spacing is
        // container.a2() plus 10.
        this.productGrid = new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.q principalPanel = d.b.x.n1.b_2.n(this.productGrid);
        principalPanel.N8(true);
        principalPanel.Y5(false);
        principalPanel.m6("principal");
        d.b.x.p1.g style = principalPanel.l1();
        style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        style.j1(container.a2() + 10);
        this.R6("Center", principalPanel);
        // refMark must already be set, because fetchMarkArticles sends it as the ref_mark
        // parameter.
        Map<String, Object> map = this.fetchMarkArticles();

        // A null map from fetchMarkArticles makes map.get throw NullPointerException, which is
        // caught here, so products ends up null and the empty-message branch runs.
        try {
            this.products = (List) map.get("root");
        } catch (NullPointerException e) {
            this.products = null;
        }

        if (this.products != null && this.products.size() != 0) {
            Map event;
            // productCount is incremented once per iteration, so after the loop it equals the
            // number of cards added.
            for (Iterator productIterator = this.products.iterator(); productIterator.hasNext(); ++productCount) {
                event = (Map) productIterator.next();
                // The twelve constructor arguments are read from the entry's keys in this fixed
                // order; a missing key gives null for that argument.
                ProfileRecord ds = new ProfileRecord((String) event.get("reference"), (String) event.get("design"), (String) event.get("nbconsum"), (String) event.get("nbreview"), (String) event.get("note_moyen"), (String) event.get("mark"), (String) event.get("markdesign"), (String) event.get("markpic"), (String) event.get("cat"), (String) event.get("catdesign"), (String) event.get("dte"), (String) event.get("artpic"));
                // The same key, "icon" plus getTitle(), is passed to d.b.m.w.g().c and then given
                // to d.b.x.h1.M0, which loads the image from adminBaseUrl plus getStatus() with
                // thumbnail as its placeholder.
                d.b.m.w.g().c("icon" + ds.getTitle());
                d.b.x.h1 productIcon = d.b.x.h1.M0(this.thumbnail, "icon" + ds.getTitle(), MainScreen.adminBaseUrl + ds.getStatus());
                if (!ds.getImageUrl().equals("0")) {
                    if (ds.getImageUrl().equals("1")) {
                        ;
                    }
                }
                d.b.x.f productButton = new d.b.x.f("");
                d.b.x.q mapContainer = new d.b.x.q(new d.b.x.n1.c_2(4));
                // For a value n from "1" to "10", the row holds n/2 rounded down starFull icons,
                // then one starBlank if n is odd, then starEmpty icons up to five; "7" gives three
                // starFull, one starBlank and one starEmpty. Any other value adds no icons, and a
                // null getPrice() would throw NullPointerException.
                if (ds.getPrice().equals("1")) {
                    mapContainer.U6(new d.b.x.h0(starBlank));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("2")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("3")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starBlank));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("4")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("5")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starBlank));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("6")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("7")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starBlank));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("8")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starEmpty));
                } else if (ds.getPrice().equals("9")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starBlank));
                } else if (ds.getPrice().equals("10")) {
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                    mapContainer.U6(new d.b.x.h0(starFull));
                }

                // Each card stacks the image above a two-column text block, and the review label
                // and rating row are joined into one cell of that block.
                d.b.x.q innerContainer = new d.b.x.q(new d.b.x.n1.b_2(1));
                d.b.x.h0 productImageLabel = new d.b.x.h0(productIcon);
                d.b.x.a1 productTitleEntry = new d.b.x.a1(ds.getSubtitle());
                productTitleEntry.R7(true);
                productTitleEntry.T7(120);
                productTitleEntry.Y5(false);
                productTitleEntry.m6("T1Entry");
                d.b.x.a1 productCategoryEntry = new d.b.x.a1(ds.getCategory());
                productCategoryEntry.R7(true);
                productCategoryEntry.T7(120);
                productCategoryEntry.Y5(false);
                productCategoryEntry.m6("T2Entry");
                d.b.x.a1 productReviewEntry = new d.b.x.a1(ds.getImageUrl() + " avis");
                productReviewEntry.R7(true);
                productReviewEntry.T7(120);
                productReviewEntry.Y5(false);
                productReviewEntry.m6("StarsEntry");

                d.b.x.q textContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
                textContainer.U6(productTitleEntry);
                textContainer.U6(productCategoryEntry);
                textContainer.U6(d.b.x.n1.c_2.p(productReviewEntry, mapContainer));
                innerContainer.U6(productImageLabel);
                innerContainer.U6(textContainer);
                innerContainer.l1().F0(255);
                innerContainer.l1().z0(16777215);
                innerContainer.l1().k1((byte) 2);
                innerContainer.l1().B1((byte) 2);
                innerContainer.l1().r1(2, 2, 2, 2);
                innerContainer.l1().a1(1, 1, 1, 1);
                innerContainer.l1().H0(d.b.x.p1.a_2.G(1, 16777215));
                // The button is set as the card's lead component with I8, so a tap anywhere on the
                // card fires ItemActionListener6 with this record and mark_design.
                productButton.y7(ItemActionListener6.create(ap, ds, mark_design));
                innerContainer.I8(productButton);
                this.productGrid.U6(d.b.x.n1.e_2.u(innerContainer));
            }
        } else {
            // The leading newlines push the message down inside the grid.
            d.b.x.a1 emptyLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun produit disponible.");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            this.productGrid.Q6(emptyLabel);
        }
        x8();
    }

    /**
     * Passes eight of the record's values, plus the mark design, to MainScreen.showProduct in the
     * order that method takes them.
     */
    static void openProduct(MainScreen mainScreen, ProfileRecord product, String markDesign, d.b.x.k1.a_2 event) {
        mainScreen.showProduct(product.getTitle(), product.getSubtitle(), product.getDescription(), product.getPrice(), product.getImageUrl(), product.getCategory(), product.getStatus(), markDesign);
    }

    Map<String, Object> fetchMarkArticles() {
        // Local request class whose parsed response is kept in tasks; it stays null until G0 runs.
        class Pr extends d.b.m.f {
            public Map<String, Object> tasks;
            d.b.f.g sp;

            {
                // The initializer block runs before the progress field initializer, which comes
                // after it in the source, so sp already exists when sp.S6() is called.
                sp = new d.b.f.g();
            }

            d.b.x.s progress = sp.S6();

            @Override
            protected void C0() {
                progress.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n j = new d.b.m.n();
                tasks = j.s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int errorCode, String message) {
                // Code 400 gets a fixed connection message; any other code shows the code and the
                // server's message, for example "500: Internal Server Error". The dialog's answer
                // is not used in either case.
                if (errorCode == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", errorCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception e) {
                // The boolean returned by the dialog decides between calling d.b.x.t.e0().F() and
                // I0().
                boolean choice = d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer");

                if (choice) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        }

        Pr pr = new Pr();
        String url = MainScreen.phpBaseUrl + "get_mark_articles.php";
        // The request is set up with the URL, U0(true) and the ref_mark parameter, and is only
        // then handed to d.b.m.s.y().t.
        pr.b1(url);
        pr.U0(true);
        pr.n("ref_mark", refMark);
        d.b.m.s.y().t(pr);
        // The returned map is whatever tasks holds when t returns, which is null if G0 has not run
        // by then.
        return pr.tasks;
    }

    /**
     * Every event is consumed with b(); only the back button reacts, showing parent again.
     */
    @Override
    public void H(d.b.x.k1.a_2 event) {
        event.b();
        if (event.f() == this.backButton) {
            parent.sb();
        }
    }

}
