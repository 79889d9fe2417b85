package backend;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's storage: one SQLite table per kind of row (account, caisse, game, pub ...).
 * Each row is a flat map of string values kept as JSON in the "data" column; the link columns
 * (owner, parent, usr) are copied out of the map so that lookups by link are indexed SQL queries.
 * Table names come from the fixed kind names in the code; every value goes in as a parameter.
 */
final class Db {
    /** A stored row: string keys and values. Keys starting with "_" are internal and never sent. */
    static final class Row extends LinkedHashMap<String, String> {
        private static final long serialVersionUID = 1L;
        Row() { }
        Row(Map<String, String> m) { super(m); }
        String s(String k) { String v = get(k); return v == null ? "" : v; }
        String ref() { return s("reference"); }
        String owner() { return s("_owner"); }
        String parent() { return s("_parent"); }
        String usr() { return s("_usr"); }
        Row with(String k, String v) { put(k, v == null ? "" : v); return this; }
    }

    static final String[] LINKS = {"owner", "parent", "usr"};

    private final Connection c;
    private final Set<String> tables = new HashSet<>();

    Db(Path file) throws SQLException {
        c = DriverManager.getConnection("jdbc:sqlite:" + file.toAbsolutePath());
        try (Statement st = c.createStatement()) {
            st.execute("PRAGMA journal_mode=WAL");
            st.execute("CREATE TABLE IF NOT EXISTS seq (prefix TEXT PRIMARY KEY, n INTEGER NOT NULL)");
        }
    }

    private String table(String kind) throws SQLException {
        if (!kind.matches("[a-z_]+")) throw new IllegalArgumentException("bad kind " + kind);
        String t = "t_" + kind;
        if (tables.add(t)) {
            try (Statement st = c.createStatement()) {
                st.execute("CREATE TABLE IF NOT EXISTS " + t + " (ref TEXT PRIMARY KEY, owner TEXT, parent TEXT, usr TEXT,"
                        + " created TEXT NOT NULL, data TEXT NOT NULL)");
                for (String l : LINKS) st.execute("CREATE INDEX IF NOT EXISTS " + t + "_" + l + " ON " + t + " (" + l + ")");
            }
        }
        return t;
    }

    private static Row row(ResultSet rs) throws SQLException {
        Row r = new Row();
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) Json.parse(rs.getString("data"));
        for (Map.Entry<String, Object> e : m.entrySet()) r.put(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
        r.put("_created", rs.getString("created"));
        return r;
    }

    private List<Row> query(String sql, String... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int k = 0; k < args.length; k++) ps.setString(k + 1, args[k]);
            List<Row> out = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) out.add(row(rs));
            }
            return out;
        }
    }

    Row get(String kind, String ref) throws SQLException {
        if (ref == null || ref.isEmpty()) return null;
        List<Row> l = query("SELECT * FROM " + table(kind) + " WHERE ref = ?", ref);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Rows whose link column (owner, parent or usr) equals value, oldest first. */
    List<Row> find(String kind, String link, String value) throws SQLException {
        if (!link.equals("owner") && !link.equals("parent") && !link.equals("usr")) throw new IllegalArgumentException(link);
        return query("SELECT * FROM " + table(kind) + " WHERE " + link + " = ? ORDER BY rowid", value == null ? "" : value);
    }

    List<Row> all(String kind) throws SQLException {
        return query("SELECT * FROM " + table(kind) + " ORDER BY rowid");
    }

    /** Inserts or replaces the row stored under row.reference; keeps the first creation time. */
    void put(String kind, Row r) throws SQLException {
        String t = table(kind);
        String created = r.get("_created");
        if (created == null || created.isEmpty()) {
            Row old = get(kind, r.ref());
            created = old != null ? old.s("_created") : Util.stamp();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.entrySet()) if (!e.getKey().equals("_created")) data.put(e.getKey(), e.getValue());
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + t + " (ref, owner, parent, usr, created, data) VALUES (?,?,?,?,?,?)"
                + " ON CONFLICT(ref) DO UPDATE SET owner = excluded.owner, parent = excluded.parent, usr = excluded.usr, data = excluded.data")) {
            ps.setString(1, r.ref());
            ps.setString(2, r.owner());
            ps.setString(3, r.parent());
            ps.setString(4, r.usr());
            ps.setString(5, created);
            ps.setString(6, Json.write(data));
            ps.executeUpdate();
        }
        r.put("_created", created);
    }

    boolean delete(String kind, String ref) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("DELETE FROM " + table(kind) + " WHERE ref = ?")) {
            ps.setString(1, ref);
            return ps.executeUpdate() > 0;
        }
    }

    int deleteWhere(String kind, String link, String value) throws SQLException {
        if (!link.equals("owner") && !link.equals("parent") && !link.equals("usr")) throw new IllegalArgumentException(link);
        try (PreparedStatement ps = c.prepareStatement("DELETE FROM " + table(kind) + " WHERE " + link + " = ?")) {
            ps.setString(1, value);
            return ps.executeUpdate();
        }
    }

    int count(String kind) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM " + table(kind)); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    /** Next reference for a prefix: the prefix and a 26-digit counter, e.g. MN00000000000000000000000001. */
    String nextRef(String prefix) throws SQLException {
        try (PreparedStatement up = c.prepareStatement("INSERT INTO seq (prefix, n) VALUES (?, 1) ON CONFLICT(prefix) DO UPDATE SET n = n + 1")) {
            up.setString(1, prefix);
            up.executeUpdate();
        }
        try (PreparedStatement q = c.prepareStatement("SELECT n FROM seq WHERE prefix = ?")) {
            q.setString(1, prefix);
            try (ResultSet rs = q.executeQuery()) {
                rs.next();
                return prefix + String.format("%026d", rs.getLong(1));
            }
        }
    }

    /** Makes sure later generated references for prefix stay above a reference chosen by hand. */
    void bumpSeq(String prefix, long atLeast) throws SQLException {
        try (PreparedStatement up = c.prepareStatement("INSERT INTO seq (prefix, n) VALUES (?, ?) ON CONFLICT(prefix) DO UPDATE SET n = MAX(n, excluded.n)")) {
            up.setString(1, prefix);
            up.setLong(2, atLeast);
            up.executeUpdate();
        }
    }

    void begin() throws SQLException { c.setAutoCommit(false); }
    void commit() throws SQLException { c.commit(); c.setAutoCommit(true); }
    void rollback() { try { c.rollback(); c.setAutoCommit(true); } catch (SQLException ignored) { } }
}
