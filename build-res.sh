#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to
# target/aar/{main,test}/ (it cannot unpack them: "No such archiver: 'aar'"). Usage: build-res.sh <basedir> <package>
# 1. unzip each AAR to target/aar-x/; its classes.jar (+libs/*.jar) into target/classes or test-classes
# 2. rewrite library res/ for aapt v1; aapt: app R.java, library R classes, target/resources.ap_
# 3. com/android/tools/test_config.properties, which Robolectric reads from the test class path
# 4. src/main/java less the pom's excluded.sources (bash globs under com/evdatix/qtt) to <target>/src-main
set -euo pipefail
base=$1; pkg=$2; t=${3:-$base/target}; excluded=${4:-}; x=$t/aar-x; gen=$t/generated-sources/r

src=$t/src-main; rm -rf "$src"; mkdir -p "$src"; cp -r "$base/src/main/java/." "$src/"
( cd "$src/${pkg//.//}" && shopt -s globstar nullglob extglob && for g in $excluded; do rm -rf $g; done )
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
cfg=$t/generated-test-resources/robolectric/com/android/tools

rm -rf "$x"
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p "$x/$scope" "$out"
  for a in "$t/aar/$scope"/*.aar; do
    [ -e "$a" ] || continue
    d=$x/$scope/$(basename "${a%.aar}")
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
    rm "$a"   # copied afresh each build: a changed version leaves no stale AAR behind
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done

# aapt v1 rejects aapt2-era syntax in library resources; rewrite the unzipped copies:
#  <id name="x"/>                       -> <item type="id" name="x"/>  (Found tag id where item is expected)
#  <attr format="f" name="android:a"/>  -> <attr name="android:a"/>    (Attribute ... has already been defined)
#  <dimen name="x">30%</dimen>          -> fraction-format dimen item  (Fraction types not allowed)
find "$x/main" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
# -v30+ folders use framework resources that API 29 lacks (@android:color/system_*): drop them
find "$x/main" -path '*/res/*' -type d -regex '.*-v3[0-9]\(-.*\)?$' -prune -exec rm -rf {} +
# aapt v1 does not see an id declared further down the same file: "@id/x" -> "@+id/x" outside values/
find "$x/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

res=(-S "$base/src/main/res"); pkgs=()
# stand-ins' resources; each package in stubs/r-packages gets an R class like a library's
if [ -d "$base/stubs/res" ]; then res+=(-S "$base/stubs/res"); fi
if [ -f "$base/stubs/r-packages" ]; then pkgs+=($(cat "$base/stubs/r-packages")); fi
for d in "$x"/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # a library with an empty R.txt never reads its R class
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done

rm -rf "$gen" && mkdir -p "$gen" "$t/assets" "$cfg"
assets=; if [ -d "$base/src/main/assets" ]; then assets=$base/src/main/assets; fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" "${res[@]}" -J "$gen" -F "$t/resources.ap_" ${assets:+-A "$assets"}
# Not --extra-packages, which writes the whole R (~45k lines) once per library package: each library
# R class inherits the app's instead (library bytecode reads R with getstatic, resolved via superclasses).
appR=$gen/${pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
inner=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | grep -vx "$pkg" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $pkg.R.$c {}"; done; echo "}"; } > "$gen/${p//.//}/R.java"
done

cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=${assets:-$t/assets}
android_custom_package=$pkg
EOF
