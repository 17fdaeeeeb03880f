#!/usr/bin/env bash
# Build step that the Android Gradle plugin would do, run by Maven at generate-sources ($1 = target folder):
# unpacks the AARs that maven-dependency-plugin copied into $1/aar, compiles the app's and the libraries'
# resources with Debian's aapt into $1/resources.apk (read by Robolectric) and the R classes.
set -euo pipefail
target=$1
app_package=com.brasania.discover.androidagent
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar/unpacked
rm -rf "$unpacked" "$target/r" "$target/ids"
mkdir -p "$unpacked" "$target/r" "$target/ids/values" "$target/classes" "$target/test-classes"

res_dirs=()
packages=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  unzip -qo "$aar" -d "$dir"
  # Test-only AARs (androidx.test) go on the test class path alone.
  classes=$target/classes
  [ -f "$target/aar/main/$name.aar" ] || classes=$target/test-classes
  # META-INF is kept: kotlinc needs the *.kotlin_module files for top-level functions.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=.../> nor a format on a framework attribute: rewrite them.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:/ s# format="[^"]*"##' {} +
    res_dirs+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview and com.garvalin.androidlogger keep the R classes committed in src/main/java.
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ] && [ "$package" != com.garvalin.androidlogger ]; then
    packages+=("$package")
  fi
done

# aapt v1 refuses forward @id/ references: declare every id that is referenced.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' src/main/res "$unpacked"/*/res 2>/dev/null | tr -d '"' | sed 's#@id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$target/ids" "${res_dirs[@]}" \
  -I "$framework" --custom-package "$app_package" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/r" -F "$target/resources.apk"

# The library R classes are tens of MB of source: javac compiles them straight into the classes folder.
find "$target/r" -name R.java > "$target/r/sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r/sources.txt"
