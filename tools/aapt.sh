#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes.jar into target/classes, androidx.test's
# into target/test-classes), then makes R.java (the app's and each AAR's own R) and the resource APK that
# Robolectric reads, with Debian's aapt, from src/main/res and the AARs' resources.
# Usage: tools/aapt.sh TARGET_DIR   (run by Maven in generate-sources)
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
res_args=(-S "$root/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
    name=$(basename "$file" .aar)
    dir=$target/aar/$name
    if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
        rm -rf "$dir" && unzip -q -o "$file" -d "$dir"
        classes=$target/classes
        case "$name" in monitor*|espresso*) classes=$target/test-classes ;; esac
        mkdir -p "$classes"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        # this aapt knows <item type="id"> but not the newer <id> tag
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
        # nor the framework's android:lStar (API 31): core's styleable keeps the index under a local attr
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    fi
    case "$name" in monitor*|espresso*) continue ;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.velnora.lewaimai.deliveryman
PROPS
