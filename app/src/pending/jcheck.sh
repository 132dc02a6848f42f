#!/bin/sh
# Compile the given Java files against the app's compiled classes (after `mvn -q compile`); errors only.
cd /work/wt/disp2
CP="app/target/classes:$(cat /tmp/d2cp.txt)"
rm -rf /tmp/d2jc && mkdir -p /tmp/d2jc
javac -nowarn -Xmaxerrs 500 -proc:none -encoding UTF-8 -d /tmp/d2jc -cp "$CP" "$@" 2>&1 | grep -E "error:|symbol:|location:" 
