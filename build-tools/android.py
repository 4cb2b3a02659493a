#!/usr/bin/env python3
"""Android build steps Maven lacks: unpacks the AARs' classes onto the class paths, links all
resources with Debian's aapt into R classes and a resource apk, merges the manifests and tells
Robolectric where they are.
Usage: android.py TARGET_DIR"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.liveearth.satellite.gps.navigation.maps'
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)
    return path


# 1. AARs: classes onto the class path, res and manifests kept for aapt.
aar_dir = fresh(os.path.join(target, 'aar-unpacked'))
main_aars = sorted(glob.glob(os.path.join(target, 'aars/main/*.aar')))
test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars/test/*.aar')))
             if os.path.basename(a) not in {os.path.basename(m) for m in main_aars}]
libraries = []
for aar, classes in [(a, 'classes') for a in main_aars] + [(a, 'test-classes') for a in test_aars]:
    out = os.path.join(aar_dir, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(target, classes))
    if classes == 'classes':
        libraries.append(out)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


# 2. Library resources rewritten for aapt 1 (no aapt2-only syntax, nothing newer than API 29).
def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(match):
        seen, body = set(), []
        for attr in re.finditer(r'<attr\b([^>]*?)(/>|>.*?</attr>)', match.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr.group(1)).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                body.append('<attr name="%s"/>' % name)
            elif name not in defined_attrs:  # aapt2 takes an attr with no format anywhere; aapt 1 wants one
                body.append('<attr name="%s" format="reference|string|integer|float|dimension|color|boolean"/>' % name)
            else:
                body.append(attr.group(0))
        return match.group(1) + '\n'.join(body) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


res_dirs, extra_packages, asset_dirs = [], ['com.google.firebase'], []
defined_attrs = set()
for values in glob.glob(os.path.join(aar_dir, '*/res/values*/*.xml')):
    for attr in re.findall(r'<attr\b[^>]*>', open(values, encoding='utf-8').read()):
        if 'format=' in attr or attr.endswith('>') and not attr.endswith('/>'):
            defined_attrs.add(re.search(r'name="([^"]+)"', attr).group(1))
for lib in libraries:
    res = os.path.join(lib, 'res')
    if os.path.isdir(res) and os.listdir(res):
        for values in glob.glob(os.path.join(res, 'values*/*.xml')):
            with open(values, encoding='utf-8') as f:
                text = f.read()
            with open(values, 'w', encoding='utf-8') as f:
                f.write(rewrite_values(text))
        res_dirs.append(res)
    if os.path.exists(os.path.join(lib, 'R.txt')) and os.path.getsize(os.path.join(lib, 'R.txt')):
        extra_packages.append(package_of(os.path.join(lib, 'AndroidManifest.xml')))
    if os.path.isdir(os.path.join(lib, 'assets')):
        asset_dirs.append(os.path.join(lib, 'assets'))
res_dirs.sort(key=lambda r: 0 if 'material' in r else 1)

# 3. The app's resources: aapt 1 has no navigation type, so the graphs go to xml/.
app_res = fresh(os.path.join(target, 'res-app'))
for root, _, files in os.walk('src/main/res'):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), 'src/main/res').replace('navigation/', 'xml/')
        os.makedirs(os.path.dirname(os.path.join(app_res, rel)), exist_ok=True)
        with open(os.path.join(root, name), 'rb') as f:
            data = f.read()
        if name.endswith('.xml'):
            data = data.replace(b'@navigation/', b'@xml/')
        with open(os.path.join(app_res, rel), 'wb') as f:
            f.write(data)

# Every @+id declared once, for references that come before their declaration.
ids = set()
for res in [app_res] + res_dirs:
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(path, encoding='utf-8', errors='replace').read()))
ids_res = fresh(os.path.join(target, 'res-ids'))
os.makedirs(os.path.join(ids_res, 'values'))
with open(os.path.join(ids_res, 'values/ids.xml'), 'w') as f:
    f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))

# 4. The merged manifest: the app's, with the libraries' permissions and application children.
with open('src/main/AndroidManifest.xml', encoding='utf-8') as f:
    manifest = f.read()
permissions, children = [], []
for lib in libraries:
    text = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE)
    permissions += [p for p in re.findall(r'<uses-permission[^>]*/>', text) if p not in manifest and p not in permissions]
    app = re.search(r'<application[^>]*?(/>|>(.*)</application>)', text, re.S)
    if app and app.group(2):
        children.append(re.sub(r'\s+tools:\w+="[^"]*"', '', app.group(2)))
# androidx.startup's provider is declared by several libraries: one provider with all their initializers.
startup = r'<provider\s+android:name="androidx.startup.InitializationProvider"(.*?)>(.*?)</provider>'
initializers = [m.group(2) for c in children for m in re.finditer(startup, c, re.S)]
children = [re.sub(startup + r'|<provider\s+android:name="androidx.startup.InitializationProvider"[^>]*/>', '', c, flags=re.S)
            for c in children]
if initializers:
    children.append('<provider android:name="androidx.startup.InitializationProvider"\n'
                    ' android:authorities="%s.androidx-startup" android:exported="false">%s</provider>'
                    % (APP_PACKAGE, ''.join(initializers)))
manifest = manifest.replace('</application>', '\n'.join(children) + '</application>')
manifest = re.sub(r'(<application)', '\n'.join(permissions) + r'\n    \1', manifest, count=1)
merged = os.path.join(fresh(os.path.join(target, 'merged-manifest')), 'AndroidManifest.xml')
with open(merged, 'w', encoding='utf-8') as f:
    f.write(manifest)

# 5. aapt: R for the app and every library package, and the resource apk (with the assets).
r_dir = fresh(os.path.join(target, 'generated-sources/r'))
assets = fresh(os.path.join(target, 'assets'))
for a in asset_dirs + (['src/main/assets'] if os.path.isdir('src/main/assets') else []):
    shutil.copytree(a, assets, dirs_exist_ok=True)
apk = os.path.join(target, 'resources.apk')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged, '-I', FRAMEWORK,
       '-J', r_dir, '-F', apk, '-A', assets, '--custom-package', APP_PACKAGE,
       '--extra-packages', ':'.join(sorted(set(extra_packages)))]
for res in [app_res] + res_dirs + [ids_res]:
    cmd += ['-S', res]
subprocess.run(cmd, check=True)

# 6. Robolectric's test config.
config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (merged, apk, APP_PACKAGE))
