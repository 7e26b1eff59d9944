#!/bin/sh
# Starts the program: Equinox through its launcher, with the bundles of plugins/ as
# configuration/config.ini lists them. Needs a display: `xvfb-run -a ./pas.sh` without one.
# Arguments go to the launcher (-console, -consoleLog, -data DIR, ...); PAS_VMARGS to the JVM.
here=$(cd "$(dirname "$0")" && pwd)
# the folder for all users' data (logs, libraries) that the program takes from ALLUSERSPROFILE
export ALLUSERSPROFILE="${ALLUSERSPROFILE:-$here/data}"
# the host commands the program runs that this system lacks (bin/: the task list)
export PATH="$here/bin:$PATH"
exec java ${PAS_VMARGS:-} -jar "$here"/plugins/org.eclipse.equinox.launcher_*.jar \
  -install "$here" -configuration "$here/configuration" -clean "$@"
