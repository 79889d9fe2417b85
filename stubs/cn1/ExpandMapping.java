/*
 * Build-time glue, not part of the app: expands the hand-written mapping (mapping/*.txt, ProGuard
 * format, real Codename One / ZXing name -> obfuscated name that the app's code calls) into the
 * mapping ProGuard applies to the real jars.
 *
 * A class cannot leave its package alone (the frameworks use package-private members), so every
 * class of a package that holds a mapped class moves to the mapped class's package under its own
 * simple name, and inner classes follow their outer class.
 *
 * Usage: java ExpandMapping.java <mapping-dir> <out-mapping.txt> <classes-dir>...
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class ExpandMapping {
    public static void main(String[] args) throws IOException {
        Map<String, String> classes = new LinkedHashMap<>();
        Map<String, List<String>> members = new HashMap<>();
        String current = null;
        List<String> lines = new ArrayList<>();
        try (Stream<Path> files = Files.list(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".txt")).sorted()::iterator) {
                lines.add(null);
                lines.addAll(Files.readAllLines(file));
            }
        }
        for (String line : lines) {
            if (line == null) {
                current = null;
                continue;
            }
            String text = line.replaceFirst("\\s*#.*", "");
            if (text.isBlank()) continue;
            if (!Character.isWhitespace(text.charAt(0))) {
                if (!text.contains("->")) fail("not a mapping line: " + line);
                String[] parts = text.trim().replaceFirst(":$", "").split("\\s*->\\s*");
                current = parts[0];
                String before = classes.put(current, parts[1]);
                if (before != null && !before.equals(parts[1])) fail(current + " mapped to both " + before + " and " + parts[1]);
                members.putIfAbsent(current, new ArrayList<>());
            } else {
                if (current == null) fail("member line before any class: " + line);
                members.get(current).add(text.trim());
            }
        }

        Map<String, String> packages = new HashMap<>();
        for (Map.Entry<String, String> e : classes.entrySet()) {
            String from = packageOf(e.getKey()), to = packageOf(e.getValue().replace('$', '.'));
            if (e.getKey().contains("$")) continue;
            String before = packages.putIfAbsent(from, to);
            if (before != null && !before.equals(to)) fail(from + " moves to both " + before + " and " + to);
        }

        TreeSet<String> all = new TreeSet<>();
        for (int i = 2; i < args.length; i++) {
            Path root = Path.of(args[i]);
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class") && !p.endsWith("module-info.class"))
                        .forEach(p -> {
                            String name = root.relativize(p).toString();
                            all.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        });
            }
        }
        for (String mapped : classes.keySet()) if (!all.contains(mapped)) fail("no such class: " + mapped);

        StringBuilder out = new StringBuilder();
        for (String name : all) {
            String target = targetOf(name, classes, packages);
            if (target == null) continue;
            out.append(name).append(" -> ").append(target).append(":\n");
            for (String member : members.getOrDefault(name, List.of())) out.append("    ").append(member).append('\n');
        }
        Files.writeString(Path.of(args[1]), out);
    }

    static String targetOf(String name, Map<String, String> classes, Map<String, String> packages) {
        if (classes.containsKey(name)) return classes.get(name);
        int inner = name.lastIndexOf('$');
        if (inner > 0) {
            String outer = targetOf(name.substring(0, inner), classes, packages);
            return outer == null ? null : outer + name.substring(inner);
        }
        String to = packages.get(packageOf(name));
        return to == null ? null : to + "." + name.substring(name.lastIndexOf('.') + 1);
    }

    static String packageOf(String name) {
        return name.substring(0, name.lastIndexOf('.'));
    }

    static void fail(String why) {
        System.err.println("ExpandMapping: " + why);
        System.exit(1);
    }
}
