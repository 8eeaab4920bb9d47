/*
 * Unpacks the AARs named in two path-list files: each AAR's jars are extracted as classes and its
 * res trees are copied into the build output. All resource folders are then linked in one aapt
 * run, and the result is recorded for Robolectric. main keeps everything in locals: the AAR loop
 * fills the res-folder list and the package set, and the aapt command is built from them. The
 * properties file is written only after aapt exits with 0.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the classes of every AAR into
 * target/classes (test-only AARs into target/test-classes), gathers the AARs' res/ folders, runs
 * Debian's aapt once to make R for the app and every library package, and writes the config that
 * Robolectric reads for binary resources.
 * Arguments: projectDir targetDir generatedRDir frameworkResApk
 */
public class AarResources {
    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path gen = Paths.get(args[2]);
        String framework = args[3];
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);

        // A missing list file gives an empty set, so with neither file present only the app's own
        // res is linked.
        Set<String> runtime = readPaths(target.resolve("aars-runtime.txt"));
        Set<String> all = readPaths(target.resolve("aars-test.txt"));
        // An AAR in both lists keeps its test-list position in iteration order, but the check
        // below still sends its classes to target/classes.
        all.addAll(runtime);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The TreeSet drops duplicate package names and keeps them sorted, so the joined
        // --extra-packages value comes out the same on every run.
        packages.add("com.module.universal");
        int index = 0;
        for (String aar : all) {
            Path into = runtime.contains(aar) ? classes : testClasses;
            // Each AAR gets its own numbered folder (000, 001, ...), which keeps equal resource
            // paths of different libraries apart.
            Path res = aarRes.resolve(String.format("%03d", index++));
            boolean hasSymbols = false;
            String manifest = null;
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(entry), into);
                    } else if (name.startsWith("res/")) {
                        copy(zip.getInputStream(entry), res.resolve(name));
                    } else if (name.equals("R.txt")) {
                        // getSize is -1 when the size is unknown, and that also counts as having
                        // symbols; only an R.txt recorded as empty counts as none.
                        hasSymbols = entry.getSize() != 0;
                    } else if (name.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            // A library package is added only when the AAR has both a non-empty R.txt and a
            // manifest; the first package attribute in the manifest text is used.
            if (hasSymbols && manifest != null) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }

        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework,
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            command.add("-A");
            command.add(assets.toString());
        }
        // aapt gives earlier -S folders precedence, so the app's own res, added first, overrides
        // library resources of the same name.
        command.add("-S");
        command.add(project.resolve("src/main/res").toString());
        for (String dir : resDirs) {
            command.add("-S");
            command.add(dir);
        }
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // Only the exit code is checked; aapt's own messages already reach the build log through
        // inheritIO.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties properties = new Properties();
        properties.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        properties.setProperty("android_merged_manifest", project.resolve("src/main/AndroidManifest.xml").toString());
        properties.setProperty("android_merged_assets", assets.toString());
        properties.setProperty("android_custom_package", "com.module.discount");
        try (OutputStream out = Files.newOutputStream(config)) {
            properties.store(out, null);
        }
    }

    private static Set<String> readPaths(Path file) throws IOException {
        Set<String> paths = new LinkedHashSet<>();
        if (!Files.exists(file)) return paths;
        // All paths sit on one line, separated by the platform path separator; blank pieces are
        // dropped and duplicates collapse in the set.
        for (String path : new String(Files.readAllBytes(file), "UTF-8").trim().split(File.pathSeparator)) {
            if (!path.trim().isEmpty()) paths.add(path.trim());
        }
        return paths;
    }

    private static void unzipJar(InputStream in, Path into) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            if (entry.isDirectory() || entry.getName().matches("META-INF/[^/]*\\.(MF|SF|RSA|DSA)")) continue;
            // Files.copy reads only to the end of the current entry and leaves the ZipInputStream
            // open, so the loop can move on to the next entry.
            copy(jar, into.resolve(entry.getName()));
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
