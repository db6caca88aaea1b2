#!/usr/bin/env python3
# git merge driver for build/excluded.txt: a file stays excluded only if both sides exclude it.
import sys
base, ours, theirs = sys.argv[1:4]
a = set(l.strip() for l in open(ours) if l.strip())
b = set(l.strip() for l in open(theirs) if l.strip())
open(ours, "w").write("".join(x + "\n" for x in sorted(a & b)))
