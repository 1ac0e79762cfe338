#!/usr/bin/env bash
# Build step (Maven's process-classes phase): runs ARouter's RouteProcessor (jetified by
# prepare-android.sh) over the compiled classes that carry @Route, then compiles the route tables
# it writes (com.alibaba.android.arouter.routes.*) into target/classes. $1 = the compile class path.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t="$top/target"
cp="$t/classes:$1"
# the @Route classes in the build: package + class name from each source that declares one
classes=()
while IFS= read -r f; do
  pkg=$(sed -n 's/^package[[:space:]]\+\([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  for c in $(grep -A3 '@Route(' "$f" | sed -n 's/.*class[[:space:]]\+\([A-Za-z0-9_]*\).*/\1/p'); do
    classes+=("$pkg.$c")
  done
done < <(grep -Rl --include='*.kt' --include='*.java' '@Route(' "$top/src/main/java/" || true)
[ ${#classes[@]} -gt 0 ] || exit 0
procpath="$t/jetified/arouter-compiler-1.5.2.jar$(printf ':%s' "$t"/processor-libs/*.jar)"
gen="$t/generated-sources/routes"
rm -rf "$gen"; mkdir -p "$gen"
javac -nowarn -proc:only -processorpath "$procpath" \
  -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor -AAROUTER_MODULE_NAME=app \
  -cp "$cp" -s "$gen" -d "$t/classes" "${classes[@]}"
find "$gen" -name '*.java' -print0 | xargs -0 -r javac -nowarn -cp "$cp" -d "$t/classes"
