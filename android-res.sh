#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) from the project directory.
# One-time setup: `bash android-res.sh setup` (apt-get; unzip is optional, jar is the slow fallback).
# 1. unpacks every AAR listed in target/aars.txt (written by dependency:build-classpath),
#    copies its classes.jar + libs/*.jar content into target/classes (=> compile + test class path);
# 2. runs aapt once over app res + all AAR res: R.java for the app, every AAR package and
#    the extra app packages, plus a resources APK for Robolectric;
# 3. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
if [ "${1:-}" = setup ]; then  # one-time machine setup, run by hand (as root): bash android-res.sh setup
  apt-get update && apt-get install -y --no-install-recommends aapt android-framework-res unzip; exit
fi
APP_PACKAGE=sollalor.statussaverforwhatsapp
EXTRA_PACKAGES=com.velrabex.statussaver.meldavel.dualapp:com.meldavel.files_cleaner
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

cd "$(dirname "$0")"; B=$PWD T=$PWD/target
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "aapt or framework-res.apk missing: run 'bash android-res.sh setup' first" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }

rm -rf "$T/aar" "$T/classes" "$T/generated-sources/r"  # no stale classes after version changes
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S "$B/src/main/res") pkgs=$EXTRA_PACKAGES
IFS=: read -ra aars < "$T/aars.txt" || true  # Maven resolution order = resource priority
for aar in "${aars[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  unz "$aar" "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$jar" ]; then unz "$jar" "$T/classes"; fi; done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name=".."/>, format="" on android: attrs,
    # forward references to ids declared later in the same layout ("@id/x" -> "@+id/x")
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then  # library has an R class: generate it
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
assets=(); if [ -d "$B/src/main/assets" ]; then assets=(-A "$B/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.apk" \
  --extra-packages "$pkgs"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PACKAGE
PROPS
