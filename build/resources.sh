#!/usr/bin/env bash
# Makes R (and ButterKnife's R2) and the resource package Robolectric loads, with Debian's aapt,
# from src/main/res and the res/ of every AAR that the build unpacked under $1/aar.
set -euo pipefail
mode=$1
out=$2
if [ "$mode" = unpack ]; then
  # each AAR into its own folder: classes.jar, libs/, res/, AndroidManifest.xml
  for f in "$out"/aar-files/*.aar; do
    d="$out/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
      # aapt 1 reads ids declared as <item type="id">, not as <id>
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
  exit 0
fi
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
own="com.example.android com.example.android.lib_common com.example.android.module_main com.example.module_login com.example.module_job com.example.module_mine com.example.module_study com.welnobex.aunt com.haibin.calendarview com.bigkoo.pickerview com.zhy.view.flowlayout com.willy.ratingbar"
r2="com.example.android.lib_common com.example.android.module_main com.example.module_login com.example.module_job com.example.module_mine com.example.module_study"

args=(-S "$top/src/main/res")
packages=$own
for dir in "$out"/aar/*/; do
  # the support libraries only lend classes to ARouter; their res would clash with AndroidX's
  case "$dir" in */support-*) continue ;; esac
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages="$packages $p"
  fi
done
packages=$(echo $packages | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${args[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"

for p in $r2; do
  d="$out/generated-sources/r/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

manifest_package=$(grep -o 'package="[^"]*"' "$top/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
mkdir -p "$top/src/main/assets"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$manifest_package
PROPS
