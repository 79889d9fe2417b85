/*
 * Builds a merchant sign-up screen. The constructor shows a location notice and resolves a
 * position: a fresh fix with a 5-second timeout, else the last known one, else 0.0/0.0. It then
 * requests reverse geocoding, loads country, sector and currency lists from the server into
 * pickers, and prefills address fields from the stored "adr_infos" entry. H handles clicks:
 * validate resolves the position again, copies every field into a new User and passes it to
 * ServerApi.registerStore, while back returns to parentForm. FetchCountries stores the decoded
 * response in its public data map, which fetchCountries returns to the constructor.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;




import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class MerchantRegistrationForm extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.f actionButton;
    /**
     * Set when the instance is created, before the constructor body runs, and not changed
     * afterwards; the back-button branch of H calls sb on this captured object.
     */
    d.b.x.y parentForm = d.b.x.t.e0().P();
        private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    
    /**
     * Shared by the constructor and H; both reassign locationManager and lastLocation before each
     * position attempt.
     */
    LocationManager locationManager;
    Location lastLocation;
    Location currentLocation;
    /**
     * Boxed Doubles that start as null; every branch of the constructor's location block assigns
     * both, so after construction neither is null.
     */
    private Double latitude;
    private Double longitude;
    
    private d.b.x.c1 postalCodeField;
    private d.b.x.a1 addressArea;
    private d.b.x.r1.k countryPicker;
    private d.b.x.c1 companyNameField;
       private d.b.x.c1 sloganField;
    private d.b.x.c1 emailField;
       private d.b.x.c1 phoneField;
    private d.b.x.c1 websiteField;
    private d.b.x.a1 descriptionArea;
    private d.b.x.r1.k sectorPicker;
    private d.b.x.r1.k currencyPicker;
    private d.b.x.f validateButton;
    
    
   
    
    /**
     * Filled from the map returned by fetchCountries; the constructor replaces a null list with an
     * empty one, so later size() calls have a list to work on.
     */
    private ArrayList countries;
    private ArrayList sectors;
        private ArrayList currencies;
    
     /**
      * addressInfos holds the value stored under "adr_infos", and addressInfo holds its first
      * element. That element supplies the keys addr, pays, cpostal and ville.
      */
     Vector addressInfos;
    Hashtable addressInfo;  
    /**
     * City taken from the stored "ville" entry, or "--" when that entry is missing or the prefill
     * fails; H copies it into the User.
     */
    private String city;

    /**
     * Builds the screen in a fixed order: toolbar and notice dialog, position lookup, reverse
     * geocoding, input controls, server lists, prefill, layout, and finally listener registration.
     * The lists must be loaded before the prefill step, which matches the stored country against
     * myCountries.
     */
    public MerchantRegistrationForm() {
        
                Object mUrl = MainScreen.phpBaseUrl;
        
        d.b.x.p1.g titleStyle = y2().g("Title");
        
        d.b.x.n1.a_2 borderLayout=new d.b.x.n1.a_2();
        
        new d.b.x.q(borderLayout);
        
        //Creating the Toolbar
             d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
              tb.l1().F0(255);
        tb.l1().z0(0x010329);
        //Creating the label
        titleLabel = new d.b.x.h0("COMPTE WEWE COMMERÇANT");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);
        
         //Creating the icons                                             //the back icon
        d.b.x.w fontIcon = d.b.x.w.E("fontello", "fontello.ttf");
                int cO = d.b.x.t.e0().s(4f);
        d.b.x.x indicatoryIcon = d.b.x.x.i0("\ue862", fontIcon,0xffffff,cO,cO);
         titleStyle.N0(0);
         d.b.x.x.l0('\ue5d2', titleStyle, 4);
        
        //Creating the back button
        backButton = new d.b.x.m(null,indicatoryIcon);
        tb.p9(backButton);
        Wa(backButton);
        
        Z8(this);
        t2().z0(0xFFFFFF);
        
        
     
        H8(new d.b.x.n1.a_2());
  
        
        d.b.x.f title = new d.b.x.f("INSCRIPTION");
        
       
        d.b.x.q centerTitle = d.b.x.n1.e_2.u(new d.b.x.h0(" "),title);
        
        title.m6("RegisterTitle");
        
        d.b.x.n loginTitleContainer= d.b.x.q.w7(new d.b.x.n1.a_2(1),centerTitle,d.b.x.n1.a_2.CENTER);
        
        loginTitleContainer.m6("LoginTitleContainer");
        
        
                //Creating the button that closes the location dialog
        d.b.x.f ok = new d.b.x.f("OK");
                
        ok.l1().i0(d.b.x.n.CENTER);
        
        
        // The notice asks the user to stand at the place of business with GPS on, because the
        // position taken here and at validation becomes the store's coordinates.
        d.b.x.s dlg = new d.b.x.s("IMPORTANT");
        dlg.Q6(new d.b.f.q("Pour s'inscrire sur WeWe en tant que Commerçant, vous devez vous positionner sur votre lieu de commerce et activer le GPS de votre mobile afin que nous puissions localiser votre emplacement"));
        dlg.Q6(ok);
        // Closes the dialog when OK is pressed
        ok.y7(e -> dlg.q9());

        dlg.Zb(true);
        
        //Show message for location
        dlg.qb();
        
         
        // Read before the blocking request so it can serve as the fallback if no fresh fix arrives
        // within the timeout.
        locationManager = LocationManager.getLocationManager();
        lastLocation = locationManager.getLastKnownLocation();
        
        
      
        
        // Three cases. Detection supported and GPS on: try a fresh fix. Supported but off: use
        // 0.0/0.0 and warn. Detection unsupported: try a fresh fix anyway.
        if(d.b.x.t.e0().h0().isGPSDetectionSupported()){
                    if (d.b.x.t.e0().h0().isGPSEnabled()) {

                        d.b.f.g loader = new d.b.f.g();
                        d.b.x.s dialog = loader.S6();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.q9();

                        // Fallback chain example: with no fresh fix and a last known location of
                        // (48.85, 2.35), those values are used. With neither available, both
                        // coordinates become 0.0.
                        if (currentLocation != null) {

                            latitude = currentLocation.a();
                            longitude = currentLocation.b();

                        } else {

                            if (lastLocation != null) {

                               latitude = lastLocation.a();
                               longitude = lastLocation.b();

                            } else {

                               latitude = 0.0;
                                longitude = 0.0;


                            }

                        }
                       
                        
                    } else {

                        // On the constructor's first pass both fields are still null, so this
                        // branch always sets 0.0 before showing the warning.
                        if(latitude==null || longitude == null)  
                        {
                            latitude = 0.0;
                        longitude = 0.0;
                        }
                        

                        d.b.x.s.pc("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);

                    }
                
        }else{
            
                     // Repeats the supported-and-enabled path exactly, so a device that cannot
                     // report GPS status still gets a fresh-fix attempt and the same fallbacks.
                     d.b.f.g loader = new d.b.f.g();
                        d.b.x.s dialog = loader.S6();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.q9();

                        if (currentLocation != null) {

                            latitude = currentLocation.a();
                            longitude = currentLocation.b();

                        } else {

                            if (lastLocation != null) {

                               latitude = lastLocation.a();
                               longitude = lastLocation.b();

                            } else {

                               latitude = 0.0;
                                longitude = 0.0;


                            }

                        }
        }
        
             
            // Because every branch above assigns both values, this runs with the resolved
            // position, including 0.0/0.0 when nothing was found.
            if (latitude != null && longitude != null) {
                MainScreen.reverseGeocode(new Location(latitude, longitude));
            }
            
            
            
        
        
        postalCodeField = new d.b.x.c1();
        addressArea= new d.b.x.a1();
        addressArea.m6("TxArea");
        addressArea.U7(2);
        addressArea.R7(true);
        addressArea.T7(500);
        addressArea.Y5(false);
            countryPicker = new d.b.x.r1.k();
        countryPicker.m6("Picker");
             countryPicker.O8(4);
        
        
            companyNameField = new d.b.x.c1();
        companyNameField.S7("Raison Sociale");
            companyNameField.m6("SignInField");
        companyNameField.f7().m6("SignInHint");
                 sloganField = new d.b.x.c1();
        sloganField.S7("Slogan");
        sloganField.m6("SignInField");
            sloganField.f7().m6("SignInHint");
             postalCodeField.S7("Code Postal");
        postalCodeField.m6("SignInField");
            postalCodeField.f7().m6("SignInHint");

        
            emailField = new d.b.x.c1();
            
         emailField.N7(d.b.x.a1.EMAILADDR);
emailField.S7("Email");        
        emailField.m6("SignInField");
            emailField.f7().m6("SignInHint");
            
            phoneField = new d.b.x.c1();
        phoneField.N7(d.b.x.a1.PHONENUMBER);
        phoneField.N7(d.b.x.a1.NUMERIC);
        phoneField.T7(15);
        phoneField.S7("Téléphone");
        phoneField.m6("SignInField");
            phoneField.f7().m6("SignInHint");
            
         websiteField = new d.b.x.c1();  
        websiteField.N7(d.b.x.c1.URL);
        websiteField.S7("Site Web");
        websiteField.m6("SignInField");
            websiteField.f7().m6("SignInHint");

        descriptionArea = new d.b.x.a1();
        descriptionArea.m6("TxArea");
      
        descriptionArea.U7(2);
        descriptionArea.T7(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        
        addressArea.S7("Adresse");
        addressArea.f7().m6("SignInHint");
        descriptionArea.S7("Description");
        descriptionArea.f7().m6("SignInHint");
        sectorPicker = new d.b.x.r1.k();
        sectorPicker.m6("Picker");
        sectorPicker.O8(4);
      currencyPicker = new d.b.x.r1.k();
      currencyPicker.m6("Picker");
        currencyPicker.O8(4);
             
        validateButton = new d.b.x.f("VALIDER");
        validateButton.m6("connectbtn");    
        
       
        
        //Styling the form to bring some margins and modify some properties of the form components
        
        d.b.x.x0 bd = new d.b.x.x0(2f,2,0,1f);

        d.b.x.p1.g companyNameStyle = companyNameField.l1();
        d.b.x.p1.g sloganStyle = sloganField.l1();
        d.b.x.p1.g postalCodeStyle = postalCodeField.l1();
        d.b.x.p1.g emailFieldStyle = emailField.l1();
        d.b.x.p1.g phoneFieldStyle = phoneField.l1();
        d.b.x.p1.g websiteFieldStyle = websiteField.l1();
        d.b.x.p1.g addressAreaStyle = addressArea.l1();
        d.b.x.p1.g descriptionAreaStyle = descriptionArea.l1();
        d.b.x.p1.g countryPickerStyle = countryPicker.l1();
        d.b.x.p1.g sectorPickerStyle = sectorPicker.l1();
        d.b.x.p1.g currencyPickerStyle = currencyPicker.l1();
        d.b.x.p1.g validateButtonStyle = validateButton.l1();


                 //Setting the company name field style
            companyNameStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        // Every text input and picker repeats the same three style calls with the shared border bd
        // and the color 0xF3F3F3; the validate button uses 0xC8C253 and one extra call.
        companyNameStyle.z0(0xF3F3F3);
        companyNameStyle.F0(255);
        
        //For the slogan
               sloganStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        sloganStyle.z0(0xF3F3F3);
        sloganStyle.F0(255);
        //For the postal code
       postalCodeStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        postalCodeStyle.z0(0xF3F3F3);
        postalCodeStyle.F0(255);
        
         //For the email
        emailFieldStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
            emailFieldStyle.z0(0xF3F3F3);
        emailFieldStyle.F0(255);
        
        //For the phone
        phoneFieldStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        phoneFieldStyle.z0(0xF3F3F3);
        phoneFieldStyle.F0(255);
        
        //For website
        websiteFieldStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        websiteFieldStyle.z0(0xF3F3F3);
        websiteFieldStyle.F0(255);
        
        //For address
        addressAreaStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        addressAreaStyle.z0(0xF3F3F3);
        addressAreaStyle.F0(255);
        
        //For description
        
        descriptionAreaStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        descriptionAreaStyle.z0(0xF3F3F3);
        descriptionAreaStyle.F0(255);
        
         //For country
         
        countryPickerStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        countryPickerStyle.z0(0xF3F3F3);
        countryPickerStyle.F0(255);
        
        //For sector
        
        sectorPickerStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        sectorPickerStyle.z0(0xF3F3F3);
        sectorPickerStyle.F0(255);
        
        //For currency
       
        currencyPickerStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        currencyPickerStyle.z0(0xF3F3F3);
        currencyPickerStyle.F0(255);
        
        
                validateButtonStyle.H0(d.b.x.p1.f.J0().W0(0).X0(0).V0(bd));
        validateButtonStyle.z0(0xC8C253);
            validateButtonStyle.N0(0);
        validateButtonStyle.F0(255);
        
   
            
        // The result may be null. Each block below handles that case: data.get throws
        // NullPointerException, which is caught, and the list falls back to empty.
        Map<String,Object> data = fetchCountries();
            
          try
    {
        // "reponse" carries the country names. A missing key yields null, which the next line
        // replaces with an empty list; a null map is handled by the catch.
        countries = (ArrayList) data.get("reponse");
        if (countries == null) countries = new ArrayList();
    }
    catch (NullPointerException e)
    {
         countries = new ArrayList();
    }
          
            try
    {
        // "rep_sector" carries the sector names, with the same null handling as countries.
        sectors = (ArrayList) data.get("rep_sector");
        if (sectors == null) sectors = new ArrayList();
    }
    catch (NullPointerException e)
    {
         sectors = new ArrayList();
    }
            
                 try
    {
        // "rep_devise" carries the currency names, with the same null handling.
        currencies = (ArrayList) data.get("rep_devise");
        if (currencies == null) currencies = new ArrayList();
    }
    catch (NullPointerException e)
    {
         currencies = new ArrayList();
    }
        
             int countriesSize ;
       
        // countriesSize is kept because the prefill loop below walks myCountries with it after the
        // try begins.
        countriesSize = countries.size();
            // Arrays are sized from the lists. Since no list can be null at this point, each size
            // is zero or more; for example, two countries give a two-slot myCountries.
            String [] myCountries = new String[countriesSize];
        String [] mySectors = new String[sectors.size()];
        String [] myCurrencies = new String[currencies.size()];
                //Adding the picker components
                  if(countries!=null && countries.size()!=0){
                  for(int i=0;i<countries.size();i++){
                      myCountries[i]=(String)countries.get(i);
                  }
                  
                    countryPicker.N8(myCountries);
                  }else{
                      
                      countryPicker.N8("Aucun pays disponible");
                  }

                  if(sectors!=null && sectors.size()!=0){
                  for(int i=0;i<sectors.size();i++){
                      
                      mySectors[i]=(String)sectors.get(i);
                  }
                  
                    sectorPicker.N8(mySectors);
                  }else{
                      
                      sectorPicker.N8("Aucun secteur disponible");
                  }
                  
                                    if(currencies!=null && currencies.size()!=0){
                  for(int i=0;i<currencies.size();i++){
                      myCurrencies[i]=(String)currencies.get(i);
                  }
                  
                    currencyPicker.N8(myCurrencies);
                  }else{
                      
                      currencyPicker.N8("Aucune devise disponible");
                  }
                
                    sectorPicker.u("Secteur d'activité");
                    currencyPicker.u("Devise");
                  
                  
                   
                    try {
                          
                          // If nothing is stored under "adr_infos", addressInfos is null, get(0)
                          // throws NullPointerException, and the catch resets all prefilled
                          // fields.
                          addressInfos = (Vector) d.b.m.w.g().i("adr_infos");           
                        addressInfo = (Hashtable) addressInfos.get(0);
                        
                        addressArea.u((String)addressInfo.get("addr"));
                        
                         // A missing "pays" becomes "--", which is then compared against the
                         // loaded country names.
                         String reponse = addressInfo.get("pays") == null?"--":(String)addressInfo.get("pays");
                         int check=-1;
                         // Scans every country without stopping early, so on duplicate names the
                         // last match wins; check stays -1 when nothing matches.
                         for(int i=0;i<countriesSize;i++){
                             
                             if(reponse.equals(myCountries[i])){
                                 check=i;
                               
                             }
                             
                         }
                          // "Pays" is the placeholder for no match; H checks for this exact string
                          // to decide whether to set the User's country.
                          if(check==-1){
                         countryPicker.u("Pays");
                          }else{
                               countryPicker.u(myCountries[check]);
                          }
                    
                        // The field is filled only when the stored postal code is not a single
                        // space. If the "cpostal" key is missing, equals is called on null, and
                        // the catch then clears the address and country already set above.
                        if(!addressInfo.get("cpostal").equals(" ")) {
                        postalCodeField.u((String)addressInfo.get("cpostal"));
                        }
                    
                         city= addressInfo.get("ville") == null?"--":(String)addressInfo.get("ville");
                
                        
                    } catch (NullPointerException npe) {
                        
                         // Fallback for any NullPointerException in the prefill: empty address,
                         // placeholder country, empty postal code and city "--".
                         addressInfos = new Vector();
                         addressInfo = new Hashtable();
                            addressArea.u("");
                        countryPicker.u("Pays");
                        postalCodeField.u("");
                        city="--";
                    }
        
       
        d.b.x.q form = d.b.x.n1.b_2.n(
                loginTitleContainer,
                companyNameField,
                sloganField,
                sectorPicker,
                countryPicker,
                currencyPicker,
                phoneField,
                postalCodeField,
                emailField,
                websiteField,
                addressArea,
                descriptionArea,
                validateButton);
        // form holds the title followed by every input in the order listed and ends with the
        // validate button.
        form.N8(true);
        form.Y5(false);
        d.b.x.p1.g formStyle = form.l1();
        formStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        formStyle.j1(tb.a2()+20);
        
        R6(d.b.x.n1.a_2.CENTER, form);
        
       
              // Registered last, after all fields exist, so H can read every control it refers to.
              validateButton.y7(this);
        
    
                                              
    }


    /**
     * Builds a request to phpBaseUrl + "get_countries.php" and hands it to d.b.m.s.y().t. It
     * returns whatever fetch.data holds when that call returns, which is null if G0 never ran.
     */
    Map<String,Object> fetchCountries() {
        FetchCountries fetch = new FetchCountries();
        fetch.b1(MainScreen.phpBaseUrl + "get_countries.php");
        fetch.U0(true);
        d.b.m.s.y().t(fetch);
        return fetch.data;
    }


    /**
     * Dispatches on the event source. Validate sends a registration, actionButton opens a
     * LoginForm, and backButton calls sb on parentForm.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
       
        evt.b();
        Object actionSource = evt.f();
        
        if(actionSource == validateButton){
                    
                    //Attempt to get the current location
                                    
              locationManager = LocationManager.getLocationManager();
              lastLocation = locationManager.getLastKnownLocation();
        
        
      
        
        if(d.b.x.t.e0().h0().isGPSDetectionSupported()){
                    if (d.b.x.t.e0().h0().isGPSEnabled()) {

                           
                        d.b.f.g loader = new d.b.f.g();
                        d.b.x.s dialog = loader.S6();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.q9();

                        if (currentLocation != null) {

                            latitude = currentLocation.a();
                            longitude = currentLocation.b();

                        } else {

                            if (lastLocation != null) {

                               latitude = lastLocation.a();
                               longitude = lastLocation.b();

                            } else {

                               latitude = 0.0;
                                longitude = 0.0;


                            }

                        }
                        
                    } else {

                        // Unlike in the constructor, a disabled GPS ends the handler here, so no
                        // registration is sent until GPS is enabled.
                        d.b.x.s.pc("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
                        return;

                    }
                
        }else{
            
                     // Same fresh-fix attempt and fallbacks as the enabled path, for devices that
                     // cannot report GPS status.
                     d.b.f.g loader = new d.b.f.g();
                        d.b.x.s dialog = loader.S6();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.q9();

                        if (currentLocation != null) {

                            latitude = currentLocation.a();
                            longitude = currentLocation.b();

                        } else {

                            if (lastLocation != null) {

                               latitude = lastLocation.a();
                               longitude = lastLocation.b();

                            } else {

                               latitude = 0.0;
                                longitude = 0.0;


                            }

                        }
        }
        
             
       
              Object mUrl = MainScreen.phpBaseUrl;
              
                        if (latitude != null && longitude != null) {
                            MainScreen.reverseGeocode(new Location(latitude, longitude));
                        }
              
             
            // A new User is built on each press, so nothing carries over from an earlier
            // submission.
            User user = new User();
               // Getting the country
               
                if (!"Pays".equals(countryPicker.a())) user.country.k(countryPicker.a());
                    
                     // city is set to a non-null value in every constructor path, so "--" here
                     // only covers the case where it has become null.
                     if(this.city != null){
                         user.city.k(this.city);
                     }else{
                         
                         user.city.k("--");
                     }
                    
                    // Field texts are copied as they are, with no checks in this method; empty
                    // fields are sent as empty values.
                    user.companyName.k(companyNameField.a());
                
                    user.tagline.k(sloganField.a());
                    user.postal.k(postalCodeField.a());
                    user.mail.k(emailField.a());
                    user.phone.k(phoneField.a());
                    user.sector.k(sectorPicker.a());
                    user.infos.k(descriptionArea.a());
                    user.address.k(addressArea.a());
                    user.website.k(websiteField.a());
                    user.currency.k(currencyPicker.a());


            // The coordinates are copied before registerStore is called, so the User is sent with
            // a position; a null coordinate skips registration.
            if(latitude != null && longitude != null){

                // posY receives the latitude and posX the longitude. Without any fix both are 0.0.
                user.posY.k(latitude);
                user.posX.k(longitude);

                  // Registering the store
          ServerApi api = new ServerApi();
          // The completed User, with all fields and coordinates, is passed to
          // ServerApi.registerStore.
          api.registerStore(user);
          
           

            }else{
                
                return;
            }
         
              
        }else if(actionSource == actionButton){
           
             // Runs only when the source equals actionButton.
             LoginForm loginForm = new LoginForm();
       
        loginForm.qb();
        }else if(actionSource == backButton){
            // Returns to the object captured in parentForm when this screen was created.
            parentForm.sb();
        }
       
    }
    
    
    
    /**
     * Request type used by fetchCountries. G0 turns the response stream into data, C0 acts on the
     * dialog created with the request, and e0 and f0 show error dialogs for error codes and for
     * exceptions.
     */
    class FetchCountries extends d.b.m.f{
        @Override
        protected void G0(InputStream stream) throws IOException{
            
            // The stream is read as UTF-8 so that accented names in the lists decode correctly;
            // the result replaces any earlier data.
            data = new d.b.m.n().s(new InputStreamReader(stream,"UTF-8"));
                
        
    }

    /**
     * Written only by G0 and read by fetchCountries after the request call. It stays null if no
     * response body was processed.
     */
    public Map<String,Object> data;
    
        /**
         * Created together with the request, each time fetchCountries runs, so every fetch has its
         * own dialog for C0 to act on.
         */
        d.b.f.g loader = new d.b.f.g();
              d.b.x.s dialog1 = loader.S6();

    

    @Override
        protected void C0() {
           dialog1.q9();
        }

     @Override
        protected void e0(int i, String string) {

                // Code 400 shows a connection message with "Annuler" and "Réessayer". Any other
                // code shows the code and the server text, for example "500: Internal Server
                // Error"; the button choice is not used in this method.
                if (i == 400) {  // bad request
                    
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                            "Annuler", "Réessayer");

                } else {
                    d.b.x.s.pc("Error", i + ": " + string, "Retry", "Cancel");
                }

        }

      
        
        // Failure
        @Override
         protected void f0(Exception e) {

        // for network issues (ie: service is unavailable)
        if(d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")){

            // Reached when the connection dialog returns true; when it returns false, I0 is called
            // on this request instead.
            d.b.x.t.e0().F();

        }
        else{
           I0();
        }

    }

        
        
    }
    
    
}
