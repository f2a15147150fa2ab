#!/bin/sh
# Stand-in for the app's REST backend, which can't be had here: starts the stub server
# (stubs/server, compiled with the app into target/classes) as a background process on
# 127.0.0.1:${1:-${STUB_PORT:-8080}}, waits until /api/_stub/health answers and writes
# target/stub-server.pid. The log goes to target/stub-server.log. Run `mvn compile` first.
set -e
cd "$(dirname "$0")/.."
PORT="${1:-${STUB_PORT:-8080}}"
if [ ! -f target/classes/stubs/server/StubServer.class ]; then
    echo "target/classes has no stubs.server.StubServer; compile the project first" >&2
    exit 1
fi
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" stubs.server.StubServer "$PORT" > target/stub-server.log 2>&1 &
echo $! > target/stub-server.pid
for i in $(seq 1 50); do
    if curl -sf "http://127.0.0.1:$PORT/api/_stub/health" > /dev/null; then
        echo "Stub server up at http://127.0.0.1:$PORT/api/ (pid $(cat target/stub-server.pid))"
        exit 0
    fi
    if ! kill -0 "$(cat target/stub-server.pid)" 2> /dev/null; then
        break
    fi
    sleep 0.2
done
echo "The stub server did not start; see target/stub-server.log" >&2
exit 1
