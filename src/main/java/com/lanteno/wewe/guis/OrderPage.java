/*
 * Builds a page for one ArtDraft of a Caisse, made of several parts. A header bar shows the item
 * name and an icon. Below it come the item picture with a dotted filler, then a caption of name
 * and description, then an order header giving the store currency and the formatted price. Last is
 * a grid of the store's other products in the same category. Each grid cell gets a handler built
 * from that product, the shown item's reference and the store. handleProductSelected opens a new
 * OrderPage only when the chosen reference differs from the shown one. H reacts only when the
 * event's f() is the header icon.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.User;
import app.store.ServerApi;

public class OrderPage extends d.b.x.y implements d.b.x.k1.b_2 {
  private d.b.x.h0 titleLabel;
  private d.b.x.m headerIcon;
  d.b.x.y contentPanel;

  public OrderPage(Caisse store, ArtDraft item) {
    super();
    new ServerApi();
    // Fetched once at construction; H later acts on this stored panel rather than looking it up
    // again.
    this.contentPanel = d.b.x.t.e0().P();
    User currentUser = (User) d.b.m.w.g().i("wuser_infos");
    d.b.x.e1 headerBar = new d.b.x.e1(true);
    lb(headerBar);
    headerBar.m6("barre_menu");

    d.b.x.p1.g headerStyle = headerBar.l1();
    headerStyle.F0(255);
    headerStyle.z0(66345);

    titleLabel = new d.b.x.h0(item.name.c());
    titleLabel.m6("TbTitle");
    headerBar.ea(titleLabel);

    d.b.x.p1.g bodyStyle = L9().l1();
    bodyStyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    bodyStyle.j1((headerBar.a2()));

    d.b.x.p1.g menuStyle = y2().g("CTitle");
    d.b.x.w iconFontTitleBar = d.b.x.w.E("fontello", "fontello.ttf");

    int padding = d.b.x.t.e0().s(4f);
    d.b.x.x iconCloseTitleBar = d.b.x.x.i0("\uE862", (iconFontTitleBar), 0xffffff, padding, padding);
    menuStyle.N0(0);
    d.b.x.x.l0('\uE5D2', (menuStyle), 4f);

    headerIcon = new d.b.x.m(null, iconCloseTitleBar);
    headerBar.p9(headerIcon);
    Wa(headerIcon);
    Z8(this);
    d.b.x.p1.g layeredStyle = t2();
    layeredStyle.z0(0xffffff);
    H8(new d.b.x.n1.e_2());

    N8(true);
    Y5(false);

    d.b.f.f productPicture = new d.b.f.f();
    productPicture.f7(item.getPhoto());

    // --- Title ---
    d.b.x.a1 productTitle = new d.b.x.a1(item.name.c());
    productTitle.R7(true);
    productTitle.T7(220);
    productTitle.Y5(false);
    productTitle.m6("ItemListTitle");
    d.b.x.p1.g titleStyle = productTitle.l1();
    titleStyle.N0(0xffffff);
    productTitle.Q7(false);
    productTitle.x5(false);
    productTitle.l1().i0(1);

    // --- description ---
    d.b.x.a1 productDescription = new d.b.x.a1(item.description.c());
    productDescription.Q7(false);
    productDescription.T7(500);
    productDescription.R7(true);
    productDescription.Y5(false);
    productDescription.m6("CommentEntry");
    d.b.x.p1.g descStyle = productDescription.l1();
    descStyle.N0(0xffffff);

    d.b.x.n productCaption = d.b.x.n1.b_2.n(new d.b.x.h0("\n"), new d.b.x.h0(""),
            productTitle, productDescription);

    productCaption.t2().F0(255);
    productCaption.t2().z0(3255039);
    productCaption.t2().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    productCaption.t2().j1((0));

    productPicture.t2().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    productPicture.t2().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    productPicture.t2().j1((0));
    productPicture.t2().d1((0));
    productPicture.t2().u1((0));
    productPicture.t2().y1((0));

    d.b.x.q suggestionsList = new d.b.x.q();
    suggestionsList.H8(buildGridLayout());

    // --- Add Product---
    for (ArtDraft product : store.products) {
      // Products match by string equality of category.c(), so the shown item itself gets a cell
      // whenever it is in store.products; the shown item's reference is passed along so choosing
      // it does not rebuild the page.
      if (product.category.c().equals(item.category.c())) {
        addProductCell(suggestionsList, store, product, item.reference.c());
      }
    }

    // --- Header ---
    d.b.x.n orderHeader = new d.b.x.h0(store.currency.c() + " " + item.formattedPrice(), "YourOrder");
    orderHeader.z2().y1(6);
    // The filler takes the header's e2() less a scaled 4f as its first value and the header's a2()
    // as its second; the header's own e2() and a2() are then passed back to q6 and A5.
    d.b.x.b0 dottedLineFuller = d.b.x.b0.h(orderHeader.e2() - d.b.x.t.e0().s(4f), orderHeader.a2(),
            0);
    orderHeader.q6(orderHeader.e2());
    orderHeader.A5(orderHeader.a2());
    orderHeader.g4(dottedLineFuller.y(), false);

    // Everything built above is assembled here as one nested tree: the picture with the dotted
    // filler, the caption, spacer labels, the similar-products title and the grid.
    Q6(d.b.x.n1.a_2.m(
            d.b.x.n1.b_2.n(
                    d.b.x.n1.e_2.u(productPicture,
                            d.b.x.n1.c_2.s(d.b.x.n1.b_2.n(new d.b.x.h0(dottedLineFuller)))
                    ),
                    productCaption,
                    new d.b.x.h0("\n"),
                    new d.b.x.h0("\n"),
                    new d.b.x.h0(""),
                    new d.b.x.h0(""),
                    new d.b.x.h0("Produits similiaires", "ItemListSpanTitle"),
                    suggestionsList
            )
    ));
  }

  /**
   * Builds a new d_2 on each call, with (6, 6) when e0().S0() is true and (3, 2, 4, 3) otherwise,
   * so callers never share one layout instance.
   */
  private static d.b.x.n1.d_2 buildGridLayout() {
    return d.b.x.t.e0().S0()
            ? new d.b.x.n1.d_2(6, 6)
            : new d.b.x.n1.d_2(3, 2, 4, 3);
  }

  // Opens the page of the chosen product unless it is the one already shown.
  static void handleProductSelected(ArtDraft product, String orderTitle, Caisse store, d.b.x.k1.a_2 evt) {
    // orderTitle holds the shown item's reference, not a title, because the constructor passes
    // item.reference.c(); an equal reference leaves the current page as it is, and any other
    // reference builds a fresh OrderPage for the same store and calls qb on it.
    if (!product.reference.c().equals(orderTitle)) {
      new OrderPage(store, product).qb();
    }
  }

  public void addProductCell(d.b.x.q containerPanel, Caisse store, ArtDraft product, final String orderTitle) {
    d.b.f.l productPreview = new d.b.f.l(product.photo.c()) {
      @Override
      protected d.b.x.l1.b_2 k0() {
        // The second value is size plus a fifth of size, using integer division: for size 47, 47 /
        // 5 = 9, giving (47, 56).
        int size = d.b.x.t.e0().s(20f);
        return new d.b.x.l1.b_2(size, size / 5 + size);
      }
    };

    productPreview.m6("Container");
    productPreview.c8((byte) 0x21);
    d.b.x.p1.g previewStyle = productPreview.l1();

    d.b.x.x0 outlineBorder = new d.b.x.x0(2f, 2, 0, 1f);
    d.b.x.p1.f outlineImage = d.b.x.p1.f.J0();
    outlineImage.W0(0x000000);
    outlineImage.X0(0x78);
    outlineImage.V0(outlineBorder);

    previewStyle.H0(outlineImage);
    previewStyle.z0(0xffffff);
    previewStyle.F0(255);

    d.b.x.h0 priceLabel = new d.b.x.h0(store.currency.c() + " " + product.formattedPrice(), "PriceBadge");

    d.b.x.n descriptionBar = d.b.x.n1.b_2.n(new d.b.x.h0(product.name.c(), "CatName"),
            new d.b.x.h0(product.description.c(), "CatDescription"));
    descriptionBar.m6("BtmBlueOverlay");

    d.b.x.q searchLayout = d.b.x.n1.e_2.u(productPreview,
            d.b.x.n1.a_2.G(descriptionBar),
            d.b.x.n1.c_2.r(priceLabel));

    searchLayout.S4("product", product);
    searchLayout.m6("CatCnt");

    containerPanel.Q6(searchLayout);
    searchLayout.I8(productPreview);
    containerPanel.H8(buildGridLayout());

    // The handler captures the same three values that handleProductSelected takes: this product,
    // the shown item's reference and the store.
    productPreview.y7(ValueActionHandler.newValueActionHandler(product, orderTitle, store));
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    evt.b();

    // Any source other than the header icon is ignored once evt.b() has run.
    if (evt.f() == headerIcon) {
      contentPanel.sb();
    }
  }
}
