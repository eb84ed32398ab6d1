/*
 * Unpacks the Android library archives named in two list files, compiles the app's resources
 * together with theirs in one aapt run, and writes an R class per library package holding the
 * app's final ids. main calls unpack for every main archive and then every test archive; each call
 * copies jar classes into a classes directory, writes res files under target/aar-res and records
 * the library's package and R.txt. aapt can only run after all archives are unpacked, since its -S
 * arguments come from the res directories unpack collects. Its R.txt is then indexed by type and
 * name, and writeLibraryR resolves each library's own symbols against that index.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (plain Maven has no Android plugin): unpacks the AARs that Maven resolved, puts their
 * classes on the class path (target/classes, or target/test-classes for test-only AARs), prepares
 * their res/ for Debian's aapt v1, runs aapt over the app's res/ and theirs, and writes one R class
 * per library package with the app's final ids.
 *
 * Arguments: basedir targetDir mainAarList testAarList frameworkApk
 */
public class PrepareAars {
    /**
     * aapt already writes this package's R.java into the -J directory from the app manifest, so
     * main skips a library declaring it and writeLibraryR never writes to that same path.
     */
    static final String APP_PACKAGE = "tv.fenvinor.androidtv";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        List<String> mainAars = readList(Paths.get(args[2]));
        List<String> testAars = readList(Paths.get(args[3]));
        // A test archive that is also on the main list is dropped, so its classes go only to
        // target/classes and its res reaches aapt once; entries match by exact path string.
        testAars.removeAll(mainAars);
        String frameworkApk = args[4];

        Path resRoot = target.resolve("aar-res");
        // Cleared on every run, so res and R.txt files of an archive no longer listed cannot carry
        // over into this aapt run.
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        List<Path> resDirs = new ArrayList<>();
        // Keyed by manifest package, so R classes come out in sorted package order, and a later
        // archive with the same package replaces the earlier one's R.txt.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        for (String aar : mainAars) {
            unpack(Paths.get(aar), target.resolve("classes"), resRoot, resDirs, libraryRTxt);
        }
        for (String aar : testAars) {
            unpack(Paths.get(aar), target.resolve("test-classes"), resRoot, resDirs, libraryRTxt);
        }

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(symbols);
        // The app's own res is the first -S, and library dirs follow in unpack order, main
        // archives before test ones; --auto-add-overlay lets those later dirs add resources the
        // first lacks, and -m places R.java under package folders in -J.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkApk, "-S", base.resolve("src/main/res").toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(Arrays.asList("-F", target.resolve("resources.ap_").toString(), "-J", rOut.toString(),
                "--output-text-symbols", symbols.toString()));
        // inheritIO sends aapt's output to the build log; a nonzero exit stops the build here,
        // before any library R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps an array value with spaces in one part: "int[] styleable Foo {
            // 0x7f010001, 0x7f010002 }" gives the key "styleable Foo" with the whole line as
            // value; shorter lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                finalIds.put(parts[1] + " " + parts[2], line);
            }
        }
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            if (!lib.getKey().equals(APP_PACKAGE)) {
                writeLibraryR(lib.getKey(), lib.getValue(), finalIds, rOut);
            }
        }
    }

    /**
     * Splits on the platform path separator and keeps only .aar entries, so jars in the same list
     * are ignored; a missing file or empty content gives an empty list.
     */
    static List<String> readList(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) {
            return out;
        }
        for (String item : new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            if (item.endsWith(".aar")) {
                out.add(item);
            }
        }
        return out;
    }

    static void unpack(Path aar, Path classesDir, Path resRoot, List<Path> resDirs, Map<String, Path> libraryRTxt)
            throws IOException {
        // The folder name is the archive's file name without .aar, so two archives with the same
        // file name share one folder under resRoot.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resDir = resRoot.resolve(name + "/res");
        String manifest = null;
        boolean hasRes = false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(aar.toFile()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(zip.readAllBytes(), classesDir);
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                } else if (n.equals("R.txt")) {
                    Path rTxt = resRoot.resolve(name + "/R.txt");
                    Files.createDirectories(rTxt.getParent());
                    Files.write(rTxt, zip.readAllBytes());
                } else if (n.startsWith("res/")) {
                    String rel = n.substring(4);
                    String folder = rel.substring(0, rel.indexOf('/'));
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
                    // A folder ending in an API qualifier above 29 is skipped before its bytes are
                    // read: "values-v31" is dropped, while "values-v21" and "values" are kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                        continue;
                    }
                    byte[] data = zip.readAllBytes();
                    if (folder.startsWith("values") && rel.endsWith(".xml")) {
                        data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Path out = resDir.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                    // Set only when a file was written, so an archive whose res folders were all
                    // skipped adds no -S directory.
                    hasRes = true;
                }
            }
        }
        if (hasRes) {
            resDirs.add(resDir);
        }
        Path rTxt = resRoot.resolve(name + "/R.txt");
        // A library gets an R class only with a manifest, a non-empty R.txt and a package
        // attribute; the first package="..." in the manifest text is taken.
        if (manifest != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find()) {
                libraryRTxt.put(m.group(1), rTxt);
            }
        }
    }

    /** Rewrites the aapt2-only forms that aapt v1 refuses. */
    static String fixValues(String xml) {
        // <id name="a"/> becomes <item type="id" name="a"/>; the next line does the same for an id
        // written as an empty open and close pair.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // an android: attribute inside a styleable takes no format, enum or flag
        Matcher m = Pattern.compile("<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL)
                .matcher(xml);
        StringBuilder out = new StringBuilder();
        // Each match, self-closing or with a body up to the nearest </attr>, becomes a bare attr:
        // <attr name="android:text" format="string"/> turns into <attr name="android:text"/>.
        // quoteReplacement keeps a $ in the name from being read as a group reference.
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement("<attr name=\"" + m.group(1) + "\"/>"));
        }
        m.appendTail(out);
        xml = out.toString();
        return xml;
    }

    static void extractJar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Files.write replaces an existing file, so where two jars hold the same path, the
                // one unpacked later wins.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    /**
     * Looks up each library symbol by type and name in aapt's table and emits the final line's
     * declared type, name and value, so the library's own ids give way to the app's; symbols
     * absent from the table are dropped.
     */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> finalIds, Path rOut) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            String fin = finalIds.get(parts[1] + " " + parts[2]);
            if (fin == null) {
                continue;
            }
            String[] f = fin.split(" ", 4);
            // An empty array "{ }" loses its braces and trims to "", is rewrapped as "{  }", and
            // the append below writes that as "{}".
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2])
                    .append(" = ").append(value.equals("{  }") ? "{}" : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // The package androidx.core gives androidx/core/R.java under rOut.
        Path out = rOut.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (var walk = Files.walk(dir)) {
            // Reverse path order deletes children before their parents, so each directory is empty
            // when its turn comes; the try closes the walk stream.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
