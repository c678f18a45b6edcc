/*
 * Prepares the Android libraries for a plain Maven build in three steps. The main loop unpacks
 * each AAR, copies its jar classes into the class output, and for main AARs mends the res folder
 * and records the folder and the manifest package. aapt then runs once, using the res folders and
 * packages gathered in that loop. The mending has to finish before aapt runs, because aapt reads
 * the res folders as they are on disk. jetifyText does the same renaming for both class files and
 * XML text.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by Maven before compiling: unpacks the AARs that maven-dependency-plugin
 * copied to target/aars, puts their classes on the class path (target/classes, or
 * target/test-classes for test-only AARs), mends the library resources that Debian's aapt (aapt1)
 * rejects, jetifies uCrop 2.2.0 (support library names to androidx), and runs aapt over the app's
 * and the libraries' resources to write every R class and the compiled resources (target/app.ap_)
 * that Robolectric loads.
 */
public class AarPrep {
    /** Old support-library names in uCrop's classes and layouts, and their androidx names. */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar"},
        {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
        {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
    };

    /**
     * args[0] is the project's base folder and is not checked, so a run without arguments fails at
     * once.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        Path unpacked = target.resolve("aar");
        Set<String> mainAars = names(target.resolve("aars/main"));
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        // Only the AARs in aars/test are unpacked, so one found only in aars/main would never be
        // read. The TreeSet from names keeps the order alphabetical, so the order of the -S
        // folders stays the same on every run.
        for (String aar : names(target.resolve("aars/test"))) {
            boolean main = mainAars.contains(aar);
            // The folder is the file name without ".aar", so "ucrop-2.2.0.aar" unpacks to
            // target/aar/ucrop-2.2.0.
            Path dir = unpacked.resolve(aar.replace(".aar", ""));
            // The whole AAR is unpacked without jetifying, because its XML is rewritten as text
            // later in mendResources.
            unzip(target.resolve("aars/test/" + aar), dir, e -> true, false);
            boolean jetify = aar.startsWith("ucrop-");
            Path classes = target.resolve(main ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            // Jars in libs are copied after classes.jar, and Files.write replaces existing files,
            // so an entry that appears in both comes from the later jar.
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // META-INF entries are left out of the class output. The Files.exists check skips an
            // AAR that has no classes.jar.
            for (Path jar : jars)
                if (Files.exists(jar)) unzip(jar, classes, e -> !e.startsWith("META-INF"), jetify);
            Path res = dir.resolve("res");
            // Test-only AARs add classes only; their resources never reach aapt.
            if (main && Files.isDirectory(res)) {
                mendResources(res, jetify);
                resDirs.add(res.toString());
                // Files.readString throws if a main AAR with a res folder has no manifest. With no
                // package attribute, the resources still go to aapt, but no extra R class is made
                // for that library.
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("assets"));
        // -f overwrites the outputs and -m writes R.java into package folders under -J. The app's
        // own res folder is the first -S, so it takes precedence over the library folders listed
        // after it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.add("--extra-packages");
        // The packages are joined with colons, for example "a.b:c.d", and an empty list passes an
        // empty argument.
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to the Maven log, and a nonzero exit code is passed on so
        // the build fails.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) System.exit(rc);
    }

    /**
     * Returns only the names ending in ".aar", sorted. It throws if the folder does not exist.
     */
    static Set<String> names(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar"))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /**
     * Each kept entry is written under `to` at its zip path, replacing any file already there.
     * Folder entries are skipped, since the parents are created for each file.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // readAllBytes on a ZipInputStream reads only the current entry, up to its end.
                byte[] bytes = in.readAllBytes();
                if (jetify && e.getName().endsWith(".class")) bytes = jetifyClass(bytes);
                Files.write(out, bytes);
            }
        }
    }

    /**
     * Each pair is applied twice: in slash form for class-file names and in dot form for XML. For
     * example, "android.support.v7.widget.Toolbar" becomes "androidx.appcompat.widget.Toolbar".
     * The replacement is plain substring matching, so the Fragment pair also rewrites names that
     * start with Fragment.
     */
    static String jetifyText(String s) {
        for (String[] r : JETIFY) {
            s = s.replace(r[0], r[1]).replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
        }
        return s;
    }

    /** Rewrites the UTF-8 entries of a class file's constant pool; the rest is copied as it is. */
    static byte[] jetifyClass(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // The first int is the magic number; the next holds the minor and major versions. Both are
        // copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Constant-pool entries are numbered 1 to count-1, which is why the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF-8 entry. readUTF and writeUTF use the same length-prefixed
                // modified UTF-8 as the class format, and writeUTF throws if the rewritten text
                // encodes to more than 65535 bytes.
                case 1: out.writeUTF(jetifyText(in.readUTF())); break;
                // Long and double entries take two pool slots, so the extra i++ skips the unused
                // slot.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags each carry exactly four bytes: two u2 indexes, or one int or float.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle holds a one-byte kind followed by a u2 index.
                case 15: out.writeByte(in.readByte()); out.writeShort(in.readShort()); break;
                default: out.writeShort(in.readShort()); break; // 7, 8, 16, 19, 20
            }
        }
        // Everything after the pool refers to pool entries by index, not by byte offset, so UTF-8
        // entries that grow or shrink do not break the rest of the file.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    /** Mends what aapt1 rejects in a library's res folder, in place. */
    static void mendResources(Path res, boolean jetify) throws IOException {
        List<Path> files;
        // Sorting makes the files be visited in the same order on every run.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8), was = s;
            // The folder name carries qualifiers, such as values-v21 or layout-land, which is why
            // startsWith is used.
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // For example, `<id name="row"/>` becomes `<item type="id" name="row"/>`.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // This drops the format from redeclared android: attributes, so `<attr
                // format="color" name="android:textColor"` becomes `<attr
                // name="android:textColor"`. It only matches when format comes before name.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            } else if (folder.startsWith("layout")) {
                // This turns "@id/x" into "@+id/x", so a layout that refers to an id also declares
                // it. References already written as "@+id/" do not match.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            if (jetify) s = jetifyText(s);
            // Only changed files are written, so untouched files keep their timestamps.
            if (!s.equals(was)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
    }
}
