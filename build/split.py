#!/usr/bin/env python3
"""Keeps src/main/java building: brings every first-commit file back from pending/, then moves each file
that does not compile to pending/ (same relative path, git mv), round by round, until the build passes.
Usage: python3 build/split.py            (from the repository root; runs mvn -o compile each round)
       python3 build/split.py --keep     (only moves out what fails; pending/ stays as it is)
       python3 build/split.py --scratch  (the same on a copy in /tmp, without git: lists what would build)"""
import os, re, shutil, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
scratch = "--scratch" in sys.argv
if scratch:
    copy = f"/tmp/split-{os.getpid()}"
    shutil.copytree(root, copy, ignore=shutil.ignore_patterns(".git", "target"))
    root = copy
os.chdir(root)
def mv(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if scratch:
        os.rename(src, dst)
    else:
        subprocess.run(["git", "mv", "-k", src, dst], check=True)
if "--keep" not in sys.argv:
    for d, _, fs in os.walk("pending/src/main/java"):
        for f in fs:
            mv(os.path.join(d, f), os.path.join(d, f)[len("pending/"):])
rnd = 0
while True:
    rnd += 1
    # target/classes holds the unpacked AAR classes and this project's own: start each round from no
    # classes at all, or a class compiled before its file moved to pending/ would still be found.
    shutil.rmtree("target/classes", ignore_errors=True)
    if os.path.exists("target/aars.stamp"):
        os.remove("target/aars.stamp")
    r = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(f"target/split-{rnd}.log", "w").write(out)
    here = os.getcwd() + "/"
    bad = set(re.findall(r"^\[ERROR\] file://" + re.escape(here) + r"(src/main/java/[^:]+\.kt):", out, re.M))
    bad |= set(re.findall(r"^\[ERROR\] " + re.escape(here) + r"(src/main/java/[^:]+\.java):", out, re.M))
    for name in re.findall(r"IR lowering failed at: (\S+\.kt)", out):  # a compiler crash names the file only
        bad |= {os.path.join(d, name) for d, _, fs in os.walk("src/main/java") if name in fs}
    # javac names one file a round where a class is missing from the class path ("cannot access X"):
    # every file that names X fails the same way, so they go together.
    for cls in set(re.findall(r"^\[ERROR\] .*\.java:\[\d+,\d+\] cannot access ([\w.]+)\s*$", out, re.M)):
        simple = re.compile(r"\b" + re.escape(cls.split(".")[-1]) + r"\b")
        bad |= {os.path.join(d, f) for d, _, fs in os.walk("src/main/java") for f in fs
                if simple.search(open(os.path.join(d, f), encoding="utf-8", errors="replace").read())}
    if r.returncode == 0:
        print("builds after round", rnd); break
    if not bad:
        print("fails without a file to move: see", f"target/split-{rnd}.log"); sys.exit(1)
    for f in sorted(bad):
        mv(f, "pending/" + f)
    print("round", rnd, "moved", len(bad), flush=True)
if scratch:
    files = sorted(os.path.join(d, f) for d, _, fs in os.walk("src/main/java") for f in fs)
    open("builds.txt", "w").write("".join(f + "\n" for f in files))
    print(len(files), "files build; the list is in", os.path.join(root, "builds.txt"))
