#!/usr/bin/env python3
"""Compiles the app's res/ together with every library's res/ with Debian's aapt (v1).

Writes app/target/generated-sources/r (the app's R, non-final inner classes, and a small R per
library package whose inner classes extend the app's), app/target/resources.ap_ (what
Robolectric's binary resource mode reads) and the test_config.properties pointing at both.
Library res/ folders are rewritten first where aapt v1 can't read them (see build-facts)."""
import os, re, shutil, subprocess, sys, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'app', 'target')
MAIN = os.path.join(ROOT, 'src', 'main')
UNPACKED = os.path.join(ROOT, 'libs', 'target', 'unpacked')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.ixlero.mensaplus'
LSTAR = '0x01010647'

MACROS = {}

def inline_macros(text):
    return re.sub(r'@macro/([\w.]+)', lambda m: inline_macros(MACROS[m.group(1)]), text)

def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # a framework attr re-declared inside a styleable takes no format
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text

def fix_xml(text):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text

def stage(src, dst, navigation=False):
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        target = folder
        if navigation and folder.startswith('navigation'):
            target = 'xml' + folder[len('navigation'):]
        os.makedirs(os.path.join(dst, target), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, target, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = inline_macros(fix_values(text) if folder.startswith('values') else fix_xml(text))
            if navigation:
                text = text.replace('@navigation/', '@xml/')
            open(out, 'w', encoding='utf-8').write(text)

def fix_r(text):
    text = text.replace('public static final class', 'public static class')
    # android:lStar was taken out for aapt (API 29): put its real id back into the styleable
    m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\};', text)
    if m:
        ids = [i.strip() for i in m.group(1).split(',') if i.strip()]
        pos = len([i for i in ids if i.lower().startswith('0x0101')])
        ids.insert(pos, LSTAR)
        text = text.replace(m.group(0), 'public static final int[] ColorStateListItem = {\n            '
                            + ', '.join(ids) + '\n        };')
        def shift(mm):
            index = int(mm.group(2))
            return mm.group(1) + str(index + 1 if index >= pos else index) + ';'
        text = re.sub(r'(public static final int ColorStateListItem_(?!android_)\w+\s*=\s*)(\d+);', shift, text)
        text = text.replace('public static final int ColorStateListItem_android_alpha',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int ColorStateListItem_android_alpha' % pos, 1)
    # the navigation graphs are staged as xml resources
    xml = re.search(r'public static class xml \{(.*?)\n    \}', text, re.S)
    if xml:
        names = re.findall(r'public static final int (nav_\w+)=', xml.group(1))
        alias = ''.join('        public static final int %s = xml.%s;\n' % (n, n) for n in names)
        text = text.rstrip().rstrip('}') + '    public static class navigation {\n' + alias + '    }\n}\n'
    return text

def main():
    staging = os.path.join(APP, 'res-staging')
    gen = os.path.join(APP, 'generated-sources', 'r')
    shutil.rmtree(staging, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    for values in glob.glob(os.path.join(UNPACKED, '*', 'res', 'values*', '*.xml')):
        MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()))
    dirs = [os.path.join(staging, 'app')]
    stage(os.path.join(MAIN, 'res'), dirs[0], navigation=True)
    packages = set()
    for lib in sorted(os.listdir(UNPACKED)):
        manifest = os.path.join(UNPACKED, lib, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            packages.add(re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1))
        res = os.path.join(UNPACKED, lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dirs.append(os.path.join(staging, lib))
            stage(res, dirs[-1])
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(MAIN, 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '--auto-add-overlay', '--no-version-vectors',
           '-F', os.path.join(APP, 'resources.ap_')]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    for d in dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    r_path = os.path.join(gen, *PACKAGE.split('.'), 'R.java')
    text = fix_r(open(r_path, encoding='utf-8').read())
    open(r_path, 'w', encoding='utf-8').write(text)
    inner = re.findall(r'public static class (\w+) \{', text)
    for package in sorted(packages - {PACKAGE}):
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (n, PACKAGE, n) for n in inner)
        open(os.path.join(folder, 'R.java'), 'w').write(
            'package %s;\n\npublic final class R {\n%s}\n' % (package, body))
    config = os.path.join(APP, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (os.path.join(MAIN, 'AndroidManifest.xml'), os.path.join(APP, 'resources.ap_'), PACKAGE))

if __name__ == '__main__':
    main()
