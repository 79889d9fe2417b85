package com.lanteno.wewe.guis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import app.profile.Publication;
import app.profile.User;
import app.store.ServerApi;

/**
 * Form for creating or editing one Publication. Fields start from its values; saving writes them
 * back and creates it when publication.a is empty, otherwise updates it.
 */
public class PublicationForm extends d.b.x.y implements d.b.x.k1.b_2 {
	private MainScreen owner;
	ServerApi publishService = new ServerApi();
	d.b.x.y navigator = d.b.x.t.e0().P();
	//Components linked to the class to make them easier to handle
	private d.b.x.h0 titleLabel;
	private d.b.x.m menuButton;
	d.b.x.c1 titleField, sourceField, videoLinkField;
	d.b.x.r1.k categoryPicker;
	d.b.x.a1 descriptionArea, sourceArea;
	d.b.x.r1.k startDatePicker, endDatePicker;
	private d.b.x.f submitButton, photoButton;
	
	
	/**
	 * The category list arrives asynchronously, so the picker stays empty until the server
	 * answers; every other field is filled before this returns.
	 */
	public PublicationForm(Publication publication) {
		this.owner = owner;
		//we make use of user informations
		User user = (User) d.b.m.w.g().i("wuser_infos");
		t2().z0(16777215);
		
		//Make border layout
		H8(new d.b.x.n1.a_2()); //default border layout
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		lb(toolbar);
		
		toolbar.m6("barre_menu"); //Add the toolbar style
		toolbar.l1().F0(255);
		toolbar.l1().z0(66345);
		
		titleLabel = new d.b.x.h0("WePub");
		titleLabel.m6("TbTitle");
		
		d.b.x.f icon = new d.b.x.f("", "CTitle");
		d.b.x.x.w0(icon, (char)0xe5ca , 5.0F);
		
		toolbar.ea(
				d.b.x.n1.a_2.q(titleLabel, icon, null));
		
		
		
		String iconFont = new String();
		d.b.x.w iconFontStyle = d.b.x.w.E("fontello", "fontello.ttf");
		
		int menuPlus = d.b.x.t.e0().s(4.0F);
		int quarter = d.b.x.t.e0().s(18.0F);
		d.b.x.x menuImage = d.b.x.x.i0("\ue862", iconFontStyle, 0xffffff, menuPlus, menuPlus);
		d.b.x.x addImage = d.b.x.x.i0("\uf196", iconFontStyle, 0xffffff, menuPlus, menuPlus);
		d.b.x.x cameraImage = d.b.x.x.i0("\ue80c", iconFontStyle, 0x19aabf, quarter, quarter);
		menuButton = new d.b.x.m(null, menuImage);
		
		toolbar.p9(menuButton);
		
		Wa(menuButton);
		Z8(this);
		
		//Add components here and beware about the validation
		titleField = new d.b.x.c1(publication.title.c());
		titleField.S7("Titre de la publication");
		titleField.m6("SignInField");
		titleField.f7().m6("SignInHint");
				
		//******Form Fields********//
		sourceField = new d.b.x.c1(publication.sourceName.c());
		sourceField.S7("Source de la publication");
		sourceField.m6("SignInField");
		sourceField.f7().m6("SignInHint");
		
		videoLinkField = new d.b.x.c1(publication.videoId.c());
		videoLinkField.S7("Lien vidéo YouTube");
		videoLinkField.m6("SignInField");
		videoLinkField.f7().m6("SignInHint");
	
		//**********Category Drop down list
		categoryPicker = new d.b.x.r1.k();
		categoryPicker.m6("Picker");
		categoryPicker.O8(4);
		
		descriptionArea = new d.b.x.a1(publication.content.c());	
		descriptionArea.m6("TxArea");
		descriptionArea.U7(2);
		descriptionArea.T7(1000);
		descriptionArea.R7(true);
		descriptionArea.Y5(false);
		descriptionArea.S7("Redigez votre publication ...");
		descriptionArea.f7().m6("SignInHint");
		descriptionArea.N7(0);
		
		sourceArea = new d.b.x.a1(publication.sourceUrl.c());
		sourceArea.m6("TxArea");
		sourceArea.U7(1);
		sourceArea.T7(800);
		sourceArea.R7(true);
		sourceArea.Y5(false);
		sourceArea.S7("Lien source");
		sourceArea.f7().m6("SignInHint");
		sourceArea.N7(0);
		
		//start and end date picker
		startDatePicker = new d.b.x.r1.k();
		startDatePicker.m6("Picker");
		startDatePicker.O8(1);
		
		
		
		//Date format
		d.b.n.f format = new d.b.n.f("dd/MM/yyyy");
		startDatePicker.L8(format);
		
		// An empty start date shows the prompt text instead. A null value would fail at isEmpty,
		// so this must hold a string.
		if (publication.startDate.c().isEmpty()) {
			startDatePicker.u("Date début publication");
		}else startDatePicker.u(publication.startDate.c());
		
		endDatePicker = new d.b.x.r1.k();
		endDatePicker.m6("Picker");
		endDatePicker.O8(1);
		endDatePicker.L8(format);
		
		// Same rule as the start date: an empty value means the prompt is shown.
		if (publication.endDate.c().isEmpty()) {
			endDatePicker.u("Date fin publication");
		}else endDatePicker.u(publication.endDate.c());
		
		//******Submit Component*******//
		submitButton = new d.b.x.f();
		submitButton.u("Enregistrer");
		submitButton.m6("submitbtn");
		
		
		
		// *******Publication image button***********//
		photoButton = new d.b.x.f(addImage);
		
		
		//******Set ArtPhoto Style with transparent image background******//
		
		d.b.x.p1.g addButtonStyle = photoButton.l1();
		addButtonStyle.i0(4);
		addButtonStyle.F0(0);
		addButtonStyle.B1((byte) 2);
		addButtonStyle.r1(3,3,3,3);
		addButtonStyle.k1((byte)0);

		
		
		//Publication image preview, its preferred height is limited
		final d.b.f.m j = new d.b.f.m(publication.getImage()) {
			
			@Override
			protected d.b.x.l1.b_2 k0() {
				d.b.x.l1.b_2 size = super.k0();
				// Only the height is capped. A default height of 500 with a cap of 300 yields 300,
				// while 200 stays 200.
				size.c(Math.min(size.a(), d.b.x.t.e0().s(38.0F)));
				return size;
			}
			
		};
		j.z7((byte) 33);
		j.m6("Container");
		d.b.x.n smallLogo = d.b.x.n1.c_2.m(j);
		smallLogo.m6("SignInField");
		j.l1().k1((byte)0);
		smallLogo.l1().i0(4);
		smallLogo.l1().B1((byte)0);
		smallLogo.l1().u1(30);
		// The last value is X() / 4 - 30. For X() = 1080 that gives 240, and it turns negative
		// when X() is below 120.
		addButtonStyle.a1(0, 0, 0, d.b.x.t.e0().X() / 4 - 30);
		
		
		d.b.x.p1.e_2 bg = d.b.x.p1.e_2.v0();
		bg.u0(0xf23694);
		addButtonStyle.H0(bg);
		
		//creating the bubble border
		d.b.x.x0 outlineBorder = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		
		// binding the photo button to the image view 
		photoButton.y7(ArchiveClickListener.create(this, publication, j));
		
		//Setting and borders
		d.b.x.p1.g styleImage = j.l1();
		
		
		d.b.x.p1.g styleCat = categoryPicker.l1();
		d.b.x.p1.g styleDatePicker = startDatePicker.l1();
		d.b.x.p1.g endDatePicker1 = endDatePicker.l1();
		d.b.x.p1.g styleTitle = titleField.l1();
		d.b.x.p1.g stylevideoLink = videoLinkField.l1();
		d.b.x.p1.g styleDescription = descriptionArea.l1();
		d.b.x.p1.g styleSource = sourceField.l1();
		d.b.x.p1.g sourceAreaStyle = sourceArea.l1();
	
		
		//Background image style
		
		d.b.x.p1.f border = d.b.x.p1.f.J0();
		border.W0(0);
		border.X0(0);
		border.V0(outlineBorder);
		styleImage.H0(border);
		
		//Category Style
		d.b.x.p1.f CateBorder = d.b.x.p1.f.J0();
		
		CateBorder.W0(0);
		CateBorder.X0(0);
		CateBorder.V0(outlineBorder);
		styleCat.H0(CateBorder);
		styleCat.z0(0xf3f3f3);
		styleCat.F0(255);
		
		//DatePicker Style
		d.b.x.p1.f dPicker = d.b.x.p1.f.J0();
		dPicker.W0(0);
		dPicker.X0(0);
		dPicker.V0(outlineBorder);
		styleDatePicker.H0(dPicker);
		styleDatePicker.z0(0xf3f3f3);
		styleDatePicker.F0(255);
		
		//title Style
		d.b.x.p1.f titleBorder = d.b.x.p1.f.J0();
		titleBorder.W0(0);
		titleBorder.X0(0);
		titleBorder.V0(outlineBorder);
		styleTitle.H0(titleBorder);
		styleTitle.z0(0xf3f3f3);
		styleTitle.F0(255);
		
		//Source Style
		d.b.x.p1.f sourceBorder = d.b.x.p1.f.J0();
		sourceBorder.W0(0);
		sourceBorder.X0(0);
		sourceBorder.V0(outlineBorder);
		styleSource.H0(sourceBorder);
		styleSource.z0(0xffffff);
		styleSource.F0(255);
		
		//Video link Style
		d.b.x.p1.f videoLinkBorder = d.b.x.p1.f.J0();
		videoLinkBorder.W0(0);
		videoLinkBorder.X0(0);
		videoLinkBorder.V0(outlineBorder);
		stylevideoLink.H0(videoLinkBorder);
		stylevideoLink.z0(0xf3f3f3);
		stylevideoLink.F0(255);
				
		
		//Description Style
		d.b.x.p1.f outline1 = d.b.x.p1.f.J0();
		outline1.W0(0);
		outline1.X0(0);
		outline1.V0(outlineBorder);
		styleDescription.H0(outline1);
		styleDescription.z0(0xf3f3f3);
		styleDescription.F0(255);
		
		//Source info Style Area
		d.b.x.p1.f outline2 = d.b.x.p1.f.J0();
		outline2.W0(0);
		outline2.X0(0);
		outline2.V0(outlineBorder);
		sourceAreaStyle.H0(outline2);
		sourceAreaStyle.z0(0xffffff);
		sourceAreaStyle.F0(255);
				
		//DatePicker Style2
		d.b.x.p1.f dPicker2 = d.b.x.p1.f.J0();
		dPicker2.W0(0);
		dPicker2.X0(0);
		dPicker2.V0(outlineBorder);
		endDatePicker1.H0(dPicker2);
		endDatePicker1.z0(0xf3f3f3);
		endDatePicker1.F0(255);
				
		// Submit Button Style
		d.b.x.p1.g submitStyle = submitButton.l1();
				
		d.b.x.p1.f roundBorder = d.b.x.p1.f.J0();
		roundBorder.W0(0);
		roundBorder.X0(0);
		roundBorder.V0(outlineBorder);
		submitStyle.H0(roundBorder);
		submitStyle.z0(0xf7cb48);
		submitStyle.F0(255);
		
		//Listeners to buttons
		icon.y7(LotActionListener.create(this, publication));
		
		submitButton.y7(FdEventHandler.create(this, publication));
		
		//********************Source Info Dialog*******************
		d.b.x.s sourceFormDia = new d.b.x.s();
		sourceFormDia.Y5(false);
		sourceFormDia.Zb(true);
		sourceFormDia.H8(new d.b.x.n1.a_2());
		d.b.x.f closeSourceBtn = new d.b.x.f("X", "BtnMore");
		closeSourceBtn.y7(DelegatingActionListenerOne.create(sourceFormDia));
		sourceFormDia.R6("Center", d.b.x.n1.e_2.u(d.b.x.n1.b_2.n(sourceField, sourceArea), d.b.x.n1.c_2.r(closeSourceBtn)));
		d.b.x.f sourceInputField = new d.b.x.f("Ajouter une source");
		sourceInputField.m6("LocEntry");
		sourceInputField.y7(PublicationPreviewResizeListener.create(sourceFormDia));
		
		//*****************************************//
		
		//Add all elements to the page
		d.b.x.q n = d.b.x.n1.b_2.n(d.b.x.n1.e_2.u(smallLogo, d.b.x.n1.c_2.s(photoButton)), 
				descriptionArea, categoryPicker,
				startDatePicker, endDatePicker, videoLinkField,
				new d.b.x.h0("\n"),
				d.b.x.n1.c_2.m(sourceInputField),
				new d.b.x.h0("\n"),	
				submitButton
				);
		
		n.N8(true);
		n.Y5(false);
		d.b.x.p1.g containerStyle = n.l1();
		containerStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
	    // The offset is the toolbar's a2() plus 20, so 120 becomes 140.
	    containerStyle.j1(toolbar.a2() + 20);
		containerStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
		containerStyle.u1(100);
		R6("Center", n);
		
		//Loading category component
		d.b.m.f categoryLoader = new d.b.m.f() {
		Map categoryData;
			
			
		//Loading category from server to categoryPicker
		@Override
		protected void G0(InputStream arg0) throws IOException {
			d.b.m.n parser = new d.b.m.n();
			// The body is read as UTF-8. categoryData stays null until this has run.
			categoryData = parser.s(new InputStreamReader(arg0, "UTF-8"));
			
		}
		
		@Override
		protected void C0() {
			ArrayList<String> listData = (ArrayList<String>) 
					categoryData.get("rep_cat");
			// The array is sized 0 when the list is missing, so the copy loop below can never
			// index past it.
			String[] dearput = new String[listData == null ? 0 : listData.size()];
			// A missing or empty list yields one placeholder entry instead of an empty picker.
			if (listData == null || 
					listData.size() == 0) {
				//Load no item available as first item in the categoryPicker
				categoryPicker.N8("Aucune catégorie disponible");
			}else {
				for (int i = 0;i < listData.size(); i++) {
					//add catName to String array available for the picker
					dearput[i] = listData.get(i);
				};
				//Load data in the categoryPicker
				categoryPicker.N8(dearput);
			};
			// Only null counts as no category here. An empty string is shown as the selection,
			// unlike the empty-date checks above.
			if (publication.category.c() == null) {
				categoryPicker.u("Catégorie");
			}else categoryPicker.u(publication.category.c());
			
		}
		
		@Override
		protected void e0(int arg0, String arg1) {
			// Status 400 gets a fixed connection message. Any other code is shown with its
			// message, e.g. "500: Internal Server Error".
			if (arg0 == 400) {
				d.b.x.s.pc ("PROBLEME DE CONNEXION",
						"Impossible d'établir la connexion avec le serveur.",
						"Annuler", "Réessayer");
			}else {
				d.b.x.s.pc ("Error", "" + arg0 + ": " +arg1, "Retry", "Cancel");
			}
			
		}
		
		@Override
		protected void f0(Exception arg0) {
			//Quit the app or retry the request
			boolean cnx = d.b.x.s.pc ("PROBLEME DE CONNEXION",
					"Impossible de se connecter au serveur."
					+ " Veuillez vérifier votre connection internet",
					"Quitter", "Réessayer");
			if (cnx) {
				d.b.x.t.e0().F();
			}else I0();
			
		}
		
	};
	categoryLoader.b1(MainScreen.phpBaseUrl + "get_pub_categories.php");
	categoryLoader.U0(true);
	d.b.m.s.y().t(categoryLoader);
	};

	// opens the image editor for the publication photo
	static void access$2800(PublicationForm form, Publication publication, d.b.f.m imageView, d.b.x.k1.a_2 event) {
		new ImageEditorForm(815, 555, "WePub", publication.getImage(), RefreshListener.create(form, publication, imageView)).qb();
	}

	// copies the form input into the publication, then creates or updates it
	static void access$2900(PublicationForm form, Publication publication, d.b.x.k1.a_2 event) {
		// The fields are copied before the create-or-update choice, so the saved record always
		// holds the current input; a date picker still showing its prompt gives an empty date, and a
		// category picker showing its prompt or its no-category entry leaves the category as it was.
		publication.title.k(form.titleField.a());
		publication.content.k(form.descriptionArea.a());
		publication.startDate.k(MainScreen.pickedDate(form.startDatePicker, "Date début publication"));
		publication.endDate.k(MainScreen.pickedDate(form.endDatePicker, "Date fin publication"));
		if (!"Catégorie".equals(form.categoryPicker.a()) && !"Aucune catégorie disponible".equals(form.categoryPicker.a())) publication.category.k(form.categoryPicker.a());
		publication.videoId.k(form.videoLinkField.a());
		publication.sourceName.k(form.sourceField.a());
		publication.sourceUrl.k(form.sourceArea.a());
		// An empty publication.a marks a new record: it is created with dc, and the navigator's
		// sb() runs only on this path. Otherwise ve updates it.
		if (publication.reference.c().isEmpty()) {
			form.publishService.addAppNews(publication);
			form.navigator.sb();
		} else {
			form.publishService.updateWeweNews(publication);
		}
	}

	// the second save button: same steps as access$2900
	static void access$3000(PublicationForm form, Publication publication, d.b.x.k1.a_2 event) {
		access$2900(form, publication, event);
	}

	static void access$3100(d.b.x.s dialog, d.b.x.k1.a_2 event) {
		dialog.q9();
	}

	static void access$3200(d.b.x.s dialog, d.b.x.k1.a_2 event) {
		dialog.qb();
	}

	// applies the chosen image to the publication and refreshes the preview
	static void access$3300(PublicationForm form, Publication publication, d.b.f.m imageView, d.b.x.b0 image) {
		publication.setImage(image);
		imageView.y0();
		imageView.r(publication.getImage());
		// The image is always set locally, but it is sent to the server here only when
		// publication.a is non-empty.
		if (!publication.reference.c().isEmpty()) {
			form.publishService.uploadPubImage(publication);
		}
	}

	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		arg0.b();
		Object cmd = arg0.f();
		// The source is compared by identity with menuButton; events from any other source are
		// ignored.
		if (cmd == menuButton) {
			//run the default dashboard
			navigator.sb();
			
		}
		
	};
	
	
};
