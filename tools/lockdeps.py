#!/usr/bin/env python3
"""Gradle-style ("highest version wins") closure of Android deps, written into pom.xml as a flat,
exclusion-wrapped <dependencies> list between <!-- LOCK BEGIN --> and <!-- LOCK END -->.
Input: tools/deps.txt, lines "group:artifact:version". POMs are fetched by mvn into ~/.m2.
Why: androidx POMs use exact ranges ([1.7.1,1.7.1]) that Maven can't reconcile, material's POM
names AARs without <type>aar</type>, and Maven's nearest-wins would pick stale versions."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p); q = m.group(1).lower() if m else p
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(q, -4)
            out.append((rank, int(m.group(2) or 0) if m else 0, q))
    return out + [(1, 0, "")]

def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in gavs)
    with tempfile.NamedTemporaryFile("w", suffix=".xml", delete=False) as f:
        f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(["mvn", "-q", "-f", f.name, "dependency:resolve"], stdout=subprocess.DEVNULL)  # missing ones stay missing

POMS, MISSING, SKIP = {}, set(), set()  # SKIP: "!group:artifact" lines in deps.txt (not served, not needed)
def pom(g, a, v):
    if (g, a, v) not in POMS:
        fetch([(g, a, v)])
        if not os.path.exists(pom_path(g, a, v)):
            MISSING.add(f"{g}:{a}:{v}"); return {"props": {}, "managed": {}, "cons": [], "deps": [], "packaging": "missing"}
        root = ET.parse(pom_path(g, a, v)).getroot()
        props, managed, cons = {"project.version": v, "project.groupId": g, "version": v}, {}, []
        par = root.find(NS + "parent")
        if par is not None:
            pp = pom(par.findtext(NS + "groupId"), par.findtext(NS + "artifactId"), par.findtext(NS + "version"))
            props, managed = {**pp["props"], **props}, dict(pp["managed"])
        for e in root.find(NS + "properties") or []: props[e.tag[len(NS):]] = (e.text or "").strip()
        sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
            k = (sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")), sub(d.findtext(NS + "version")))
            if d.findtext(NS + "scope") == "import": managed.update(pom(*k)["managed"])
            else: managed[k[:2]] = k[2]; cons.append(k)
        deps = []
        for d in root.findall(f"{NS}dependencies/{NS}dependency"):
            if d.findtext(NS + "scope", "compile") not in ("compile", "runtime") or d.findtext(NS + "optional") == "true": continue
            ga = (sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")))
            ver = re.sub(r"[\[\]()]", "", sub(d.findtext(NS + "version")) or managed.get(ga, "")).split(",")[0]
            deps.append((*ga, ver))
        POMS[(g, a, v)] = {"props": props, "managed": managed, "cons": cons, "deps": deps, "packaging": root.findtext(NS + "packaging", "jar")}
    return POMS[(g, a, v)]

def resolve(roots, pins):
    sel = dict(pins)
    while True:  # re-walk until every GA sits at the highest version requested anywhere
        req, seen, cons, level = {}, set(), {}, [(g, a) for g, a, _ in roots]
        for g, a, v in roots: req.setdefault((g, a), set()).add(v)
        while level:
            level = [ga for ga in dict.fromkeys(level) if ga not in seen]; seen.update(level)
            vers = {ga: sel.get(ga) or max(req[ga], key=vkey) for ga in level}
            fetch([(g, a, v) for (g, a), v in vers.items()]); level = []
            for ga, v in vers.items():
                for g, a, cv in pom(*ga, v)["cons"]: cons.setdefault((g, a), set()).add(cv)  # androidx family alignment
                for g, a, dv in pom(*ga, v)["deps"]:
                    if (g, a) in SKIP: continue
                    if not dv: print(f"warning: {ga} -> {g}:{a} has no version", file=sys.stderr); continue
                    req.setdefault((g, a), set()).add(dv); level.append((g, a))
        new = {ga: pins.get(ga) or max(vs | cons.get(ga, set()), key=vkey) for ga, vs in req.items()}
        if new == sel: return sel
        sel = new

def main():
    lines = [l.split("#")[0].strip() for l in open("tools/deps.txt")]
    SKIP.update(tuple(l[1:].split(":")) for l in lines if l.startswith("!"))
    roots = [tuple(l.split(":")) for l in lines if l and not l.startswith("!")]
    pins = {(g, a): v for g, a, v in roots}
    sel = resolve(roots, pins); out = []
    if MISSING: sys.exit("not served: " + " ".join(sorted(MISSING)))
    for (g, a), v in sorted(sel.items()):
        pk = pom(g, a, v)["packaging"]
        if pk == "pom": continue
        t = "aar" if pk == "aar" else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>{t}</type>" if t != "jar" else "") + "<exclusions><exclusion><groupId>*</groupId>"
                   "<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    p = open("pom.xml").read()
    p = re.sub(r"(<!-- LOCK BEGIN -->\n).*?([ \t]*<!-- LOCK END -->)", lambda m: m.group(1) + "\n".join(out) + "\n" + m.group(2), p, flags=re.S)
    open("pom.xml", "w").write(p); print(f"{len(out)} artifacts locked", file=sys.stderr)

if __name__ == "__main__": main()
