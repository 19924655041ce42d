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


def resources():
    libs = os.path.join(root, 'android-libs', 'target', 'aar-res')
    with open(os.path.join(libs, 'packages.txt')) as f:
        packages = [p for p in f.read().split() if p]
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    res, graphs = navigation_as_xml()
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
    navigation_fields(gen, graphs)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torvifen.fidelity\n'
                % (manifest, apk))
    android_extensions()


def navigation_as_xml():
    """aapt 1 knows no res/navigation: a copy of res where the graphs stand in res/xml."""
    src = os.path.join(root, 'src', 'main', 'res')
    res = os.path.join(target, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(src, res, ignore=lambda folder, names: ['navigation'] if folder == src else [])
    navigation = os.path.join(src, 'navigation')
    graphs = sorted(n[:-4] for n in os.listdir(navigation) if n.endswith('.xml')) if os.path.isdir(navigation) else []
    os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
    for graph in graphs:  # aapt 1 takes no forward @id/ reference
        with open(os.path.join(navigation, graph + '.xml')) as f, open(os.path.join(res, 'xml', graph + '.xml'), 'w') as out:
            out.write(f.read().replace('"@id/', '"@+id/'))
    for folder, _, files in os.walk(res):
        for name in files:
            if name.endswith('.xml'):
                with open(os.path.join(folder, name)) as f:
                    text = f.read()
                if '@navigation/' in text:
                    with open(os.path.join(folder, name), 'w') as f:
                        f.write(text.replace('@navigation/', '@xml/'))
    return res, graphs


def navigation_fields(gen, graphs):
    """Moves the graphs' fields from R.xml to R.navigation (same ids: NavInflater reads any xml resource)."""
    for folder, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        with open(path) as f:
            text = f.read()
        block = re.search(r'( *)public static final class xml \{\n(.*?)\n\1\}', text, re.S)
        if not block:
            continue
        lines = block.group(2).split('\n')
        moved = [l for l in lines if re.match(r'\s*public static (final )?int (%s)=' % '|'.join(graphs or ['-']), l)]
        kept = [l for l in lines if l not in moved]
        indent = block.group(1)
        text = text[:block.start()] + indent + 'public static final class navigation {\n' + '\n'.join(moved) + \
            '\n' + indent + '}\n' + indent + 'public static final class xml {\n' + '\n'.join(kept) + '\n' + \
            indent + '}' + text[block.end():]
        with open(path, 'w') as f:
            f.write(text)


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
