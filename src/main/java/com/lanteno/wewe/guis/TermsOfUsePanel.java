/*
 * Builds one screen of French terms-of-use text. An e1 bar holds a title, a single component from
 * d.b.x.n1.b_2.n stacks every heading and paragraph in section order, and one of two controls is
 * then chosen from a stored flag. The constructor reads that flag through v.d under the key
 * WEWE_FIRST_TIME_USR. Unless it equals "agreed", acceptButton goes into the "South" slot;
 * otherwise exitButton goes into the bar. H compares each event's source with the two button
 * fields: acceptButton writes "agreed" under the same key and calls qb on a new LoginForm, and
 * exitButton calls sb on the object captured in parentPanel.
 */
package com.lanteno.wewe.guis;

import d.b.f.q;
import d.b.m.v;
import d.b.x.a1;
import d.b.x.e1;
import d.b.x.f;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.t;
import d.b.x.w;
import d.b.x.x;
import d.b.x.y;
import d.b.x.k1.b_2;
import d.b.x.p1.g;

/**
 * Acts both as the container that the constructor fills and as the b_2 implementation. The
 * constructor passes this instance to acceptButton.y7 in one branch and to Z8 in the other. H, the
 * only b_2 method shown, compares event sources against the two button fields.
 */
public class TermsOfUsePanel extends y implements b_2 {
	/**
	 * Initialized from t.e0().P() when an instance is created, before the constructor body runs,
	 * so it keeps whatever P() returned at that moment. H calls sb on this stored object rather
	 * than looking it up again. It has no access modifier, so code in the same package can read or
	 * replace it.
	 */
	d.b.x.y parentPanel = t.e0().P();
	/**
	 * Read once per instance through v.d, with the key WEWE_FIRST_TIME_USR and "fisrt" as the
	 * second argument. The constructor's final branch compares it with equals, so only the exact,
	 * case-sensitive string "agreed" selects the exit-button layout, and any other returned value
	 * selects acceptButton. H writes "agreed" under the same key but never assigns this field, so
	 * the instance that handled the accept keeps the value it started with.
	 */
	private String firstTimeFlag = v.d("WEWE_FIRST_TIME_USR", "fisrt");

	// Main Header
	private h0 titleLabel, generalTermsLabel, updateDateLabel, appIntroLabel,
			appNameLabel, platformNoteLabel, initiativeLabel,
			companyNameLabel, companyAddressLabel;
	/**
	 * Typed q rather than h0 like the other intro fields, and built with the two-argument q
	 * constructor that takes its style name directly, with no separate a9 call. Every other q in
	 * this class is built from its text alone and then given a9.
	 */
	private q companyCityLabel;
	/**
	 * Each q field except companyCityLabel gets its style name through a9 right after
	 * construction, whereas the a1 and h0 fields use m6; a new section should keep that split.
	 */
	private q section1Title;
	/**
	 * Both are a1 even though their texts are numbered subtitles, so they get the three-call a1
	 * setup with "abtsubTitle" passed to m6. In the content panel they sit in the Section 1 group,
	 * accessSubtitle before reliabilityText and contentSubtitle after it.
	 */
	private a1 accessSubtitle, contentSubtitle;

	// Section 1 - Plateforme
	private a1 reliabilityText, contentBodyText;
	/**
	 * Both are set up with "abtLabel" and placed at the end of the intro group, after the five
	 * empty h0 entries that follow companyCityLabel and before the empty h0 pair that opens
	 * Section 1.
	 */
	private a1 cguIntroText, usageAcceptText;

	// Section 2 - Inscription
	private q section3Title;
	/**
	 * Placed in the Section 2 group after registrationText and its own pair of empty h0 entries;
	 * acceptanceSubtitle takes "abtsubTitle" and acceptanceText takes "abtLabel" through m6.
	 */
	private a1 acceptanceSubtitle, acceptanceText;
	/**
	 * Like the other q fields in this block, set up with a9("abtsubTitle") in the constructor, and
	 * each is followed there by an a1 body set up with "abtLabel".
	 */
	private q conditionsSubtitle;
	private a1 specialConditionsText;
	private q partnersSubtitle;
	private a1 partnersText;
	private q availabilitySectionTitle;
	private a1 availabilityText;

	/**
	 * registrationSectionTitle is given "abtTitle" and registrationSubtitle "abtsubTitle" through
	 * a9. They are adjacent in Section 2 of the content panel, right after its leading pair of
	 * empty h0 entries.
	 */
	private q registrationSectionTitle, registrationSubtitle;
	/**
	 * registrationText is the first body of Section 2. Of these three a1 fields,
	 * minorsRegistrationText is the one given "abtsubTitle" through m6; the other two get
	 * "abtLabel".
	 */
	private a1 registrationText, minorsRegistrationText, minorsAccountText;
	/**
	 * A q set up with a9, separate from confirmationSubtitle2 declared below. That one is an a1
	 * set up with m6, so the two fields differ in type as well as in the call that sets their
	 * style.
	 */
	private q confirmationSubtitle;
	private a1 confirmationText;
	/**
	 * Placed in Section 2 directly before credentialsText. thirdPartyLoginSubtitle and
	 * thirdPartyLoginText follow with no empty h0 between them.
	 */
	private q credentialsSubtitle;
	private a1 credentialsText;
	private q thirdPartyLoginSubtitle;
	/**
	 * confirmationSubtitle2 is an a1 styled "abtsubTitle", and it closes Section 2 together with
	 * confirmationText2. unregisterText is the body of Section 3, placed right after
	 * section3Title.
	 */
	private a1 thirdPartyLoginText, confirmationSubtitle2, confirmationText2,
			unregisterText;

	// Section 3 - Données Personnelles
	private q dataProtectionTitle, consentSubtitle;
	/**
	 * publishedContentTitle through personalDataText form four title/body pairs, one for each of
	 * sections 4 to 7 in the content panel. Each title gets "abtTitle" through m6, each body gets
	 * "abtLabel", and every pair is preceded by two empty h0 entries.
	 */
	private a1  publishedContentTitle,
			publishedContentText, externalLinksTitle, externalLinksText,
			intellectualPropertyTitle,
			intellectualPropertyText, personalDataTitle, personalDataText,
			personalDataFileText;
	/**
	 * userRightsSubtitle, recipientsSubtitle and cookiesSubtitle each get a9("abtsubTitle") and
	 * are built right before their matching a1 body.
	 */
	private q userRightsSubtitle;
	private a1 userRightsText;
	private q recipientsSubtitle;
	private a1 recipientsText;
	private q cookiesSubtitle;
	/**
	 * minorsProtectionText, though declared next to the cookie text, is placed in Section 7
	 * immediately after personalDataText with no empty h0 between them. communityServicesTitle
	 * ("abtTitle"), uploadSubtitle ("abtsubTitle") and uploadText ("abtLabel") open Section 8 in
	 * that order.
	 */
	private a1 cookiesText, minorsProtectionText,
			communityServicesTitle, uploadSubtitle, uploadText;
	/**
	 * minorsSectionTitle gets "abtTitle" and ipRightsSectionTitle gets "abtsubTitle" through a9.
	 */
	private q minorsSectionTitle, ipRightsSectionTitle;
	/**
	 * hostingSubtitle and hostingText form the second group of Section 8, after their own pair of
	 * empty h0 entries.
	 */
	private q hostingSubtitle;
	private a1 hostingText;

	/**
	 * Section 9 of the content panel: the title takes "abtTitle" and the body "abtLabel", both
	 * through m6.
	 */
	private a1 generalProvisionsTitle, generalProvisionsText;

	/**
	 * contestTitle opens Section 10 with "abtTitle" via a9. contestTitle and contestRulesSubtitle
	 * are the two q fields in that section; its other six components are a1, and no empty h0
	 * separates any of the eight.
	 */
	private q contestTitle;
	private a1 contestText;
	private q contestRulesSubtitle;
	private a1 contestRulesText;

	/**
	 * guaranteesSubtitle, guaranteesText, drawSubtitle and drawText end Section 10 in that order,
	 * followed only by the final two empty h0 entries of the content panel.
	 */
	private a1 guaranteesSubtitle, guaranteesText, drawSubtitle, drawText,
			guaranteesBodyText;
	/**
	 * Given "abtTitle" through a9.
	 */
	private q guaranteesSectionTitle;
	private q lastUpdateLabel;

	/**
	 * Assigned unconditionally in the constructor before the flag check, so it is non-null
	 * whichever branch runs. H identifies this control by comparing the event source against this
	 * exact instance with ==.
	 */
	private f acceptButton;
	/**
	 * Also built before the flag check, so the field is set in both branches; it is constructed
	 * with null as its first argument and exitIcon as its second.
	 */
	private m exitButton;

	/**
	 * Runs in a fixed order: the bar first, then the panel background and layout, then every text
	 * component, then the composed content panel with its styling and "Center" placement, and last
	 * the flag-dependent control. tb is built and given titleLabel before tb.a2() is read for the
	 * content offset.
	 */
	public TermsOfUsePanel(final MainScreen ui) {
		// tb is created with true and passed to lb before any styling. The same object later
		// receives titleLabel through ea and is read through a2 for the content offset, and in the
		// agreed branch it receives exitButton through p9.
		e1 tb = new e1(true);
		this.lb(tb);
		tb.m6("barre_menu");
		// F0 and z0 are each called on a separate l1() result instead of one held in a local,
		// unlike contentPanel, whose l1() result is kept as style.
		tb.l1().F0(255);
		tb.l1().z0(0x010329);
		// Built with the one-argument h0 constructor and then given "TbTitle" through m6, unlike
		// the intro h0 fields that take their style name as a second constructor argument. It goes
		// into tb through ea, not into the content panel list.
		titleLabel = new h0("CONDITIONS D'UTILISATION");
		titleLabel.m6("TbTitle");
		tb.ea(titleLabel);
		
		// Applies z0 to what t2() returns for this panel itself, the same z0 call made on tb's
		// l1() result above.
		this.t2().z0(0xffffff);

		// Configured with F(0) before H8 installs it on this panel, and both later R6 calls, with
		// "Center" and "South", come after that installation. The class is written in full because
		// a_2 is not imported, and the event parameter of H is a different a_2, from d.b.x.k1.
		d.b.x.n1.a_2 layout = new d.b.x.n1.a_2();
		layout.F(0);
		this.H8(layout);

		// The intro fields use the two-argument h0 constructor, which takes the style name
		// directly: "abtLabel" for the caption lines and "mrabtLabel" for the lines that follow
		// them. No m6 call is made for these.
		generalTermsLabel = new h0("Conditions générales d’utilisation",
				"abtLabel");
		// Second entry of the content panel, directly after generalTermsLabel and before three
		// empty h0 entries.
		updateDateLabel = new h0("Mises à jour le 22/02/2021", "abtLabel");
		appIntroLabel = new h0("L’application :", "abtLabel");
		appNameLabel = new h0("WeWe", "mrabtLabel");
		platformNoteLabel = new h0("(Ci-après la ”plateforme”)", "mrabtLabel");
		initiativeLabel = new h0("Est une initiative de :", "abtLabel");
		// The company lines come last among the intro labels and are followed in the content panel
		// by five empty h0 entries before cguIntroText.
		companyNameLabel = new h0("ACME", "mrabtLabel");
		companyAddressLabel = new h0("1 rue de l'Exemple", "mrabtLabel");
		companyCityLabel = new q("00000 Exempleville, FRANCE",
				"mrabtLabel");

		// Section 1 – Plateforme
		section1Title = new q("1. Plateforme");
		// a9 is applied immediately after construction; every q here except companyCityLabel
		// follows this two-step pattern.
		section1Title.a9("abtTitle");
		// Every a1 in this constructor gets the same three calls in this order: Q7(false),
		// x5(false), then m6 with a style name. Only the name varies, among "abtTitle",
		// "abtsubTitle" and "abtLabel", so a new a1 should repeat all three calls.
		accessSubtitle = new a1("1-1. Accès et navigation ");
		accessSubtitle.Q7(false);
		accessSubtitle.x5(false);
		accessSubtitle.m6("abtsubTitle");

		// Paragraphs are separated by \n inside one string, so the whole text is a single a1 and a
		// single entry in the content panel list; adding a paragraph means editing the literal.
		reliabilityText = new a1(
				"Nous prenons toutes les mesures raisonnables et nécessaires pour assurer le bon fonctionnement, la sécurité et l'accessibilité de notre Plateforme. Toutefois, nous ne pouvons pas offrir de garantie d'opérabilité absolue et il faut dès lors considérer nos actions comme étant couvertes par une obligation de moyen.\nToute utilisation de la Plateforme se fait toujours aux propres risques de l'Utilisateur. Ainsi, nous ne sommes pas responsables des dommages pouvant résulter de possibles dysfonctionnements, interruptions, défauts ou encore d'éléments nuisibles présents sur la Plateforme.\nNous nous réservons le droit de restreindre l'accès à la Plateforme ou d'interrompre son fonctionnement à tout moment, sans obligation de notification préalable.");
		reliabilityText.Q7(false);
		reliabilityText.x5(false);
		reliabilityText.m6("abtLabel");

		// Placed after reliabilityText in Section 1 with no empty h0 between them.
		contentSubtitle = new a1("1-2. Contenu ");
		contentSubtitle.Q7(false);
		contentSubtitle.x5(false);
		contentSubtitle.m6("abtsubTitle");

		// Last component of Section 1; the next argument in the content panel list is the empty h0
		// pair that opens Section 2.
		contentBodyText = new a1(
				"ACME détermine en grande partie le contenu de la Plateforme et prend grand soin des informations présentes sur celle-ci. Nous prenons toutes les mesures possibles pour maintenir notre Plateforme aussi complète, précise et à jour que possible, même lorsque les informations présentes sur celle-ci sont fournies par des tiers. Nous nous réservons le droit de modifier, compléter ou supprimer à tout moment la Plateforme et son contenu, sans que sa responsabilité ne puisse être engagée.\nACME ne peut pas offrir de garantie absolue concernant la qualité de l'information présente sur la Plateforme. Il est donc possible que cette information ne soit pas toujours complète, exacte, suffisamment précise ou à jour. Par conséquent, ACME ne pourra pas être tenue responsable des dommages, directs ou indirects, que l'Utilisateur subirait de par l'information présente sur la Plateforme.\nSi certains contenus de la Plateforme sont en violation avec la loi ou les droits des tiers, ou sont contraires à la morale, nous vous demandons de nous en informer le plus rapidement possible par mail afin que nous puissions prendre des mesures appropriées.\nTout téléchargement à partir de la Plateforme a toujours lieu aux risques de l'Utilisateur. ACME  ne pourra pas être tenue responsable des éventuels dommages, directs ou indirects, découlant de ces téléchargements, tels qu'une perte de données ou un endommagement du système informatique de l'Utilisateur, qui relèvent entièrement et exclusivement de la responsabilité de ce dernier.");
		contentBodyText.Q7(false);
		contentBodyText.x5(false);
		contentBodyText.m6("abtLabel");

		// First entry after the five-entry run of empty h0 following the company lines. It and
		// usageAcceptText are the only a1 fields in the intro group.
		cguIntroText = new a1(
				"Les présentes conditions générales d'utilisation (ci-après les \" CGU \") s'appliquent à toute visite ou utilisation de la Plateforme et de ses informations par un internaute (ci-après \" Utilisateur ”). ");
		cguIntroText.Q7(false);
		cguIntroText.x5(false);
		cguIntroText.m6("abtLabel");
		usageAcceptText = new a1(
				"En visitant ou utilisant la Plateforme, l'Utilisateur reconnaît avoir pris connaissance des présentes CGU et accepte expressément les droits et obligations qui y sont mentionnés. \nNous nous réservons le droit de modifier nos CGU à tout moment, sans notification préalable, mais nous nous engageons à appliquer les dispositions qui étaient en vigueur au moment où vous avez utilisé notre Plateforme.");
		usageAcceptText.Q7(false);
		usageAcceptText.x5(false);
		usageAcceptText.m6("abtLabel");

		// Given "abtTitle" through a9 and placed at the head of Section 3, directly followed by
		// unregisterText.
		section3Title = new q("3. Désinscription ");
		section3Title.a9("abtTitle");

		// Although its text carries a 2-2 number, it sits after registrationText in Section 2 and
		// gets "abtsubTitle" through m6.
		acceptanceSubtitle = new a1(
				"2-2. Acception des Conditions Générales d’Utilisation des sites et applications WEWE");
		acceptanceSubtitle.Q7(false);
		acceptanceSubtitle.x5(false);
		acceptanceSubtitle.m6("abtsubTitle");

		// The longest Section 2 body. Its list of data categories is written with \n breaks inside
		// the one string, so the whole list stays a single a1.
		acceptanceText = new a1(
				"Toute connexion aux sites et applications WEWE et utilisation de leur contenu s’effectuent dans le cadre des présentes conditions générales d’utilisation (ci-après « Conditions Générales d’Utilisation - CGU »).\nTout Utilisateur ne souhaitant pas adhérer aux présentes Conditions Générales d’Utilisation doit impérativement s’abstenir d’utiliser les Sites et le cas échéant les services associés de ACME. Les Conditions Générales d’Utilisation applicables sont celles en vigueur lors de chaque connexion et utilisation des sites et applications WEWE par Utilisateur.\nLes mineurs ne peuvent s'inscrire et créer un Compte Utilisateur WEWE.\nL'utilisation du Compte Utilisateur WEWE par un mineur reste sous l'entière responsabilité des personnes détenant l’autorité parentale. A l’occasion de la création de chaque Compte Utilisateur WEWE, l’Utilisateur doit choisir un identifiant personnel ainsi qu’un mot de passe et renseigner des informations personnels. Lors de cette inscription, l’Utilisateur est est invité à communiquer à ACME via un formulaire d’inscription, des informations à caractère personnel:\nDonnées  dites “Sensibles” : Etat-civil, identité, données d'identification, images  , adresse , localisation , Date de naissance , genre , préférence de consommations.\nVie personnelle (ex. habitudes de vie, situation familiale, etc.)\nDonnées dites “non sensibles” : \nNom , prénom , numéro de téléphone , email , avis consommateurs \nDonnées de localisation (ex. déplacements, données GPS, GSM, …)\nInternet (ex. cookies, traceurs, données de navigation, mesures d’audience, ...)\nCes données feront l’objet d’un traitement dans les conditions définies au point 5 ci-après. L’Utilisateur est informé du caractère obligatoire ou facultatif des réponses à fournir à cette occasion. Tout Utilisateur s’engage à communiquer toutes les informations obligatoires requises par le formulaire d’inscription. A défaut de réponse aux questions obligatoires, l’Utilisateur ne pourra valider la création du Compte Utilisateur WEWE. L’Utilisateur s’engage à ne créer et utiliser qu’un seul Compte Utilisateur WEWE pour un service ou un Site WEWE donné, et à ne communiquer que des informations exactes et à jour et qui ne portent pas atteinte aux droits de tiers (notamment utilisation dans l’adresse électronique communiquée ou dans l’identifiant : du nom patronymique, de la marque ou d’œuvres de l’esprit protégées par le droit de la propriété intellectuelle d’un tiers) ou contraires à l’ordre public et aux bonnes mœurs.\nEn cas de manquement de la part de tout Utilisateurs à l’un de ses engagements ci-dessus, ACME pourra exiger la modification de l’adresse électronique et/ou identifiant. En cas de refus de modification de l’un de ces éléments, ACME se réserve le droit de suspendre et/ou de supprimer tout Compte Utilisateur WEWE.  \nDe même, tout Utilisateurs qui se créerait plusieurs Comptes Utilisateur WEWE pour un service et/ou un Site WEWE donné ou qui communiquera des données d’identification erronées pourrait voir l’ensemble de ses Comptes Utilisateur WEWE suspendus et/ou supprimés par ACME.");
		acceptanceText.Q7(false);
		acceptanceText.x5(false);
		acceptanceText.m6("abtLabel");

		conditionsSubtitle = new q(
				"1-2. Conditions particulières d'utilisation et/ou de vente");
		conditionsSubtitle.a9("abtsubTitle");
		specialConditionsText = new a1(
				"Il est précisé que certains services accessibles sur et/ou depuis les sites et applications WEWE peuvent faire l’objet de conditions particulières d’utilisation et/ou de vente auxquelles chaque Utilisateur doit adhérer pour accéder auxdits services. En cas de contradiction entre les présentes Conditions Générales d’Utilisation et lesdites conditions particulières spécifiques, ces dernières prévaudront.");
		specialConditionsText.Q7(false);
		specialConditionsText.x5(false);
		specialConditionsText.m6("abtLabel");

		partnersSubtitle = new q("1-3. Services Partenaires");
		partnersSubtitle.a9("abtsubTitle");
		partnersText = new a1(
				"ACME propose également aux Utilisateurs d’accéder via des liens hypertextes placés dans les différentes rubriques des sites et applications WEWE à des services édités par des tiers partenaires (ci-après dénommés les « Services Partenaires »). Les sites et applications WEWE peuvent également contenir des éléments publicitaires (bannières, boutons, skycrapers, vidéo, etc.) cliquables renvoyant les Utilisateurs vers les sites et services de tiers.  \nLes Services Partenaires ainsi que les éléments publicitaires et services tiers auxquels ils permettent d’accéder sont proposés en toute indépendance par les partenaires, les annonceurs ou les tiers éditeurs de ses services et ce, sous leur seule responsabilité. D’une manière générale, ACME ne saurait être tenue pour responsable du contenu des Services Partenaires accessibles par des liens figurant sur les sites et applications WEWE, ni de l’ensemble des offres, informations consultées ou transactions réalisées sur ces Services Partenaires, les éditeurs des Services Partenaires étant seuls engagés dans une relation contractuelle avec l’Utilisateur dans le cadre de la fourniture de ces Services Partenaires.  \nEn conséquence, tout Utilisateur accédant aux Services Partenaires via les sites et applications WEWE se verra appliquer, lors de sa visite sur le site du partenaire, exclusivement les conditions particulières d’utilisation et/ou de vente desdits Services Partenaires. ACME ne fournit aucune prestation ni garantie quant aux Services Partenaires utilisés par les Utilisateurs et/ou quant aux éléments publicitaires susmentionnés. En conséquence, ACME décline toute responsabilité vis-à-vis des Utilisateurs dans le cas où les Services Partenaires, les contenus et publicités fournis par des tiers contreviendraient aux dispositions légales et réglementaires en vigueur.  \nToutefois, ACME fera ses meilleurs efforts afin de transmettre, dans les meilleurs délais, aux Services Partenaires et/ou aux tiers concernés, toutes questions ou réclamations des Utilisateurs relatives à ces services. Afin que ACME puisse identifier l’objet de leur demande ainsi que le Service Partenaire concerné, les Utilisateurs devront communiquer des informations suffisamment précises, à défaut de quoi leur demande ne pourra être transmise.");
		partnersText.Q7(false);
		partnersText.x5(false);
		partnersText.m6("abtLabel");

		availabilitySectionTitle = new q(
				"2. DISPONIBILITE DES SITES ET APPLICATIONS WEWE");
		availabilitySectionTitle.a9("abtsubTitle");
		// The dash items are written as \n- lines within the string rather than as separate
		// components, so adding an item means editing the literal.
		availabilityText = new a1(
				"ACME s’efforce au mieux de maintenir accessibles de manière permanente les sites et applications WEWE et services qu’elle propose ; sans pour autant être tenue à une quelconque obligation à cet égard vis-à-vis des utilisateurs. ACME peut donc interrompre pour toute raison, notamment technique ou éditoriale (par exemple en cas de maintenance ou de mise à jour) l’accès aux Sites, sans préavis ni information préalable des Utilisateurs, et ce sans pouvoir être tenue pour responsable des conséquences de ces interruptions aussi bien à l’égard des Utilisateurs que de tout tiers.  \nPar ailleurs, ACME ne saurait être tenue pour responsable dans le cas où les Utilisateurs ne parvenaient pas à accéder à tout ou partie des sites et applications WEWE du fait de tout défaut technique ou de tout problème, notamment et non limitativement liés à :  \n-  l'encombrement du réseau, \n-  une défaillance des fournisseurs d’accès Internet, \n-  une erreur humaine ou d’origine électrique, \n-  toute intervention malveillante, \n-  une défaillance et/ou un encombrement des liaisons téléphoniques, \n-  tous dysfonctionnements de logiciel ou de matériel, \n-  un cas de force majeure. ");
		availabilityText.Q7(false);
		availabilityText.x5(false);
		availabilityText.m6("abtLabel");

		registrationSectionTitle = new q("2. INSCRIPTION / CREATION DU COMPTE UTILISATEUR WEWE");
		registrationSectionTitle.a9("abtTitle");

		registrationSubtitle = new q("2-1. Inscription");
		registrationSubtitle.a9("abtsubTitle");
		// First body of Section 2, placed immediately after registrationSubtitle.
		registrationText = new a1(
				"L'accès aux services WeWe est conditionné par l'inscription de l'Utilisateur.\nL'inscription et l'accès aux services de la Plateforme sont réservés exclusivement aux personnes physiques capables juridiquement, ayant rempli et validé le formulaire d'inscription disponible en ligne sur la Plateforme ainsi que les présentes CGU.\nLors de son inscription, l'Utilisateur s'engage à fournir des informations exactes, sincères et à jour sur sa personne et son état civil. L'Utilisateur devra en outre procéder à une vérification régulière des données le concernant afin d'en conserver l'exactitude.\nL'Utilisateur doit ainsi fournir impérativement une adresse e-mail valide, sur laquelle la Plateforme lui adressera une confirmation de son inscription à ses services. Une adresse de messagerie électronique ne peut être utilisée plusieurs fois pour s'inscrire aux services.\nToute communication réalisée par la Plateforme et ses partenaires est en conséquence réputée avoir été réceptionnée et lue par l'Utilisateur. Ce dernier s'engage donc à consulter régulièrement les messages reçus sur cette adresse e-mail et, le cas échéant, à répondre dans un délai raisonnable.\nUne seule inscription est admise par personne physique. \nL'Utilisateur se voit attribuer un identifiant lui permettant d'accéder à un espace dont l'accès lui est réservé (ci-après \" Espace personnel \"), en complément de la saisie de son mot de passe. \n L'identifiant et le mot de passe sont modifiables en ligne par l'Utilisateur dans son Espace personnel. Le mot de passe est personnel et confidentiel, l'Utilisateur s'engage ainsi à ne pas le communiquer à des tiers.\nACME se réserve en tout état de cause la possibilité de refuser une demande d'inscription aux services de la Plateforme en cas de non-respect par l'Utilisateur des CGU.");
		registrationText.Q7(false);
		registrationText.x5(false);
		registrationText.m6("abtLabel");

		// Given "abtsubTitle" through m6, the name the subtitle fields use, rather than the
		// "abtLabel" used by the other bodies.
		minorsRegistrationText = new a1(
				"Les mineurs ne peuvent s'inscrire et créer un Compte Utilisateur WEWE qu'avec l’accord des personnes titulaires de l’autorité parentale.");
		minorsRegistrationText.Q7(false);
		minorsRegistrationText.x5(false);
		minorsRegistrationText.m6("abtsubTitle");

		minorsAccountText = new a1(
				"L'utilisation du Compte Utilisateur WEWE par un mineur reste sous l'entière responsabilité des personnes détenant l’autorité parentale. A l’occasion de la création de chaque Compte Utilisateur WEWE, l’Utilisateur doit choisir un identifiant personnel ainsi qu’un mot de passe. Lors de cette inscription, l’Utilisateur est également invité à communiquer à ACME via un formulaire d’inscription, des informations à caractère personnel (telles que, à titre indicatif : nom, prénom, adresse électronique, numéro de téléphone, adresse postale, etc.) qui feront l’objet d’un traitement dans les conditions définies au point 5 ci-après. L’Utilisateur est informé du caractère obligatoire ou facultatif des réponses à fournir à cette occasion. Tout Utilisateur s’engage à communiquer toutes les informations obligatoires requises par le formulaire d’inscription. A défaut de réponse aux questions obligatoires, l’Utilisateur ne pourra valider la création du Compte Utilisateur WEWE. L’Utilisateur s’engage à ne créer et utiliser qu’un seul Compte Utilisateur WEWE pour un service ou un Site WEWE donné, et à ne communiquer que des informations exactes et à jour et qui ne portent pas atteinte aux droits de tiers (notamment utilisation dans l’adresse électronique communiquée ou dans l’identifiant : du nom patronymique, de la marque ou d’œuvres de l’esprit protégées par le droit de la propriété intellectuelle d’un tiers) ou contraires à l’ordre public et aux bonnes mœurs. En cas de manquement de la part de tout Utilisateur à l’un de ses engagements ci-dessus, ACME pourra exiger la modification de l’adresse électronique et/ou identifiant. En cas de refus de modification de l’un de ces éléments, ACME se réserve le droit de suspendre et/ou de supprimer tout Compte Utilisateur WEWE.  \nDe même, tout Utilisateur qui se créerait plusieurs Comptes Utilisateur WEWE pour un service et/ou un Site WEWE donné ou qui communiquerait des données d’identification erronées pourrait voir l’ensemble de ses Comptes Utilisateur WEWE suspendus et/ou supprimés par ACME.");
		minorsAccountText.Q7(false);
		minorsAccountText.x5(false);
		minorsAccountText.m6("abtLabel");

		// A q given "abtsubTitle" through a9; the a1 confirmationSubtitle2 built further down
		// carries a different number in its text and gets its style through m6.
		confirmationSubtitle = new q("3-2. Confirmation de l’inscription");
		confirmationSubtitle.a9("abtsubTitle");
		confirmationText = new a1(
				"ACME informe l’Utilisateur de son inscription et la création du Compte Utilisateur WEWE en lui adressant automatiquement un courrier électronique à l'adresse électronique communiquée dans le formulaire d’inscription. Ce message électronique comporte notamment un lien hypertexte et/ou un code d’activation permettant à l’utilisateur de valider définitivement son inscription et la création du Compte Utilisateur WEWE. ACME ne pourra en aucun cas être tenue responsable si les données de l’Utilisateur relatives à son inscription ne lui parviennent pas ou lui parviennent partiellement illisibles en raison d’incompatibilités ou défaillances techniques imputables notamment aux installations de l’Utilisateur (serveur Internet, matériels, logiciels, etc.).");
		confirmationText.Q7(false);
		confirmationText.x5(false);
		confirmationText.m6("abtLabel");

		credentialsSubtitle = new q(
				"2-3. Utilisation des identifiants et mots de passe");
		credentialsSubtitle.a9("abtsubTitle");
		credentialsText = new a1(
				"Les informations communiquées par ACME à l’Utilisateur dans le cadre de son inscription sont strictement confidentielles. Les Utilisateurs reconnaissent avoir l'entière responsabilité de la conservation et du caractère confidentiel de leurs identifiants et mots de passe. Toute connexion aux sites et applications WEWE via un Compte Utilisateur WEWE et/ou transmission de données effectuées en utilisant un Compte Utilisateur WEWE sera présumée avoir été effectuée par le titulaire dudit Compte Utilisateur WEWE et sous sa responsabilité exclusive. En cas d'utilisation frauduleuse constatée de ses données d’identification (identifiant et mot de passe), tout Utilisateur s’engage à en informer ACME par écrit dans les plus brefs délais.");
		credentialsText.Q7(false);
		credentialsText.x5(false);
		credentialsText.m6("abtLabel");

		thirdPartyLoginSubtitle = new q(
				"2-4. Connexion au moyen d’identifiants d’éditeurs tiers");
		thirdPartyLoginSubtitle.a9("abtsubTitle");
		thirdPartyLoginText = new a1(
				"L’Utilisateur est informé que l’accès à certaines fonctionnalités ou services, notamment communautaires, est susceptible de ne pouvoir être effectué qu’au moyen d’identifiants à des services tiers et non au moyen d’un Compte Utilisateur WEWE.\nAinsi, certaines fonctionnalités communautaires reposant sur une interaction avec des services de réseaux sociaux (tels que Facebook ou Tweeter) peuvent impliquer une connexion avec les identifiants de ces services. \nPour l’Utilisateur souhaitant accéder à ces services ACME devra donc créer un compte associé auprès de l’un des services tiers mentionnés. La création de ces comptes sera soumise aux conditions d’utilisation spécifiques de chacun de ces éditeurs tiers et ne saurait en aucun cas engager la responsabilité de ACME.");
		thirdPartyLoginText.Q7(false);
		thirdPartyLoginText.x5(false);
		thirdPartyLoginText.m6("abtLabel");

		// Built as an a1 with "abtsubTitle", unlike the q subtitles around it, and placed near the
		// end of Section 2 with confirmationText2 directly after it.
		confirmationSubtitle2 = new a1("2-5. Confirmation de l’inscription");
		confirmationSubtitle2.Q7(false);
		confirmationSubtitle2.x5(false);
		confirmationSubtitle2.m6("abtsubTitle");

		confirmationText2 = new a1(
				"ACME informe l’Utilisateur de son inscription et la création du Compte Utilisateur WEWE en lui adressant automatiquement un courrier électronique à l'adresse électronique communiquée dans le formulaire d’inscription. Ce message électronique comporte notamment un lien hypertexte et le mots de passe du compte WeWe.");

		confirmationText2.Q7(false);
		confirmationText2.x5(false);
		confirmationText2.m6("abtLabel");

		// Body of Section 3, following section3Title in the content panel.
		unregisterText = new a1(
				"L'Utilisateur régulièrement inscrit pourra à tout moment demander sa désinscription en se rendant sur la page dédiée dans son Espace personnel. Toute désinscription de la Plateforme sera effective dans les plus brefs délais après que l'Utilisateur ait rempli le formulaire prévu à cet effet.");
		unregisterText.Q7(false);
		unregisterText.x5(false);
		unregisterText.m6("abtLabel");

		dataProtectionTitle = new q("4. PROTECTION DES DONNEES A CARACTERE PERSONNEL");
		dataProtectionTitle.a9("abtsubTitle");

		consentSubtitle = new q("4-1. Consentement");
		consentSubtitle.a9("abtsubTitle");

		// Section 4 – Contenu
		publishedContentTitle = new a1("4. Contenu publié par l'Utilisateur");
		publishedContentTitle.Q7(false);
		publishedContentTitle.x5(false);
		publishedContentTitle.m6("abtTitle");
		publishedContentText = new a1(
				"L'utilisateur s'engage au respect des lois en vigueur à travers chacune de ses publications sur la Plateforme. Il sera particulièrement attentif aux intérêts des tiers, au contenu à caractère offensant ainsi qu'au contenu susceptible d'être contraire à l'ordre public ou au moeurs. L'Utilisateur demeure responsable de tout contenu publié sur la Plateforme.\nLa Plateforme peut exercer une modération sur toute publication et refuser la mise en ligne de contenu sans devoir fournir de justification. Au même titre, le contenu publié par un Utilisateur pourra être modifié ou supprimé sans motif ni délai.\nEn publiant sur la Plateforme, l'Utilisateur cède gratuitement et à titre non exclusif à ACME  le droit de représenter, reproduire, adapter, modifier, distribuer et diffuser, directement ou indirectement ainsi que sur tout support et dans le monde entier le contenu publié.");
		publishedContentText.Q7(false);
		publishedContentText.x5(false);
		publishedContentText.m6("abtLabel");

		// Sections 5, 6 and 7 reuse the Section 4 shape: an a1 title with "abtTitle" followed by
		// an a1 body with "abtLabel".
		externalLinksTitle = new a1("5. Liens vers d'autres sites internet");
		externalLinksTitle.Q7(false);
		externalLinksTitle.x5(false);
		externalLinksTitle.m6("abtTitle");
		externalLinksText = new a1(
				"La Plateforme pourrait contenir des liens ou hyperliens renvoyant vers des sites internet externes. De tels liens ne signifient pas de manière automatique qu'il existe une relation entre ACME  et le site internet externe ou même qu'un accord implicite existe avec le contenu de ces sites externes.\nACME n'exerce aucun contrôle sur les sites internet externes. Nous ne sommes donc pas responsables du fonctionnement sûr et correct des hyperliens et de leur destination finale. Dès l'instant où l'Utilisateur clique sur l'hyperlien, il quitte la Plateforme. Nous ne pouvons dès lors pas être tenus responsables en cas de dommage ultérieur.");
		externalLinksText.Q7(false);
		externalLinksText.x5(false);
		externalLinksText.m6("abtLabel");

		intellectualPropertyTitle = new a1("6. Propriété intellectuelle");
		intellectualPropertyTitle.Q7(false);
		intellectualPropertyTitle.x5(false);
		intellectualPropertyTitle.m6("abtTitle");
		intellectualPropertyText = new a1(
				"La structuration de la Plateforme, mais aussi les textes, graphiques, images, photographies, sons, vidéos, bases de données, applications informatiques, etc. qui le composent ou qui sont accessibles via la Plateforme sont la propriété de l'éditeur et sont protégés comme tels par les lois en vigueur au titre de la propriété intellectuelle.\nToute représentation, reproduction, adaptation ou exploitation partielle ou totale des contenus, marques déposées et services proposés par la Plateforme, par quelque procédé que ce soit, sans l'autorisation préalable, expresse et écrite de l'éditeur, est strictement interdite, à l'exception des éléments expressément désignés comme libres de droits sur la Plateforme.\nL'Utilisateur de la Plateforme se voit octroyer un droit limité d'accès, d'utilisation et d'affichage de la Plateforme et de son contenu. Ce droit est accordé à titre non exclusif, non transférable et ne peut être utilisé que moyennant un usage personnel et non commercial. Sauf accord préalable et écrit, les Utilisateurs ne sont pas autorisés à modifier, reproduire, traduire, distribuer, vendre, communiquer au public, en tout ou en partie, les éléments protégés.\nIl est interdit à l'Utilisateur d'introduire des données sur la Plateforme qui modifieraient ou qui seraient susceptibles d'en modifier le contenu ou l'apparence.");
		intellectualPropertyText.Q7(false);
		intellectualPropertyText.x5(false);
		intellectualPropertyText.m6("abtLabel");

		personalDataTitle = new a1("7. Protection des données personnelles");
		personalDataTitle.Q7(false);
		personalDataTitle.x5(false);
		personalDataTitle.m6("abtTitle");
		personalDataText = new a1(
				"Les données personnelles fournies par l'Utilisateur lors de sa visite ou de l'utilisation de la Plateforme sont collectées et traitées par ACME  à des fins internes et externes. ACME  assure à ses utilisateurs qu'elle attache la plus grande importance à la protection de leur vie privée et de leurs données personnelles, et qu'elle s'engage toujours à communiquer de manière claire et transparente sur ce point.\nACME  s'engage à respecter la législation applicable en la matière, à savoir la Loi du 8 décembre 1992 relative à la protection de la vie privée à l'égard des traitements de données à caractère personnel ainsi que le Règlement européen du 27 avril 2016 relatif à la protection des personnes physiques à l'égard du traitement des données à caractère personnel et à la libre circulation de ces données.\nLes données personnelles de l'Utilisateur sont traitées conformément à la Charte de Vie Privée disponible sur la Plateforme.");
		personalDataText.Q7(false);
		personalDataText.x5(false);
		personalDataText.m6("abtLabel");

		personalDataFileText = new a1(
				"ACME peut constituer un fichier comportant des informations communiquées par les Utilisateurs des sites et applications WEWE, notamment lors de la création d’un Compte Utilisateur WEWE et au cours de leur inscription à certains services accessibles sur les sites et applications WEWE. L’Utilisateur est informé de la collecte et du traitement des données le concernant par ACME et consent, du fait de l’acceptation des présentes Conditions Générales d’Utilisation, à la constitution de ce fichier et au traitement de ses données à caractère personnel.  \nDans ce cadre, ACME s’engage à respecter la législation en vigueur en France relative à la protection de la vie privée et aux données à caractère personnel des Utilisateurs des Services WEWE, ainsi que la confidentialité de ces dernières.  \nACME informe les Utilisateurs que, conformément à la législation en vigueur, les données communiquées par ces derniers pourront être communiquées par ACME aux autorités judiciaires sur requête de ces dernières.  ");
		personalDataFileText.Q7(false);
		personalDataFileText.x5(false);
		personalDataFileText.m6("abtLabel");

		userRightsSubtitle = new q("4-2. Droits de l’Utilisateur");
		userRightsSubtitle.a9("abtsubTitle");
		userRightsText = new a1(
				"ACME informe l’Utilisateur qu’il dispose d’un droit général d’information, d’accès, d’opposition, de rectification et de suppression de l’ensemble des données personnelles le concernant, qu’il peut exercer à l’adresse suivante : ACME, Service Juridique, BP 0000 00000 EXEMPLEVILLE. La demande devra préciser l’adresse à laquelle devra parvenir la réponse. ACME disposera d’un délai de 2 (deux) mois pour répondre suivant réception de la demande.");
		userRightsText.Q7(false);
		userRightsText.x5(false);
		userRightsText.m6("abtLabel");

		recipientsSubtitle = new q(
				"4-3. Destinataire(s) des données à caractère personnel de l’Utilisateur");
		recipientsSubtitle.a9("abtsubTitle");
		// The bullet items use •\t inside the string, so the bullet and tab characters are part of
		// the single a1 text.
		recipientsText = new a1(
				"Les Utilisateurs sont informés que le traitement des données à caractère personnel les concernant peut être nécessaire pour accéder à certains services disponibles sur les sites et applications WEWE et que ces données peuvent être transmises à tout tiers prestataire technique de ACME en vue d’assurer le fonctionnement desdits Services.\nLors de la création de leur Compte Utilisateur WEWE, en acceptant les conditions générales d'utilisation les Utilisateurs acceptent de :  \n•\tRecevoir des informations des partenaires du groupe ACME ;\n•\tÊtre informés des nouveaux services et offres disponibles sur les sites et applications WEWE ; \n•\tRecevoir, sur leurs téléphones mobiles, des informations sur le groupe ACME et ses partenaires.  \n•\têtre géolocalisé\nACME informe l’Utilisateur pourra toujours manifester, sans frais, son opposition à toute sollicitation provenant des partenaires de ACME.   ");
		recipientsText.Q7(false);
		recipientsText.x5(false);
		recipientsText.m6("abtLabel");

		cookiesSubtitle = new q("4-4. Utilisation de cookies");
		cookiesSubtitle.a9("abtsubTitle");
		cookiesText = new a1(
				"ACME peut être amenée à utiliser des cookies. Un cookie est un fichier, souvent anonyme, contenant des données, notamment un identifiant unique, transmis par le serveur d’un Site ou d’une application ACME au navigateur de l’Utilisateur et stocké sur son disque dur. Ces cookies permettent lors de chaque visite d'un Utilisateur sur les sites et applications WEWE, de réaliser des études statistiques globales sur l’audience des sites et applications WEWE, d’identifier le cas échéant l’Utilisateur, d’étudier le comportement des Utilisateurs desdits sites et applications WEWE au sein de leurs différentes rubriques et ce, afin de personnaliser au mieux lesdits sites et applications WEWE et services en termes d’organisation, d’affichage et de contenus. L’Utilisateur a cependant la possibilité de refuser ces cookies en configurant son navigateur. Les Utilisateurs sont toutefois informés que l’accès à certains services et rubriques des sites et applications WEWE pourra dans cette hypothèse être altéré, voire impossible.");
		cookiesText.Q7(false);
		cookiesText.x5(false);
		cookiesText.m6("abtLabel");

		minorsSectionTitle = new q("5. PROTECTION DES MINEURS");
		minorsSectionTitle.a9("abtTitle");
		// Placed in Section 7 of the content panel, immediately after personalDataText.
		minorsProtectionText = new a1(
				"Les personnes détentrices de l’autorité parentale sur un mineur reconnaissent être conscientes du fait que certains sites et applications WEWE ou Services Partenaires peuvent contenir des informations dont la nature ou la forme ne sont pas appropriées à la consultation et/ou à l’utilisation par un mineur. Elles sont, par conséquent, vivement invitées à surveiller l’utilisation faite par le mineur de l’accès à l’Internet et auxdits sites et applications WEWE ou Services Partenaires, ainsi que prendre toutes mesures adéquates pour prévenir l’accès par celui-ci aux contenus et informations non appropriés.  \nACME se réserve le droit d’éditer certains sites et applications WEWE ou rendre accessible des Services Partenaires dont le contenu est réservé aux adultes et dont l’accès est strictement réservé aux Utilisateurs âgés de 18 (dix-huit) ans et plus.  \nACME s’engage à prendre les dispositions suivantes conformes aux précautions d’usages en la matière ainsi qu’à la réglementation applicable afin de restreindre au maximum l’accès des mineurs audit contenu : \n- ACME s’engage à mettre en garde les Utilisateurs sur l’existence et le contenu de ces sites et applications WEWE ou Services Partenaires, notamment par des messages d’avertissement ou par tout autre moyen ; \n- ACME s’engage à informer les Utilisateurs de l’existence de logiciels de filtrage susceptibles d’empêcher l’accès à certains contenus et à rendre accessibles, au moyen de liens hypertextes, plusieurs de ces logiciels de filtrage ; \n- ACME s’engage à limiter l’accès aux éléments strictement réservés aux Utilisateurs âgés de 18 ans et plus de la rubrique « sexy » aux seules personnes en mesure d'effectuer un paiement par carte bancaire. L’accès auxdits contenus est ainsi soumis à la condition préalable d’un paiement en ligne par carte bancaire. ACME ne saurait en conséquence être tenue pour responsable dans l’hypothèse où des Utilisateurs mineurs accéderaient à des contenus pornographiques ou de nature à porter atteinte aux mineurs, en utilisant de manière frauduleuse la carte bancaire fournie de toute personne majeure, y compris les personnes titulaires de l’autorité parentale.\nIl est précisé que si des mineurs de 16 (seize) ans peuvent se voir délivrer une carte bancaire, cette délivrance relève de l’autorisation préalable des personnes détenant l’autorité parentale sur ledit mineur. En conséquence, ACME ne saurait être tenue pour responsable de l’accès frauduleux par un mineur de 16 (seize) ans parvenait à des contenus pour adultes en utilisant sa carte bancaire personnelle.");
		minorsProtectionText.Q7(false);
		minorsProtectionText.x5(false);
		minorsProtectionText.m6("abtLabel");

		// communityServicesTitle, uploadSubtitle and uploadText are set up back to back and appear
		// in the same order at the start of Section 8.
		communityServicesTitle = new a1("8. Services communautaires");
		communityServicesTitle.Q7(false);
		communityServicesTitle.x5(false);
		communityServicesTitle.m6("abtTitle");
		uploadSubtitle = new a1("8-1. Chargement et mise en ligne de contributions");
		uploadSubtitle.Q7(false);
		uploadSubtitle.x5(false);
		uploadSubtitle.m6("abtsubTitle");
		uploadText = new a1(
				"Sur la plupart des sites et applications WEWE, notamment au sein des Espaces Communautaires, ACME mettra à disposition des Utilisateurs un module logiciel dit d’ « upload » leur permettant de charger et de mettre en ligne leurs propres contenus, notamment vidéos, audios, textuels, graphiques, etc. (ci-après dénommés les « Contributions »). \nLes Utilisateurs qui publient ainsi des Contributions via le module sur les sites et applications WEWE confèrent à ACME, à titre gratuit et non exclusif, le droit de stocker, de reproduire, et de représenter lesdites contributions, dans les conditions notamment de durée et de territoire, du point 9.2.   \nA travers les Contributions qu’ils postent, les Utilisateurs s’engagent à respecter les conditions des présentes CGU et notamment garantissent ACME contre toute demande, réclamation ou action à ce titre, notamment en violation de droits d’auteurs et de droits voisins.  ");
		uploadText.Q7(false);
		uploadText.x5(false);
		uploadText.m6("abtLabel");
		// A q for the second group of Section 8, placed after its own empty h0 pair and before
		// hostingText.
		hostingSubtitle = new q("8-2. Hébergement et obligations de ACME à ce titre ");
		hostingSubtitle.a9("abtsubTitle");
		hostingText = new a1(
				"D’une manière générale, les contenus accessibles au sein des Espaces Communautaires via les sites et applications WEWE et notamment les Contributions, sont édités par les Utilisateurs, ACME n’intervenant qu’en qualité d’hébergeur. \nEn tant qu’hébergeur, ACME informe les Utilisateurs qu’il n’a aucune obligation générale de surveillance des contenus hébergés et échangés sur les Espaces Communautaires. \nDans ce cadre, ACME agira promptement afin de procéder à tout retrait de contenu manifestement illicite dans les conditions fixées par la loi n°2004-575 du 21 juin 2004 pour la confiance dans l’économie numérique, dès lors qu’elle aura été informée de ces contenus au moyen d’une notification satisfaisant aux exigences de la loi précitée. \nAucun contrôle a priori ne sera effectué par ACME sur les Contributions publiées par l’Utilisateur dans les Espaces Communautaires.  \nToutefois, certains services accessibles via les Espaces Communautaires peuvent faire l’objet d’une modération automatique visant à supprimer certains contenus contraires aux présentes règles de conduite (par exemple, injures et mots grossiers). Ainsi, certaines Contributions publiées par les Utilisateurs dans les Espaces Communautaires pourront être automatiquement altérés après leur publication s’ils contiennent de tels contenus.  \nDans les cas où ACME ou un Service Partenaire exercerait, en la personne d’un ou de plusieurs modérateurs, une modération de ces Espaces Communautaires, une telle modération ne pourra être considérée en aucun cas comme une entrave à la liberté d’expression des Utilisateurs mais comme un moyen de préserver la convivialité de ces espaces afin d’éviter tout débordement qui pourrait s’y produire ; ACME demeurant en toute hypothèse seule décisionnaire de sa politique d’hébergement. ACME ou les Services Partenaires ne peuvent garantir que leurs outils de modération sont sans faille. Dans le cas où un Utilisateur serait témoin d’une Contribution manifestement illicite et/ou contraire aux règles de conduite (telles que définies au point VII-1) au sein des Espaces Communautaires accessibles via les sites et applications WEWE, il pourrait en alerter ACME via le système d’avertissement mis en place par ACME et détaillé ci-dessous.   ");
		hostingText.Q7(false);
		hostingText.x5(false);
		hostingText.m6("abtLabel");

		// Section 9's title, preceded in the content panel by an empty h0 pair and followed by
		// generalProvisionsText.
		generalProvisionsTitle = new a1("9. Dispositions générales");
		generalProvisionsTitle.Q7(false);
		generalProvisionsTitle.x5(false);
		generalProvisionsTitle.m6("abtTitle");
		generalProvisionsText = new a1(
				"ACME  se réserve la possibilité de modifier, étendre, supprimer, limiter ou interrompre la Plateforme et les services associés à tout moment, sans notification préalable, et sans engager sa responsabilité.\nEn cas de violation des CGU par l'Utilisateur, ACME  se réserve le droit de prendre des mesures de sanction et de réparation adaptées. ACME  se réserve notamment le droit de refuser à l'Utilisateur tout accès à la Plateforme ou à nos services temporairement ou définitivement. Ces mesures peuvent être prises sans indication de motif et sans préavis. Elles ne peuvent pas engager la responsabilité de ACME  ou donner lieu à une quelconque forme d'indemnisation.\nL'illégalité ou la nullité totale ou partielle d'une disposition de nos CGU n'aura aucun impact sur la validité et l'application des autres dispositions. Nous disposons, dans un tel cas, du droit de remplacer la disposition par une autre disposition valable et de portée similaire.");
		generalProvisionsText.Q7(false);
		generalProvisionsText.x5(false);
		generalProvisionsText.m6("abtLabel");

		// Given "abtTitle" through a9; in the content panel it comes right after an empty h0 pair
		// and before contestText.
		contestTitle = new q("10. Jeu et tirage au sort ");
		contestTitle.a9("abtTitle");
		contestText = new a1(
				"La société ACME Organise un jeu-concours dans le cadre de l’application WeWe, destiné à promouvoir des produits de nos partenaires auprès des détenteurs d’un compte joueur WeWe.\n• La société ACME est désignée également ci-après comme : « l’Organisateur, la Société Organisatrice, les Organisateurs, le Professionnel ».\n• Le « Participant » au jeu-concours est désigné également ci-après comme « le Participant, l’Utilisateur, le Contributeur, le Joueur ».\n• Le « Gagnant » au tirage au sort est désigné également ci-après comme « le Gagnant , le Wowineur ».\nCe jeu est ouvert à toute personne physique, majeure, disposant d’un compte joueur WeWe, après acceptation des conditions de participation conformément à la loi informatique et liberté.");
		contestText.Q7(false);
		contestText.x5(false);
		contestText.m6("abtLabel");

		contestRulesSubtitle = new q("10-1. Conditions de jeux ");
		contestRulesSubtitle.a9("abtsubTitle");
		// The segments are string literals joined with +, which makes a single constant
		// expression. Each item starts with \n and five spaces, which are part of the text.
		contestRulesText = new a1(
				"Afin que la participation soit validée par l’Organisateur, il y a deux étapes à respecter impérativement le participant devra :\n"
						+ "     a) S’inscrire en créant un compte utilisateur WeWe\n"
						+ "     b) Se connecter à son compte WeWe accessible pendant toute la durée du concours.\n"
						+ "     c) Scannez les codes QR des produits des marques partenaires.\n"
						+ "     d) Avoir reçu la notifications de confirmation d’inscription au tirage au sort pour le produit concerné.");
		contestRulesText.Q7(false);
		contestRulesText.x5(false);
		contestRulesText.m6("abtLabel");

		ipRightsSectionTitle = new q("9. DROITS DE PROPRIETE INTELLECTUELLE");
		ipRightsSectionTitle.a9("abtsubTitle");

		guaranteesSubtitle = new a1("10-2. Garanties et responsabilité sur la validité des candidatures");
		guaranteesSubtitle.Q7(false);
		guaranteesSubtitle.x5(false);
		guaranteesSubtitle.m6("abtsubTitle");
		// Joined from literals with +, which adds no separator, so any space or \n needed between
		// segments must be written inside the literals themselves.
		guaranteesText = new a1(
				"ACME se réserve le droit d’annuler, de mettre fin ou modifier cette opération si\n"
						+ "De façon générale, les Participants garantissent les Organisateurs du présent concours contre tous recours,"
						+ "actions ou réclamations que pourraient former, à un titre quelconque, tous tiers, au titre de toutes les "
						+ "garanties et engagements pris."
						+ "\nToute participation incomplète ou erronée sera rejetée, sans que la responsabilité de l’Organisateur puisse"
						+ " être engagée."
						+ "\nToute déclaration mensongère d’un participant entraînera son exclusion du concours sans que la responsabilité "
						+ "de l’Organisateur puisse être engagée."
						+ "\nAinsi, la Société Organisatrice se réserve le droit sans réserves de modérer à postériori et de ne pas valider,"
						+ " voir exclure, supprimer du concours, tout participant qui ne respecterait pas une des conditions du présent "
						+ "règlement.");
		guaranteesText.Q7(false);
		guaranteesText.x5(false);
		guaranteesText.m6("abtLabel");

		// drawSubtitle and drawText are the last named components of the content panel, followed
		// only by two empty h0 entries.
		drawSubtitle = new a1("10-3.  Modalités de tirage au sort");
		drawSubtitle.Q7(false);
		drawSubtitle.x5(false);
		drawSubtitle.m6("abtsubTitle");
		drawText = new a1("- Un tirage au sort pour désigner le Gagnant.");
		drawText.Q7(false);
		drawText.x5(false);
		drawText.m6("abtLabel");

		guaranteesSectionTitle = new q("10. GARANTIES – RESPONSABILITE");
		guaranteesSectionTitle.a9("abtTitle");
		guaranteesBodyText = new a1(
				"Les sites et applications WEWE sont accessibles et mis à la disposition des Utilisateurs \"tels quels\" sans aucune garantie de ACME quant à l’accessibilité et aux contenus disponibles via lesdits sites et applications WEWE.  \nACME ne garantit pas que les informations disponibles via les sites et applications WEWE soient exemptes d’erreurs ou d’inexactitudes, notamment dans le cas décrit à l’article 2.3 ci-dessus. De même, ACME ne garantit pas que les sites et applications WEWE ou le serveur qui les met à disposition soit exempts de virus ou d’autres composants dangereux. ACME ne saurait donc être tenue responsable de l’inexactitude de ces informations.  \nL’Utilisateur est seul responsable de l’utilisation des sites et applications WEWE et de l’interprétation des informations consultées sur les sites et applications WEWE, ACME dégage toute responsabilité pour les dommages directs ou indirects qui pourraient survenir relativement à l’utilisation de ces données.   \nACME n’est en aucun cas responsable du fonctionnement des logiciels téléchargés via les sites et applications WEWE et sa responsabilité ne saurait être engagée en cas de tous problèmes techniques qui auraient empêché le téléchargement desdits logiciels.\nTout matériel téléchargé par l’Utilisateur via les sites et applications WEWE, l’est à ses risques et périls et ACME ne saurait aucunement être responsable des dommages et pertes de données stockées dans son ordinateur. Il appartient donc à l’Utilisateur de prendre toutes les mesures appropriées de façon à protéger ses propres données ou logiciels de la contamination de son ordinateur par d’éventuels virus circulants sur le réseau Internet.  \nACME entend rappeler l’indépendance existant entre ses propres services et les Services Partenaires tant en termes de contenus, de services que de présentation. \nSont ainsi visés, sans que cette énumération soit limitative :  \n-  les Services Partenaires marchands. ACME ne saurait être rendue responsable dans le cadre d’un litige qui pourrait survenir entre un Service Partenaire marchand et un Utilisateur. Les éditeurs des Services Partenaires marchands sont seuls responsables du respect de l’ensemble des réglementations s’appliquant dans le cadre des prestations offertes aux Utilisateurs, et notamment, des lois et règlement relatifs à : la vente à distance, la protection du consommateur, la publicité mensongère ou trompeuse, les prix, la conformité des produits. L’Utilisateur devra se conformer aux conditions générales d’utilisation et/ou de vente des Services Partenaires marchands.  \n-  les Services Partenaires proposant des jeux-concours. L’Utilisateur des sites et applications WEWE peut accéder à un ensemble de jeux concours à partir de la rubrique « Jeux » des sites et applications WEWE. Il est précisé que les Utilisateurs devront préalablement se conformer aux conditions d’utilisation desdits jeux concours, ainsi qu’aux règlements mis à leur disposition par chacun des Services Partenaires. En aucun cas, ACME, n’intervenant qu’en seule qualité d’intermédiaire sans aucune responsabilité, n’aura à connaître des réclamations, plaintes, poursuites, litiges relatifs à la participation à ces jeux-concours.  \nL’Utilisateur garantit ACME qu’avant de poster du contenu et/ou d’uploader des Contributions sur les Espaces Communautaires, il s’est assuré que le stockage, la reproduction et la diffusion de ceux-ci ne constituaient pas : \n- une violation des droits de propriété intellectuelle de tiers, \n- une atteinte aux personnes et/ou à leur vie privée (respect de la législation en matière de presse, et de vie privée), \n- une atteinte à l’ordre public et aux bonnes mœurs.  \nA ce titre, il reconnaît à ACME qu’il détient tous les droits et autorisations nécessaires de la part des ayants droits concernés et garantit ACME contre tous recours et actions à cet égard.  \nDe manière générale, l’Utilisateur garantit ACME contre toute demande, réclamation et/ou condamnation à des dommages intérêts dont elle pourrait être menacée ou être l’objet, et/ou qui pourraient être prononcées contre elle, en ce compris les frais raisonnables d’avocats qui auraient pu être exposés, dès lors que celles-ci auraient pour cause, fondement ou origine la violation des présentes Conditions Générales d’Utilisation et/ou de toutes règles ou lignes de conduite additionnelles et spécifiques applicables aux sites et applications WEWE  par l’Utilisateur.");
		guaranteesBodyText.Q7(false);
		guaranteesBodyText.x5(false);
		guaranteesBodyText.m6("abtLabel");

		lastUpdateLabel = new q("Mise à jour le 27 Juillet 2018");
		// Given "abtmajLabel", a style name used nowhere else in this class.
		lastUpdateLabel.a9("abtmajLabel");

		// Composes the body in one call: n receives every section's components in the order of the
		// section comments, plus 36 fresh empty h0 instances. Three follow updateDateLabel and
		// five follow companyCityLabel. A pair comes before each numbered section and before some
		// groups inside Sections 2 and 8, and a final pair ends the list. The type is written
		// d.b.x.q because q alone means the imported d.b.f.q. n's class is spelled out because b_2
		// alone is the imported d.b.x.k1.b_2.
		d.b.x.q contentPanel = d.b.x.n1.b_2.n(generalTermsLabel, updateDateLabel, new h0(""),
				new h0(""), new h0(""), appIntroLabel, appNameLabel,
				platformNoteLabel, initiativeLabel, companyNameLabel,
				companyAddressLabel, companyCityLabel, new h0(""), new h0(""),
				new h0(""), new h0(""), new h0(""), cguIntroText, usageAcceptText,

				// Section 1 – Plateforme
				new h0(""), new h0(""), section1Title, accessSubtitle,
				reliabilityText, contentSubtitle, contentBodyText,

				// Section 2 – Inscription
				new h0(""), new h0(""), registrationSectionTitle, registrationSubtitle, registrationText,
				new h0(""), new h0(""), acceptanceSubtitle, acceptanceText,
				new h0(""), new h0(""), credentialsSubtitle, credentialsText, thirdPartyLoginSubtitle, thirdPartyLoginText,
				confirmationSubtitle2, confirmationText2,

				// Section 3 – Désinscription
				new h0(""), new h0(""), section3Title, unregisterText,

				// Section 4 – Contenu
				new h0(""), new h0(""), publishedContentTitle, publishedContentText,

					// Section 5 – Liens
					new h0(""), new h0(""), externalLinksTitle, externalLinksText,

				// Section 6 – Propriété intellectuelle
					new h0(""), new h0(""), intellectualPropertyTitle, intellectualPropertyText,

				// Section 7 – Données personnelles
					new h0(""), new h0(""), personalDataTitle, personalDataText,
					minorsProtectionText,

					// Section 8 – Services communautaires
					new h0(""), new h0(""), communityServicesTitle, uploadSubtitle, uploadText,
					new h0(""), new h0(""), hostingSubtitle, hostingText,

				// Section 9 - Dispositions générales
				new h0(""), new h0(""), generalProvisionsTitle, generalProvisionsText,

				// Section 10 – Jeu et tirage au sort
					new h0(""), new h0(""), contestTitle, contestText, contestRulesSubtitle, contestRulesText,
					guaranteesSubtitle, guaranteesText, drawSubtitle, drawText,
				new h0(""), new h0(""));

		// Action buttons
		acceptButton = new f("ACCEPTER ");
		// The w returned here is passed to both x.i0 calls, so acceptIcon and exitIcon both depend
		// on this single "fontello.ttf" argument.
		w iconFont2 = w.E("fontello", "fontello.ttf");
        // The int from s(3.0F) is passed as both of the last two x.i0 arguments for acceptIcon; if
        // s(3.0F) returned 36, both would be 36.
        int acceptIconSize = t.e0().s(3.0F);
		x acceptIcon = x.i0("\ue846", iconFont2, 0x3ACDE1, acceptIconSize, acceptIconSize);
        // Computed separately from 4.0F rather than reusing acceptIconSize, and used for both of
        // the last two x.i0 arguments for exitIcon.
        int exitIconSize = t.e0().s(4.0F);
		x exitIcon = x.i0("\ue862", iconFont2, 0xffffff,  exitIconSize,  exitIconSize);
		exitButton = new m(null, exitIcon);

		// The style name is set with m6 before l1() is fetched; k1 and j1 are then applied to the
		// g that l1() returns.
		contentPanel.m6("abtContainer");
		g style = contentPanel.l1();
		// The zeros are cast because Java narrows int constants to byte in assignments but not in
		// method arguments, so a byte-typed k1 needs explicit casts.
		style.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		// The value comes from tb: whatever tb.a2() returns, plus 10, read once here. For example,
		// a2 returning 120 gives j1 the value 130. It is read before the agreed branch calls
		// tb.p9, so that later change to tb does not alter this value.
		style.j1(tb.a2() + 10);

		// N8(true) and Y5(false) are set on contentPanel before R6 adds it under "Center".
		contentPanel.N8(true);
		contentPanel.Y5(false);
		// Added before the flag branch, so the content is placed whichever control follows.
		this.R6("Center", contentPanel);

		// The accept button is only shown until the user has agreed once
		if (!firstTimeFlag.equals("agreed")) {
			// acceptButton gets acceptIcon through r, 1 through r7 and "btnagree" through m6
			// before R6 places it under "South".
			acceptButton.r(acceptIcon);
			acceptButton.r7(1);
			acceptButton.m6("btnagree");
			this.R6("South", acceptButton);
			// Passes this panel, whose H compares the event source with acceptButton, to y7.
			acceptButton.y7(this);
		} else {
			// In this branch exitButton is handed to tb through p9 and to Wa, and this panel is
			// passed to Z8.
			tb.p9(exitButton);
			this.Wa(exitButton);
			this.Z8(this);
		}
	}

	@Override
	public void H(d.b.x.k1.a_2 event) {
		event.b();
		Object button = event.f();
		if (button == acceptButton) {
			// Writes "agreed" under WEWE_FIRST_TIME_USR, the same key and exact string the
			// constructor reads and compares, so a TermsOfUsePanel built afterwards can take the
			// exit branch. This instance's firstTimeFlag is not updated. The write happens before
			// LoginForm is constructed.
			v.h("WEWE_FIRST_TIME_USR", "agreed");
			// A new LoginForm is created on every accept event and qb is called on it; nothing
			// here keeps a reference to it.
			LoginForm loginForm = new LoginForm();
			loginForm.qb();
		} else if (button == exitButton) {
			// Uses the parentPanel captured when this instance was created; if P() returned null
			// then, this call throws a NullPointerException.
			parentPanel.sb();
		}
	}
}
