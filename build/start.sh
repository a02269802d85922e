#!/usr/bin/env bash
# The README's start command: the config stand-in up on this machine, then the app launched as the
# system launches it (src/test/.../StartApp.java), which prints the screen and saves target/screen.png.
set -eu
cd "$(dirname "$0")/.."
python3 -m http.server 8321 --bind 127.0.0.1 --directory stubs/config >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
