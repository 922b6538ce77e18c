#!/bin/bash
# Android glue for a plain Maven build; exec-maven-plugin runs it at generate-sources, in the project folder.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars-{main,test}; their classes go to
#    target/classes or target/test-classes, which are on the compile and test class paths;
# 2. links src/main/res plus every AAR's res with aapt (v1) against framework-res.apk: R classes for the app
#    and each library package (--extra-packages, same ids), compiled into target/classes, and target/app.ap_;
# 3. writes com/android/tools/test_config.properties so that Robolectric loads that resource APK;
# 4. gathers src/main/java and stubs/ less the files listed in build/pending.txt into target/active-src.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res $T/r; mkdir -p $T/aar $T/classes $T/test-classes $T/r $T/res
pkgs=(); res=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/aars-$scope/*.aar; do
    [ -e "$f" ] || continue; [ $scope = test ] && [ -e $T/aars-main/$(basename "$f") ] && continue
    d=$T/aar/$(basename "$f" .aar); unzip -qo "$f" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = main ] || continue
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
    if [ -d $d/res ]; then
      rm -rf $d/res/*-v3[0-9]*                                   # newer than framework-res.apk (API 29)
      perl -0pi src/build/aapt1-compat.pl $(find $d/res -name "*.xml")
      res+=(-S $d/res)
    fi
  done
done
cp -r src/main/res/. $T/res/
java src/build/DataBindingLayouts.java $T/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S $T/res "${res[@]}" -J $T/r -F $T/app.ap_
# Library code reads its own R (e.g. androidx.core.R$attr): give each library package an R whose inner
# classes extend the app's (same ids, as --extra-packages would give, but far smaller to compile).
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1); appR=$T/r/${app//.//}/R.java
sed -i 's/public static final class/public static class/' $appR
# aapt1-compat drops android:lStar (API 31), but androidx.core still reads ColorStateListItem_android_lStar on
# API 31+: point it at the same styleable's app-namespace lStar.
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' $appR
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app"); do
  mkdir -p $T/r/${p//.//}
  { echo "package $p; public final class R {"
    sed -n 's/^ *public static class \([a-z_]*\) {.*/  public static class \1 extends '$app'.R.\1 {}/p' $appR; echo "}"; } > $T/r/${p//.//}/R.java
done
javac -nowarn -d $T/classes $(find $T/r -name R.java)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
EOP
rm -rf $T/active-src; mkdir -p $T/active-src
for root in src/main/java stubs; do
  (cd $root && find . -type f \( -name "*.java" -o -name "*.kt" \)) | sed "s|^\./||" | while read -r f; do
    grep -qxF "$root/$f" build/pending.txt || { mkdir -p "$T/active-src/$(dirname "$f")"; cp "$root/$f" "$T/active-src/$f"; }
  done
done
