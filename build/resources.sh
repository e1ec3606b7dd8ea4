#!/bin/sh
# Run by Maven in generate-sources (pom.xml). Maven puts no AAR on a class path, so this unpacks
# each AAR that maven-dependency-plugin copied under target/aar: its classes.jar into
# target/classes (test-only AARs into target/test-classes) and its resources; then Debian's aapt
# makes R.java for the app and for each AAR that has resources, and the resource package that
# Robolectric reads (target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar/res $T/generated-sources/r
RES="-S src/main/res"
PKGS=""
for kind in main test; do
    out=$T/classes
    [ $kind = test ] && out=$T/test-classes
    for aar in $T/aar/$kind/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        unzip -p "$aar" classes.jar > $T/aar/$name.jar
        unzip -q -o $T/aar/$name.jar -d $out -x 'META-INF/*'
        if [ $kind = main ] && unzip -l "$aar" | grep -q ' res/.*[^/]$'; then
            rm -rf $T/aar/res/$name
            unzip -q -o "$aar" 'res/*' -d $T/aar/res/$name
            RES="$RES -S $T/aar/res/$name/res"
            pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)
            PKGS="$PKGS${PKGS:+:}$pkg"
        fi
    done
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml $RES \
    -I /usr/share/android-framework-res/framework-res.apk ${PKGS:+--extra-packages $PKGS} -F $T/resources.ap_
