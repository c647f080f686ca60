/*
 * Stand-in for the payments SDK's LinkApiRepository (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.repositories;


public class LinkApiRepository implements LinkRepository {
}
