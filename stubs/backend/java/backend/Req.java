package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One request to a script, read the three ways the app sends them: form arguments
 * (application/x-www-form-urlencoded, plus the query string), a raw JSON body, or a multipart body
 * whose file part is "newfoto".
 */
final class Req {
    final String script;
    final Map<String, String> args = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Every value of each form argument, in order (args keeps the last one of a repeated name). */
    private final Map<String, java.util.List<String>> repeated = new HashMap<>();
    Map<String, Object> json;

    @SuppressWarnings("unchecked")
    Req(String script, String query, String contentType, byte[] body) {
        this.script = script;
        if (query != null) form(query);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(contentType, body);
        } else if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                Object o = Json.parse(text);
                if (o instanceof Map) json = (Map<String, Object>) o;
            }
        } else if (!text.isEmpty()) {
            form(text);
        }
    }

    private void form(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            String name = URLDecoder.decode(k, StandardCharsets.UTF_8), value = URLDecoder.decode(v, StandardCharsets.UTF_8);
            args.put(name, value);
            repeated.computeIfAbsent(name, x -> new java.util.ArrayList<>()).add(value);
        }
    }

    /** All values of a form argument sent several times (e.g. device=...&device=...); empty when absent. */
    java.util.List<String> all(String k) {
        java.util.List<String> l = repeated.get(k);
        return l == null ? java.util.List.of() : l;
    }

    /** Form argument, or "" when absent. */
    String arg(String k) {
        String v = args.get(k);
        return v == null ? "" : v.trim();
    }

    /** Keys that are pictures in the app's models: never stored from a body (pictures come as uploads). */
    static final java.util.Set<String> PICTURES = java.util.Set.of("logo", "cover", "photo", "image", "image1", "image2");

    /** The JSON body's scalar members as text (never null), pictures left out. */
    Db.Row body() {
        Db.Row r = Util.scalars(json);
        r.keySet().removeAll(PICTURES);
        return r;
    }

    private void multipart(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // the CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = null;
            boolean isFile = false;
            for (String line : head.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String part : line.split(";")) {
                    part = part.trim();
                    if (part.startsWith("name=")) name = part.substring(5).replace("\"", "");
                    if (part.startsWith("filename=")) isFile = true;
                }
            }
            if (name != null) {
                if (isFile) files.put(name, content);
                else args.put(name, textPart(new String(content, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    /** Multipart text values may arrive URL-encoded (the client's "base64 binaries" mode). */
    private static String textPart(String v) {
        if (v.indexOf('%') < 0) return v;
        try {
            return URLDecoder.decode(v, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = Math.max(0, from); k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }
}
