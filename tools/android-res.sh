#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in
# the `initialize` phase, after maven-dependency-plugin has copied the AARs to
# target/android/aars (compile+runtime scope) and target/android/aars-test (all scopes).
#
#  1. installs Debian's aapt/aapt2 + framework-res.apk if missing (needs root)
#  2. unpacks every AAR; its classes.jar (+ libs/*.jar) go into target/classes
#     (test-only AARs into target/test-classes), so they are on the compile and
#     test class path of kotlinc, kapt, javac and surefire
#  3. aapt2 compile of every AAR's res/ and of src/main/res
#  4. aapt2 link -> target/android/resources.ap_ + R.java for the app package and
#     every library package, ids pinned by --stable-ids taken from the committed R.java files
#  5. checks that every id in the committed R.java files equals the linked id
#  6. writes com/android/tools/test_config.properties for Robolectric
#
# Usage: tools/android-res.sh <basedir> <android-all.jar>
set -euo pipefail
BASE=$(cd "$1" && pwd); ANDROID_ALL=$2
T=$BASE/target; A=$T/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk
log() { echo "[android-res] $*"; }

# ---- 1. tools -----------------------------------------------------------------
if ! command -v aapt2 >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    log "installing aapt, android-framework-res, unzip with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "need aapt2 and $FW: apt-get install aapt android-framework-res unzip" >&2; exit 1
  fi
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$A"/{aar,compiled,gen} "$T/classes" "$T/test-classes"

# ---- 2. unpack AARs ---------------------------------------------------------------
# target/classes is rebuilt from scratch every run: kotlinc/kapt only see directories
# that Maven puts on the class path, and target/classes is the only one we can fill.
# Stale app classes there would mislead Hilt (a leftover processedrootsentinel or
# X_Factory.class makes it skip generating components/factories), so wipe first.
rm -rf "$T/classes" "$T/test-classes"; mkdir -p "$T/classes" "$T/test-classes"
unpack() {  # $1 = aar file, $2 = class output dir
  local aar=$1 out=$2 n d; n=$(basename "$aar" .aar); d=$A/aar/$n
  if [ ! "$d/.stamp" -nt "$aar" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; touch "$d/.stamp"; fi
  # unzip exits 1 on a mere warning, such as the empty classes.jar of a resource-only AAR
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$out" || [ $? -eq 1 ]; }; done
  rm -f "$out/module-info.class" "$out"/META-INF/versions/*/module-info.class
}
MAIN_AARS=(); for f in "$A"/aars/*.aar; do [ -e "$f" ] && MAIN_AARS+=("$f"); done
for f in "${MAIN_AARS[@]}"; do unpack "$f" "$T/classes"; done
for f in "$A"/aars-test/*.aar; do
  [ -e "$f" ] && [ ! -e "$A/aars/$(basename "$f")" ] && unpack "$f" "$T/test-classes"
done
log "${#MAIN_AARS[@]} AARs unpacked into target/classes"

# ---- 3. aapt2 compile -------------------------------------------------------------
# Debian's aapt2 (Android 10) does not know <macro> (material >= 1.6): inline them.
inline_macros() {
  perl -0777 -i -pe 's/^\s*<macro name="[^"]*">[^<]*<\/macro>\s*\n//mg' "$1"/values/values.xml
}
RFLAGS=(); EXTRA_PKGS=()
for d in "$A"/aar/*/; do
  n=$(basename "$d")
  [ -f "$A/aars/$n.aar" ] || [ -f "$A/aars-test/$n.aar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && EXTRA_PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  flata=$A/compiled/$n.flata
  if [ ! "$flata" -nt "$d/.stamp" ]; then
    if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
      perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$d/res/values/values.xml" > "$d/macros.tsv"
      grep -rl '@macro/' "$d/res" | xargs -r perl -i -pe '
        BEGIN { open M, "<", "'"$d/macros.tsv"'"; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
        for my $i (1..5) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }'
      inline_macros "$d/res"
    fi
    aapt2 compile --dir "$d/res" -o "$flata"
  fi
  RFLAGS+=(-R "$flata")
done
aapt2 compile --dir "$BASE/src/main/res" -o "$A/compiled/app.flata"

# ---- framework symbols newer than Debian's framework-res.apk (API 29) --------------
# Libraries reference android:attr/lStar, @android:color/system_neutral1_900 ...
# (API 31+). Build a stub apk (package android, id 0x01) holding every public
# framework symbol of android-all that API 29 lacks, with its real id, and link
# against it as a second -I. aapt2 cannot load android-all's own resources.arsc.
STUB=$A/framework-extra.apk
if [ ! "$STUB" -nt "$ANDROID_ALL" ]; then
  log "building $STUB from $(basename "$ANDROID_ALL")"
  s=$A/fwstub; rm -rf "$s"; mkdir -p "$s/res/values"
  aapt2 dump resources "$FW" | awk '/^ +resource 0x01/ && /PUBLIC/ {print $3}' | sort -u > "$s/old.txt"
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$style' \
      'android.R$string' 'android.R$id' 'android.R$integer' 'android.R$bool' 'android.R$drawable' |
    awk '/^public final class android.R\$/ {t=$4; sub(/.*\$/,"",t); sub(/\{/,"",t); next}
         /static final int .* = / {n=$5; v=$7; sub(/;/,"",v); if (t=="style") gsub(/_/,".",n); print t "/" n, v}' |
    sort > "$s/new.txt"
  awk 'NR==FNR {old[$1]=1; next} !($1 in old)' "$s/old.txt" "$s/new.txt" | awk '
    BEGIN { print "<resources>" }
    { split($1,a,"/"); t=a[1]; n=a[2]
      if (t=="attr") d="<attr name=\"" n "\"/>"; else if (t=="color") d="<color name=\"" n "\">#00000000</color>"
      else if (t=="dimen") d="<dimen name=\"" n "\">0dp</dimen>"; else if (t=="bool") d="<bool name=\"" n "\">false</bool>"
      else if (t=="integer") d="<integer name=\"" n "\">0</integer>"; else if (t=="string") d="<string name=\"" n "\">x</string>"
      else if (t=="id") d="<item type=\"id\" name=\"" n "\"/>"; else if (t=="drawable") d="<drawable name=\"" n "\">#00000000</drawable>"
      else if (t=="style") d="<style name=\"" n "\" parent=\"\"/>"; else next
      printf "%s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, $2 }
    END { print "</resources>" }' > "$s/res/values/values.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  aapt2 compile --dir "$s/res" -o "$s/res.flata"
  aapt2 link --manifest "$s/AndroidManifest.xml" -o "$STUB" "$s/res.flata"
fi

# ---- 4. aapt2 link --------------------------------------------------------------------
# Committed R classes (src/main/java/**/R.java): their ids are pinned with --stable-ids and
# verified. aapt2's full R (the committed names with the same values, plus the names they lack)
# is what compiles: the pom leaves every committed R.java out of the sources, and a committed R
# of a package aapt2 writes no R for is copied into gen as it is.
mapfile -t COMMITTED_R < <(cd "$BASE/src/main/java" 2>/dev/null && find . -name R.java | sed 's|^\./||' | sort)
parse_r() {  # prints "type name 0x..." for int fields and "styleable name [0x..,0x..]" for int[] fields
  perl -ne '
    if (/static\s+(?:final\s+)?class\s+(\w+)/) { $t = $1; $b = ""; next }
    $b .= $_; next unless /;/;
    # values are compared as hex: the committed R writes some in decimal
    if ($b =~ /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/) { ($n, $v) = ($1, $2); print "$t $n ", sprintf("0x%08x", $v =~ /^0x/i ? hex($v) : $v), "\n" }
    elsif ($b =~ /static\s+(?:final\s+)?int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}/) { ($n, $v) = ($1, lc $2); $v =~ s/\s+//g; $v =~ s/,$//;
      $v = join ",", map { sprintf("0x%08x", /^0x/ ? hex($_) : $_) } split /,/, $v; print "$t $n [$v]\n" }
    $b = "";' "$@"
}
LINK=(aapt2 link -o "$A/resources.ap_" -I "$FW" -I "$STUB" --manifest "$MANIFEST" --auto-add-overlay
      --no-version-vectors "${RFLAGS[@]}" -R "$A/compiled/app.flata")
[ -d "$BASE/src/main/assets" ] && LINK+=(-A "$BASE/src/main/assets")
if [ ${#COMMITTED_R[@]} -gt 0 ]; then
  (cd "$BASE/src/main/java" && parse_r "${COMMITTED_R[@]}") > "$A/committed-r.txt"
  # Pass 1 only learns the real resource names (R field Theme_App is style Theme.App).
  "${LINK[@]}" --emit-ids "$A/ids-pass1.txt"
  awk -v pkg="$APP_PKG" 'NR==FNR { split($1, a, "[:/]"); j=a[3]; gsub(/\./, "_", j); real[a[2] " " j] = a[3]; next }
       $3 ~ /^0x/ && $1 != "styleable" { k = $1 " " $2; if (k in real) print pkg ":" $1 "/" real[k] " = " $3
                                         else print "warning: committed R." $1 "." $2 " names no resource" > "/dev/stderr" }' \
      "$A/ids-pass1.txt" "$A/committed-r.txt" | sort -u > "$A/stable-ids.txt"
  LINK+=(--stable-ids "$A/stable-ids.txt")
fi
rm -rf "$A/gen"; mkdir -p "$A/gen"
EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
"${LINK[@]}" --java "$A/gen" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$A/R.txt"
log "linked $A/resources.ap_ ($(wc -l < "$A/R.txt") symbols, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages)"

# ---- 5. committed ids == linked ids ------------------------------------------------------
if [ ${#COMMITTED_R[@]} -gt 0 ]; then
  parse_r "$A/gen/$(echo "$APP_PKG" | tr . /)/R.java" > "$A/linked-r.txt"
  awk 'NR==FNR { v[$1 " " $2] = $3; next }
       { k = $1 " " $2; lv = (k in v) ? v[k] : "missing"
         if ($3 != lv) { print "id mismatch: R." $1 "." $2 " committed " $3 " linked " lv; n++ } }
       END { exit n > 0 }' "$A/linked-r.txt" "$A/committed-r.txt" ||
    { echo "committed R.java ids differ from the linked resource table (see above)" >&2; exit 1; }
  for r in "${COMMITTED_R[@]}"; do
    [ -f "$A/gen/$r" ] || { mkdir -p "$(dirname "$A/gen/$r")"; cp "$BASE/src/main/java/$r" "$A/gen/$r"; }
  done
  log "committed R ids verified: ${COMMITTED_R[*]}"
fi

# ---- 6. Robolectric build-system config --------------------------------------------------
mkdir -p "$A/test-config/com/android/tools"
cat > "$A/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF
