#!/usr/bin/env python3
"""Usage: build/fixpoint.py BUILD_DIR LIST [--once]   (e.g. build/fixpoint.py target build/not-built.txt)
Compiles src/main/java less the files in LIST (paths relative to src/main/java) plus stubs/, with
target dir BUILD_DIR. Without --once: repeatedly adds the files that fail to LIST until the build
succeeds (a fixed point). With --once: one compile; prints the errors, grouped by file."""
import subprocess, re, sys, os
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
bd, lst = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
once = '--once' in sys.argv
base = bd + '/built-sources/'
if not os.path.exists(lst): open(lst, 'w').close()
for rnd in range(60):
    r = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dbuild.dir=' + bd, '-Dnot.built=' + lst],
                       capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx3g')))
    out = r.stdout
    open(bd + '.log', 'w').write(out)
    if 'BUILD SUCCESS' in out:
        print('round', rnd, 'BUILD SUCCESS'); break
    errs = {}
    other = []
    for line in out.splitlines():
        m = re.search(r'\[ERROR\] (?:file://)?' + re.escape(base) + r'([^:\s]+\.(?:kt|java))(.*)', line)
        if m: errs.setdefault(m.group(1), []).append(m.group(2).strip())
        elif line.startswith('[ERROR]') and ('stubs/' in line or 'generated-sources' in line): other.append(line)
    if once:
        for f in sorted(errs):
            print('==', f)
            for e in errs[f][:15]: print('   ', e)
        for l in other: print(l)
        if not errs and not other:
            print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:5000])
        break
    if other:
        print('\n'.join(other)); print('errors outside src/main/java: fix them'); sys.exit(1)
    cur = set(l.strip() for l in open(lst) if l.strip())
    new = set(errs) - cur
    print('round', rnd, 'files with errors', len(errs), 'newly left out', len(new), flush=True)
    if not new:
        print('no progress; see', bd + '.log'); sys.exit(1)
    open(lst, 'w').write('\n'.join(sorted(cur | new)) + '\n')
