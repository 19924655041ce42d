"""Build steps of the app module that Maven has no plugin for.

  prepare.py sources <target>      the sources to compile: src/main/java less the files of build/not-compiled.txt
                                   (target/src), and the same less the first commit's Dagger twins that kapt writes
                                   again (target/kapt-src)
  prepare.py resources <target>    R classes and the resource APK through aapt, Robolectric's test_config.properties,
                                   the kotlin-android-extensions plugin relocated for kotlin-compiler-embeddable
  prepare.py after-kapt <target>   drops what kapt wrote again of the first commit's generated files
  prepare.py test-aars <target>    the classes of the AARs that tests need (copied to target/test-aars) as one jar
"""
import fnmatch, io, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(root, 'src', 'main', 'java')
step, target = sys.argv[1], os.path.abspath(sys.argv[2])
# @Provides factories and @ContributesAndroidInjector modules: kapt writes them again from the modules
KAPT_TWINS = ['com/torvifen/mc/di/CoreApiModule_Companion_*', 'com/torvifen/mc/di/CoreFragmentModule_Contribute*']


def not_compiled():
    with open(os.path.join(root, 'build', 'not-compiled.txt')) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def copy_tree(dest, skip):
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(java):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), java)
            if rel in skip:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(dest, rel))


def sources():
    skip = not_compiled()
    copy_tree(os.path.join(target, 'src'), skip)
    kapt = os.path.join(target, 'kapt-src')
    copy_tree(kapt, skip)
    for folder, _, files in os.walk(kapt):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), kapt)
            if any(fnmatch.fnmatch(rel, pattern) for pattern in KAPT_TWINS):
                os.remove(os.path.join(folder, name))


def after_kapt():
    generated = os.path.join(target, 'generated-sources', 'kapt', 'compile')
    for folder, _, files in os.walk(generated):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), generated)
            if os.path.exists(os.path.join(target, 'src', rel)):
                os.remove(os.path.join(folder, name))


def relocate(data):
    """Rewrites org/jetbrains/kotlin/com/intellij to com/intellij in a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            text = text.replace(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/')
            text = text.replace(b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5,
                    15: 4}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[i:])


def android_extensions():
    tools = os.path.join(target, 'tools')
    source = next(os.path.join(tools, n) for n in os.listdir(tools) if n.startswith('kotlin-android-extensions'))
    with zipfile.ZipFile(source) as src, zipfile.ZipFile(os.path.join(target, 'android-extensions.jar'), 'w') as dst:
        for entry in src.infolist():
            data = src.read(entry)
            if entry.filename.endswith('.class'):
                data = relocate(data)
            dst.writestr(entry.filename, data)


def staged_res():
    """aapt 1 knows no res/navigation: the graphs go in as xml resources (target/res), R.navigation follows aapt."""
    src = os.path.join(root, 'src', 'main', 'res')
    res = os.path.join(target, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(src, res, ignore=lambda d, names: ['navigation'] if d == src else [])
    nav = os.path.join(src, 'navigation')
    graphs = sorted(n[:-4] for n in os.listdir(nav) if n.endswith('.xml')) if os.path.isdir(nav) else []
    os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
    for name in graphs:
        shutil.copy(os.path.join(nav, name + '.xml'), os.path.join(res, 'xml'))
    for dirpath, _, files in os.walk(res):
        for name in files:
            path = os.path.join(dirpath, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if '@navigation/' in text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text.replace('@navigation/', '@xml/'))
    return res, graphs


def add_r_navigation(gen, graphs):
    for dirpath, _, files in os.walk(gen):
        if 'R.java' in files:
            path = os.path.join(dirpath, 'R.java')
            with open(path, encoding='utf-8') as f:
                text = f.read()
            xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
            fields = [line for line in xml.group(1).split('\n') if re.search(r' (%s) ?=' % '|'.join(graphs), line)] if xml else []
            if fields:
                at = text.rstrip().rfind('}')
                text = text[:at] + '    public static final class navigation {\n%s\n    }\n}\n' % '\n'.join(fields)
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def resources():
    res, graphs = staged_res()
    libs = os.path.join(root, 'android-libs', 'target', 'aar-res')
    with open(os.path.join(libs, 'packages.txt')) as f:
        packages = [p for p in f.read().split() if p]
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--non-constant-id', '-J', gen,
               '-M', manifest, '-S', res]
    for name in sorted(os.listdir(libs)):
        if os.path.isdir(os.path.join(libs, name, 'res')):
            command += ['-S', os.path.join(libs, name, 'res')]
    command += ['--custom-package', 'com.torvifen.fidelity', '--extra-packages',
                ':'.join(['com.torvifen.mc.core', 'com.torvifen.fidelity.mtx00031'] + packages),
                '--min-sdk-version', '21', '--target-sdk-version', '29',
                '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk]
    subprocess.run(command, check=True)
    if graphs:
        add_r_navigation(gen, graphs)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torvifen.fidelity\n'
                % (manifest, apk))
    android_extensions()


def test_aars():
    folder = os.path.join(target, 'test-aars')
    with zipfile.ZipFile(os.path.join(folder, 'classes.jar'), 'w') as out:
        for name in sorted(os.listdir(folder)):
            if name.endswith('.aar'):
                with zipfile.ZipFile(os.path.join(folder, name)) as aar, \
                        zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))) as jar:
                    for entry in jar.infolist():
                        if not entry.is_dir() and entry.filename not in out.namelist():
                            out.writestr(entry.filename, jar.read(entry))


{'test-aars': test_aars, 'sources': sources, 'resources': resources, 'after-kapt': after_kapt}[step]()
