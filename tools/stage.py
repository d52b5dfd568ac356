#!/usr/bin/env python3
"""Staged-build check. Usage: tools/stage.py [ROOT] [--pom]   (after one `mvn compile` in ROOT)
Links resources with aapt, then compiles ROOT/src/main/java (+ROOT/stubs) with kotlinc and javac the
way the Maven build does, dropping every file that fails until the rest compiles. Prints the count,
and writes WORK/report.txt: each dropped file with its first errors. --pom writes the dropped list
into ROOT/pom.xml's <staged.excludes>."""
import subprocess, re, os, sys, glob, collections
args=[a for a in sys.argv[1:] if not a.startswith('--')]
ROOT=os.path.abspath(args[0]) if args else os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK='/tmp/stage-'+re.sub(r'\W','_',ROOT)
SRC=ROOT+'/src/main/java'; STUBS=ROOT+'/stubs'; R=WORK+'/r'
AAR=ROOT+'/target/aar'
cp=open(ROOT+'/app/target/compile-classpath.txt').read().strip()
kjars=':'.join(glob.glob(ROOT+'/app/target/kotlinc/*.jar'))
subprocess.run(['rm','-rf',WORK]); os.makedirs(R); OUT=WORK+'/classes'; os.makedirs(OUT)
pk=re.search(r'<r.packages>(.*?)</r.packages>',open(ROOT+'/app/pom.xml').read()).group(1)
os.makedirs(ROOT+'/src/main/assets',exist_ok=True)
ares=[]
for d in sorted(glob.glob(AAR+'/*/res')):
    if 'com.android.support_' not in d: ares+=['-S',d]
r=subprocess.run(['aapt','package','-f','-m','--auto-add-overlay','--no-version-vectors','-M',ROOT+'/src/main/AndroidManifest.xml','-S',ROOT+'/src/main/res']+ares+
   ['-A',ROOT+'/src/main/assets','-I','/usr/share/android-framework-res/framework-res.apk','-J',R,'--extra-packages',pk,'-F',WORK+'/resources.ap_'],capture_output=True,text=True,cwd=WORK)
if r.returncode: print('AAPT FAILED\n'+r.stderr[:4000]); sys.exit(1)
def allfiles(d):
    out=[]
    for dp,dn,fn in os.walk(d):
        for f in fn:
            if f.endswith('.kt') or f.endswith('.java'): out.append(os.path.join(dp,f))
    return sorted(out)
srcs=allfiles(SRC); stubs=allfiles(STUBS) if os.path.isdir(STUBS) else []; rs=allfiles(R)
excl=set(); why=collections.OrderedDict()
rel=lambda p: os.path.relpath(p,SRC)
def cls2file(name):
    p=SRC+'/'+name.split('$')[0].replace('.','/')
    for ext in ('.java','.kt'):
        if os.path.exists(p+ext): return p+ext
def note(f,msg):
    why.setdefault(rel(f),[])
    if len(why[rel(f)])<4: why[rel(f)].append(msg.strip())
while True:
    inc=[f for f in srcs if rel(f) not in excl]
    subprocess.run(['rm','-rf',OUT]); os.makedirs(OUT)
    open(WORK+'/args','w').write('\n'.join(inc+stubs+rs))
    r=subprocess.run(['java','-Xmx3g','-cp',kjars,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','1.8','-Xskip-metadata-version-check','-nowarn',
       '-Xplugin='+ROOT+'/app/target/kotlinc/kotlin-android-extensions.jar','-P','plugin:org.jetbrains.kotlin.android:package=com.sp.helper','-P','plugin:org.jetbrains.kotlin.android:variant=main;'+ROOT+'/src/main/res',
       '-classpath',cp,'-d',OUT,'@'+WORK+'/args'],capture_output=True,text=True,cwd=WORK)
    out=r.stdout+r.stderr
    bad=set(); stubbad=set()
    for m in re.finditer(r'^(/\S+\.(?:kt|java)):\d+:\d+: error: (.*)',out,re.M):
        if m.group(1).startswith(SRC): bad.add(m.group(1)); note(m.group(1),m.group(0).replace(SRC+'/',''))
        else: stubbad.add(m.group(0))
    for m in re.finditer(r'class ([\w.$]+), unresolved supertypes: (.*)',out):
        f=cls2file(m.group(1))
        if f: bad.add(f); note(f,'unresolved supertypes: '+m.group(2))
    if stubbad: print('ERRORS OUTSIDE src/main/java (fix these first):\n'+'\n'.join(sorted(stubbad)[:40])); sys.exit(1)
    if r.returncode!=0 and not bad: print(out[:3000]); sys.exit(1)
    if bad: excl|={rel(b) for b in bad}; continue
    jinc=[f for f in inc if f.endswith('.java')]+[f for f in stubs+rs if f.endswith('.java')]
    open(WORK+'/jargs','w').write('\n'.join(jinc))
    r=subprocess.run(['javac','-proc:none','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-source','17','-target','17','-d',OUT,'-cp',OUT+':'+cp,'@'+WORK+'/jargs'],capture_output=True,text=True,cwd=WORK)
    out=r.stdout+r.stderr
    bad=set(); stubbad=set()
    for m in re.finditer(r'^(/\S+\.java):\d+: error: (.*)',out,re.M):
        if m.group(1).startswith(SRC): bad.add(m.group(1)); note(m.group(1),m.group(0).replace(SRC+'/',''))
        else: stubbad.add(m.group(0))
    if stubbad: print('ERRORS OUTSIDE src/main/java (fix these first):\n'+'\n'.join(sorted(stubbad)[:40])); sys.exit(1)
    if r.returncode!=0 and not bad: print(out[:3000]); sys.exit(1)
    if bad: excl|={rel(b) for b in bad}; continue
    break
with open(WORK+'/report.txt','w') as f:
    for k in sorted(excl):
        f.write(k+'\n'+''.join('    '+x+'\n' for x in why.get(k,['(no error of its own: a file it needs was dropped)'])))
print('included',len(srcs)-len(excl),'excluded',len(excl),'; report:',WORK+'/report.txt ; classes:',OUT)
if '--pom' in sys.argv:
    p=ROOT+'/pom.xml'; s=open(p).read()
    s=re.sub(r'(<staged.excludes>\n).*?(\s*</staged.excludes>)',lambda m:m.group(1)+''.join('      '+x+'\n' for x in sorted(excl)).rstrip('\n')+m.group(2),s,flags=re.S)
    open(p,'w').write(s)
