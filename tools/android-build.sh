#!/usr/bin/env bash
# Build step run by maven-antrun-plugin (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, makes R and the resources apk with Debian's aapt, and
# compiles native-lib for the host JVM.
set -euo pipefail
base=$1
java_home=$2
target=$3
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=()
for kind in main test; do
  into=$target/classes
  [ "$kind" = test ] && into=$target/test-classes
  for aar in "$target"/aar/$kind/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=$(dirname "$aar")
    unzip -qo "$aar" -d "$dir/x"
    for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$into" -x 'META-INF/*'
    done
    if [ "$kind" = main ] && [ -d "$dir/x/res" ]; then
      res_args+=(-S "$dir/x/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" "$base/src/main/cpp/native-lib.c"
