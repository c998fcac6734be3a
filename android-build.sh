#!/bin/bash
# android-build.sh libs <android-libs/target>   (android-libs module, phase generate-resources)
#   1. classes.jar (+ libs/*.jar) of every AAR copied by maven-dependency-plugin to target/aar -> target/classes
#   2. AAR res/ (filtered for aapt v1) + src/main/res -> aapt -> target/android/resources.ap_, R classes -> target/classes
#   3. Robolectric's target/classes/com/android/tools/test_config.properties
set -euo pipefail
cd "$(dirname "$0")"
T=$2

APP_PKG=${APP_PKG:?}
A=$T/android; rm -rf "$A"; mkdir -p "$A/aar" "$A/res" "$A/gen" "$T/classes"
FW=/usr/share/android-framework-res/framework-res.apk

# filter_res SRC DST: copy an AAR's res/ rewriting aapt2-only syntax that aapt v1 rejects
filter_res() {
  local src=$1 dst=$2 rules; mkdir -p "$dst"; cp -r "$src/." "$dst/"
  rules=$(mktemp)
  # <macro name="n">v</macro> (Material >= 1.8): turn into sed rules replacing @macro/n by v
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dst" |
    sed -E 's%<macro name="([^"]+)">([^<]*)</macro>%s~@macro/\1(["<])~\2\\1~g%' > "$rules" || true
  find "$dst" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e '/<attr name="android:lStar"\/>/d' \
    -e '/<macro name=/d'
  if [ -s "$rules" ]; then find "$dst" -name '*.xml' -print0 | xargs -0 sed -i -E -f "$rules" -f "$rules"; fi
  rm -f "$rules"
  # framework-res here is API 29: drop API 30+ qualified dirs (they use API 31 attrs/colors)
  find "$dst" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt v1 rejects forward references (@id/x before @+id/x in the same file)
  find "$dst" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
}

RES_ARGS=(); PKGS=()
out=$T/classes
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); u=$A/aar/$n; mkdir -p "$u"
  unzip -q -o "$aar" -d "$u" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for j in "$u"/classes.jar "$u"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1
  done
  if [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ]; then
    filter_res "$u/res" "$A/res/$n"; RES_ARGS+=(-S "$A/res/$n")
  fi
  # every library whose code reads its own R gets an R class (aapt --extra-packages)
  if [ -s "$u/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)"); fi
done
# the bindings read ids through the payment SDK's R as well (its stand-in has no resources of its own)
PKGS+=(com.cashfree.pg.core)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# aapt v1 has no res/navigation type: compile navigation graphs as res/xml, then add R.navigation below
cp -r src/main/res "$A/app-res"; NAVS=()
if [ -d "$A/app-res/navigation" ]; then
  mkdir -p "$A/app-res/xml"
  for f in "$A"/app-res/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$A/app-res/xml/"; done
  rmdir "$A/app-res/navigation"
  find "$A/app-res" -name '*.xml' -print0 | xargs -0 sed -i 's#@navigation/#@xml/#g'
fi
find "$A/app-res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$A/app-res" "${RES_ARGS[@]}" \
  -I "$FW" -J "$A/gen" --extra-packages "$EXTRA" -F "$A/resources.ap_"
if [ ${#NAVS[@]} -gt 0 ]; then
  R=$A/gen/${APP_PKG//.//}/R.java; cls="    public static final class navigation {"
  for n in "${NAVS[@]}"; do cls+=" public static final int $n = $(sed -n "/class xml /,/}/s/.* int $n *= *\(0x[0-9a-f]*\);/\1/p" "$R");"; done
  sed -i "0,/^public final class R {/s//&\n$cls }/" "$R"
fi
# aapt v1 could not declare android:lStar (API 31): give androidx.core's R the field it reads, same index as app:lStar
find "$A/gen" -name R.java -print0 | xargs -0 sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_)lStar ?= ?([0-9]+);/&\n\1android_lStar = \3;/'
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$A/gen" -name R.java)

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
PROPS

echo "android-build: ${#PKGS[@]} R packages, resources in $A/resources.ap_"
