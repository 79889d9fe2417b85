/*
 * Builds a form for entering or editing a site held in a Cover and saving it through ServerApi.
 * The constructor resolves a coordinate (the current fix within 5000 ms, else the last known one,
 * else 0.0, 0.0) and creates eleven inputs prefilled from the Cover. It then fills the three
 * pickers from fetchCountries and fills empty address fields from the stored "adr_infos" data.
 * submitSite repeats the location lookup, writes every input back into the Cover, then adds or
 * updates the site depending on its reference. Both share the latitude, longitude and location
 * fields, and previousForm gets sb() after an add or when H sees menuButton.
 */
package com.lanteno.wewe.guis;

import app.profile.Cover;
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

public class RegistrationForm3 extends d.b.x.y implements d.b.x.k1.b_2{

	ServerApi controller = new ServerApi();


	/**
	 * Field initializers run before the constructor body, so this holds whatever d.b.x.t.e0().P()
	 * returns while the form is being created. submitSite and H later call sb() on it.
	 */
	d.b.x.y previousForm = d.b.x.t.e0().P();
	LocationManager locationManager = LocationManager.getLocationManager();
	/**
	 * Read once when the form is created and used as the constructor's second fallback; submitSite
	 * reads it again before its own lookup. currentLocation starts null and is set by each lookup.
	 */
	Location lastKnownLocation = locationManager.getLastKnownLocation(),currentLocation;
	/**
	 * Boxed so they can be tested for null. Every branch of the constructor assigns both, and in
	 * submitSite the GPS-disabled branch leaves the earlier values in place.
	 */
	Double latitude,longitude;
	private User userInfos;
	private d.b.x.h0 titleLabel;
	private d.b.x.m menuButton;
	d.b.x.r1.k countryPicker;
	d.b.x.c1 postalCodeField;
	d.b.x.a1 addressArea;
	d.b.x.c1 siteNameField,emailField,phoneField,websiteField, cityField;
	d.b.x.a1 descriptionArea;
	d.b.x.r1.k sectorPicker,currencyPicker;
	/**
	 * Filled from the fetchCountries map under the keys "reponse", "rep_sector" and "rep_devise",
	 * feeding the country, sector and currency pickers respectively.
	 */
	private ArrayList countryList,sectorList,currencyList;
	/**
	 * addressInfos comes from storage under "adr_infos", and only its first element is read, into
	 * addressInfo. city holds the stored city or "--", whether or not it is put into cityField.
	 */
	Vector addressInfos; Hashtable addressInfo; private String city;
	
	public RegistrationForm3(Cover co) {

		// There are three cases. GPS supported and enabled does a lookup; supported but disabled
		// shows a dialog and uses 0.0, 0.0 without a lookup; not supported still tries the lookup.
		// Each lookup falls back from the current fix to lastKnownLocation and then to 0.0, 0.0.
		if(d.b.x.t.e0().h0().isGPSDetectionSupported()){
			if(d.b.x.t.e0().h0().isGPSEnabled()){
				d.b.x.s locationProgressing = new d.b.f.g().S6();
				// Waits at most 5000 ms; a null result sends control to the fallbacks below.
				currentLocation = locationManager.getCurrentLocationSync(5000);
				locationProgressing.q9();
				if(currentLocation != null){
					latitude = currentLocation.a();
					longitude = currentLocation.b();
				}else if(lastKnownLocation != null){
					latitude = lastKnownLocation.a();
					longitude = lastKnownLocation.b();
				}else{
					latitude = 0.0;
					longitude = 0.0;
				}
			}else{
				d.b.x.s.pc("GPS désactivé", "Acme doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
				latitude = 0.0;
				longitude = 0.0;
			}
		}else{
			// Detection support is not required for a lookup, so this path mirrors the enabled-GPS
			// path, including its fallbacks.
			d.b.x.s locationProgressing = new d.b.f.g().S6();
			currentLocation = locationManager.getCurrentLocationSync(5000);
			locationProgressing.q9();
			if(currentLocation != null){
				latitude = currentLocation.a();
				longitude = currentLocation.b();
			}else if(lastKnownLocation != null){
				latitude = lastKnownLocation.a();
				longitude = lastKnownLocation.b();
			}else{
				latitude = 0.0;
				longitude = 0.0;
			}
		}

		MainScreen helper = new MainScreen();

		// The coordinate passed here is the one just chosen, possibly 0.0, 0.0. The call is used
		// as a statement, so this form keeps no result from it.
		if (latitude != null && longitude != null) {
			MainScreen.reverseGeocode(new Location(latitude, longitude));
		}

		// The title below reads userInfos.companyName, so a null value here makes title
		// construction throw NullPointerException.
		userInfos = (User) d.b.m.w.g().i("wuser_infos");
		

		new d.b.x.q(new d.b.x.n1.a_2());
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(0x10329);



		this.titleLabel = new d.b.x.h0("Sites "+userInfos.companyName.c());
		titleLabel.m6("TbTitle");

		d.b.x.f searchButton = new d.b.x.f("","CTitle");
		d.b.x.x.w0(searchButton, '\ue5ca', 5.0f);

		toolbar.ea(d.b.x.n1.a_2.q(titleLabel, searchButton, null));
		d.b.x.p1.g toolbarStyle = y2().g("Title");

		final d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");

		int iconSize = d.b.x.t.e0().s(4.0f);

		d.b.x.x menuImage = d.b.x.x.i0("\ue862", fontelloFont , 0xffffff, iconSize, iconSize);

		toolbarStyle.N0(0);

		d.b.x.x.l0('\ue5d2', toolbarStyle, 4.0f);


		// H compares event sources to menuButton by identity, so this exact instance must be the
		// one placed in the toolbar.
		menuButton = new d.b.x.m(null, menuImage);
		toolbar.p9(menuButton);
		Wa(menuButton);
		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());
		d.b.x.x.l0('\ue161', toolbarStyle, 4.0f);

		this.countryPicker = new d.b.x.r1.k();
		countryPicker.m6("Picker");
		countryPicker.O8(4);

		// Every text input starts with the matching Cover value, so co and each of its fields used
		// here must be non-null.
		postalCodeField = new d.b.x.c1(co.postalCode.c());
		postalCodeField.S7("Code Postal");
		postalCodeField.m6("SignInField");
		postalCodeField.f7().m6("SignInHint");

		addressArea = new d.b.x.a1(co.address.c());
		addressArea.m6("TxArea");
		addressArea.U7(2);
		addressArea.T7(500);
		addressArea.R7(true);
		addressArea.Y5(false);
		addressArea.S7("Adresse");
		addressArea.f7().m6("SignInHint");


		siteNameField = new d.b.x.c1(co.siteName.c());
		siteNameField.S7("Designation du site");
		siteNameField.m6("SignInField");
		siteNameField.f7().m6("SignInHint");

		emailField = new d.b.x.c1(co.email.c());
		emailField.N7(1);
		emailField.S7("Email");
		emailField.m6("SignInField");
		emailField.f7().m6("SignInHint");

		phoneField = new d.b.x.c1(co.phone.c());
		phoneField.N7(3);
		phoneField.N7(2);
		phoneField.T7(15);
		phoneField.S7("Téléphone");
		phoneField.m6("SignInField");
		phoneField.f7().m6("SignInHint");

		websiteField = new d.b.x.c1(co.website.c());
		websiteField.N7(4);
		websiteField.T7(500);
		websiteField.S7("Site Web");
		websiteField.m6("SignInField");
		websiteField.f7().m6("SignInHint");

		cityField = new d.b.x.c1(co.city.c());
		cityField.N7(4);
		cityField.T7(15);
		cityField.S7("Ville");
		cityField.m6("SignInField");
		cityField.f7().m6("SignInHint");

		descriptionArea = new d.b.x.a1(co.description.c());
		descriptionArea.m6("TxArea");
		descriptionArea.U7(2);
		descriptionArea.T7(500);
		descriptionArea.R7(true);
		descriptionArea.Y5(false);
		descriptionArea.S7("Description");
		descriptionArea.f7().m6("SignInHint");

		sectorPicker = new d.b.x.r1.k();
		sectorPicker.m6("Picker");
		sectorPicker.O8(4);


		currencyPicker = new d.b.x.r1.k();
		currencyPicker.m6("Picker");
		currencyPicker.O8(4);


		// One stroke object is shared, while border is rebuilt with the same settings for each of
		// the eleven inputs below. All of them also get the same z0 and F0 values.
		d.b.x.x0 borderStroke = new d.b.x.x0(2.0f, 2, 0, 1.0f);

		d.b.x.p1.f border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		siteNameField.l1().H0(border);
		siteNameField.l1().z0(0xf3f3f3);
		siteNameField.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		postalCodeField.l1().H0(border);
		postalCodeField.l1().z0(0xf3f3f3);
		postalCodeField.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		cityField.l1().H0(border);
		cityField.l1().z0(0xf3f3f3);
		cityField.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		emailField.l1().H0(border);
		emailField.l1().z0(0xf3f3f3);
		emailField.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		phoneField.l1().H0(border);
		phoneField.l1().z0(0xf3f3f3);
		phoneField.l1().F0(255);


		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		websiteField.l1().H0(border);
		websiteField.l1().z0(0xf3f3f3);
		websiteField.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		addressArea.l1().H0(border);
		addressArea.l1().z0(0xf3f3f3);
		addressArea.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		descriptionArea.l1().H0(border);
		descriptionArea.l1().z0(0xf3f3f3);
		descriptionArea.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		countryPicker.l1().H0(border);
		countryPicker.l1().z0(0xf3f3f3);
		countryPicker.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		sectorPicker.l1().H0(border);
		sectorPicker.l1().z0(0xf3f3f3);
		sectorPicker.l1().F0(255);

		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(borderStroke);
		currencyPicker.l1().H0(border);
		currencyPicker.l1().z0(0xf3f3f3);
		currencyPicker.l1().F0(255);

		// The inputs are laid out as site name, sector, country, city, currency, phone, postal
		// code, email, website, address, description, which differs from the order they were
		// created in.
		d.b.x.q container = d.b.x.n1.b_2.n(siteNameField,
				sectorPicker,countryPicker,cityField,currencyPicker,
				phoneField,postalCodeField,emailField,websiteField,addressArea,descriptionArea);
		container.N8(true);
		container.Y5(false);
		d.b.x.p1.g containerStyle = container.l1();
		containerStyle.k1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
		containerStyle.B1((byte) 0,(byte) 0,(byte) 0,(byte) 0);
		containerStyle.j1(toolbar.a2()+20);
		containerStyle.u1(150);



		R6("Center",container);

		// Wired only after the layout is complete, with this form, the MainScreen helper created
		// above and the Cover being edited.
		searchButton.y7(RatingActionAdapter.create(this, helper, co));

		// fetchCountries returns null when its request has stored no map; map.get then throws
		// NullPointerException and each catch below substitutes an empty list. A missing key
		// instead yields a null list, which the checks further down handle.
		Map<String,Object> map = this.fetchCountries();
		try{
			this.countryList = (ArrayList) map.get("reponse");
		}catch(NullPointerException e){
			this.countryList = new ArrayList<>();
		}
		try{
			this.sectorList = (ArrayList) map.get("rep_sector");
		}catch(NullPointerException e){
			this.sectorList = new ArrayList<>();
		}
		try{
			this.currencyList = (ArrayList) map.get("rep_devise");
		}catch(NullPointerException e){
			this.currencyList = new ArrayList<>();
		}

		// Arrays are sized to their lists, with 0 for a null list; for example, 3 countries give a
		// 3-slot array filled in index order.
		String [] tabCountries = new String[this.countryList == null ? 0 : this.countryList.size()];
		String [] tabSectors = new String[this.sectorList == null ? 0 : this.sectorList.size()];
		String [] tabCurrencies = new String[this.currencyList == null ? 0 : this.currencyList.size()];
		// A null or empty list gives its picker one placeholder string instead of an array. Any
		// list element that is not a String makes the cast throw ClassCastException.
		if(this.countryList == null){
			countryPicker.N8("Aucun pays disponible");
		}else if(this.countryList.size() == 0 ){
			countryPicker.N8("Aucun pays disponible");
		}else{
			for(int i=0;i<this.countryList.size();i++){
				tabCountries[i] = (String) this.countryList.get(i);
			}
			countryPicker.N8(tabCountries);
		}if(this.sectorList == null){
			sectorPicker.N8("Aucun secteur disponible");
		}else if(this.sectorList.size() == 0 ){
			sectorPicker.N8("Aucun secteur disponible");
		}else{
			for(int i=0;i<this.sectorList.size();i++){
				tabSectors[i] = (String) this.sectorList.get(i);
			}
			sectorPicker.N8(tabSectors);
		}if(this.currencyList == null){
			currencyPicker.N8("Aucune devise disponible");
		}else if(this.currencyList.size() == 0 ){
			currencyPicker.N8("Aucune devise disponible");
		}else{
			for(int i=0;i<this.currencyList.size();i++){
				tabCurrencies[i] = (String) this.currencyList.get(i);
			}
			currencyPicker.N8(tabCurrencies);
		}

		sectorPicker.u(co.sector.c());
		currencyPicker.u(co.currency.c());

		// Any NullPointerException in this block, such as a missing "adr_infos" value or a missing
		// "cpostal" key, skips the remaining steps and runs the catch instead; steps already done
		// stay applied.
		try {
			this.addressInfos = (Vector) d.b.m.w.g().i("adr_infos");
			this.addressInfo = (Hashtable) this.addressInfos.get(0);
			// The stored address is used only when the Cover's address is null or empty, so
			// existing site data wins.
			if(co.address.c()==null || "".equals(co.address.c()))
			addressArea.u((String) this.addressInfo.get("addr"));
			// Country defaults to "--", and the loop keeps the last matching index. For example,
			// with choices {"France","Mali"} and a stored "Mali", positionC is 1 and Mali is
			// selected; with no match, the Cover's country is selected instead.
			String country = this.addressInfo.get("pays") == null ? "--" : (String) this.addressInfo.get("pays");
			int positionC = -1;
			for(int i=0;i<tabCountries.length;i++){
				if(country.equals(tabCountries[i])){
					positionC = i;
				}
			}
			if(positionC==-1){
				countryPicker.u(co.country.c());
			}else{
				countryPicker.u((String) tabCountries[positionC]);
			}
			// The postal code is copied only when the stored one is not a single space and the
			// Cover has none.
			if(!this.addressInfo.get("cpostal").equals(" "))
				if(co.postalCode.c()==null || "".equals(co.postalCode.c()))
					postalCodeField.u((String) this.addressInfo.get("cpostal"));

			// Here "--" in the Cover also counts as empty, so a placeholder city is replaced by
			// the stored one.
			city = this.addressInfo.get("ville") == null ? "--" : (String) this.addressInfo.get("ville");
			if(co.city.c()==null || "".equals(co.city.c()) || "--".equals(co.city.c()))
				cityField.u(city);
		} catch (NullPointerException e) {
			// On this path the address and postal code fields are reset to the site's own
			// values. The city is only set when the site's city is null or empty.
			this.addressInfos = new Vector();
			this.addressInfo = new Hashtable();
			addressArea.u(co.address.c());
			countryPicker.u(co.country.c());
			postalCodeField.u(co.postalCode.c());
			city = "--";
			if(co.city.c()==null || "".equals(co.city.c()))
			cityField.u(city);
		}

	}

	// Refreshes the location, copies the form fields into the site and saves it
	static void submitSite(RegistrationForm3 form, MainScreen helper, Cover co, d.b.x.k1.a_2 evt){

		// The manager and last known location are read again, so the save uses current data rather
		// than values from form creation.
		form.lastKnownLocation = (form.locationManager = LocationManager.getLocationManager()).getLastKnownLocation();
		if(d.b.x.t.e0().h0().isGPSDetectionSupported()){
			if(d.b.x.t.e0().h0().isGPSEnabled()){
				d.b.x.s locationProgressing = new d.b.f.g().S6();
				form.currentLocation = form.locationManager.getCurrentLocationSync(5000);
				locationProgressing.q9();
				if(form.currentLocation != null){
					form.latitude = form.currentLocation.a();
					form.longitude = form.currentLocation.b();
				}else if(form.lastKnownLocation != null){
					form.latitude = form.lastKnownLocation.a();
					form.longitude = form.lastKnownLocation.b();
				}else{
					form.latitude = 0.0;
					form.longitude = 0.0;
				}
			}else{
				// Unlike the constructor, this branch does not reset latitude and longitude. The
				// values saved are therefore those of the constructor or of the previous submit.
				d.b.x.s.pc("GPS désactivé", "Acme doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
			}
		}else{
			d.b.x.s locationProgressing = new d.b.f.g().S6();
			form.currentLocation = form.locationManager.getCurrentLocationSync(5000);
			locationProgressing.q9();
			if(form.currentLocation != null){
				form.latitude = form.currentLocation.a();
				form.longitude = form.currentLocation.b();
			}else if(form.lastKnownLocation != null){
				form.latitude = form.lastKnownLocation.a();
				form.longitude = form.lastKnownLocation.b();
			}else{
				form.latitude = 0.0;
				form.longitude = 0.0;
			}
		}

		if (form.latitude != null && form.longitude != null) {
			MainScreen.reverseGeocode(new Location(form.latitude, form.longitude));
		}

		// Each input's a() value is passed to k() on the matching Cover field; for example,
		// countryPicker goes to country and addressArea goes to address.
		co.country.k(form.countryPicker.a());
		co.city.k(form.cityField.a());
		co.siteName.k(form.siteNameField.a());
		co.postalCode.k(form.postalCodeField.a());
		co.email.k(form.emailField.a());
		co.phone.k(form.phoneField.a());
		co.sector.k(form.sectorPicker.a());
		co.description.k(form.descriptionArea.a());
		co.address.k(form.addressArea.a());
		co.website.k(form.websiteField.a());
		co.currency.k(form.currencyPicker.a());
		if(form.latitude != null && form.longitude != null){
			co.latitude.k(form.latitude);
			co.longitude.k(form.longitude);
		}else{
			co.latitude.k(0.0);
			co.longitude.k(0.0);
		}

		// A site without id is new and gets created, otherwise it is updated
		if(co.reference.c().isEmpty()){
			// reference must be non-null for isEmpty. Only this create path calls sb() on
			// previousForm; the update path calls nothing on it.
			form.controller.addManufSite(co);
			form.previousForm.sb();
		}else{
			form.controller.updateManufSite(co);
		}
	}

	/**
	 * Returns the countries field of the request after handing the request to d.b.m.s.y().t. That
	 * field is set only in G0, so the result is null if G0 has not run by then, a case the
	 * constructor turns into empty lists.
	 */
	Map<String, Object> fetchCountries(){

		class CountriesRequest extends d.b.m.f{


			public Map<String, Object> countries;

			@Override
			protected void G0(InputStream input) throws IOException {
				d.b.m.n json = new d.b.m.n();
				// The body is read as UTF-8, and the map from json.s becomes the value that
				// fetchCountries returns.
				countries = json.s(new InputStreamReader(input, "UTF-8"));

			}

			@Override
			protected void e0(int i, String string) {
				// Status 400 gets the connection message. Any other code shows the code and text
				// joined, so 503 with "Service Unavailable" becomes "503: Service Unavailable".
				if(i==400){
					d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
				}
				else
					d.b.x.s.pc("Error", i+": "+string, "Retry", "Cancel");
			}

			@Override
			protected void f0(Exception err) {

				// When pc returns true, F() is called on d.b.x.t.e0(); otherwise this request's
				// I0() is called.
				if(
						d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")
						)
				{
					d.b.x.t.e0().F();
				}else{
					I0();
				}
			}

		}

		CountriesRequest countriesRequest = new CountriesRequest();
		countriesRequest.b1(MainScreen.phpBaseUrl + "get_countries.php");
		countriesRequest.U0(true);
		d.b.m.s.y().t(countriesRequest);

		return countriesRequest.countries;

	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {

		// evt.b() runs for every event this form receives, before the source is checked.
		evt.b();


		// Only menuButton, matched by identity, leads to sb() on previousForm.
		if(evt.f() == menuButton){
			previousForm.sb();
		}
	}



}
