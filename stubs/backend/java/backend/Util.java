package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/** Small helpers of the backend stand-in: dates in the app's formats, numbers as text, passwords. */
final class Util {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Util() { }

    static String stamp() { return LocalDateTime.now().format(STAMP); }
    static String today() { return LocalDate.now().format(DAY); }
    static String now() { return LocalDateTime.now().format(TIME); }

    /** Day of a creation stamp ("yyyy-MM-dd HH:mm:ss") in the app's dd/MM/yyyy form. */
    static String dayOf(String stamp) {
        try { return LocalDateTime.parse(stamp, STAMP).format(DAY); } catch (Exception e) { return ""; }
    }

    static String timeOf(String stamp) {
        try { return LocalDateTime.parse(stamp, STAMP).format(TIME); } catch (Exception e) { return ""; }
    }

    /** Parses the date forms the app and people write: dd/MM/yyyy, dd-MM-yyyy, yyyy-MM-dd (time part ignored). */
    static LocalDate date(String s) {
        if (s == null) return null;
        s = s.trim();
        if (s.length() > 10 && (s.charAt(10) == ' ' || s.charAt(10) == 'T')) s = s.substring(0, 10);
        String[] p = s.split("[/.-]");
        if (p.length != 3) return null;
        try {
            if (p[0].length() == 4) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Age in whole years on today's date, or -1 when the birth date is missing or unreadable. */
    static int age(String birth) {
        LocalDate d = date(birth);
        if (d == null || d.isAfter(LocalDate.now())) return -1;
        return Period.between(d, LocalDate.now()).getYears();
    }

    /** A JSON scalar as the text the app expects: integral numbers without ".0", booleans and null dropped. */
    static String text(Object v) {
        if (v == null || v instanceof Boolean || v instanceof Map || v instanceof List) return null;
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            return Double.toString(d);
        }
        return v.toString();
    }

    /** The scalar members of a JSON object, as text; lists, maps, booleans and nulls are left out. */
    static Db.Row scalars(Map<String, Object> m) {
        Db.Row r = new Db.Row();
        if (m == null) return r;
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            String t = text(e.getValue());
            if (t != null) r.put(e.getKey(), t);
        }
        return r;
    }

    static int toInt(String s, int dflt) {
        if (s == null) return dflt;
        try { return (int) Math.round(Double.parseDouble(s.trim().replace(',', '.'))); } catch (NumberFormatException e) { return dflt; }
    }

    static double toDouble(String s, double dflt) {
        if (s == null) return dflt;
        try { return Double.parseDouble(s.trim().replace(',', '.')); } catch (NumberFormatException e) { return dflt; }
    }

    /** Great-circle distance in km between two points given as longitude/latitude. */
    static double km(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String salt() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String newPassword() {
        String a = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < 8; k++) b.append(a.charAt(RANDOM.nextInt(a.length())));
        return b.toString();
    }

    static int randomIndex(int n) { return RANDOM.nextInt(n); }

    static String html(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
