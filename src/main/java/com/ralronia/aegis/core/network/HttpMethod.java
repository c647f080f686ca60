/*
 * Names the HTTP verbs a request can be sent with.
 */
package com.ralronia.aegis.core.network;

public enum HttpMethod {
    GET, POST, PUT, PATCH, DELETE
}
