#!/usr/bin/env bash
# Run by Maven in generate-sources: does the Android build steps that Maven lacks. It unpacks the classes of
# the AARs that pom.xml copied, makes R.java and the resource apk (with the assets) with Debian's aapt, and
# tells Robolectric where the manifest and that apk are.
set -eu
t="$PWD/target"
res=()
unpack() { # $1: folder of AARs, $2: folder for their classes
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    d="${a%.aar}"
    mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    (cd "$2" && jar xf "$d/classes.jar")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  done
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.recyclerview \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.apk"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.brisaro.location
EOF
