"""Unpacks the AARs that android-libs copied into <target>/aars: their classes (classes.jar, libs/*.jar) into
<target>/classes, their resources into <target>/aar-res/<name>/res for aapt (rewritten to what aapt 1 reads), and
<target>/aar-res/packages.txt with the package of each AAR that has resources."""
import os, re, shutil, sys, zipfile, io

target = sys.argv[1]
classes = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def kotlin2_module(data):
    # .kotlin_module starts with the count of version numbers, then the numbers (big-endian ints)
    return len(data) >= 8 and int.from_bytes(data[0:4], 'big') >= 1 and int.from_bytes(data[4:8], 'big') >= 2


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                continue
            content = jar.read(entry)
            if name.endswith('.kotlin_module') and kotlin2_module(content):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(content)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        seen, body = set(), match.group(2)

        def attr(m):
            name = m.group(1)
            if name in seen and m.group(0).rstrip().endswith('/>'):
                return ''
            seen.add(name)
            tag = m.group(0)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            return tag
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, body)
        body = re.sub(r'<attr\b[^>]*?\bname="android:[^"]+"[^>]*?>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), body)
        return match.group(1) + body + match.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


packages = []
for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        for entry in names:
            if entry == 'classes.jar' or entry.startswith('libs/') and entry.endswith('.jar'):
                unpack_jar(z.read(entry))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res or 'AndroidManifest.xml' not in names:
            continue
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        packages.append(package)
        for entry in res:
            path = os.path.join(res_root, name, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(entry)
            if entry.endswith('.xml'):
                text = data.decode('utf-8')
                if entry.startswith('res/values'):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(path, 'wb') as out:
                out.write(data)
with open(os.path.join(res_root, 'packages.txt'), 'w') as out:
    out.write('\n'.join(sorted(set(packages))) + '\n')
