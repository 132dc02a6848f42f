#!/bin/sh
# Preview: compile the given Java files against every helper's compiled classes (their worktrees' target/classes).
cd /work/wt/disp2
CP="app/target/classes"
for w in ads settings featured shelf bookinfo reader; do CP="$CP:/work/wt/$w/app/target/classes"; done
CP="$CP:$(cat /tmp/d2cp.txt)"
rm -rf /tmp/d2uc && mkdir -p /tmp/d2uc
javac -nowarn -Xmaxerrs 1000 -proc:none -encoding UTF-8 -d /tmp/d2uc -cp "$CP" "$@" 2>&1 | grep -E "error:|symbol:|location:"
