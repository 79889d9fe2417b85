/*
 * Builds an about page: a toolbar title, then four text sections and two images gathered into one
 * container placed under "Center". The constructor reads a stored agreement state and uses it to
 * choose between two exits. For any state other than "agreed", a next button is placed under
 * "South", and pressing it calls host.showNext(). For "agreed", a back button goes into the
 * toolbar, and pressing it calls sb() on the screen held in mainScreen. Both buttons report to
 * this object's H, which tells them apart by reference.
 */
package com.lanteno.wewe.guis;

public class AboutPage  extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * Field initializers run before the constructor body, so this value is fixed when the page is
     * built, and H later uses the stored value instead of asking again.
     */
    d.b.x.y mainScreen = d.b.x.t.e0().P();
    private MainScreen host;
    private String userAgreementState;
    private d.b.x.h0 titleLabel;
    private d.b.x.a1 introText;
    private d.b.x.h0 projectImage;
    private d.b.f.q historyHeader;
    private d.b.x.a1 historyText;
    private d.b.f.q conceptHeader;
    private d.b.x.a1 conceptText;
    private d.b.x.h0 conceptImage;
    private d.b.f.q factoryHeader;
    private d.b.x.a1 factoryText;
    private d.b.x.f nextButton ;
    private d.b.x.m continueButton;


    public AboutPage(MainScreen mainHosp) {


        host = mainHosp;
        // The result is compared only with "agreed" at the branch below, and the match is exact
        // and case-sensitive. Any other string selects the next-button layout.
        userAgreementState = d.b.m.v.d("WEWE_FIRST_TIME_USR", "fisrt");

        new d.b.x.q(new d.b.x.n1.a_2());
        // Création d'une barre d'outile de type iconiquess
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);


        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0("A PROPOS");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);

        t2().z0(0xffffff);
        d.b.x.n1.a_2 borderpag = new d.b.x.n1.a_2();
        borderpag.F(0);
        H8(borderpag);

        introText = new d.b.x.a1("WeWe est un projet porté par Nexalis, une entreprise basée à Mayotte et active dans les domaines du numérique et de la technologie.\n" +
        "Depuis 2017, Nexalis a mis au point l'infrastructure technologique sur laquelle repose son application de jeu.\n");
        introText.Q7(false);
        introText.x5(false);
        introText.m6("abtLabel");
        projectImage = new d.b.x.h0(MainScreen.theme.o("abt1.png"));
        projectImage.l1().i0(4);


        historyHeader = new d.b.f.q("HISTORIQUE DU PROJET");
        historyHeader.a9("abtsubTitle");
        historyText = new d.b.x.a1("WeWe a déjà fait ses preuves en fidélisant des milliers de joueurs, issus de quatre pays différents.\n"+
        "WeWe a également été présenté lors de salons internationaux et d'évènements dédiés aux nouvelles technologies, rencontrant systématiquement un accueil enthousiaste de la part des professionnels du secteur.");
        historyText.Q7(false);
        historyText.x5(false);
        historyText.m6("abtLabel");



        conceptHeader= new d.b.f.q("CONCEPT DU PROJET");
        conceptHeader.a9("abtsubTitle");

        conceptText = new d.b.x.a1("WeWe est , à l'origine, une application permettant la mise en relation et la centralisation de flux d'information de commerçants et de clients. Grâce aux jeux et tirages au sort proposés aux clients contre une visite/achat en magasin, WeWe permet d'augmenter le nombre de clients potentiels dans les magasins partenaires.\n" +
        "Le concept de WeWe repose sur l’utilisation de QR codes. Une fois affichés dans les enseignes partenaires, ces codes sont scannés par le client, ce qui génère un certain nombre de points (les « Woweys »). Ces points sont ensuite utilisés pour participer à des tirages au sort afin de gagner des lots.");
        conceptText.Q7(false);
        conceptText.x5(false);
        conceptText.m6("abtLabel");

        conceptImage = new d.b.x.h0(MainScreen.theme.o("abt2.png"));
        conceptImage.l1().i0(4);

        factoryHeader= new d.b.f.q("DU MAGASIN CONNECTÉ À L'USINE CONNECTÉE");
        factoryHeader.a9("abtsubTitle");

        factoryText = new d.b.x.a1("Fort du succès rencontré auprès des joueurs et des commerçants partenaires, l'équipe dirigeante a souhaité faire évoluer son offre de services afin d'en faire également bénéficier les fabricants.  \nGrâce à WeWe, il est maintenant possible de retracer le parcours d'un produit, du producteur au consommateur final. Et ainsi d'adapter la chaîne de production en fonction de la demande exprimée/anticipée.");
        factoryText.Q7(false);
        factoryText.x5(false);
        factoryText.m6("abtLabel");



        // Children go in the listed order, so the project image sits above the intro text while
        // the concept image follows its own text. Reorder this list to move a section.
        d.b.x.q pagecontainer = d.b.x.n1.b_2.n(
              projectImage,
              introText,
              historyHeader,
              historyText,
              conceptHeader,
              conceptText,
              conceptImage,
              factoryHeader,
              factoryText
                    );

        // Both buttons are created on every visit, but only one of them is placed and wired,
        // depending on userAgreementState.
        nextButton = new d.b.x.f("SUIVANT ");

        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int nextIconSize = d.b.x.t.e0().s(3.0F);
        d.b.x.x nextIconFont = d.b.x.x.i0("\ue846", fontello, 3853793, nextIconSize, nextIconSize);
        int backIconSize = d.b.x.t.e0().s(4.0F);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", fontello, 0xFFFFFF, backIconSize, backIconSize);
        continueButton = new d.b.x.m(null, backIcon);

        pagecontainer.m6("abtContainer");

        d.b.x.p1.g mainStl = pagecontainer.l1();
        mainStl.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Derived from toolbar.a2() plus 10, read only after the toolbar has been set and filled
        // above.
        mainStl.j1(toolbar.a2() + 10);
        pagecontainer.N8(true);
        pagecontainer.Y5(false);


        R6("Center", pagecontainer);

        if(!userAgreementState.equals("agreed")) {
            nextButton.r(nextIconFont);
            nextButton.r7(1);
            nextButton.m6("btnagree");
            R6("South", nextButton);
            // Only this branch gives nextButton this page as its listener, so the showNext branch
            // of H is reachable only when the state is not "agreed".
            nextButton.y7(this);
        } else {
            // In this branch nextButton is never placed and never gets a listener, so only the
            // continueButton branch of H can apply.
            toolbar.p9( continueButton);
            Wa(continueButton);
            Z8(this);
        }


    }

    @Override
    public void H(d.b.x.k1.a_2 e) {
        e.b();
        Object src = e.f();
        // Sources are compared by reference. An event from any other component matches neither
        // branch and does nothing beyond e.b().
        if (src == nextButton) {
            host.showNext();
        } else if(src == continueButton) {
            mainScreen.sb();
        }
    }
}
