#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) in the project's root.
# Input: target/aar/{main,test}/*.aar, copied there by maven-dependency-plugin.
# Output: AAR classes in target/classes (main) and target/test-classes (test),
#         target/generated-sources/aapt/**/R.java (the app's R, and one R per library package),
#         target/app.ap_ (resources, manifest and assets) for Robolectric.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "build-res.sh: needs Debian's aapt, android-framework-res and unzip" >&2
  exit 1
fi
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$T/aar/x" "$T/generated-sources/aapt"
mkdir -p "$T/aar/x" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes"
RES=(-S src/main/res)
PKGS=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    unzip -q -o "$d/classes.jar" -d "$out"
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then RES+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then PKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/aapt" -F "$T/app.ap_"
