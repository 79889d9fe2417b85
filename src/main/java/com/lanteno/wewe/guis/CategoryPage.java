/*
 * Builds a page for one product category with editable title and description fields, a photo area,
 * and a grid of its products. The save icon either creates or updates the category through
 * ServerApi, depending on whether the category's reference is empty. addProductCell builds one
 * product cell and attaches listeners to the product's properties so that its photo, price, name
 * and description labels follow later changes. Products without a reference are added to the grid
 * but go through X4() until their reference becomes non-empty. H handles events and reacts only
 * when the source is the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.ProductCategory;
import app.profile.User;
import app.store.ServerApi;

/**
 * Page showing a product category, which can be edited, and the products it contains.
 */
public class CategoryPage extends d.b.x.y implements d.b.x.k1.b_2 {

    ServerApi controller = new ServerApi();
    d.b.x.y rootPanel = d.b.x.t.e0().P();
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    d.b.x.q productContainer;
    d.b.x.a1 emptyNotice;
    /**
     * Read once, when the page is created, from the "wuser_infos" key. Both the bar title and
     * every price badge depend on it.
     */
    User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    public CategoryPage(final ProductCategory category) {
        final d.b.x.e1 bar = new d.b.x.e1(true);
        this.lb(bar);
        bar.m6("barre_menu");

        d.b.x.p1.g titleStyle = bar.l1();
        titleStyle.F0(255);
        titleStyle.z0(0x10329);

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

        final d.b.x.c1 titleField = new d.b.x.c1(category.design.c(), "Catégorie");
        titleField.m6("CTfTitle");
        final d.b.x.c1 descrField = new d.b.x.c1(category.comment.c(), "Description", 5, 0);
        descrField.m6("CTfDesc");

        d.b.f.e_2 addButton = d.b.f.e_2.c8('\ue145');
        addButton.m6("FloatingAB");
        // saves the edited category, creating it on the server when it has no reference yet
        rightIcon.y7(evt -> {
            category.design.k(titleField.a());
            category.comment.k(descrField.a());
            // An empty reference marks a category not yet on the server. This is also the only
            // branch, besides the check further down, that attaches the add-product button, so
            // products can be added only to a saved category.
            if (category.reference.c().isEmpty()) {
                controller.addProductCategory(category);
                addButton.a8(L9());
                x8();
            } else {
                controller.updateProductCategory(category);
            }
        });

        final d.b.f.m Md = new d.b.f.m(category.getPhoto()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 p = super.k0();
                // The value read by a() is capped at s(38), so a large photo cannot push the size
                // past that bound.
                p.c(Math.min(p.a(), d.b.x.t.e0().s(38)));
                return p;
            }
        };
        Md.z7((byte) 0x21);

        d.b.x.n catBlueOverlay = d.b.x.n1.b_2.n(titleField, descrField);
        catBlueOverlay.m6("BlueOverlay");

        d.b.x.n categoryContent = d.b.x.n1.e_2.u(Md, d.b.x.n1.c_2.r(rightIcon, new d.b.x.h0(" "), leftIcon, new d.b.x.h0(" ")), d.b.x.n1.a_2.G(catBlueOverlay));
        categoryContent.m6("TCatCnt");

        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue3b6');
        fab.m6("FloatingABP");

        Md.m6("CatBgCnt");

        d.b.x.p1.g abStyle = fab.l1();
        abStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // The offset is the content's a2() plus half the overlay's a2(). For example, 400 and 120
        // give 460.
        abStyle.j1(categoryContent.a2() + catBlueOverlay.a2() / 2);

        d.b.x.p1.g mdStyle = categoryContent.l1();

        mdStyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mdStyle.u1(catBlueOverlay.a2() / 2);
        mdStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mdStyle.j1(bar.a2() + 10);

        Q6(d.b.x.n1.e_2.u(categoryContent, d.b.x.n1.c_2.t(fab.b8(new d.b.x.q(), 3, 0))));

        // lets the user pick a new image for the category
        fab.y7(evt -> new ImageEditorForm(800, 562, category.design.c(), category.getPhoto(), img -> {
            category.setPhoto(img);
            Md.y0();
            Md.r(img);
            // For a category without a reference, the new image is only stored on the category
            // object and no image request is sent.
            if (!category.reference.c().isEmpty()) {
                controller.updateCategoryImage(category);
            }
        }).qb());

        this.productContainer = new d.b.x.q();
        this.productContainer.H8(createGridLayout());
        
        // Runs before the product check below, so the empty notice and the loop both see whatever
        // category.products holds after this call.
        controller.applyRootData(category);

        // emptyNotice is created only on this branch and stays null otherwise, which is why the
        // reference listener in addProductCell checks it for null.
        if (category.products.size() == 0) {
            emptyNotice = new d.b.x.a1("\n\n\nAucun produit enregistré dans la catégorie " + category.design.c() + ".");

            emptyNotice.U7(15);
            emptyNotice.m6("profilTP");
            emptyNotice.Q7(false);
            emptyNotice.x5(false);
            Q6(emptyNotice);
        } else {
            for (ArtDraft art : category.products) {
                this.addProductCell(productContainer, category.reference.c(), art);
            }
        }

        Q6(productContainer);
        
        // A category loaded with a reference gets the add button here. A new category gets it only
        // in the save handler.
        if (!category.reference.c().isEmpty()) {
            addButton.a8(L9());
        }
        
        // creates a new product with default values and opens it for editing
        addButton.y7(evt -> {
            // The empty reference makes addProductCell treat this product as unsaved, so its cell
            // stays behind X4() until the reference listener sees a non-empty value. The price
            // starts at 300.0.
            ArtDraft product = new ArtDraft().description.k("Description du produit...").name.k("Désignation du produit").price
                    .k(300.0).reference.k("");
            product.photo.k((d.b.x.v) d.b.x.u1.d_2.n().o("product.jpg"));
            new OfferEditPage(product, category.reference.c()).qb();
            this.addProductCell(this.productContainer, category.reference.c(), product);
            x8();
        });
    }
    
    /**
     * A new layout object is built on every call. S0() false gives d_2(3, 2, 4, 3), true gives
     * d_2(6, 6).
     */
    private static d.b.x.n1.d_2 createGridLayout() {
        if (!d.b.x.t.e0().S0()) {
            return new d.b.x.n1.d_2(3, 2, 4, 3);
        }
        return new d.b.x.n1.d_2(6, 6);
    }

    public void addProductCell(final d.b.x.q parent, String catId, final ArtDraft article) {
        final d.b.f.l content = new d.b.f.l(article.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                int a = d.b.x.t.e0().s(20);
                // Integer division gives a second dimension one fifth larger than the first. For
                // example, a = 100 gives (100, 120).
                return new d.b.x.l1.b_2(a, a + a / 5);
            }
        };
        
        article.photo.a(p -> {
            content.y0();
            content.r(article.photo.c());
        });

        content.m6("Container");
        content.c8((byte) 0x21);
        

        d.b.x.p1.g s = content.l1();
        

        d.b.x.x0 border = new d.b.x.x0(2, 2, 0, 1.0f);
        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0x0);
        b.X0(0x78);

        b.V0(border);
        s.H0(b);
        s.z0(0xFFFFFF);
        s.F0(255);


        d.b.x.h0 priceLabel = new d.b.x.h0(userInfos.symbolCurrency.c()+" "+article.formattedPrice(), "PriceBadge");
        // Rebuilds the badge text on each price change, using the same
        // currency-plus-formatted-price format as the initial label.
        article.price.a(p -> priceLabel.u(userInfos.symbolCurrency.c() + " " + article.formattedPrice()));
        
        d.b.x.h0 title = new d.b.x.h0(article.name.c(), "CatName");
        article.name.a(p -> title.u(article.name.c()));
        d.b.x.h0 description = new d.b.x.h0(article.description.c(), "CatDescription");
        article.description.a(p -> description.u(article.description.c()));
        
        d.b.x.n catBlueOverlay = d.b.x.n1.b_2.n(title, description);
        catBlueOverlay.m6("BtmBlueOverlay");

        d.b.x.q wrapper = d.b.x.n1.e_2.u(content, d.b.x.n1.a_2.G(catBlueOverlay), d.b.x.n1.c_2.r(priceLabel));
        
        wrapper.S4("product", article);
        wrapper.m6("CatCnt");
        
        parent.Q6(wrapper);
        
        // the cell is only shown once the product has been saved and got a reference
        article.reference.a(p -> {
            if (!article.reference.c().isEmpty()) {
                if (emptyNotice != null) {
                    emptyNotice.X4();
                }
                parent.Q6(wrapper);
            }
        });
        
        // The wrapper has already been added to parent above, so an unsaved product's cell is
        // added and then passed to X4().
        if (article.reference.c().isEmpty()) {
            wrapper.X4();
        }

        wrapper.I8(content);
        // The grid layout is replaced after every added cell, each time with a fresh instance from
        // createGridLayout.
        parent.H8(createGridLayout());

        content.y7(evt -> {
            if (d.b.x.t.e0().S0()) {
                new OfferEditPage(article, catId).qb();
            } else {
                new OfferEditPage(article, catId).qb();
            }
        });
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event, before the source is checked.
        evt.b();

        // Compares by identity, so only this page's own back button triggers rootPanel.sb().
        if (evt.f() == this.backButton) {
            this.rootPanel.sb();
        }
    }

}
