#!/usr/bin/env bash
# Makes the stand-in network's certificates: a CA, a server certificate for the placeholder hosts,
# the trust store that runs use, and the SDK's pinned trust store (res/raw/vdo_certificate).
set -euo pipefail
cd "$(dirname "$0")"
rm -f ca.p12 server.p12 trust.p12 ../../src/main/res/raw/vdo_certificate
SAN="dns:api.example,dns:meta.example,dns:stats.example,dns:cdn.example,dns:d0.cdn.example"
SAN="$SAN,dns:meta.media.example,dns:meta.media-vendor.example,dns:meta.player-api.example"
SAN="$SAN,dns:www.video-platform.example,dns:license.vendor.example,dns:*.vendor.example"
SAN="$SAN,dns:secure.gateway.example,dns:info.gateway.example,dns:test.gateway.example,dns:ads.example"
keytool -genkeypair -alias ca -keyalg RSA -keysize 2048 -dname "CN=Stand-in CA" -ext bc:c \
  -validity 36500 -keystore ca.p12 -storetype pkcs12 -storepass standin
keytool -exportcert -alias ca -keystore ca.p12 -storepass standin -rfc > ca.pem
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -dname "CN=stand-in server" \
  -validity 36500 -keystore server.p12 -storetype pkcs12 -storepass standin
keytool -certreq -alias server -keystore server.p12 -storepass standin \
  | keytool -gencert -alias ca -keystore ca.p12 -storepass standin -ext "SAN=$SAN" -validity 36500 -rfc > server.pem
keytool -importcert -alias ca -file ca.pem -keystore server.p12 -storepass standin -noprompt
keytool -importcert -alias server -file server.pem -keystore server.p12 -storepass standin -noprompt
keytool -importcert -alias ca -file ca.pem -keystore trust.p12 -storetype pkcs12 -storepass standin -noprompt
mkdir -p ../../src/main/res/raw
keytool -importcert -alias ca -file ca.pem -keystore ../../src/main/res/raw/vdo_certificate -storetype pkcs12 \
  -storepass KEYSTORE_PASSWORD -noprompt
rm -f ca.pem server.pem ca.p12
