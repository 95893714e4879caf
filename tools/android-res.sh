#!/usr/bin/env bash
# Android build steps that Maven cannot do by itself; run by exec-maven-plugin in generate-sources.
#   $1 = project basedir, $2 = build directory (target), $3 = app package
# maven-dependency-plugin has already copied the compile-scope AARs to $2/aar/main/*.aar
# and the test-scope ones (androidx.test:monitor, ...) to $2/aar/test/*.aar.
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"
mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unzip_to() { # $1 = zip/jar/aar, $2 = destination dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

# 1. Explode each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (compile scope)
#    or target/test-classes (test scope), where javac and surefire see it.
res_args=(-S "$BASE/src/main/res")
pkgs=(net.zenvevik.ui net.zenvevik.databind)
for scope in main test; do
  classes=$OUT/classes; [ "$scope" = test ] && classes=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; unzip_to "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip_to "$j" "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
  done
done

# 2. One aapt run: R.java for the app package and, with the same ids, for every library
#    package (libraries' classes.jar carry no R classes), plus the binary resources (.ap_).
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/app.ap_"
# The app's Manifest class is checked in; aapt's copy would clash with it.
rm -f "$GEN/${APP_PKG//.//}/Manifest.java"

# 3. Tell Robolectric where the binary resources are.
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/app.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "android-res: R for $APP_PKG + ${#pkgs[@]} library packages; resources: $OUT/app.ap_"
