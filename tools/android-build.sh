#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that target/aars holds (their classes into
# target/classes), links the app's and the libraries' resources with Debian's aapt2 against framework-res.apk
# (R.java for the app and every library package, and the resource apk Robolectric loads), and lays out the
# sources to compile in target/src-main (src/main/java plus stubs/libs).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/res-flat $T/test-classes/com/android/tools

packages=()
flats=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d $T/classes
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d $T/classes; done
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f $T/res-flat/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res-flat/$name.zip
        flats+=(-R $T/res-flat/$name.zip)
    fi
done

rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.lorvevia.b2b$' | paste -sd: -)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --min-sdk-version 21 --target-sdk-version 34 --stable-ids tools/stable-ids.txt \
    --java $T/generated-sources/r --extra-packages "$extra" -A src/main/assets \
    "${flats[@]}" -R $T/res-flat/app.zip -o $T/app-res.apk

# The app keeps its own top-level R$styleable: its R must hold no nested styleable class.
perl -0pi -e 's/\n( +)public static final class styleable \{.*?\n\1\}\n/\n/s' $T/generated-sources/r/com/lorvevia/b2b/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_custom_package=com.lorvevia.b2b
PROPS

rm -rf $T/src-main && mkdir -p $T/src-main
cp -r src/main/java/. $T/src-main/
if [ -d stubs/libs ]; then cp -r stubs/libs/. $T/src-main/; fi
