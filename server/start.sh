#!/usr/bin/env bash
# Starts the local Parse backend: its own PostgreSQL cluster on 127.0.0.1:5433 and parse-server
# (config.json) on http://127.0.0.1:1337/parse, installing PostgreSQL and the npm packages if missing.
set -euo pipefail
cd "$(dirname "$0")"
HEALTH=http://127.0.0.1:1337/parse/health
PGDIR=/tmp/arcub-pg
RUN=.data

if curl -sf -m 2 "$HEALTH" >/dev/null; then echo "parse-server already running"; exit 0; fi

if ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
PGBIN=$(dirname "$(ls /usr/lib/postgresql/*/bin/initdb | sort -V | tail -1)")
[ -d node_modules ] || npm ci --no-audit --no-fund

mkdir -p "$PGDIR" "$RUN"
chown postgres:postgres "$PGDIR"
as_pg() { su postgres -s /bin/bash -c "$1"; }
[ -f "$PGDIR/data/PG_VERSION" ] || as_pg "$PGBIN/initdb -D $PGDIR/data -U postgres --auth-local=peer --auth-host=scram-sha-256 >$PGDIR/initdb.log"
if ! as_pg "$PGBIN/pg_ctl -D $PGDIR/data status" >/dev/null; then
  as_pg "$PGBIN/pg_ctl -D $PGDIR/data -l $PGDIR/postgres.log -w -o '-h 127.0.0.1 -p 5433 -k $PGDIR' start" >/dev/null
fi
psql_pg() { as_pg "psql -h $PGDIR -p 5433 -d postgres -qtAc \"$1\""; }
[ "$(psql_pg "SELECT 1 FROM pg_roles WHERE rolname='arcub'")" = 1 ] || psql_pg "CREATE ROLE arcub LOGIN PASSWORD 'arcub'"
[ "$(psql_pg "SELECT 1 FROM pg_database WHERE datname='arcub'")" = 1 ] || psql_pg "CREATE DATABASE arcub OWNER arcub"

PARSE_SERVER_LOGS_FOLDER=.data/logs setsid node node_modules/.bin/parse-server config.json >"$RUN/parse-server.log" 2>&1 </dev/null &
pid=$!
echo "$pid" >"$RUN/parse-server.pid"
deadline=$((SECONDS + 60))
while [ "$SECONDS" -lt "$deadline" ] && kill -0 "$pid" 2>/dev/null; do
  if curl -sf -m 2 "$HEALTH" >/dev/null; then echo "parse-server up at http://127.0.0.1:1337/parse"; exit 0; fi
  sleep 0.5
done
kill "$pid" 2>/dev/null || true
echo "parse-server did not come up; log tail:" >&2
grep -v DeprecationWarning "$RUN/parse-server.log" | tail -n 30 >&2
exit 1
