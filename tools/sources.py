#!/usr/bin/env python3
"""Copies src/main/java into the folder the build compiles, less the build's exclusion list.

Arguments: the target folder, then the list (a path under src/main/java a line, then the issue
that brings the file in)."""
import os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCES = os.path.join(ROOT, 'src', 'main', 'java')

target = sys.argv[1]
excluded = {word for word in ' '.join(sys.argv[2:]).split() if word.endswith(('.java', '.kt'))}
missing = [path for path in excluded if not os.path.exists(os.path.join(SOURCES, path))]
if missing:
    sys.exit('excluded but not found: %s' % ', '.join(sorted(missing)))
shutil.rmtree(target, ignore_errors=True)
for folder, _, files in os.walk(SOURCES):
    for name in files:
        path = os.path.relpath(os.path.join(folder, name), SOURCES)
        if path not in excluded:
            os.makedirs(os.path.join(target, os.path.dirname(path)), exist_ok=True)
            shutil.copy2(os.path.join(SOURCES, path), os.path.join(target, path))
