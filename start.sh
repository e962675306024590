#!/usr/bin/env bash
# Starts the app as Android would, with Robolectric as the host: first the stand-in featured
# server (stubs/featured), which the home screen asks for the featured brands, then the launcher
# activity named in the manifest; prints what the home screen shows.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/featured/FeaturedServer.java &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=LauncherTest -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v 'Invalid ID'
