#!/usr/bin/env bash
# Called by Maven in generate-sources. Lays target/src-in/ as a tree of links to every file under
# src/main/java that build/excluded.txt does not name: kotlinc and javac compile that tree only, so
# javac cannot pull a left-out file in through its source path. A line of excluded.txt is a path
# below src/main/java; one that ends in / leaves out the whole folder.
set -euo pipefail
BASE=$1 T=$2
OUT=$T/src-in
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$T/all-sources.txt"
grep -v -e '^#' -e '^$' "$BASE/build/excluded.txt" | sort -u > "$T/excluded.sorted" || true
awk 'NR==FNR { if ($0 ~ /\/$/) d[$0]=1; else f[$0]=1; next }
     { if ($0 in f) next; p=$0; while (1) { i=match(p, /\/[^\/]*$/); if (!i) break; p=substr(p,1,i); if (p in d) next; p=substr(p,1,i-1) } print }' \
  "$T/excluded.sorted" "$T/all-sources.txt" > "$T/included.txt"
while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"; done < "$T/included.txt"
echo "sources in the build: $(wc -l < "$T/included.txt") of $(wc -l < "$T/all-sources.txt")"
