/*
 * Screen that lists the brands (ProductCategory entries) of the User stored under "wuser_infos",
 * one row per brand in brandContainer, or a message label when that list is empty. The constructor
 * builds the toolbar and back button, calls syncVouchers with the user's reference, then builds
 * rows through addBrandRow. Each row registers listeners on its brand's photo, artCount, design
 * and reference properties. The static access$ methods refresh the image, badge and button text,
 * re-add a row once its reference is filled in, open a BrandProductsForm, or add a new placeholder
 * brand.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import app.profile.User;
import app.store.ServerApi;

public class BrandListScreen extends d.b.x.y implements d.b.x.k1.b_2 {
    private ServerApi productForm = new ServerApi();
    /**
     * Captured when the screen is instantiated, before the constructor body runs; H calls sb() on
     * it when the back button fires.
     */
    d.b.x.y parentPanel = d.b.x.t.e0().P();
    /**
     * Read once at construction, and the constructor dereferences companyName, reference and
     * brands, so a User must already be stored under this key before the screen is created.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;

    d.b.x.q brandContainer;
    /**
     * Stays null unless the user had no brands at construction, which is why access$3000 checks it
     * for null before use.
     */
    d.b.x.a1 emptyLabel;


    public BrandListScreen() { 
        // Create Container.
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        titleLabel = new d.b.x.h0("Marques "+userInfos.companyName.c());
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        // Create a Back button.
        d.b.x.p1.g g = y2().g("CTitle");
        d.b.x.w iconFont = d.b.x.w.E("fontello","fontello.ttf");
        int fsize = d.b.x.t.e0().s(4.0f);
        d.b.x.x icon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, fsize, fsize);
        g.N0(0);
        d.b.x.x.l0('\ue5d2', g, 4.0f);
        backButton = new d.b.x.m(null, icon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);


        t2().z0(0xffffff);
        H8(new d.b.x.n1.b_2(2));
        // Create Card content
        this.N8(true);
        this.Y5(false);
        d.b.x.p1.g g2 = this.L9().l1();
        g2.k1((byte)0,(byte)0,(byte)0,(byte)0);

        g2.B1((byte)0,(byte)0,(byte)0,(byte)0);
        g2.j1(toolbar.a2()+20);
        g2.u1(150);


        brandContainer = new d.b.x.q();
        brandContainer.H8(createLayout());
        // syncVouchers is called with the user's reference before any row is built, and its result
        // is not used here.
        productForm.syncVouchers(userInfos.reference.c());
        // With no brands only the message label is added, but brandContainer is still added below,
        // so rows created later by access$3300 have a container to go into.
        if(userInfos.brands.size() == 0){ 
            //display a message 
            emptyLabel = new d.b.x.a1("\n\n\nAucune marque de produits enregistrée");
            emptyLabel.U7(15);
            emptyLabel.m6("profilTP");
            emptyLabel.Q7(false);
            emptyLabel.x5(false);
            Q6(emptyLabel);
        }
        else {
            for (ProductCategory q : userInfos.brands) {
                addBrandRow(brandContainer, q);
            }
        }
        Q6(brandContainer);

        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
        fab.m6("FloatingAB");
        fab.a8(this.L9());
        fab.y7(FabClickHandler.create(this));
    }

    /**
     * Chooses the grid from d.b.x.t.e0().S0(): the two-argument form (6, 6) when it is true,
     * otherwise the four-argument form (3, 2, 4, 3); addBrandRow installs a fresh instance after
     * every row.
     */
    private static d.b.x.n1.d_2 createLayout() {
        if (d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(6, 6);
        }
        return new d.b.x.n1.d_2(3, 2, 4, 3);
    }

    /**
     * Calls y0() on the image component, then r(...) with the brand's current photo value; the
     * event argument is not read.
     */
    static void access$2300(d.b.f.l image, ProductCategory brand, d.b.t.i event) {
        image.y0();
        image.r(brand.photo.c());
    }

    /**
     * Converts artCount to text by concatenating it with an empty string, so a count of 3 becomes
     * "3".
     */
    static void access$2800(d.b.x.h0 badge, ProductCategory brand, d.b.t.i event) {
        badge.u(brand.artCount.c() + "");
    }

    /**
     * Copies the brand's current design text onto the button; the event argument is not read.
     */
    static void access$2900(d.b.x.f brandButton, ProductCategory brand, d.b.t.i event) {
        brandButton.u(brand.design.c());
    }

    /**
     * Takes the row built by addBrandRow and its container; while the brand's reference is still
     * empty, neither the label nor the container is touched.
     */
    static void access$3000(BrandListScreen screen, ProductCategory brand, d.b.x.q container, d.b.x.q row, d.b.t.i event) {
        // Once the brand has a reference, hide the empty message and show its row
        if (!brand.reference.c().isEmpty()) {
            d.b.x.n label = screen.emptyLabel;
            if (label != null) {
                label.X4();
            }
            container.Q6(row);
        }
    }

    /**
     * Opens a BrandProductsForm for the given brand by calling qb(); the event argument is not
     * read.
     */
    static void access$3100(ProductCategory brand, d.b.x.k1.a_2 ev) {
        if (d.b.x.t.e0().S0()) {
            new BrandProductsForm(brand).qb();
        } else {
            new BrandProductsForm(brand).qb();
        }
    }

    /**
     * Opens a BrandProductsForm for the given brand by calling qb(); the event argument is not
     * read.
     */
    static void access$3200(ProductCategory brand, d.b.x.k1.a_2 ev) {
        if (d.b.x.t.e0().S0()) {
            new BrandProductsForm(brand).qb();
        } else {
            new BrandProductsForm(brand).qb();
        }
    }

    /**
     * Creates a placeholder brand with design "Désignation de la Marque", an empty reference and
     * the p-cat.png image, opens its BrandProductsForm, appends its row, then calls x8() on the
     * screen. Because the reference is empty, addBrandRow calls X4() on the new row before
     * returning.
     */
    static void access$3300(BrandListScreen screen, d.b.x.k1.a_2 ev) {
        // Each k(...) call returns the brand, so the design and the reference can be set in a
        // single chain.
        ProductCategory brand = new ProductCategory().design.k("Désignation de la Marque").reference.k("");
        brand.photo.k((d.b.x.v) d.b.x.u1.d_2.n().o("p-cat.png"));
        new BrandProductsForm(brand).qb();
        screen.addBrandRow(screen.brandContainer, brand);
        screen.x8();
    }

    /**
     * Builds one row from an image component sized by k0, a badge showing artCount, and a button
     * showing the design text. The row is tagged with the brand and added to container, and
     * listeners are registered on photo, artCount, design and reference. A row whose reference is
     * empty is passed to X4() right after it is added. The image and the button each get an action
     * listener bound to the brand.
     */
    public void addBrandRow(d.b.x.q container, ProductCategory q) {
        d.b.f.l c = new d.b.f.l(q.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                // The size is derived from wah = s(20.0f), with the second value set to wah / 5 +
                // wah; for example, wah 100 gives 100 by 120, and the division is integer
                // division.
                int wah = d.b.x.t.e0().s(20.0f);
                return new d.b.x.l1.b_2(wah, wah / 5 + wah);
            }
        };
        q.photo.a(ViewModelBinder.create(c, q));

        c.m6("Container");
        c.c8((byte) 33);
        d.b.x.p1.g l = c.l1();
        d.b.x.x0 r = new d.b.x.x0(2.0f, 2, 0, 1.0f);
        d.b.x.p1.f bg = d.b.x.p1.f.J0();
        bg.W0(0);
        bg.X0(120);
        bg.V0(r);
        l.H0(bg);
        l.z0(0xffffff);
        l.F0(255);

        d.b.x.h0 badge = new d.b.x.h0(q.artCount.c()+"", "QteBadge");

        q.artCount.a(BrandListStateBridge.create(badge, q));


        d.b.x.f brand = new d.b.x.f(q.design.c(), "BrandName");
        q.design.a(ButtonTextCallback.create(brand, q));

        d.b.x.q cntr = d.b.x.n1.b_2.n(d.b.x.n1.e_2.u(c, d.b.x.n1.c_2.r(badge)), d.b.x.n1.a_2.G(brand));
        // Stores the brand on the row under the key "brand", so code that holds only the row can
        // reach its ProductCategory.
        cntr.S4("brand", q);
        cntr.m6("CatCnt");

        container.Q6(cntr);

        // The reference listener gets this screen, the brand, container and the row, the same
        // arguments access$3000 takes.
        q.reference.a(ReviewListListener.create(this, q, container, cntr));

        // A brand without a reference is still added to container, then passed to X4(), the same
        // call access$3000 makes on the empty label.
        if (q.reference.c().isEmpty()) cntr.X4();



        cntr.I8(c);
        // A new layout from createLayout replaces the one installed in the constructor each time a
        // row is added.
        container.H8(createLayout());

        c.y7(BrandListEventRelay.create(q));
        brand.y7(RefreshActionListener.create(q));
    }

    /**
     * Calls b() on every event first, then calls sb() on parentPanel only when the source f() is
     * backButton; events from any other source are ignored.
     */
    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ev.b();
        Object eventOrigin = ev.f();
        if (eventOrigin == backButton) {
            parentPanel.sb();
        }
    }
}
