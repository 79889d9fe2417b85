package com.lanteno.wewe.guis;

import app.profile.User;
import app.records.ProfileRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Screen listing one manufacturer's articles as cards, each with a five-icon rating. H below
 * reacts only to events whose source is menuButton.
 */
public class ManufacturerArticlesForm extends d.b.x.y implements d.b.x.k1.b_2 {

    private String manufacturerRef; // Référence du fabricant
    private d.b.x.h0 titleLabel; // Étiquette de titre
    private int spacing; // Unité de taille des images
    private d.b.x.m menuButton; // Bouton de menu
    private d.b.x.v iconFrame; // Cadre d'icône
    private d.b.x.q listContainer; // Conteneur pour la liste des articles
    private List<Map<String, Object>> manufArticles; // Liste des articles
    /**
     * Evaluated once per instance, after the superclass constructor and before the constructor
     * body. H calls sb() on this captured form, not on whatever form is current at click time.
     */
    d.b.x.y parentForm = d.b.x.t.e0().P(); // Formulaire parent
    /**
     * Static, so all instances share one count. Each constructor resets it, so it holds the number
     * of cards built by the most recently created form.
     */
    private static int processedCount = 0; // Nombre d'articles traités

    // Constructeur de la classe
    public ManufacturerArticlesForm(MainScreen win, String manufacturerRef) {
        super(); // Appelle le constructeur de la classe parente
        qb();

        // Without this reset the shared static count would keep growing across every form built.
        processedCount = 0; // Réinitialise le compteur d'articles traités

        User user = (User) d.b.m.w.g().i("wuser_infos"); // Récupère les informations de l'utilisateur connecté
        this.manufacturerRef = manufacturerRef; // Définit le fabricant
        d.b.x.e1 titleTB = new d.b.x.e1(true); // Crée une nouvelle barre de titre
        this.lb(titleTB); // Ajoute la barre de titre au formulaire
        titleTB.m6("barre_menu"); // Définit le style de la barre de titre
        titleTB.l1().F0(0xff);
        titleTB.l1().z0(0xffffff);

        titleLabel = new d.b.x.h0("AVIS DES CONSOMMATEURS"); // Crée une nouvelle étiquette de titre
        titleLabel.m6("FormTitle"); // Définit le style de l'étiquette
        titleTB.ea(titleLabel); // Ajoute l'étiquette à la barre de titre


      spacing = d.b.x.t.e0().s(3.0F); // Unité de taille des images
        // The frame is 3 and 4 spacing units on its two sides. With a unit of 10 that gives 30 and
        // 40.
        iconFrame = d.b.x.v.s0(d.b.x.b0.h(spacing*3, spacing*4, 0), false); // Crée un cadre d'icône
        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf"); // Charge la police d'icône
        int iconsSize = d.b.x.t.e0().s(4.0F); // Taille des icônes
        int miniIconsSize = d.b.x.t.e0().s(3.0F); // Taille des petites icônes
        d.b.x.x iconTop = d.b.x.x.i0("\uE862", fontelloFont, 0, iconsSize, iconsSize); // Crée une icône en haut
        d.b.x.x starIcon  = d.b.x.x.i0("\uE855", fontelloFont, 0xf7cb48, miniIconsSize, miniIconsSize); // Crée une icône d'étoile
        d.b.x.x voidStarIcon  = d.b.x.x.i0("\uE807", fontelloFont, 0xf7cb48, miniIconsSize, miniIconsSize); // Crée une icône d'étoile vide
        d.b.x.x halfStarIcon = d.b.x.x.i0("\uF123", fontelloFont, 0xf7cb48, miniIconsSize, miniIconsSize); // Crée une icône d'étoile à moitié pleine
        d.b.x.p1.g btnEntry = y2().g("Title"); // Récupère le style du bouton
        btnEntry.N0(0);
        d.b.x.x.l0('\ue5d2', btnEntry, 4.0F); // Crée une icône (résultat non utilisé)

        // Crée le bouton de menu
        this.menuButton = new d.b.x.m(null, iconTop);
        titleTB.p9(this.menuButton); // Ajoute le bouton de menu à la barre de titre
        Wa(this.menuButton);

        this.Z8(this);
        l1().H0(d.b.x.p1.a_2.p());
        l1().x0((byte) 0);
        l1().F0(0xff);
        l1().z0(0xf3f4f8);

        H8(new d.b.x.n1.a_2()); // Définit la disposition du contenu
        listContainer = new d.b.x.q(new d.b.x.n1.b_2(2)); // Crée un conteneur pour la liste des articles
        d.b.x.q listContT = d.b.x.n1.b_2.n(listContainer); // Enveloppe le conteneur de la liste
        listContT.N8(true);
        listContT.Y5(false);
        listContT.m6("principal"); // Définit le style du conteneur
        listContT.l1().k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        listContT.l1().j1(titleTB.a2() + 10);
        this.R6("Center", listContT); // Ajoute le conteneur au centre du formulaire

        // Récupère les articles du fabricant et les stocke dans la liste
        Map<String, Object> mapJson = fetchManufArticles(); // Récupère les articles du fabricant via une requête réseau
        // fetchManufArticles returns null when no response body was parsed. That null map throws
        // here and falls into the empty case below. A missing "root" key gives null without
        // throwing. The cast is unchecked, so element types are only checked as each entry is
        // read.
        try {
            manufArticles = (List<Map<String, Object>>) mapJson.get("root");
        }
        catch (NullPointerException npe) {
            manufArticles = null;
        }

        // Vérifie si la liste d'articles est nulle ou vide
        if (manufArticles != null && manufArticles.size() != 0) {
            // boucle sur la liste des articles et on ajoute chaque article dans la liste scrollable
            for (Map<String, Object> mapInLin : manufArticles) {
                // Créer un objet ProfileRecord à partir des données de chaque article
                ProfileRecord profileRec = new ProfileRecord((String) mapInLin.get("reference"), (String) mapInLin.get("design"),
                        (String) mapInLin.get("nbconsum"), (String) mapInLin.get("nbreview"),
                        (String) mapInLin.get("note_moyen"), (String) mapInLin.get("mark"),
                        (String) mapInLin.get("markdesign"), (String) mapInLin.get("markpic"),
                        (String) mapInLin.get("cat"), (String) mapInLin.get("catdesign"),
                        (String) mapInLin.get("dte"), (String) mapInLin.get("artpic"));

                // Entrée de stockage de l'icône de l'article
                d.b.m.w.g().c("icon" + profileRec.getTitle());

                // Récupère l'image de l'article
                d.b.x.h1 profileImageLbl = d.b.x.h1.M0(iconFrame, "icon" + profileRec.getTitle(),
                        MainScreen.adminBaseUrl +
                                profileRec.getStatus());

                // Vérifie si l'URL de l'image n'est pas "0" ou "1"
                if (!profileRec.getImageUrl().equals("0") && !profileRec.getImageUrl().equals("1")) {
                }

                // This empty-text component carries the card's click listener. It is passed to
                // profileDescCont after the listener is set.
                d.b.x.f labelContainer = new d.b.x.f("");

                d.b.x.q accordionCont = new d.b.x.q(new d.b.x.n1.c_2(4));

                // Values "1" to "10" form a half-star scale over five icons. A value n gives n/2
                // full stars, one half star when n is odd, and empty icons for the rest. For
                // example, "7" gives three full, one half and one empty. Any other value, "0"
                // included, adds no icons. getPrice() must not return null here.
                if (profileRec.getPrice().equals("1")) {
                    accordionCont.U6(new d.b.x.h0(halfStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("2")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("3")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(halfStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("4")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("5")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(halfStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("6")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("7")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(halfStarIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("8")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(voidStarIcon));
                } else if (profileRec.getPrice().equals("9")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(halfStarIcon));
                } else if (profileRec.getPrice().equals("10")) {
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                    accordionCont.U6(new d.b.x.h0(starIcon));
                }

                // Crée le conteneur principal de l'article

                d.b.x.q profileDescCont = new d.b.x.q(new d.b.x.n1.b_2(1));
                // The image was requested under the key "icon" + title, so articles with equal
                // titles share one key.
                d.b.x.h0 profileImageContainer = new d.b.x.h0(profileImageLbl);

                d.b.f.q t1Entry = new d.b.f.q(profileRec.getCurrency());
                t1Entry.a9("T1Entry");

                d.b.f.q t2Entry = new d.b.f.q(profileRec.getSubtitle());
                t2Entry.a9("T2Entry");

                // getImageUrl() is shown as the review count: "12" renders as "12 avis".
                d.b.f.q starsEntry = new d.b.f.q(profileRec.getImageUrl() + " avis");
                starsEntry.a9("StarsEntry");

                d.b.x.q pRateGrp =  new d.b.x.q(new d.b.x.n1.b_2(2));
                pRateGrp.U6(t1Entry);
                pRateGrp.U6(t2Entry);
                pRateGrp.U6(d.b.x.n1.c_2.p(starsEntry, accordionCont));

                profileDescCont.U6(profileImageContainer);
                profileDescCont.U6(pRateGrp);

                profileDescCont.l1().F0(0xff);
                profileDescCont.l1().z0(0xffffff);
                profileDescCont.l1().k1((byte) 2);
                profileDescCont.l1().B1((byte) 2);
                profileDescCont.l1().r1(2,2,2,2);
                profileDescCont.l1().a1(1,1,1,1);
                // Créer la bordure
                d.b.x.p1.a_2 border = d.b.x.p1.a_2.G(1, 0xffffff);
// Appliquer la bordure au conteneur
                profileDescCont.l1().H0(border);
                // Ajouter un listener au bouton
                labelContainer.y7(LogoClickListener.create(win, profileRec));

                profileDescCont.I8(labelContainer);

                // Ajoute le conteneur principal à la liste scrollable
                listContainer.U6(d.b.x.n1.e_2.u(profileDescCont));

                // Incrémente le compteur d'articles traités
                processedCount++;

            }
        } else {
            /* Si la liste d'articles est nulle ou vide, affiche une étiquette */
            d.b.x.a1 noDataLabel = new d.b.x.a1("\n\n\n\n\n\n\n\n" + "Aucune donnée disponible.");

            noDataLabel.U7(15);
            noDataLabel.m6("profilTP");
            noDataLabel.Q7(false);
            noDataLabel.x5(false);
            listContainer.Q6(noDataLabel);
        }
        x8();
    }

    // Action du clic sur la fiche d'un article
    static void access$2300(MainScreen win, ProfileRecord profileRec, d.b.x.k1.a_2 evt) {
        // Only the record's title and subtitle are passed on. The title is the same value used to
        // key the card's image.
        win.openArticle(profileRec.getTitle(), profileRec.getSubtitle());
    }

    // Méthode pour récupérer les articles du fabricant
    Map<String, Object> fetchManufArticles() {
        /** Fetch manuf articles request start**/
        // Classe locale pour gérer la requête de récupération des articles du fabricant
        class ManufArticlesRequest extends d.b.m.f {
            /**
             * Stays null unless G0 parses a response body. fetchManufArticles returns it
             * unchanged, so the caller must handle null.
             */
            public Map<String, Object> map;
            d.b.f.g cr = new d.b.f.g();
            d.b.x.s infoBox = cr.S6();
            @Override
            protected void C0() {
                infoBox.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                // The charset is given explicitly so accented text does not depend on the platform
                // default.
                map = jp.s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int i, String msg) {
                // Only status 400 gets the connection dialog. Every other code shows the status
                // and server message, e.g. 404 with "Not Found" shows "404: Not Found".
                if (i == 400) {
                    d.b.x.s.pc("PROBLEME DE CONNEXION",
                            "Impossible d'\u00e9tablir la connexion avec le serveur.",
                            "Annuler",
                            "R\u00e9essayer");

                } else {
                    // Pour tout autre code d'erreur, afficher un message avec le code d'erreur et proposer de réessayer ou d'annuler
                    d.b.x.s.pc("Error", i + ": " + msg,
                            "Retry",
                            "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                // Only a true result from the dialog takes the quit branch. Any other result goes
                // to the retry branch.
                if (d.b.x.s.pc("PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez v\u00e9rifier votre connection internet",
                        "Quitter",
                        "R\u00e9essayer")) {
                    // Si l'utilisateur choisit de quitter
                    d.b.x.t.e0().F();
                } else {
                    // Si l'utilisateur choisit de réessayer
                    I0();
                }
            }
        }

        // Créer une instance de la classe ManufArticlesRequest
        ManufArticlesRequest request = new ManufArticlesRequest();
        // URL du service pour obtenir les articles du fabricant
        request.b1(MainScreen.phpBaseUrl + "get_manuf_articles.php");
        request.U0(true);
        // Ajouter la référence du fabricant comme paramètre à la requête
        request.n("ref_manuf", manufacturerRef);
        // Exécuter la requête et attendre la réponse
        d.b.m.s.y().t(request);
        // A null value here leads to the "no data" label in the constructor.
        return request.map;
        /**** Fetch manuf articles request stop  ****/
    }

    // Méthode appelée lors d'un événement de clic
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // Consommer l'événement
        evt.b();
        // Vérifier si l'événement provient du bouton de menu
        if (evt.f() == menuButton) {
            // Revenir au formulaire parent
            parentForm.sb();
        }
    }
}
