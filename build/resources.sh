#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path
# (target/classes; androidx.test's, which Robolectric needs, to target/test-aar-classes),
# their res/ and manifests go to Debian's aapt, which writes R for the app and every
# library package and the resource APK that Robolectric reads.
set -eu
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/test-aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r"
res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in androidx.test.*) out="$t/test-aar-classes";; *) out="$t/classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  case "$name" in androidx.test.*) continue;; esac
  [ -d "$dir/res" ] && res+=("$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# dependents' res before their dependencies' (the first -S wins)
args=(-S src/main/res)
for first in design constraint-layout appcompat-v7; do
  for n in "${res[@]}"; do case "$n" in *".$first-"*) args+=(-S "$t/aar-x/$n/res");; esac; done
done
for n in "${res[@]}"; do
  case "$n" in *.design-*|*.constraint-layout-*|*.appcompat-v7-*) ;; *) args+=(-S "$t/aar-x/$n/res");; esac
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
