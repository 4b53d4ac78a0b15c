#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks the AARs that Maven copied and puts their classes into target/classes, so that kotlinc, javac and the
   tests see them; references to the old support library are rewritten to AndroidX on the way,
   as the Android build's jetifier does.
2. Writes an aapt2 stable-ids file from the checked-in R classes, so that the linked resource
   table gives every resource they name the id they hold.
3. Compiles the AARs' and the app's resources with aapt2, links them against framework-res.apk
   and writes R classes for the AAR packages only.
4. Points Robolectric at the linked resources, the manifest and the package.

usage: link-resources.py AARS_DIR TARGET_DIR
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PACKAGE = "com.braredor.reader"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_CLASSES = [
    "src/main/java/com/braredor/reader/R.java",
    "src/main/java/com/braredor/common/R.java",
    "src/main/java/com/torteto/readlib/R.java",
    "src/main/java/com/umeng/R.java",
]
JETIFY = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout",
     b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/graphics/ColorUtils", b"androidx/core/graphics/ColorUtils"),
    (b"android/support/v4/view/PagerAdapter", b"androidx/viewpager/widget/PagerAdapter"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library names in the constant pool of one class file."""
    if not any(old in data for old, _ in JETIFY):
        return data
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def extract_classes(aars, classes_dir):
    for aar in aars:
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith("/") or name.startswith("META-INF/"):
                        continue
                    dest = os.path.join(classes_dir, name)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(name)
                    with open(dest, "wb") as f:
                        f.write(jetify(data) if name.endswith(".class") else data)


def stable_ids(path):
    """One line per resource named in the R classes; a name or id given twice must agree."""
    ids, names = {}, {}
    entry = re.compile(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);")
    for r in R_CLASSES:
        kind = None
        for line in open(os.path.join(BASE, r), encoding="utf-8"):
            m = re.search(r"public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = entry.search(line)
            if not m or kind == "styleable":
                continue
            key, value = (kind, m.group(1)), int(m.group(2), 0)
            if ids.get(key, value) != value or names.get(value, key) != key:
                sys.exit(f"{r}: {kind}/{m.group(1)} = {value:#x} disagrees with another R class")
            ids[key], names[value] = value, key
    with open(path, "w") as f:
        for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
            f.write(f"{PACKAGE}:{kind}/{name} = {value:#010x}\n")


def aar_package(aar):
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(f"failed: {' '.join(cmd[:2])}")


def main():
    aars_dir, target = sys.argv[1], sys.argv[2]
    aars = []
    for name in sorted(os.listdir(aars_dir)):
        if name.endswith(".aar"):
            aar = os.path.join(target, "aars-unpacked", name[:-4])
            if not os.path.isdir(aar):
                zipfile.ZipFile(os.path.join(aars_dir, name)).extractall(aar)
            aars.append(aar)
    classes = os.path.join(target, "classes")
    stamp = os.path.join(target, "aar-classes.stamp")
    if not os.path.exists(stamp):
        extract_classes(aars, classes)
        open(stamp, "w").close()

    work = os.path.join(target, "aapt2")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    ids = os.path.join(work, "stable-ids.txt")
    stable_ids(ids)

    flats = []
    for aar in aars:
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(work, os.path.basename(aar) + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", out)
            flats.append(out)
    app = os.path.join(work, "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app)

    packages = sorted({aar_package(a) for a in aars} - {PACKAGE})
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    run("aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", manifest,
        "--stable-ids", ids, "--auto-add-overlay", "--java", r_dir,
        "--custom-package", packages[0], "--extra-packages", ":".join(packages[1:]),
        *flats, "-R", app)

    config = os.path.join(target, "robolectric-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n"
                f"android_merged_manifest={manifest}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
