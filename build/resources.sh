#!/usr/bin/env bash
# Unpacks the AAR libraries, links the app's resources with Debian's aapt (making R and the
# resource apk Robolectric reads), and builds the native stand-in library from stubs/native.
set -euo pipefail
target="$1"
pkg="$2"
root="$(pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/native"
rm -rf "$target/aar-unpacked" "$target/aar-classes"
mkdir -p "$target/aar-unpacked" "$target/aar-classes"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$target/aar-unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes" 
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        [ -n "$p" ] && packages+=("$p")
    fi
done
cp -r "$target/aar-classes/." "$target/classes/"
extra="$(IFS=:; echo "${packages[*]:-}")"

aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS

java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$target/native/libnative-sd-deluxe-realm.so" "$root/stubs/native/native-sd-deluxe-realm.c"
