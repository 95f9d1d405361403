#!/bin/bash
# Called by the pom in generate-sources. Unpacks the AARs that dependency:copy put in target/aar,
# puts their classes on the class path (target/classes), mends three aapt 1 faults in their
# resources, and links the app's resources with theirs: R.java for the app, for each library and
# for phone.each.detail, which the code reads them through too, plus the resources apk for Robolectric.
set -e
T=$PWD/target; A=$T/aar
mkdir -p $T/classes/com/android/tools $T/gen $T/ids/values
res=(); pkgs=phone.each.detail
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo $j -d $T/classes; done
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  # aapt 1 wants no format on android: attrs in declare-styleable, and no <id/> shorthand.
  find $d/res -name '*.xml' -path '*values*' -exec perl -pi -e \
    's/<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?/<attr name="$2"/g; s/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
done
# Forward @id/ references in library layouts: declare every library id up front.
{ echo '<resources>'; cat $A/*/R.txt | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S $T/ids -A src/main/assets -J $T/gen -F $T/app.apk --extra-packages $pkgs
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=mobile.move.clone.assistant\n' \
  $T/app.apk $PWD/src/main/AndroidManifest.xml > $T/classes/com/android/tools/test_config.properties
