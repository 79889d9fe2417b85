package backend;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The HTML pages of the backend stand-in that the app shows in a browser component: audience
 * statistics of a manufacturer or a store (ages, origins, number of scans, towns), the itinerary
 * page and the legal pages. Each is plain HTML built from the stored rows (GET, query string).
 */
final class Pages {
    private Pages() { }

    static Api.Html page(String title, String body) {
        return new Api.Html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                // The app's HTML engine (CN1's HTMLComponent) reads the encoding from this form only.
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + Util.html(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}h1{font-size:18px}h2{font-size:15px;margin-top:18px}"
                + "table{width:100%;border-collapse:collapse}td{padding:4px;font-size:13px;vertical-align:middle}"
                + ".bar{background:#31aaff;height:14px;border-radius:3px}.n{text-align:right;white-space:nowrap}"
                + "p{font-size:14px;line-height:1.4}</style></head><body><h1>" + Util.html(title) + "</h1>" + body + "</body></html>");
    }

    /** A titled table of label / bar / count rows. */
    static String bars(String title, Map<String, Integer> counts) {
        StringBuilder b = new StringBuilder("<h2>" + Util.html(title) + "</h2>");
        if (counts.isEmpty()) return b.append("<p>Aucune donnée pour le moment.</p>").toString();
        int total = 0, max = 1;
        for (int v : counts.values()) { total += v; max = Math.max(max, v); }
        b.append("<table>");
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            int pct = Math.round(100f * e.getValue() / Math.max(total, 1));
            b.append("<tr><td style=\"width:35%\">").append(Util.html(e.getKey())).append("</td><td><div class=\"bar\" style=\"width:")
                    .append(Math.max(1, 100 * e.getValue() / max)).append("%\"></div></td><td class=\"n\">").append(e.getValue())
                    .append(" (").append(pct).append("%)</td></tr>");
        }
        return b.append("</table>").toString();
    }

    static String bucket(int age) {
        if (age < 0) return "Âge non renseigné";
        if (age < 18) return "Moins de 18 ans";
        int[] lim = {24, 34, 44, 54, 64};
        String[] lab = {"18 - 24 ans", "25 - 34 ans", "35 - 44 ans", "45 - 54 ans", "55 - 64 ans"};
        for (int k = 0; k < lim.length; k++) if (age <= lim[k]) return lab[k];
        return "65 ans et plus";
    }

    static Map<String, Integer> ordered(String... keys) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, 0);
        return m;
    }

    static void drop0(Map<String, Integer> m) {
        m.values().removeIf(v -> v == 0);
    }

    static Api.Html ages(Api a, String ref, String title) throws SQLException {
        Set<String> consumers = new LinkedHashSet<>();
        for (Db.Row s : a.db.find("scan", "owner", ref)) consumers.add(s.usr());
        Map<String, Integer> ages = ordered("Moins de 18 ans", "18 - 24 ans", "25 - 34 ans", "35 - 44 ans", "45 - 54 ans", "55 - 64 ans",
                "65 ans et plus", "Âge non renseigné");
        Map<String, Integer> genders = new LinkedHashMap<>();
        for (String c : consumers) {
            Db.Row u = a.account(c);
            ages.merge(bucket(u == null ? -1 : Util.age(u.s("date_naissance"))), 1, Integer::sum);
            String g = u == null || u.s("gender").isEmpty() ? "Non renseigné" : u.s("gender");
            genders.merge(g, 1, Integer::sum);
        }
        drop0(ages);
        return page(title, "<p>" + consumers.size() + " consommateur(s) distinct(s) pour " + Util.html(Api.displayName(a.account(ref))) + ".</p>"
                + bars("Tranches d'âge", ages) + bars("Genre", genders));
    }

    static Api.Html origins(Api a, String ref, String title, boolean byScan) throws SQLException {
        Map<String, Integer> countries = new LinkedHashMap<>(), towns = new LinkedHashMap<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Db.Row s : a.db.find("scan", "owner", ref)) {
            if (byScan) {
                countries.merge(s.s("country").isEmpty() || s.s("country").equals("--") ? "Non renseigné" : s.s("country"), 1, Integer::sum);
                towns.merge(s.s("localite").isEmpty() || s.s("localite").equals("--") ? "Non renseignée" : s.s("localite"), 1, Integer::sum);
            } else if (seen.add(s.usr())) {
                Db.Row u = a.account(s.usr());
                countries.merge(u == null || u.s("country").isEmpty() ? "Non renseigné" : u.s("country"), 1, Integer::sum);
                towns.merge(u == null || u.s("ville").isEmpty() ? "Non renseignée" : u.s("ville"), 1, Integer::sum);
            }
        }
        return page(title, bars(byScan ? "Pays des achats (scans)" : "Pays des clients", countries)
                + bars(byScan ? "Villes des achats (scans)" : "Villes des clients", towns));
    }

    static Api.Html scans(Api a, String ref, String title, boolean store) throws SQLException {
        List<Db.Row> scans = a.db.find("scan", "owner", ref);
        Map<String, Integer> days = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        for (int k = 13; k >= 0; k--) days.put(today.minusDays(k).format(Util.DAY), 0);
        Map<String, Integer> months = new LinkedHashMap<>(), by = new LinkedHashMap<>();
        for (Db.Row s : scans) {
            days.computeIfPresent(s.s("date_scan"), (k, v) -> v + 1);
            LocalDate d = Util.date(s.s("date_scan"));
            if (d != null) months.merge(String.format(Locale.ROOT, "%02d/%d", d.getMonthValue(), d.getYear()), 1, Integer::sum);
            if (store) {
                Db.Row c = a.db.get("caisse", s.s("caisse"));
                by.merge(c == null ? "Sans caisse" : "Caisse " + Shop.nameOf(c), 1, Integer::sum);
                Db.Row q = a.db.get("storeqr", s.s("profil"));
                if (q != null) by.merge("Profil " + Shop.nameOf(q), 1, Integer::sum);
            } else {
                Db.Row c = a.db.get("campaign", s.s("campaign"));
                Db.Row m = a.db.get("media", s.parent());
                by.merge((c == null ? "Campagne supprimée" : Shop.nameOf(c)) + (m == null ? "" : " / " + m.s("design")), 1, Integer::sum);
            }
        }
        return page(title, "<p>Nombre total de scans : " + scans.size() + "</p>" + bars("Scans des 14 derniers jours", days)
                + bars("Scans par mois", months) + bars(store ? "Scans par caisse et par profil client" : "Scans par campagne et par support", by));
    }

    static void register(Api a) {
        a.on("agesConsumers", r -> ages(a, r.arg("rmanuf"), "Âges des consommateurs"));
        a.on("agesStoreCustomers", r -> ages(a, r.arg("rmanuf"), "Âges des clients"));
        a.on("originesAchat", r -> origins(a, r.arg("rmanuf"), "Origines des consommateurs", true));
        a.on("originesCustomers", r -> origins(a, r.arg("rmanuf"), "Origines des clients", false));
        a.on("nbreScan", r -> scans(a, r.arg("rmanuf"), "Nombre de scans", false));
        a.on("nbreCustomerScan", r -> scans(a, r.arg("rmanuf"), "Nombre de scans des clients", true));
        a.on("villesAchat", r -> {
            Map<String, Integer> towns = new LinkedHashMap<>();
            for (Db.Row s : a.db.find("scan", "owner", r.arg("rmanuf"))) {
                towns.merge(s.s("localite").isEmpty() || s.s("localite").equals("--") ? "Non renseignée" : s.s("localite"), 1, Integer::sum);
            }
            return page("Zones géographiques des achats", bars("Scans par ville", towns));
        });
        a.on("itineraire", r -> {
            double ulon = Util.toDouble(r.arg("u_lon"), 0), ulat = Util.toDouble(r.arg("u_lat"), 0);
            double slon = Util.toDouble(r.arg("s_lon"), 0), slat = Util.toDouble(r.arg("s_lat"), 0);
            String link = String.format(Locale.ROOT, "https://www.openstreetmap.org/directions?route=%f%%2C%f%%3B%f%%2C%f", ulat, ulon, slat, slon);
            return page("Itinéraire", String.format(Locale.ROOT, "<p>Votre position : %.5f, %.5f<br>Destination : %.5f, %.5f</p>"
                    + "<p>Distance à vol d'oiseau : <b>%.1f km</b></p><p><a href=\"%s\">Ouvrir l'itinéraire sur la carte</a></p>",
                    ulat, ulon, slat, slon, Util.km(ulon, ulat, slon, slat), link));
        });
        for (String name : new String[]{"legalnotice", "privacy"}) {
            a.on(name, r -> {
                Db.Row p = a.db.get("page", name);
                if (p == null) return page("Page introuvable", "");
                StringBuilder b = new StringBuilder();
                for (String par : p.s("text").split("\n\n")) b.append("<p>").append(Util.html(par).replace("\n", "<br>")).append("</p>");
                return page(p.s("title"), b.toString());
            });
        }
    }
}
