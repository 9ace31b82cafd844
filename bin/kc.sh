#!/usr/bin/env bash
# Starts the server through its main class: bin/kc.sh start-dev|start [--option=value ...]; bin/kc.sh export|import
# --dir=DIR|--file=FILE [...] runs an export or an import and exits.
# Builds it first when target/classes is missing. Data (the dev-file H2 database) goes under data/.
set -euo pipefail
KC_HOME="$(cd "$(dirname "$0")/.." && pwd)"
cd "$KC_HOME"
[ -d target/classes ] || mvn -B -q package -DskipTests
[ -f target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Djava.util.logging.manager=org.jboss.logmanager.LogManager -Dkc.home.dir="$KC_HOME" \
    -cp "target/classes:$(cat target/classpath.txt)" io.quarkus.runner.GeneratedMain "$@"
