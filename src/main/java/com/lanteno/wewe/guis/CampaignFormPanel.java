/*
 * Builds an edit form for a Dilemma campaign. The constructor fills text fields and two date
 * pickers from the campaign, adds a list of switches for advertising supports, and wires two
 * buttons. onTitleSave and onSubmit run identical steps. Each stops with a message unless N7 is
 * true on at least one of the six switches. Otherwise it copies the form into the campaign,
 * appends one Media per switch whose N7 is true, and parses the scan limit. Only for a campaign
 * whose reference is empty does it then call ServerApi.addPub and sb on the navigator.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Media;
import app.profile.Dilemma;
import app.profile.User;
import app.store.ServerApi;

public 	class CampaignFormPanel extends d.b.x.y implements d.b.x.k1.b_2{;

	
	private d.b.x.h0 titleField;
	private d.b.x.m menuButton;
	
	/**
	 * Created with the panel and used only for addPub, when a campaign with an empty reference is
	 * saved.
	 */
	ServerApi campaignSaver		= new ServerApi();
	/**
	 * Captured once at construction from d.b.x.t.e0().P(). Both the menu button in H and a save of
	 * a new campaign call sb on this same value.
	 */
	d.b.x.y screenNavigator			= d.b.x.t.e0().P();
	/**
	 * The constructor needs a User stored under "wuser_infos". The cast fails on any other type,
	 * and the reference check on the support list dereferences this value.
	 */
	private User userInfos 		= (User)d.b.m.w.g().i("wuser_infos");
	/**
	 * Read by onTitleSave and onSubmit through their panel argument, together with the max scan
	 * field, both pickers and the description area.
	 */
	d.b.x.c1					campaignTitleField;
	d.b.x.c1					maxScanField;
	d.b.x.r1.k				startDatePicker;
	d.b.x.r1.k				endDatePicker;
	d.b.x.a1					descriptionArea;
	private d.b.x.f					submitButton;

	/**
	 * Both arguments must be non-null. artDraft.name fills the toolbar title, and the campaign's
	 * title, maxScan, dates and description fill the form. Both objects are also handed unchanged
	 * to the two button listeners.
	 */
	public CampaignFormPanel(Dilemma campaign,ArtDraft artDraft) {

		d.b.x.q mainBoxLayout = new d.b.x.q(new d.b.x.n1.a_2());
		d.b.x.q	titleContainer;
		d.b.x.f moreButton;
		d.b.x.e1 toolbar = new d.b.x.e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(66345);
		titleField		= new d.b.x.h0(artDraft.name.c());
		titleField.m6("TbTitle");

		moreButton = new d.b.x.f("","CTitle");
		d.b.x.x.w0(moreButton,'\uE5CA', 5.0F);
		titleContainer = d.b.x.n1.a_2.q(titleField, moreButton, null);
		toolbar.ea(titleContainer);
		d.b.x.p1.g titleStyle = y2().g("Title");
		d.b.x.w fontReference = d.b.x.w.E("fontello","fontello.ttf");
	    int size = d.b.x.t.e0().s(4.0F);		
		d.b.x.x menuIcon = d.b.x.x.i0("\uE862",fontReference,0xffffff,size,size);
		titleStyle.N0(0);
		d.b.x.x.l0('\uE5D2', titleStyle,4.0F);
		menuButton = new d.b.x.m(null,menuIcon);
		toolbar.p9(menuButton);

		Wa(menuButton);
		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.a_2());
		d.b.x.x.l0('\uE161', titleStyle,4.0F);
		campaignTitleField	= new d.b.x.c1(campaign.title.c());
		campaignTitleField.S7("Titre de la campagne");
		campaignTitleField.m6("SignInField");
		campaignTitleField.f7().m6("SignInHint");
		
		// String concatenation gives the decimal text of maxScan, so 250 gives "250". For a stored
		// 0, the next lines call u with an empty string instead.
		maxScanField		= new d.b.x.c1("" + campaign.maxScan.l());
		if(campaign.maxScan.l() == 0)
		maxScanField.u("");
		maxScanField.S7("Nombre max.de scan");
		maxScanField.N7(2);
		maxScanField.m6("SignInField");
		maxScanField.f7().m6("SignInHint");		

		startDatePicker = new d.b.x.r1.k();
		startDatePicker.m6("Picker");
		startDatePicker.O8(1);

		// One formatter with the day/month/year pattern is shared by both pickers.
		d.b.n.f df = new d.b.n.f("dd/MM/yyyy");
		startDatePicker.L8(df);
		// An empty stored date puts the prompt literal on the picker. The save methods pass this
		// same literal, with the picker, to MainScreen.pickedDate, so the two copies of each
		// string have to match.
		if(campaign.startDate.c().isEmpty())
		startDatePicker.u("Date début campagne");
		else
		startDatePicker.u(campaign.startDate.c());

		endDatePicker = new d.b.x.r1.k();
		endDatePicker.m6("Picker");
		endDatePicker.O8(1);
		endDatePicker.L8(df);
		// Same rule as the start picker, with its own literal that the save methods repeat.
		if(campaign.endDate.c().isEmpty())
		endDatePicker.u("Date fin campagne");
		else
		endDatePicker.u(campaign.endDate.c());

	
		
		descriptionArea	= new d.b.x.a1(campaign.description.c());
		descriptionArea.m6("TxArea");
		descriptionArea.U7(2);
		descriptionArea.S7("Description ...");
		descriptionArea.f7().m6("SignInHint");
		descriptionArea.N7(0);

		submitButton = new d.b.x.f("ENREGISTRER");
		submitButton.m6("connectbtn");
		
		// One bord instance is shared by every border built below.
		d.b.x.x0 bord = new d.b.x.x0(2.0F, 2, 0, 1.0F);
		
		d.b.x.p1.g startPickerStyle 			= startDatePicker.l1();
		d.b.x.p1.g endPickerStyle 			= endDatePicker.l1();
		d.b.x.p1.g campaignDescriptionStyle 	= descriptionArea.l1();
		d.b.x.p1.g campaignTitleStyle 		= campaignTitleField.l1();
		d.b.x.p1.g maxScanStyle 				= maxScanField.l1();
		d.b.x.p1.g btnStyle 					= submitButton.l1();

	    // Each styled component gets its own border from a fresh J0 call, set up with the same two
	    // zero values and the shared bord.
	    d.b.x.p1.f  border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);
		
	    startPickerStyle.H0(border);
		startPickerStyle.z0(0x00f3f3f3);
		startPickerStyle.F0(255);

		border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);

	    endPickerStyle.H0(border);
	    endPickerStyle.z0(0x00f3f3f3);
		endPickerStyle.F0(255);

		border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);

		campaignDescriptionStyle.H0(border);
		campaignDescriptionStyle.z0(0x00f3f3f3);
		campaignDescriptionStyle.F0(255);
		
		border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);

		campaignTitleStyle.H0(border);
		campaignTitleStyle.z0(0x00f3f3f3);
		campaignTitleStyle.F0(255);
		
		border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);
	    maxScanStyle.H0(border);
	    maxScanStyle.z0(0x00f3f3f3);
		maxScanStyle.F0(255);

		border = d.b.x.p1.f.J0();
	    border.W0(0x00);
	    border.X0(0x00);
	    border.V0(bord);
	    btnStyle.H0(border);
		// The button's style differs from the fields only in its colour value and the extra N0
		// call.
		btnStyle.z0(0x00f7cb48);
		btnStyle.N0(552);
		btnStyle.F0(0xff);
		// Every switch is built from on-off-off.png and then given on-off-on.png through G.
		d.b.x.k 	flyersSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
				flyersSwitch.m6("Label");
		flyersSwitch.G(MainScreen.theme.o("on-off-on.png"));

		d.b.x.k 	facebookSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
				facebookSwitch	.m6("Label");
				// Only facebookSwitch gets d8(true).
				facebookSwitch	.d8(true);
		facebookSwitch .G(MainScreen.theme.o("on-off-on.png"));

		
		d.b.x.k 	instagramSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
		instagramSwitch	.m6("Label");
		instagramSwitch .G(MainScreen.theme.o("on-off-on.png"));

		d.b.x.k 	spotsSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
		spotsSwitch	.m6("Label");
		spotsSwitch .G(MainScreen.theme.o("on-off-on.png"));

		d.b.x.k 	affichesSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
		affichesSwitch	.m6("Label");
		affichesSwitch .G(MainScreen.theme.o("on-off-on.png"));
		
		d.b.x.k 	appsSwitch	= d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
		appsSwitch	.m6("Label");
		appsSwitch .G(MainScreen.theme.o("on-off-on.png"));
		
		// The title goes in first, then one labelled row per support, in the order of the calls
		// below.
		d.b.x.q supportPanel	= new d.b.x.q(new d.b.x.n1.b_2(2));
			supportPanel.m6("SignInField");
			d.b.x.a1 title = new d.b.x.a1("Supports de publicité");
			title.R7(true);
			title.Q7(false);
			title.x5(false);
			title.m6("abtsubTitle");
			supportPanel.Q6(title);
			
			supportPanel(supportPanel,"FLYERS",d.b.x.n1.c_2.t(flyersSwitch));
			supportPanel(supportPanel,"FACEBOOK",d.b.x.n1.c_2.t(facebookSwitch));
			supportPanel(supportPanel,"INSTAGRAM",d.b.x.n1.c_2.t(instagramSwitch));
			supportPanel(supportPanel,"SPOTS TV",d.b.x.n1.c_2.t(spotsSwitch));
			supportPanel(supportPanel,"AFFICHES",d.b.x.n1.c_2.t(affichesSwitch));
			// appsSwitch joins the list, and gets this panel through a8, only for the user whose
			// reference equals this constant. It is still created and handed to both listeners, so
			// the save methods read its N7 for every user.
			if(userInfos.reference.c().equals("MN00000000000000000000000005")) {
		     	supportPanel(supportPanel,"WEWE APPS",d.b.x.n1.c_2.t(appsSwitch));	
				appsSwitch.a8(this);				
			}

			// The five other switches get this panel through a8 for every user.
			flyersSwitch.a8(this);
			facebookSwitch.a8(this);
			instagramSwitch.a8(this);
			spotsSwitch.a8(this);
			affichesSwitch.a8(this);
			
			d.b.x.p1.g bcpstyle = supportPanel.l1();
			border = d.b.x.p1.f.J0();
	    	border.W0(0x00);
	    	border.X0(0x00);
	    	border.V0(bord);
	    	bcpstyle.H0(border);
			bcpstyle.z0(0x00f3f3f3);
			bcpstyle.F0(255);
		
		// Components are placed in argument order, ending with the submit button.
		d.b.x.q mainPanel	= d.b.x.n1.b_2.n(campaignTitleField,startDatePicker , endDatePicker,
															maxScanField,descriptionArea, supportPanel,
															submitButton);
		mainPanel.N8(true);
		mainPanel.Y5(false);
		bcpstyle 			= mainPanel.l1();
		bcpstyle.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		bcpstyle.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		// Uses toolbar.a2() plus 20, so the value follows the toolbar's.
		bcpstyle.j1(toolbar.a2() + 20);
		bcpstyle.u1(150);
		R6("Center", mainPanel);
		// Both buttons get listeners built from identical arguments, so they act on the same
		// campaign, artDraft and switch instances.
		moreButton.y7(CampaignListener.create(this,
														  flyersSwitch,
														  facebookSwitch,
														  instagramSwitch,
														  spotsSwitch,
														  affichesSwitch,
														  appsSwitch,
														  campaign, artDraft));
		submitButton.y7(SubmitActionListener.create(this,
														  flyersSwitch,
														  facebookSwitch,
														  instagramSwitch,
														  spotsSwitch,
														  affichesSwitch,
														  appsSwitch,
														  campaign, artDraft)) ;
		
		
	}
	
	/**
	 * The text shown for each row is the same string the save methods store as that switch's Media
	 * design, for example "SPOTS TV".
	 */
	private void supportPanel(d.b.x.q supportPanel, String string, d.b.x.n valueOf) {
		d.b.x.q tmp 	= d.b.x.n1.a_2.H(new d.b.x.h0(string, "Label"));
		tmp.R6("Center", valueOf);
		supportPanel.Q6(tmp);
	}

	// Checks that a support is selected, copies the form into the campaign and saves it when it is new
	static void onTitleSave(CampaignFormPanel panel, d.b.x.k flyersSwitch, d.b.x.k facebookSwitch, d.b.x.k instagramSwitch,
			d.b.x.k spotsSwitch, d.b.x.k affichesSwitch, d.b.x.k appsSwitch,
			Dilemma campaign, ArtDraft artDraft, d.b.x.k1.a_2 evt) {
		// One switch with N7 true is enough to continue. For example, with only INSTAGRAM and
		// AFFICHES true, two Media entries are appended, INSTAGRAM then AFFICHES.
		if (!flyersSwitch.N7() && !facebookSwitch.N7() && !instagramSwitch.N7() && !spotsSwitch.N7() && !affichesSwitch.N7() && !appsSwitch.N7()) {
			d.b.f.t.o("Vous devez s\u00e9lectionner au moins un support de publicit\u00e9.");
		} else {
			// These values are passed to the campaign before the scan count is parsed. A failed
			// parse therefore returns only after these calls and the Media additions have run.
			campaign.title.k(panel.campaignTitleField.a());
			campaign.description.k(panel.descriptionArea.a());
			campaign.startDate.k(MainScreen.pickedDate(panel.startDatePicker, "Date début campagne"));
			campaign.endDate.k(MainScreen.pickedDate(panel.endDatePicker, "Date fin campagne"));
			// Each switch that is on adds a support with nbRescan 0, always in the order FLYERS,
			// FACEBOOK, INSTAGRAM, SPOTS TV, AFFICHES, WEWE APPS.
			if (flyersSwitch.N7()) {
				Media support = new Media().design.k("FLYERS").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (facebookSwitch.N7()) {
				Media support = new Media().design.k("FACEBOOK").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (instagramSwitch.N7()) {
				Media support = new Media().design.k("INSTAGRAM").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (spotsSwitch.N7()) {
				Media support = new Media().design.k("SPOTS TV").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (affichesSwitch.N7()) {
				Media support = new Media().design.k("AFFICHES").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (appsSwitch.N7()) {
				Media support = new Media().design.k("WEWE APPS").nbRescan.k(0);
				campaign.medias.k(support);
			}
			try {
				// If the count does not parse, maxScan keeps its previous value and a message is
				// shown. The method then returns without the save step.
				campaign.maxScan.k(Integer.parseInt(d.b.y.m.a(panel.maxScanField.a(), "\\s+", "")));
			} catch (NumberFormatException e) {
				d.b.f.t.o("Le nombre max de scan doit \u00eatre un nombre positif");
				return;
			}
			// A campaign with a non-empty reference ends after the copies above, with neither
			// addPub nor sb called.
			if (campaign.reference.c().isEmpty()) {
				panel.campaignSaver.addPub(campaign, artDraft);
				panel.screenNavigator.sb();
			}
		}
	}

	// Checks that a support is selected, copies the form into the campaign and saves it when it is new
	static void onSubmit(CampaignFormPanel panel, d.b.x.k flyersSwitch, d.b.x.k facebookSwitch, d.b.x.k instagramSwitch,
			d.b.x.k spotsSwitch, d.b.x.k affichesSwitch, d.b.x.k appsSwitch,
			Dilemma campaign, ArtDraft artDraft, d.b.x.k1.a_2 evt) {
		// Same steps as onTitleSave, line for line, so a change to one has to be repeated in the
		// other to keep the two methods alike.
		if (!flyersSwitch.N7() && !facebookSwitch.N7() && !instagramSwitch.N7() && !spotsSwitch.N7() && !affichesSwitch.N7() && !appsSwitch.N7()) {
			d.b.f.t.o("Vous devez s\u00e9lectionner au moins un support de publicit\u00e9.");
		} else {
			campaign.title.k(panel.campaignTitleField.a());
			campaign.description.k(panel.descriptionArea.a());
			campaign.startDate.k(MainScreen.pickedDate(panel.startDatePicker, "Date début campagne"));
			campaign.endDate.k(MainScreen.pickedDate(panel.endDatePicker, "Date fin campagne"));
			if (flyersSwitch.N7()) {
				Media support = new Media().design.k("FLYERS").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (facebookSwitch.N7()) {
				Media support = new Media().design.k("FACEBOOK").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (instagramSwitch.N7()) {
				Media support = new Media().design.k("INSTAGRAM").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (spotsSwitch.N7()) {
				Media support = new Media().design.k("SPOTS TV").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (affichesSwitch.N7()) {
				Media support = new Media().design.k("AFFICHES").nbRescan.k(0);
				campaign.medias.k(support);
			}
			if (appsSwitch.N7()) {
				Media support = new Media().design.k("WEWE APPS").nbRescan.k(0);
				campaign.medias.k(support);
			}
			try {
				// If the string reaching Integer.parseInt is empty or holds anything but an
				// optional sign and digits, it throws NumberFormatException and the method returns
				// at the message.
				campaign.maxScan.k(Integer.parseInt(d.b.y.m.a(panel.maxScanField.a(), "\\s+", "")));
			} catch (NumberFormatException e) {
				d.b.f.t.o("Le nombre max de scan doit \u00eatre un nombre positif");
				return;
			}
			// Only this branch saves and calls sb. An existing campaign gets no server call here.
			if (campaign.reference.c().isEmpty()) {
				panel.campaignSaver.addPub(campaign, artDraft);
				panel.screenNavigator.sb();
			}
		}
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
			// evt.b() runs for every event, before the source is checked.
			evt.b();
		// Only an event whose f() is menuButton leads to sb. Any other source stops after evt.b().
		if (evt.f() == this.menuButton) {
			screenNavigator.sb();
		}		
	}
}
