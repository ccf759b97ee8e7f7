#!/usr/bin/env bash
# Starts the app in its host here, Robolectric: builds if needed, then runs stubs/run's StartApp,
# which starts the backend and object-store stand-ins on 127.0.0.1, B4EApplication and the
# LAUNCHER activity, and prints each screen. Optional arguments: an account and a password to log in.
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -Dstart.account="${1:-}" -Dstart.password="${2:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore stubs.host.StartApp
