#!/bin/sh
# Unpacks every AAR copied to $1/aars, merges their classes into $1/aar-classes.jar (one class-path jar for
# the app module) and readies their res/ folders for Debian's aapt, which is older than these libraries.
set -e
target=$1
rm -rf "$target/aar-unpacked" "$target/aar-merged"
mkdir -p "$target/aar-unpacked" "$target/aar-merged"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # exit code 11: nothing matched the -x pattern, which is fine
    unzip -q -o "$jar" -d "$target/aar-merged" -x 'META-INF/*' || [ $? -eq 11 ]
    # Kotlin finds top-level functions (androidx.core.content.edit, ...) through these
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/aar-merged" || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i \
      -e 's|<attr name="android:lStar"/>||g' -e 's| android:lStar="[^"]*"||g' \
      -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # this aapt takes no reference to an id that the same layout declares further down
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 > "$dir/package"
  fi
done
# classes that name the old support library are pointed at AndroidX (SmartRefreshLayout)
java "$(dirname "$0")/Jetify.java" "$target/aar-merged"
rm -f "$target/aar-classes.jar"
(cd "$target/aar-merged" && jar cf ../aar-classes.jar .)
