#!/usr/bin/env bash
# The app's start (README): builds if needed, starts the backend stand-in on this machine, then
# starts the app under Robolectric (tools' AppLaunch: AppManager, then the launcher activity) with
# every host pointed at the stand-in, and writes a screenshot of each screen it reaches to
# target/screens. Exits 0 when MainActivity was reached.
set -euo pipefail
cd "$(dirname "$0")/.."
port="${PORT:-18080}"
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath
cp="target/test-classes:target/classes:$(cat target/test.classpath)"
java -cp "$cp" com.bridavan.standin.BackendStandInKt "$port" > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 1 50); do grep -q BACKEND_URL target/backend.log 2>/dev/null && break; sleep 0.2; done
rm -rf target/screens
java -Dapp.server="http://127.0.0.1:$port" -Drobolectric.usePreinstrumentedJars=false -Dscreens.dir=target/screens \
  -cp "$cp" com.bridavan.host.AppLaunchKt
