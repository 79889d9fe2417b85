/*
 * Shows a registration form prefilled from a User and, on validation, submits the edited user
 * through ServerApi.registerFbPlayer. The constructor first resolves a position (a fresh fix, else
 * the last known one, else 0.0/0.0) and reverse geocodes it. It then builds the toolbar and
 * fields, fills the country picker from fetchCountries, and uses the stored "adr_infos" entry to
 * preselect the country and set the static city. The validate button gets a listener built from
 * this form, a new MainScreen, the user and the login. access$2300 takes those same values,
 * repeats the position lookup and copies the fields back into the user before submitting, while H
 * reacts only to the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class RegistrationForm2 extends d.b.x.y implements d.b.x.k1.b_2 {
   ServerApi submitter = new ServerApi();
   /**
    * Captured during field initialization; H calls sb() on it when the back button fires.
    */
   d.b.x.y mainForm = d.b.x.t.e0().P();
   com.codename1.location.LocationManager locationManager;
   /**
    * Field initializers run before the constructor body, so this also sets locationManager before
    * the constructor calls getCurrentLocationSync on it.
    */
   com.codename1.location.Location lastKnownLocation = (this.locationManager = com.codename1.location.LocationManager.getLocationManager()).getLastKnownLocation();
   com.codename1.location.Location currentLocation;
   /**
    * Boxed so that null can mean no position: both stay null while every lookup finds GPS
    * supported but disabled, and access$2300 then submits nothing.
    */
   Double latitude;
   Double longitude;
   private d.b.x.h0 headerLabel;
   private d.b.x.m backButton;
   d.b.x.r1.k countryPicker;
   d.b.x.c1 lastNameField;
   d.b.x.c1 firstNameField;
   d.b.x.c1 pseudoField;
   d.b.x.c1 emailField;
   d.b.x.c1 phoneField;
   d.b.x.r1.k birthPicker;
   d.b.x.r1.k genderPicker;
   private ArrayList countries;
   Vector addressInfo;
   Hashtable addressMap;
   /**
    * Static, so one value is shared by every instance. The constructor sets city, and access$2300
    * reads both, storing "--" in place of a null.
    */
   static String region;
   static String city;
   private d.b.x.f validateButton;

   public RegistrationForm2(User user, com.codename1.social.d_2 login) {
      // Without GPS detection support the location is requested anyway. With support but GPS off,
      // only a notice is shown and latitude and longitude stay null.
      if (d.b.x.t.e0().h0().isGPSDetectionSupported()) {
         if (d.b.x.t.e0().h0().isGPSEnabled()) {
            d.b.x.s loading = new d.b.f.g().S6();
            // Blocks for up to 5000 ms; loading is created before this wait and q9 is called on it
            // right after.
            this.currentLocation = this.locationManager.getCurrentLocationSync(5000L);
            loading.q9();
            // Fallback order is fresh fix, then the last known location read at field init, then
            // 0.0/0.0, so once this branch runs both coordinates are non-null.
            if (this.currentLocation != null) {
               this.latitude = this.currentLocation.a();
               this.longitude = this.currentLocation.b();
            } else if (this.lastKnownLocation != null) {
               this.latitude = this.lastKnownLocation.a();
               this.longitude = this.lastKnownLocation.b();
            } else {
               this.latitude = 0.0;
               this.longitude = 0.0;
            }
         } else {
            d.b.x.s.pc("GPS désactivé", "Lumo doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
         }
      } else {
         d.b.x.s loading = new d.b.f.g().S6();
         this.currentLocation = this.locationManager.getCurrentLocationSync(5000L);
         loading.q9();
         if (this.currentLocation != null) {
            this.latitude = this.currentLocation.a();
            this.longitude = this.currentLocation.b();
         } else if (this.lastKnownLocation != null) {
            this.latitude = this.lastKnownLocation.a();
            this.longitude = this.lastKnownLocation.b();
         } else {
            this.latitude = 0.0;
            this.longitude = 0.0;
         }
      }

      // Created once and handed to the validate listener below.
      MainScreen mainScreen = new MainScreen();
      if (this.latitude != null && this.longitude != null) {
         // Also runs for the 0.0/0.0 fallback, since only null coordinates skip the reverse
         // geocode.
         MainScreen.reverseGeocode(new com.codename1.location.Location(this.latitude, this.longitude));
      }
      d.b.x.p1.g titleStyle = this.y2().g("Title");
      new d.b.x.q(new d.b.x.n1.a_2());
      d.b.x.e1 toolbar = new d.b.x.e1(true);
      this.lb(toolbar);
      toolbar.m6("barre_menu");
      toolbar.l1().F0(255);
      toolbar.l1().z0(66345);
      this.headerLabel = new d.b.x.h0("COMPTE WOWEUR");
      this.headerLabel.m6("TbTitle");
      toolbar.ea(this.headerLabel);
      d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
      int iconSize = d.b.x.t.e0().s(4.0F);
      d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
      titleStyle.N0(0);
      d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);
      this.backButton = new d.b.x.m(null, backIcon);
      toolbar.p9(this.backButton);
      this.Wa(this.backButton);
      this.Z8(this);
      this.t2().z0(16777215);
      this.H8(new d.b.x.n1.a_2());
      d.b.x.f titleButton = new d.b.x.f("INSCRIPTION");
      d.b.x.q titleBox = d.b.x.n1.e_2.u(new d.b.x.h0(" "), titleButton);
      titleButton.m6("RegisterTitle");
      d.b.x.n titleContainer = d.b.x.q.w7(new d.b.x.n1.a_2(1), titleBox, "Center");
      titleContainer.m6("LoginTitleContainer");
      this.countryPicker = new d.b.x.r1.k();
      this.countryPicker.m6("Picker");
      this.countryPicker.O8(4);
      this.lastNameField = new d.b.x.c1();
      this.lastNameField.S7("Nom");
      this.lastNameField.m6("SignInField");
      this.lastNameField.f7().m6("SignInHint");
      this.firstNameField = new d.b.x.c1();
      this.firstNameField.S7("Prénom");
      this.firstNameField.m6("SignInField");
      this.firstNameField.f7().m6("SignInHint");
      this.pseudoField = new d.b.x.c1(user.pseudo.c());
      this.pseudoField.S7("Pseudo");
      this.pseudoField.m6("SignInField");
      this.pseudoField.f7().m6("SignInHint");
      this.emailField = new d.b.x.c1(user.mail.c());
      this.emailField.N7(1);
      this.emailField.S7("Adresse Email");
      this.emailField.m6("SignInField");
      this.emailField.f7().m6("SignInHint");
      this.phoneField = new d.b.x.c1(user.phone.c());
      this.phoneField.N7(3);
      this.phoneField.N7(2);
      this.phoneField.T7(10);
      this.phoneField.S7("Téléphone");
      this.phoneField.m6("SignInField");
      this.phoneField.f7().m6("SignInHint");
      this.birthPicker = new d.b.x.r1.k();
      this.birthPicker.m6("Picker");
      this.birthPicker.O8(1);
      d.b.n.f dateFormat = new d.b.n.f("dd/MM/yyyy");
      this.birthPicker.L8(dateFormat);
      // Default birth date: 18 years before now
      long eighteenYears = (long)Math.ceil(5.68036800E11D);
      long now = System.currentTimeMillis();
      this.birthPicker.J8(new Date(now - eighteenYears));
      // A non-empty stored birth date becomes the picker text. Otherwise the placeholder "Date de
      // naissance" is shown, which access$2300 recognises and does not copy into the user.
      if (user.birthDate.c() != null && !user.birthDate.c().equals("")) {
         this.birthPicker.u(user.birthDate.c());
      } else {
         this.birthPicker.u("Date de naissance");
      }

      this.genderPicker = new d.b.x.r1.k();
      this.genderPicker.m6("Picker");
      this.genderPicker.O8(4);
      this.genderPicker.N8("Femme", "Homme", "Autre");
      // Follows the same prefill rule as the birth date, but access$2300 compares picker values
      // only against the birth date and country placeholders, not against "Genre".
      if (user.gender.c() != null && !user.gender.c().equals("")) {
         this.genderPicker.u(user.gender.c());
      } else {
         this.genderPicker.u("Genre");
      }

      // These new fields, filled from the user, replace the empty ones built above; they are the
      // instances placed in the form container and read on submit.
      this.lastNameField = new d.b.x.c1(user.lastName.c());
      this.lastNameField.S7("Nom");
      this.lastNameField.m6("SignInField");
      this.lastNameField.f7().m6("SignInHint");
      this.firstNameField = new d.b.x.c1(user.firstName.c());
      this.firstNameField.S7("Prénom");
      this.firstNameField.m6("SignInField");
      this.firstNameField.f7().m6("SignInHint");
      // Replaces the earlier country picker; this instance is the one filled with countries and
      // placed in the form.
      this.countryPicker = new d.b.x.r1.k();
      this.countryPicker.m6("Picker");
      this.countryPicker.O8(4);
      // fetchCountries returns the task's countries map, which is still null if no response was
      // parsed. In that case response.get throws and the catch falls back to an empty list.
      Map<String, Object> response = this.fetchCountries();

      try {
         this.countries = (ArrayList)response.get("reponse");
      } catch (NullPointerException e) {
         this.countries = new ArrayList();
      }

      // countries is also null when the map has no "reponse" key, and the array then has length 0.
      // For example, a list of three names gives a three-entry array copied in order.
      String[] countryNames = new String[this.countries == null ? 0 : this.countries.size()];
      if (this.countries != null && this.countries.size() != 0) {
         for(int i = 0; i < this.countries.size(); ++i) {
            countryNames[i] = (String)this.countries.get(i);
         }

         this.countryPicker.N8(countryNames);
      } else {
         // An empty or missing list leaves a single "Aucun pays disponible" choice. countryNames
         // is then empty, so the preselection below finds no match and shows "Pays".
         this.countryPicker.N8("Aucun pays disponible");
      }

      try {
         // If the storage read yields null, or "pays" or "ville" maps to null, a
         // NullPointerException is thrown and lands in the catch below.
         this.addressInfo = (Vector)d.b.m.w.g().i("adr_infos");
         this.addressMap = (Hashtable)this.addressInfo.get(0);
         String country = "--";
         // By the equals contract this test is true for any non-null value, so a stored country
         // always replaces "--"; a null value throws instead.
         if (!this.addressMap.get("pays").equals((Object)null)) {
            country = (String)this.addressMap.get("pays");
         }

         int selected = -1;

         // The loop has no early exit, so with duplicate names the last match wins. For example, a
         // stored name found at indexes 2 and 5 selects index 5.
         for(int j = 0; j < countryNames.length; ++j) {
            if (country.equals(countryNames[j])) {
               selected = j;
            }
         }

         // No match, including the empty-list case, shows the "Pays" placeholder, which
         // access$2300 skips when copying the country.
         if (selected == -1) {
            this.countryPicker.u("Pays");
         } else {
            this.countryPicker.u(countryNames[selected]);
         }

         String cityName = "--";
         if (!this.addressMap.get("ville").equals((Object)null)) {
            cityName = (String)this.addressMap.get("ville");
         }

         // Written to the static city so that access$2300 can put it in user.city later.
         city = cityName;
      } catch (NullPointerException e) {
         this.addressInfo = new Vector();
         this.addressMap = new Hashtable();
         this.countryPicker.u("Pays");
         city = "--";
      }

      this.validateButton = new d.b.x.f("VALIDER");
      this.validateButton.m6("connectbtn");
      // The listener receives this form, mainScreen, user and login, matching the first four
      // parameters of access$2300.
      this.validateButton.y7(SocialLoginListener.create(this, mainScreen, user, login));
      d.b.x.x0 lineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
      d.b.x.p1.g lastNameStyle = this.lastNameField.l1();
      d.b.x.p1.g firstNameStyle = this.firstNameField.l1();
      d.b.x.p1.g pseudoStyle = this.pseudoField.l1();
      d.b.x.p1.g emailStyle = this.emailField.l1();
      d.b.x.p1.g phoneStyle = this.phoneField.l1();
      d.b.x.p1.g birthStyle = this.birthPicker.l1();
      d.b.x.p1.g genderStyle = this.genderPicker.l1();
      d.b.x.p1.g countryStyle = this.countryPicker.l1();
      d.b.x.p1.g validateStyle = this.validateButton.l1();
      // Each styled component gets its own J0() result with the same W0, X0 and V0 calls and the
      // shared lineBorder. The validate button differs only in its z0 value and an added N0 call.
      d.b.x.p1.f fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      lastNameStyle.H0(fieldBorder);
      lastNameStyle.z0(15987699);
      lastNameStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      firstNameStyle.H0(fieldBorder);
      firstNameStyle.z0(15987699);
      firstNameStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      pseudoStyle.H0(fieldBorder);
      pseudoStyle.z0(15987699);
      pseudoStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      emailStyle.H0(fieldBorder);
      emailStyle.z0(15987699);
      emailStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      phoneStyle.H0(fieldBorder);
      phoneStyle.z0(15987699);
      phoneStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      birthStyle.H0(fieldBorder);
      birthStyle.z0(15987699);
      birthStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      genderStyle.H0(fieldBorder);
      genderStyle.z0(15987699);
      genderStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      countryStyle.H0(fieldBorder);
      countryStyle.z0(15987699);
      countryStyle.F0(255);
      fieldBorder = d.b.x.p1.f.J0();
      fieldBorder.W0(0);
      fieldBorder.X0(0);
      fieldBorder.V0(lineBorder);
      validateStyle.H0(fieldBorder);
      validateStyle.z0(13156947);
      validateStyle.N0(552);
      validateStyle.F0(255);
      d.b.x.q formContainer = d.b.x.n1.b_2.n(titleContainer, this.pseudoField, this.lastNameField, this.firstNameField, this.genderPicker, this.birthPicker, this.countryPicker, this.phoneField, this.emailField, this.validateButton);
      formContainer.N8(true);
      formContainer.Y5(false);
      d.b.x.p1.g containerStyle = formContainer.l1();
      containerStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
      containerStyle.j1(toolbar.a2() + 20);
      this.R6("Center", formContainer);
      this.Z8(this);
      // Runs only after the form is built. The same login object is still handed to the validate
      // listener and on to registerFbPlayer.
      login.doLogout();
   }

   // Reads the location again, then copies the form's values into the user and submits it.
   static void access$2300(RegistrationForm2 form, MainScreen mainScreen, User user, com.codename1.social.d_2 login, d.b.x.k1.a_2 event) {
      // Refreshes the last known location so that the fallback below uses a current value rather
      // than the one read when the form was created.
      form.lastKnownLocation = (form.locationManager = com.codename1.location.LocationManager.getLocationManager()).getLastKnownLocation();
      if (d.b.x.t.e0().h0().isGPSDetectionSupported()) {
         // This is the same lookup as in the constructor. With GPS supported but off, only the
         // notice is shown and the coordinates keep whatever the form already held, possibly null.
         if (d.b.x.t.e0().h0().isGPSEnabled()) {
            d.b.x.s loading = new d.b.f.g().S6();
            form.currentLocation = form.locationManager.getCurrentLocationSync(5000L);
            loading.q9();
            if (form.currentLocation != null) {
               form.latitude = form.currentLocation.a();
               form.longitude = form.currentLocation.b();
            } else if (form.lastKnownLocation != null) {
               form.latitude = form.lastKnownLocation.a();
               form.longitude = form.lastKnownLocation.b();
            } else {
               form.latitude = 0.0;
               form.longitude = 0.0;
            }
         } else {
            d.b.x.s.pc("GPS désactivé", "Lumo doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
         }
      } else {
         d.b.x.s loading = new d.b.f.g().S6();
         form.currentLocation = form.locationManager.getCurrentLocationSync(5000L);
         loading.q9();
         if (form.currentLocation != null) {
            form.latitude = form.currentLocation.a();
            form.longitude = form.currentLocation.b();
         } else if (form.lastKnownLocation != null) {
            form.latitude = form.lastKnownLocation.a();
            form.longitude = form.lastKnownLocation.b();
         } else {
            form.latitude = 0.0;
            form.longitude = 0.0;
         }
      }

      if (form.latitude != null && form.longitude != null) {
         MainScreen.reverseGeocode(new com.codename1.location.Location(form.latitude, form.longitude));
      }
      // Null coordinates occur only when every lookup found GPS off. They skip all user updates
      // and the submit, so the click then only shows the GPS notice.
      if (form.latitude != null && form.longitude != null) {
         // Latitude goes to posY and longitude to posX.
         user.posY.k(form.latitude);
         user.posX.k(form.longitude);
         // A null city or region is stored as "--".
         if (city != null) {
            user.city.k(city);
         } else {
            user.city.k("--");
         }

         if (region != null) {
            user.residence.k(region);
         } else {
            user.residence.k("--");
         }

         // Form text overwrites the user's values. The same User object is then passed to
         // registerFbPlayer together with login.
         user.pseudo.k(form.pseudoField.a());
         user.mail.k(form.emailField.a());
         user.phone.k(form.phoneField.a());
         // The placeholder texts "Date de naissance" and "Pays" mean nothing was chosen, so the
         // user's previous birth date or country is kept; gender has no such check.
         if (!"Date de naissance".equals(form.birthPicker.a())) user.birthDate.k(form.birthPicker.a());
         user.gender.k(form.genderPicker.a());
         user.lastName.k(form.lastNameField.a());
         user.firstName.k(form.firstNameField.a());
         user.lastName.k(form.lastNameField.a());
         if (!"Pays".equals(form.countryPicker.a())) user.country.k(form.countryPicker.a());
         form.submitter.registerFbPlayer(user, login);
      }
   }

   /**
    * Builds a request task for fetch_countries.php under MainScreen.phpBaseUrl and hands it to
    * d.b.m.s.y().t. It returns the task's countries map, which is null unless G0 has parsed a
    * response by then.
    */
   Map<String, Object> fetchCountries() {
      class CountryFetchTask extends d.b.m.f {
         public Map<String, Object> countries;
         d.b.f.g build;
         d.b.x.s dialog;

         /**
          * The task builds its own d.b.f.g and keeps the dialog from S6 so that C0 can call q9 on
          * it.
          */
         CountryFetchTask(RegistrationForm2 form) {
            this.build = new d.b.f.g();
            this.dialog = this.build.S6();
         }

         @Override
         protected void C0() {
            this.dialog.q9();
         }

         @Override
         protected void G0(InputStream stream) throws IOException {
            // Parses the body as UTF-8 with d.b.m.n.s; the constructor later reads the country
            // list from the result under the "reponse" key.
            this.countries = (new d.b.m.n()).s(new InputStreamReader(stream, "UTF-8"));
         }

         @Override
         protected void e0(int code, String message) {
            // Status 400 gets a connection-problem dialog. Any other status shows the code and
            // message, for example "500: " followed by the server text.
            if (code == 400) {
               d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
            } else {
               d.b.x.s.pc("Error", code + ": " + message, "Retry", "Cancel");
            }

         }

         @Override
         protected void f0(Exception error) {
            // The boolean from pc picks the path: true calls F() on d.b.x.t.e0(), and false calls
            // I0() on this task.
            if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
               d.b.x.t.e0().F();
            } else {
               this.I0();
            }

         }
      }

      CountryFetchTask task = new CountryFetchTask(this);
      task.b1(MainScreen.phpBaseUrl + "fetch_countries.php");
      task.U0(true);
      d.b.m.s.y().t(task);
      return task.countries;
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      event.b();
      // event.b() runs for every event, but only an event whose source is backButton has a further
      // effect, which is calling sb() on mainForm.
      if (event.f() == this.backButton) {
         this.mainForm.sb();
      }

   }
}
