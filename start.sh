#!/usr/bin/env bash
# The start: builds the app, starts the server stand-in (stubs/server) as its own process, then runs
# the app from its launcher on the device driver (stubs/driver), which reads one command a line from
# standard input, or from the file given, and prints the screen after each.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$cp" backend.ChiryServer stubs/server/seed.json < /dev/null &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until curl -s -o /dev/null http://localhost:8585/; do sleep 0.3; done
# what the app prints to its log (stack traces, library messages) goes to target/app.log
# the camera writes its picture through a ParcelFileDescriptor, which Robolectric opens up by reflection
java --add-opens java.base/java.io=ALL-UNNAMED -cp "$cp" device.Start "$@" 2> target/app.log
