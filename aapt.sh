#!/bin/sh
# Unpacks the AARs' classes into target/classes and links their res with the app's: R.java into $1
# and target/app.ap_ for Robolectric.
set -e
r=$1
shift
mkdir -p target/classes target/aar "$r"
res=
packages=
for aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qqo "$aar" -x 'jni/*' -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] || continue
  # aapt 1 reads neither <id name=.../> in values nor android:lStar.
  find "$dir/res" -name '*.xml' -exec sed -i -e 's#<id name=\([^/]*\)/>#<item type="id" name=\1/>#' \
    -e '/<attr name="android:lStar"/d' -e 's/android:lStar="[^"]*"//' {} +
  res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J "$r" -F target/app.ap_
