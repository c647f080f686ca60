/*
 * Stand-in for the payments SDK's DefaultLinkAccountManager (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.account;


public class DefaultLinkAccountManager implements LinkAccountManager {
}
