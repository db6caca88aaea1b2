#!/bin/bash
# Usage: build/iterate.sh [worktree]   (default: current directory)
# Compiles; every file that fails is added back to build/excluded.txt, until the build compiles.
# Each round's error lines are kept in target/iter-round-N.txt (read them to see why a file failed).
# At most 3 compiles run at once on this machine (the others wait their turn): 4 cores are shared.
cd "${1:-.}"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
mkdir -p target
compile() {
  while true; do
    for s in 1 2 3; do
      exec {fd}>/tmp/compile-slot.$s
      if flock -n $fd; then mvn -o -B compile > target/iter.log 2>&1; flock -u $fd; exec {fd}>&-; return; fi
      exec {fd}>&-
    done
    sleep 5
  done
}
for i in $(seq 1 40); do
  compile
  if grep -q "BUILD SUCCESS" target/iter.log; then echo "clean after $i round(s)"; exit 0; fi
  grep -E "^\[ERROR\] (file://)?/[^:]+\.(kt|java)" target/iter.log | sed -E 's#(file://)?/[^ ]*/(target/gen-src|src/main/java)/##' > target/iter-round-$i.txt
  sed -E 's#^\[ERROR\] ([^:]+\.(kt|java)).*#\1#' target/iter-round-$i.txt | grep -v "^\[\|^/" | sort -u > target/iter.err
  n=$(wc -l < target/iter.err)
  echo "round $i: $n files re-excluded"
  if [ "$n" = 0 ]; then grep ERROR target/iter.log | head -30; exit 1; fi
  cat build/excluded.txt target/iter.err | grep -v '^$' | sort -u > target/iter.new && mv target/iter.new build/excluded.txt
done
