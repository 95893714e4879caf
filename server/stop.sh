#!/usr/bin/env bash
# Stops the local Parse backend started by start.sh: parse-server by its pid file, then the
# PostgreSQL cluster in /tmp/arcub-pg. Safe to run in any state; always exits 0.
set -euo pipefail
cd "$(dirname "$0")"
PGDIR=/tmp/arcub-pg
PIDFILE=.data/parse-server.pid

if [ -f "$PIDFILE" ]; then
  pid=$(cat "$PIDFILE")
  if kill "$pid" 2>/dev/null; then
    for _ in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -9 "$pid" 2>/dev/null || true
  fi
  rm -f "$PIDFILE"
fi
PGCTL=$(ls /usr/lib/postgresql/*/bin/pg_ctl 2>/dev/null | sort -V | tail -1 || true)
if [ -n "$PGCTL" ] && [ -f "$PGDIR/data/PG_VERSION" ]; then
  su postgres -s /bin/bash -c "$PGCTL -D $PGDIR/data status" >/dev/null 2>&1 &&
    su postgres -s /bin/bash -c "$PGCTL -D $PGDIR/data -m fast -w stop" >/dev/null || true
fi
echo "stopped"
exit 0
