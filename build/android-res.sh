#!/bin/bash
# Unpacks the AARs (jetifying those built on android.support), makes them readable by aapt v1,
# runs Debian's aapt to make R.java for the app, its client package and each library package,
# and writes the resource apk and the config Robolectric reads.
set -euo pipefail
[ -n "${RES_DEBUG:-}" ] && set -x
T="${BUILD_DIR:-target}"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-test" "$T/aar-jetified" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-test" "$T/aar-jetified" "$T/generated-sources/r" "$T/aapt" "$T/test-classes/com/android/tools"

# An AAR needs Jetifier when its classes refer to android.support classes that are not its own
# (annotations aside).
needs_jetifier() {
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" classes.jar -d "$tmp" 2>/dev/null || { rm -rf "$tmp"; return 1; }
  local own refs
  own=$(unzip -Z1 "$tmp/classes.jar" | grep '\.class$' | sed 's/\.class$//' | sort -u)
  refs=$(unzip -p "$tmp/classes.jar" '*.class' | grep -a -o 'android/support/[A-Za-z0-9_/$]*' \
         | grep -v '^android/support/annotation/' | sort -u || true)
  rm -rf "$tmp"
  [ -n "$(comm -23 <(echo "$refs") <(echo "$own") | grep . || true)" ]
}

jetify_list=()
for aar in "$T"/aar-files/*.aar; do
  if needs_jetifier "$aar"; then jetify_list+=("$aar"); fi
done
if [ ${#jetify_list[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" build/Jetify.java "$T/aar-jetified" "${jetify_list[@]}"
fi

unpack() { # aar dest-root
  local name; name=$(basename "$1" .aar)
  local src="$1"
  [ -f "$T/aar-jetified/$name.aar" ] && src="$T/aar-jetified/$name.aar"
  mkdir -p "$2/$name"; unzip -q -o "$src" -d "$2/$name"
}
for aar in "$T"/aar-files/*.aar; do unpack "$aar" "$T/aar"; done
for aar in "$T"/aar-test-files/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/aar-test"; done

# aapt v1 rejects a few newer constructs.
for d in "$T"/aar/*/res; do
  [ -d "$d" ] || continue
  find "$d" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done

res_args=(-S src/main/res)
pkgs=()
for a in "$T"/aar/*/; do
  a=${a%/}
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then res_args+=(-S "$a/res"); fi
  if [ -s "$a/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.zalterix.rental.client)
extra=$(IFS=:; echo "${pkgs[*]}")
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "${APP_PACKAGE}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"

case "$T" in /*) out="$T" ;; *) out="$(pwd)/$T" ;; esac
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$out/aapt/resources.ap_
android_custom_package=${APP_PACKAGE}
PROPS
