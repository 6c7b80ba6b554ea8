#!/bin/bash
# Unpacks every AAR dependency (classes into target/classes) and compiles src/main/res with their
# resources: R.java for the app and each library package, and the resource table Robolectric loads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p $out target/classes
args=(); pk=()
for a in target/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"
  (cd "$d" && jar xf "../$(basename "$a")" classes.jar res AndroidManifest.xml 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] || continue
  # aapt 1 knows <item type="id"> but not the <id> shorthand of newer libraries.
  find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
  # aapt 1 wants ids declared where a library layout uses them first, and no format on a framework attribute.
  find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  args+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pk+=(com.jallenia.base com.jallenia.ad)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out -F target/resources.ap_ --extra-packages "$extra"
# The junk activities import com.jallenia.junk.R$layout; it is written here with the app's dnt_ layout ids.
j=$out/com/jallenia/junk; mkdir -p $j
{ echo 'package com.jallenia.junk; public final class R$layout {'
  grep -o 'dnt_[a-z0-9_]*=0x[0-9a-f]*' $out/com/cszsdrivingtest/note/R.java | sed 's/^/public static final int /; s/$/;/'; echo '}'; } > "$j/R\$layout.java"
# Binding classes for the layouts that have none checked in, as the Android build's data binding would write them.
java tools/GenBindings.java
