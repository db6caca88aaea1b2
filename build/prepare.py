#!/usr/bin/env python3
"""Maven's generate-sources step (see pom.xml).

1. Puts each AAR's classes (classes.jar, libs/*.jar) into target/classes, which both class paths hold.
2. Compiles src/main/res and the AARs' res with Debian's aapt into com.raltafen.chalkboard.R and
   target/resources.ap_, and writes one R class per library from its own R.txt with the app's values.
3. Makes the source set target/gen-src: src/main/java less the files in build/excluded.txt.
   Writes BuildConfig (no analytics, no Mixpanel key).
4. Tells Robolectric where the compiled resources are (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.raltafen.chalkboard"


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    stamp = os.path.join(T, "aars.stamp")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
        return aars
    services = {}
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(T, "aars", aar)) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                data = z.read(j)
                tmp = os.path.join(T, "tmp.jar")
                open(tmp, "wb").write(data)
                with zipfile.ZipFile(tmp) as cj:
                    for n in cj.namelist():
                        if n.endswith("/"):
                            continue
                        if n.startswith("META-INF/services/"):
                            services.setdefault(n, []).append(cj.read(n).decode())
                            continue
                        out = n
                        if n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                            out = "META-INF/%s_%s" % (name, os.path.basename(n))
                        elif n.startswith("META-INF/"):
                            continue
                        dest = os.path.join(CLASSES, out)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        open(dest, "wb").write(cj.read(n))
                os.remove(tmp)
            res_dir = os.path.join(T, "aar-res", name)
            shutil.rmtree(res_dir, ignore_errors=True)
            for n in z.namelist():
                if (n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")) and not n.endswith("/"):
                    dest = os.path.join(res_dir, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    open(dest, "wb").write(z.read(n))
    for n, parts in services.items():
        dest = os.path.join(CLASSES, n)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, "w").write("\n".join(p.strip() for p in parts) + "\n")
    clean_aar_res(aars)
    open(stamp, "w").write("\n".join(aars))
    return aars


def clean_aar_res(aars):
    """Makes the AARs' res readable by aapt 10 with the API-29 framework."""
    macros = {}
    for aar in aars:
        res = os.path.join(T, "aar-res", aar[:-4], "res")
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, d))
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()):
                        macros[name] = value
    for aar in aars:
        res = os.path.join(T, "aar-res", aar[:-4], "res")
        if not os.path.isdir(res):
            continue
        for d, _, files in os.walk(res):
            values = os.path.basename(d).startswith("values")
            for f in files:
                if not f.endswith(".xml"):
                    continue
                p = os.path.join(d, f)
                s = open(p, encoding="utf-8").read()
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
                s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr name="android:lStar"[^>]*/>', "", s)
                s = re.sub(r'<item name="android:lStar">[^<]*</item>', "", s)
                s = re.sub(r'android:lStar="[^"]*"', "", s)
                s = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r"<attr \1", s)
                s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', s)
                if not values:
                    s = s.replace('"@id/', '"@+id/')
                open(p, "w", encoding="utf-8").write(s)


def aapt(aars):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    libs = []
    for aar in aars:
        base = os.path.join(T, "aar-res", aar[:-4])
        if os.path.isdir(os.path.join(base, "res")):
            res_dirs.append(os.path.join(base, "res"))
        manifest = os.path.join(base, "AndroidManifest.xml")
        if os.path.exists(os.path.join(base, "R.txt")) and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if pkg:
                libs.append((pkg.group(1), os.path.join(base, "R.txt")))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", T]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")
    values = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    done = {APP_PACKAGE}
    for pkg, rtxt in libs:
        if pkg in done:
            continue
        done.add(pkg)
        by_type = {}
        for line in open(rtxt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and parts[2].endswith("_android_lStar") and (parts[1], parts[2]) not in values:
                # android:lStar (API 31) is dropped from the styleables; its index field points at the
                # library's own lStar attr, which the code reads when android:lStar has no value.
                own = (parts[1], parts[2].replace("_android_lStar", "_lStar"))
                if own in values:
                    values[(parts[1], parts[2])] = values[own]
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                by_type.setdefault(parts[1], []).append(parts[2])
        out = ["package %s;" % pkg, "", "public final class R {"]
        for typ in sorted(by_type):
            out.append("  public static final class %s {" % typ)
            for name in sorted(set(by_type[typ])):
                kind, value = values[(typ, name)]
                if kind == "int[]":
                    out.append("    public static final int[] %s = %s;" % (name, value))
                else:
                    out.append("    public static final int %s = %s;" % (name, value))
            out.append("  }")
        out.append("}")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write("\n".join(out) + "\n")


def build_config():
    d = os.path.join(T, "generated-sources", "r", *APP_PACKAGE.split("."))
    open(os.path.join(d, "BuildConfig.java"), "w").write(
        "package %s;\n\npublic final class BuildConfig {\n"
        "  public static final boolean DEBUG = false;\n"
        "  public static final String APPLICATION_ID = \"%s\";\n"
        "  public static final String VERSION_NAME = \"4.0.4\";\n"
        "  public static final boolean FEATURE_FLAG_ENABLE_ANALYTICS = false;\n"
        "  public static final boolean FEATURE_FLAG_ENABLE_VOIP = true;\n"
        "  public static final String MIXPANEL_KEY = \"\";\n}\n" % (APP_PACKAGE, APP_PACKAGE))


def source_set():
    src = os.path.join(ROOT, "src", "main", "java")
    excluded = set()
    for line in open(os.path.join(ROOT, "build", "excluded.txt")):
        line = line.strip()
        if line and not line.startswith("#"):
            excluded.add(line)
    out = os.path.join(T, "gen-src")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in excluded or not f.endswith((".kt", ".java")):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(d, f), dest)


def robolectric_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
            os.path.join(T, "resources.ap_"), os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    aapt(unpack_aars())
    build_config()
    source_set()
    robolectric_config()
