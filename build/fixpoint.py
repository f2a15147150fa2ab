#!/usr/bin/env python3
"""Recomputes build/excluded.txt: the largest set of sources that compiles, found by leaving out
each file with an error until kotlinc and javac pass (Kotlin's compiler from the local Maven
repository, after `mvn -q generate-sources`). --fresh starts again from the fixed entries at the
top of the list. usage: python3 build/fixpoint.py . [--fresh]"""
import os, re, subprocess, sys, shutil, glob
wt = os.path.abspath(sys.argv[1])
os.chdir(wt)
HOME = os.path.expanduser("~")
M2 = f"{HOME}/.m2/repository/org/jetbrains"
subprocess.run(["mvn", "-q", "dependency:get", "-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:1.9.24"], check=True, stdout=subprocess.DEVNULL)
kcp = ":".join(glob.glob(f"{M2}/kotlin/kotlin-compiler-embeddable/1.9.24/*.jar") + glob.glob(f"{M2}/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar")
               + glob.glob(f"{M2}/kotlin/kotlin-script-runtime/1.9.24/*.jar") + glob.glob(f"{M2}/kotlin/kotlin-reflect/1.6.10/*.jar")
               + glob.glob(f"{M2}/kotlin/kotlin-daemon-embeddable/1.9.24/*.jar") + glob.glob(f"{M2}/intellij/deps/trove4j/*/*.jar")
               + glob.glob(f"{M2}/annotations/13.0/*.jar"))
subprocess.run("mvn -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt", shell=True, check=True, stdout=subprocess.DEVNULL)
cp = open("target/cp.txt").read().strip()
cp = ":".join(p for p in cp.split(":") if not p.endswith(".aar"))
parcel = f"{HOME}/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/1.9.24/kotlin-parcelize-compiler-1.9.24.jar"
base = [l.strip() for l in open("build/excluded.txt") if l.strip() and not l.startswith("#")]
header = [l for l in open("build/excluded.txt") if l.startswith("#")][:2]
repeat_comment = [l for l in open("build/excluded.txt") if l.startswith("# A repeat")]
fixed = base[:5]  # R copies, repeats
if "--fresh" in sys.argv:
    base = fixed
all_src = []
ROOTS = {}
for top in ("src/main/java", "stubs/libs"):
    for root, _, files in os.walk(top):
        for f in files:
            r = os.path.relpath(os.path.join(root, f), top)
            all_src.append(r); ROOTS[r] = top
excluded = set()
import fnmatch
for p in base:
    for s in all_src:
        if fnmatch.fnmatch(s, p):
            excluded.add(s)
extra_roots = [d for d in ["target/generated-sources/r", "stubs/server"] if os.path.isdir(d)]
def sources():
    return [os.path.join(ROOTS[s], s) for s in all_src if s not in excluded]
def rel(path):
    path = os.path.abspath(path)
    for top in ("src/main/java", "stubs/libs"):
        pre = os.path.abspath(top) + "/"
        if path.startswith(pre):
            return path[len(pre):]
    return None
def failing(result, pattern):
    """The sources (relative paths) that a compiler run reports errors in."""
    errs = set()
    for line in result.stderr.splitlines():
        m = re.match(pattern, line)
        if m:
            rp = rel(m.group(1))
            if rp:
                errs.add(rp)
            else:
                print("error outside src:", line)
    if result.returncode != 0 and not errs:
        print(result.stderr[-3000:]); sys.exit(1)
    return errs
it = 0
while True:
    it += 1
    srcs = sources()
    open("/tmp/fp-srcs.txt", "w").write("\n".join(srcs + extra_roots))
    shutil.rmtree("/tmp/fp-out", ignore_errors=True)
    r = subprocess.run(["java", "-Xmx8g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-nowarn",
                        "-Xjvm-default=all-compatibility", "-Xnullability-annotations=@android.annotation:warn", f"-Xplugin={parcel}", "-cp", cp, "-d", "/tmp/fp-out", "@/tmp/fp-srcs.txt"],
                       capture_output=True, text=True)
    errs = failing(r, r"(.*?\.(?:kt|java)):\d+:\d+: error:")
    if errs:
        excluded |= errs
        print(f"iter {it}: kotlin errors in {len(errs)} files; excluded {len(excluded)}", flush=True)
        continue
    # javac over the java files
    javas = [s for s in srcs if s.endswith(".java")]
    for d in extra_roots:
        javas += glob.glob(d + "/**/*.java", recursive=True)
    open("/tmp/fp-java.txt", "w").write("\n".join(javas))
    r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-d", "/tmp/fp-out", "-cp", "/tmp/fp-out:" + cp, "@/tmp/fp-java.txt"],
                       capture_output=True, text=True)
    errs = failing(r, r"(.*?\.java):\d+: error:")
    if not errs:
        break
    excluded |= errs
    print(f"iter {it}: javac errors in {len(errs)} files; excluded {len(excluded)}", flush=True)
keep = sorted(s for s in excluded if not any(fnmatch.fnmatch(s, p) for p in fixed))
with open("build/excluded.txt", "w") as f:
    f.writelines(header)
    f.write("\n".join(fixed[:4]) + "\n")
    f.writelines(repeat_comment)
    f.write(fixed[4] + "\n")
    f.write("# Files that don't compile yet:\n")
    f.write("\n".join(keep) + "\n")
print("compiles:", len(all_src) - len(excluded), "of", len(all_src))
