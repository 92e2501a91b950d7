#!/bin/sh
# Unpacks the AARs' classes and links res/ with theirs into R and app.ap_.
set -e
cd target
S= P=
for a in aar/*.aar; do
    d=aars/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d" && unzip -qo "$d/classes.jar" -d classes
    [ ! -d "$d/res" ] || S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../AndroidManifest.xml -S ../res $S --extra-packages "${P#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_
