#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for the app's host names (target/stub-server.p12)
# and a trust store holding it (target/stub-trust.p12), which the tests and the start command trust.
# Usage: tools/stub-cert.sh TARGET_DIR
set -euo pipefail
target=$1
[ -f "$target/stub-trust.p12" ] && exit 0
mkdir -p "$target"
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.delivery.example" \
    -ext "SAN=dns:api.delivery.example,dns:dispatchapi.delivery.example,dns:wap.delivery.example" \
    -storetype PKCS12 -keystore "$target/stub-server.p12" -storepass changeit
keytool -exportcert -alias server -keystore "$target/stub-server.p12" -storepass changeit -file "$target/stub-server.crt"
keytool -importcert -noprompt -alias server -file "$target/stub-server.crt" \
    -storetype PKCS12 -keystore "$target/stub-trust.p12" -storepass changeit
