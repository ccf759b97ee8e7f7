#!/usr/bin/env bash
# Starts the app in its host here, Robolectric: builds if needed, then runs stubs/run's StartApp,
# which starts the backend and object-store stand-ins on 127.0.0.1, B4EApplication and the
# LAUNCHER activity, and prints each screen. Optional arguments: an account and a password to log in.
# With --server [port] it starts the backend stand-in alone (port 8080 by default), for a run by hand.
set -e
cd "$(dirname "$0")/.."
if [ "${1:-}" = "--server" ]; then
  mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
  exec java -cp "target/classes:$(cat target/classpath.txt)" stubs.backend.BackendServer "${2:-8080}"
fi
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -Dstart.account="${1:-}" -Dstart.password="${2:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore stubs.host.StartApp
