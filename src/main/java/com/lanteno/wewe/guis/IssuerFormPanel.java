/*
 * Builds a form for a manufacturer that collects two validity dates, a quantity, a value, a
 * currency and an issuing entity, and saves them through ServerApi.addVoucherQr. The constructor
 * lays out the toolbar and inputs, then calls fetchIssuers, which sends the user's reference as
 * ref_manuf to get_issuers.php and returns the parsed reply map. The reply's "reponse" and
 * "rep_devise" lists fill the issuer and currency pickers. Action events come back to H, which
 * builds an AddressRecord from the inputs on submit, or calls sb on the screen captured at
 * creation when back is pressed.
 */
package com.lanteno.wewe.guis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class IssuerFormPanel extends d.b.x.y implements d.b.x.k1.b_2 {
	/**
	 * A field initializer runs before the constructor body, so this holds whatever P() returned
	 * while the panel was still being built; H calls sb on it for the back button.
	 */
	d.b.x.y mainPanel = d.b.x.t.e0().P();
	/**
	 * Holds company.reference, while productName holds company.name; both are passed into the
	 * saved record in that order.
	 */
	private String companyName;
	private String productName;
	private app.profile.User userInfos;
	private d.b.x.h0 titleBar;
	private d.b.x.m backButton;
	private d.b.x.r1.k startDatePicker;
	private d.b.x.r1.k endDatePicker;
	private d.b.x.c1 quantityField;
	private d.b.x.c1 valueField;
	private d.b.x.r1.k issuerPicker;
	private d.b.x.r1.k currencyPicker;
	private d.b.x.f submitButton;
	/**
	 * Raw lists from the server reply; each element is cast to String when the picker arrays are
	 * filled.
	 */
	private ArrayList issuers;
	private ArrayList currencies;
	
	public IssuerFormPanel(app.profile.Manufacturer company) {

		companyName = company.reference.c();
		productName = company.name.c();
		// userInfos must be set before the fetchIssuers call further down, because fetchIssuers
		// reads userInfos.reference.
		userInfos = (app.profile.User)d.b.m.w.g().i("wuser_infos");
		d.b.x.p1.g titleStyle = this.y2().g("Title");
		new d.b.x.q(new d.b.x.n1.a_2());
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		this.lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(66345);
		this.titleBar = new d.b.x.h0(company.name.c());
		this.titleBar.m6("TbTitle");
		toolbar.ea(this.titleBar);
		d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
		int iconSize = d.b.x.t.e0().s(4.0F);
		d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 16777215, iconSize, iconSize);
		titleStyle.N0(0);
		this.backButton = new d.b.x.m((String)null, backIcon);
		toolbar.p9(this.backButton);
		this.Wa(this.backButton);
		this.Z8(this);
		this.t2().z0(16777215);
		this.H8(new d.b.x.n1.a_2());
		d.b.f.q subtitle;
		d.b.x.p1.f border;
		d.b.x.x0 stroke;
		d.b.x.p1.g style;

		subtitle = new d.b.f.q("Production de QR Codes", "abtsubTitle");
		subtitle.W8().i0(4);

		this.startDatePicker = new d.b.x.r1.k();
		this.startDatePicker.m6("Picker");
		this.startDatePicker.O8(1);
		// One format object is shared by both date pickers, so they show dates the same way.
		d.b.n.f dateFormat = new d.b.n.f("dd/MM/yyyy");
		this.startDatePicker.L8(dateFormat);
		this.startDatePicker.u("Date de vaidité (début)");
		this.endDatePicker = new d.b.x.r1.k();
		this.endDatePicker.m6("Picker");
		this.endDatePicker.O8(1);
		this.endDatePicker.L8(dateFormat);
		this.endDatePicker.u("Date de validité (fin)");

		this.quantityField = new d.b.x.c1();
		this.quantityField.S7("Quantité");
		this.quantityField.N7(2);
		this.quantityField.m6("SignInField");
		this.quantityField.f7().m6("SignInHint");
		this.valueField = new d.b.x.c1();
		this.valueField.S7("Valeur");
		this.valueField.N7(2);
		this.valueField.m6("SignInField");
		this.valueField.f7().m6("SignInHint");

		this.issuerPicker = new d.b.x.r1.k();
		this.issuerPicker.m6("Picker");
		this.issuerPicker.O8(4);

		this.currencyPicker =  new d.b.x.r1.k();
		this.currencyPicker.m6("Picker");
		this.currencyPicker.O8(4);

		this.submitButton = new d.b.x.f("ENREGISTRER");
		this.submitButton.m6("connectbtn");
		style = this.L9().l1();
		style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		style.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		style.j1(toolbar.a2());
		// One stroke instance is shared by every border built below.
		stroke = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		style = this.valueField.l1();
		d.b.x.p1.g quantityStyle = this.quantityField.l1();
		d.b.x.p1.g startStyle = this.startDatePicker.l1();
		d.b.x.p1.g endStyle = this.endDatePicker.l1();
		d.b.x.p1.g issuerStyle = this.issuerPicker.l1();
		d.b.x.p1.g currencyStyle = this.currencyPicker.l1();
		d.b.x.p1.g submitStyle = this.submitButton.l1();
		// Each component gets its own border built the same way; only the submit button's style
		// receives different values after its border.
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		style.H0(border);
		style.z0(15987699);
		style.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		quantityStyle.H0(border);
		quantityStyle.z0(15987699);
		quantityStyle.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		startStyle.H0(border);
		startStyle.z0(15987699);
		startStyle.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		endStyle.H0(border);
		endStyle.z0(15987699);
		endStyle.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		issuerStyle.H0(border);
		issuerStyle.z0(15987699);
		issuerStyle.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		currencyStyle.H0(border);
		currencyStyle.z0(15987699);
		currencyStyle.F0(255);
		border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(stroke);
		submitStyle.H0(border);
		submitStyle.z0(16239432);
		submitStyle.N0(552);
		submitStyle.F0(255);
		d.b.x.q formContainer = d.b.x.n1.b_2.n(subtitle, this.startDatePicker, this.endDatePicker, this.quantityField, this.currencyPicker, this.valueField, this.issuerPicker, this.submitButton);
		formContainer.N8(true);
		formContainer.Y5(false);
		formContainer.m6("principal");
		style = formContainer.l1();
		style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		style.j1(toolbar.a2() + 10);
		this.R6("Center", formContainer);
		
		// May return null when the request's result was never set; the two try blocks below rely
		// on that.
		Map<String, Object> requestResult = this.fetchIssuers();
		String[] currencyTab;
		String[] issuerTab;
		// If requestResult is null, get throws NullPointerException and the list becomes empty; if
		// the key is simply absent, get returns null and the null checks below handle it.
		try {
			issuers = (ArrayList)requestResult.get("reponse");
		}
		catch(NullPointerException e) {
			issuers = new ArrayList();
		}
		try {
			currencies = (ArrayList)requestResult.get("rep_devise");
		}
		catch(NullPointerException e) {
			currencies = new ArrayList();
		}
		// Arrays are sized 0 for a null list; for issuers ["A", "B"] issuerTab has length 2 and is
		// filled by the loop below.
		issuerTab = new String[issuers == null ? 0 : issuers.size()];
		currencyTab = new String[currencies == null ? 0 : currencies.size()];
		// With no issuers the picker receives a single message string instead of an array of
		// choices.
		if(issuers==null || issuers.size() ==0) { 
			
			issuerPicker.N8("Aucune entité émettrice disponible");
			
		}
		else {
			// A non-String element would make the cast throw ClassCastException.
			for(int x=0; x<(issuers.size()); x++) {
				issuerTab[x] = (String)issuers.get(x);
			}
			
			issuerPicker.N8(issuerTab);
			
		}
		
		// Everything here, including passing this panel to submitButton, runs only when at least
		// one issuer arrived; with none, the currency picker receives no values at all.
		if(issuers!=null && issuers.size() !=0) { 
			if(currencies==null || currencies.size() ==0) { 
				currencyPicker.N8("Aucune devise disponible");
			}
			else {
				for(int x=0; x<(currencies.size()); x++) {
					currencyTab[x] = (String)currencies.get(x);	
				}

				currencyPicker.N8(currencyTab);
			}
			this.issuerPicker.u("Entité émettrice");
			currencyPicker.u("Devise");
			submitButton.y7(this);
		}
		
	}

	/**
	 * Sends ref_manuf to get_issuers.php and returns the map parsed from the reply, or null when
	 * result has not been set by the time the call returns.
	 */
	Map<String, Object> fetchIssuers() {
        // result stays null unless G0 parses a response stream.
        class IssuersRequest extends d.b.m.f {
            public Map<String, Object> result;

            @Override
            protected void G0(InputStream stream) throws IOException {
                result = new d.b.m.n().s(new InputStreamReader(stream, "UTF-8"));
            }

            @Override
            protected void e0(int code, String message) {
                // Code 400 shows a connection dialog; any other code shows the code and message,
                // for example 500 with "Internal" becomes "500: Internal".
                if (code == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    d.b.x.s.pc("Error", (code + ": ") + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                // The boolean returned by the dialog call decides which of the two follow-up calls
                // runs.
                if (d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    d.b.x.t.e0().F();
                } else {
                    this.I0();
                }

            }
        }

        IssuersRequest request = new IssuersRequest();
        request.b1(MainScreen.phpBaseUrl + "get_issuers.php");
        request.U0(true);
        request.n("ref_manuf", userInfos.reference.c());

        // result is read right after this call, so a reply not yet parsed at that moment yields
        // null.
        d.b.m.s.y().t(request);
        return request.result;
    }


	@Override
	public void H(d.b.x.k1.a_2 evt) {
		evt.b();
		Object source = evt.f();
		app.records.AddressRecord address;
		if (source == this.submitButton) {
			// The first argument is an empty string; each date is read through
			// MainScreen.pickedDate, given the picker together with the same text the constructor
			// gave that picker.
			address = new app.records.AddressRecord("", companyName, productName, this.issuerPicker.a(), MainScreen.pickedDate(this.startDatePicker, "Date de vaidité (début)"), MainScreen.pickedDate(this.endDatePicker, "Date de validité (fin)"), this.quantityField.a(), this.valueField.a(), this.currencyPicker.a());
			app.store.ServerApi saveService = new app.store.ServerApi();
			saveService.addVoucherQr(address);
		}
		else if (source == this.backButton) {
			// Only the submit and back buttons are handled; events from any other source are
			// ignored.
			mainPanel.sb();
		}
	}
}
