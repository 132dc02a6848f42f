#!/bin/sh
# Prints the README's list of first-commit files not yet in the build (those still under src/main/java).
cd "$(dirname "$0")/.."
find src/main/java -type f | sed 's|^src/main/java/||' | sort | awk -F/ '{
  f=$NF; d=$0; sub("/[^/]*$","",d)
  if (d!=last) { if (last!="") print line; line="- " d "/: " f; last=d } else line=line ", " f
} END { if (line!="") print line }'
