/*
 * Builds a registration step form that collects an e-mail address and a phone number, pre-filled
 * from the User passed to the constructor, under a styled toolbar with a menu command. Three
 * static methods do the work tied to that user: access$2300 and access$2800 copy the user's mail
 * and phone values back into the fields. access$2900 settles latitude and longitude from the
 * device location, then writes the coordinates and field texts into the user and passes it to
 * locationService.checkEmailAddress.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import d.b.t.i;
import d.b.x.a1;
import d.b.x.c1;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.n;
import d.b.x.q;
import d.b.x.s;
import d.b.x.w;
import d.b.x.x;
import d.b.x.x0;
import d.b.x.y;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.p1.g;

public class RegisterForm extends y implements b_2 {

	/**
	 * Null until access$2900 first runs; when GPS is switched off, earlier values on the same form
	 * are kept rather than reset, so a later tap reuses the last fix.
	 */
	Double latitude;
	Double longitude;
	ServerApi locationService = new ServerApi();
	/**
	 * Obtained once from d.b.x.t.e0().P() when the form is built; H calls sb() on it when the
	 * toolbar command fires.
	 */
	y footer = d.b.x.t.e0().P();
	private MainScreen model;
	private h0 titleLabel;
	private m contentContainer;
	c1 emailField;
	c1 phoneField;

	public RegisterForm(User user) {
		g titleStyle;
		this.model = model;
		titleStyle = y2().g("Title");
		new q(new d.b.x.n1.a_2());
		e1 toolbar = new e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(0x10329);
		titleLabel = new h0("COMPTE WOWEUR");
		titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);

		w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
		final int sizeDaube = d.b.x.t.e0().s(4.0f);
		x icon_menu = d.b.x.x.i0("\ue862", iconFont, 0xffffff, sizeDaube, sizeDaube);
		titleStyle.N0(0x0);
		d.b.x.x.l0('\uE5D2', titleStyle, 4f);

		contentContainer = new m(null, icon_menu);
		toolbar.p9(contentContainer);
		Wa(contentContainer);

		final String adb = "INSCRIPTION 2/4";

		d.b.x.f Title = new d.b.x.f(adb);
		final String sign = " ";
		q titleRow = d.b.x.n1.e_2.u(new h0(sign), Title);
		Title.m6("RegisterTitle");

		n titlePanel =
				d.b.x.q.w7(new d.b.x.n1.a_2(1), titleRow, "Center");

		titlePanel.m6("LoginTitleContainer");

		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());

		final String ste = "Contacts";
		final String filter = ste;
		final String tit1 = "Ajoutez une adresse e-mail et un num\u00e9ro de t\u00e9l\u00e9phone \u00e0 votre compte afin de recevoir vos pararam\u00e8tres d'acc\u00e8s \u00e0 WeWe.";
		final String tt1 = tit1;
		h0 pName = new h0(filter, "");
		pName.m6("StepTitle");
		a1 pLabel = new a1(tt1, 1, 80);
		pLabel.Q7(false);
		pLabel.x5(false);
		pLabel.R7(true);
		pLabel.T7(220);
		pLabel.Y5(false);
		pLabel.m6("StepDescription");

		// Starts with the user's current mail value; access$2300 later re-reads the same value
		// into this field.
		emailField =
				new c1(user.mail.c());
		user.mail.a(RegisterActionBinding.create(this, user));
		emailField.N7(1);
		emailField.S7("Adresse Email");
		emailField.m6("SignInField");
		emailField.f7()
				.m6("SignInHint");

		phoneField =
				new c1(user.phone.c());
		user.phone.a(AcceptReplyListener.create(this, user));
		phoneField.N7(3);
		phoneField.N7(2);
		phoneField.T7(10);
		phoneField.S7("T\u00e9l\u00e9phone");
		phoneField.m6("SignInField");
		phoneField.f7()
				.m6("SignInHint");

		d.b.f.e_2 fab = d.b.f.e_2.c8('\ue5cc');
		((d.b.x.p1.e_2) fab.z2().s()).K0(true);
		fab.a8(L9());
		fab.m6("FloatingAB");
		fab.y7(BrandActionListener.create(this, user));

		g emailStyle = emailField.l1();
		x0 stroke = new x0(2.0f, 2, 0, 1.0f);
		g phoneStyle = phoneField.l1();
		d.b.x.p1.f emailBorder = d.b.x.p1.f.J0();
		d.b.x.p1.f phoneBorder = d.b.x.p1.f.J0();

		emailBorder.W0(0);
		emailBorder.X0(0);
		emailBorder.V0(stroke);

		emailStyle.H0(emailBorder);
		phoneBorder.W0(0);
		phoneBorder.X0(0);
		phoneBorder.V0(stroke);

		emailStyle.z0(0xf3f3f3);
		phoneStyle.z0(0xf3f3f3);
		emailStyle.F0(0xff);
		phoneStyle.F0(0xff);
		phoneStyle.H0(phoneBorder);

		final q appBodyCover = d.b.x.n1.b_2.n(
				titlePanel,
				pName,
				pLabel,
				emailField,
				phoneField);
		appBodyCover.N8(true);
		appBodyCover.Y5(false);
		g boss = appBodyCover.l1();

		boss.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		// The top value set through j1 is the toolbar's a2() plus 20, so for example 120 becomes
		// 140.
		boss.j1(toolbar.a2() + 20);

		R6("Center", appBodyCover);
		Z8(this);

	}

	// Keeps the e-mail field in step with the user's mail value.
	static void access$2300(RegisterForm form, User user, i event) {
		form.emailField.u(user.mail.c());
	}

	// Keeps the phone field in step with the user's phone value.
	static void access$2800(RegisterForm form, User user, i event) {
		form.phoneField.u(user.phone.c());
	}

	// Reads the device position, then sends the contact details together with it.
	static void access$2900(RegisterForm form, User user, a_2 event) {
		// The last known location is read before any wait, so it can serve as the fallback if the
		// 5000 ms synchronous request returns null.
		LocationManager locationManager = LocationManager.getLocationManager();
		Location lastKnownLocation = locationManager.getLastKnownLocation();
		boolean gpsDetectionSupported = d.b.x.t.e0().h0().isGPSDetectionSupported();
		Double defaultCoordinate = 0.0;
		// Three cases: detection supported and GPS on, supported but off, and not supported; the
		// first and last both try a fresh fix, then the last known one, then 0.0.
		if (gpsDetectionSupported) {
			if (d.b.x.t.e0().h0().isGPSEnabled()) {
				s progress = new d.b.f.g().S6();
				// Blocks for up to 5000 ms; the progress indicator from S6() is closed with q9()
				// right after, whether or not a location came back.
				Location currentLocation = locationManager.getCurrentLocationSync(5000L);
				progress.q9();
				if (currentLocation != null) {
					form.latitude = currentLocation.a();
					form.longitude = currentLocation.b();
				} else if (lastKnownLocation != null) {
					form.latitude = lastKnownLocation.a();
					form.longitude = lastKnownLocation.b();
				} else {
					form.latitude = defaultCoordinate;
					form.longitude = defaultCoordinate;
				}
			} else {
				// With GPS off, coordinates from an earlier run are kept; only when either is
				// still null are both set to 0.0, and the notice below is shown either way.
				if (form.latitude == null || form.longitude == null) {
					form.latitude = defaultCoordinate;
					form.longitude = defaultCoordinate;
				}
				d.b.x.s.pc("GPS d\u00e9sactiv\u00e9",
						"WeWe doit acc\u00e9der au GPS afin de r\u00e9aliser des statistiques d'audiences et vous proposer du contenu adapt\u00e9 a votre zone g\u00e9ogrphique. Veuillez activer votre GPS.",
						"OK", null);
			}
		} else {
			s progress = new d.b.f.g().S6();
			Location currentLocation = locationManager.getCurrentLocationSync(5000L);
			progress.q9();
			if (currentLocation != null) {
				form.latitude = currentLocation.a();
				form.longitude = currentLocation.b();
			} else if (lastKnownLocation != null) {
				form.latitude = lastKnownLocation.a();
				form.longitude = lastKnownLocation.b();
			} else {
				form.latitude = defaultCoordinate;
				form.longitude = defaultCoordinate;
			}
		}
		// Latitude goes to posY and longitude to posX; the field texts are copied into the user
		// only here, after the location step, so edits made up to the tap are included.
		Double latitude = form.latitude;
		if (latitude != null && form.longitude != null) {
			user.posY.k(latitude);
			user.posX.k(form.longitude);
			user.mail.k(form.emailField.a());
			user.phone.k(form.phoneField.a());
			form.locationService.checkEmailAddress(user);
		}
	}

	@Override
	public void H(final a_2 event) {
		// Runs on every action, but only an event whose source is contentContainer itself,
		// compared by reference, triggers footer.sb().
		event.b();
		if (event.f() == contentContainer) {
			footer.sb();
		}
	}

}
