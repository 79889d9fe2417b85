package com.lanteno.wewe.guis;

import app.profile.Manufacturer;
import app.profile.User;
import app.store.ServerApi;

/**
 * Lists the vouchers of the user stored under "wuser_infos". Each row shows the image, title,
 * description, a coupon icon and Production/Editer buttons.
 */
public class VoucherListScreen extends d.b.x.y implements d.b.x.k1.b_2  {

  private ServerApi pageState = new ServerApi();

  d.b.x.y  parentScreen = d.b.x.t.e0().P();

  /**
   * Read at field initialization, and the constructor dereferences it, so "wuser_infos" must be
   * stored before this screen is built.
   */
  private User userInfos =(User)d.b.m.w.g().i("wuser_infos");

  private d.b.x.m backButton;

  private d.b.x.h0  titleLabel;
  d.b.x.q  voucherList;

  private d.b.x.x coupIcon;
  d.b.x.a1 emptyLabel;

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    evt.b();
    if(evt.f() == backButton) {
      parentScreen.sb();
    }
  }

  public VoucherListScreen() {

    d.b.x.e1 toolbar = new d.b.x.e1(true);
    lb(toolbar);
    toolbar.m6("barre_menu");
    toolbar.l1().F0(255);
    toolbar.l1().z0(0x10329);
    titleLabel = new d.b.x.h0("BONS D'ACHAT");
    titleLabel.m6("TbTitle");
    toolbar.ea(titleLabel);
    d.b.x.p1.g Style = y2().g("CTitle");

    d.b.x.w weweFont = d.b.x.w.E("fontello", "fontello.ttf");
    int backSize = d.b.x.t.e0().s(4);
    d.b.x.x backIcon = d.b.x.x.i0("\ue862", weweFont, 0xffffff, backSize, backSize);
    int size = d.b.x.t.e0().s(11);
    coupIcon = d.b.x.x.i0("\ue82d", weweFont, 0xf23694, size, size);

    Style.N0(0);
    d.b.x.x.l0('\ue5d2', Style, 4);

    backButton = new d.b.x.m(null, backIcon);
    toolbar.p9(backButton);
    Wa(backButton);
    Z8(this);

    t2().z0(0xffffff);
    H8(new d.b.x.n1.b_2(2));
    N8(true);
    Y5(false);

    // Style setting for the container
    d.b.x.p1.g sty = L9().l1();
    sty.k1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
    sty.B1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
    sty.j1(toolbar.a2()+20);
    sty.u1(150);

    //Setting the voucher listing screen if the user has vouchers
    voucherList = new d.b.x.q();
    voucherList.H8(VoucherListScreen.createVoucherGrid());
    // The voucher list checked just below is read right after this call returns.
    pageState.syncProducts(userInfos.reference.c());

    // emptyLabel is only created on this branch. That is why onCouponsChanged tests it for null.
    if(userInfos.vouchers.size() == 0){
       // no vouchers to display
       emptyLabel  = new d.b.x.a1("\n\n\nAucun bon d'achat enregistré");
       emptyLabel. U7(15);
       emptyLabel.m6("profilTP");
       emptyLabel. Q7(false);
       emptyLabel. x5(false);
       Q6(emptyLabel);
    }else{

      for (Manufacturer voucher : userInfos.vouchers) {
          addVoucherEntry(voucherList, voucher);
      }
    }

    // The list container is added in both cases, after the empty label when there is one.
    Q6(voucherList);
    // floating button for adding vouchers
    d.b.f.e_2 managementButton = d.b.f.e_2.c8('\ue145');
    managementButton.m6("FloatingAB");
    managementButton. a8(L9());
    managementButton.u("Ajouter");
    managementButton.r7(  2);
    managementButton.y7(VoucherListEventRelay.create(this));
}

  // Grid layout used by the voucher list
  private static d.b.x.n1.d_2 createVoucherGrid() {

    // S0() chooses between the two grid shapes; the same choice is repeated after every added row.
    if(d.b.x.t.e0().S0()) {
        return new d.b.x.n1.d_2(3, 3);
    }
    return new d.b.x.n1.d_2(2, 1, 3, 2);
  }

  static void refreshImage(d.b.f.m image, Manufacturer items, d.b.t.i evt) {
      image.y0();
      image.r(items.photo.c());
  }

  static void refreshTitle(d.b.x.h0 title, Manufacturer items, d.b.t.i evt) {
      title.u(items.name.c());
  }

  static void refreshDescription(d.b.x.a1 body, Manufacturer items, d.b.t.i evt) {
      body.u(items.description.c());
  }

  /**
   * Each of these handlers builds a new form for the given voucher and calls qb() on it; the event
   * is unused.
   */
  static void openEditor(Manufacturer items, d.b.x.k1.a_2 evt) {
      new VoucherFormPanel(items).qb();
  }

  static void openProduction(Manufacturer items, d.b.x.k1.a_2 evt) {
      new IssuerFormPanel(items).qb();
  }

  static void openIssuedVouchers(Manufacturer items, d.b.x.k1.a_2 evt) {
      new VoucherPage(items).qb();
  }

  // shows the entry once it has a reference, removing the empty-list label
  static void onCouponsChanged(VoucherListScreen screen, Manufacturer items, d.b.x.q list, d.b.x.q entry, d.b.t.i evt) {
      // Rows whose references were empty at creation are re-added to the list here once references
      // become non-empty.
      if (!items.reference.c().isEmpty()) {
          d.b.x.a1 emptyLabel = screen.emptyLabel;
          if (emptyLabel != null) {
              emptyLabel.X4();
          }
          list.Q6(entry);
      }
  }

  // creates a blank voucher, opens its editor and adds it to the list
  static void onAddVoucher(VoucherListScreen screen, d.b.x.k1.a_2 evt) {
      // Title and reference start as empty strings, so the empty-reference branch at the end of
      // addVoucherEntry applies to this new row.
      Manufacturer voucher = new Manufacturer().name.k("").reference.k("");
      voucher.photo.k((d.b.x.v) d.b.x.u1.d_2.n().o("bdabg.jpg"));
      new VoucherFormPanel(voucher).qb();
      // Runs after the editor is opened, so the row is built from the voucher as it stands at that
      // moment.
      screen.addVoucherEntry(screen.voucherList, voucher);
      screen.x8();
  }

  // Adds a voucher entry to the list
  public void addVoucherEntry(d.b.x.q list, Manufacturer items){

      // Image height is width plus a fifth, with integer division: a size of 200 gives 200 x 240,
      // and a size of 7 gives 7 x 8.
      d.b.f.m classCircle = new d.b.f.m( items.photo.c()) {
        @Override
        protected d.b.x.l1.b_2 k0() {
          int size  =d.b.x.t.e0().s(20);
          return new d.b.x.l1.b_2(size, size+(size/5));
        }
      };

      d.b.x.f viewProdLabel =new d.b.x.f("Production", "YellowBgButton");
      d.b.x.f editLabel =new d.b.x.f("Editer", "MoreInfoButton");
      //--Border style customization --------------
      d.b.x.x0 qrBorder = new d.b.x.x0(1, 2, 0, 1 );

      // --Production button graphical properties------------
      d.b.x.p1.g editStyle = viewProdLabel.l1();
      d.b.x.p1.f editMargPadd = d.b.x.p1.f.J0();
      editMargPadd.W0(0);
      editMargPadd.X0(0);
      editMargPadd.P0(12);
      editMargPadd.F0(true);
      editMargPadd.V0(qrBorder);

      editStyle.H0(editMargPadd);
      editStyle.z0(0xf7cb48);
      editStyle.F0(255);

      // --Edit button graphical properties-----------
      d.b.x.p1.g viewStyle = editLabel.l1();
      d.b.x.p1.f viewMargPadd = d.b.x.p1.f.J0();
      viewMargPadd.W0(0);
      viewMargPadd.X0(0);
      viewMargPadd.P0(12);
      viewMargPadd.F0(true);
      viewMargPadd.V0(qrBorder);

      viewStyle.H0(viewMargPadd);
      viewStyle.z0(0xffffff);
      viewStyle.F0(255);

      // Refreshes the image when it changes
      items.photo.a(StatsLoadCallback.create(classCircle, items));

      classCircle.m6("Container");
      classCircle.z7((byte) 33);
      // --Image style------------
      d.b.x.p1.g itemStyle = classCircle.l1();
      d.b.x.p1.f EntryMarPadd = d.b.x.p1.f.J0();
      EntryMarPadd.W0(0);
      EntryMarPadd.X0(120);
      EntryMarPadd.V0(qrBorder);

      itemStyle.H0(EntryMarPadd);
      itemStyle.z0(0xffffff);
      itemStyle.F0(255);

      // Title and description, refreshed when they change
      d.b.x.h0 textTitle = new d.b.x.h0(items.name.c(), "ItemListTitle");
      items.name.a(TitleClickListener.create(textTitle, items));


      d.b.x.a1 textBody = new d.b.x.a1(items.description.c(), 2, 80);


      items.description.a(ValueListener.create(textBody, items));
      textBody.Q7(false);
      textBody. x5(false);
      textBody. T7(500);
      textBody. Y5(false);
      textBody. R7(false);
      textBody.m6("ItemListBody");

      editLabel  .y7(ResultActionBinder.create(items));
      viewProdLabel  .y7(SelectorActionListener.create(items));

      d.b.x.q textContainer = d.b.x.n1.a_2.m(
              d.b.x.n1.b_2.n(textTitle, textBody));

      d.b.x.f couponIcon = new d.b.x.f(coupIcon);
      couponIcon.u("Voir les bons émis");
      couponIcon.r7(2);
      couponIcon.m6("Label");
      couponIcon.l1().N0(0xf23694);
      couponIcon.y7(VoucherResultListener.create(items));

      textContainer.R6("East", d.b.x.n1.e_2.u(couponIcon));


      textContainer.R6("South", d.b.x.n1.d_2.n(2,
              viewProdLabel,editLabel
                     ));

      textContainer.m6("ItemListEntry");
      d.b.x.q cont = d.b.x.n1.e_2.u( classCircle,textContainer);

      cont.S4("voucher", items);

      cont.m6("CatCnt");

      list.Q6(cont);
      // The listener captures this list and this row, so onCouponsChanged can add that same row
      // again later.
      items.reference.a(RowsEventCallback.create(this, items, list, cont));

      // A voucher without a reference has X4() applied to its row right after it is added. Only
      // onCouponsChanged adds it back.
      if(items.reference.c().isEmpty()){
         cont.X4();
      }

      // The layout is replaced with a fresh grid from createVoucherGrid after each row.
      list.H8(createVoucherGrid());
  }

}
