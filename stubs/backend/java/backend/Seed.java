package backend;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

/**
 * First-start data of the backend stand-in: the lookup lists (countries, activity sectors,
 * currencies, publication and product categories, units) and the texts of the legal pages. They
 * are copied into the database once; the scripts then read them from there.
 */
final class Seed {
    private Seed() { }

    /** name;iso2;phone prefix;currency code */
    static final String[] COUNTRIES = {
            "Afrique du Sud;ZA;+27;ZAR", "Algérie;DZ;+213;DZD", "Allemagne;DE;+49;EUR", "Belgique;BE;+32;EUR", "Bénin;BJ;+229;XOF",
            "Burkina Faso;BF;+226;XOF", "Burundi;BI;+257;BIF", "Cameroun;CM;+237;XAF", "Canada;CA;+1;CAD", "Cap-Vert;CV;+238;CVE",
            "Centrafrique;CF;+236;XAF", "Comores;KM;+269;KMF", "Congo;CG;+242;XAF", "Côte d'Ivoire;CI;+225;XOF", "Djibouti;DJ;+253;DJF",
            "Espagne;ES;+34;EUR", "États-Unis;US;+1;USD", "France;FR;+33;EUR", "Gabon;GA;+241;XAF", "Ghana;GH;+233;GHS",
            "Guinée;GN;+224;GNF", "Guinée équatoriale;GQ;+240;XAF", "Italie;IT;+39;EUR", "Kenya;KE;+254;KES", "Luxembourg;LU;+352;EUR",
            "Madagascar;MG;+261;MGA", "Mali;ML;+223;XOF", "Maroc;MA;+212;MAD", "Maurice;MU;+230;MUR", "Mauritanie;MR;+222;MRU",
            "Niger;NE;+227;XOF", "Nigeria;NG;+234;NGN", "RD Congo;CD;+243;CDF", "Royaume-Uni;GB;+44;GBP", "Rwanda;RW;+250;RWF",
            "Sénégal;SN;+221;XOF", "Suisse;CH;+41;CHF", "Tchad;TD;+235;XAF", "Togo;TG;+228;XOF", "Tunisie;TN;+216;TND"};

    /** code;name */
    static final String[] SECTORS = {
            "agro;Agroalimentaire", "resto;Restauration", "boul;Boulangerie - Pâtisserie", "super;Supermarché - Épicerie",
            "bois;Boissons", "cosm;Cosmétique - Beauté", "mode;Mode - Habillement", "elec;Électronique - Téléphonie",
            "phar;Pharmacie - Santé", "hotel;Hôtellerie", "loisir;Loisirs - Culture", "auto;Automobile", "serv;Services",
            "autre;Autre"};

    /** code;name;symbol */
    static final String[] CURRENCIES = {
            "XAF;Franc CFA BEAC;FCFA", "XOF;Franc CFA BCEAO;FCFA", "EUR;Euro;€", "USD;Dollar américain;$", "GBP;Livre sterling;£",
            "CAD;Dollar canadien;$", "CHF;Franc suisse;CHF", "MAD;Dirham marocain;DH", "NGN;Naira;₦", "GHS;Cedi;GH₵",
            "CDF;Franc congolais;FC", "KES;Shilling kényan;KSh"};

    static final String[] PUB_CATEGORIES = {"Actualité", "Promotion", "Événement", "Nouveau produit", "Jeu concours", "Sport",
            "Culture", "Santé", "Cuisine", "Mode", "Technologie", "Divers"};

    static final String[] PRODUCT_CATEGORIES = {"Alimentation", "Boissons", "Produits laitiers", "Épicerie", "Hygiène", "Beauté",
            "Entretien", "Bébé", "Électronique", "Textile", "Autre"};

    static final String[] UNITS = {"pc", "g", "kg", "ml", "cl", "l", "sachet", "boîte", "bouteille", "paquet"};

    static final String LEGAL = "WeWe est une application qui permet aux consommateurs de scanner les codes QR des commerces "
            + "et des produits partenaires, de donner leur avis et de participer à des jeux.\n\n"
            + "Éditeur : l'exploitant de la plateforme WeWe.\n"
            + "Hébergement : ce serveur de démonstration fonctionne sur la machine locale.\n\n"
            + "Les marques, logos et contenus publiés par les commerçants et les fabricants restent la propriété de leurs auteurs.";

    static final String PRIVACY = "Données collectées : les informations de votre compte (nom, pseudo, adresse e-mail, téléphone, "
            + "date de naissance, genre, ville), vos scans de codes QR avec leur date et votre position, vos avis, vos "
            + "publications, commentaires, mentions j'aime et votes.\n\n"
            + "Usage : ces données servent à faire fonctionner le service, à tirer au sort les gagnants des jeux et à fournir "
            + "aux commerçants et fabricants des statistiques d'audience anonymes.\n\n"
            + "Vos droits : vous pouvez modifier vos informations depuis votre profil et supprimer votre compte à tout moment.";

    /**
     * The pictures the poll cards use as background (baseUrl + assets/images/...): dilemma_bg.jpg
     * before a vote, choix1_bg.jpg / choix2_bg.jpg after a vote for choice 1 / 2; drawn once.
     */
    static void writeAssets(Path data) {
        String[] names = {"dilemma_bg", "choix1_bg", "choix2_bg"};
        Color yellow = new Color(0xf7, 0xcb, 0x48), blue = new Color(0x31, 0xaa, 0xff);
        Color[] from = {yellow, yellow, blue}, to = {blue, yellow.darker(), blue.darker()};
        for (int k = 0; k < names.length; k++) {
            Path bg = data.resolve("assets/images/" + names[k] + ".jpg");
            if (Files.exists(bg)) continue;
            try {
                Files.createDirectories(bg.getParent());
                BufferedImage img = new BufferedImage(750, 420, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setPaint(new GradientPaint(0, 0, from[k], 750, 420, to[k]));
                g.fillRect(0, 0, 750, 420);
                g.setColor(new Color(255, 255, 255, 90));
                g.fillOval(300, 135, 150, 150);
                g.dispose();
                ImageIO.write(img, "jpg", bg.toFile());
            } catch (Exception e) {
                System.err.println("could not draw " + bg + ": " + e);
            }
        }
    }
}
