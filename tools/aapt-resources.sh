#!/usr/bin/env bash
# Compile the app's res/ together with the res/ of every AAR on the class path, with Debian's aapt.
# Writes: target/resources.ap_ (binary resources + manifest, for Robolectric),
#         target/generated-sources/r/**/R.java for every AAR package that has resources,
#         target/generated-test-resources/com/android/tools/test_config.properties.
# Packages whose R.java is committed under src/main/java keep it: their ids are pinned through a
# generated values/public.xml, and aapt's R.java for them is dropped.
# Usage: aapt-resources.sh <target dir> <class path>   (run by exec-maven-plugin, see pom.xml)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1; classpath=$2
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
out=$target/aapt; gen=$target/generated-sources/r
rm -rf "$out" "$gen" "$target/resources.ap_"; mkdir -p "$out/aars" "$gen"

# 1. every AAR on the class path: its .aar lies beside the jar (tools/bootstrap-aars.sh)
S_ARGS=(); pkgs=(); androidall=
IFS=: read -ra entries <<< "$classpath"
for j in "${entries[@]}"; do
  case "$j" in */android-all-*.jar) androidall=$j;; esac
  aar="${j%.jar}.aar"; [ -f "$aar" ] || continue
  # the old support library (ARouter's dependency) redefines androidx.core attributes: code only, no res
  case "$j" in */com/android/support/*) continue;; esac
  d="$out/aars/$(basename "${j%.jar}")"; mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era values that aapt (v1) rejects: <id name=".."/>, and a format on an android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]+)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
    S_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 2. framework attributes newer than Debian's framework-res (API 29), e.g. android:lStar (API 31):
#    an extra package "android" that declares them at their real ids, taken from android-all.
ext=$out/android-extra; mkdir -p "$ext/res/values"
aapt dump resources "$FW" | grep -oE 'spec resource 0x01[0-9a-f]+ android:[^/]*attr[^/]*/[A-Za-z0-9_]+' | sed 's|.*/||' | sort -u > "$out/fw-attrs.txt"
( cd "$out" && unzip -q -o "$androidall" 'android/R$attr.class' )
javap -constants -cp "$out" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > "$out/all-attrs.txt"
join -v1 "$out/all-attrs.txt" "$out/fw-attrs.txt" > "$out/missing-attrs.txt"
{ echo '<resources>'
  while read -r n id; do echo "  <attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; done < "$out/missing-attrs.txt"
  while read -r n id; do printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$id"; done < "$out/missing-attrs.txt"
  echo '</resources>'; } > "$ext/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ext/AndroidManifest.xml"
aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -I "$FW" -F "$out/android-extra.apk"

# 3. the app's res/, plus a public.xml that pins every id named in a committed R.java
app=$out/app-res; mkdir -p "$app"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$app/"
mkdir -p "$app/values"
# style names keep their dots in res/ but not in R: map R field names back to resource names
grep -rhoE '<style[^>]* name="[^"]+"' "$app" 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/' | sort -u > "$out/app-styles.txt"
{ echo '<resources>'
  find "$base/src/main/java" -name R.java -print0 | xargs -0 -r awk -v styles="$out/app-styles.txt" '
    BEGIN { while ((getline s < styles) > 0) { k = s; gsub(/[.]/, "_", k); style[k] = s } }
    /class [a-z_]+ *\{/ { t=$0; sub(/.*class /,"",t); sub(/ *\{.*/,"",t) }
    /public static (final )?int [A-Za-z0-9_]+ *= *-?[0-9]+;/ {
      if (t == "styleable") next
      n=$0; sub(/.*int /,"",n); v=n; sub(/ *=.*/,"",n); sub(/.*= */,"",v); sub(/;.*/,"",v)
      if (t == "style" && (n in style)) n = style[n]
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
      if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", n }' | sort -u
  echo '</resources>'; } > "$app/values/public.xml"
# two committed R files must agree: one name, one id
if grep -o '<public type="[^"]*" name="[^"]*"' "$app/values/public.xml" | uniq -d | grep -q .; then
  echo "committed R.java files give one resource two ids:" >&2
  grep -o '<public type="[^"]*" name="[^"]*"' "$app/values/public.xml" | uniq -d >&2; exit 1; fi

# 4. aapt: one resource table for app + libraries; R.java for every library package
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -I "$FW" -I "$out/android-extra.apk" \
  -S "$app" "${S_ARGS[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets" ) \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$out" -F "$target/resources.ap_" 2>&1 | grep -vE '^warning: string .* has no default translation|ResourceType W .* is beyond type entryCount' >&2 || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# committed R.java wins over aapt's
for r in $(find "$base/src/main/java" -name R.java); do rm -f "$gen/${r#$base/src/main/java/}"; done

# 5. Robolectric reads this from the test class path
mkdir -p "$target/generated-test-resources/com/android/tools"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) AAR res dirs, R for ${#pkgs[@]} packages, $(grep -c '<public' "$app/values/public.xml") pinned ids"
