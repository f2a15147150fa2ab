#!/usr/bin/env python3
"""Debian's aapt2 (2.19) predates <macro> resources. A macro is a compile-time alias, so this puts
each macro's value where it is referenced (@macro/name) and drops the definitions: what newer
aapt2 does itself. It also declares the styleable entries for framework attributes newer than API
29 (android:lStar) as library attributes named android_lStar, so that R keeps the same field
names (ColorStateListItem_android_lStar). Usage: inline_macros.py RES_DIR"""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
values = {}
for f in files:
    values.update(dict(macro.findall(open(f, encoding="utf-8").read())))
if True:
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = macro.sub("", text) if values else text
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        for _ in range(5):
            new = re.sub(r"@macro/([\w.]+)", lambda m: values[m.group(1)], new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
