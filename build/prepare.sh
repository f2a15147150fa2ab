#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): puts each AAR's classes on the class path,
# copies the sources that compile into target/filtered-src (build/excluded.txt lists the rest),
# and compiles the resources with Debian's aapt2 into R classes and target/resources.apk.
set -euo pipefail
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar-classes $T/aapt $T/generated-sources/r $T/test-classes/com/android/tools

# 1. the AARs, unpacked; their classes (R classes come from aapt2 below)
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  stamp=$T/aapt/$name.classes
  [ -f "$stamp" ] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    # Kotlin module files of different AARs may share a name: each keeps its own
    rm -rf $T/aapt/jar && unzip -qo "$jar" -d $T/aapt/jar
    for m in $T/aapt/jar/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$T/aapt/jar/META-INF/$name-$(basename "$m")"; done
    cp -r $T/aapt/jar/. $T/aar-classes/
  done
  touch "$stamp"
done
[ -f $T/aar-classes.jar ] && [ -z "$(find $T/aar-classes -newer $T/aar-classes.jar -print -quit)" ] || (cd $T/aar-classes && rm -f ../aar-classes.jar && zip -qr ../aar-classes.jar .)

# javac's record of the classes it wrote once: with it, javac would delete classes that Kotlin now
# writes for sources that moved from Java to Kotlin
rm -rf $T/maven-status

# 2. the sources that compile (the app's and the library stand-ins in stubs/libs)
rm -rf $T/filtered-src
python3 - <<'PY'
import os, shutil, fnmatch
ex = [l.strip() for l in open("build/excluded.txt") if l.strip() and not l.startswith("#")]
for top in ("src/main/java", "stubs/libs"):
    for root, _, files in os.walk(top):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), top)
            if any(fnmatch.fnmatch(rel, p) for p in ex):
                continue
            dst = os.path.join("target/filtered-src", rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(root, f), dst)
PY

# 3. resources: libraries first, the app last (it overrides them)
inputs=()
packages=()
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  [ -d "$aar"res ] || continue
  [ -n "$(ls -A "$aar"res)" ] || continue
  packages+=("$pkg")
  zip=$T/aapt/$name.zip
  if [ ! -f "$zip" ]; then
    # values for API 30+ only use attributes (android:lStar, ...) that API 29's framework lacks
    rm -rf $T/aapt/res-$name && cp -r "$aar"res $T/aapt/res-$name
    find $T/aapt/res-$name -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    python3 build/inline_macros.py $T/aapt/res-$name
    aapt2 compile --dir $T/aapt/res-$name -o "$zip"
  fi
  inputs+=(-R "$zip")
done
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
extra=$(printf '%s\n' "${packages[@]}" com.lanravik.sentinel.app androidx.databinding.library androidx.media com.lanravik.network com.github.dormetia.springx | sort -u | grep -v '^com.lanravik.sentinel$' | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 link -o $T/resources.apk -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --custom-package com.lanravik.sentinel --extra-packages "$extra" \
  --auto-add-overlay $([ -d src/main/assets ] && echo -A src/main/assets) "${inputs[@]}" -R $T/aapt/app.zip --no-version-vectors

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanravik.sentinel
PROPS
