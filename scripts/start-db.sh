#!/usr/bin/env bash
# Brings up the MariaDB that the tests and the example use: installs Debian's mariadb-server when it is missing,
# starts it, creates database `media` with its user and loads the schema. Running it again changes nothing.
set -euo pipefail
cd "$(dirname "$0")/.."
user=${MEDIA_DB_USER:-media}
password=${MEDIA_DB_PASSWORD:-media}

if ! dpkg -s mariadb-server >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi
mariadb < src/main/resources/media.sql
mariadb <<SQL
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL ON media.* TO '$user'@'localhost';
SQL
