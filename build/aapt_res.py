#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ into what Debian's aapt (API 29) reads: no -v30+ folders, <macro> values inlined where they
are used, android:lStar (API 31) dropped, <id> tags written as items, no new format for android: attributes, fractions as typed items.
R still gets ColorStateListItem_android_lStar: build/aars.sh adds it after aapt."""
import os, re, shutil, sys
res = sys.argv[1]
for d in os.listdir(res):  # API 30 and newer variants name framework resources that API 29 lacks
    if re.search(r"-v(3\d|[4-9]\d)(-|$)", d):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
        macros[name] = value.strip()
for f in files:
    text = open(f, encoding="utf-8").read()
    new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
    new = re.sub(r' android:lStar="[^"]*"', "", new)
    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if new != text:
        open(f, "w", encoding="utf-8").write(new)
# aapt 1 wants an id declared before a layout names it without "+": declare every id the copy names.
ids = set()
for f in files:
    if os.path.exists(f):
        ids |= set(re.findall(r'"@\+?id/([\w.]+)"', open(f, encoding="utf-8").read()))
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "aapt_ids.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "".join(f'  <item name="{i}" type="id"/>\n' for i in sorted(ids)) + "</resources>\n")
