#!/usr/bin/env bash
# Joins the AARs that Maven copied to target/aar-files into the build:
#  1. their classes.jar and libs/*.jar, unpacked into target/classes (on the compile and test class paths);
#  2. their res/ (copies without android:lStar and <macro>, which Debian's aapt cannot read) packaged by aapt
#     with src/main/res and the manifest: R for the app, for each library package and for each package the
#     code imports an R class from, and the resource APK that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

stamp=$target/aars.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$aars"; mkdir -p "$aars"
  for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
      # Kotlin finds top-level functions through each module's META-INF/*.kotlin_module.
      unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ]; then python3 "$base/build/aapt_res.py" "$dir/res"; fi
  done
  touch "$stamp"
fi

# Packages that get an R class: each library's (from its manifest) and each one the code imports R from.
packages=$( { for m in "$aars"/*/AndroidManifest.xml; do
                [ -d "$(dirname "$m")/res" ] || continue
                sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
              done
              python3 - "$base/src/main/java" "$base/pending/src/main/java" <<'PY'
import os, re, sys
# R imported (also `import x.R as XR`), or read as plain R.<type> in a file of its own package.
for d in sys.argv[1:]:
    for dp, _, fs in os.walk(d):
        for f in fs:
            if not f.endswith(('.kt', '.java')): continue
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'^import ((?:[a-z]\w*\.)*)R(?:\.[a-z]+)?(?: as \w+)?;?$', t, re.M):
                if m.group(1): print(m.group(1)[:-1])
            if re.search(r'(?<![\w.])R\.[a-z]+\.\w', t) and not re.search(r'^import [\w.]*\.R;?$', t, re.M):
                m = re.search(r'^package ([\w.]+)', t, re.M)
                if m: print(m.group(1))
PY
            } | sort -u | { grep -vxE 'tv.tou.android|android' || true; } | paste -sd: -)

resdirs=(-S "$base/src/main/res")
for r in "$aars"/*/res; do resdirs+=(-S "$r"); done

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Library code reads ColorStateListItem_android_lStar: point it at the same attribute's app index.
find "$target/generated-sources/r" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=tv.tou.android
PROPS
