// Stand-in for the payments SDK's com.stripe.android.core.model.Country (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.core.model;

public class Country {
}
