#!/usr/bin/env python3
"""Resolves the app's libraries the way Gradle would (highest version wins, AAR or JAR by the
POM's packaging) and writes them into pom.xml between the DEPS markers, each with its
transitive dependencies excluded, so that Maven takes exactly this list.
Usage: python3 build/resolve_deps.py   (reads build/deps.txt: group:artifact:version per line)"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
here = os.path.dirname(os.path.abspath(__file__))
cache = {}
NS = "{http://maven.apache.org/POM/4.0.0}"

def fetch(g, a, v):
    key = (g, a, v)
    if key not in cache:
        url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        try:
            cache[key] = ET.fromstring(urllib.request.urlopen(url, timeout=60).read())
        except Exception as e:
            print("no pom", g, a, v, e, file=sys.stderr)
            cache[key] = None
    return cache[key]

def t(el, name):
    x = el.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

def props(pom):
    p = {}
    parent = pom.find(NS + "parent")
    if parent is not None:
        pp = fetch(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        if pp is not None:
            p.update(props(pp))
        p["project.parent.version"] = t(parent, "version")
    pe = pom.find(NS + "properties")
    if pe is not None:
        for c in pe:
            p[c.tag.replace(NS, "")] = (c.text or "").strip()
    p["project.version"] = t(pom, "version") or p.get("project.parent.version")
    p["project.groupId"] = t(pom, "groupId") or (t(parent, "groupId") if parent is not None else None)
    return p

def sub(s, p):
    for _ in range(5):
        s = re.sub(r"\$\{([^}]+)\}", lambda m: p.get(m.group(1), m.group(0)), s)
    return s

def managed(pom, p):
    m = {}
    parent = pom.find(NS + "parent")
    if parent is not None:
        pp = fetch(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        if pp is not None:
            m.update(managed(pp, props(pp)))
    dm = pom.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm:
            g, a, v = sub(t(d, "groupId"), p), sub(t(d, "artifactId"), p), sub(t(d, "version") or "", p)
            if t(d, "scope") == "import":
                bom = fetch(g, a, v)
                if bom is not None:
                    m.update(managed(bom, props(bom)))
            else:
                m[(g, a)] = v
    return m

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.\-]", v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

pinned = {}
roots = []
for line in open(os.path.join(here, "deps.txt")):
    line = line.split("#")[0].strip()
    if not line:
        continue
    force = line.startswith("!")
    g, a, v = line.lstrip("!").split(":")[:3]
    if force:
        pinned[(g, a)] = v
    else:
        roots.append((g, a, v))

chosen, packaging, queue = {}, {}, list(roots)
while queue:
    g, a, v = queue.pop(0)
    v = pinned.get((g, a), v)
    if (g, a) in chosen and not newer(v, chosen[(g, a)]):
        continue
    pom = fetch(g, a, v)
    if pom is None:
        continue
    chosen[(g, a)] = v
    packaging[(g, a)] = t(pom, "packaging") or "jar"
    p = props(pom)
    m = managed(pom, p)
    deps = pom.find(NS + "dependencies")
    for d in (deps if deps is not None else []):
        if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true":
            continue
        dg, da = sub(t(d, "groupId"), p), sub(t(d, "artifactId"), p)
        dv = sub(t(d, "version") or m.get((dg, da), ""), p).strip("[]()").split(",")[0]
        if dv and "$" not in dv:
            queue.append((dg, da, dv))

SKIP = {("com.google.android", "android")}
lines = []
for (g, a), v in sorted(chosen.items()):
    if (g, a) in SKIP:
        continue
    pk = packaging[(g, a)]
    typ = "<type>aar</type>" if pk == "aar" else ""
    lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                 f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
pom_path = os.path.join(here, "..", "pom.xml")
text = open(pom_path).read()
text = re.sub(r"(<!-- DEPS -->\n).*?(\s*<!-- /DEPS -->)", lambda m: m.group(1) + "\n".join(lines) + m.group(2), text, flags=re.S)
open(pom_path, "w").write(text)
print(len(lines), "libraries")
