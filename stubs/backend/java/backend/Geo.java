package backend;

import java.sql.SQLException;
import java.util.Map;

import static backend.Api.obj;

/**
 * reverse_geocode.php of the backend stand-in: the address at a position (form arguments lat, lng
 * in degrees), which MainScreen.reverseGeocode keeps as the app's "adr_infos". A phone app asks an
 * outside geocoding service for this; the stand-in answers from its own data:
 *
 *   1. the nearest place the server knows with a position and a street address (a store's or a
 *      manufacturer's account, or a production site: pos_y = latitude, pos_x = longitude, as the
 *      models store them) within PLACE_KM: its own address (adr, postal, ville, country);
 *   2. else the nearest town of the town table (seeded once from TOWNS below) within TOWN_KM: that
 *      town, with a locality-level address "postal town, country";
 *   3. else nothing known there: empty values and reponse "Adresse inconnue".
 *
 * Reply keys: addr, pays, cpostal, ville, plus distance (km to what was found, one decimal),
 * source ("place", "town" or "none") and reponse.
 */
final class Geo {
    private Geo() { }

    static final double PLACE_KM = 0.5;
    static final double TOWN_KM = 40;

    /** latitude;longitude;postal code;town;country (country names as in Seed.COUNTRIES). */
    static final String[] TOWNS = {
            "48.8566;2.3522;75001;Paris;France", "45.7640;4.8357;69001;Lyon;France", "43.2965;5.3698;13001;Marseille;France",
            "43.6047;1.4442;31000;Toulouse;France", "43.7102;7.2620;06000;Nice;France", "47.2184;-1.5536;44000;Nantes;France",
            "48.5734;7.7521;67000;Strasbourg;France", "44.8378;-0.5792;33000;Bordeaux;France", "50.6292;3.0573;59000;Lille;France",
            "43.6108;3.8767;34000;Montpellier;France", "48.1173;-1.6778;35000;Rennes;France",
            "-12.7806;45.2279;97600;Mamoudzou;France", "-12.7819;45.2562;97615;Pamandzi;France", "-12.7336;45.2042;97690;Koungou;France",
            "-12.9197;45.1344;97620;Chirongui;France", "-20.8823;55.4504;97400;Saint-Denis;France", "-21.3393;55.4781;97410;Saint-Pierre;France",
            "-11.7022;43.2551;;Moroni;Comores", "-18.8792;47.5079;101;Antananarivo;Madagascar", "-20.1609;57.5012;;Port-Louis;Maurice",
            "50.8503;4.3517;1000;Bruxelles;Belgique", "46.2044;6.1432;1201;Genève;Suisse", "49.6116;6.1319;1009;Luxembourg;Luxembourg",
            "45.5017;-73.5673;H2Y 1C6;Montréal;Canada", "40.7128;-74.0060;10007;New York;États-Unis", "51.5074;-0.1278;WC2N 5DU;Londres;Royaume-Uni",
            "40.4168;-3.7038;28013;Madrid;Espagne", "41.9028;12.4964;00184;Rome;Italie", "52.5200;13.4050;10117;Berlin;Allemagne",
            "3.8480;11.5021;;Yaoundé;Cameroun", "4.0511;9.7679;;Douala;Cameroun", "14.7167;-17.4677;10200;Dakar;Sénégal",
            "5.3600;-4.0083;;Abidjan;Côte d'Ivoire", "0.4162;9.4673;;Libreville;Gabon", "-4.2634;15.2429;;Brazzaville;Congo",
            "-4.4419;15.2663;;Kinshasa;RD Congo", "12.6392;-8.0029;;Bamako;Mali", "12.3714;-1.5197;;Ouagadougou;Burkina Faso",
            "13.5116;2.1254;;Niamey;Niger", "6.1725;1.2314;;Lomé;Togo", "6.3703;2.3912;;Cotonou;Bénin", "9.6412;-13.5784;;Conakry;Guinée",
            "12.1348;15.0557;;N'Djamena;Tchad", "4.3947;18.5582;;Bangui;Centrafrique", "3.7504;8.7371;;Malabo;Guinée équatoriale",
            "33.5731;-7.5898;20000;Casablanca;Maroc", "34.0209;-6.8416;10000;Rabat;Maroc", "36.8065;10.1815;1000;Tunis;Tunisie",
            "36.7538;3.0588;16000;Alger;Algérie", "-1.2921;36.8219;00100;Nairobi;Kenya", "-1.9441;30.0619;;Kigali;Rwanda",
            "6.5244;3.3792;100001;Lagos;Nigeria", "5.6037;-0.1870;;Accra;Ghana", "-3.3614;29.3599;;Bujumbura;Burundi",
            "11.5886;43.1450;;Djibouti;Djibouti", "18.0735;-15.9582;;Nouakchott;Mauritanie", "14.9330;-23.5133;;Praia;Cap-Vert",
            "-26.2041;28.0473;2001;Johannesburg;Afrique du Sud", "-33.9249;18.4241;8001;Le Cap;Afrique du Sud"};

    static void register(Api a) {
        a.on("reverse_geocode", r -> reverse(a, r));
    }

    private static void seedTowns(Db db) throws SQLException {
        if (db.count("town") > 0) return;
        int k = 1;
        for (String t : TOWNS) {
            String[] p = t.split(";", -1);
            db.put("town", new Db.Row().with("reference", "TW" + (k++)).with("lat", p[0]).with("lng", p[1]).with("postal", p[2])
                    .with("ville", p[3]).with("country", p[4]));
        }
    }

    static Object reverse(Api a, Req r) throws SQLException {
        double lat = Util.toDouble(r.arg("lat"), Double.NaN), lng = Util.toDouble(r.arg("lng"), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return answer("", "", "", "", -1, "none", "Position invalide.");
        }
        Db.Row best = null;
        double bestKm = Double.MAX_VALUE;
        for (String kind : new String[]{"account", "site"}) {
            for (Db.Row p : a.db.all(kind)) {
                // Consumers' accounts are private people: only stores, manufacturers and sites count.
                if (kind.equals("account") && p.s("category").equals("consumer")) continue;
                double plat = Util.toDouble(p.s("pos_y"), 0), plng = Util.toDouble(p.s("pos_x"), 0);
                if (plat == 0 && plng == 0) continue;
                if (p.s("adr").trim().isEmpty()) continue;
                double km = Util.km(lng, lat, plng, plat);
                if (km < bestKm) {
                    bestKm = km;
                    best = p;
                }
            }
        }
        if (best != null && bestKm <= PLACE_KM) {
            return answer(best.s("adr").trim(), best.s("country").trim(), best.s("postal").trim(), best.s("ville").trim(), bestKm,
                    "place", "ok");
        }
        seedTowns(a.db);
        Db.Row town = null;
        double townKm = Double.MAX_VALUE;
        for (Db.Row t : a.db.all("town")) {
            double km = Util.km(lng, lat, Util.toDouble(t.s("lng"), 0), Util.toDouble(t.s("lat"), 0));
            if (km < townKm) {
                townKm = km;
                town = t;
            }
        }
        if (town != null && townKm <= TOWN_KM) {
            String locality = (town.s("postal").isEmpty() ? "" : town.s("postal") + " ") + town.s("ville");
            return answer(locality + ", " + town.s("country"), town.s("country"), town.s("postal"), town.s("ville"), townKm, "town", "ok");
        }
        return answer("", "", "", "", -1, "none", "Adresse inconnue");
    }

    private static Map<String, Object> answer(String addr, String pays, String cpostal, String ville, double km, String source, String reponse) {
        return obj("addr", addr, "pays", pays, "cpostal", cpostal, "ville", ville,
                "distance", km < 0 ? "" : String.format(java.util.Locale.ROOT, "%.1f", km), "source", source, "reponse", reponse);
    }
}
