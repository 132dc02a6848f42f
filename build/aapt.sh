#!/bin/sh
# Runs Debian's aapt over the app's res/ and every library's res/: R.java for the app and for each library
# package, and the resource apk that Robolectric loads (named in test_config.properties).
set -e
app=$1; libs=$2; target=$3
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-config/com/android/tools"
set -- -S "$app/src/main/res"
pkgs=""
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] || continue
  set -- "$@" -S "$dir/res"
  pkg=$(cat "$dir/package" 2>/dev/null || true)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
pkgs=$(echo "${pkgs#:}" | tr ':' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M "$app/src/main/AndroidManifest.xml" "$@" \
  --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
# the app's assets go into the same apk (this aapt refuses their non-ASCII names)
if [ -d "$app/src/main/assets" ]; then (cd "$app/src/main" && jar uMf "$target/resources.ap_" assets); fi
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_custom_package=com.yystv.www
PROPS
