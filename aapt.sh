#!/bin/sh
# Run by exec-maven-plugin from the project dir, after dependency:copy-dependencies put every AAR in $1/aar/.
# Unpacks each AAR's classes into $1/classes, makes R and the resource apk with Debian's aapt,
# and writes Robolectric's test_config.properties.
set -e
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="" PKGS=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d $d ] || [ $aar -nt $d ]; then
    rm -rf $d && unzip -qo $aar -d $d
    # aapt (v1) knows no <id name=..>, no format on an android: attr, no forward @id/ reference
    [ -d $d/res ] && find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    [ -d $d/res ] && find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && unzip -qo $j -d $T/classes
  done
  [ -d $d/res ] && RES="$RES -S $d/res"
  [ -s $d/R.txt ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
# pre-AndroidX support libraries: classes only
for aar in $T/aar-classes/*.aar; do
  unzip -p $aar classes.jar > $T/aar-classes/classes.jar && unzip -qo $T/aar-classes/classes.jar -d $T/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I $FW -J $T/generated-sources/r --extra-packages ${PKGS#:} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elroro.dstreet
P
