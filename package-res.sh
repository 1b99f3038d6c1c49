#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar, puts their
# classes in target/classes, and has Debian's aapt write R and target/app.apk (resources,
# manifest and assets), the apk that Robolectric loads.
set -e
cd target
res=()
for aar in aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  v=$d/res/values/values.xml
  if [ -f "$v" ]; then
    sed -i 's/<id name=/<item type="id" name=/' "$v" # aapt 1 takes no <id> tag
    res+=(-S "$d/res")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -J generated-sources/r -F app.apk \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
