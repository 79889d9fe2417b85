/*
 * Builds the account step screen where a user picks a gender from three options and a birth date,
 * then passes both to the server. The pickers start from the User's birthDate and gender values.
 * Listeners built from this screen and the User are registered on those two values and on the
 * floating button. onBirthDateChanged and onGenderChanged copy the current User value into the
 * matching picker, and onValidate writes the picks back and calls ServerApi.checkAge.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.util.Date;

public class AccountInfoScreen extends d.b.x.y implements d.b.x.k1.b_2  {

  ServerApi formState = new ServerApi();

  /**
   * Set when the object is created, so it holds whatever e0().P() returned before this screen is
   * shown; H's back branch calls sb() on it.
   */
  d.b.x.y parentScreen = d.b.x.t.e0().P();

  private MainScreen navigator;

  private d.b.x.m backButton;

  private d.b.x.h0  titleLabel;

  d.b.x.r1.k birthDatePicker, genderPicker;

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    // evt.b() runs for every event before the source test; only an event from backButton returns
    // to parentScreen.
    evt.b();
    if(evt.f() == backButton) {
       parentScreen.sb();
    }
  }

  public AccountInfoScreen(User userInfos) {

    navigator = navigator;
    d.b.x.p1.g  Style = y2().g("Title");

    d.b.x.q all = new d.b.x.q(new d.b.x.n1.a_2());

    d.b.x.e1 toolbar = new d.b.x.e1(true);
    lb(toolbar);
    toolbar.m6("barre_menu");

    toolbar.l1().F0(255);
    toolbar.l1().z0(0x10329);
    titleLabel = new d.b.x.h0("COMPTE WOWEUR");
    titleLabel.m6("TbTitle");
    toolbar.ea(titleLabel);

    d.b.x.w weweFont = d.b.x.w.E("fontello", "fontello.ttf");
    int size = d.b.x.t.e0().s(4);
    d.b.x.x backIcon = d.b.x.x.i0("\ue862", weweFont, 0xffffff, size, size);

    Style.N0(0);
    d.b.x.x.l0('\ue5d2', Style, 4);

    backButton = new d.b.x.m(null, backIcon);
    toolbar.p9(backButton);
    Wa(backButton);
    Z8(this);

    t2().z0(0xffffff);
    H8(new d.b.x.n1.a_2());

    d.b.x.f subTitle = new d.b.x.f("INSCRIPTION 3/4");
    d.b.x.q header = d.b.x.n1.e_2.u(new d.b.x.h0(" "), subTitle);
    subTitle.m6("RegisterTitle");
    d.b.x.n searchPanel = d.b.x.q.w7(new d.b.x.n1.a_2(1), header, "Center");
    searchPanel.m6("LoginTitleContainer");

    d.b.x.h0 titleCnt = new d.b.x.h0("Civilité", "");
    titleCnt.m6("StepTitle");

    d.b.x.a1 stepInform = new d.b.x.a1("Ces données demeurent confidentielles et servent de vérification lorsque vous gagnez un lot avec Kivo.", 1, 80);
    stepInform.Q7(false);
    stepInform.x5(false);
    stepInform.T7(220);
    stepInform.R7(true);
    stepInform.Y5(false);
    stepInform.m6("StepDescription");

    birthDatePicker = new d.b.x.r1.k();
    birthDatePicker.m6("Picker");
    birthDatePicker.O8(1);
    Date now = new Date();
    birthDatePicker.L8(new d.b.n.f("dd/MM/yyyy"));
    // default date: 18 years ago
    long maxAge = (long)Math.ceil(18 * 365.25 * 24 * 60 * 60 * 1000);
    // maxAge is 18 × 365.25 days in milliseconds = 568,036,800,000. The double literal 365.25
    // keeps the whole product in double arithmetic; with int factors, 18*365*86,400,000 would
    // overflow int.
    birthDatePicker.J8(new Date(now.getTime() - maxAge));
    // The literal "Date de naissance" doubles as the empty marker: onValidate compares the
    // picker's a() with the same string to decide whether to skip writing, so both literals must
    // stay identical.
    if (userInfos.birthDate.c() == null || userInfos.birthDate.c().isEmpty() ){
       birthDatePicker.u("Date de naissance");
    } else{
       birthDatePicker.u(userInfos.birthDate.c());
    }
    userInfos.birthDate.a(ProfileEventForwarder.create(this, userInfos));

    genderPicker = new d.b.x.r1.k();
    genderPicker.m6("Picker");
    genderPicker.O8(4);
    genderPicker.N8("Femme", "Homme", "Autre");
    // Only null selects the placeholder here; an empty gender string is passed to u() as is,
    // unlike in the birth date check.
    if (userInfos.gender.c()== null){
      genderPicker.u("Genre");
    } else{
      genderPicker.u(userInfos.gender.c());
    }
    userInfos.gender.a(ScanCallbackAdapter.create(this, userInfos));

    d.b.f.e_2 addDbt = d.b.f.e_2.c8('\ue5cc');
    ((d.b.x.p1.e_2)addDbt.z2().s()).K0(true);
    addDbt.a8(L9());
    addDbt.m6("FloatingAB");
    addDbt.y7(ItemActionListener5.create(this, userInfos));

    d.b.x.x0 border = new d.b.x.x0(2, 2, 0, 1);

    d.b.x.p1.g pickerSty = birthDatePicker.l1();
    d.b.x.p1.f pickerMargPad = d.b.x.p1.f.J0();
    pickerMargPad.W0(0);
    pickerMargPad.X0(0);
    pickerMargPad.V0(border);

    pickerSty.H0(pickerMargPad);
    pickerSty.z0(15987699);
    pickerSty.F0(255);

    d.b.x.p1.g pickerGen = genderPicker.l1();
    d.b.x.p1.f pickerMargPadG = d.b.x.p1.f.J0();
    pickerMargPadG.W0(0);
    pickerMargPadG.X0(0);
    pickerMargPadG.V0(border);

    pickerGen.H0(pickerMargPadG);
    pickerGen.z0(15987699);
    pickerGen.F0(255);

    // Children are passed in this order: header, title, notice, gender picker, then birth date
    // picker, even though the birth date picker is built first.
    d.b.x.q formPanel = d.b.x.n1.b_2.n(searchPanel, titleCnt, stepInform, genderPicker, birthDatePicker );
    formPanel.N8(true);
    formPanel.Y5(false);
    d.b.x.p1.g s   = formPanel.l1();
    s.k1((byte)0, (byte)0, (byte)0, (byte)0);
    s.j1(toolbar.a2()+20);

    R6("Center", formPanel);
    Z8(this);
  }

  /**
   * Reads the value from userInfos rather than from evt, so the picker shows the User's current
   * birthDate.
   */
  static void onBirthDateChanged(AccountInfoScreen screen, User userInfos, d.b.t.i evt) {
    screen.birthDatePicker.u(userInfos.birthDate.c());
  }

  static void onGenderChanged(AccountInfoScreen screen, User userInfos, d.b.t.i evt) {
    screen.genderPicker.u(userInfos.gender.c());
  }

  // stores the picked values and saves the user
  static void onValidate(AccountInfoScreen screen, User userInfos, d.b.x.k1.a_2 evt) {
    // Both values are written into userInfos before checkAge, so the server call sees the
    // new picks.
    if (!"Date de naissance".equals(screen.birthDatePicker.a())) userInfos.birthDate.k(screen.birthDatePicker.a());
    userInfos.gender.k(screen.genderPicker.a());
    screen.formState.checkAge(userInfos);
  }
}
