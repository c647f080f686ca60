/*
 * Stand-in for the payments SDK's DefaultLinkGate (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.gate;


public class DefaultLinkGate implements LinkGate {
}
