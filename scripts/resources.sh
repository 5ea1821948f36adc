#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path (target/classes, test AARs in target/test-classes),
# and runs Debian's aapt over src/main/res and the AARs' res to make every R class the code
# imports and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
# R packages the code imports besides the manifest's package (com.drarono.autofast)
CODE_PACKAGES="cn.mf.app com.drarono.autoeasy.module.login com.drarono.viewmodel com.g.gysdk
 com.ralvadex.carmodel com.ralvadex.clues com.ralvadex.component com.ralvadex.funcanim com.ralvadex.funcemoji
 com.ralvadex.interaction_evaluation com.ralvadex.lib.player com.ralvadex.libadapter com.ralvadex.libcommon
 com.ralvadex.libgallery com.ralvadex.libinteraction_qa com.ralvadex.libshare com.ralvadex.libzxing
 com.ralvadex.live com.ralvadex.msgcenter com.ralvadex.news com.ralvadex.news.comm com.ralvadex.personalcenter
 com.ralvadex.rongyun com.ralvadex.search com.ralvadex.shortvideo com.ralvadex.taoche com.ralvadex.ui
 zenderio.github.commoncm"
R2_PACKAGES="com.ralvadex.interaction_evaluation com.ralvadex.libinteraction_qa com.ralvadex.live
 com.ralvadex.msgcenter com.ralvadex.news com.ralvadex.news.comm com.ralvadex.personalcenter com.ralvadex.rongyun
 com.ralvadex.search com.ralvadex.shortvideo"
RES_ARGS=()
PACKAGES=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    touch "$dir"
  fi
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PACKAGES="$PACKAGES:$pkg"
  fi
done
for p in $CODE_PACKAGES $R2_PACKAGES; do PACKAGES="$PACKAGES:$p"; done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${PACKAGES#:}"
# R2 (the ids as constants for annotations) of the modules whose sources hold no R2: the same
# numbers as their R
for p in $R2_PACKAGES; do
  d=$(echo $p | tr . /)
  if [ ! -f src/main/java/$d/R2.java ]; then
    sed 's/^public final class R {/public final class R2 {/' $T/generated-sources/r/$d/R.java > $T/generated-sources/r/$d/R2.java
  fi
done
# Robolectric's test config (com/android/tools/test_config.properties on the test class path)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drarono.autofast
PROPS
