#!/usr/bin/env bash
# Build step (Maven's generate-sources phase): unpacks the AARs that Maven copied to target/aars and
# target/aars-test, jetifies the few built against the old support library, puts their classes on the
# class paths (target/classes, target/test-classes), links the app's and the AARs' resources with aapt
# into target/resources.ap_ with an R class for every package the code imports R from, and writes the
# test config that tells Robolectric where the manifest and resources are.
set -euo pipefail
framework_res="$1"
top=$(cd "$(dirname "$0")/.." && pwd)
t="$top/target"

mkdir -p "$t/classes" "$t/test-classes" "$t/aar" "$t/generated-sources/r" "$t/jetified"

# AARs and the annotation processor built against android.support
jetify_list="refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint arouter-api"
pairs=()
for aar in "$t"/aars/*.aar; do
  base=$(basename "$aar" .aar); name=${base%-*}
  for j in $jetify_list; do
    if [ "$name" = "$j" ] && [ ! -f "$t/jetified/$base.aar" ]; then pairs+=("$aar" "$t/jetified/$base.aar"); fi
  done
done
# ARouter's route processor checks for the support library's Fragment
for jar in "$t"/processors/*.jar; do
  [ -f "$t/jetified/$(basename "$jar")" ] || pairs+=("$jar" "$t/jetified/$(basename "$jar")")
done
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$t/jetifier/*" "$top/tools/Jetify.java" "${pairs[@]}"
fi

unpack() { # $1 = aar, $2 = classes dir
  local base; base=$(basename "$1" .aar)
  local src="$1"; [ -f "$t/jetified/$base.aar" ] && src="$t/jetified/$base.aar"
  local dir="$t/aar/$base"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$src" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    # aapt v1 rejects three aapt2 idioms found in AAR resources
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
        -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

# resources: the app's res first, then every AAR's
res_args=(-S "$top/src/main/res")
extra=""
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done
# every com.brilano.* package whose R the code imports or uses
own=$(grep -rhoE 'com\.brilano\.[a-z0-9]+\.R\b' "$top/src/main/java" | sed 's/\.R$//' | sort -u | tr '\n' ':')
own="${own}com.brilano.base:com.brilano.common:com.brilano.xiaoxlh"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework_res" "${res_args[@]}" \
  -J "$t/generated-sources/r" --extra-packages "${own}${extra}" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.bridavan.baoyumy
PROPS
