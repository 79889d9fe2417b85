/*
 * The constructor builds a toolbar with the company name and a back button, then a header with the
 * brand picture, the editable name and a save icon, then one grid cell per product loaded through
 * ServerApi. Each cell's labels are bound to the product's fields through small forwarding classes
 * that reach the static methods here, which rewrite a label from the current field values. New
 * products get a hidden cell that access$3100 shows once the product has a reference. The add
 * button is attached only when the brand already has a reference, or once toggleSubLikeIcon has
 * created it.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.ProductCategory;
import app.profile.User;
import app.store.ServerApi;

/**
 * Page of one manufacturer brand (a ProductCategory of user.brands): its name and picture, which
 * can be edited, and a grid of its products. Each product opens its editor (ProductFormPanel), its
 * QR supports (ChoixSupportPanel) and its lots (GameFormPage).
 */
public class BrandProductsForm extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * One ServerApi per page serves loadProducts, addBrand, updateBrand and updateBrandImage.
     */
    ServerApi controller = new ServerApi();
    /**
     * Taken once when the object is created; H returns to it with sb() when the back button fires.
     */
    d.b.x.y rootPanel = d.b.x.t.e0().P();
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    d.b.x.q productContainer;
    /**
     * null unless the brand had no products when the page was built, which is why access$3100
     * checks it before hiding it.
     */
    d.b.x.a1 emptyNotice;
    /**
     * A User must be stored under "wuser_infos" before this page is built. Its companyName and
     * symbolCurrency are read without a null check.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    public BrandProductsForm(final ProductCategory brand) {
        final d.b.x.e1 bar = new d.b.x.e1(true);
        this.lb(bar);
        bar.m6("barre_menu");

        d.b.x.p1.g titleStyle = bar.l1();
        titleStyle.F0(255);
        titleStyle.z0(0x10329);

        // Read once here; the toolbar title does not follow later changes to companyName.
        titleLabel = new d.b.x.h0(userInfos.companyName.c());
        titleLabel.m6("TbTitle");
        bar.ea(titleLabel);

        d.b.x.p1.g s = y2().g("CTitle");
        d.b.x.w fnt = d.b.x.w.E("fontello", "fontello.ttf");
        int i = d.b.x.t.e0().s(4);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", fnt, 0xFFFFFF, i, i);
        s.N0(0);
        d.b.x.x.l0('\ue5d2', s, 4);

        backButton = new d.b.x.m(null, backIcon);
        bar.p9(backButton);
        this.Wa(backButton);
        Z8(this);

        t2().z0(0xFFFFFF);
        H8(new d.b.x.n1.b_2(2));
        N8(true);
        Y5(false);

        d.b.x.f leftIcon = new d.b.x.f("", "CTitle");
        d.b.x.f rightIcon = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(leftIcon, '\ue92b', 5);
        d.b.x.x.w0(rightIcon, '\ue5ca', 5);

        // The field starts with the brand's design text, which is written back to the brand only
        // when the save icon is pressed.
        final d.b.x.c1 nameField = new d.b.x.c1(brand.design.c(), "Désignation de la Marque");
        nameField.m6("CTfTitle");

        d.b.f.e_2 addButton = d.b.f.e_2.c8('\ue145');
        addButton.m6("FloatingAB");
        // saves the edited brand, creating it on the server when it has no reference yet
        rightIcon.y7(SubLikeIconListener.create(this, brand, nameField, addButton));

        final d.b.f.m Md = new d.b.f.m(brand.getPhoto()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 p = super.k0();
                // Math.min keeps this value of the size from super.k0() at or below t.e0().s(38),
                // whatever the picture.
                p.c(Math.min(p.a(), d.b.x.t.e0().s(38)));
                return p;
            }
        };
        Md.z7((byte) 0x21);

        d.b.x.n brandOverlay = d.b.x.n1.b_2.n(nameField);
        brandOverlay.m6("BlueOverlay");

        d.b.x.n brandContent = d.b.x.n1.e_2.u(Md, d.b.x.n1.c_2.r(rightIcon, new d.b.x.h0(" "), leftIcon, new d.b.x.h0(" ")), d.b.x.n1.a_2.G(brandOverlay));
        brandContent.m6("TCatCnt");

        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue3b6');
        fab.m6("FloatingABP");
        Md.m6("CatBgCnt");

        d.b.x.p1.g abStyle = fab.l1();
        abStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        abStyle.j1(brandContent.a2() + brandOverlay.a2() / 2);

        d.b.x.p1.g mdStyle = brandContent.l1();
        mdStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mdStyle.u1(brandOverlay.a2() / 2);
        mdStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mdStyle.j1(bar.a2() + 10);

        Q6(d.b.x.n1.e_2.u(brandContent, d.b.x.n1.c_2.t(fab.b8(new d.b.x.q(), 3, 0))));

        // lets the user pick a new picture for the brand
        fab.y7(CardActionListener.create(this, brand, Md));

        this.productContainer = new d.b.x.q();
        this.productContainer.H8(createGridLayout());

        // Products must be loaded (get_manuf_products) before brand.products is read below.
        controller.loadProducts(brand);

        // emptyNotice is only created here; with products present it stays null.
        if (brand.products.size() == 0) {
            emptyNotice = new d.b.x.a1("\n\n\nAucun produit enregistré pour la marque " + brand.design.c() + ".");
            emptyNotice.U7(15);
            emptyNotice.m6("profilTP");
            emptyNotice.Q7(false);
            emptyNotice.x5(false);
            Q6(emptyNotice);
        } else {
            for (ArtDraft art : brand.products) {
                // Every cell gets the brand's reference, which ProductFormPanel receives when the
                // product's Editer button is pressed.
                this.addProductCell(productContainer, brand.reference.c(), art);
            }
        }

        // Added after emptyNotice, so the notice comes before the grid.
        Q6(productContainer);

        // A brand still unsaved gets the add button only once it is created.
        if (!brand.reference.c().isEmpty()) {
            addButton.a8(L9());
        }
        addButton.y7(ChoiceActionBinder.create(this, brand));
    }

    /**
     * Used for the initial grid and again at the end of every addProductCell, so each added cell
     * installs a new layout instance; the choice between the two forms depends only on
     * t.e0().S0().
     */
    private static d.b.x.n1.d_2 createGridLayout() {
        if (!d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(3, 2, 4, 3);
        }
        return new d.b.x.n1.d_2(6, 6);
    }

    /**
     * One cell per product: picture, price badge, name, quantity, category and description, all
     * bound to the product, and the buttons Editer, QR Codes and Lots. A product without a
     * reference is added but hidden until it is saved.
     */
    public void addProductCell(final d.b.x.q parent, String brandRef, final ArtDraft article) {
        final d.b.f.m content = new d.b.f.m(article.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                int a = d.b.x.t.e0().s(20);
                // The picture is a wide and a + a/5 high: a = 200 gives 200 by 240.
                return new d.b.x.l1.b_2(a, a + a / 5);
            }
        };
        // onBannerChanged takes the same content and article; it runs y0 on content and then adds
        // the current photo.
        article.photo.a(BannerListener.create(content, article));
        content.m6("Container");
        content.z7((byte) 0x21);

        d.b.x.p1.g s = content.l1();
        d.b.x.x0 border = new d.b.x.x0(2, 2, 0, 1.0f);
        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0x0);
        b.X0(0x78);
        b.V0(border);
        s.H0(b);
        s.z0(0xFFFFFF);
        s.F0(255);

        // handleResult rebuilds exactly this text, currency symbol, space and formatted price, so
        // a format change has to be made in both places.
        d.b.x.h0 priceLabel = new d.b.x.h0(userInfos.symbolCurrency.c() + " " + article.formattedPrice(), "PriceBadge");
        article.price.a(BrandInfoCallback.create(this, priceLabel, article));

        d.b.x.h0 title = new d.b.x.h0(article.name.c(), "CatName");
        article.name.a(LabelBindingListener.create(title, article));
        d.b.x.h0 quantity = new d.b.x.h0(article.quantity.c() + " " + article.unit.c(), "CatDescription");
        // The label shows quantity and unit together, so it is bound to both fields, and
        // access$3400 rebuilds the full "quantity unit" text.
        article.quantity.a(LabelUpdater2.create(quantity, article));
        article.unit.a(LabelUpdater2.create(quantity, article));
        d.b.x.h0 category = new d.b.x.h0(article.category.c(), "CatDescription");
        article.category.a(HeaderLinkListener.create(category, article));
        d.b.x.a1 description = new d.b.x.a1(article.description.c(), 1, 80);
        description.Q7(false);
        description.x5(false);
        description.R7(true);
        description.Y5(false);
        description.m6("CatDescription");
        article.description.a(ListRefreshListener.create(description, article));

        d.b.x.n catBlueOverlay = d.b.x.n1.b_2.n(title, quantity, category, description);
        catBlueOverlay.m6("BtmBlueOverlay");

        d.b.x.f editButton = new d.b.x.f("Editer", "MoreInfoButton");
        editButton.y7(TextListener.create(article, brandRef));
        d.b.x.f qrButton = new d.b.x.f("QR Codes", "YellowBgButton");
        qrButton.y7(EntryClickListener.create(article));
        d.b.x.f lotsButton = new d.b.x.f("Lots", "YellowBgButton");
        lotsButton.y7(BrandProductsActionBridge.create(article));

        d.b.x.q wrapper = d.b.x.n1.b_2.n(
                d.b.x.n1.e_2.u(content, d.b.x.n1.a_2.G(catBlueOverlay), d.b.x.n1.c_2.r(priceLabel)),
                d.b.x.n1.d_2.n(3, editButton, qrButton, lotsButton));
        wrapper.S4("product", article);
        wrapper.m6("CatCnt");

        // Every cell is added to parent first; one whose product has an empty reference is then
        // hidden with X4.
        parent.Q6(wrapper);

        // the cell is only shown once the product has been saved and got a reference
        article.reference.a(PanelActionBinding.create(this, article, parent, wrapper));
        if (article.reference.c().isEmpty()) {
            wrapper.X4();
        }
        parent.H8(createGridLayout());
    }

    /**
     * Opens the product editor, passing the brand reference the cell was built with.
     */
    static void access$2300(ArtDraft article, String brandRef, d.b.x.k1.a_2 evt) {
        new ProductFormPanel(article, brandRef).qb();
    }

    static void onBannerChanged(d.b.f.m content, ArtDraft article, d.b.t.i evt) {
        content.y0();
        content.r(article.photo.c());
    }

    static void access$2900(ArtDraft article, d.b.x.k1.a_2 evt) {
        new ChoixSupportPanel(article).qb();
    }

    static void access$3000(d.b.x.h0 title, ArtDraft article, d.b.t.i evt) {
        title.u(article.name.c());
    }

    static void access$3100(BrandProductsForm form, ArtDraft article, d.b.x.q parent, d.b.x.q wrapper, d.b.t.i evt) {
        // A change that leaves the reference empty does nothing. Once it is set, the notice is
        // hidden when it exists and the cell is added to parent again with Q6.
        if (!article.reference.c().isEmpty()) {
            if (form.emptyNotice != null) {
                form.emptyNotice.X4();
            }
            parent.Q6(wrapper);
        }
    }

    static void handleResult(BrandProductsForm form, d.b.x.h0 priceLabel, ArtDraft article, d.b.t.i evt) {
        priceLabel.u(form.userInfos.symbolCurrency.c() + " " + article.formattedPrice());
    }

    static void access$3400(d.b.x.h0 quantity, ArtDraft article, d.b.t.i evt) {
        quantity.u(article.quantity.c() + " " + article.unit.c());
    }

    static void refreshList(d.b.x.a1 description, ArtDraft article, d.b.t.i evt) {
        description.u(article.description.c());
    }

    static void access$3600(d.b.x.h0 category, ArtDraft article, d.b.t.i evt) {
        category.u(article.category.c());
    }

    static void handleEvent(ArtDraft article, d.b.x.k1.a_2 evt) {
        new GameFormPage(article).qb();
    }

    /**
     * Copies the name field into the brand, then add_brand (which also sends the picture) for a
     * new brand, after which products can be added, or update_brand for a saved one.
     */
    static void toggleSubLikeIcon(BrandProductsForm form, ProductCategory brand, d.b.x.c1 nameField, d.b.f.e_2 addButton, d.b.x.k1.a_2 evt) {
        // Copied before either call, so both addBrand and updateBrand send the field's current
        // text.
        brand.design.k(nameField.a());
        if (brand.reference.c().isEmpty()) {
            form.controller.addBrand(brand);
            // Only a brand that had no reference reaches this branch, so the add button is
            // attached at most once from here.
            addButton.a8(form.L9());
            form.x8();
        } else {
            form.controller.updateBrand(brand);
        }
    }

    static void access$3900(BrandProductsForm form, ProductCategory brand, d.b.f.m Md, d.b.x.k1.a_2 evt) {
        // ChartLoadCallback receives form, brand and Md, the same values access$4100 takes along
        // with the new image.
        new ImageEditorForm(800, 562, brand.design.c(), brand.getPhoto(), ChartLoadCallback.create(form, brand, Md)).qb();
    }

    // creates a new product with default values, opens it for editing and adds its hidden cell
    static void access$4000(BrandProductsForm form, ProductCategory brand, d.b.x.k1.a_2 evt) {
        // The chained k calls return the ArtDraft, so one expression sets the defaults; the empty
        // reference keeps the new cell hidden.
        ArtDraft product = new ArtDraft().description.k("Description du produit...").name.k("Désignation du produit").reference.k("");
        product.photo.k((d.b.x.v) MainScreen.theme.o("product.jpg"));
        // The editor is opened before the hidden cell is added, and x8 runs last, after the cell
        // is in productContainer.
        new ProductFormPanel(product, brand.reference.c()).qb();
        form.addProductCell(form.productContainer, brand.reference.c(), product);
        form.x8();
    }

    // Only brands already created on the server get the picture update call.
    static void access$4100(BrandProductsForm form, ProductCategory brand, d.b.f.m Md, d.b.x.b0 img) {
        // The photo is stored and redrawn for every brand; for a brand with no reference yet, it
        // reaches the server with add_brand.
        brand.setPhoto(img);
        Md.y0();
        Md.r(img);
        if (!brand.reference.c().isEmpty()) {
            form.controller.updateBrandImage(brand);
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        // Only the back button is handled here; the other buttons have their own forwarding
        // classes.
        if (evt.f() == this.backButton) {
            this.rootPanel.sb();
        }
    }
}
