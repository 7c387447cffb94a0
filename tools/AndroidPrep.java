// The project's Android build step (adapted from the shared build recipe).
// Android build step for a plain Maven build (no Android SDK), run by exec-maven-plugin through the
// Java source launcher. Input: the AAR lists written by dependency:build-classpath. Output:
//  - AAR classes (jetified when they still use android.support) unpacked into target/classes
//    (test-only AARs into target/test-classes),
//  - library resources (made aapt-v1-safe) + app resources compiled by aapt v1 into target/android/resources.ap_,
//  - R.java for the app (aapt) and for every library package (from the library's R.txt, app IDs),
//  - a merged manifest and com/android/tools/test_config.properties for Robolectric.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main splits its key=value arguments into OPT, then runs its steps in a fixed order. prepare
 * unpacks each AAR into its own directory and records its package. Class files are copied only
 * when a stamp of the input paths changes. aapt runs once over a merged manifest and sanitized
 * copies of library resources, and R sources are rebuilt from the symbol table that aapt writes.
 * OPT is the only shared state, and placeholders reads it again for placeholder.NAME entries. A
 * failing aapt run ends the whole process with aapt's exit code.
 */
@SuppressWarnings("deprecation")
public class AndroidPrep {
  /**
   * Holds every argument keyed by the text before its first '='; basedir, target and gen are read
   * with no default.
   */
  static final Map<String, String> OPT = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Only the first '=' splits, so a value may contain '=' (placeholder.q=a=b stores a=b); a
    // repeated key keeps its last value, and an argument with no '=' makes substring throw.
    for (String a : args) { int i = a.indexOf('='); OPT.put(a.substring(0, i), a.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path base = Paths.get(OPT.get("basedir"));
    Path target = Paths.get(OPT.get("target"));
    Path work = target.resolve("android");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path gen = Paths.get(OPT.get("gen"));
    Path appManifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res"), appAssets = base.resolve("src/main/assets");
    String framework = OPT.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = OPT.getOrDefault("aapt", "aapt");

    List<Path> mainAars = readList(work.resolve("aars-main.txt"));
    List<Path> testAars = readList(work.resolve("aars-test.txt"));
    // A library on both lists stays main only, so its classes are not unpacked into both class
    // directories.
    testAars.removeAll(mainAars);

    // 1. jetify AARs that still reference the old support library, then unpack every AAR.
    Path jetDir = work.resolve("jetified"), aarDir = work.resolve("aar");
    List<Aar> main = new ArrayList<>(), test = new ArrayList<>();
    for (Path p : mainAars) main.add(prepare(p, jetDir, aarDir));
    for (Path p : testAars) test.add(prepare(p, jetDir, aarDir));

    // plain jars that still use the old support library (glide 3) are jetified; their classes go
    // into target/classes, ahead of the original jar on every class path
    List<Path> oldJars = new ArrayList<>();
    // Only main-scope jars are checked; each jetified copy is written into jetDir under the jar's
    // own file name.
    for (Path j : readList(work.resolve("jars-main.txt"))) if (needsJetifier(j)) oldJars.add(jetify(j, jetDir));

    // 2. classes: classes.jar + libs/*.jar of each AAR.
    String stamp = String.join("\n", Stream.of(mainAars, testAars, oldJars).flatMap(List::stream).map(Path::toString).collect(Collectors.toList()));
    // The stamp is the newline-joined list of every input path, so adding, removing or reordering
    // any AAR or jetified jar triggers a full unpack.
    Path stampFile = classes.resolve("META-INF/android-aars.stamp");
    if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
      for (Aar a : main) unpackClasses(a, classes);
      for (Aar a : test) unpackClasses(a, testClasses);
      for (Path j : oldJars) unzip(j, classes, n -> n.endsWith(".class"));
      Files.createDirectories(stampFile.getParent());
      // The stamp is written last, so an unpack that fails part way leaves the old stamp or none,
      // and the next run unpacks again.
      Files.writeString(stampFile, stamp);
    }

    // 3. resources: app res first (highest priority), then libraries in dependency order.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", "", "-I", framework, "-J", gen.toString(), "--output-text-symbols", work.toString(),
        "-F", work.resolve("resources.ap_").toString()));
    // aapt takes the first -S directory that defines a resource, so the app's res overrides the
    // libraries; --auto-add-overlay lets later directories add resources the app lacks.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    Path libRes = work.resolve("res");
    // Removing the whole tree drops copies of libraries that are no longer on the list.
    deleteTree(libRes);
    for (Aar a : main) {
      Path r = a.dir.resolve("res");
      // An empty res directory adds no -S argument.
      if (Files.isDirectory(r) && Files.list(r).findAny().isPresent()) {
        // Each library gets its own directory named after it, so equal file names in two libraries
        // do not overwrite each other.
        Path dst = libRes.resolve(a.name);
        copySanitized(r, dst);
        cmd.add("-S"); cmd.add(dst.toString());
      }
    }
    List<Path> assets = new ArrayList<>();
    if (Files.isDirectory(appAssets)) assets.add(appAssets);
    for (Aar a : main) if (Files.isDirectory(a.dir.resolve("assets"))) assets.add(a.dir.resolve("assets"));
    if (!assets.isEmpty()) {
      Path merged = work.resolve("assets"); deleteTree(merged);
      // Copying from the last library back to the app means REPLACE_EXISTING leaves the earliest
      // source's file when two share a path.
      for (int i = assets.size() - 1; i >= 0; i--) copyTree(assets.get(i), merged); // app wins
      cmd.add("-A"); cmd.add(merged.toString());
    }

    // 4. manifest: app manifest + <application> children and permissions of the libraries.
    String appPkg = attr(Files.readString(appManifest), "package");
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, mergeManifest(Files.readString(appManifest), main, appPkg));
    // The slot after -M and the slot after -J are overwritten through indexOf, so each flag must
    // appear once, followed directly by its value.
    cmd.set(cmd.indexOf("-M") + 1, mergedManifest.toString());

    Files.createDirectories(gen);
    // aapt writes into a fresh directory; its files are compared with gen below, so unchanged
    // sources keep their timestamps.
    Path tmpGen = work.resolve("gen-tmp"); deleteTree(tmpGen);
    cmd.set(cmd.indexOf("-J") + 1, tmpGen.toString());
    Files.createDirectories(tmpGen);
    if (Boolean.parseBoolean(OPT.get("verbose"))) System.out.println("[android-prep] " + String.join(" ", cmd));
    run(cmd);

    // 5. R classes: app R from aapt, one R per library package from its R.txt (values from the app's R.txt).
    Map<String, String[]> symbols = readSymbols(work.resolve("R.txt"));
    Map<String, String> sources = new TreeMap<>();
    try (Stream<Path> s = Files.walk(tmpGen)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        sources.put(tmpGen.relativize(f).toString(), Files.readString(f));
    }
    // The app package is marked in advance, so a library sharing it gets no second R; done.add
    // also skips later AARs with a package already handled.
    Set<String> done = new HashSet<>(Set.of(appPkg));
    int missing = 0;
    for (Aar a : main) {
      if (a.pkg == null || !done.add(a.pkg)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      List<String[]> wanted = new ArrayList<>();
      if (Files.exists(rtxt)) {
        for (String line : Files.readAllLines(rtxt)) {
          // A line such as "int id title 0x7f080001" splits into at most four parts, so an int[]
          // line keeps its whole brace list in the fourth part.
          String[] p = line.trim().split(" ", 4);
          if (p.length < 3) continue;
          String[] v = symbols.get(p[1] + " " + p[2]);
          // symbols of the library's build that this app no longer has (e.g. from an older appcompat):
          // keep the field so classes still link; using it fails like a missing resource would
          if (v == null) { v = new String[] {p[0], p[1], p[2], p[0].equals("int[]") ? "{ }" : "0"}; missing++; }
          wanted.add(v);
        }
      } else if (Files.isDirectory(a.dir.resolve("res"))) {
        // A library with resources but no R.txt gets every app symbol, so any name it refers to
        // resolves.
        wanted.addAll(symbols.values());
      }
      // A library with neither R.txt nor resources gets no R class.
      if (wanted.isEmpty()) continue;
      sources.put(a.pkg.replace('.', '/') + "/R.java", rJava(a.pkg, wanted));
    }
    // the app's own second package (extraPackages=a.b,c.d) gets an R with the app's ids
    for (String pkg : OPT.getOrDefault("extraPackages", "").split(","))
      if (!pkg.isBlank() && done.add(pkg)) sources.put(pkg.replace('.', '/') + "/R.java", rJava(pkg, new ArrayList<>(symbols.values())));
    // write only what changed, so incremental compiles stay incremental
    Set<String> keep = new HashSet<>();
    for (Map.Entry<String, String> e : sources.entrySet()) {
      // Keys are paths relative to gen; keep collects the full paths for the cleanup below.
      Path f = gen.resolve(e.getKey()); keep.add(f.toString());
      if (!Files.exists(f) || !Files.readString(f).equals(e.getValue())) {
        Files.createDirectories(f.getParent()); Files.writeString(f, e.getValue());
      }
    }
    // Any regular file under gen not produced by this run is deleted, including files put there by
    // other means.
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f.toString())) Files.delete(f);
    }

    // 6. Robolectric build-system config (binary resources mode).
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Absolute paths let the tests read these files whatever their working directory.
    Files.writeString(cfg, "android_merged_manifest=" + mergedManifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n");
    // missing counts fields, so a symbol absent for two libraries is counted twice.
    System.out.printf("[android-prep] %d main AARs, %d test AARs, %d R classes (%d library symbols absent from the app, set to 0) in %d ms%n",
        main.size(), test.size(), sources.size(), missing, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------------------------------------
  static final class Aar { String name; Path dir; String pkg; }

  /**
   * The name takes the directory three levels above the file, as in a Maven repository:
   * .../com/example/lib/1.2/lib-1.2.aar gives example.lib-1.2. Unpacking is repeated whenever the
   * .unpacked mark is older than the source, for example after jetify rewrote it.
   */
  static Aar prepare(Path aar, Path jetDir, Path aarDir) throws Exception {
    Aar a = new Aar();
    // name: <last group segment>.<artifact>-<version>, unique enough and readable
    a.name = aar.getParent().getParent().getParent().getFileName() + "." + aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path src = aar;
    if (needsJetifier(aar)) src = jetify(aar, jetDir);
    a.dir = aarDir.resolve(a.name);
    Path mark = a.dir.resolve(".unpacked");
    if (!Files.exists(mark) || Files.getLastModifiedTime(mark).compareTo(Files.getLastModifiedTime(src)) < 0) {
      // The old tree is removed first, so entries dropped in a newer release do not linger; the
      // mark is written only after unzip succeeds.
      deleteTree(a.dir);
      unzip(src, a.dir, n -> true);
      Files.writeString(mark, src.toString());
    }
    Path m = a.dir.resolve("AndroidManifest.xml");
    if (Files.exists(m)) a.pkg = attr(Files.readString(m), "package");
    return a;
  }

  /**
   * The output is reused unless it is older than the input; the processor uses the jetifier's
   * bundled default configuration.
   */
  static Path jetify(Path lib, Path jetDir) throws Exception {
    Path out = jetDir.resolve(lib.getFileName());
    if (!Files.exists(out) || Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(lib)) < 0) {
      Files.createDirectories(jetDir);
      Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
          false, false, true, false, true, null);
      p.transform2(Set.of(new FileMapping(lib.toFile(), out.toFile())), true, false);
      System.out.println("[android-prep] jetifier ran on " + lib.getFileName());
    }
    return out;
  }

  // Jetify a library that uses the old support library and not androidx (androidx.core itself keeps a
  // few android.support.v4 AIDL classes, so "references android/support" alone is not enough).
  static boolean needsJetifier(Path aar) throws IOException {
    byte[] support = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
    byte[] supportXml = "android.support.".getBytes(StandardCharsets.ISO_8859_1);
    byte[] androidx = "androidx/".getBytes(StandardCharsets.ISO_8859_1);
    boolean old = false;
    // Classes are found by a plain byte search, both loose and inside nested jars. The first class
    // mentioning androidx/ returns false at once, even if earlier classes used the old library.
    // XML files can only set old, through the dotted name.
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.getName().endsWith(".jar")) {
          // inner is left unclosed because closing a ZipInputStream closes the stream it wraps,
          // which here is z.
          ZipInputStream inner = new ZipInputStream(z);
          for (ZipEntry ie; (ie = inner.getNextEntry()) != null; ) {
            if (!ie.getName().endsWith(".class")) continue;
            byte[] b = inner.readAllBytes();
            if (indexOf(b, androidx) >= 0) return false;
            old |= indexOf(b, support) >= 0;
          }
        } else if (e.getName().endsWith(".class")) {
          byte[] b = z.readAllBytes();
          if (indexOf(b, androidx) >= 0) return false;
          old |= indexOf(b, support) >= 0;
        } else if (e.getName().endsWith(".xml")) {
          old |= indexOf(z.readAllBytes(), supportXml) >= 0;
        }
      }
    }
    return old;
  }

  static void unpackClasses(Aar a, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
    if (Files.isDirectory(a.dir.resolve("libs")))
      try (Stream<Path> s = Files.list(a.dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path j : jars)
      unzip(j, dest, n -> !n.equals("module-info.class") && !n.startsWith("META-INF/versions/")
          && !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"));
  }

  // aapt v1 cannot read a few things aapt2-era libraries ship; rewrite them to the v1 form.
  static void copySanitized(Path src, Path dst) throws IOException {
    deleteTree(dst);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
        // Non-XML files such as images are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
        String x = Files.readString(f);
        // Only files in values* directories get the two rewrites below; <id name="foo"/> becomes
        // <item type="id" name="foo"/>, and format attributes are removed only from <attr> tags
        // whose name starts with android:. Other XML gets the @id rewrite.
        if (f.getParent().getFileName().toString().startsWith("values")) {
          // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
          x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
          // a styleable may not re-declare the format of an android: attribute
          x = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(x)
              .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        } else {
          // forward references to ids declared later in the same file: make them declarations
          x = x.replace("\"@id/", "\"@+id/");
        }
        // readString and writeString both use UTF-8, so a resource file that is not valid UTF-8
        // makes readString throw.
        Files.writeString(t, x);
      }
    }
  }

  /**
   * seen starts with the app's own names, keyed tag:name for tags containing "permission" and by
   * bare name otherwise, so a library entry that the app already declares is dropped. Among
   * libraries, the first to declare a name wins.
   */
  static String mergeManifest(String app, List<Aar> libs, String appPkg) throws IOException {
    StringBuilder appChildren = new StringBuilder(), perms = new StringBuilder();
    Set<String> seen = new HashSet<>();
    // For example, <uses-permission android:name="android.permission.INTERNET"/> gives the key
    // uses-permission:android.permission.INTERNET.
    Matcher nm = Pattern.compile("<([a-z-]+)\\b[^>]*?android:name=\"([^\"]+)\"").matcher(app);
    while (nm.find()) seen.add(nm.group(1).contains("permission") ? nm.group(1) + ":" + nm.group(2) : nm.group(2));
    for (Aar a : libs) {
      Path m = a.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      // Comments are removed before matching, so commented-out elements are not merged.
      String x = placeholders(Files.readString(m).replaceAll("(?s)<!--.*?-->", ""), appPkg);
      for (String tag : List.of("uses-permission", "permission")) {
        Matcher mm = Pattern.compile("(?s)<" + tag + "\\b[^>]*?(/>|>.*?</" + tag + ">)").matcher(x);
        // An element without android:name is always copied.
        while (mm.find()) { String n = attr(mm.group(), "android:name"); if (n == null || seen.add(tag + ":" + n)) perms.append("    ").append(mm.group()).append('\n'); }
      }
      Matcher body = Pattern.compile("(?s)<application\\b[^>]*?(?:/>|>(.*?)</application>)").matcher(x);
      if (body.find() && body.group(1) != null) {
        Matcher c = Pattern.compile("(?s)<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\\b[^>]*?(/>|>.*?</\\1>)").matcher(body.group(1));
        while (c.find()) {
          String n = attr(c.group(), "android:name");
          // Relative names are expanded for the duplicate check: with pkg com.x, ".Foo" becomes
          // com.x.Foo, and the copied text gets the same prefix.
          if (n != null && n.startsWith(".")) n = a.pkg + n;
          if (n == null || seen.add(n)) appChildren.append("        ").append(c.group().replace("android:name=\"." , "android:name=\"" + a.pkg + ".")).append('\n');
        }
      }
    }
    String out = placeholders(app, appPkg);
    // A self-closing <application/> is opened up first, so the next step has a closing tag to
    // insert before.
    out = out.replaceFirst("(?s)(<application\\b[^>]*?)/>", "$1></application>");
    out = out.replaceFirst("</application>", Matcher.quoteReplacement(appChildren + "    </application>"));
    // Permissions go directly before <application>; quoteReplacement keeps any $ or \ in the
    // copied elements literal.
    out = out.replaceFirst("(?s)(<application\\b)", Matcher.quoteReplacement(perms.toString()) + "    $1");
    // The tools namespace is declared so tools: attributes copied from library manifests have a
    // bound prefix.
    if (!out.contains("xmlns:tools")) out = out.replaceFirst("<manifest\\b", "<manifest xmlns:tools=\"http://schemas.android.com/tools\"");
    return out;
  }

  // ${applicationId} plus Gradle-style manifestPlaceholders passed as placeholder.NAME=VALUE arguments
  static String placeholders(String xml, String appPkg) {
    xml = xml.replace("${applicationId}", appPkg);
    for (Map.Entry<String, String> e : OPT.entrySet())
      if (e.getKey().startsWith("placeholder.")) xml = xml.replace("${" + e.getKey().substring(12) + "}", e.getValue());
    return xml;
  }

  /**
   * Lines with fewer than four parts are ignored; a repeated key keeps its first position in the
   * map but takes the last line's values.
   */
  static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
    Map<String, String[]> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p);
    }
    return m;
  }

  static String rJava(String pkg, List<String[]> syms) {
    // The TreeMap sorts the nested classes by type name, while fields keep their input order.
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String[] s : syms) {
      StringBuilder b = byType.computeIfAbsent(s[1], k -> new StringBuilder());
      // Braces are stripped and added back, so "{ 0x1, 0x2 }" stays as it is and "{ }" becomes "{
      // }".
      String val = s[0].equals("int[]") ? "{ " + s[3].replaceAll("^\\{\\s*|\\s*\\}$", "") + " }" : s[3];
      b.append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(val).append(";\n");
    }
    StringBuilder out = new StringBuilder("/* Generated by tools/AndroidPrep.java from the library's R.txt. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    byType.forEach((t, b) -> out.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
    return out.append("}\n").toString();
  }

  // ---------------------------------------------------------------------------------------------
  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }

  static String attr(String xml, String name) {
    // Whitespace must come before the name, so "package" does not match inside a longer attribute
    // name such as xpackage.
    Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd) throws Exception {
    // Output is read to its end before waitFor, so the child never blocks on a full pipe; stderr
    // is merged into it and printed only on failure.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("[android-prep] failed: " + String.join(" ", cmd));
      System.exit(rc);
    }
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!keep.test(e.getName())) continue;
        Path t = dest.resolve(e.getName()).normalize();
        // Entry names that normalize outside dest, such as ../x, are skipped.
        if (!t.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // REPLACE_EXISTING lets a later jar overwrite a file that an earlier one wrote at the same
        // path.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        // Files.walk visits a directory before its contents, so each parent already exists when a
        // file is copied.
        if (Files.isDirectory(f)) Files.createDirectories(t); else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order puts children before their parent, so each directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }

  /**
   * Naive search returning the first index where n occurs in h, or -1 when it does not.
   */
  static int indexOf(byte[] h, byte[] n) {
    outer:
    for (int i = 0; i <= h.length - n.length; i++) { for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer; return i; }
    return -1;
  }
}
