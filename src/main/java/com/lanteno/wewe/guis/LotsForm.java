/*
 * Shows a store's lots in two tabs, current and archived, each a two-column grid inside a scroll
 * wrapper. The constructor builds the toolbar and tabs, asks ServerApi to load the model's lots,
 * then adds one entry per CouponItem from currentGames and oldGames, or an empty-message label
 * when a list is empty. Each entry subscribes listeners to the lot's properties; the static
 * access$ methods are their bodies and relabel or rebuild parts of the entry when a property
 * changes. A lot created by access$4200 gets a hidden entry that access$3400 shows once its
 * reference is filled, and access$3400 then pushes a notice to the user's other tokens.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;
import app.profile.User;
import app.store.ServerApi;
import java.util.ArrayList;
import java.util.List;

public class LotsForm extends d.b.x.y implements d.b.x.k1.b_2, d.b.x.k1.h {
  /**
   * Package-private so access$4200 can add a new lot's entry to this grid container after
   * construction.
   */
  d.b.x.q activeLots;

  /**
   * Read during field initialisation, before the constructor body runs; H calls sb() on it when
   * the menu button is pressed.
   */
  d.b.x.y parentForm = d.b.x.t.e0().P();

  private d.b.x.q archivedLots;

  private d.b.x.z0 lotTabs;

  private d.b.x.m menuButton;

  User userInfos;

  private d.b.x.h0 titleLabel;

  private int unit;

  private d.b.x.x lotIcon;

  private MainScreen resources;

  ServerApi presenter = new ServerApi();

  /**
   * Stays null when the form was built with at least one current lot; access$3400 checks for null
   * before hiding it.
   */
  d.b.x.a1 emptyActiveLabel;

  private d.b.x.a1 emptyArchivedLabel;

  public LotsForm(StoreQrCode model) {
    this.resources = resources;
    this.userInfos = (User) d.b.m.w.g().i("wuser_infos");
    d.b.x.e1 tb = new d.b.x.e1(true);
    this.lb(tb);
    tb.m6("barre_menu");
    tb.l1().F0(255);
    tb.l1().z0(66345);
    this.titleLabel = new d.b.x.h0("Lots " + model.design.c());
    this.titleLabel.m6("TbTitle");
    tb.ea(this.titleLabel);
    // unit is the value d.b.x.t.e0().s returns for 3F; with unit 10, dim below is 3×10 = 30 by
    // 4×10 = 40.
    this.unit = d.b.x.t.e0().s(3F);
    d.b.x.b0 dim = d.b.x.b0.h(3 * this.unit, 4 * this.unit, 0);
    d.b.x.v.s0(dim, false);
    d.b.x.w fontawesome = d.b.x.w.E("fontello", "fontello.ttf");
    int arrowSize = d.b.x.t.e0().s(4F);
    int dollarSize = d.b.x.t.e0().s(6F);
    int battSize = d.b.x.t.e0().s(11F);
    // Kept in a field because both entry builders put it on every detail button; the other icons
    // are local.
    this.lotIcon = d.b.x.x.i0("\ue809", fontawesome, 16777215, arrowSize, arrowSize);
    d.b.x.x backIcon = d.b.x.x.i0("\ue862", fontawesome, 16777215, arrowSize, arrowSize);
    d.b.x.x infoIcon = d.b.x.x.i0("\uf1f8", fontawesome, 16239432, dollarSize, dollarSize);
    d.b.x.x graphIcon = d.b.x.x.i0("\uf196", fontawesome, 16239432, dollarSize, dollarSize);
    d.b.x.x mapIcon = d.b.x.x.i0("\ue837", fontawesome, 16239432, dollarSize, dollarSize);
    d.b.x.x forecastIcon = d.b.x.x.i0("\ue82d", fontawesome, 16239432, battSize, battSize);
    d.b.x.x consoIcon = d.b.x.x.i0("\ue82b", fontawesome, 16239432, dollarSize, dollarSize);
    d.b.x.p1.g titleStyle = this.y2().g("Title");
    titleStyle.N0(0);
    d.b.x.x.l0('\ue5d2', titleStyle, 4F);
    this.menuButton = new d.b.x.m(null, backIcon);
    tb.p9(this.menuButton);
    this.Wa(this.menuButton);
    // The form passes itself here; H below reacts only when the event source is menuButton.
    this.Z8(this);
    this.l1().H0(d.b.x.p1.a_2.p());
    this.l1().x0((byte) 0);
    this.l1().F0(255);
    this.l1().z0(16777215);
    this.H8(new d.b.x.n1.a_2());
    this.lotTabs = new d.b.x.z0();
    this.lotTabs.Y9(0);
    this.lotTabs.X9(true);
    this.lotTabs.B9(this);
    d.b.x.p1.g stbS = this.lotTabs.l1();
    stbS.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    stbS.j1(tb.a2());
    // Entries go into these grid containers, while the empty-message labels below go into the
    // scroll wrappers around them.
    this.activeLots = new d.b.x.q();
    this.activeLots.H8(createGridLayout());
    this.archivedLots = new d.b.x.q();
    this.archivedLots.H8(createGridLayout());
    d.b.x.q activeLotsScroll = d.b.x.n1.b_2.n(this.activeLots);
    activeLotsScroll.N8(true);
    activeLotsScroll.Y5(false);
    d.b.x.q archivedLotsScroll = d.b.x.n1.b_2.n(this.archivedLots);
    archivedLotsScroll.N8(true);
    archivedLotsScroll.Y5(false);
    this.R6("Center", this.lotTabs);
    d.b.f.e_2 fab = d.b.f.e_2.c8('\ue145');
    fab.m6("FloatingAB");
    // Only the current-lots tab is wrapped with the floating button.
    this.lotTabs.C9("LOTS EN COURS", fab.a8(activeLotsScroll));
    this.lotTabs.C9("LOTS ARCHIVES", archivedLotsScroll);
    this.lotTabs.V9(0);
    // Both calls run before currentGames and oldGames are read below, so the tabs reflect whatever
    // they do to the model.
    this.presenter.loadItems(model);
    this.presenter.applyWowinnerData(model);
    if (model.currentGames.size() == 0) {
      this.emptyActiveLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot en cours.");
      this.emptyActiveLabel.U7(15);
      this.emptyActiveLabel.m6("profilTP");
      this.emptyActiveLabel.Q7(false);
      this.emptyActiveLabel.x5(false);
      activeLotsScroll.Q6(this.emptyActiveLabel);
    } else {
      for (CouponItem lot : model.currentGames) {
        this.addActiveLotEntry(this.activeLots, lot, model);
      }
    }
    if (model.oldGames.size() == 0) {
      this.emptyArchivedLabel = new d.b.x.a1("\n\n\n\n\n\n\n\nAucun lot archivé.");
      this.emptyArchivedLabel.U7(15);
      this.emptyArchivedLabel.m6("profilTP");
      this.emptyArchivedLabel.Q7(false);
      this.emptyArchivedLabel.x5(false);
      archivedLotsScroll.Q6(this.emptyArchivedLabel);
    } else {
      for (CouponItem lot : model.oldGames) {
        this.addArchivedLotEntry(this.archivedLots, lot, model);
      }
    }
    fab.y7(EntryActionListener2.create(this, model));
  }

  /**
   * Builds one current-lot entry: title, description and a "Du … au …" date row stacked, the lot
   * image on the West side and two buttons on the South. Each displayed property gets a listener,
   * so the entry updates itself when the lot changes. Package-private because access$4200 calls it
   * for a newly created lot.
   */
  final void addActiveLotEntry(d.b.x.q left, CouponItem lot, StoreQrCode model) {
    d.b.x.a1 tags = new d.b.x.a1(lot.description.c(), 1, 80);
    lot.description.a(ProductTitleListener.create(tags, lot));
    tags.Q7(false);
    tags.x5(false);
    tags.R7(true);
    tags.T7(500);
    tags.Y5(false);
    tags.m6("ItemListBody");
    // 0 and 1 take the singular: 0 gives "0 joueur", 1 gives "1 joueur", 3 gives "3 joueurs".
    String msg = lot.playerCount.l() == 0 || lot.playerCount.l() == 1 ? lot.playerCount.l() + " joueur" : lot.playerCount.l() + " joueurs";
    d.b.x.f detailBtn = new d.b.x.f(msg, "YellowBgButton");
    detailBtn.r(this.lotIcon);
    detailBtn.y7(StepActionBinder.create(lot, model));
    d.b.x.f contactBtn = new d.b.x.f("Editer", "MoreInfoButton");
    // The thin border goes on both buttons, the thick one on the whole entry.
    d.b.x.x0 thinLineBorder = new d.b.x.x0(1.0F, 2, 0, 1.0F);
    d.b.x.x0 thickLineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
    d.b.x.p1.g detailsBtnS = detailBtn.l1();
    d.b.x.p1.f btnBorder = d.b.x.p1.f.J0();
    btnBorder.W0(0);
    btnBorder.X0(0);
    btnBorder.P0(12);
    btnBorder.F0(true);
    btnBorder.V0(thinLineBorder);
    detailsBtnS.H0(btnBorder);
    detailsBtnS.z0(16239432);
    detailsBtnS.F0(255);
    d.b.x.p1.g contactBtnS = contactBtn.l1();
    d.b.x.p1.f contactBorder = d.b.x.p1.f.J0();
    contactBorder.W0(0);
    contactBorder.X0(0);
    contactBorder.P0(12);
    contactBorder.F0(true);
    contactBorder.V0(thinLineBorder);
    contactBtnS.H0(contactBorder);
    contactBtnS.z0(16777215);
    contactBtnS.F0(255);
    contactBtn.y7(ProfileActionHandler.create(lot, model));
    d.b.x.a1 title = new d.b.x.a1(lot.title.c(), 1, 80);
    title.R7(true);
    title.T7(120);
    title.Y5(false);
    title.m6("ItemListSpanTitle");
    title.Q7(false);
    title.x5(false);
    title.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    title.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    title.l1().f1(0);
    title.l1().f1(0);
    title.l1().i0(1);
    lot.title.a(VoteOptionHandler.create(title, lot));
    d.b.x.h0 fromLbl = new d.b.x.h0("Du", "ItemPriceRange");
    d.b.x.h0 toLbl = new d.b.x.h0("au", "ItemPriceRange");
    d.b.x.h0 startDateField = new d.b.x.h0(lot.startDate.c(), "ItemPriceRange");
    lot.startDate.a(LabelBindingListener2.create(startDateField, lot));
    d.b.x.h0 endDateField = new d.b.x.h0(lot.endDate.c(), "ItemPriceRange");
    lot.endDate.a(TitleUpdater.create(endDateField, lot));
    d.b.x.n promoCell = d.b.x.n1.c_2.p(fromLbl, startDateField, toLbl, endDateField);
    promoCell.m6("ItemRange");
    // Wraps the stacked column in a container that takes "West" and "South" constraints for the
    // image and the buttons.
    d.b.x.q about =
        d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(title, tags, promoCell));
    // createIcon must run before getImage, and the image listener bodies keep the same order.
    lot.createIcon();
    d.b.x.b0 imageWithBadge = lot.getImage();
    d.b.x.h0 promoPics = new d.b.x.h0(imageWithBadge);
    // A photo change reaches the matching image listener body, which rebuilds the picture on
    // promoPics.
    lot.photo.a(UpdateTitleListener.create(promoPics, lot));
    about.R6("West", promoPics);
    about.R6(
        "South",
        d.b.x.n1.d_2.n(2, detailBtn, contactBtn));
    about.m6("ItemListEntry");
    d.b.x.p1.g darkerEntryS = about.l1();
    d.b.x.p1.f darkerBorder = d.b.x.p1.f.J0();
    darkerBorder.W0(0);
    darkerBorder.X0(0);
    darkerBorder.V0(thickLineBorder);
    darkerEntryS.H0(darkerBorder);
    darkerEntryS.z0(3255039);
    darkerEntryS.F0(255);
    // Attaches the lot to the entry under the key "lot".
    about.S4("lot", lot);
    left.Q6(about);
    // Registered before the empty check, so a reference filled in later still reaches access$3400,
    // which takes these same arguments and adds the entry back.
    lot.reference.a(ActionDispatcher2.create(this, lot, left, about));
    // A new lot from access$4200 has an empty reference, so its entry is passed to X4 right after
    // being added and stays hidden until saved.
    if (lot.reference.c().isEmpty()) {
      about.X4();
    }
  }

  /**
   * Same layout as the current-lot entry, with its own listener classes, the ItemListTitle style
   * and different colours. It registers no reference listener and never calls X4, so archived
   * entries always show.
   */
  private void addArchivedLotEntry(d.b.x.q left, CouponItem lot, StoreQrCode model) {
    d.b.x.a1 tags = new d.b.x.a1(lot.description.c(), 1, 80);
    lot.description.a(CouponOrientationSyncHandler.create(tags, lot));
    tags.Q7(false);
    tags.x5(false);
    tags.R7(true);
    tags.T7(500);
    tags.Y5(false);
    tags.m6("ItemListBody");
    String msg = lot.playerCount.l() == 0 || lot.playerCount.l() == 1 ? lot.playerCount.l() + " joueur" : lot.playerCount.l() + " joueurs";
    d.b.x.f detailBtn = new d.b.x.f(msg, "YellowBgButton");
    detailBtn.r(this.lotIcon);
    detailBtn.y7(SelectionClickHandler.create(lot, model));
    d.b.x.f contactBtn = new d.b.x.f("Editer", "MoreInfoButton");
    d.b.x.x0 thinLineBorder = new d.b.x.x0(1.0F, 2, 0, 1.0F);
    d.b.x.x0 thickLineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
    d.b.x.p1.g detailsBtnS = detailBtn.l1();
    d.b.x.p1.f btnBorder = d.b.x.p1.f.J0();
    btnBorder.W0(0);
    btnBorder.X0(0);
    btnBorder.P0(12);
    btnBorder.F0(true);
    btnBorder.V0(thinLineBorder);
    detailsBtnS.H0(btnBorder);
    detailsBtnS.z0(3255039);
    detailsBtnS.N0(16777215);
    detailsBtnS.F0(255);
    d.b.x.p1.g contactBtnS = contactBtn.l1();
    d.b.x.p1.f contactBorder = d.b.x.p1.f.J0();
    contactBorder.W0(0);
    contactBorder.X0(0);
    contactBorder.P0(12);
    contactBorder.F0(true);
    contactBorder.V0(thinLineBorder);
    contactBtnS.H0(contactBorder);
    contactBtnS.z0(16777215);
    contactBtnS.F0(255);
    contactBtn.y7(SessionCacheRelay.create(lot, model));
    d.b.x.a1 title = new d.b.x.a1(lot.title.c(), 1, 80);
    title.R7(true);
    title.T7(120);
    title.Y5(false);
    title.m6("ItemListTitle");
    title.Q7(false);
    title.x5(false);
    title.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    title.l1().B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
    title.l1().f1(0);
    title.l1().f1(0);
    title.l1().i0(1);
    lot.title.a(LotsFormStateBridge.create(title, lot));
    d.b.x.h0 fromLbl = new d.b.x.h0("Du", "ItemPriceRange");
    d.b.x.h0 toLbl = new d.b.x.h0("au", "ItemPriceRange");
    d.b.x.h0 startDateField = new d.b.x.h0(lot.startDate.c(), "ItemPriceRange");
    lot.startDate.a(EditEntryCallback.create(startDateField, lot));
    d.b.x.h0 endDateField = new d.b.x.h0(lot.endDate.c(), "ItemPriceRange");
    lot.endDate.a(LabelEntityListener.create(endDateField, lot));
    d.b.x.n promoCell = d.b.x.n1.c_2.p(fromLbl, startDateField, toLbl, endDateField);
    promoCell.m6("ItemRange");
    d.b.x.q about =
        d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(title, tags, promoCell));
    lot.createIcon();
    d.b.x.b0 imageWithBadge = lot.getImage();
    d.b.x.h0 promoPics = new d.b.x.h0(imageWithBadge);
    lot.photo.a(LotsActionBinding.create(promoPics, lot));
    about.R6("West", promoPics);
    about.R6(
        "South",
        d.b.x.n1.d_2.n(2, detailBtn, contactBtn));
    about.m6("ItemListEntry");
    d.b.x.p1.g darkerEntryS = about.l1();
    d.b.x.p1.f darkerBorder = d.b.x.p1.f.J0();
    darkerBorder.W0(0);
    darkerBorder.X0(0);
    darkerBorder.V0(thickLineBorder);
    darkerEntryS.H0(darkerBorder);
    darkerEntryS.z0(16239432);
    darkerEntryS.F0(255);
    about.S4("lot", lot);
    left.Q6(about);
  }

  /**
   * Returns a new two-column layout on each call, so the two tab containers never share one
   * instance.
   */
  private static d.b.x.n1.b_2 createGridLayout() {
    return new d.b.x.n1.b_2(2);
  }

  // Listener bodies, invoked from the listener classes created above.
  static void access$2300(d.b.x.a1 tags, CouponItem lot, d.b.t.i evt) {
    tags.u(lot.description.c());
  }

  /**
   * access$3500 has the same body.
   */
  static void access$2800(CouponItem lot, StoreQrCode model, d.b.x.k1.a_2 evt) {
    new ConsumerListScreen(lot, model).qb();
  }

  /**
   * The editor gets the store's reference and design strings alongside the lot.
   */
  static void access$2900(CouponItem lot, StoreQrCode model, d.b.x.k1.a_2 evt) {
    new GameCreationPage(lot, model.reference.c(), model.design.c()).qb();
  }

  static void access$3000(d.b.x.a1 title, CouponItem lot, d.b.t.i evt) {
    title.u(lot.title.c());
  }

  static void access$3100(d.b.x.h0 startDateField, CouponItem lot, d.b.t.i evt) {
    startDateField.u(lot.startDate.c());
  }

  static void access$3200(d.b.x.h0 endDateField, CouponItem lot, d.b.t.i evt) {
    endDateField.u(lot.endDate.c());
  }

  static void access$3300(d.b.x.h0 promoPics, CouponItem lot, d.b.t.i evt) {
    promoPics.y0();
    lot.createIcon();
    promoPics.r(lot.getImage());
  }

  // Once the lot has an id, shows its entry and notifies the other devices by push.
  static void access$3400(LotsForm form, CouponItem lot, d.b.x.q left, d.b.x.q about, d.b.t.i evt) {
    // An empty reference, such as the one access$4200 starts with, does nothing here.
    if (!lot.reference.c().isEmpty()) {
      // Non-null only when the form opened with no current lots, so the "Aucun lot en cours."
      // label is hidden once the first lot is saved.
      d.b.x.n emptyLabel = form.emptyActiveLabel;
      if (emptyLabel != null) {
        emptyLabel.X4();
      }
      // Adds back the entry that addActiveLotEntry passed to X4 while the reference was empty.
      left.Q6(about);
      // loadConsumerPushTokens runs first, and pushTokens is only read after it.
      form.presenter.loadConsumerPushTokens(form.userInfos);
      if (form.userInfos.pushTokens.size() > 0) {
        form.userInfos.pushTokens.size();
        List<String> otherKeys = null;
        // Collects every token except those equal to d.b.u.a_2.d(): with tokens A, B, C and d()
        // returning B, keys becomes [A, C]; if B is the only token, otherKeys stays null and no
        // push is sent. A repeated token is kept once per occurrence.
        for (String key : form.userInfos.pushTokens) {
          if (!key.equals(d.b.u.a_2.d())) {
            if (otherKeys == null) {
              otherKeys = new ArrayList<>();
            }
            otherKeys.add(key);
          }
        }
        if (otherKeys != null) {
          String[] keys = new String[otherKeys.size()];
          otherKeys.toArray(keys);
          // The message is the company name, fixed text, then the lot reference appended with no
          // separator.
          d.b.u.a_2 push = new d.b.u.a_2("PUSH_TOKEN",
              form.userInfos.companyName.c() + " a ajouté \nun nouveau lot à gagner !! ;P"
                  + lot.reference.c(), keys);
          push.e(3);
          push.a("PUSH_CERTIFICATE_URL", "PUSH_CERTIFICATE_PASSWORD", true);
          push.c("");
          push.f();
        }
      }
    }
  }

  static void access$3500(CouponItem lot, StoreQrCode model, d.b.x.k1.a_2 evt) {
    new ConsumerListScreen(lot, model).qb();
  }

  static void access$3600(CouponItem lot, StoreQrCode model, d.b.x.k1.a_2 evt) {
    new GameCreationPage(lot, model.reference.c(), model.design.c()).qb();
  }

  static void access$3700(d.b.x.a1 title, CouponItem lot, d.b.t.i evt) {
    title.u(lot.title.c());
  }

  static void access$3800(d.b.x.h0 startDateField, CouponItem lot, d.b.t.i evt) {
    startDateField.u(lot.startDate.c());
  }

  static void access$3900(d.b.x.h0 endDateField, CouponItem lot, d.b.t.i evt) {
    endDateField.u(lot.endDate.c());
  }

  static void access$4000(d.b.x.h0 promoPics, CouponItem lot, d.b.t.i evt) {
    promoPics.y0();
    lot.createIcon();
    promoPics.r(lot.getImage());
  }

  static void access$4100(d.b.x.a1 tags, CouponItem lot, d.b.t.i evt) {
    tags.u(lot.description.c());
  }

  // Creates an empty lot, opens its editor and adds its (hidden until saved) entry.
  static void access$4200(LotsForm form, StoreQrCode model, d.b.x.k1.a_2 evt) {
    // Every text property starts as an empty string; the empty reference is what makes
    // addActiveLotEntry hide the entry.
    CouponItem lot = (CouponItem) ((CouponItem) new CouponItem().description.k("").title.k("").startDate.k("").endDate.k("")).reference.k("");
    // The default image is set before addActiveLotEntry, which builds the entry picture from the
    // lot through createIcon and getImage.
    lot.photo.k((d.b.x.v) d.b.x.u1.d_2.n().o("game.png"));
    new GameCreationPage(lot, model.reference.c(), model.design.c()).qb();
    form.addActiveLotEntry(form.activeLots, lot, model);
    form.x8();
  }

  @Override
  public void v(final int w, final int h) {
  }

  /**
   * Only the menu button is handled: it calls sb() on the form captured in parentForm, and any
   * other source is ignored after ev.b().
   */
  @Override
  public void H(d.b.x.k1.a_2 ev) {
    ev.b();
    if (ev.f() == this.menuButton) {
      this.parentForm.sb();
    }
  }
}
