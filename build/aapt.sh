#!/usr/bin/env bash
# Packages AndroidManifest.xml and res/ with aapt for Robolectric. The ids are pinned to the
# first commit's R.java: every R.id name is declared, and each R.java entry that res/ defines is
# made public with its id. Writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
fw=$1
target=${2:-target}
out=$target/aapt
R=src/main/java/com/bc/hygys/R.java
rm -rf "$out"; mkdir -p "$out/gen" "$target/test-classes/com/android/tools"
cp -r res "$out/res"
{
	for f in res/*/*; do
		d=${f%/*}; d=${d#res/}; n=${f##*/}
		[[ $d == values* ]] || echo "${d%%-*} ${n%%.*}"
	done
	cat res/values*/*.xml | grep -o '<[a-z]*\( type="[a-z]*"\)\? name="[^"]*"' \
		| sed -E 's/<item type="([a-z]*)"/<\1/; s/<([a-z]*) name="([^"]*)"/\1 \2/'
} | sort -u > "$out/defined"
awk -v defined="$out/defined" -v res="$out/res/values" '
	BEGIN { while ((getline l < defined) > 0) have[l] = 1
		print "<resources>" > (res "/public.xml"); print "<resources>" > (res "/ids.xml") }
	/public static final class/ { type = $5 }
	/public static final int [A-Za-z0-9_]+=0x/ {
		split($5, kv, /[=;]/)
		if (type == "id" && !have["id " kv[1]]) {
			print "<item type=\"id\" name=\"" kv[1] "\"/>" > (res "/ids.xml"); have["id " kv[1]] = 1 }
		if (have[type " " kv[1]])
			print "<public type=\"" type "\" name=\"" kv[1] "\" id=\"" kv[2] "\"/>" > (res "/public.xml")
	}
	END { print "</resources>" > (res "/public.xml"); print "</resources>" > (res "/ids.xml") }' "$R"
aapt package -f -M AndroidManifest.xml -S "$out/res" -I "$fw" -F "$out/app.ap_" -J "$out/gen"
# The ids aapt wrote must be R.java's.
gen=$(find "$out/gen" -name R.java)
awk '/public static final class/ { type = $5 }
	/public static final int [A-Za-z0-9_]+=0x/ { split($5, kv, /[=;]/); key = type " " kv[1]
		if (FILENAME == ARGV[1]) id[key] = kv[2]; else if (key in id && id[key] != kv[2]) { print "id moved: " key; bad = 1 } }
	END { exit bad }' "$R" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.bc.hygys
END
