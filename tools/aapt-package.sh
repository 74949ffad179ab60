#!/usr/bin/env bash
# generate-sources step: unpack the AARs copied to target/aar/{main,test}; put their classes.jar and
# libs/*.jar into target/classes (main) or target/aar-test-classes (test); run aapt 1 over src/main/res
# plus every AAR res/: R.java for the app and each library with resources, and the resource APK.
set -euo pipefail
BASE=$1 OUT=$2
AAPT=${AAPT:-aapt} FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in "$AAPT" unzip; do command -v "$t" >/dev/null || { echo "missing $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

unpack() {  # unpack <folder of .aar files> <classes folder>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    mkdir -p "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
    for jar in "${aar%.aar}/classes.jar" "${aar%.aar}"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$OUT/aar/main" "$OUT/classes"
unpack "$OUT/aar/test" "$OUT/aar-test-classes"

res=(-S "$BASE/src/main/res") pkgs=()     # on a duplicate the first -S wins: the app's res go first
for d in "$OUT"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "${d%/}/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -I "$FRAMEWORK_RES" -J "$OUT/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$OUT/resources.ap_"
echo "aapt: R for the app + ${#pkgs[@]} libraries ($extra)"
