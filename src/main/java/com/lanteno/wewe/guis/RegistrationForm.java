/*
 * Builds a sign-up screen for manufacturers. The constructor shows a GPS notice and settles a
 * position: a live fix with a 5000 ms limit, else the last known location, else 0.0/0.0. It then
 * fetches country, sector and currency lists from get_countries.php, fills the pickers, pre-fills
 * address fields from the stored "adr_infos" entry, and styles and lays out the inputs. The form
 * is the validate button's listener, so H repeats the position lookup, copies every field into a
 * User and passes it to ServerApi.registerManuf. The latitude, longitude and city fields carry
 * state from the constructor into H.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Registration screen for new manufacturers.
 * Collects comprehensive company information including location,
 * company details, contact info, and business sector.
 */
public class RegistrationForm extends d.b.x.y implements d.b.x.k1.b_2 {

    /**
     * Set by a field initializer, so d.b.x.t.e0().P() is read when construction starts, before
     * this form is built; the back-button branch of H calls sb() on this stored value rather than
     * asking again.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton1;
    private d.b.x.f loginButton;
    private d.b.x.f validateButton;

    // Location handling
    com.codename1.location.LocationManager locationManager;
    /**
     * Boxed so that null can mean never set. They start null and each location block fills them,
     * but the GPS-disabled branch replaces them with 0.0 only when one is still null, so a
     * position found earlier survives a later lookup made with GPS off.
     */
    private Double latitude;
    private Double longitude;
    com.codename1.location.Location lastKnownLocation;
    com.codename1.location.Location currentLocation;

    // Form components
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

    // Data lists
    private ArrayList countries;
    /**
     * Each list stays null when its key is absent from the server map, or becomes an empty list
     * when no map was parsed at all; the picker code in the constructor handles both cases.
     */
    private ArrayList sectors;
    private ArrayList currencies;

    // Address info
    Vector addressInfos;
    Hashtable addressInfo;
    /**
     * Read once in the constructor from the stored "ville" entry, or "--" when that entry is
     * absent or the address block fails; H copies it into the User as is, so the reverseGeocode
     * call made at submit time does not change it.
     */
    private String city;

    /**
     * The order of steps matters: the address prefill must follow picker filling, because the
     * country match searches countriesArray and its size, both built from the fetched list.
     */
    public RegistrationForm() {
        Object url = MainScreen.phpBaseUrl;

        d.b.x.p1.g titleStyle = y2().g("Title");
        d.b.x.n1.a_2 titleLayout = new d.b.x.n1.a_2();
        d.b.x.q titleContainer = new d.b.x.q(titleLayout);
        d.b.x.x backIconText = null;

        // Create toolbar
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        // Set title
        titleLabel = new d.b.x.h0("COMPTE WEWE FABRICANT");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        // Setup icon font
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);

        // Create back button
        backIconText = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);

        // Configure title style
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);

        backButton1 = new d.b.x.m(null, backIconText);
        toolbar.p9(backButton1);
        Wa(backButton1);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        // Build form
        d.b.x.f titleText = new d.b.x.f("INSCRIPTION");
        d.b.x.q headerContainer = d.b.x.n1.e_2.u(new d.b.x.h0(" "), titleText);
        titleText.m6("RegisterTitle");

        d.b.x.n titleWrapper = d.b.x.q.w7(new d.b.x.n1.a_2(1), headerContainer, "Center");
        titleWrapper.m6("LoginTitleContainer");

        // Show info dialog
        d.b.x.f okLabel = new d.b.x.f("OK");
        okLabel.l1().i0(4);
        d.b.x.s dialog = new d.b.x.s("IMPORTANT");
        dialog.Q6(new d.b.f.q("Pour s'inscrire sur WeWe en tant que Fabricant, vous devez vous positionner sur votre principal site de production et activer le GPS de votre mobile afin que nous puissions localiser votre emplacement"));
        dialog.Q6(okLabel);
        // The OK listener is built from this dialog instance, so its handler receives exactly the
        // dialog created here.
        okLabel.y7(ThumbResizeListener.create(dialog));
        dialog.Zb(true);
        dialog.qb();

        // Get location
        this.locationManager = com.codename1.location.LocationManager.getLocationManager();
        // Fetched before the wait so it is ready as the second choice when getCurrentLocationSync
        // returns null after its 5000 ms limit.
        this.lastKnownLocation = locationManager.getLastKnownLocation();

        if (d.b.x.t.e0().h0().isGPSDetectionSupported() == true) {
            if (d.b.x.t.e0().h0().isGPSEnabled()) {
                d.b.x.s loadingDialog = new d.b.f.g().S6();
                this.currentLocation = locationManager.getCurrentLocationSync(5000);
                loadingDialog.q9();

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
                // In the constructor both fields are still null at this point, so this branch
                // always ends with 0.0/0.0; the null test only matters for the copy of this block
                // in H.
                if (this.latitude == null || this.longitude == null) {
                    this.latitude = 0.0;
                    this.longitude = 0.0;
                }
                String gpsTitle = "GPS d\u00e9sactiv\u00e9";
                String gpsMessage = "WeWe doit acc\u00e9der au GPS afin de r\u00e9aliser des statistiques d'audiences et vous proposer du contenu adapt\u00e9 a votre zone g\u00e9ogrphique. Veuillez activer votre GPS.";
                d.b.x.s.pc(gpsTitle, gpsMessage, "OK", null);
            }
        } else {
            d.b.x.s loadingDialog = new d.b.f.g().S6();
            this.currentLocation = locationManager.getCurrentLocationSync(5000);
            loadingDialog.q9();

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

        // Uses the coordinates settled above; each branch of the lookup assigns both fields before
        // this call.
        MainScreen.reverseGeocode(new com.codename1.location.Location(this.latitude, this.longitude));

        // Create form fields
        this.postalCodeField = new d.b.x.c1();
        this.addressArea = new d.b.x.a1();
        this.addressArea.m6("TxArea");
        this.addressArea.U7(2);
        this.addressArea.T7(500);
        this.addressArea.R7(true);
        this.addressArea.Y5(false);

        this.countryPicker = new d.b.x.r1.k();
        this.countryPicker.m6("Picker");
        this.countryPicker.O8(4);

        this.companyNameField = new d.b.x.c1();
        this.companyNameField.S7("Raison Sociale");
        this.companyNameField.m6("SignInField");
        this.companyNameField.f7().m6("SignInHint");

        this.sloganField = new d.b.x.c1();
        this.sloganField.S7("Slogan");
        this.sloganField.m6("SignInField");
        this.sloganField.f7().m6("SignInHint");

        this.postalCodeField.S7("Code Postal");
        this.postalCodeField.m6("SignInField");
        this.postalCodeField.f7().m6("SignInHint");

        this.emailField = new d.b.x.c1();
        this.emailField.N7(1);
        this.emailField.S7("Email");
        this.emailField.m6("SignInField");
        this.emailField.f7().m6("SignInHint");

        this.phoneField = new d.b.x.c1();
        this.phoneField.N7(3);
        this.phoneField.N7(2);
        this.phoneField.T7(15);
        this.phoneField.S7("T\u00e9l\u00e9phone");
        this.phoneField.m6("SignInField");
        this.phoneField.f7().m6("SignInHint");

        this.websiteField = new d.b.x.c1();
        this.websiteField.N7(4);
        this.websiteField.S7("Site Web");
        this.websiteField.m6("SignInField");
        this.websiteField.f7().m6("SignInHint");

        this.descriptionArea = new d.b.x.a1();
        this.descriptionArea.m6("TxArea");
        this.descriptionArea.U7(2);
        this.descriptionArea.T7(500);
        this.descriptionArea.R7(true);
        this.descriptionArea.Y5(false);

        this.addressArea.S7("Adresse");
        this.addressArea.f7().m6("SignInHint");

        this.descriptionArea.S7("Description");
        this.descriptionArea.f7().m6("SignInHint");

        this.sectorPicker = new d.b.x.r1.k();
        this.sectorPicker.m6("Picker");
        this.sectorPicker.O8(4);

        this.currencyPicker = new d.b.x.r1.k();
        this.currencyPicker.m6("Picker");
        this.currencyPicker.O8(4);

        this.validateButton = new d.b.x.f("VALIDER");
        this.validateButton.m6("connectbtn");

        // Create styles
        d.b.x.x0 fieldStroke = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        // Get styles
        d.b.x.p1.g companyNameStyle = this.companyNameField.l1();
        d.b.x.p1.g sloganStyle = this.sloganField.l1();
        d.b.x.p1.g postalCodeStyle = this.postalCodeField.l1();
        d.b.x.p1.g emailStyle = this.emailField.l1();
        d.b.x.p1.g phoneStyle = this.phoneField.l1();
        d.b.x.p1.g websiteStyle = this.websiteField.l1();
        d.b.x.p1.g addressStyle = this.addressArea.l1();
        d.b.x.p1.g descriptionStyle = this.descriptionArea.l1();
        d.b.x.p1.g countryStyle = this.countryPicker.l1();
        d.b.x.p1.g sectorStyle = this.sectorPicker.l1();
        d.b.x.p1.g currencyStyle = this.currencyPicker.l1();
        d.b.x.p1.g validateStyle = this.validateButton.l1();

        // Style company name field
        d.b.x.p1.f companyNameBorder = d.b.x.p1.f.J0();
        companyNameBorder.W0(0);
        companyNameBorder.X0(0);
        companyNameBorder.V0(fieldStroke);
        companyNameStyle.H0(companyNameBorder);
        companyNameStyle.z0(15987699);
        companyNameStyle.F0(255);

        // Style postal code field
        d.b.x.p1.f postalCodeBorder = d.b.x.p1.f.J0();
        postalCodeBorder.W0(0);
        postalCodeBorder.X0(0);
        postalCodeBorder.V0(fieldStroke);
        postalCodeStyle.H0(postalCodeBorder);
        postalCodeStyle.z0(15987699);
        postalCodeStyle.F0(255);

        // Style email field
        d.b.x.p1.f emailBorder = d.b.x.p1.f.J0();
        emailBorder.W0(0);
        emailBorder.X0(0);
        emailBorder.V0(fieldStroke);
        emailStyle.H0(emailBorder);
        emailStyle.z0(15987699);
        emailStyle.F0(255);

        // Style slogan field
        d.b.x.p1.f sloganBorder = d.b.x.p1.f.J0();
        sloganBorder.W0(0);
        sloganBorder.X0(0);
        sloganBorder.V0(fieldStroke);
        sloganStyle.H0(sloganBorder);
        sloganStyle.z0(15987699);
        sloganStyle.F0(255);

        // Style phone field
        d.b.x.p1.f phoneBorder = d.b.x.p1.f.J0();
        phoneBorder.W0(0);
        phoneBorder.X0(0);
        phoneBorder.V0(fieldStroke);
        phoneStyle.H0(phoneBorder);
        phoneStyle.z0(15987699);
        phoneStyle.F0(255);

        // Style website field
        d.b.x.p1.f websiteBorder = d.b.x.p1.f.J0();
        websiteBorder.W0(0);
        websiteBorder.X0(0);
        websiteBorder.V0(fieldStroke);
        websiteStyle.H0(websiteBorder);
        websiteStyle.z0(15987699);
        websiteStyle.F0(255);

        // Style address area
        d.b.x.p1.f addressBorder = d.b.x.p1.f.J0();
        addressBorder.W0(0);
        addressBorder.X0(0);
        addressBorder.V0(fieldStroke);
        addressStyle.H0(addressBorder);
        addressStyle.z0(15987699);
        addressStyle.F0(255);

        // Style description
        d.b.x.p1.f descriptionBorder = d.b.x.p1.f.J0();
        descriptionBorder.W0(0);
        descriptionBorder.X0(0);
        descriptionBorder.V0(fieldStroke);
        descriptionStyle.H0(descriptionBorder);
        descriptionStyle.z0(15987699);
        descriptionStyle.F0(255);

        // Style country picker
        d.b.x.p1.f countryBorder = d.b.x.p1.f.J0();
        countryBorder.W0(0);
        countryBorder.X0(0);
        countryBorder.V0(fieldStroke);
        countryStyle.H0(countryBorder);
        countryStyle.z0(15987699);
        countryStyle.F0(255);

        // Style sector picker
        d.b.x.p1.f sectorBorder = d.b.x.p1.f.J0();
        sectorBorder.W0(0);
        sectorBorder.X0(0);
        sectorBorder.V0(fieldStroke);
        sectorStyle.H0(sectorBorder);
        sectorStyle.z0(15987699);
        sectorStyle.F0(255);

        // Style currency picker
        d.b.x.p1.f currencyBorder = d.b.x.p1.f.J0();
        currencyBorder.W0(0);
        currencyBorder.X0(0);
        currencyBorder.V0(fieldStroke);
        currencyStyle.H0(currencyBorder);
        currencyStyle.z0(15987699);
        currencyStyle.F0(255);

        // Style validate button
        d.b.x.p1.f validateBorder = d.b.x.p1.f.J0();
        validateBorder.W0(0);
        validateBorder.X0(0);
        validateBorder.V0(fieldStroke);
        validateStyle.H0(validateBorder);
        validateStyle.z0(13156947);
        validateStyle.N0(40 | 512);
        validateStyle.F0(255);

        // Fetch data from server
        Map<String, Object> response = fetchCountries();
        try {
            this.countries = (ArrayList) response.get("reponse");
        } catch (NullPointerException npe) {
            this.countries = new ArrayList();
        }
        try {
            this.sectors = (ArrayList) response.get("rep_sector");
        } catch (NullPointerException npe) {
            this.sectors = new ArrayList();
        }
        try {
            this.currencies = (ArrayList) response.get("rep_devise");
        } catch (NullPointerException npe) {
            this.currencies = new ArrayList();
        }

        // Populate pickers
        int size = this.countries == null ? 0 : this.countries.size();
        String[] countriesArray = new String[size];
        String[] sectorsArray = new String[this.sectors == null ? 0 : this.sectors.size()];
        String[] currenciesArray = new String[this.currencies == null ? 0 : this.currencies.size()];

        // An absent or empty list gives the picker a single placeholder string instead of an
        // array. Otherwise every element is cast to String, so the server lists must hold strings
        // only.
        if (this.countries == null || this.countries.size() == 0) {
            this.countryPicker.N8("Aucun pays disponible");
        } else {
            for (int i = 0; i < this.countries.size(); i++) {
                countriesArray[i] = (String) this.countries.get(i);
            }
            this.countryPicker.N8(countriesArray);
        }

        if (this.sectors == null || this.sectors.size() == 0) {
            this.sectorPicker.N8("Aucun secteur disponible");
        } else {
            for (int i = 0; i < this.sectors.size(); i++) {
                sectorsArray[i] = (String) this.sectors.get(i);
            }
            this.sectorPicker.N8(sectorsArray);
        }

        if (this.currencies == null || this.currencies.size() == 0) {
            this.currencyPicker.N8("Aucune devise disponible");
        } else {
            for (int i = 0; i < this.currencies.size(); i++) {
                currenciesArray[i] = (String) this.currencies.get(i);
            }
            this.currencyPicker.N8(currenciesArray);
        }

        this.sectorPicker.u("Secteur d'activit\u00e9");
        this.currencyPicker.u("Devise");

        // Load address info
        try {
            this.addressInfos = (Vector) d.b.m.w.g().i("adr_infos");
            this.addressInfo = (Hashtable) this.addressInfos.get(0);
            this.addressArea.u((String) this.addressInfo.get("addr"));

            String countryName;
            // A missing "pays" key gives "--".
            if (this.addressInfo.get("pays") == null) {
                countryName = "--";
            } else {
                countryName = (String) this.addressInfo.get("pays");
            }

            // The search runs to the end without breaking, so with duplicate names the last match
            // wins. For example, countriesArray ["Mali","France","Mali"] with pays "Mali" ends at
            // index 2. With no match the index stays -1, and the "Pays" placeholder is shown,
            // which H treats as no country chosen.
            int selectedIndex = -1;
            for (int i = 0; i < size; i++) {
                if (countryName.equals(countriesArray[i])) {
                    selectedIndex = i;
                }
            }

            if (selectedIndex == -1) {
                this.countryPicker.u("Pays");
            } else {
                this.countryPicker.u(countriesArray[selectedIndex]);
            }

            // A stored postal code of exactly one space counts as empty and leaves the field as it
            // was.
            if (!this.addressInfo.get("cpostal").equals(" ")) {
                this.postalCodeField.u((String) this.addressInfo.get("cpostal"));
            }

            if (this.addressInfo.get("ville") == null) {
                this.city = "--";
            } else {
                this.city = (String) this.addressInfo.get("ville");
            }

        } catch (NullPointerException npe) {
            // Fallback state: an empty vector and table, a blank address and postal code, the
            // "Pays" placeholder and "--" for city. Both this path and the try path leave city
            // non-null for H.
            this.addressInfos = new Vector();
            this.addressInfo = new Hashtable();
            this.addressArea.u("");
            this.countryPicker.u("Pays");
            this.postalCodeField.u("");
            this.city = "--";
        }

        // Add form fields
        d.b.x.q centerContent = d.b.x.n1.b_2.n(
                titleWrapper,
                this.companyNameField,
                this.sloganField,
                this.sectorPicker,
                this.countryPicker,
                this.currencyPicker,
                this.phoneField,
                this.postalCodeField,
                this.emailField,
                this.websiteField,
                this.addressArea,
                this.descriptionArea,
                this.validateButton
        );

        centerContent.N8(true);
        centerContent.Y5(false);

        d.b.x.p1.g formStyle = centerContent.l1();
        int padding = 0;
        formStyle.k1((byte) padding, (byte) padding, (byte) padding, (byte) padding);
        formStyle.j1(toolbar.a2() + 20);

        // Add center content
        R6("Center", centerContent);

        // Register button listener
        this.validateButton.y7(this);
    }

    // Body of the info dialog's OK listener: closes the dialog
    static void access$2300(d.b.x.s dialog, d.b.x.k1.a_2 evt) {
        dialog.q9();
    }

    /**
     * Fetches country data from server
     * @return Map containing countries, sectors, and currencies
     */
    Map<String, Object> fetchCountries() {
        // Local subclass of d.b.m.f that keeps its result in response. G0 decodes the stream as
        // UTF-8 and stores the map returned by the parser's s method. The loadingDialog is created
        // by the field initializer as soon as the request object is built, and C0 calls q9() on
        // it.
        class CountriesRequest extends d.b.m.f {
            public Map<String, Object> response;
            d.b.f.g dialogBuilder = new d.b.f.g();
            d.b.x.s loadingDialog = dialogBuilder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream stream) throws IOException {
                d.b.m.n jsonParser = new d.b.m.n();
                response = jsonParser.s(new InputStreamReader(stream, "UTF-8"));
            }

            @Override
            protected void e0(int code, String message) {
                // Only status 400 gets the French connection message. Any other code shows the
                // code and message joined, so 500 with "Internal Server Error" becomes "500:
                // Internal Server Error". The dialog's return value is ignored in both cases, so
                // neither button triggers anything here.
                if (code == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'\u00e9tablir la connexion avec le serveur.", "Annuler", "R\u00e9essayer");
                } else {
                    d.b.x.s.pc("Error", code + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                // Unlike e0, this handler acts on the dialog's boolean: true calls
                // d.b.x.t.e0().F(), and false calls I0() on this same request.
                boolean exit = d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet", "Quitter", "R\u00e9essayer");
                if (exit) {
                    d.b.x.t.e0().F();
                } else {
                    I0();
                }
            }
        }

        // The request targets get_countries.php under MainScreen.phpBaseUrl and is handed to
        // d.b.m.s.y().t(...). The method then returns whatever response holds at that moment,
        // which is null if G0 has not run; the constructor's catch blocks absorb that case.
        CountriesRequest request = new CountriesRequest();
        request.b1(MainScreen.phpBaseUrl + "get_countries.php");
        request.U0(true);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * Handles button actions
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        Object src = evt.f();

        // Dispatch compares the event source by identity with the stored components; a source
        // matching none of them is ignored.
        if (src == this.validateButton) {
            // Validate and submit registration
            this.locationManager = com.codename1.location.LocationManager.getLocationManager();
            this.lastKnownLocation = locationManager.getLastKnownLocation();

            if (d.b.x.t.e0().h0().isGPSDetectionSupported() == true) {
                if (d.b.x.t.e0().h0().isGPSEnabled()) {
                    d.b.x.s loadingDialog = new d.b.f.g().S6();
                    this.currentLocation = locationManager.getCurrentLocationSync(5000);
                    loadingDialog.q9();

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
                    if (this.latitude == null || this.longitude == null) {
                        this.latitude = 0.0;
                        this.longitude = 0.0;
                    }
                    String gpsTitle = "GPS d\u00e9sactiv\u00e9";
                    String gpsMessage = "WeWe doit acc\u00e9der au GPS afin de r\u00e9aliser des statistiques d'audiences et vous proposer du contenu adapt\u00e9 a votre zone g\u00e9ogrphique. Veuillez activer votre GPS.";
                    d.b.x.s.pc(gpsTitle, gpsMessage, "OK", null);
                }
            } else {
                d.b.x.s loadingDialog = new d.b.f.g().S6();
                this.currentLocation = locationManager.getCurrentLocationSync(5000);
                loadingDialog.q9();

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

            Object url = MainScreen.phpBaseUrl;
            // Runs with the coordinates just settled. The city field is not read again afterwards
            // and still holds the constructor's value.
            MainScreen.reverseGeocode(new com.codename1.location.Location(this.latitude, this.longitude));

            // Create user object with all form data
            User manufacturer = new User();
            // The "Pays" placeholder means no country was matched or chosen, and in that case the
            // User's country gets no value from the picker.
            if (!"Pays".equals(this.countryPicker.a())) manufacturer.country.k(this.countryPicker.a());

            if (this.city != null) {
                manufacturer.city.k(this.city);
            } else {
                manufacturer.city.k("--");
            }

            manufacturer.companyName.k(this.companyNameField.a());
            manufacturer.tagline.k(this.sloganField.a());
            manufacturer.postal.k(this.postalCodeField.a());
            manufacturer.mail.k(this.emailField.a());
            manufacturer.phone.k(this.phoneField.a());
            manufacturer.sector.k(this.sectorPicker.a());
            manufacturer.infos.k(this.descriptionArea.a());
            manufacturer.address.k(this.addressArea.a());
            // posY holds the latitude and posX the longitude, as in every model that reads them.
            manufacturer.posY.k(this.latitude);
            manufacturer.posX.k(this.longitude);
            manufacturer.website.k(this.websiteField.a());
            manufacturer.currency.k(this.currencyPicker.a());

            // posY and posX are passed again inside this check, and registerManuf is reached only
            // when both coordinates are non-null.
            if (this.latitude != null && this.longitude != null) {
                manufacturer.posY.k(this.latitude);
                manufacturer.posX.k(this.longitude);
                ServerApi api = new ServerApi();
                api.registerManuf(manufacturer);
            }

        } else if (src == this.loginButton) {
            // Navigate to login
            new LoginForm().qb();
        } else if (src == this.backButton1) {
            // Go back
            this.previousForm.sb();
        }
    }
}
