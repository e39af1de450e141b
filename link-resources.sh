#!/usr/bin/env bash
# Opens the AARs that Maven copied to target/aar, puts their classes into target/classes and links
# the app's and the libraries' resources with Debian's aapt: target/resources.apk for Robolectric,
# and the R classes of the libraries and of jp.co.valmera.appkit.ad in target/generated-sources/r.
# The R classes of drill, appkit and appkit.music are the project's own (src/main/java); the ids
# they give are pinned by src/main/res/values/public.xml.
set -euo pipefail
cd "$(dirname "$0")"
target=target
aars=$target/aar
mkdir -p $target/classes $target/generated-sources/r

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "../$(basename "$aar")")
        # This aapt does not read <id name="x"/> in a library's values.
        find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd $target/classes && jar xf "../../$jar")
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -J $target/generated-sources/r \
    -F $target/resources.apk \
    --custom-package jp.co.valmera.appkit.ad \
    --extra-packages "$extra"
