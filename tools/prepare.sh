#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml), from the project folder.
# Maven puts no AAR on a class path: this unpacks each AAR's classes into target/classes (those
# only the tests use into target/test-classes), runs aapt once over the app's res and every AAR's
# res to make R.java for each package and target/resources.ap_ for Robolectric, and renames the
# shaded IntelliJ package in the kotlin-android-extensions compiler plugin so that the plain
# kotlin-compiler that kotlin-maven-plugin runs can load it.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aars
main=$(tr ':' '\n' < $t/main-aars.txt)
res=(-S src/main/res)
packages=com.nirankarivideos.nirankarivideos
for aar in $(tr ':' '\n' < $t/all-aars.txt); do
    dir=$t/aars/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if grep -qxF "$aar" <<< "$main"; then classes=$t/classes; else classes=$t/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $classes
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ] || [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $framework \
    --extra-packages "$packages" -J $t/generated-sources/r -F $t/resources.ap_
java -cp $t/tools/asm.jar:$t/tools/asm-commons.jar tools/RemapPlugin.java \
    $t/tools/kotlin-android-extensions.jar $t/tools/android-extensions.jar
