#!/usr/bin/env python3
"""Flattens the dependency tree into pom.xml, each artifact once, with its real type.

Maven takes a dependency's type from the POM that names it (jar by default), but most Android libraries are
AARs named without a type: resolving them as jars fails. So pom.xml lists every artifact itself, at the
newest version anything asks for, with the type its own POM gives, and excludes what each brings.
Usage: edit build/top-deps.xml, then run: python3 build/flatten.py
"""
import os, re, subprocess, sys, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
pom = os.path.join(root, "pom.xml")
repo = os.path.expanduser("~/.m2/repository")
text = open(pom).read()
top = re.search(r"<dependencies>.*</dependencies>", open(os.path.join(root, "build", "top-deps.xml")).read(), re.S).group(0)

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]

# A scratch POM holding only the top-level list, so that Maven collects the whole tree (POMs only).
scratch = re.sub(r"<dependencies>\s*<!-- Written.*?</dependencies>", top, text, flags=re.S)
d = tempfile.mkdtemp()
open(os.path.join(d, "pom.xml"), "w").write(re.sub(r"<build>.*</build>", "", scratch, flags=re.S))
out = os.path.join(d, "tree.txt")
subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
                "-DoutputFile=" + out], cwd=d, check=True)
best, scope = {}, {}
rank = {"compile": 0, "runtime": 1, "provided": 2, "test": 3}
for line in open(out).read().splitlines()[1:]:
    m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)", line)
    if not m:
        continue
    g, a, t, v, s = m.groups()
    if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
        best[(g, a)] = v
    if rank[s] < rank.get(scope.get((g, a)), 9):
        scope[(g, a)] = s

def packaging(g, a, v):
    p = os.path.join(repo, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       capture_output=True)
    if not os.path.exists(p):
        return None
    m = re.search(r"<packaging>(\w+)</packaging>", open(p).read())
    return m.group(1) if m else "jar"

rows = []
for (g, a), v in sorted(best.items()):
    if (g, a + "-android") in best or (g, a + "-jvm") in best:
        continue  # a Kotlin multiplatform root: its Android or JVM artifact is the one with the classes
    t = packaging(g, a, v)
    if t in (None, "pom"):
        continue  # a platform or Gradle-only root: its -android / -jvm artifact is in the tree too
    t = "aar" if t == "aar" else "jar"
    s = scope[(g, a)]
    rows.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                + (f"<type>{t}</type>" if t != "jar" else "")
                + (f"<scope>{s}</scope>" if s != "compile" else "")
                + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
flat = "<!-- flat -->\n" + "\n".join(rows) + "\n    <!-- /flat -->"
text = re.sub(r"<!-- flat -->.*?<!-- /flat -->", flat, text, flags=re.S)
open(pom, "w").write(text)
print(len(rows), "artifacts")
