#!/usr/bin/env bash
# Run by Maven in generate-sources, from the project folder, with the build folder as argument.
# Puts the classes of the AARs that maven-dependency-plugin copied onto the class paths
# (test-scope ones onto the test class path), makes the database asset from its SQL source, has
# aapt make R.java and the resource package (with the assets), and writes the
# test_config.properties through which Robolectric finds them. Outputs are replaced by renaming,
# so builds running side by side don't see half-written files.
set -euo pipefail
t=$1
res=() packages=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$t/aar/unpacked/$name
    if [ ! -e "$d/AndroidManifest.xml" ]; then
      mkdir -p "$d.$$" && unzip -qo "$aar" -d "$d.$$" && mv -T "$d.$$" "$d" || rm -rf "$d.$$"
    fi
    if [ ! -e "$out/.$name" ]; then
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
      done
      touch "$out/.$name"
    fi
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

tmp=$t/tmp.$$
trap 'rm -rf "$tmp"' EXIT
mkdir -p "$tmp/assets/databases" "$tmp/r" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
sqlite3 "$tmp/assets/databases/pharma" < src/main/sql/pharma.sql

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$tmp/assets" -J "$tmp/r" -F "$tmp/app.ap_"
mv "$tmp/app.ap_" "$t/app.ap_"
# R.java is only rewritten when it changed, so javac doesn't recompile for nothing.
(cd "$tmp/r" && find . -name R.java) | while read -r r; do
  if ! cmp -s "$tmp/r/$r" "$t/generated-sources/r/$r"; then
    mkdir -p "$(dirname "$t/generated-sources/r/$r")" && mv "$tmp/r/$r" "$t/generated-sources/r/$r"
  fi
done

cat > "$tmp/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sysalix.pharma.pk
PROPS
mv "$tmp/test_config.properties" "$t/test-classes/com/android/tools/test_config.properties"
