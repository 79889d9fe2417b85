/*
 * Builds a registration form for a User that finds a position through the Codename One location
 * service, lays out last-name, first-name and country inputs with a "TERMINER" button, and hands
 * the result to ServerApi.registerPlayer. The constructor takes coordinates from the current fix,
 * else the last known fix, else 0.0/0.0. It then fetches the country list and picks the country
 * picker's starting value from the user's stored country or from an address entry. access$3000
 * repeats the location lookup, then writes position, address and form values into the user before
 * registerPlayer. The static city and country fields are shared by every instance.
 */
package com.lanteno.wewe.guis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import app.profile.User;
import app.store.ServerApi;

public class RegistrationFormPage extends d.b.x.y implements d.b.x.k1.b_2 {
 /**
  * Used only by the registerPlayer call in access$3000.
  */
 ServerApi analytics = new ServerApi();
    /**
     * Captured once when the page is built; H later calls sb() on this same object, not on a value
     * looked up at event time.
     */
    d.b.x.y homeForm = d.b.x.t.e0().P();

    com.codename1.location.LocationManager GeoManager = com.codename1.location.LocationManager.getLocationManager();
    /**
     * Field initialisers run before the constructor body, so this cached fix is read once at
     * construction and serves as the fallback when getCurrentLocationSync returns null;
     * access$3000 reads it again.
     */
    com.codename1.location.Location lastKnownLocation = GeoManager.getLastKnownLocation();
    com.codename1.location.Location currentLocation;
    /**
     * Boxed so null can mean "not set yet"; the GPS-disabled branches rely on that and replace
     * only null values with 0.0.
     */
    Double latitude, longitude;
  private d.b.x.h0 titleLabel;
   private d.b.x.m menuButton;
    /**
     * Static, so all pages share them: the constructor writes them from the address data and
     * access$3000 copies them into the user, using "--" when null.
     */
    static String city, country;
    d.b.x.r1.k countryPicker;
    d.b.x.c1 firstNameField;
    d.b.x.c1 lastNameField;
    Vector address;
    Hashtable addr;
    /**
     * Raw country list; each element is cast to String when copied into countryArray.
     */
    private ArrayList countries;
    
    public RegistrationFormPage(User user){
        
        

      // Three paths: detection supported and enabled waits for a fix; supported but disabled keeps
      // or zeroes the coordinates and calls pc with the GPS text; not supported still waits for a
      // fix.
      if (d.b.x.t.e0().h0().isGPSDetectionSupported()) {
                
                if (d.b.x.t.e0().h0().isGPSEnabled()) {
                                final d.b.x.s dBp = new d.b.f.g().S6();
                   // getCurrentLocationSync waits at most 5000 ms and returns null when no fix
                   // arrives, which sends control to the fallback below; dBp is created before the
                   // wait and q9() is called on it afterwards.
                   currentLocation =  GeoManager.getCurrentLocationSync(5000);
                   dBp.q9();
                        
                    if (currentLocation != null) {
                        // save the values
                        latitude = currentLocation.a();
                        longitude = currentLocation.b();
                       
                        
                    } else {
                        // if no GPS result then use the last result
                        if (lastKnownLocation != null) {
                            latitude = lastKnownLocation.a();
                            longitude = lastKnownLocation.b();
                        } else {
                            // With neither a current nor a cached fix the coordinates become
                            // 0.0/0.0, so neither is null after this branch.
                            latitude = 0.0;
                            longitude = 0.0;
                        }
                    }
                    
                } else {
                    // In the constructor both fields are still null at this point, so this always
                    // gives 0.0/0.0; the same test in access$3000 keeps coordinates from an
                    // earlier lookup.
                    if (latitude == null || longitude == null) {
                        latitude = 0.0;
                        longitude = 0.0;
                    }
                    d.b.x.s.pc("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
                    
                }
            } else {
              
                    // GPS detection not supported: still try to get the current location
                    final d.b.x.s dBp = new d.b.f.g().S6();
                   // Same wait-then-fallback sequence as the enabled branch, taken when detection
                   // support is not reported.
                   currentLocation =  GeoManager.getCurrentLocationSync(5000);
                   dBp.q9();
                        
                    if (currentLocation != null) {
                        // save the values
                        latitude = currentLocation.a();
                        longitude = currentLocation.b();
                       
                        
                    } else {
                        // if no GPS result then use the last result
                        if (lastKnownLocation != null) {
                            latitude = lastKnownLocation.a();
                            longitude = lastKnownLocation.b();
                        } else {
                            latitude = 0.0;
                            longitude = 0.0;
                        }
                    }
                
            }
                
            // reverseGeocode is static, so this instance plays no part in it; it is only handed to
            // ListenerForm.create for the finish button.
            MainScreen reverse = new MainScreen();
            // Every branch above leaves both coordinates non-null, so reverseGeocode runs on each
            // construction, with 0.0/0.0 when no fix was found.
            if (latitude != null && longitude != null) {
                MainScreen.reverseGeocode(new com.codename1.location.Location(latitude, longitude));
            }

        
        
    
        final d.b.x.p1.g titleStyle = y2().g("Title");
        new d.b.x.q(new d.b.x.n1.a_2());

        // Create a Toolbar instance
        final d.b.x.e1 toolbar = new d.b.x.e1(true);
         lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);

        titleLabel = new d.b.x.h0("COMPTE WOWEUR");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

   

        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        int size = d.b.x.t.e0().s(4.0f);

       final d.b.x.x dragIcon = d.b.x.x.i0("\ue862", fontelloFont, 0x00FFFFFF, size, size);

        titleStyle.N0(0);
        d.b.x.x.l0('\uE5D2', titleStyle, 4.0f);

        menuButton = new d.b.x.m(null, dragIcon);
         toolbar.p9(menuButton);
        Wa(menuButton);

        Z8(this);

        t2().z0(0x00FFFFFF);
        H8(new d.b.x.n1.a_2());
        d.b.x.f spacer = new d.b.x.f("INSCRIPTION 4/4");
        spacer.m6("RegisterTitle");
        d.b.x.q titleRow = d.b.x.n1.e_2.u(new d.b.x.h0(" "), spacer);
        d.b.x.n titleContainer = d.b.x.q.w7(new d.b.x.n1.a_2(1), titleRow, "Center");
        titleContainer.m6("LoginTitleContainer");

  d.b.x.h0 spacerLabel = new d.b.x.h0("Identité", "");

        spacerLabel.m6("StepTitle");

        d.b.x.a1 textarea = new d.b.x.a1("Ces données demeurent confidentielles et servent de vérification lorsque vous gagnez un lot avec WeWe.", 1, 80);
        textarea.Q7(false);
        textarea.x5(false);
        textarea.R7(true);
        textarea.T7(220);

        textarea.Y5(false);
        textarea.m6("StepDescription");

        lastNameField = new d.b.x.c1(user.lastName.c());
       user.lastName.a(WiActionListener.create(this, user));
        lastNameField.S7("Nom");
        lastNameField.m6("SignInField");
        d.b.x.h0 lastNameLabel = lastNameField.f7();
    
        lastNameLabel.m6("SignInHint");

      

        firstNameField = new d.b.x.c1(user.firstName.c());
        user.firstName.a(ReviewSaveListener.create(this, user));

        firstNameField.S7("Prénom");
        firstNameField.m6("SignInField");
        d.b.x.h0 prenomLabel = firstNameField.f7();
       
        prenomLabel.m6("SignInHint");

        
        // Country Picker
        countryPicker = new d.b.x.r1.k();
        countryPicker.m6("Picker");
        countryPicker.O8(4);
        // fetchCountries returns the request's response field, which is null when its stream
        // handler never ran; data.get then throws NullPointerException and the catch substitutes
        // an empty list.
        Map<String, Object> data = fetchCountries();
       
         try
         {
             countries = (ArrayList) data.get("reponse");
        
         }
         catch (NullPointerException ex)
         {
           countries = new ArrayList();
         }
         
         // countries is null when the map holds null for "reponse", so the size falls back to 0
         // instead of throwing.
         int cont = countries != null ? countries.size() : 0;
        // Sized to the list so index i here matches index i in countries; an empty list gives a
        // zero-length array, and the later country match then finds nothing.
        String[] countryArray = new String[cont];

        if (countries != null && countries.size() != 0) {
            for (int i = 0; i < countries.size(); i++) {
                
                // This loop is outside any try, so an element that is not a String throws
                // ClassCastException out of the constructor.
                String shipCountry = (String) countries.get(i);

                countryArray[i] = shipCountry;
            }

            countryPicker.N8(countryArray);
           
        } else {

            // No countries found? This is an edge case which can happen hence it needs to be handled.
            countryPicker.N8("Aucun pays disponible");
        }
      
  // An absent "ville" or "pays" key gives "--". A missing "adr_infos" entry or a null first
  // element throws NullPointerException and ends in the catch below.
  try{
      
      address = (Vector)d.b.m.w.g().i("adr_infos");
      addr = (Hashtable)address.get(0);
      if(addr.get("ville") == null)
               {
                 city = "--";
               }
               else
               {
                   city = (String)addr.get("ville");
               }
               if(addr.get("pays") == null)
               {
                 country = "--";
               }
               else
               {
                   country = (String)addr.get("pays");
               }
               
                
                
                
                
             // Keeps the last matching index: with countryArray {"France", "Maroc"} and country
             // "Maroc", count ends at 1, while "--" matches nothing and leaves -1.
             int count = -1;
                    for (int i = 0; i < cont; i++)
                    {
                        if (country.equals(countryArray[i]))
                        {
                            count = i;
                        }
                    }

                    // The user's stored country is preferred whenever it is non-null; the address
                    // country is used only when it is in countryArray and the user has none;
                    // otherwise "Pays" is passed to countryPicker.u.
                    if (count == -1)
                    {
                       if(user.country.c()==null)
                       {
                            // This "Pays" literal must stay equal to the one tested in
                            // access$3000, which skips copying the picker value into user.country
                            // while it is the value.
                            countryPicker.u("Pays");

                       }
                        else
                       {
                                countryPicker.u(user.country.c());

                       }
                    } 
                    else
                    {

                        if(user.country.c()==null)
                        {
                              countryPicker.u(countryArray[count]);

                        }
                        else
                        {
                              countryPicker.u(user.country.c());

                        }
                    }
  }
          catch( NullPointerException ex ) 
        {
        // On the NullPointerException paths the shared city and country become "--", and the
        // picker gets the user's country or the "Pays" placeholder as in the matched case.
        address = new Vector();
        addr= new Hashtable();
        city = "--";
        country = "--";
        
        if(user.country.c()==null)
                       {
                            countryPicker.u("Pays");

                       }
                        else
                       {
                                countryPicker.u(user.country.c());

                       } 
        }
        user.country.a(LocationCallback.create(this, user));

      
        d.b.x.f loginButton = new d.b.x.f("TERMINER");
        
       loginButton.m6("connectbtn");
       
        // ListenerForm.create receives the same page, MainScreen and user that access$3000 takes;
        // the page itself is also added to this button at the end of the constructor.
        loginButton.y7(ListenerForm.create(this, reverse, user));
       
        
      
        int corner = 2;
        // One border object is shared by all four background styles, while each component gets its
        // own style instance from d.b.x.p1.f.J0().
        d.b.x.x0 border = new d.b.x.x0(2.0f, corner, 0, 1.0f);
        d.b.x.p1.g txtNameLayoutStyle = lastNameField.l1();
        d.b.x.p1.g txtNameLayoutStyle2 = firstNameField.l1();
        d.b.x.p1.g txtNameLayoutStyle3 = countryPicker.l1();
        
        d.b.x.p1.g loginButtonStyle = loginButton.l1();
        d.b.x.p1.f txtNameLayoutBackgroundStyle = d.b.x.p1.f.J0();
       
        

        txtNameLayoutBackgroundStyle.W0(0);
        txtNameLayoutBackgroundStyle.X0(0);
        txtNameLayoutBackgroundStyle.V0(border);

        txtNameLayoutStyle.H0(txtNameLayoutBackgroundStyle);
        txtNameLayoutStyle.z0(0xf3f3f3);
        txtNameLayoutStyle.F0(255);
        
        d.b.x.p1.f txtNameLayoutBackgroundStyle2 = d.b.x.p1.f.J0();
        txtNameLayoutBackgroundStyle2.W0(0);
        txtNameLayoutBackgroundStyle2.X0(0);
        txtNameLayoutBackgroundStyle2.V0(border);
        txtNameLayoutStyle2.H0(txtNameLayoutBackgroundStyle2);
        txtNameLayoutStyle2.z0(0xf3f3f3);
        txtNameLayoutStyle2.F0(255);
        
        
        d.b.x.p1.f txtNameLayoutBackgroundStyle3 = d.b.x.p1.f.J0();
        txtNameLayoutBackgroundStyle3.W0(0);
        txtNameLayoutBackgroundStyle3.X0(0);
        txtNameLayoutBackgroundStyle3.V0(border);
        txtNameLayoutStyle3.H0(txtNameLayoutBackgroundStyle3);
        txtNameLayoutStyle3.z0(0xf3f3f3);
        txtNameLayoutStyle3.F0(255);
        d.b.x.p1.f btnBackgroundStyle = d.b.x.p1.f.J0();
        
        btnBackgroundStyle.W0(0);
        btnBackgroundStyle.X0(0);
        btnBackgroundStyle.V0(border);

 loginButtonStyle.H0(btnBackgroundStyle);
        loginButtonStyle.z0(0xc8c253);
        loginButtonStyle.N0(0);
       loginButtonStyle.F0(255);
        

        d.b.x.q me = d.b.x.n1.b_2.n(titleContainer, spacerLabel, textarea, lastNameField, firstNameField, countryPicker, loginButton);
        me.N8(true);
      
        me.Y5(false);
       

        d.b.x.p1.g inner = me.l1();
        inner.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        inner.j1(toolbar.a2() + 20);
        R6("Center", me);

        Z8(this);
        loginButton.y7(this);
    }

    // Keeps the last name field in sync with the user's last name
    static void access$2300(RegistrationFormPage page, User user, d.b.t.i evt) {
        page.lastNameField.u(user.lastName.c());
    }

    // Keeps the first name field in sync with the user's first name
    static void access$2800(RegistrationFormPage page, User user, d.b.t.i evt) {
        page.firstNameField.u(user.firstName.c());
    }

    // Keeps the country picker in sync with the user's country
    static void access$2900(RegistrationFormPage page, User user, d.b.t.i evt) {
        page.countryPicker.u(user.country.c());
    }

    // "TERMINER": refreshes the location, then stores the form values in the user and sends them
    static void access$3000(RegistrationFormPage page, MainScreen reverse, User user, d.b.x.k1.a_2 ev) {
        // Re-reads the location service and its cached fix on every call rather than reusing the
        // values taken at construction, so the fallback uses the newest cached fix.
        page.lastKnownLocation = (page.GeoManager = com.codename1.location.LocationManager.getLocationManager()).getLastKnownLocation();

        if (d.b.x.t.e0().h0().isGPSDetectionSupported()) {

            if (d.b.x.t.e0().h0().isGPSEnabled()) {
                final d.b.x.s dBp = new d.b.f.g().S6();
                page.currentLocation = page.GeoManager.getCurrentLocationSync(5000);
                dBp.q9();

                if (page.currentLocation != null) {
                    page.latitude = page.currentLocation.a();
                    page.longitude = page.currentLocation.b();
                } else {
                    if (page.lastKnownLocation != null) {
                        page.latitude = page.lastKnownLocation.a();
                        page.longitude = page.lastKnownLocation.b();
                    } else {
                        page.latitude = 0.0;
                        page.longitude = 0.0;
                    }
                }

            } else {
                // Here coordinates from the constructor or an earlier call are kept; only null
                // values become 0.0.
                if (page.latitude == null || page.longitude == null) {
                    page.latitude = 0.0;
                    page.longitude = 0.0;
                }
                d.b.x.s.pc("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);

            }
        } else {
            final d.b.x.s dBp = new d.b.f.g().S6();
            page.currentLocation = page.GeoManager.getCurrentLocationSync(5000);
            dBp.q9();

            if (page.currentLocation != null) {
                page.latitude = page.currentLocation.a();
                page.longitude = page.currentLocation.b();
            } else {
                if (page.lastKnownLocation != null) {
                    page.latitude = page.lastKnownLocation.a();
                    page.longitude = page.lastKnownLocation.b();
                } else {
                    page.latitude = 0.0;
                    page.longitude = 0.0;
                }
            }
        }

        // Both coordinates are non-null after every branch above, so both of these tests always
        // pass.
        if (page.latitude != null && page.longitude != null) {
            MainScreen.reverseGeocode(new com.codename1.location.Location(page.latitude, page.longitude));
        }

        if (page.latitude != null && page.longitude != null) {
            // posY receives the latitude and posX the longitude.
            user.posY.k(page.latitude);
            user.posX.k(page.longitude);
            // city and country are the static values written by the most recently built page,
            // replaced by "--" when null.
            if (city != null) {
                user.city.k(city);
            } else {
                user.city.k("--");
            }
            if (country != null) {
                user.residence.k(country);
            } else {
                user.residence.k("--");
            }
            // The form values are written only after location and address, and registerPlayer runs
            // last; the country is left unset while the picker shows the "Pays" placeholder.
            user.lastName.k(page.lastNameField.a());
            user.firstName.k(page.firstNameField.a());
            if (!"Pays".equals(page.countryPicker.a())) {
                user.country.k(page.countryPicker.a());
            }
            page.analytics.registerPlayer(user);
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // ev.b() runs for every event this page receives, before the source is checked.
        ev.b();
       // Only menuButton is handled; any other source, including the finish button this page is
       // registered on, gets nothing beyond the ev.b() call.
       if(ev.f() == menuButton){
            homeForm.sb();
        }
    }
    
    

    /**
     * Builds a request, passes it to d.b.m.s.y().t, and returns whatever the stream handler stored
     * in response by the time that call returns; the result stays null when the handler has not
     * run, for example after an error callback.
     */
    Map<String, Object> fetchCountries() {
        class FetchCountriesRequest extends d.b.m.f {

            public Map<String, Object> response;
            d.b.f.g progressIndicator = new d.b.f.g();
            /**
             * Created together with the request; q9() is called on it in C0.
             */
            final d.b.x.s progress = progressIndicator.S6();

            @Override
            protected void C0() {
               progress.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {

                // The body is read as UTF-8 and the parsed map replaces response; the constructor
                // expects its "reponse" entry to be a list of strings.
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String message) {
                // Status 400 gets a fixed connection message; any other status is passed to pc as
                // code, colon and message, for example "500: Internal Server Error".
                if (responseCode == 400) {

                    
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", responseCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
              
                    // A true result from pc leads to F() on d.b.x.t.e0(); false leads to I0() on
                    // this request, and response stays null unless the stream handler later sets
                    // it.
                    if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                        d.b.x.t.e0().F();
                       
                    } else {
                        I0();
                    }
            }
        }

        FetchCountriesRequest r = new FetchCountriesRequest();
         r.b1(MainScreen.phpBaseUrl + "fetch_countries.php");
         r.U0(true);
        d.b.m.s.y().t(r);
        return r.response;
        
    }
}
