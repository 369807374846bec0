#!/bin/bash
# Starts the app here: builds it, starts the stand-in server (stubs/server) with its seed data on
# the port the app's settings name (res/values/config.xml), and launches the app in Robolectric
# (AppHost), which prints the first screen and, on x86_64, writes target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
port=$(sed -n 's#.*name="api_host"[^>]*>http://127.0.0.1:\([0-9]*\)/<.*#\1#p' src/main/res/values/config.xml)
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
java -cp "target/test-classes:$(cat target/classpath.txt)" com.zalterix.rental.stubserver.StubServer "$port" &
server=$!
trap 'kill $server' EXIT
sleep 2
graphics=""
[ "$(uname -m)" = "x86_64" ] && graphics="-Dhost.jvm.args=-Drobolectric.graphicsMode=NATIVE"
mvn -B -q surefire:test -Dtest=AppHost -DtrimStackTrace=false $graphics
