#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AARs that copy-dependencies left in
# <build dir>/aar, puts their classes on the class path (<build dir>/classes), gathers the assets
# (src/main/assets and echarts.min.js from the npm registry's echarts package), and has Debian's
# aapt make R for the app and each library package and the resource package Robolectric reads.
set -e
cd "$(dirname "$0")/.."
out=${1:-target}
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r" "$out/assets"
res=() pkgs=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # support-v4's classes.jar is empty: unzip then exits non-zero
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true; }
    done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$out/assets/"
if [ ! -f "$out/echarts/package/dist/echarts.min.js" ]; then
  mkdir -p "$out/echarts"
  (cd "$out/echarts" && npm pack --silent echarts@5 >/dev/null && tar xzf echarts-*.tgz package/dist/echarts.min.js)
fi
mkdir -p "$out/assets/echarts"
cp "$out/echarts/package/dist/echarts.min.js" "$out/assets/echarts/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$out/assets" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
