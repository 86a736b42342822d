#!/usr/bin/env python3
"""Does what the Android Gradle plugin would do before compiling, for Maven.

1. Unpacks every AAR that Maven copied to target/aar: its classes.jar and libs/*.jar go into
   target/classes (on every class path), its res/ into target/aar-res/<name> with the three
   rewrites that aapt 10 needs.
2. Merges the AARs' manifests (their components and permissions) into the app's, as
   target/AndroidManifest.xml.
3. Runs Debian's aapt over src/main/res and the AARs' res: R.java for the app and for every
   AAR package (and the app's modules) in target/generated-sources/r, and the resource apk
   target/resources.ap_ with src/main/assets.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
MAIN = os.path.join(ROOT, 'src', 'main')
CLASSES = os.path.join(T, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The app's own modules whose R classes the code imports.
MODULES = ['yz.drasarex.kit', 'com.zenvotro.lib_push', 'com.wellanix.framework']


def unpack_classes(aar):
    for name in aar.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(aar.read(name))) as jar:
                for entry in jar.infolist():
                    if entry.is_dir() or entry.filename.upper().startswith('META-INF/MANIFEST'):
                        continue
                    jar.extract(entry, CLASSES)


def rewrite(path, text):
    """The mechanical rewrites aapt 10 needs in the AARs' own resources."""
    folder = os.path.basename(os.path.dirname(path))
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_res(aar, dest):
    shutil.rmtree(dest, ignore_errors=True)
    found = False
    for entry in aar.infolist():
        if not entry.filename.startswith('res/') or entry.is_dir():
            continue
        found = True
        out = os.path.join(dest, entry.filename[4:])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = aar.read(entry)
        if entry.filename.endswith('.xml'):
            data = rewrite(out, data.decode('utf-8')).encode('utf-8')
        with open(out, 'wb') as f:
            f.write(data)
    return found


def merge_manifests(libraries):
    """The app's manifest with each library's permissions and <application> children added."""
    with open(os.path.join(MAIN, 'AndroidManifest.xml'), encoding='utf-8') as f:
        app = f.read()
    package = re.search(r'package="([^"]+)"', app).group(1)
    permissions, components = [], []
    for manifest in libraries:
        manifest = re.sub(r'<!--.*?-->', '', manifest, flags=re.S).replace('${applicationId}', package)
        manifest = re.sub(r'\s+tools:\w+="[^"]*"', '', manifest)
        permissions += re.findall(r'<uses-permission\b[^>]*/>', manifest)
        inner = re.search(r'<application\b[^>]*?(?<!/)>(.*)</application>', manifest, re.S)
        if inner:
            components.append(inner.group(1))
    app = app.replace('<application', '\n'.join(sorted(set(permissions)) + ['<application']), 1)
    app = app.replace('</application>', '\n'.join(components + ['</application>']), 1)
    merged = os.path.join(T, 'AndroidManifest.xml')
    with open(merged, 'w', encoding='utf-8') as f:
        f.write(app)
    return merged


def main():
    os.makedirs(CLASSES, exist_ok=True)
    stamp = os.path.join(CLASSES, '.aars')
    aars = sorted(glob.glob(os.path.join(T, 'aar', '*.aar')))
    fresh = not os.path.exists(stamp) or open(stamp).read() != '\n'.join(aars)
    res_dirs, packages, manifests = [], [], []
    for path in aars:
        name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as aar:
            if fresh:
                unpack_classes(aar)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            manifests.append(manifest)
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            dest = os.path.join(T, 'aar-res', name)
            if (unpack_res(aar, dest) if fresh else os.path.isdir(dest)):
                res_dirs.append(dest)
                packages.append(package)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))

    manifest = merge_manifests(manifests)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(sorted(set(packages + MODULES)))]
    for d in [os.path.join(MAIN, 'res')] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)

    # kotlinc writes to target/classes through this second name (see pom.xml): given its output
    # directory on the class path by the same name, it does not find nested classes there.
    link = os.path.join(T, 'kotlin-out')
    if not os.path.islink(link):
        os.symlink('classes', link)

    config = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=com.drasarex.asset\n')


if __name__ == '__main__':
    sys.exit(main())
