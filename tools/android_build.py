#!/usr/bin/env python3
"""The Android steps that Maven lacks, run at generate-sources.

1. Unpacks each AAR that maven-dependency-plugin copied (target/aar/main, target/aar/test): its
   classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test only),
   which Maven already puts on the class paths.
2. Links the app's resources and the AARs' resources with Debian's aapt against
   framework-res.apk into target/android/resources.ap_, and compiles the R classes of the app and
   of every AAR package into target/classes.
3. Writes Robolectric's com/android/tools/test_config.properties, naming the merged manifest
   (the app's, plus the activities that test AARs declare) and the resource package.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, 'android')
shutil.rmtree(work, ignore_errors=True)
classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')


def unpack(aar_dir, into, seen):
    unpacked = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in seen:
            continue
        seen.add(name)
        out = os.path.join(work, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    members = [m for m in z.namelist() if not re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', m)]
                    z.extractall(into, members)
        unpacked.append(out)
    return unpacked


seen = set()
main_aars = unpack(os.path.join(target, 'aar', 'main'), classes, seen)
test_aars = unpack(os.path.join(target, 'aar', 'test'), test_classes, seen)


def fix_res(src, dst):
    """Debian's aapt reads neither <id name=.../> nor attributes that framework-res lacks."""
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, '**', '*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'<id name=', '<item type="id" name=', text)
        fixed = re.sub(r'\s+android:lStar="[^"]*"', '', fixed)
        fixed = re.sub(r'<item[^>]*name="android:lStar"[^>]*>[^<]*</item>|<attr name="android:lStar"/>', '', fixed)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


res_dirs, packages, r_txts = [], [], {}
app_res = os.path.join(base, 'src', 'main', 'res')
if os.path.isdir(app_res):
    res_dirs.append(app_res)
for out in main_aars + test_aars:
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    r_txt = os.path.join(out, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        packages.append(package)
        r_txts[package] = r_txt
    if os.path.isdir(os.path.join(out, 'res')):
        fixed = os.path.join(work, 'res', os.path.basename(out))
        fix_res(os.path.join(out, 'res'), fixed)
        res_dirs.append(fixed)

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
gen = os.path.join(work, 'gen')
os.makedirs(gen)
apk = os.path.join(work, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK, '-M', manifest, '-J', gen, '-F', apk]
for d in res_dirs:
    cmd += ['-S', d]
if packages:
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

# R fields that an AAR's R.txt names but aapt did not make (attributes dropped above) get the
# R.txt value, so the library code that reads them links.
for package, r_txt in r_txts.items():
    path = os.path.join(gen, *package.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    text = open(path).read()
    for line in open(r_txt):
        parts = line.split(' ', 3)
        if len(parts) < 4 or parts[0] != 'int':
            continue
        kind, name = parts[1], parts[2]
        block = re.search(r'public static final class %s \{(.*?)\n    \}' % kind, text, re.S)
        if block and re.search(r'\b%s\s*=' % re.escape(name), block.group(1)):
            continue
        if block is None:
            text = text.rstrip()[:-1] + '    public static final class %s {\n    }\n}\n' % kind
            block = re.search(r'public static final class %s \{(.*?)\n    \}' % kind, text, re.S)
        field = '\n        public static final int %s = %s;' % (name, parts[3].strip())
        text = text[:block.end(1)] + field + text[block.end(1):]
    open(path, 'w').write(text)

sources = glob.glob(os.path.join(gen, '**', '*.java'), recursive=True)
subprocess.run(['javac', '-nowarn', '--release', '17', '-d', classes] + sources, check=True)

# The merged manifest Robolectric reads: the app's, plus the activities of test-only AARs
# (ui-test-manifest's ComponentActivity for createComposeRule).
merged = open(manifest, encoding='utf-8').read()
activities = ''
for out in test_aars:
    text = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    for activity in re.findall(r'<activity\b[^>]*/>|<activity\b[^>]*[^/]>.*?</activity>', text, re.S):
        activities += '        ' + activity + '\n'
merged = merged.replace('</application>', activities + '    </application>')
merged_path = os.path.join(work, 'AndroidManifest.xml')
open(merged_path, 'w', encoding='utf-8').write(merged)

config_dir = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorrinia.mszap25vg\n'
            % (merged_path, apk))
