package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import com.codename1.components.InfiniteProgress;
import com.codename1.components.SpanLabel;




import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.Font;
import com.codename1.ui.FontImage;
import com.codename1.ui.Form;
import com.codename1.ui.Label;
import com.codename1.ui.Stroke;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.Toolbar;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.plaf.RoundRectBorder;
import com.codename1.ui.plaf.Style;
import com.codename1.ui.spinner.Picker;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Registration form for a merchant account. The constructor resolves a location, loads the
 * country, sector and currency lists from the server, and pre-fills the address from storage.
 * Pressing validate resolves the location again and passes a User built from the fields to
 * ServerApi.registerStore.
 */
public class MerchantRegistrationForm extends Form implements ActionListener {

    private Button actionButton;
    /**
     * Set at field initialization, so this holds whichever form was current when this one was
     * constructed. The back command returns to it.
     */
    Form parentForm = Display.getInstance().getCurrent();
        private Label titleLabel;
    private Command backButton;
    
    LocationManager locationManager;
    Location lastLocation;
    Location currentLocation;
    private Double latitude;
    private Double longitude;
    
    private TextField postalCodeField;
    private TextArea addressArea;
    private Picker countryPicker;
    private TextField companyNameField;
       private TextField sloganField;
    private TextField emailField;
       private TextField phoneField;
    private TextField websiteField;
    private TextArea descriptionArea;
    private Picker sectorPicker;
    private Picker currencyPicker;
    private Button validateButton;
    
    
   
    
    private ArrayList countries;
    private ArrayList sectors;
        private ArrayList currencies;
    
     Vector addressInfos;
    Hashtable addressInfo;  
    private String city;

    public MerchantRegistrationForm() {
        
                Object mUrl = AppConfig.phpBaseUrl;
        
        Style titleStyle = getUIManager().getComponentStyle("Title");
        
        BorderLayout borderLayout=new BorderLayout();
        
        new Container(borderLayout);
        
        //Creating the Toolbar
             Toolbar tb = new Toolbar(true);
        setToolbar(tb);
        tb.setUIID("barre_menu");
              tb.l1().setBgTransparency(255);
        tb.l1().setBgColor(0x010329);
        //Creating the label
        titleLabel = new Label("COMPTE WEWE COMMERÇANT");
        titleLabel.setUIID("TbTitle");
        tb.setTitleComponent(titleLabel);
        
         //Creating the icons                                             //the back icon
        Font fontIcon = Font.createTrueTypeFont("fontello", "fontello.ttf");
                int cO = Display.getInstance().convertToPixels(4f);
        FontImage indicatoryIcon = FontImage.createFixed("\ue862", fontIcon,0xffffff,cO,cO);
         titleStyle.N0(0);
         FontImage.createMaterial('\ue5d2', titleStyle, 4);
        
        //Creating the back button
        backButton = new Command(null,indicatoryIcon);
        tb.p9(backButton);
        setBackCommand(backButton);
        
        addCommandListener(this);
        t2().setBgColor(0xFFFFFF);
        
        
     
        setLayout(new BorderLayout());
  
        
        Button title = new Button("INSCRIPTION");
        
       
        Container centerTitle = d.b.x.n1.e_2.u(new Label(" "),title);
        
        title.setUIID("RegisterTitle");
        
        Component loginTitleContainer= Container.w7(new BorderLayout(1),centerTitle,BorderLayout.CENTER);
        
        loginTitleContainer.setUIID("LoginTitleContainer");
        
        
                //Creating the button that closes the location dialog
        Button ok = new Button("OK");
                
        ok.l1().i0(Component.CENTER);
        
        
        Dialog dlg = new Dialog("IMPORTANT");
        dlg.Q6(new SpanLabel("Pour s'inscrire sur WeWe en tant que Commerçant, vous devez vous positionner sur votre lieu de commerce et activer le GPS de votre mobile afin que nous puissions localiser votre emplacement"));
        dlg.Q6(ok);
        // Closes the dialog when OK is pressed
        ok.addActionListener(e -> dlg.dispose());

        dlg.Zb(true);
        
        //Show message for location
        dlg.show();
        
         
        // Dialog.show() is modal, so this lookup starts only after OK has closed the notice above.
        locationManager = LocationManager.getLocationManager();
        // Read before the live request so it can serve as the first fallback when no current fix
        // arrives.
        lastLocation = locationManager.getLastKnownLocation();
        
        
      
        
        // Every branch below leaves latitude and longitude non-null. The order is the live fix,
        // then the last known location, then 0.0, 0.0. This matters because reverseGeocode below
        // builds a Location from them.
        if(Display.getInstance().getLocationManager().isGPSDetectionSupported()){
                    if (Display.getInstance().getLocationManager().isGPSEnabled()) {

                        InfiniteProgress loader = new InfiniteProgress();
                        // The blocking progress dialog covers the synchronous wait of up to 5 s
                        // and is disposed right after the call returns.
                        Dialog dialog = loader.showInfiniteBlocking();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.dispose();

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

                        // Both fields are still unset when the constructor reaches this point, so
                        // a disabled GPS yields 0.0, 0.0 and the form still opens.
                        if(latitude==null || longitude == null)  
                        {
                            latitude = 0.0;
                        longitude = 0.0;
                        }
                        

                        Dialog.show("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);

                    }
                
        }else{
            
                     // Without GPS detection, enablement cannot be checked, so the lookup is
                     // attempted anyway with the same fallbacks.
                     InfiniteProgress loader = new InfiniteProgress();
                        Dialog dialog = loader.showInfiniteBlocking();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.dispose();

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
        
             
            // Called with 0.0, 0.0 whenever neither a current nor a last known location was
            // available.
            AppConfig.reverseGeocode(new Location(latitude, longitude));
            
            
            
        
        
        postalCodeField = new TextField();
        addressArea= new TextArea();
        addressArea.setUIID("TxArea");
        addressArea.U7(2);
        addressArea.R7(true);
        // The address is limited to 500 characters, the same as the description.
        addressArea.setMaxSize(500);
        addressArea.Y5(false);
            countryPicker = new Picker();
        countryPicker.setUIID("Picker");
             countryPicker.O8(4);
        
        
            companyNameField = new TextField();
        companyNameField.setHint("Raison Sociale");
            companyNameField.setUIID("SignInField");
        companyNameField.getHintLabel().setUIID("SignInHint");
                 sloganField = new TextField();
        sloganField.setHint("Slogan");
        sloganField.setUIID("SignInField");
            sloganField.getHintLabel().setUIID("SignInHint");
             postalCodeField.setHint("Code Postal");
        postalCodeField.setUIID("SignInField");
            postalCodeField.getHintLabel().setUIID("SignInHint");

        
            emailField = new TextField();
            
         emailField.setConstraint(TextArea.EMAILADDR);
emailField.setHint("Email");        
        emailField.setUIID("SignInField");
            emailField.getHintLabel().setUIID("SignInHint");
            
            phoneField = new TextField();
        phoneField.setConstraint(TextArea.PHONENUMBER);
        phoneField.setConstraint(TextArea.NUMERIC);
        // The phone number is limited to 15 characters.
        phoneField.setMaxSize(15);
        phoneField.setHint("Téléphone");
        phoneField.setUIID("SignInField");
            phoneField.getHintLabel().setUIID("SignInHint");
            
         websiteField = new TextField();  
        websiteField.setConstraint(TextField.URL);
        websiteField.setHint("Site Web");
        websiteField.setUIID("SignInField");
            websiteField.getHintLabel().setUIID("SignInHint");

        descriptionArea = new TextArea();
        descriptionArea.setUIID("TxArea");
      
        descriptionArea.U7(2);
        descriptionArea.setMaxSize(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        
        addressArea.setHint("Adresse");
        addressArea.getHintLabel().setUIID("SignInHint");
        descriptionArea.setHint("Description");
        descriptionArea.getHintLabel().setUIID("SignInHint");
        sectorPicker = new Picker();
        sectorPicker.setUIID("Picker");
        sectorPicker.O8(4);
      currencyPicker = new Picker();
      currencyPicker.setUIID("Picker");
        currencyPicker.O8(4);
             
        validateButton = new Button("VALIDER");
        validateButton.setUIID("connectbtn");    
        
       
        
        //Styling the form to bring some margins and modify some properties of the form components
        
        Stroke bd = new Stroke(2f,2,0,1f);

        Style companyNameStyle = companyNameField.l1();
        Style sloganStyle = sloganField.l1();
        Style postalCodeStyle = postalCodeField.l1();
        Style emailFieldStyle = emailField.l1();
        Style phoneFieldStyle = phoneField.l1();
        Style websiteFieldStyle = websiteField.l1();
        Style addressAreaStyle = addressArea.l1();
        Style descriptionAreaStyle = descriptionArea.l1();
        Style countryPickerStyle = countryPicker.l1();
        Style sectorPickerStyle = sectorPicker.l1();
        Style currencyPickerStyle = currencyPicker.l1();
        Style validateButtonStyle = validateButton.l1();


                 //Setting the company name field style
            companyNameStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        companyNameStyle.setBgColor(0xF3F3F3);
        companyNameStyle.setBgTransparency(255);
        
        //For the slogan
               sloganStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        sloganStyle.setBgColor(0xF3F3F3);
        sloganStyle.setBgTransparency(255);
        //For the postal code
       postalCodeStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        postalCodeStyle.setBgColor(0xF3F3F3);
        postalCodeStyle.setBgTransparency(255);
        
         //For the email
        emailFieldStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
            emailFieldStyle.setBgColor(0xF3F3F3);
        emailFieldStyle.setBgTransparency(255);
        
        //For the phone
        phoneFieldStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        phoneFieldStyle.setBgColor(0xF3F3F3);
        phoneFieldStyle.setBgTransparency(255);
        
        //For website
        websiteFieldStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        websiteFieldStyle.setBgColor(0xF3F3F3);
        websiteFieldStyle.setBgTransparency(255);
        
        //For address
        addressAreaStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        addressAreaStyle.setBgColor(0xF3F3F3);
        addressAreaStyle.setBgTransparency(255);
        
        //For description
        
        descriptionAreaStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        descriptionAreaStyle.setBgColor(0xF3F3F3);
        descriptionAreaStyle.setBgTransparency(255);
        
         //For country
         
        countryPickerStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        countryPickerStyle.setBgColor(0xF3F3F3);
        countryPickerStyle.setBgTransparency(255);
        
        //For sector
        
        sectorPickerStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        sectorPickerStyle.setBgColor(0xF3F3F3);
        sectorPickerStyle.setBgTransparency(255);
        
        //For currency
       
        currencyPickerStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        currencyPickerStyle.setBgColor(0xF3F3F3);
        currencyPickerStyle.setBgTransparency(255);
        
        
                validateButtonStyle.setBorder(RoundRectBorder.create().W0(0).X0(0).stroke(bd));
        validateButtonStyle.setBgColor(0xC8C253);
            validateButtonStyle.N0(0);
        validateButtonStyle.setBgTransparency(255);
        
   
            
        // data is only assigned inside FetchCountries.readResponse. If no response was parsed it
        // stays null, and each get below throws, falling back to an empty list.
        Map<String,Object> data = fetchCountries();
            
          try
    {
        // The keys "reponse", "rep_sector" and "rep_devise" are expected to hold lists whose
        // elements are cast to String below.
        countries = (ArrayList) data.get("reponse");
    }
    catch (NullPointerException e)
    {
         countries = new ArrayList();
    }
          
            try
    {
        sectors = (ArrayList) data.get("rep_sector");
    }
    catch (NullPointerException e)
    {
         sectors = new ArrayList();
    }
            
                 try
    {
        currencies = (ArrayList) data.get("rep_devise");
    }
    catch (NullPointerException e)
    {
         currencies = new ArrayList();
    }
        
             int countriesSize ;
       
        countriesSize = countries.size();
            // The arrays are sized from the lists before filling. Any element that is not a String
            // throws ClassCastException in the loops.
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
                      
                      // An empty list leaves the picker with a single placeholder text instead of
                      // choices.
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
                          
                          // "adr_infos" holds a Vector whose first element is a Hashtable with the
                          // keys addr, pays, cpostal and ville. If nothing is stored, addressInfos
                          // is null and the catch below fills in defaults.
                          addressInfos = (Vector) d.b.m.w.g().i("adr_infos");           
                        addressInfo = (Hashtable) addressInfos.get(0);
                        
                        addressArea.u((String)addressInfo.get("addr"));
                        
                         String reponse = addressInfo.get("pays").equals(null)?"--":(String)addressInfo.get("pays");
                         // check ends as the index of the last match in myCountries, or -1 when
                         // the stored country is not in the server list.
                         int check=-1;
                         for(int i=0;i<countriesSize;i++){
                             
                             if(reponse.equals(myCountries[i])){
                                 check=i;
                               
                             }
                             
                         }
                          if(check==-1){
                         countryPicker.u("Pays");
                          }else{
                               countryPicker.u(myCountries[check]);
                          }
                    
                        // A single space in cpostal counts as no postal code, so the field keeps
                        // its hint.
                        if(!addressInfo.get("cpostal").equals(" ")) {
                        postalCodeField.u((String)addressInfo.get("cpostal"));
                        }
                    
                         city= addressInfo.get("ville").equals(null)?"--":(String)addressInfo.get("ville");
                
                        
                    } catch (NullPointerException npe) {
                        
                         // Defaults used when the stored address cannot be read: empty address and
                         // postal code, and "--" as the city.
                         addressInfos = new Vector();
                         addressInfo = new Hashtable();
                            addressArea.u("");
                        countryPicker.u("Pays");
                        postalCodeField.u("");
                        city="--";
                    }
        
       
        Container form = d.b.x.n1.b_2.n(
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
        form.N8(true);
        form.Y5(false);
        Style formStyle = form.l1();
        formStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        formStyle.j1(tb.a2()+20);
        
        R6(BorderLayout.CENTER, form);
        
       
              validateButton.addActionListener(this);
        
    
                                              
    }


    Map<String,Object> fetchCountries() {
        FetchCountries fetch = new FetchCountries();
        fetch.b1("https://shop.example/app/php/get_countries.php");
        fetch.U0(true);
        d.b.m.s.y().t(fetch);
        return fetch.data;
    }


    @Override
    public void actionPerformed(ActionEvent evt) {
       
        evt.b();
        Object actionSource = evt.getSource();
        
        // The location is resolved again on each press so the registered position is taken at the
        // moment of validation, not when the form opened.
        if(actionSource == validateButton){
                    
                    //Attempt to get the current location
                                    
              locationManager = LocationManager.getLocationManager();
              lastLocation = locationManager.getLastKnownLocation();
        
        
      
        
        if(Display.getInstance().getLocationManager().isGPSDetectionSupported()){
                    if (Display.getInstance().getLocationManager().isGPSEnabled()) {

                           
                        InfiniteProgress loader = new InfiniteProgress();
                        Dialog dialog = loader.showInfiniteBlocking();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.dispose();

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

                        // Unlike the constructor, a disabled GPS here stops the registration
                        // entirely. Nothing is sent until GPS is enabled.
                        Dialog.show("GPS désactivé", "WeWe doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
                        return;

                    }
                
        }else{
            
                     InfiniteProgress loader = new InfiniteProgress();
                        Dialog dialog = loader.showInfiniteBlocking();
                        
                        currentLocation = locationManager.getCurrentLocationSync(5000); //5s timeout

                        dialog.dispose();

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
        
             
       
              Object mUrl = AppConfig.phpBaseUrl;
              
                        AppConfig.reverseGeocode(new Location(latitude, longitude));
              
             
            // User is filled from the current field values; the city comes from the stored
            // address, not from a field.
            User user = new User();
               // Getting the country
               
                user.country.k(countryPicker.a());
                    
                     // "--" is the same placeholder the constructor uses when no city is known.
                     if(this.city != null){
                         user.city.k(this.city);
                     }else{
                         
                         user.city.k("--");
                     }
                    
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


            if(latitude != null && longitude != null){

                // posX receives the latitude and posY the longitude. Without any fix both are 0.0.
                user.posX.k(latitude);
                user.posY.k(longitude);

                  // Registering the store
          ServerApi api = new ServerApi();
          api.registerStore(user);
          
           

            }else{
                
                return;
            }
         
              
        }else if(actionSource == actionButton){
           
             LoginForm loginForm = new LoginForm();
       
        loginForm.show();
        }else if(actionSource == backButton){
            // Returns to the form that was current when this one was built.
            parentForm.showBack();
        }
       
    }
    
    
    
    /**
     * Request for the picker lists. It parses the UTF-8 JSON body into data and shows a blocking
     * progress dialog from the moment it is created.
     */
    class FetchCountries extends d.b.m.f{
        @Override
        protected void G0(InputStream stream) throws IOException{
            
            data = new d.b.m.n().s(new InputStreamReader(stream,"UTF-8"));
                
        
    }

    /**
     * Stays null until readResponse runs. fetchCountries reads it directly after queuing the
     * request.
     */
    public Map<String,Object> data;
    
        /**
         * Field initializers run in the constructor, so the progress dialog appears as soon as
         * fetchCountries creates the request. postResponse closes it.
         */
        InfiniteProgress loader = new InfiniteProgress();
              Dialog dialog1 = loader.showInfiniteBlocking();

    

    @Override
        protected void C0() {
           dialog1.dispose();
        }

     @Override
        protected void e0(int i, String string) {

                // 400 shows the connection message. Other codes show the code and the server text,
                // e.g. 503 with "Service Unavailable" shows "503: Service Unavailable".
                if (i == 400) {  // bad request
                    
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                            "Annuler", "Réessayer");

                } else {
                    Dialog.show("Error", i + ": " + string, "Retry", "Cancel");
                }

        }

      
        
        // Failure
        @Override
         protected void f0(Exception e) {

        // for network issues (ie: service is unavailable)
        if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")){

            // Dialog.show returns true for the first button, "Quitter", which exits the app. The
            // second button, "Réessayer", retries the same request.
            Display.getInstance().exitApplication();

        }
        else{
           I0();
        }

    }

        
        
    }
    
    
}
