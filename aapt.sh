# Unpacks the support library's AARs into target/classes; aapt makes R and target/resources.ap_.
set -e
cd target
for a in aar/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets \
  -S ../src/main/res -S aar/*.appcompat-v7/res -S aar/*.support-compat/res -S aar/*.coordinatorlayout/res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/resources.ap_" "$PWD/../src/main/AndroidManifest.xml" \
  > classes/com/android/tools/test_config.properties
