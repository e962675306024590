#!/usr/bin/env bash
# Run by Maven in generate-sources, from the project folder. Puts the classes of the AARs that
# maven-dependency-plugin copied onto the class paths (test-scope ones onto the test class path),
# makes the database asset from its SQL source, has aapt make R.java and the resource package
# (with the assets), and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
t=$PWD/target
res=() packages=()
rm -rf "$t/aar/unpacked"
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/aar/unpacked/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

rm -rf "$t/assets" && mkdir -p "$t/assets/databases"
sqlite3 "$t/assets/databases/pharma" < src/main/sql/pharma.sql

mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$t/assets" -J "$t/generated-sources/r" -F "$t/app.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sysalix.pharma.pk
PROPS
